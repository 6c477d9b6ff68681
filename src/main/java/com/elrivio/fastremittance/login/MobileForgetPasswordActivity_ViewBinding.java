/*
 * Connects a MobileForgetPasswordActivity to its layout: the constructor finds each required view
 * by id, stores it in the activity's fields and routes clicks on the country code label, the
 * send-code label and the confirm button to the activity's onViewClicked, and unbind undoes all of
 * that once. The constructor must run before the activity touches those fields, and unbind may run
 * at most once.
 */
package com.elrivio.fastremittance.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;

public class MobileForgetPasswordActivity_ViewBinding<T extends MobileForgetPasswordActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener; the three clickable views are held here
   * apart from the target's fields.
   */
  private View countryCodeTvView;

  private View sendCodeTvView;

  private View confirmBtView;

  @UiThread
  public MobileForgetPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, so a layout missing this view
    // fails here rather than with a later null; the message names the field and method that needed
    // it.
    view = Utils.findRequiredView(source, R.id.country_code_tv, "field 'countryCodeTv' and method 'onViewClicked'");
    target.countryCodeTv = Utils.castView(view, R.id.country_code_tv, "field 'countryCodeTv'", TextView.class);
    countryCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mobileEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_code_tv, "field 'sendCodeTv' and method 'onViewClicked'");
    target.sendCodeTv = Utils.castView(view, R.id.send_code_tv, "field 'sendCodeTv'", TextView.class);
    sendCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_bt, "field 'confirmBt' and method 'onViewClicked'");
    target.confirmBt = Utils.castView(view, R.id.confirm_bt, "field 'confirmBt'", Button.class);
    confirmBtView = view;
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
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.countryCodeTv = null;
    target.mobileEt = null;
    target.codeEt = null;
    target.sendCodeTv = null;
    target.confirmBt = null;

    countryCodeTvView.setOnClickListener(null);
    countryCodeTvView = null;
    sendCodeTvView.setOnClickListener(null);
    sendCodeTvView = null;
    confirmBtView.setOnClickListener(null);
    confirmBtView = null;

    this.target = null;
  }
}
