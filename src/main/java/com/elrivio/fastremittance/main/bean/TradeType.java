/*
 * Maps trade type codes, which arrive as strings, to enum constants and back. Each constant
 * carries its code, and parseType turns a code into a constant.
 */
package com.elrivio.fastremittance.main.bean;

import android.text.TextUtils;

public enum TradeType {
    ALL("0"),//全部，
    RECHARGE("1"),//充值
    CASH("3"),//提现
    PAY("4"),//支付
    RECEIVE("5"),//到帐
    EXCHANGE("6"),//兑换
    TRANS_IN("7"),//转入
    TRANS_OUT("8"),//转出
    BONUS("9"),//佣金
    INVITE_INCOME("10");//推广佣金

    private String typeCode;

    TradeType(String code) {
        this.typeCode = code;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    /**
     * Null, empty and unknown codes all fall to ALL, so a caller cannot tell an unknown code from
     * "0". For example, "2", which no constant uses, returns ALL, and so does "11".
     */
    public static TradeType parseType(String type) {
        if (!TextUtils.isEmpty(type)) {
            switch (type) {
                case "0":
                    return ALL;
                case "1":
                    return RECHARGE;
                case "3":
                    return CASH;
                case "4":
                    return PAY;
                case "5":
                    return RECEIVE;
                case "6":
                    return EXCHANGE;
                case "7":
                    return TRANS_IN;
                case "8":
                    return TRANS_OUT;
                case "9":
                    return BONUS;
                case "10":
                    return INVITE_INCOME;
                default:
                    return ALL;
            }
        } else {
            return ALL;
        }
    }
}
