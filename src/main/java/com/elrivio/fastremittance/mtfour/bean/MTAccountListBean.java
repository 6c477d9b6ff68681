/*
 * Holds the user's MT4 accounts as a list of entries, each with a holder name, account code,
 * password and keep flag. Each entry is Parcelable so it can be passed in an Intent or Bundle. The
 * read order in the Parcel constructor must match the write order in writeToParcel.
 */
package com.elrivio.fastremittance.mtfour.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.elrivio.fastremittance.utils.BaseBean;

import java.util.List;

/**
 * The MT4 accounts bound to the user (api.mt4.index.php).
 */
public class MTAccountListBean extends BaseBean {
    /**
     * Null until filled.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Parcelable {
        private String username;
        private String mt4_code;
        private String mt4_pass;
        private String isKeep;

        public DataBean() {
        }

        /**
         * Reads the four strings in the same order that writeToParcel writes them; swapping either
         * side would, for example, put the code into username.
         */
        protected DataBean(Parcel in) {
            username = in.readString();
            mt4_code = in.readString();
            mt4_pass = in.readString();
            isKeep = in.readString();
        }

        /**
         * Parcelable requires this so Android can rebuild entries and arrays of entries.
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

        public String getUsername() {
            return username;
        }

        public String getMt4_code() {
            return mt4_code;
        }

        public String getMt4_pass() {
            return mt4_pass;
        }

        public String getIsKeep() {
            return isKeep;
        }

        @Override
        public int describeContents() {
            // Returns 0 because the entry holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(username);
            dest.writeString(mt4_code);
            dest.writeString(mt4_pass);
            dest.writeString(isKeep);
        }
    }
}
