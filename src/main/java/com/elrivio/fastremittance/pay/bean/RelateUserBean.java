/*
 * Holds a list of users from a server reply, on top of BaseBean's result code and message. Each
 * user is a DataBean that is also Parcelable, so a single entry can be put in an Intent and
 * rebuilt on another screen. Its Parcel constructor and writeToParcel move the five string fields
 * in the same order.
 */
package com.elrivio.fastremittance.pay.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.elrivio.fastremittance.utils.BaseBean;

import java.util.List;

/**
 * Users found by api.user.search.php, or the trade counterparts and contacts of api.trad.related.php.
 */
public class RelateUserBean extends BaseBean {
    /**
     * There is no setter, so the list can only be filled from outside the class's methods. getData
     * returns the list itself, or null when it was never filled.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * avatar and mobile have getters only, so a DataBean built with the no-arg constructor and the
     * setters keeps them null.
     */
    public static class DataBean implements Parcelable {
        private String id;
        private String truename;
        private String email;
        private String avatar;
        private String mobile;

        public DataBean() {
        }

        /**
         * The order here must match writeToParcel: id, truename, email, avatar, mobile.
         */
        protected DataBean(Parcel in) {
            id = in.readString();
            truename = in.readString();
            email = in.readString();
            avatar = in.readString();
            mobile = in.readString();
        }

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

        public void setId(String id) {
            this.id = id;
        }

        public String getTruename() {
            return truename;
        }

        public void setTruename(String truename) {
            this.truename = truename;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getMobile() {
            return mobile;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(truename);
            dest.writeString(email);
            dest.writeString(avatar);
            dest.writeString(mobile);
        }
    }
}
