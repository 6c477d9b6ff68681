/*
 * One selectable trade-record category: a display name, a type code and a checked flag. The name
 * and code are fixed at construction; only the flag changes, through setChecked.
 */
package com.elrivio.fastremittance.record.bean;

/**
 * 交易记录筛选的一个类别：名称、类型码（TradeType）和是否选中
 */
public class CategorySelectBean {
    private String name;
    private String code;
    private boolean checked;

    public CategorySelectBean(String name, String code, boolean checked) {
        this.name = name;
        this.code = code;
        this.checked = checked;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
