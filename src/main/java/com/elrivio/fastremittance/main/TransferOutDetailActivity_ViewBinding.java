/*
 * Binds TransferOutDetailActivity's four views by id and routes taps on the all-amount text and
 * the confirm button to onViewClicked; unbind undoes all of it. Each required lookup fails with
 * the quoted field description when the layout lacks that id.
 */
package com.elrivio.fastremittance.main;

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

public class TransferOutDetailActivity_ViewBinding<T extends TransferOutDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views are kept so unbind can remove their listeners.
   */
  private View view2131755739;

  private View view2131755740;

  @UiThread
  public TransferOutDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    target.topMoneyTv = Utils.findRequiredViewAsType(source, R.id.top_money_tv, "field 'topMoneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.all_transfer_out_tv, "field 'allTransferOutTv' and method 'onViewClicked'");
    target.allTransferOutTv = Utils.castView(view, R.id.all_transfer_out_tv, "field 'allTransferOutTv'", TextView.class);
    view2131755739 = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled this one,
    // so two taps in the same frame call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.transferAccountEt = Utils.findRequiredViewAsType(source, R.id.transfer_account_et, "field 'transferAccountEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm_transfer_out_bt, "field 'confirmTransferOutBt' and method 'onViewClicked'");
    target.confirmTransferOutBt = Utils.castView(view, R.id.confirm_transfer_out_bt, "field 'confirmTransferOutBt'", Button.class);
    view2131755740 = view;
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
    // Guards against a second unbind; target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topMoneyTv = null;
    target.allTransferOutTv = null;
    target.transferAccountEt = null;
    target.confirmTransferOutBt = null;

    // Removes the listeners so the views no longer hold references back to the activity.
    view2131755739.setOnClickListener(null);
    view2131755739 = null;
    view2131755740.setOnClickListener(null);
    view2131755740 = null;

    this.target = null;
  }
}
