package com.elrivio.fastremittance.utils;

import java.io.Serializable;

/**
 * Fields every reply of the server carries: r is "1" on success, msg the text to show otherwise.
 */
public class BaseBean implements Serializable {
    private String r;
    private String msg;

    public String getR() {
        return r;
    }

    public String getMsg() {
        return msg;
    }
}
