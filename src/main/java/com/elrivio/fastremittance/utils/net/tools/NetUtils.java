package com.elrivio.fastremittance.utils.net.tools;

import android.text.TextUtils;

/**
 * Request outcomes and the address setting of the net layer.
 */
public class NetUtils {
    public static final String TAG = "NetUtils";
    /**
     * When this system property is set (e.g. http://127.0.0.1:8080/), it replaces the scheme and host of every
     * request URL; the path is kept.
     */
    public static final String SERVER_PROPERTY = "fastremittance.server";

    public enum NetRequestStatus {
        SUCCESS("请求成功"),
        NET_ERROR("网络连接失败，请检查网络"),
        TIMEOUT("网络连接超时，请稍后重试"),
        SERVER_ERROR("服务器繁忙，请稍后重试"),
        PARSE_ERROR("数据解析失败，请稍后重试");

        private final String note;

        NetRequestStatus(String note) {
            this.note = note;
        }

        public String getNote() {
            return note;
        }
    }

    private NetUtils() {
    }

    public static String resolveUrl(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (TextUtils.isEmpty(server) || url == null) {
            return url;
        }
        int schemeEnd = url.indexOf("://");
        if (schemeEnd < 0) {
            return url;
        }
        int pathStart = url.indexOf('/', schemeEnd + 3);
        String path = pathStart < 0 ? "/" : url.substring(pathStart);
        // One trailing slash is dropped from server because the path already starts with '/'.
        return (server.endsWith("/") ? server.substring(0, server.length() - 1) : server) + path;
    }
}
