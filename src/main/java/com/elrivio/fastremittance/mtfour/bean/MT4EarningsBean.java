/*
 * Holds an earnings reply: a data object with the balance, total, yield and a list of rows. Each
 * row carries the paying fund's title, the account id, the amount and the time, and
 * GainRecorAdapter shows these rows.
 */
package com.elrivio.fastremittance.mtfour.bean;

import com.elrivio.fastremittance.utils.BaseBean;

import java.util.List;

/**
 * The earnings of the current MT4 account (api.mt4.earnings.php): balance, total income, yield and
 * one page of earnings rows.
 */
public class MT4EarningsBean extends BaseBean {
    /**
     * Null until filled, so getData().getLists() needs a null check at both steps.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Amounts and the yield are strings, so any arithmetic on them needs parsing first.
         */
        private String balance;
        private String total;
        private String yield;
        private List<ListsBean> lists;

        public String getBalance() {
            return balance;
        }

        public String getTotal() {
            return total;
        }

        public String getYield() {
            return yield;
        }

        public List<ListsBean> getLists() {
            return lists;
        }

        public static class ListsBean {
            /**
             * GainRecorAdapter joins this id with the title in the row heading.
             */
            private String mt4id;
            private String title;
            private String money;
            private String addtime;

            public String getMt4id() {
                return mt4id;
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
}
