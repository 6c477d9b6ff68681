/*
 * Binds the name and code inputs and the save button of IdentityAuthenticationActivity. Debounced
 * save clicks go to the no-argument onViewClicked, so the activity reads both inputs itself.
 * unbind clears the three fields, removes the save listener and drops the target; a second call
 * throws.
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

public class IdentityAuthenticationActivity_ViewBinding<T extends IdentityAuthenticationActivity> implements Unbinder {
  protected T target;

  /**
   * Held separately so the listener can be removed after target.saveBt is cleared.
   */
  private View saveBtView;

  @UiThread
  public IdentityAuthenticationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.save_bt, "field 'saveBt' and method 'onViewClicked'");
    target.saveBt = Utils.castView(view, R.id.save_bt, "field 'saveBt'", Button.class);
    saveBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed, since save is the only clickable view bound here.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameEt = null;
    target.codeEt = null;
    target.saveBt = null;

    saveBtView.setOnClickListener(null);
    saveBtView = null;

    this.target = null;
  }
}
