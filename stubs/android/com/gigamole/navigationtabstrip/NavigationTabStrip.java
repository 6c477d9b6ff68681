// Stand-in for com.gigamole.navigationtabstrip.NavigationTabStrip; not the library itself (no animation).
// Titles are drawn in equal cells with a line at the bottom of the selected one; a tap on another tab selects it.
package com.gigamole.navigationtabstrip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class NavigationTabStrip extends View {

    public enum StripType {
        LINE
    }

    public enum StripGravity {
        BOTTOM
    }

    public interface OnTabStripSelectedIndexListener {
        void onStartTabSelected(String title, int index);

        void onEndTabSelected(String title, int index);
    }

    private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stripPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF stripBounds = new RectF();
    private String[] titles = new String[0];
    private int index = -1;
    private float stripWeight;
    // The factor shapes the real strip's animation; this stand-in does not animate.
    private float stripFactor = 2.5f;
    private float cornersRadius;
    private OnTabStripSelectedIndexListener onTabStripSelectedIndexListener;

    /**
     * XML attributes are passed to View but not read here. The library's strip reads its titles
     * and colours from them, so in this stub they must be set in code.
     */
    public NavigationTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        titlePaint.setTextSize(14 * density);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        stripWeight = 3 * density;
        stripPaint.setColor(Color.RED);
    }

    public void setTitles(String... titles) {
        this.titles = titles == null ? new String[0] : titles;
        if (index >= this.titles.length) {
            index = -1;
        }
        invalidate();
    }

    public void setStripColor(int color) {
        stripPaint.setColor(color);
        invalidate();
    }

    public void setStripWeight(float stripWeight) {
        this.stripWeight = stripWeight;
        invalidate();
    }

    public void setStripFactor(float stripFactor) {
        this.stripFactor = stripFactor;
    }

    /**
     * Ignored in this stub, which always draws a line. The library switches between a line and a
     * point strip here.
     */
    public void setStripType(StripType stripType) {
    }

    /**
     * Ignored in this stub, which always draws at the bottom. The library can also place the strip
     * at the top.
     */
    public void setStripGravity(StripGravity stripGravity) {
    }

    public void setCornersRadius(float cornersRadius) {
        this.cornersRadius = cornersRadius;
        invalidate();
    }

    public void setOnTabStripSelectedIndexListener(OnTabStripSelectedIndexListener listener) {
        onTabStripSelectedIndexListener = listener;
    }

    // A forced change (as when a screen sets its first tab) is not reported to the listener.
    public void setTabIndex(int tabIndex, boolean isForce) {
        if (titles.length == 0 || tabIndex == index) {
            return;
        }
        index = Math.max(0, Math.min(tabIndex, titles.length - 1));
        invalidate();
        if (!isForce && onTabStripSelectedIndexListener != null) {
            onTabStripSelectedIndexListener.onStartTabSelected(titles[index], index);
            onTabStripSelectedIndexListener.onEndTabSelected(titles[index], index);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (40 * getResources().getDisplayMetrics().density + 0.5f);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (titles.length == 0 || getWidth() == 0) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            setTabIndex((int) (event.getX() / ((float) getWidth() / titles.length)), false);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titles.length == 0) {
            return;
        }
        float tabSize = (float) getWidth() / titles.length;
        float textY = getHeight() / 2f - (titlePaint.descent() + titlePaint.ascent()) / 2;
        for (int i = 0; i < titles.length; i++) {
            titlePaint.setColor(i == index ? stripPaint.getColor() : Color.GRAY);
            canvas.drawText(titles[i], tabSize * i + tabSize / 2, textY, titlePaint);
        }
        if (index < 0) {
            return;
        }
        stripBounds.set(tabSize * index, getHeight() - stripWeight, tabSize * (index + 1), getHeight());
        canvas.drawRoundRect(stripBounds, cornersRadius, cornersRadius, stripPaint);
    }
}
