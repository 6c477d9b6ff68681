/*
 * Maps a status code string to one of two payment directions, pay ("4") or receipt ("5"), each
 * carrying a display text.
 */
package com.elrivio.fastremittance.pay.bean;

import android.text.TextUtils;

public enum PayModel {
    PAY("4", "付款"), RECEIPT("5", "收款");

    private String statusCode;
    private String statusText;

    PayModel(String statusCode, String statusText) {
        this.statusCode = statusCode;
        this.statusText = statusText;
    }

    /**
     * Null, empty or unrecognised codes fall back to PAY, so "7" yields PAY rather than null.
     */
    public static PayModel getStatus(String statusCode) {
        if (!TextUtils.isEmpty(statusCode)) {
            switch (statusCode) {
                case "4":
                    return PAY;
                case "5":
                    return RECEIPT;
            }
        }
        return PAY;
    }

    public String getStatusCode() {
        return statusCode;
    }

    /**
     * The setters change the shared enum constant, so every user of PAY or RECEIPT sees the new
     * value.
     */
    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

}
