/*
 * Connects CurrencyExchangeActivity's annotated fields to views found under a source view, and
 * routes clicks on the two container rows to its onViewClicked. The constructor performs all
 * lookups and keeps the two clickable views in fields. unbind later reverses every step and may
 * run only once per binding.
 */
package com.elrivio.fastremittance.exchange;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;

public class CurrencyExchangeActivity_ViewBinding<T extends CurrencyExchangeActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  protected T target;

  /**
   * Kept so that unbind can remove the click listener set on this view.
   */
  private View view2131755280;

  private View view2131755281;

  @UiThread
  public CurrencyExchangeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the quoted field if the id is absent
    // or the view has another type.
    target.dollarConvertCnyTv = Utils.findRequiredViewAsType(source, R.id.dollar_convert_cny_tv, "field 'dollarConvertCnyTv'", TextView.class);
    target.cnyConvertDollarTv = Utils.findRequiredViewAsType(source, R.id.cny_convert_dollar_tv, "field 'cnyConvertDollarTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.currency_exchange_rl, "field 'currencyExchangeRl' and method 'onViewClicked'");
    target.currencyExchangeRl = Utils.castView(view, R.id.currency_exchange_rl, "field 'currencyExchangeRl'", LinearLayout.class);
    view2131755280 = view;
    // DebouncingOnClickListener drops repeat clicks in quick succession, so a double tap opens one
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.balance_withdraw_rl, "field 'balanceWithdrawRl' and method 'onViewClicked'");
    target.balanceWithdrawRl = Utils.castView(view, R.id.balance_withdraw_rl, "field 'balanceWithdrawRl'", LinearLayout.class);
    view2131755281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dollarBalanceTv = Utils.findRequiredViewAsType(source, R.id.dollar_balance_tv, "field 'dollarBalanceTv'", TextView.class);
    target.cnyBalanceTv = Utils.findRequiredViewAsType(source, R.id.cny_balance_tv, "field 'cnyBalanceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dollarConvertCnyTv = null;
    target.cnyConvertDollarTv = null;
    target.currencyExchangeRl = null;
    target.balanceWithdrawRl = null;
    target.dollarBalanceTv = null;
    target.cnyBalanceTv = null;

    // Listeners are removed before the references are cleared, since these fields are the only
    // handle this class keeps on those views.
    view2131755280.setOnClickListener(null);
    view2131755280 = null;
    view2131755281.setOnClickListener(null);
    view2131755281 = null;

    // Clearing target makes any second unbind throw at the check above.
    this.target = null;
  }
}
