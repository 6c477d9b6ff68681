/*
 * Binds the eight views of the payment confirmation layout into an OrderConfirmPayActivity and
 * routes taps on the confirm button to its no-argument onViewClicked(). The confirm button is also
 * kept here so unbind can detach its listener. unbind then clears every bound field and can run
 * only once.
 */
package com.elrivio.fastremittance.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;

public class OrderConfirmPayActivity_ViewBinding<T extends OrderConfirmPayActivity> implements Unbinder {
  protected T target;

  /**
   * Confirm button reference, kept only so unbind can remove its listener.
   */
  private View view2131755269;

  @UiThread
  public OrderConfirmPayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
    target.balanceCb = Utils.findRequiredViewAsType(source, R.id.balance_cb, "field 'balanceCb'", CheckBox.class);
    target.rateTv = Utils.findRequiredViewAsType(source, R.id.rate_tv, "field 'rateTv'", TextView.class);
    target.unitTv = Utils.findRequiredViewAsType(source, R.id.unit_tv, "field 'unitTv'", TextView.class);
    target.weixinCb = Utils.findRequiredViewAsType(source, R.id.weixin_cb, "field 'weixinCb'", CheckBox.class);
    View view = Utils.findRequiredView(source, R.id.confirm_payment_bt, "field 'confirmPaymentBt' and method 'onViewClicked'");
    target.confirmPaymentBt = Utils.castView(view, R.id.confirm_payment_bt, "field 'confirmPaymentBt'", Button.class);
    view2131755269 = view;
    // Debounced, so a quick double tap starts only one pay() call through onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.balanceInfoTv = Utils.findRequiredViewAsType(source, R.id.balance_info_tv, "field 'balanceInfoTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.hintTv = null;
    target.amountTv = null;
    target.balanceCb = null;
    target.rateTv = null;
    target.unitTv = null;
    target.weixinCb = null;
    target.confirmPaymentBt = null;
    target.balanceInfoTv = null;

    // The listener is removed before the reference is cleared; the call needs the field still set.
    view2131755269.setOnClickListener(null);
    view2131755269 = null;

    this.target = null;
  }
}
