// Stand-in for com.itheima.wheelpicker.WheelPicker (a copy of AigeStudio's WheelPicker); not the library itself.
// A vertical wheel of strings: a drag or fling moves it, it settles on the nearest item and reports that item.
package com.itheima.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View implements Runnable {
    private static final int VISIBLE_ITEM_COUNT = 5;

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private final int itemHeight;
    private final int minimumFlingVelocity;
    private final int maximumFlingVelocity;
    private List<?> data = new ArrayList<Object>();
    private int currentItemPosition;
    // Pixels the wheel is moved from the current item; positive shows the items before it.
    private int scrollOffsetY;
    private float lastY;
    private boolean touchTriggered;
    private VelocityTracker velocityTracker;
    private OnItemSelectedListener onItemSelectedListener;

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(18 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        itemHeight = (int) (40 * density + 0.5f);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minimumFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maximumFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void setData(List<?> data) {
        // A null list becomes an empty list in this stub, whereas the library's setData throws a
        // NullPointerException for null data.
        this.data = data == null ? new ArrayList<Object>() : data;
        currentItemPosition = Math.max(0, Math.min(currentItemPosition, this.data.size() - 1));
        scrollOffsetY = 0;
        requestLayout();
        invalidate();
    }

    public void setSelectedItemPosition(int position) {
        scroller.forceFinished(true);
        touchTriggered = false;
        scrollOffsetY = 0;
        currentItemPosition = Math.max(0, Math.min(position, data.size() - 1));
        invalidate();
    }

    public int getCurrentItemPosition() {
        return currentItemPosition;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    @Override
    public void run() {
        if (data.isEmpty()) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            scrollOffsetY = scroller.getCurrY();
            invalidate();
            postDelayed(this, 16);
            return;
        }
        if (touchTriggered) {
            touchTriggered = false;
            int position = currentItemPosition - Math.round(scrollOffsetY / (float) itemHeight);
            currentItemPosition = Math.max(0, Math.min(position, data.size() - 1));
            scrollOffsetY = 0;
            invalidate();
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(this, data.get(currentItemPosition), currentItemPosition);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        for (Object item : data) {
            width = Math.max(width, (int) paint.measureText(String.valueOf(item)));
        }
        width += getPaddingLeft() + getPaddingRight() + itemHeight;
        int height = itemHeight * VISIBLE_ITEM_COUNT + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                scroller.forceFinished(true);
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                scrollOffsetY = clamp(scrollOffsetY + (int) (event.getY() - lastY));
                lastY = event.getY();
                touchTriggered = true;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000, maximumFlingVelocity);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (touchTriggered) {
                    if (Math.abs(velocity) > minimumFlingVelocity) {
                        scroller.fling(0, scrollOffsetY, 0, velocity, 0, 0, clamp(Integer.MIN_VALUE), clamp(Integer.MAX_VALUE));
                        scroller.setFinalY(Math.round(scroller.getFinalY() / (float) itemHeight) * itemHeight);
                        post(this);
                    } else {
                        scrollOffsetY = Math.round(scrollOffsetY / (float) itemHeight) * itemHeight;
                        run();
                    }
                }
                break;
        }
        return true;
    }

    private int clamp(int offset) {
        int max = currentItemPosition * itemHeight;
        int min = -(data.size() - 1 - currentItemPosition) * itemHeight;
        return Math.max(min, Math.min(max, offset));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
        int centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2;
        float textOffset = (paint.descent() + paint.ascent()) / 2;
        for (int i = 0; i < data.size(); i++) {
            int y = centerY + (i - currentItemPosition) * itemHeight + scrollOffsetY;
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            paint.setColor(Math.abs(y - centerY) < itemHeight / 2 ? Color.BLACK : Color.GRAY);
            canvas.drawText(String.valueOf(data.get(i)), centerX, y - textOffset, paint);
        }
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
    }
}
