/*
 * Response wrapper that adds a single order payload to the common BaseBean fields.
 */
package com.elrivio.fastremittance.pay.bean;

import com.elrivio.fastremittance.mine.bean.MessageListBean;
import com.elrivio.fastremittance.utils.BaseBean;

public class PayResultDetailBean extends BaseBean {
    /**
     * Reuses the order type nested in MessageListBean and stays null until setData is called.
     */
    private MessageListBean.DataBean.OrderBean data;

    public MessageListBean.DataBean.OrderBean getData() {
        return data;
    }

    public void setData(MessageListBean.DataBean.OrderBean data) {
        this.data = data;
    }
}
