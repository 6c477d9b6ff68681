/*
 * Holds the settings for a dialog with either two buttons or one. The two static factories choose
 * the mode, and no setter can change it afterwards. Callers then set the title, text, button
 * labels and click listeners on the fresh instance.
 */
package com.elrivio.fastremittance.utils;

import android.view.View;

/**
 * What BaseActivity.showOperationDialog shows: a title, a text, and either two buttons (left and right)
 * or a single one.
 */
public class DialogConfigBean {
    private boolean single;
    private String title;
    private String contentText;
    /**
     * These are the default labels for the left, right and single buttons; setters override them
     * for each dialog.
     */
    private String leftText = "取消";
    private String rightText = "确定";
    private String singleButtonText = "确定";
    /**
     * Click handler paired with rightText in two-button mode; singleClick plays the same role in
     * single-button mode.
     */
    private View.OnClickListener rightClick;
    private View.OnClickListener singleClick;

    public static DialogConfigBean getDefaultDoubleConfig() {
        // Each factory call returns a new instance, so settings made for one dialog do not carry
        // over to the next.
        return new DialogConfigBean();
    }

    public static DialogConfigBean getDefaultSingleConfig() {
        DialogConfigBean bean = new DialogConfigBean();
        bean.single = true;
        return bean;
    }

    public boolean isSingle() {
        return single;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContentText() {
        return contentText;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public String getLeftText() {
        return leftText;
    }

    public void setLeftText(String leftText) {
        this.leftText = leftText;
    }

    public String getRightText() {
        return rightText;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
    }

    public String getSingleButtonText() {
        return singleButtonText;
    }

    public void setSingleButtonText(String singleButtonText) {
        this.singleButtonText = singleButtonText;
    }

    public View.OnClickListener getRightClick() {
        return rightClick;
    }

    public void setRightClick(View.OnClickListener rightClick) {
        this.rightClick = rightClick;
    }

    public View.OnClickListener getSingleClick() {
        return singleClick;
    }

    public void setSingleClick(View.OnClickListener singleClick) {
        this.singleClick = singleClick;
    }
}
