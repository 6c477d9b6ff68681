/*
 * Binds the email-binding screen: two inputs, a confirm button, the old-email row and text, a hint
 * text and a send-code link. Confirm and send-code both forward debounced clicks to
 * onViewClicked(View), so the activity branches on the view id. The other views are only looked up
 * for the activity to fill or hide. unbind clears the seven fields, detaches both listeners and
 * drops the target, throwing if called twice.
 */
package com.elrivio.fastremittance.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;

public class NewBindingEmailActivity_ViewBinding<T extends NewBindingEmailActivity> implements Unbinder {
  protected T target;

  /**
   * Both clickable views are held here so their listeners can be removed after the target fields
   * are nulled.
   */
  private View confirmBtView;

  private View sendCodeTvView;

  @UiThread
  public NewBindingEmailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.emailEt = Utils.findRequiredViewAsType(source, R.id.email_et, "field 'emailEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm_bt, "field 'confirmBt' and method 'onViewClicked'");
    target.confirmBt = Utils.castView(view, R.id.confirm_bt, "field 'confirmBt'", Button.class);
    confirmBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.oldEmailTv = Utils.findRequiredViewAsType(source, R.id.old_email_tv, "field 'oldEmailTv'", TextView.class);
    target.oldEmailLl = Utils.findRequiredViewAsType(source, R.id.old_email_ll, "field 'oldEmailLl'", LinearLayout.class);
    // The field named hint is bound to the id hint and must be a TextView.
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.send_code_tv, "field 'sendCodeTv' and method 'onViewClicked'");
    target.sendCodeTv = Utils.castView(view, R.id.send_code_tv, "field 'sendCodeTv'", TextView.class);
    sendCodeTvView = view;
    // The debouncing is shared with the confirm button, so a tap on one just after the other may
    // be dropped.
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

    target.emailEt = null;
    target.codeEt = null;
    target.confirmBt = null;
    target.oldEmailTv = null;
    target.oldEmailLl = null;
    target.hint = null;
    target.sendCodeTv = null;

    confirmBtView.setOnClickListener(null);
    confirmBtView = null;
    sendCodeTvView.setOnClickListener(null);
    sendCodeTvView = null;

    this.target = null;
  }
}
