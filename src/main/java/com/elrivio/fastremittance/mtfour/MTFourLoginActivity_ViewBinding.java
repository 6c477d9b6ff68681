/*
 * Binds MTFourLoginActivity's views by id and routes its two clickable layouts to onViewClicked.
 * The constructor fills the activity's fields and keeps the two clickable views so that unbind can
 * later clear their listeners. unbind clears the fields and listeners and can run only once.
 */
package com.elrivio.fastremittance.mtfour;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;

public class MTFourLoginActivity_ViewBinding<T extends MTFourLoginActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listeners set in the constructor.
   */
  private View loginRlView;
  private View oneKeyOpenRlView;

  @UiThread
  public MTFourLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The string passed here describes the field and method in the error thrown when the view is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.login_rl, "field 'loginRl' and method 'onViewClicked'");
    target.loginRl = Utils.castView(view, R.id.login_rl, "field 'loginRl'", RelativeLayout.class);
    loginRlView = view;
    // Both clickable layouts forward to the same onViewClicked, which picks the action by view id.
    // The debouncing listener drops repeat clicks that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.oneTv = Utils.findRequiredViewAsType(source, R.id.one_tv, "field 'oneTv'", TextView.class);
    target.twoTv = Utils.findRequiredViewAsType(source, R.id.two_tv, "field 'twoTv'", TextView.class);
    target.loginNameEt = Utils.findRequiredViewAsType(source, R.id.login_name_et, "field 'loginNameEt'", EditText.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", EditText.class);
    target.selectCb = Utils.findRequiredViewAsType(source, R.id.select_cb, "field 'selectCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.one_key_open_rl, "field 'oneKeyOpenRl' and method 'onViewClicked'");
    target.oneKeyOpenRl = Utils.castView(view, R.id.one_key_open_rl, "field 'oneKeyOpenRl'", RelativeLayout.class);
    oneKeyOpenRlView = view;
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
    // target is set to null at the end of unbind, so a second call fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loginRl = null;
    target.oneTv = null;
    target.twoTv = null;
    target.loginNameEt = null;
    target.passwordEt = null;
    target.selectCb = null;
    target.oneKeyOpenRl = null;

    // Removes the listeners so the views no longer hold anonymous listeners that capture target.
    loginRlView.setOnClickListener(null);
    loginRlView = null;
    oneKeyOpenRlView.setOnClickListener(null);
    oneKeyOpenRlView = null;

    this.target = null;
  }
}
