/*
 * Connects the detail activity's view fields to its layout and later releases them. The
 * constructor looks up every id in source as a required view with a type check and stores it in
 * the matching target field. The record row view also gets a click listener that calls
 * target.onViewClicked, and that view is kept in a field so its listener can be detached later.
 * unbind nulls every field and the listener, then clears target. A second call to unbind throws,
 * because target is also the marker that the bindings are still live.
 */
package com.elrivio.fastremittance.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PaymentOrderDetailActivity_ViewBinding<T extends PaymentOrderDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the record row view only so that unbind can remove the click listener set on it.
   */
  private View view2131755381;

  @UiThread
  public PaymentOrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.paymentAccountTv = Utils.findRequiredViewAsType(source, R.id.payment_account_tv, "field 'paymentAccountTv'", TextView.class);
    target.infoLv = Utils.findRequiredViewAsType(source, R.id.info_lv, "field 'infoLv'", ListView.class);
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
    target.paymentModeTv = Utils.findRequiredViewAsType(source, R.id.payment_mode_tv, "field 'paymentModeTv'", TextView.class);
    target.recordHintTv = Utils.findRequiredViewAsType(source, R.id.record_hint_tv, "field 'recordHintTv'", TextView.class);
    // This row is looked up once as a plain View because the same instance serves both the field
    // and the listener; castView then checks that it is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.record_rl, "field 'recordRl' and method 'onViewClicked'");
    target.recordRl = Utils.castView(view, R.id.record_rl, "field 'recordRl'", RelativeLayout.class);
    view2131755381 = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a double tap opens the history
    // screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.backTitlebarIv = Utils.findRequiredViewAsType(source, R.id.back_titlebar_iv, "field 'backTitlebarIv'", ImageView.class);
    target.titleHint = Utils.findRequiredViewAsType(source, R.id.title_hint, "field 'titleHint'", TextView.class);
    target.cancelPayBt = Utils.findRequiredViewAsType(source, R.id.cancel_pay_bt, "field 'cancelPayBt'", TextView.class);
    target.logoCv = Utils.findRequiredViewAsType(source, R.id.logo_cv, "field 'logoCv'", CircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.unitTv = Utils.findRequiredViewAsType(source, R.id.unit_tv, "field 'unitTv'", TextView.class);
    target.blessTv = Utils.findRequiredViewAsType(source, R.id.bless_tv, "field 'blessTv'", TextView.class);
    target.headRl = Utils.findRequiredViewAsType(source, R.id.head_rl, "field 'headRl'", RelativeLayout.class);
    target.paymentAmountRl = Utils.findRequiredViewAsType(source, R.id.payment_amount_rl, "field 'paymentAmountRl'", RelativeLayout.class);
    // bottomDivider is declared as a plain View, so no cast or type check is needed.
    target.bottomDivider = Utils.findRequiredView(source, R.id.bottom_divider, "field 'bottomDivider'");
    target.topRl = Utils.findRequiredViewAsType(source, R.id.top_rl, "field 'topRl'", RelativeLayout.class);
    target.recordIv = Utils.findRequiredViewAsType(source, R.id.record_iv, "field 'recordIv'", ImageView.class);
    target.confirmPayBt = Utils.findRequiredViewAsType(source, R.id.confirm_pay_bt, "field 'confirmPayBt'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so a second unbind fails fast instead
    // of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.paymentAccountTv = null;
    target.infoLv = null;
    target.hintTv = null;
    target.paymentModeTv = null;
    target.recordHintTv = null;
    target.recordRl = null;
    target.backTitlebarIv = null;
    target.titleHint = null;
    target.cancelPayBt = null;
    target.logoCv = null;
    target.nameTv = null;
    target.moneyTv = null;
    target.unitTv = null;
    target.blessTv = null;
    target.headRl = null;
    target.paymentAmountRl = null;
    target.bottomDivider = null;
    target.topRl = null;
    target.recordIv = null;
    target.confirmPayBt = null;

    // The listener is detached before the reference is dropped, so the row no longer calls back
    // into the released activity.
    view2131755381.setOnClickListener(null);
    view2131755381 = null;

    // Cleared last, which makes any later unbind call throw.
    this.target = null;
  }
}
