/*
 * Holds one recorded click as a Serializable object: widget ID, content text, tag, page ID and
 * timestamp. The click aspect fills it through the setters; any field it does not set stays null.
 */
package com.melritix.android.aopmonitor.bean;

import java.io.Serializable;

public class ViewClickAction implements Serializable{

    //按钮ID
    private String widgetId;
    //按钮内容（文字）
    private String widgetContent;
    //标签内容（按钮属性）
    private String widgetTag;
    //页面ID
    private String pageId;
    //时间戳
    private String timeStamp;

    public String getWidgetId() {
        return widgetId;
    }

    public void setWidgetId(String widgetId) {
        this.widgetId = widgetId;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getWidgetTag() {
        return widgetTag;
    }

    public void setWidgetTag(String widgetTag) {
        this.widgetTag = widgetTag;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    /**
     * The aspect passes the string from getDate here, in yyyyMMddHHmmssSSS form or as epoch
     * milliseconds.
     */
    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getWidgetContent() {
        return widgetContent;
    }

    public void setWidgetContent(String widgetContent) {
        this.widgetContent = widgetContent;
    }

}
