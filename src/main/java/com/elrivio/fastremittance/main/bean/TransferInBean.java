/*
 * Carries a transfer-in's term (scope), amount and source type as strings, filled through setters
 * and sent between screens as a Parcelable. The Parcel constructor reads the three strings in the
 * same order writeToParcel writes them, and the round trip depends on that order.
 */
package com.elrivio.fastremittance.main.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A transfer-in the user has set up (term, amount), handed from TransferInActivity to the payment
 * screens.
 */
public class TransferInBean implements Parcelable {
    private String scope;
    private String money;
    /**
     * Has a setter but no getter, so outside this class its value only travels inside the Parcel.
     */
    private String sourceType;

    public TransferInBean() {
    }

    protected TransferInBean(Parcel in) {
        scope = in.readString();
        money = in.readString();
        sourceType = in.readString();
    }

    /**
     * Rebuilds the bean on the receiving side of an Intent extra.
     */
    public static final Creator<TransferInBean> CREATOR = new Creator<TransferInBean>() {
        @Override
        public TransferInBean createFromParcel(Parcel in) {
            return new TransferInBean(in);
        }

        @Override
        public TransferInBean[] newArray(int size) {
            return new TransferInBean[size];
        }
    };

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(scope);
        dest.writeString(money);
        dest.writeString(sourceType);
    }
}
