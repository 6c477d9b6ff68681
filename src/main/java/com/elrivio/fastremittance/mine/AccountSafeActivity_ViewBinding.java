/*
 * Binds the account-security screen. The constructor finds each view in source by id and stores it
 * in the matching field of the activity. For the password, log-off, avatar-row and account-switch
 * views it also installs a click listener that forwards to target.onViewClicked(View), so the
 * activity tells the four apart by view id. The two checkboxes, the avatar image and the name text
 * are only looked up. unbind must follow the constructor and run only once; it clears every field
 * and listener so the views no longer reach the activity.
 */
package com.elrivio.fastremittance.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AccountSafeActivity_ViewBinding<T extends AccountSafeActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views are kept here as well as on target, so unbind can still detach their listeners
   * after the target fields are nulled.
   */
  private View changePasswordRlView;

  private View logoffBtView;

  private View headRlView;

  private View accountChangeRlView;

  @UiThread
  public AccountSafeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, naming the field and method in
    // the message. A renamed id therefore fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.change_password_rl, "field 'changePasswordRl' and method 'onViewClicked'");
    target.changePasswordRl = Utils.castView(view, R.id.change_password_rl, "field 'changePasswordRl'", RelativeLayout.class);
    changePasswordRlView = view;
    // The debouncing listener drops clicks that arrive before the previous click's re-enable has
    // run on the main thread, so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logoff_bt, "field 'logoffBt' and method 'onViewClicked'");
    target.logoffBt = Utils.castView(view, R.id.logoff_bt, "field 'logoffBt'", Button.class);
    logoffBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.patternLockCb = Utils.findRequiredViewAsType(source, R.id.pattern_lock_cb, "field 'patternLockCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.head_rl, "field 'headRl' and method 'onViewClicked'");
    target.headRl = Utils.castView(view, R.id.head_rl, "field 'headRl'", RelativeLayout.class);
    headRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_change_rl, "field 'accountChangeRl' and method 'onViewClicked'");
    target.accountChangeRl = Utils.castView(view, R.id.account_change_rl, "field 'accountChangeRl'", RelativeLayout.class);
    accountChangeRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rememberMeCb = Utils.findRequiredViewAsType(source, R.id.remember_me_cb, "field 'rememberMeCb'", CheckBox.class);
    // The field profileImage is filled from the view with id logo_cv; the two names differ.
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.logo_cv, "field 'profileImage'", CircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.changePasswordRl = null;
    target.logoffBt = null;
    target.patternLockCb = null;
    target.headRl = null;
    target.accountChangeRl = null;
    target.rememberMeCb = null;
    target.profileImage = null;
    target.nameTv = null;

    changePasswordRlView.setOnClickListener(null);
    changePasswordRlView = null;
    logoffBtView.setOnClickListener(null);
    logoffBtView = null;
    headRlView.setOnClickListener(null);
    headRlView = null;
    accountChangeRlView.setOnClickListener(null);
    accountChangeRlView = null;

    this.target = null;
  }
}
