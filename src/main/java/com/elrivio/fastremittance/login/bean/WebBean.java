package com.elrivio.fastremittance.login.bean;

import java.io.Serializable;

/**
 * A page to show: its title and either an address to load or the text itself.
 */
public class WebBean implements Serializable {
    private String title;
    private String targetUrl;
    /**
     * data holds page text instead of an address. WebActivity loads only targetUrl and never reads
     * this field.
     */
    private String data;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
