package com.elrivio.fastremittance.mtfour.bean;

import com.elrivio.fastremittance.utils.BaseBean;

import java.util.List;

/**
 * One page of the user's MT4 messages (api.mt4.msg.php).
 */
public class MT4MessageBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String title;
        private String content;
        private String addtime;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getAddtime() {
            return addtime;
        }
    }
}
