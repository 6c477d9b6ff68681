/*
 * Connects a RegisterActivity to its layout of ten fields: the layout container, the email, code,
 * password, confirmation and invite code inputs, a checkbox, and three clickable views. Clicks on
 * the send-code label, the confirm button and the return-to-login label all go to the activity's
 * single onViewClicked, passing the clicked view so it can tell them apart. The constructor fails
 * on the first missing or mistyped view, and unbind nulls every field, detaches the three
 * listeners and clears target, so a second unbind throws.
 */
package com.elrivio.fastremittance.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  private View sendCodeTvView;

  private View confirmBtView;

  /**
   * Only views with click handlers get a field here; the seven others need no cleanup beyond
   * nulling the target's field.
   */
  private View returnLoginTvView;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // editRl is cast to LinearLayout, so the element behind edit_rl must be one or a subclass.
    target.editRl = Utils.findRequiredViewAsType(source, R.id.edit_rl, "field 'editRl'", LinearLayout.class);
    target.emailEt = Utils.findRequiredViewAsType(source, R.id.email_et, "field 'emailEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_code_tv, "field 'sendCodeTv' and method 'onViewClicked'");
    target.sendCodeTv = Utils.castView(view, R.id.send_code_tv, "field 'sendCodeTv'", TextView.class);
    sendCodeTvView = view;
    // A second tap arriving before the debounce resets is dropped, so a fast double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", EditText.class);
    target.confirmPasswordEt = Utils.findRequiredViewAsType(source, R.id.confirm_password_et, "field 'confirmPasswordEt'", EditText.class);
    target.inviteCodeEt = Utils.findRequiredViewAsType(source, R.id.invite_code_et, "field 'inviteCodeEt'", EditText.class);
    // findRequiredViewAsType combines lookup and cast for views that need no listener; either step
    // throws with the quoted description on failure.
    target.registerItemCb = Utils.findRequiredViewAsType(source, R.id.register_item_cb, "field 'registerItemCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.confirm_bt, "field 'confirmBt' and method 'onViewClicked'");
    target.confirmBt = Utils.castView(view, R.id.confirm_bt, "field 'confirmBt'", Button.class);
    confirmBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.return_login_tv, "field 'returnLoginTv' and method 'onViewClicked'");
    target.returnLoginTv = Utils.castView(view, R.id.return_login_tv, "field 'returnLoginTv'", TextView.class);
    returnLoginTvView = view;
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

    target.editRl = null;
    target.emailEt = null;
    target.codeEt = null;
    target.sendCodeTv = null;
    target.passwordEt = null;
    target.confirmPasswordEt = null;
    target.inviteCodeEt = null;
    target.registerItemCb = null;
    target.confirmBt = null;
    target.returnLoginTv = null;

    // Each listener is nulled before its field so the view no longer calls into the activity.
    sendCodeTvView.setOnClickListener(null);
    sendCodeTvView = null;
    confirmBtView.setOnClickListener(null);
    confirmBtView = null;
    returnLoginTvView.setOnClickListener(null);
    returnLoginTvView = null;

    this.target = null;
  }
}
