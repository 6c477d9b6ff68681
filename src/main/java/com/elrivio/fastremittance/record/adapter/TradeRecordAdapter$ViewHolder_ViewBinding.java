/*
 * Fills seven view fields of a TradeRecordAdapter row holder by id from the row's view, and unbind
 * nulls them again and drops the holder.
 */
package com.elrivio.fastremittance.record.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;

public class TradeRecordAdapter$ViewHolder_ViewBinding<T extends TradeRecordAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if the row layout lacks the id or the view has another class; no listeners
   * are attached, so only fields need undoing.
   */
  @UiThread
  public TradeRecordAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.paymentTv = Utils.findRequiredViewAsType(source, R.id.payment_tv, "field 'paymentTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ImageView.class);
    target.monthRl = Utils.findRequiredViewAsType(source, R.id.month_rl, "field 'monthRl'", RelativeLayout.class);
    target.monthDayTv = Utils.findRequiredViewAsType(source, R.id.month_day_tv, "field 'monthDayTv'", TextView.class);
  }

  /**
   * May be called once: the null check rejects a second call with IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.paymentTv = null;
    target.timeTv = null;
    target.moneyTv = null;
    target.statusTv = null;
    target.headIv = null;
    target.monthRl = null;
    target.monthDayTv = null;

    // Clearing target is what the null check above relies on.
    this.target = null;
  }
}
