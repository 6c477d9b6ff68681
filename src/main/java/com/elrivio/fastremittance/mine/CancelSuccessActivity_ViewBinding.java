/*
 * Binds CancelSuccessActivity's hint text, look-order link and finish button. Debounced clicks on
 * the last two go to onViewClicked(View), where the activity switches on the view id. unbind
 * clears the three fields, removes both listeners and drops the target; calling it twice throws.
 */
package com.elrivio.fastremittance.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;

public class CancelSuccessActivity_ViewBinding<T extends CancelSuccessActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are also held here because unbind nulls the target fields before it
   * detaches the listeners.
   */
  private View lookOrderTvView;

  private View finishBtView;

  @UiThread
  public CancelSuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.look_order_tv, "field 'lookOrderTv' and method 'onViewClicked'");
    target.lookOrderTv = Utils.castView(view, R.id.look_order_tv, "field 'lookOrderTv'", TextView.class);
    lookOrderTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged, so its id selects the branch.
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
    // Guards against a second unbind, which would otherwise reach the nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.hintTv = null;
    target.lookOrderTv = null;
    target.finishBt = null;

    lookOrderTvView.setOnClickListener(null);
    lookOrderTvView = null;
    finishBtView.setOnClickListener(null);
    finishBtView = null;

    this.target = null;
  }
}
