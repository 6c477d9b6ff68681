/*
 * Holds one page of legal agreements by name and path. Each entry is Parcelable so that one
 * agreement can be sent to the screen that opens its page.
 */
package com.elrivio.fastremittance.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.elrivio.fastremittance.utils.BaseBean;

import java.util.List;

/**
 * 法律协议: one page of agreements; url is the page's path on the app's host.
 */
public class ProtocolListBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * There is no public constructor here, so entries come from parsing or from a Parcel.
     */
    public static class DataBean implements Parcelable {
        private String id;
        private String name;
        private String url;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        /**
         * Reads id, name and url in the order writeToParcel writes them.
         */
        protected DataBean(Parcel in) {
            id = in.readString();
            name = in.readString();
            url = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(url);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android finds this creator by the name CREATOR and rebuilds entries through the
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
    }
}
