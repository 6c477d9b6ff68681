/*
 * Adds one string, MT4_auth, to BaseBean; the getter and setter return and store it unchanged.
 */
package com.elrivio.fastremittance.mtfour.bean;

import com.elrivio.fastremittance.utils.BaseBean;

public class MTLoginBean extends BaseBean {

    private String MT4_auth;

    public String getMT4_auth() {
        return MT4_auth;
    }

    public void setMT4_auth(String MT4_auth) {
        this.MT4_auth = MT4_auth;
    }
}
