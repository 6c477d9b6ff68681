// Stand-in for PatternLockerView of PatternLocker (com.github.ihsg.patternlocker); not the library itself.
// A 3x3 grid of cells numbered 0..8 row by row; a drag hits cells in order and reports them to the listener.
package com.github.ihsg.patternlocker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PatternLockerView extends View {
    private static final int HIT_COLOR = 0xFF2196F3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Integer> hitIndexList = new ArrayList<>();
    private OnPatternChangeListener listener;
    private float fingerX;
    private float fingerY;
    private boolean dragging;

    public PatternLockerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnPatternChangedListener(OnPatternChangeListener listener) {
        this.listener = listener;
    }

    public void clearHitState() {
        hitIndexList.clear();
        dragging = false;
        invalidate();
        if (listener != null) {
            listener.onClear(this);
        }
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

    private boolean updateHitState(MotionEvent event) {
        fingerX = event.getX();
        fingerY = event.getY();
        float radius = cellSize() / 3;
        for (int i = 0; i < 9; i++) {
            if (!hitIndexList.contains(i) && Math.hypot(fingerX - centerX(i), fingerY - centerY(i)) <= radius) {
                hitIndexList.add(i);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                hitIndexList.clear();
                dragging = true;
                updateHitState(event);
                if (listener != null) {
                    listener.onStart(this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (updateHitState(event) && listener != null) {
                    listener.onChange(this, new ArrayList<>(hitIndexList));
                }
                break;
            case MotionEvent.ACTION_UP:
                updateHitState(event);
                dragging = false;
                if (listener != null) {
                    // The hit cells stay drawn until clearHitState() or the next touch, unlike the
                    // library, which by default clears them itself after a short freeze.
                    listener.onComplete(this, new ArrayList<>(hitIndexList));
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = cellSize() / 3;
        paint.setColor(HIT_COLOR);
        for (int i = 1; i < hitIndexList.size(); i++) {
            int from = hitIndexList.get(i - 1);
            int to = hitIndexList.get(i);
            canvas.drawLine(centerX(from), centerY(from), centerX(to), centerY(to), paint);
        }
        if (dragging && !hitIndexList.isEmpty()) {
            int last = hitIndexList.get(hitIndexList.size() - 1);
            canvas.drawLine(centerX(last), centerY(last), fingerX, fingerY, paint);
        }
        for (int i = 0; i < 9; i++) {
            boolean hit = hitIndexList.contains(i);
            paint.setColor(hit ? HIT_COLOR : Color.LTGRAY);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(centerX(i), centerY(i), radius, paint);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(centerX(i), centerY(i), radius / 3, paint);
        }
    }
}
