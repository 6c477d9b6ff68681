/*
 * Models the user's message list, where each message has a type, status, time, text, an order
 * number and, for trade messages, the full order. The order class and its party class are
 * Parcelable, so an order taken from a message can be handed to another screen. The order also has
 * two fields, monthDay and first, that the reply does not fill; the app sets them through their
 * setters. They still go through the Parcel. Whenever the Parcel constructor and writeToParcel
 * change, they must change together, field for field.
 */
package com.elrivio.fastremittance.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.elrivio.fastremittance.utils.BaseBean;

import java.util.List;

/**
 * The user's messages (api.user.msg.php); each trade message carries its order, the same order object
 * api.trad.detail.php and api.trad.log.php return.
 */
public class MessageListBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A single message row; order_sn is a plain copy of the number, and order carries the whole
     * order object when the reply includes one.
     */
    public static class DataBean {
        private String status;
        private String addtime;
        private String title;
        private String message;
        private String type;
        private String order_sn;
        private OrderBean order;

        public String getStatus() {
            return status;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }

        public String getType() {
            return type;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public OrderBean getOrder() {
            return order;
        }

        /**
         * The trade order attached to a message; all amounts and codes are kept as the strings the
         * server sends, so callers must parse money, amount and rate before doing any arithmetic.
         */
        public static class OrderBean implements Parcelable {
            private String order_sn;
            private String type;
            private String typeText;
            private String typeText1;
            private String status;
            private String statusText;
            private String statusText1;
            private String order_status;
            private String isReceive;
            private String uptype;
            private String money;
            private String amount;
            private String rate;
            private String mark;
            private String bank_id;
            private String pay_code;
            private String scope;
            private String order_time;
            private String order_Y;
            private String order_M;
            private String drawee_email;
            private UsernameBean drawee_user;
            private UsernameBean payee_user;
            private UsernameBean username;
            /**
             * Because of transient, Gson skips this field by default, so it is never filled from
             * or written to JSON; it holds only what setMonthDay stores.
             */
            private transient String monthDay;
            /**
             * Also transient, so it stays false after parsing until setFirst changes it; it is
             * still carried through the Parcel as a byte.
             */
            private transient boolean first;

            /**
             * The no-argument constructor is kept so that a JSON parser can create orders without
             * going through a Parcel.
             */
            public OrderBean() {
            }

            /**
             * Reads all 26 values in exactly the order writeToParcel writes them: 21 strings, then
             * the three parties, then monthDay and first. Adding a field means adding it at the
             * same position in both methods.
             */
            protected OrderBean(Parcel in) {
                order_sn = in.readString();
                type = in.readString();
                typeText = in.readString();
                typeText1 = in.readString();
                status = in.readString();
                statusText = in.readString();
                statusText1 = in.readString();
                order_status = in.readString();
                isReceive = in.readString();
                uptype = in.readString();
                money = in.readString();
                amount = in.readString();
                rate = in.readString();
                mark = in.readString();
                bank_id = in.readString();
                pay_code = in.readString();
                scope = in.readString();
                order_time = in.readString();
                order_Y = in.readString();
                order_M = in.readString();
                drawee_email = in.readString();
                // Passes the class loader of UsernameBean so the nested party objects can be found
                // when the Parcel is unpacked; a party written as null comes back as null.
                drawee_user = in.readParcelable(UsernameBean.class.getClassLoader());
                payee_user = in.readParcelable(UsernameBean.class.getClassLoader());
                username = in.readParcelable(UsernameBean.class.getClassLoader());
                monthDay = in.readString();
                // Restores the boolean from the single byte writeToParcel stores: 1 gives true, 0
                // gives false.
                first = in.readByte() != 0;
            }

            /**
             * Android finds this by the name CREATOR; it rebuilds an order from a Parcel through
             * the protected constructor.
             */
            public static final Creator<OrderBean> CREATOR = new Creator<OrderBean>() {
                @Override
                public OrderBean createFromParcel(Parcel in) {
                    return new OrderBean(in);
                }

                @Override
                public OrderBean[] newArray(int size) {
                    return new OrderBean[size];
                }
            };

            public String getOrder_sn() {
                return order_sn;
            }

            public String getType() {
                return type;
            }

            public String getTypeText() {
                return typeText;
            }

            public String getTypeText1() {
                return typeText1;
            }

            public String getStatus() {
                return status;
            }

            public String getStatusText() {
                return statusText;
            }

            public String getStatusText1() {
                return statusText1;
            }

            public String getOrder_status() {
                return order_status;
            }

            public String getIsReceive() {
                return isReceive;
            }

            public String getUptype() {
                return uptype;
            }

            public String getMoney() {
                return money;
            }

            public String getAmount() {
                return amount;
            }

            public String getRate() {
                return rate;
            }

            public String getMark() {
                return mark;
            }

            public String getBank_id() {
                return bank_id;
            }

            public String getPay_code() {
                return pay_code;
            }

            public String getScope() {
                return scope;
            }

            public String getOrder_time() {
                return order_time;
            }

            public String getOrder_Y() {
                return order_Y;
            }

            public String getOrder_M() {
                return order_M;
            }

            public String getDrawee_email() {
                return drawee_email;
            }

            public UsernameBean getDrawee_user() {
                return drawee_user;
            }

            public UsernameBean getPayee_user() {
                return payee_user;
            }

            public UsernameBean getUsername() {
                return username;
            }

            public String getMonthDay() {
                return monthDay;
            }

            /**
             * The only way monthDay gets a value, since the parser skips this transient field.
             */
            public void setMonthDay(String monthDay) {
                this.monthDay = monthDay;
            }

            public boolean isFirst() {
                return first;
            }

            /**
             * The only way first becomes true; a new or freshly parsed order starts with it false.
             */
            public void setFirst(boolean first) {
                this.first = first;
            }

            @Override
            public int describeContents() {
                // No file descriptors are written, so no content flags are set.
                return 0;
            }

            /**
             * Writes the fields in the order the Parcel constructor reads them; the flags are
             * passed on to each nested party.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(order_sn);
                dest.writeString(type);
                dest.writeString(typeText);
                dest.writeString(typeText1);
                dest.writeString(status);
                dest.writeString(statusText);
                dest.writeString(statusText1);
                dest.writeString(order_status);
                dest.writeString(isReceive);
                dest.writeString(uptype);
                dest.writeString(money);
                dest.writeString(amount);
                dest.writeString(rate);
                dest.writeString(mark);
                dest.writeString(bank_id);
                dest.writeString(pay_code);
                dest.writeString(scope);
                dest.writeString(order_time);
                dest.writeString(order_Y);
                dest.writeString(order_M);
                dest.writeString(drawee_email);
                // writeParcelable accepts null and writes a marker for it, so a party missing from
                // the reply survives the round trip as null.
                dest.writeParcelable(drawee_user, flags);
                dest.writeParcelable(payee_user, flags);
                dest.writeParcelable(username, flags);
                dest.writeString(monthDay);
                // A Parcel has no boolean writer here, so first is stored as the byte 1 or 0.
                dest.writeByte((byte) (first ? 1 : 0));
            }
        }
    }

    /**
     * A party of a trade as the server shows it; displayName is the name, else the email, else the mobile.
     */
    public static class UsernameBean implements Parcelable {
        /**
         * As in the order class, all fields are strings, copied as they arrive from the server.
         */
        private String id;
        private String email;
        private String mobile;
        private String avatar;
        private String displayName;

        /**
         * The public no-argument constructor lets a parser create a party without a Parcel.
         */
        public UsernameBean() {
        }

        /**
         * Reads the five strings in the same order writeToParcel writes them.
         */
        protected UsernameBean(Parcel in) {
            id = in.readString();
            email = in.readString();
            mobile = in.readString();
            avatar = in.readString();
            displayName = in.readString();
        }

        /**
         * This is the Parcelable creator the order uses when it reads its three party fields.
         */
        public static final Creator<UsernameBean> CREATOR = new Creator<UsernameBean>() {
            @Override
            public UsernameBean createFromParcel(Parcel in) {
                return new UsernameBean(in);
            }

            @Override
            public UsernameBean[] newArray(int size) {
                return new UsernameBean[size];
            }
        };

        public String getId() {
            return id;
        }

        public String getEmail() {
            return email;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getDisplayName() {
            return displayName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes in the order the Parcel constructor reads: id, email, mobile, avatar,
            // displayName.
            dest.writeString(id);
            dest.writeString(email);
            dest.writeString(mobile);
            dest.writeString(avatar);
            dest.writeString(displayName);
        }
    }
}
