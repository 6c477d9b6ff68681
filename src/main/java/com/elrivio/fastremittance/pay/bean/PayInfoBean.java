/*
 * Carries one payment to confirm between screens as a Parcelable: payee id, payee email, currency
 * code and amount, all as strings. The Parcel constructor and writeToParcel move the four fields
 * in one fixed order, and CREATOR rebuilds the bean through that constructor.
 */
package com.elrivio.fastremittance.pay.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A payment to confirm, handed from PaymentDetailActivity to PayConfirmPayActivity: payee, amount and
 * the currency (payCode, "usd" or "cny").
 */
public class PayInfoBean implements Parcelable {
    private String payeeId;
    private String payEmail;
    private String payCode;
    private String money;

    public PayInfoBean() {
    }

    /**
     * Reads payeeId, payEmail, payCode and money in exactly the order writeToParcel writes them;
     * reordering only one side would put values into the wrong fields.
     */
    protected PayInfoBean(Parcel in) {
        payeeId = in.readString();
        payEmail = in.readString();
        payCode = in.readString();
        money = in.readString();
    }

    /**
     * Android finds this static field by name to unparcel the bean, so it must stay public, static
     * and named CREATOR.
     */
    public static final Creator<PayInfoBean> CREATOR = new Creator<PayInfoBean>() {
        @Override
        public PayInfoBean createFromParcel(Parcel in) {
            return new PayInfoBean(in);
        }

        @Override
        public PayInfoBean[] newArray(int size) {
            return new PayInfoBean[size];
        }
    };

    public String getPayeeId() {
        return payeeId;
    }

    public void setPayeeId(String payeeId) {
        this.payeeId = payeeId;
    }

    public String getPayEmail() {
        return payEmail;
    }

    public void setPayEmail(String payEmail) {
        this.payEmail = payEmail;
    }

    public String getPayCode() {
        return payCode;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(payeeId);
        dest.writeString(payEmail);
        dest.writeString(payCode);
        dest.writeString(money);
    }
}
