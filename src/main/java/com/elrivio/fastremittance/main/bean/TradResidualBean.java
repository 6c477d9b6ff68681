/*
 * Holds a pending red packet's kind and, once claimed, its amount, both as strings. setType lets a
 * caller change the kind locally.
 */
package com.elrivio.fastremittance.main.bean;

import com.elrivio.fastremittance.utils.BaseBean;

/**
 * 待领取红包：type "1" 优惠红包，"2" 收益红包，空表示没有；领取后 money 为金额
 */
public class TradResidualBean extends BaseBean {
    private String type;
    private String money;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMoney() {
        return money;
    }
}
