/*
 * Connects a MobileRegisterActivity to its layout: the constructor looks up each required view,
 * assigns it to the activity's fields and sends clicks on the country code label, the send-code
 * label and next_bt to onViewClicked, which picks the action by view id. unbind clears those
 * fields and listeners, and may run only once.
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

public class MobileRegisterActivity_ViewBinding<T extends MobileRegisterActivity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept apart from the target's fields so unbind can still detach
   * their listeners.
   */
  private View countryCodeTvView;

  private View sendCodeTvView;

  private View nextBtView;

  @UiThread
  public MobileRegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.country_code_tv, "field 'countryCodeTv' and method 'onViewClicked'");
    // castView throws if the view under country_code_tv is not a TextView, so a change of view
    // type fails at bind time.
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
    view = Utils.findRequiredView(source, R.id.next_bt, "field 'nextBt' and method 'onViewClicked'");
    target.nextBt = Utils.castView(view, R.id.next_bt, "field 'nextBt'", Button.class);
    nextBtView = view;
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

    target.countryCodeTv = null;
    target.mobileEt = null;
    target.codeEt = null;
    target.sendCodeTv = null;
    target.nextBt = null;

    // Removing the listeners drops their reference to the activity held through the captured
    // target.
    countryCodeTvView.setOnClickListener(null);
    countryCodeTvView = null;
    sendCodeTvView.setOnClickListener(null);
    sendCodeTvView = null;
    nextBtView.setOnClickListener(null);
    nextBtView = null;

    this.target = null;
  }
}
