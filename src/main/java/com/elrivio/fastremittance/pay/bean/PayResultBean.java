package com.elrivio.fastremittance.pay.bean;

import com.elrivio.fastremittance.utils.BaseBean;

/**
 * Reply of a trade request (payment, money request, withdrawal): order_sn is the order it made.
 */
public class PayResultBean extends BaseBean {
    private String order_sn;

    public String getOrder_sn() {
        return order_sn;
    }
}
