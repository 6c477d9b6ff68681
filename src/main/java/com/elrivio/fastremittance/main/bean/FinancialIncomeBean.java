package com.elrivio.fastremittance.main.bean;

import com.elrivio.fastremittance.utils.BaseBean;

import java.util.List;

/**
 * 收益明细 of one holding (api.mt4.tdetail.php): its amount, its income so far and one page of
 * daily income.
 */
public class FinancialIncomeBean extends BaseBean {
    private String amount;
    private String total;
    /**
     * One page of daily income. Nothing here assigns it, so it is null unless the reply carries a
     * list.
     */
    private List<DataBean> data;

    public String getAmount() {
        return amount;
    }

    public String getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One day's income, with time and money kept as the reply's strings.
     */
    public static class DataBean {
        private String time;
        private String money;

        public String getTime() {
            return time;
        }

        public String getMoney() {
            return money;
        }
    }
}
