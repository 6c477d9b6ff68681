/*
 * Binds the twelve views of a message row to the fields of a MessageAdapter.ViewHolder, and clears
 * them again later. The constructor looks up each id under source and casts it to the widget type
 * the field expects. unbind nulls those same fields and drops the target, so each binding can be
 * released only once.
 */
package com.elrivio.fastremittance.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;

public class MessageAdapter$ViewHolder_ViewBinding<T extends MessageAdapter.ViewHolder> implements Unbinder {
  /**
   * Held from construction until unbind. A null value means the bindings were already cleared.
   */
  protected T target;

  @UiThread
  public MessageAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is absent or the view has the wrong
    // type, and the quoted field description appears in that error. A layout without any one of
    // these ids therefore cannot be bound.
    target.titleTimeTv = Utils.findRequiredViewAsType(source, R.id.title_time_tv, "field 'titleTimeTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.payModeTv = Utils.findRequiredViewAsType(source, R.id.pay_mode_tv, "field 'payModeTv'", TextView.class);
    target.tradePersonTv = Utils.findRequiredViewAsType(source, R.id.trade_person_tv, "field 'tradePersonTv'", TextView.class);
    target.payDesTv = Utils.findRequiredViewAsType(source, R.id.pay_des_tv, "field 'payDesTv'", TextView.class);
    target.detailTv = Utils.findRequiredViewAsType(source, R.id.detail_tv, "field 'detailTv'", TextView.class);
    target.readStatusIv = Utils.findRequiredViewAsType(source, R.id.read_status_iv, "field 'readStatusIv'", ImageView.class);
    target.payDesHint = Utils.findRequiredViewAsType(source, R.id.pay_des_hint, "field 'payDesHint'", TextView.class);
    target.tradePersonRl = Utils.findRequiredViewAsType(source, R.id.trade_person_rl, "field 'tradePersonRl'", RelativeLayout.class);
    target.payModeRl = Utils.findRequiredViewAsType(source, R.id.pay_mode_rl, "field 'payModeRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTimeTv = null;
    target.typeTv = null;
    target.timeTv = null;
    target.priceTv = null;
    target.payModeTv = null;
    target.tradePersonTv = null;
    target.payDesTv = null;
    target.detailTv = null;
    target.readStatusIv = null;
    target.payDesHint = null;
    target.tradePersonRl = null;
    target.payModeRl = null;

    // Cleared last, after every field is nulled, so the guard above fires on any later call.
    this.target = null;
  }
}
