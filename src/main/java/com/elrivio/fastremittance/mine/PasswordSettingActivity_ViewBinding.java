/*
 * Looks up the two password rows in the source view and stores them on PasswordSettingActivity.
 * Taps on either row go to the activity's single onViewClicked, which gets the tapped view and so
 * can tell the rows apart. unbind undoes the fields and the listeners.
 */
package com.elrivio.fastremittance.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;

public class PasswordSettingActivity_ViewBinding<T extends PasswordSettingActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the target's fields so that unbind can still reach the views to remove their
   * listeners after those fields are cleared.
   */
  private View changeLoginPasswordRlView;

  private View changeTradePasswordRlView;

  @UiThread
  public PasswordSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws an IllegalStateException naming the field and method when the id is missing from the
    // layout; castView does the same when the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.change_login_password_rl, "field 'changeLoginPasswordRl' and method 'onViewClicked'");
    target.changeLoginPasswordRl = Utils.castView(view, R.id.change_login_password_rl, "field 'changeLoginPasswordRl'", RelativeLayout.class);
    changeLoginPasswordRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_trade_password_rl, "field 'changeTradePasswordRl' and method 'onViewClicked'");
    target.changeTradePasswordRl = Utils.castView(view, R.id.change_trade_password_rl, "field 'changeTradePasswordRl'", RelativeLayout.class);
    changeTradePasswordRlView = view;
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

    target.changeLoginPasswordRl = null;
    target.changeTradePasswordRl = null;

    // Each listener captures target, so a listener left on the view would keep the activity
    // reachable from that view after unbinding.
    changeLoginPasswordRlView.setOnClickListener(null);
    changeLoginPasswordRlView = null;
    changeTradePasswordRlView.setOnClickListener(null);
    changeTradePasswordRlView = null;

    this.target = null;
  }
}
