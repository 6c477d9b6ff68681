/*
 * Holds the agent's income reply: one totals record and a list of monthly records, both of the
 * same detail type. Every value is a server string that callers parse or show as it is.
 */
package com.elrivio.fastremittance.mine.bean;

import com.elrivio.fastremittance.utils.BaseBean;

import java.util.ArrayList;

/**
 * 代理收益: the totals (data_total, with the level name) and the income of each month (data).
 */
public class ProxyIncomeData extends BaseBean {

    /**
     * These are the totals across all months; per the existing comment, this record also carries
     * the level name.
     */
    private ProxyIncomeDetail data_total;
    /**
     * The records per month; time identifies the month of each one.
     */
    private ArrayList<ProxyIncomeDetail> data;

    public ProxyIncomeDetail getData_total() {
        return data_total;
    }

    public ArrayList<ProxyIncomeDetail> getData() {
        return data;
    }

    /**
     * The same shape is used for the totals and for each month, so name or time may be unused in
     * one of them.
     */
    public static class ProxyIncomeDetail {
        private String name;
        private String time;
        private String zt;
        private String gl;
        private String jc;
        private String jc_s;

        public String getName() {
            return name;
        }

        public String getTime() {
            return time;
        }

        public String getZt() {
            return zt;
        }

        public String getGl() {
            return gl;
        }

        public String getJc() {
            return jc;
        }

        public String getJc_s() {
            return jc_s;
        }
    }
}
