/*
 * Holds a reply carrying a list of bank entries. Each entry is a DataBean of five strings that can
 * be passed between Android components as a Parcelable. The Parcel constructor reads the fields in
 * the same order that writeToParcel writes them, so the two must change together or values land in
 * the wrong fields.
 */
package com.elrivio.fastremittance.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.elrivio.fastremittance.utils.BaseBean;

import java.util.List;

/**
 * The user's bank cards (api.user.bank.php); add, edit and delete reply with r and msg only.
 */
public class BankListBean extends BaseBean {
    /**
     * Has no initial value: getData returns null until the field is filled.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Parcelable {
        private String id;
        private String bank_name;
        private String bank_user;
        private String bank_code;
        private String bank_code1;

        /**
         * Leaves every field null.
         */
        public DataBean() {
        }

        /**
         * The read order must match writeToParcel exactly: id, bank_name, bank_user, bank_code,
         * bank_code1.
         */
        protected DataBean(Parcel in) {
            id = in.readString();
            bank_name = in.readString();
            bank_user = in.readString();
            bank_code = in.readString();
            bank_code1 = in.readString();
        }

        /**
         * Parcelable requires this static CREATOR to rebuild entries from a Parcel and to build
         * typed arrays of them.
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

        public String getBank_name() {
            return bank_name;
        }

        public String getBank_user() {
            return bank_user;
        }

        public String getBank_code() {
            return bank_code;
        }

        public String getBank_code1() {
            return bank_code1;
        }

        @Override
        public int describeContents() {
            // Returns 0 because the entry holds only strings and no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeString accepts null and readString returns it as null, so fields that were
            // never set survive the round trip.
            dest.writeString(id);
            dest.writeString(bank_name);
            dest.writeString(bank_user);
            dest.writeString(bank_code);
            dest.writeString(bank_code1);
        }
    }
}
