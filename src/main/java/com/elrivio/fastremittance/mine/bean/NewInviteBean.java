package com.elrivio.fastremittance.mine.bean;

import com.elrivio.fastremittance.utils.BaseBean;

import java.util.List;

/**
 * The user's invitees, the invite rewards received (cny_money, usd_money), their number, and the
 * rewards of an invitation (inviteRewards1 for the friend, inviteRewards2 for the user).
 */
public class NewInviteBean extends BaseBean {

    private List<DataBean> data;
    /**
     * Amounts and number are strings as sent; parse before summing or comparing.
     */
    private String cny_money;
    private String usd_money;
    private String number;
    private String inviteRewards1;
    private String inviteRewards2;

    public List<DataBean> getData() {
        return data;
    }

    public String getCny_money() {
        return cny_money;
    }

    public String getUsd_money() {
        return usd_money;
    }

    public String getNumber() {
        return number;
    }

    public String getInviteRewards1() {
        return inviteRewards1;
    }

    public String getInviteRewards2() {
        return inviteRewards2;
    }

    /**
     * One invitee. Any of the three fields may be null when the server omits it.
     */
    public static class DataBean {
        private String email;
        private String mobile;
        private String displayName;

        public String getEmail() {
            return email;
        }

        public String getMobile() {
            return mobile;
        }

        public String getDisplayName() {
            return displayName;
        }
    }
}
