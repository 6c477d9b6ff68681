// Stand-in for PatternIndicatorView of PatternLocker (com.github.ihsg.patternlocker); not the library itself.
// A small 3x3 grid showing the cells of the last pattern, red when it is marked as an error.
package com.github.ihsg.patternlocker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PatternIndicatorView extends View {
    private static final int HIT_COLOR = 0xFF2196F3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Integer> hitIndexList = new ArrayList<>();
    private boolean isError;

    /**
     * The XML attributes are not read and the colours are fixed. The library's indicator takes its
     * colours and line width from these attributes.
     */
    public PatternIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
    }

    public void updateState(List<Integer> hitIndexList, boolean isError) {
        this.hitIndexList.clear();
        if (hitIndexList != null) {
            this.hitIndexList.addAll(hitIndexList);
        }
        this.isError = isError;
        invalidate();
    }

    private float cellSize() {
        return Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
    }

    private float centerX(int index) {
        return getPaddingLeft() + (index % 3 + 0.5f) * cellSize();
    }

    private float centerY(int index) {
        return getPaddingTop() + (index / 3 + 0.5f) * cellSize();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int hitColor = isError ? Color.RED : HIT_COLOR;
        paint.setColor(hitColor);
        for (int i = 1; i < hitIndexList.size(); i++) {
            int from = hitIndexList.get(i - 1);
            int to = hitIndexList.get(i);
            canvas.drawLine(centerX(from), centerY(from), centerX(to), centerY(to), paint);
        }
        for (int i = 0; i < 9; i++) {
            paint.setColor(hitIndexList.contains(i) ? hitColor : Color.LTGRAY);
            canvas.drawCircle(centerX(i), centerY(i), cellSize() / 4, paint);
        }
    }
}
