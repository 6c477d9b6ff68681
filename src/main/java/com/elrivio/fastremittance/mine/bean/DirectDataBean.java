package com.elrivio.fastremittance.mine.bean;

/**
 * One row of the agent income lists: a label and an amount in the given colour.
 */
public class DirectDataBean {
    /**
     * A colour resource id that the adapter resolves. A raw ARGB value here would fail the lookup.
     */
    private int colorRes;
    private String label;
    private String value;

    public DirectDataBean(int colorRes, String label, String value) {
        this.colorRes = colorRes;
        this.label = label;
        this.value = value;
    }

    public int getColorRes() {
        return colorRes;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
