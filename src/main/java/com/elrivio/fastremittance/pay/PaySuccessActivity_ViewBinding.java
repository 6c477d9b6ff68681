/*
 * Attaches a PaySuccessActivity to its layout: the continue-pay and look-order TextViews and the
 * finish Button are stored in the activity, and each sends its clicks to the single onViewClicked
 * method. The three views are also kept here so unbind can detach their listeners after nulling
 * the activity's fields. unbind may run only once.
 */
package com.elrivio.fastremittance.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;

public class PaySuccessActivity_ViewBinding<T extends PaySuccessActivity> implements Unbinder {
  protected T target;

  /**
   * Kept separate from target.continuePayTv so the listener can still be removed once that field
   * is cleared.
   */
  private View continuePayTvView;

  private View lookOrderTvView;

  private View finishBtView;

  @UiThread
  public PaySuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted text if the id is absent, and castView throws if the view is not of
    // the expected class.
    view = Utils.findRequiredView(source, R.id.continue_pay_tv, "field 'continuePayTv' and method 'onViewClicked'");
    target.continuePayTv = Utils.castView(view, R.id.continue_pay_tv, "field 'continuePayTv'", TextView.class);
    continuePayTvView = view;
    // Debounced so a fast double tap triggers onViewClicked only once. The handler receives the
    // tapped view so it can tell the three buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_order_tv, "field 'lookOrderTv' and method 'onViewClicked'");
    target.lookOrderTv = Utils.castView(view, R.id.look_order_tv, "field 'lookOrderTv'", TextView.class);
    lookOrderTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_bt, "field 'finishBt' and method 'onViewClicked'");
    target.finishBt = Utils.castView(view, R.id.finish_bt, "field 'finishBt'", Button.class);
    finishBtView = view;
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
    // A repeat unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.continuePayTv = null;
    target.lookOrderTv = null;
    target.finishBt = null;

    // Removing the listeners releases their hold on the activity through the captured target.
    continuePayTvView.setOnClickListener(null);
    continuePayTvView = null;
    lookOrderTvView.setOnClickListener(null);
    lookOrderTvView = null;
    finishBtView.setOnClickListener(null);
    finishBtView = null;

    this.target = null;
  }
}
