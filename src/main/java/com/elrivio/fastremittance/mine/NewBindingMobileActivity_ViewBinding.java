/*
 * Attaches the views of a NewBindingMobileActivity layout to the activity's fields, and sends
 * clicks on three of those views to its onViewClicked method. The constructor looks up each view
 * by id in the given source view, casts it to its field type and stores it on the target. The
 * three clickable views are also stored in this object's own fields so that unbind can remove
 * their listeners. unbind is meant to be called once, after the constructor; a second call throws.
 */
package com.elrivio.fastremittance.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;

public class NewBindingMobileActivity_ViewBinding<T extends NewBindingMobileActivity> implements Unbinder {
  /**
   * Kept until unbind sets it to null, and unbind uses that null to detect a repeated call.
   */
  protected T target;

  /**
   * Each of these three view fields holds one clickable view only so that unbind can detach its
   * click listener.
   */
  private View view2131755246;

  private View view2131755218;

  private View view2131755194;

  @UiThread
  public NewBindingMobileActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the quoted text names the field in that error.
    target.countryCodeTv = Utils.findRequiredViewAsType(source, R.id.country_code_tv, "field 'countryCodeTv'", TextView.class);
    // Views that also get a click listener are fetched untyped first, so the same reference can be
    // cast for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.country_code_rl, "field 'countryCodeRl' and method 'onViewClicked'");
    target.countryCodeRl = Utils.castView(view, R.id.country_code_rl, "field 'countryCodeRl'", RelativeLayout.class);
    view2131755246 = view;
    // DebouncingOnClickListener forwards to doClick while ignoring rapid repeat clicks, and each
    // click goes to the activity's single onViewClicked, which tells the views apart by id.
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
    view2131755218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editRl = Utils.findRequiredViewAsType(source, R.id.edit_rl, "field 'editRl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.confirm_bt, "field 'confirmBt' and method 'onViewClicked'");
    target.confirmBt = Utils.castView(view, R.id.confirm_bt, "field 'confirmBt'", Button.class);
    view2131755194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.oldMobileTv = Utils.findRequiredViewAsType(source, R.id.old_mobile_tv, "field 'oldMobileTv'", TextView.class);
    target.oldMobileLl = Utils.findRequiredViewAsType(source, R.id.old_mobile_ll, "field 'oldMobileLl'", LinearLayout.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.countryCodeTv = null;
    target.countryCodeRl = null;
    target.mobileEt = null;
    target.codeEt = null;
    target.sendCodeTv = null;
    target.editRl = null;
    target.confirmBt = null;
    target.oldMobileTv = null;
    target.oldMobileLl = null;
    target.hint = null;

    // Listeners are removed before the references are dropped, so the views no longer keep click
    // callbacks that point at target.
    view2131755246.setOnClickListener(null);
    view2131755246 = null;
    view2131755218.setOnClickListener(null);
    view2131755218 = null;
    view2131755194.setOnClickListener(null);
    view2131755194 = null;

    // Cleared last, so the guard above rejects any later call.
    this.target = null;
  }
}
