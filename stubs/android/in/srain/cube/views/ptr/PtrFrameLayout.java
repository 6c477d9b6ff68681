// Stand-in for PtrFrameLayout of the load-more fork of ultra-ptr (in.srain.cube.views.ptr); not the library itself.
// It holds one content view: a drag down (or up) moves it, and a release past the header height times the ratio
// starts a refresh (or a load more) until refreshComplete().
package in.srain.cube.views.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class PtrFrameLayout extends FrameLayout {
    private static final int HEADER_HEIGHT_DP = 60;

    private PtrHandler ptrHandler;
    private float resistance = 1.7f;
    private float ratioOfHeaderHeightToRefresh = 1.2f;
    private int durationToClose = 200;
    private boolean pullToRefresh = false;
    private boolean keepHeaderWhenRefresh = true;
    private final int headerHeight;
    private final int touchSlop;

    private float downY;
    private float offset;
    // 1 while pulling down for a refresh, -1 while pulling up for a load more, 0 otherwise.
    private int pullDirection;
    private boolean refreshing;

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // This stub fixes the height at 60dp; the library takes it from the height of its header
        // view.
        headerHeight = (int) (HEADER_HEIGHT_DP * context.getResources().getDisplayMetrics().density + 0.5f);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setPtrHandler(PtrHandler ptrHandler) {
        this.ptrHandler = ptrHandler;
    }

    public void setResistance(float resistance) {
        this.resistance = resistance;
    }

    public void setRatioOfHeaderHeightToRefresh(float ratio) {
        this.ratioOfHeaderHeightToRefresh = ratio;
    }

    public void setDurationToClose(int duration) {
        this.durationToClose = duration;
    }

    public void setPullToRefresh(boolean pullToRefresh) {
        this.pullToRefresh = pullToRefresh;
    }

    public void setKeepHeaderWhenRefresh(boolean keepOrNot) {
        this.keepHeaderWhenRefresh = keepOrNot;
    }

    public void refreshComplete() {
        refreshing = false;
        if (pullDirection == 0) {
            moveContent(0);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        View content = getChildAt(0);
        if (!isEnabled() || content == null || ptrHandler == null) {
            return super.dispatchTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = e.getY();
                pullDirection = 0;
                super.dispatchTouchEvent(e);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = e.getY() - downY;
                if (pullDirection == 0 && !refreshing) {
                    // This stub passes null as the header argument, while the library passes its
                    // own header view.
                    if (dy > touchSlop && ptrHandler.checkCanDoRefresh(this, content, null)) {
                        pullDirection = 1;
                    } else if (dy < -touchSlop && ptrHandler instanceof PtrHandler2
                            && ((PtrHandler2) ptrHandler).checkCanDoLoadMore(this, content, null)) {
                        pullDirection = -1;
                    }
                    if (pullDirection != 0) {
                        MotionEvent cancel = MotionEvent.obtain(e);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (pullDirection == 0) {
                    return super.dispatchTouchEvent(e);
                }
                offset = pullDirection > 0 ? Math.max(dy / resistance, 0) : Math.min(dy / resistance, 0);
                content.animate().cancel();
                content.setTranslationY(offset);
                if (pullToRefresh && Math.abs(offset) >= headerHeight * ratioOfHeaderHeightToRefresh) {
                    begin();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pullDirection == 0) {
                    return super.dispatchTouchEvent(e);
                }
                if (Math.abs(offset) >= headerHeight * ratioOfHeaderHeightToRefresh) {
                    begin();
                }
                moveContent(refreshing && keepHeaderWhenRefresh ? pullDirection * headerHeight : 0);
                pullDirection = 0;
                return true;
            default:
                return super.dispatchTouchEvent(e);
        }
    }

    private void begin() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        if (pullDirection > 0) {
            ptrHandler.onRefreshBegin(this);
        } else {
            ((PtrHandler2) ptrHandler).onLoadMoreBegin(this);
        }
    }

    private void moveContent(float to) {
        offset = to;
        View content = getChildAt(0);
        if (content != null) {
            content.animate().translationY(to).setDuration(durationToClose).start();
        }
    }
}
