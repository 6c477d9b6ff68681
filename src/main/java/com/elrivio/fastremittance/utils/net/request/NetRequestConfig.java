package com.elrivio.fastremittance.utils.net.request;

/**
 * How a request goes out.
 */
public class NetRequestConfig {
    /**
     * GET ignores the submitted params; only POST writes a body.
     */
    public enum Method {
        GET, POST
    }

    private NetRequestConfig() {
    }
}
