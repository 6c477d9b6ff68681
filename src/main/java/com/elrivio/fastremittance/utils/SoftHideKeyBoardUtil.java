/*
 * Fits the activity's content view to the visible window height while the soft keyboard is up, and
 * restores full height once it closes. A global layout listener runs fit on each layout pass.
 */
package com.elrivio.fastremittance.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Keeps a screen's fields above the soft keyboard by fitting its content to the visible part of the
 * window. Call after setContentView.
 */
public class SoftHideKeyBoardUtil {
    private final View content;
    private final FrameLayout.LayoutParams params;
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity) {
        // The registered listener keeps the instance alive, so the instance is not stored.
        new SoftHideKeyBoardUtil(activity);
    }

    private SoftHideKeyBoardUtil(Activity activity) {
        FrameLayout frame = (FrameLayout) activity.findViewById(android.R.id.content);
        // The view given to setContentView is the frame's first child, which is why this must be
        // called afterwards.
        content = frame.getChildAt(0);
        params = (FrameLayout.LayoutParams) content.getLayoutParams();
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                fit();
            }
        });
    }

    private void fit() {
        Rect visible = new Rect();
        content.getWindowVisibleDisplayFrame(visible);
        int usableHeight = visible.bottom - visible.top;
        // requestLayout below causes another layout pass; skipping an unchanged height ends that
        // loop.
        if (usableHeight <= 0 || usableHeight == usableHeightPrevious) {
            return;
        }
        int fullHeight = content.getRootView().getHeight();
        int keyboardHeight = fullHeight - usableHeight;
        // With a root of 1920 and a visible height of 1000, the gap of 920 exceeds 480, so the
        // height becomes 1000. A gap of 60, such as a status bar, restores MATCH_PARENT.
        params.height = keyboardHeight > fullHeight / 4 ? fullHeight - keyboardHeight : FrameLayout.LayoutParams.MATCH_PARENT;
        content.requestLayout();
        usableHeightPrevious = usableHeight;
    }
}
