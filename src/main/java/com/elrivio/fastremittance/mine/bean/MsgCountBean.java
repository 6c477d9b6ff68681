/*
 * Holds the unread-message count as a String, so callers must parse it before comparing it.
 */
package com.elrivio.fastremittance.mine.bean;

import com.elrivio.fastremittance.utils.BaseBean;

/**
 * 未读消息数
 */
public class MsgCountBean extends BaseBean {
    private String count;

    public String getCount() {
        return count;
    }
}
