/*
 * Binds the eight views of MTRechargeWithdrawActivity's layout to its fields and sends clicks on
 * the two tab titles, the confirm button and the card row to onViewClicked. Each clickable view is
 * looked up once, cast for its field and kept in a private field so that unbind can detach its
 * listener. The other views are fetched directly by type. unbind nulls every field, then detaches
 * and drops the listeners, and finally clears target, so a second call throws.
 */
package com.elrivio.fastremittance.mtfour;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;

public class MTRechargeWithdrawActivity_ViewBinding<T extends MTRechargeWithdrawActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these holds a view carrying one of this binding's click listeners, kept only so that
   * unbind can remove it.
   */
  private View view2131755457;

  private View view2131755458;

  private View view2131755194;

  private View view2131755459;

  /**
   * Each lookup throws if the id is absent from source or the view has a different class, and
   * names the field in the message. Must be called on the UI thread with the inflated content
   * view.
   */
  @UiThread
  public MTRechargeWithdrawActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The recharge title is both a bound field and a click source, so it is fetched as a plain
    // View first and then cast.
    view = Utils.findRequiredView(source, R.id.recharge_title_tv, "field 'rechargeTitleTv' and method 'onViewClicked'");
    target.rechargeTitleTv = Utils.castView(view, R.id.recharge_title_tv, "field 'rechargeTitleTv'", TextView.class);
    view2131755457 = view;
    // The debouncing listener ignores further taps until the main thread has handled the first, so
    // a fast double tap reaches onViewClicked only once. The listener captures target, which is
    // why target is declared final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_title_tv, "field 'withdrawTitleTv' and method 'onViewClicked'");
    target.withdrawTitleTv = Utils.castView(view, R.id.withdraw_title_tv, "field 'withdrawTitleTv'", TextView.class);
    view2131755458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payPriceEt = Utils.findRequiredViewAsType(source, R.id.pay_price_et, "field 'payPriceEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm_bt, "field 'confirmBt' and method 'onViewClicked'");
    target.confirmBt = Utils.castView(view, R.id.confirm_bt, "field 'confirmBt'", Button.class);
    view2131755194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payModeHint = Utils.findRequiredViewAsType(source, R.id.pay_mode_hint, "field 'payModeHint'", TextView.class);
    target.payModeDes = Utils.findRequiredViewAsType(source, R.id.pay_mode_des, "field 'payModeDes'", TextView.class);
    target.payModeTv = Utils.findRequiredViewAsType(source, R.id.pay_mode_tv, "field 'payModeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.binding_card_rl, "field 'bindingCardRl' and method 'onViewClicked'");
    target.bindingCardRl = Utils.castView(view, R.id.binding_card_rl, "field 'bindingCardRl'", RelativeLayout.class);
    view2131755459 = view;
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
    // A second unbind fails loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rechargeTitleTv = null;
    target.withdrawTitleTv = null;
    target.payPriceEt = null;
    target.confirmBt = null;
    target.payModeHint = null;
    target.payModeDes = null;
    target.payModeTv = null;
    target.bindingCardRl = null;

    // The stored views are still set here because only the target fields were cleared above.
    // Detaching the listeners stops these views from keeping the activity reachable through them.
    view2131755457.setOnClickListener(null);
    view2131755457 = null;
    view2131755458.setOnClickListener(null);
    view2131755458 = null;
    view2131755194.setOnClickListener(null);
    view2131755194 = null;
    view2131755459.setOnClickListener(null);
    view2131755459 = null;

    // Cleared last so that the guard above catches any later call.
    this.target = null;
  }
}
