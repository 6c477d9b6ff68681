/*
 * Connects the email recovery screen's two inputs and its send-code, confirm and by-mobile
 * controls to the activity, with taps on all three controls going to its onViewClicked. unbind
 * undoes this exactly once, clearing the fields and the listeners.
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

public class ForgetPasswordActivity_ViewBinding<T extends ForgetPasswordActivity> implements Unbinder {
  protected T target;

  /**
   * Saved views exist only so unbind can remove their listeners.
   */
  private View sendCodeTvView;

  private View confirmBtView;

  private View findbackByMobileView;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws here, with the quoted field name in the
    // message.
    target.emailEt = Utils.findRequiredViewAsType(source, R.id.email_et, "field 'emailEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_code_tv, "field 'sendCodeTv' and method 'onViewClicked'");
    target.sendCodeTv = Utils.castView(view, R.id.send_code_tv, "field 'sendCodeTv'", TextView.class);
    sendCodeTvView = view;
    // Debounced, so a tap that arrives before the main thread has caught up with the previous one
    // is ignored.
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
    // The third control sharing the same handler; the activity tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.findback_by_mobile, "field 'findbackByMobile' and method 'onViewClicked'");
    target.findbackByMobile = Utils.castView(view, R.id.findback_by_mobile, "field 'findbackByMobile'", TextView.class);
    findbackByMobileView = view;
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
    // Guards against a second unbind, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.emailEt = null;
    target.codeEt = null;
    target.sendCodeTv = null;
    target.confirmBt = null;
    target.findbackByMobile = null;

    // The listeners are cleared through the saved views, which also drops their hold on the
    // target.
    sendCodeTvView.setOnClickListener(null);
    sendCodeTvView = null;
    confirmBtView.setOnClickListener(null);
    confirmBtView = null;
    findbackByMobileView.setOnClickListener(null);
    findbackByMobileView = null;

    this.target = null;
  }
}
