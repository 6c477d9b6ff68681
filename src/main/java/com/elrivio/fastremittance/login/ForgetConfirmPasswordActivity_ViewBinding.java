/*
 * Binds the three password fields and the confirm button of a ForgetConfirmPasswordActivity, and
 * routes button clicks to its no-argument onViewClicked. The constructor fills the fields from the
 * source view, and unbind, allowed once, nulls them and removes the listener.
 */
package com.elrivio.fastremittance.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;

public class ForgetConfirmPasswordActivity_ViewBinding<T extends ForgetConfirmPasswordActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can detach the click listener set on it.
   */
  private View view2131755243;

  /**
   * Throws if any of the four ids is missing or has the wrong type, naming the field in the
   * message.
   */
  @UiThread
  public ForgetConfirmPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.oldPasswordEt = Utils.findRequiredViewAsType(source, R.id.old_password_et, "field 'oldPasswordEt'", EditText.class);
    target.newPasswordEt = Utils.findRequiredViewAsType(source, R.id.new_password_et, "field 'newPasswordEt'", EditText.class);
    target.confirmPasswordEt = Utils.findRequiredViewAsType(source, R.id.confirm_password_et, "field 'confirmPasswordEt'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.confirm_change_bt, "field 'confirmChangeBt' and method 'onViewClicked'");
    target.confirmChangeBt = Utils.castView(view, R.id.confirm_change_bt, "field 'confirmChangeBt'", Button.class);
    view2131755243 = view;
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
    // Stops a second unbind, which would otherwise fail on the already cleared listener view.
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
