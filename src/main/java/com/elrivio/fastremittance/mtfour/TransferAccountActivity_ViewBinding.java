/*
 * Attaches the trading-account list view in the given layout to the transfer screen's field, and
 * unbind clears it. unbind must be called only once per binding.
 */
package com.elrivio.fastremittance.mtfour;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;

public class TransferAccountActivity_ViewBinding<T extends TransferAccountActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TransferAccountActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if trade_account_lv is missing from the layout or is not a ListView.
    target.tradeAccountLv = Utils.findRequiredViewAsType(source, R.id.trade_account_lv, "field 'tradeAccountLv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tradeAccountLv = null;

    this.target = null;
  }
}
