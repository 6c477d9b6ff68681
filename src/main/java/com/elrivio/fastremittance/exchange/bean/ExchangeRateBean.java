/*
 * Carries a set of exchange-rate values: bigLimit, withholding, cny_poundage and usd_poundage, the
 * rates CNY_USD and USD_CNY, and their _R variants. Every value is a String with a plain getter
 * and setter, so parsing and any number handling fall to callers. The result code and message come
 * from BaseBean.
 */
package com.elrivio.fastremittance.exchange.bean;

import com.elrivio.fastremittance.utils.BaseBean;

public class ExchangeRateBean extends BaseBean {

    private String bigLimit;
    private String withholding;
    private String cny_poundage;
    private String usd_poundage;
    private String CNY_USD;
    private String USD_CNY;

    public String getUSD_CNY_R() {
        return USD_CNY_R;
    }

    public void setUSD_CNY_R(String USD_CNY_R) {
        this.USD_CNY_R = USD_CNY_R;
    }

    public String getCNY_USD_R() {
        return CNY_USD_R;
    }

    public void setCNY_USD_R(String CNY_USD_R) {
        this.CNY_USD_R = CNY_USD_R;
    }

    /**
     * Declared after their accessors but handled like the other fields; each stays null until its
     * setter runs.
     */
    private String CNY_USD_R;
    private String USD_CNY_R;

    public String getBigLimit() {
        return bigLimit;
    }

    public void setBigLimit(String bigLimit) {
        this.bigLimit = bigLimit;
    }

    public String getWithholding() {
        return withholding;
    }

    public void setWithholding(String withholding) {
        this.withholding = withholding;
    }

    public String getCny_poundage() {
        return cny_poundage;
    }

    public void setCny_poundage(String cny_poundage) {
        this.cny_poundage = cny_poundage;
    }

    public String getUsd_poundage() {
        return usd_poundage;
    }

    public void setUsd_poundage(String usd_poundage) {
        this.usd_poundage = usd_poundage;
    }

    public String getCNY_USD() {
        return CNY_USD;
    }

    public void setCNY_USD(String CNY_USD) {
        this.CNY_USD = CNY_USD;
    }

    public String getUSD_CNY() {
        return USD_CNY;
    }

    public void setUSD_CNY(String USD_CNY) {
        this.USD_CNY = USD_CNY;
    }
}
