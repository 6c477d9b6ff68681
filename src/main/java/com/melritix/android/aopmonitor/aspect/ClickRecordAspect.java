/*
 * AspectJ advice that runs before each method annotated with BindMonitor. When the first argument
 * is a View, it reads the view's resource name, content description, page class and a timestamp
 * into a ViewClickAction. It then sends a broadcast with the VIEW_CLICK_BC_TAG action. Each call
 * is logged with its source file and line.
 */
package com.melritix.android.aopmonitor.aspect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.melritix.android.aopmonitor.bean.ViewClickAction;

import java.text.SimpleDateFormat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.SourceLocation;

/**
 * 点击切面
 */
@Aspect
public class ClickRecordAspect {

    /**
     * Matches the execution of methods with any return type, name and parameters, as long as they
     * carry the BindMonitor annotation.
     */
    private final String POINT_CONTENT = "execution(@com.melritix.android.aopmonitor.annotation.BindMonitor * *(..))";

    public static String VIEW_CLICK_BC_TAG = "com.view.click";

    /**
     * The body stays empty because the method only gives the pointcut a name for the advice below
     * to use.
     */
    @Pointcut(POINT_CONTENT)
    public void clickMethod() {
    }

    @Before("clickMethod()")
    public void clickRecordBefore(JoinPoint joinPoint) throws Throwable {
        SourceLocation sourceLocation = joinPoint.getSourceLocation();
        Object[] args = joinPoint.getArgs();
        ViewClickAction viewClickAction = new ViewClickAction();
        // For any other first argument, the action stays empty and is only logged.
        if (args.length > 0 && args[0] instanceof View) {
            try {
                View view = (View)args[0];
                Context context = view.getContext();
                // A view with no resource id makes this lookup throw, which skips the broadcast
                // through the catch below.
                String widgetId =  context.getResources().getResourceEntryName(view.getId());
                String widgetContent = (String) view.getContentDescription();
                String widgetTag = (String) view.getTag();
                // This cast needs the view's context to be an Activity; a wrapped context throws
                // and is caught.
                String pageId = ((Activity)context).getComponentName().getClassName();
                viewClickAction.setWidgetId(TextUtils.isEmpty(widgetId)?"":widgetId);
                viewClickAction.setWidgetContent(TextUtils.isEmpty(widgetContent)?"":widgetContent);
                viewClickAction.setPageId(TextUtils.isEmpty(pageId)?"":pageId);
                viewClickAction.setTimeStamp(getDate());
                sendAction(context,viewClickAction);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The log line runs whether or not capture succeeded.
        Log.d("pointcut",viewClickAction.toString()+"------"+
                sourceLocation.getFileName()+"------"+sourceLocation.getLine());
    }

    public void sendAction(Context context,ViewClickAction viewClickAction) {
        Intent intent = new Intent();
        intent.setAction(VIEW_CLICK_BC_TAG);
        context.sendBroadcast(intent);
    }

    /**
     * Returns the current time as 17 digits, from year down to milliseconds, and falls back to raw
     * epoch milliseconds if formatting throws.
     */
    public static String getDate() {
        String s;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
            s = sdf.format(System.currentTimeMillis());
        } catch (Exception e) {
            s = String.valueOf(System.currentTimeMillis());
        }
        return s;
    }

}
