/*
 * Binds TransgerOutActivity's six views by id and sends taps on the info row to the no-argument
 * onViewClicked. unbind clears the fields and that listener, and can run only once.
 */
package com.elrivio.fastremittance.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;

public class TransgerOutActivity_ViewBinding<T extends TransgerOutActivity> implements Unbinder {
  protected T target;

  /**
   * Info row is kept so unbind can detach its click listener.
   */
  private View view2131755260;

  @UiThread
  public TransgerOutActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    target.topMoneyTv = Utils.findRequiredViewAsType(source, R.id.top_money_tv, "field 'topMoneyTv'", TextView.class);
    target.codeTv = Utils.findRequiredViewAsType(source, R.id.code_tv, "field 'codeTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.info_rl, "field 'infoRl' and method 'onViewClicked'");
    target.infoRl = Utils.castView(view, R.id.info_rl, "field 'infoRl'", RelativeLayout.class);
    view2131755260 = view;
    // Drops further clicks until the main thread has handled this one, so two taps in the same
    // frame open the detail screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice; target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled so the activity no longer holds these views after unbind.
    target.topMoneyTv = null;
    target.codeTv = null;
    target.moneyTv = null;
    target.timeTv = null;
    target.statusTv = null;
    target.infoRl = null;

    view2131755260.setOnClickListener(null);
    view2131755260 = null;

    this.target = null;
  }
}
