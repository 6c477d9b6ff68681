/*
 * Carries the help-centre reply: a list of groups, each holding its topics with an id, a title and
 * a content text. Only the topic class is Parcelable, so a single topic can travel in an Intent or
 * Bundle on its own, while a group or the whole reply cannot.
 */
package com.elrivio.fastremittance.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.elrivio.fastremittance.utils.BaseBean;

import java.util.List;

/**
 * 帮助中心: the topic groups, each with its topics (son_help).
 */
public class HelpListBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private List<SonHelpBean> son_help;

        public List<SonHelpBean> getSon_help() {
            return son_help;
        }

        public static class SonHelpBean implements Parcelable {
            private String id;
            private String title;
            private String content;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            /**
             * Reads id, title and content in the same order writeToParcel writes them; changing
             * one order without the other puts each value into the wrong field.
             */
            protected SonHelpBean(Parcel in) {
                id = in.readString();
                title = in.readString();
                content = in.readString();
            }

            /**
             * The order of writes here is the order the Parcel constructor expects on reading.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(title);
                dest.writeString(content);
            }

            @Override
            public int describeContents() {
                // The bean holds only strings and no file descriptors, so it reports no special
                // contents.
                return 0;
            }

            /**
             * Android looks up this field by the name CREATOR to rebuild topics; createFromParcel
             * goes through the protected constructor, and newArray only sizes an empty array.
             */
            public static final Creator<SonHelpBean> CREATOR = new Creator<SonHelpBean>() {
                @Override
                public SonHelpBean createFromParcel(Parcel in) {
                    return new SonHelpBean(in);
                }

                @Override
                public SonHelpBean[] newArray(int size) {
                    return new SonHelpBean[size];
                }
            };
        }
    }
}
