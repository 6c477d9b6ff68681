/*
 * Carries a recent-records result: income and spending kept as text, a flat list of order entries,
 * and a map whose values each wrap a further order list. The class only stores and returns what it
 * is given, with no parsing or checks, so each getter returns null until the matching setter has
 * run.
 */
package com.elrivio.fastremittance.main.bean;

import com.elrivio.fastremittance.mine.bean.MessageListBean;
import com.elrivio.fastremittance.utils.BaseBean;

import java.util.List;
import java.util.Map;

public class MainRecentRecordBean extends BaseBean {


    private String income;
    private String spending;
    private Map<String, ListData> list;
    private List<MessageListBean.DataBean.OrderBean> data;

    public String getSpending() {
        return spending;
    }

    public void setSpending(String spending) {
        this.spending = spending;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }


    public List<MessageListBean.DataBean.OrderBean> getData() {
        return data;
    }

    public Map<String, ListData> getList() {
        return list;
    }

    public void setList(Map<String, ListData> list) {
        this.list = list;
    }

    public void setData(List<MessageListBean.DataBean.OrderBean> data) {
        this.data = data;
    }

    /**
     * Wraps one order list so that it can sit as a map value under a string key.
     */
    public static class ListData {
        private List<MessageListBean.DataBean.OrderBean> data;

        public List<MessageListBean.DataBean.OrderBean> getData() {
            return data;
        }

        public void setData(List<MessageListBean.DataBean.OrderBean> data) {
            this.data = data;
        }

    }
}
