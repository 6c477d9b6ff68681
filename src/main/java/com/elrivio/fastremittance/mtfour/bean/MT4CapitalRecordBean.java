/*
 * Holds one page of capital records as a list of rows, each with a type, title, money amount and
 * time, all kept as strings.
 */
package com.elrivio.fastremittance.mtfour.bean;

import com.elrivio.fastremittance.utils.BaseBean;

import java.util.List;

/**
 * One page of the current MT4 account's capital records (api.mt4.fund.php). type: 1 入金, 2 出金,
 * 3 基金收益, 4 基金账户.
 */
public class MT4CapitalRecordBean extends BaseBean {
    /**
     * Stays null until filled, so callers must check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Kept as a string, so the type codes listed above are compared as text, such as "1", not
         * as numbers.
         */
        private String type;
        private String title;
        private String money;
        private String addtime;

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getMoney() {
            return money;
        }

        public String getAddtime() {
            return addtime;
        }
    }
}
