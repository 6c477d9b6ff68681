/*
 * Binds GainRecordActivity's nine view fields for ButterKnife. The constructor looks up each id in
 * source and assigns the view, cast to its type, to target, and unbind sets every one of them back
 * to null. No click handlers are attached, so unbind only has fields and target to clear.
 */
package com.elrivio.fastremittance.mtfour;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class GainRecordActivity_ViewBinding<T extends GainRecordActivity> implements Unbinder {
  /**
   * Holds the activity so that unbind can null its fields; it is cleared at the end of unbind.
   */
  protected T target;

  @UiThread
  public GainRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the layout lacks the id or the view has
    // another type, so layout changes must keep these ids and types.
    target.dataLv = Utils.findRequiredViewAsType(source, R.id.data_lv, "field 'dataLv'", ListView.class);
    target.refreshFl = Utils.findRequiredViewAsType(source, R.id.refresh_fl, "field 'refreshFl'", PtrClassicFrameLayout.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
    target.totalIncomeTv = Utils.findRequiredViewAsType(source, R.id.total_income_tv, "field 'totalIncomeTv'", TextView.class);
    target.totalIncomeRl = Utils.findRequiredViewAsType(source, R.id.total_income_rl, "field 'totalIncomeRl'", RelativeLayout.class);
    target.tradeCountTv = Utils.findRequiredViewAsType(source, R.id.trade_count_tv, "field 'tradeCountTv'", TextView.class);
    target.tradeCountRl = Utils.findRequiredViewAsType(source, R.id.trade_count_rl, "field 'tradeCountRl'", RelativeLayout.class);
    target.incomeRateTv = Utils.findRequiredViewAsType(source, R.id.income_rate_tv, "field 'incomeRateTv'", TextView.class);
    target.incomeRateLl = Utils.findRequiredViewAsType(source, R.id.income_rate_ll, "field 'incomeRateLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, since the first one leaves this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dataLv = null;
    target.refreshFl = null;
    target.amountTv = null;
    target.totalIncomeTv = null;
    target.totalIncomeRl = null;
    target.tradeCountTv = null;
    target.tradeCountRl = null;
    target.incomeRateTv = null;
    target.incomeRateLl = null;

    this.target = null;
  }
}
