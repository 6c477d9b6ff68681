package com.elrivio.fastremittance.mine.bean;

import com.elrivio.fastremittance.utils.BaseBean;

/**
 * Reply of an order to be paid in WeChat (api.trad.topup.php and the payments): the order, the amount
 * the pay gateway charges in HKD and the gateway's notify_url.
 */
public class GetSecretBean extends BaseBean {
    private String order_sn;
    /**
     * Kept as the string received; parse it before any arithmetic.
     */
    private String HKD_money;
    private Data data;

    public String getOrder_sn() {
        return order_sn;
    }

    public String getHKD_money() {
        return HKD_money;
    }

    public Data getData() {
        return data;
    }

    /**
     * Nested because notify_url sits inside data in the reply.
     */
    public static class Data {
        private String notify_url;

        public String getNotify_url() {
            return notify_url;
        }
    }
}
