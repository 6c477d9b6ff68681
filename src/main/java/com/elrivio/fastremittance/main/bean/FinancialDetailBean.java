/*
 * Holds a reply with amount and total strings and a list of DataBean records, each with an id,
 * order id, start, end and closing dates, USD order amount, earnings, principal and status code.
 * DataBean implements Parcelable so one record can be handed between Android components. Its
 * Parcel constructor and writeToParcel must list the nine strings in the same order, because a
 * Parcel is read back by position and carries no field names.
 */
package com.elrivio.fastremittance.main.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.elrivio.fastremittance.utils.BaseBean;

import java.util.List;

/**
 * 惠理财转入记录 (api.mt4.record.php): the totals and one page of holdings.
 */
public class FinancialDetailBean extends BaseBean {
    private String amount;
    private String total;
    private List<DataBean> data;

    public String getAmount() {
        return amount;
    }

    public String getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One record. Every value stays a string, so whoever shows a record must parse any amount or
     * date.
     */
    public static class DataBean implements Parcelable {
        private String id;
        private String order_id;
        private String _startDate;
        private String order_amt_usd;
        private String closingDate;
        private String earnings;
        private String _endDate;
        private String principal;
        // 状态 0-不可转  1-可转  2-已完成
        private String status;

        public DataBean() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them. A new field must go at
         * the same position in both places, or every later field is read into the wrong slot.
         */
        protected DataBean(Parcel in) {
            id = in.readString();
            order_id = in.readString();
            _startDate = in.readString();
            order_amt_usd = in.readString();
            closingDate = in.readString();
            earnings = in.readString();
            _endDate = in.readString();
            principal = in.readString();
            status = in.readString();
        }

        /**
         * Android uses this CREATOR to rebuild a DataBean, or an array of them, from a Parcel on
         * the receiving side.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public String getId() {
            return id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String get_startDate() {
            return _startDate;
        }

        public String getOrder_amt_usd() {
            return order_amt_usd;
        }

        public String getClosingDate() {
            return closingDate;
        }

        public String getEarnings() {
            return earnings;
        }

        public String get_endDate() {
            return _endDate;
        }

        public String getPrincipal() {
            return principal;
        }

        public String getStatus() {
            return status;
        }

        /**
         * Returns 0 because no field is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(order_id);
            dest.writeString(_startDate);
            dest.writeString(order_amt_usd);
            dest.writeString(closingDate);
            dest.writeString(earnings);
            dest.writeString(_endDate);
            dest.writeString(principal);
            dest.writeString(status);
        }
    }
}
