/*
 * Response bean extending BaseBean whose one added field, data, holds a RegisterBean.UserInfo with
 * a plain getter and setter.
 */
package com.elrivio.fastremittance.login.bean;

import com.elrivio.fastremittance.utils.BaseBean;

public class UserBean extends BaseBean {

    private RegisterBean.UserInfo data;

    public RegisterBean.UserInfo getData() {
        return data;
    }

    public void setData(RegisterBean.UserInfo data) {
        this.data = data;
    }
}
