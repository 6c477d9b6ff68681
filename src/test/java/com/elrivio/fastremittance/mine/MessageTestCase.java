package com.elrivio.fastremittance.mine;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.elrivio.fastremittance.AppTestCase;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers for the message and trade-record screens: pulling their lists, reading rows and texts.
 */
public abstract class MessageTestCase extends AppTestCase {

    /** Scrolls the list to its top and pulls down there: a reload. */
    public static void pullDown(ListView list, View frame) {
        // A positive offset drags the finger downward, the gesture for a reload.
        pullAt(list, 0, frame, 400);
    }

    /** Scrolls the list to its last row and pulls up there: the next page. */
    public static void pullUp(ListView list, View frame) {
        // A negative offset drags upward from the last row, the gesture for the next page.
        pullAt(list, list.getCount() - 1, frame, -400);
    }

    private static void pullAt(ListView list, int position, View frame, float dy) {
        // Scroll first and let the main looper run for 100 ms so the list is at the wanted row
        // before the gesture starts.
        list.setSelection(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        long t = SystemClock.uptimeMillis();
        // One press, one move by dy and one release, all with the same down time, form a single
        // drag at x 100 starting from y 300.
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 300 + dy, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 300 + dy, 0));
    }

    /** Row {@code position} of the list as the adapter draws it. */
    public static View row(ListView list, int position) {
        // A null convertView makes the adapter build a fresh row, so no view is reused from
        // another position.
        return list.getAdapter().getView(position, null, list);
    }

    /** Whether BaseActivity's no-data view is showing. */
    public static boolean noDataShown(Activity screen) {
        ViewGroup content = screen.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            // The no-data view is found by its text. Only the first match counts, and false means
            // no such view exists.
            if (child instanceof TextView && "暂无数据".contentEquals(((TextView) child).getText())) {
                return child.getVisibility() == View.VISIBLE;
            }
        }
        return false;
    }
}
