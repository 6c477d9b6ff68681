package com.elrivio.fastremittance.main.bean;

import com.elrivio.fastremittance.utils.BaseBean;

/**
 * Reply of api.user.isreg.php and api.trad.drawee.php; order_sn is the new request's order.
 */
public class ReceiveResultBean extends BaseBean {
    /**
     * Null when the reply carries no order_sn; check it before passing it on.
     */
    private String order_sn;

    public String getOrder_sn() {
        return order_sn;
    }
}
