/*
 * Connects the views of ChangeTradePasswordActivity's layout to its fields, sends taps on the
 * confirm button to the activity's onViewClicked, and undoes both on unbind. The constructor looks
 * up three EditText fields and the button by resource id in source. It keeps the button in
 * view2131755243 so that unbind can detach its listener. unbind clears the activity's fields, then
 * the listener, then target.
 */
package com.elrivio.fastremittance.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;

public class ChangeTradePasswordActivity_ViewBinding<T extends ChangeTradePasswordActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the confirm button after binding so unbind can remove its click listener; it is null
   * again once unbound.
   */
  private View view2131755243;

  @UiThread
  public ChangeTradePasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.oldPasswordEt = Utils.findRequiredViewAsType(source, R.id.old_password_et, "field 'oldPasswordEt'", EditText.class);
    target.newPasswordEt = Utils.findRequiredViewAsType(source, R.id.new_password_et, "field 'newPasswordEt'", EditText.class);
    target.confirmPasswordEt = Utils.findRequiredViewAsType(source, R.id.confirm_password_et, "field 'confirmPasswordEt'", EditText.class);
    // The button is looked up once as a plain View and then cast for the field. The same reference
    // is reused for the listener, which is why the description names both the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.confirm_change_bt, "field 'confirmChangeBt' and method 'onViewClicked'");
    target.confirmChangeBt = Utils.castView(view, R.id.confirm_change_bt, "field 'confirmChangeBt'", Button.class);
    view2131755243 = view;
    // target is final so this anonymous listener can capture it; each tap reaches doClick and then
    // the activity.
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
    // A second unbind call finds target already null and throws instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.oldPasswordEt = null;
    target.newPasswordEt = null;
    target.confirmPasswordEt = null;
    target.confirmChangeBt = null;

    view2131755243.setOnClickListener(null);
    view2131755243 = null;

    this.target = null;
  }
}
