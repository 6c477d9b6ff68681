/*
 * Holds one page of the user's coupons. Each coupon is Parcelable, so a chosen coupon can be
 * passed back to the screen that applies it. All values stay strings, and their meaning depends on
 * the codes in type and species.
 */
package com.elrivio.fastremittance.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.elrivio.fastremittance.utils.BaseBean;

import java.util.List;

/**
 * The user's coupons (红包, api.user.promot.php), one page.
 */
public class MyCouponBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Each coupon has an id, a usage rule, the threshold that rule checks (price or qixian), a
     * discount rule with its value, and an expiry time.
     */
    public static class DataBean implements Parcelable {
        private String id;
        // 使用条件 0-转入金额满price  1-转入期限满qixian个月  2-无门槛
        private String type;
        /**
         * This is the threshold amount that the type 0 rule checks.
         */
        private String price;
        /**
         * This is the number of months the type 1 rule checks.
         */
        private String qixian;
        // 0-抵扣discount美元  1-抵扣转入金额的discount%
        private String species;
        /**
         * The meaning depends on species: with discount "5", species 0 takes off 5 dollars, while
         * species 1 takes off 5%, or 10 from a 200 transfer.
         */
        private String discount;
        private String end_time;

        public DataBean() {
        }

        /**
         * Reads the seven strings in the order writeToParcel writes them.
         */
        protected DataBean(Parcel in) {
            id = in.readString();
            type = in.readString();
            price = in.readString();
            qixian = in.readString();
            species = in.readString();
            discount = in.readString();
            end_time = in.readString();
        }

        /**
         * Android looks this up by the name CREATOR to rebuild coupons; it goes through the
         * protected constructor.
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

        public String getType() {
            return type;
        }

        public String getPrice() {
            return price;
        }

        public String getQixian() {
            return qixian;
        }

        public String getSpecies() {
            return species;
        }

        public String getDiscount() {
            return discount;
        }

        public String getEnd_time() {
            return end_time;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Keep this order the same as the Parcel constructor's: id, type, price, qixian, species,
         * discount, end_time.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(type);
            dest.writeString(price);
            dest.writeString(qixian);
            dest.writeString(species);
            dest.writeString(discount);
            dest.writeString(end_time);
        }
    }
}
