/*
 * Wires RegisterConfirmPasswordActivity's three fields to their views by id and routes
 * confirm-button clicks to onViewClicked. unbind nulls those fields and detaches the click
 * listener.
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

public class RegisterConfirmPasswordActivity_ViewBinding<T extends RegisterConfirmPasswordActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can remove the listener it set.
   */
  private View confirmBtView;

  @UiThread
  public RegisterConfirmPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", EditText.class);
    target.confirmPasswordEt = Utils.findRequiredViewAsType(source, R.id.confirm_password_et, "field 'confirmPasswordEt'", EditText.class);
    // The required lookups throw if the layout lacks the id, so a missing view fails at bind time
    // rather than at first use.
    view = Utils.findRequiredView(source, R.id.confirm_bt, "field 'confirmBt' and method 'onViewClicked'");
    target.confirmBt = Utils.castView(view, R.id.confirm_bt, "field 'confirmBt'", Button.class);
    confirmBtView = view;
    // Debouncing drops taps that come too close together, so a double tap cannot start two
    // registration requests.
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
    // A second unbind call fails fast here instead of dereferencing cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.passwordEt = null;
    target.confirmPasswordEt = null;
    target.confirmBt = null;

    // Clearing the listener drops its captured target, so the view no longer holds on to the
    // activity.
    confirmBtView.setOnClickListener(null);
    confirmBtView = null;

    this.target = null;
  }
}
