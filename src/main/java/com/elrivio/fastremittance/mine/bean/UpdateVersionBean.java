/*
 * Holds the newest app version offered by the server: its version string, the text to show, and
 * the download address.
 */
package com.elrivio.fastremittance.mine.bean;

import com.elrivio.fastremittance.utils.BaseBean;

/**
 * 服务器上的最新版本
 */
public class UpdateVersionBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Kept as a String; callers must compare it with the installed version themselves.
         */
        private String version;
        private String displayContent;
        private String url;

        public String getVersion() {
            return version;
        }

        public String getDisplayContent() {
            return displayContent;
        }

        public String getUrl() {
            return url;
        }
    }
}
