/*
 * Carries the figures for the user's holdings as raw strings, with no parsing or check here: last
 * day's income, total money, purchase amount, last income, yearly rate and the text of the income
 * rule.
 */
package com.elrivio.fastremittance.main.bean;

import com.elrivio.fastremittance.utils.BaseBean;

/**
 * 惠理财 overview (api.mt4.financial.php): the user's holdings and income, the rate and its rule.
 */
public class ManagerMoneyBean extends BaseBean {
    private String last_day_income;
    private String total_money;
    private String purchase_amount;
    private String last_income;
    private String year_rate;
    private String income_rule;

    public String getLast_day_income() {
        return last_day_income;
    }

    public String getTotal_money() {
        return total_money;
    }

    public String getPurchase_amount() {
        return purchase_amount;
    }

    public String getLast_income() {
        return last_income;
    }

    public String getYear_rate() {
        return year_rate;
    }

    public String getIncome_rule() {
        return income_rule;
    }
}
