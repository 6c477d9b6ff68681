/*
 * Response bean extending BaseBean that holds an authkey string and a RegisterBean.UserInfo, each
 * stored in its own field with a plain getter and setter.
 */
package com.elrivio.fastremittance.login.bean;

import com.elrivio.fastremittance.utils.BaseBean;

public class LoginBean extends BaseBean {

    private String authkey;
    private RegisterBean.UserInfo userInfo;

    public String getAuthkey() {
        return authkey;
    }

    public void setAuthkey(String authkey) {
        this.authkey = authkey;
    }

    public RegisterBean.UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(RegisterBean.UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
