/*
 * Attaches a ReceiveSuccessActivity to its layout. The finish Button is stored in the activity,
 * while continue_pay_tv and look_order_tv only get click listeners and have no field. All three
 * send clicks to onViewClicked. unbind clears the one field and detaches all three listeners, and
 * it may run only once.
 */
package com.elrivio.fastremittance.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;

public class ReceiveSuccessActivity_ViewBinding<T extends ReceiveSuccessActivity> implements Unbinder {
  protected T target;

  private View finishBtView;

  /**
   * Held only here, since the activity has no field for this view; unbind needs it to remove the
   * listener.
   */
  private View continuePayTvView;

  private View lookOrderTvView;

  @UiThread
  public ReceiveSuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.finish_bt, "field 'finishBt' and method 'onViewClicked'");
    target.finishBt = Utils.castView(view, R.id.finish_bt, "field 'finishBt'", Button.class);
    finishBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No castView: the view is used only as a click source, so any View type fits, but the id must
    // still exist.
    view = Utils.findRequiredView(source, R.id.continue_pay_tv, "method 'onViewClicked'");
    continuePayTvView = view;
    // Debounced like the others; onViewClicked receives the view so it can tell the three sources
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_order_tv, "method 'onViewClicked'");
    lookOrderTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.finishBt = null;

    // Each stored view drops its listener, so none of them keeps the activity reachable.
    finishBtView.setOnClickListener(null);
    finishBtView = null;
    continuePayTvView.setOnClickListener(null);
    continuePayTvView = null;
    lookOrderTvView.setOnClickListener(null);
    lookOrderTvView = null;

    this.target = null;
  }
}
