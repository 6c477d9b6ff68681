/*
 * Connects the activity's annotated view fields to views found in the layout. It wires the confirm
 * button's clicks to onViewClicked through a listener that drops rapid repeat taps. unbind
 * reverses all of this and clears the target, so the binding can be used only once.
 */
package com.elrivio.fastremittance.main;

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

public class TransferInDetailActivity_ViewBinding<T extends TransferInDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the confirm button so that unbind can remove the click listener it installed.
   */
  private View view2131755269;

  @UiThread
  public TransferInDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the view is missing or has another type.
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
    target.balanceCb = Utils.findRequiredViewAsType(source, R.id.balance_cb, "field 'balanceCb'", CheckBox.class);
    target.rateTv = Utils.findRequiredViewAsType(source, R.id.rate_tv, "field 'rateTv'", TextView.class);
    target.unitTv = Utils.findRequiredViewAsType(source, R.id.unit_tv, "field 'unitTv'", TextView.class);
    target.weixinCb = Utils.findRequiredViewAsType(source, R.id.weixin_cb, "field 'weixinCb'", CheckBox.class);
    // The button is looked up and cast in two steps because the same view is also kept for the
    // listener.
    view = Utils.findRequiredView(source, R.id.confirm_payment_bt, "field 'confirmPaymentBt' and method 'onViewClicked'");
    target.confirmPaymentBt = Utils.castView(view, R.id.confirm_payment_bt, "field 'confirmPaymentBt'", Button.class);
    view2131755269 = view;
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
    // A second call throws because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.hintTv = null;
    target.amountTv = null;
    target.balanceCb = null;
    target.rateTv = null;
    target.unitTv = null;
    target.weixinCb = null;
    target.confirmPaymentBt = null;
    target.balanceInfoTv = null;

    // Detaching the listener drops the button's reference to the activity through the anonymous
    // callback.
    view2131755269.setOnClickListener(null);
    view2131755269 = null;

    this.target = null;
  }
}
