/*
 * Binds SetAmountActivity's amount field, note field and confirm button from a source view, and
 * sends button clicks to onViewClicked(). unbind() nulls the three fields, removes the button's
 * listener and clears the target. A second unbind() call throws.
 */
package com.elrivio.fastremittance.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;

public class SetAmountActivity_ViewBinding<T extends SetAmountActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the target's field so unbind() can still detach the listener after that field
   * is nulled.
   */
  private View confirmReceiptBtView;

  @UiThread
  public SetAmountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.transferAmountEt = Utils.findRequiredViewAsType(source, R.id.transfer_amount_et, "field 'transferAmountEt'", EditText.class);
    target.markEt = Utils.findRequiredViewAsType(source, R.id.mark_et, "field 'markEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm_receipt_bt, "field 'confirmReceiptBt' and method 'onViewClicked'");
    target.confirmReceiptBt = Utils.castView(view, R.id.confirm_receipt_bt, "field 'confirmReceiptBt'", Button.class);
    confirmReceiptBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed on, since the activity's handler takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.transferAmountEt = null;
    target.markEt = null;
    target.confirmReceiptBt = null;

    // Removing the listener stops the button from holding the anonymous listener and, through it,
    // the activity.
    confirmReceiptBtView.setOnClickListener(null);
    confirmReceiptBtView = null;

    this.target = null;
  }
}
