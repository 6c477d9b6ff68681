/*
 * Connects an activity's views and click handling to its layout, using Butter Knife. The
 * constructor looks up every required view under `source` by id and stores it in a field of the
 * target. For five clickable views it also keeps the view in a private field and installs a
 * listener that forwards the click to the target's `onViewClicked`. `unbind` undoes all of this:
 * it clears the target's view fields, removes the five listeners and drops the target, so the
 * binding can be released only once.
 */
package com.elrivio.fastremittance.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;

public class NewTransferInDetailActivity_ViewBinding<T extends NewTransferInDetailActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by `unbind`; `unbind` treats null here as proof that the
   * bindings were already released.
   */
  protected T target;

  /**
   * Each of these five fields keeps one clickable view so that `unbind` can remove its listener
   * after the target's own field has been cleared.
   */
  private View view2131755604;

  private View view2131755597;

  private View view2131755551;

  private View view2131755611;

  private View view2131755583;

  /**
   * Must run on the UI thread. It fails with an exception as soon as any listed id is missing
   * under `source` or refers to a view of the wrong type, so the layout must contain every one of
   * these ids.
   */
  @UiThread
  public NewTransferInDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast into the target field, saved for
    // `unbind`, and given its listener.
    View view;
    // `findRequiredViewAsType` both finds and casts; the quoted description only appears in the
    // exception message when the lookup fails.
    target.backTitlebarIv = Utils.findRequiredViewAsType(source, R.id.back_titlebar_iv, "field 'backTitlebarIv'", ImageView.class);
    target.closeTitlebarIv = Utils.findRequiredViewAsType(source, R.id.close_titlebar_iv, "field 'closeTitlebarIv'", ImageView.class);
    target.titleTitlebarTv = Utils.findRequiredViewAsType(source, R.id.title_titlebar_tv, "field 'titleTitlebarTv'", TextView.class);
    target.titleDivider = Utils.findRequiredView(source, R.id.title_divider, "field 'titleDivider'");
    target.titleBarRL = Utils.findRequiredViewAsType(source, R.id.titleBarRL, "field 'titleBarRL'", RelativeLayout.class);
    target.bankIv = Utils.findRequiredViewAsType(source, R.id.bank_iv, "field 'bankIv'", ImageView.class);
    target.totalHint = Utils.findRequiredViewAsType(source, R.id.total_hint, "field 'totalHint'", TextView.class);
    // The lookup and the cast are separate steps here because the untyped view is needed
    // afterwards to attach the listener and to save it.
    view = Utils.findRequiredView(source, R.id.recharge_bt, "field 'rechargeBt' and method 'onViewClicked'");
    target.rechargeBt = Utils.castView(view, R.id.recharge_bt, "field 'rechargeBt'", Button.class);
    view2131755583 = view;
    // The debouncing listener collapses rapid repeated taps into one `doClick`. The anonymous
    // class captures `target`, which is why `unbind` must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views end up in this one target method. The clicked view is passed
        // along, so the handler can tell which one was tapped.
        target.onViewClicked(p0);
      }
    });
    target.totalRl = Utils.findRequiredViewAsType(source, R.id.total_rl, "field 'totalRl'", RelativeLayout.class);
    target.moneyHint = Utils.findRequiredViewAsType(source, R.id.money_hint, "field 'moneyHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.all_transfer_tv, "field 'allTransferTv' and method 'onViewClicked'");
    target.allTransferTv = Utils.castView(view, R.id.all_transfer_tv, "field 'allTransferTv'", TextView.class);
    view2131755597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.transferInMoneyEt = Utils.findRequiredViewAsType(source, R.id.transfer_in_money_et, "field 'transferInMoneyEt'", EditText.class);
    target.moneyDivider = Utils.findRequiredView(source, R.id.money_divider, "field 'moneyDivider'");
    target.transferTimeHint = Utils.findRequiredViewAsType(source, R.id.transfer_time_hint, "field 'transferTimeHint'", TextView.class);
    target.timeMonthTv = Utils.findRequiredViewAsType(source, R.id.time_month_tv, "field 'timeMonthTv'", TextView.class);
    target.transferInTimeEt = Utils.findRequiredViewAsType(source, R.id.transfer_in_time_et, "field 'transferInTimeEt'", EditText.class);
    target.timeDivider = Utils.findRequiredView(source, R.id.time_divider, "field 'timeDivider'");
    target.couponHint = Utils.findRequiredViewAsType(source, R.id.coupon_hint, "field 'couponHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.coupon_rl, "field 'couponRl' and method 'onViewClicked'");
    target.couponRl = Utils.castView(view, R.id.coupon_rl, "field 'couponRl'", RelativeLayout.class);
    view2131755604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.couponDivider = Utils.findRequiredView(source, R.id.coupon_divider, "field 'couponDivider'");
    target.realPayMoney = Utils.findRequiredViewAsType(source, R.id.real_pay_money, "field 'realPayMoney'", TextView.class);
    target.realPayMoneyHint = Utils.findRequiredViewAsType(source, R.id.real_pay_money_hint, "field 'realPayMoneyHint'", TextView.class);
    target.transferMoneyRl = Utils.findRequiredViewAsType(source, R.id.transfer_money_rl, "field 'transferMoneyRl'", RelativeLayout.class);
    target.payModeHint = Utils.findRequiredViewAsType(source, R.id.pay_mode_hint, "field 'payModeHint'", TextView.class);
    target.balanceCnyHintTv = Utils.findRequiredViewAsType(source, R.id.balance_cny_hint_tv, "field 'balanceCnyHintTv'", TextView.class);
    target.balanceCnyTv = Utils.findRequiredViewAsType(source, R.id.balance_cny_tv, "field 'balanceCnyTv'", TextView.class);
    target.balanceUsdHintTv = Utils.findRequiredViewAsType(source, R.id.balance_usd_hint_tv, "field 'balanceUsdHintTv'", TextView.class);
    target.balanceUsdTv = Utils.findRequiredViewAsType(source, R.id.balance_usd_tv, "field 'balanceUsdTv'", TextView.class);
    target.rateTv = Utils.findRequiredViewAsType(source, R.id.rate_tv, "field 'rateTv'", TextView.class);
    target.balanceModeRl = Utils.findRequiredViewAsType(source, R.id.balance_mode_rl, "field 'balanceModeRl'", RelativeLayout.class);
    target.weixinModeTv = Utils.findRequiredViewAsType(source, R.id.weixin_mode_tv, "field 'weixinModeTv'", TextView.class);
    // `payModeRl` follows the same pattern as the other clickable views, and its saved view goes
    // into `view2131755551`.
    view = Utils.findRequiredView(source, R.id.pay_mode_rl, "field 'payModeRl' and method 'onViewClicked'");
    target.payModeRl = Utils.castView(view, R.id.pay_mode_rl, "field 'payModeRl'", RelativeLayout.class);
    view2131755551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noteRl = Utils.findRequiredViewAsType(source, R.id.note_rl, "field 'noteRl'", RelativeLayout.class);
    // The id and field name spelled `confrim` must match the layout and the target's field exactly
    // as written.
    view = Utils.findRequiredView(source, R.id.confrim_bt, "field 'confrimBt' and method 'onViewClicked'");
    target.confrimBt = Utils.castView(view, R.id.confrim_bt, "field 'confrimBt'", Button.class);
    view2131755611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.couponDisplayTv = Utils.findRequiredViewAsType(source, R.id.coupon_display_tv, "field 'couponDisplayTv'", TextView.class);
  }

  /**
   * Subclasses that override this must call through to it. A second call throws because `target`
   * is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guard also prevents the listener-clearing steps below from running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each view field lets the views be released even if the target object is kept.
    target.backTitlebarIv = null;
    target.closeTitlebarIv = null;
    target.titleTitlebarTv = null;
    target.titleDivider = null;
    target.titleBarRL = null;
    target.bankIv = null;
    target.totalHint = null;
    target.rechargeBt = null;
    target.totalRl = null;
    target.moneyHint = null;
    target.allTransferTv = null;
    target.transferInMoneyEt = null;
    target.moneyDivider = null;
    target.transferTimeHint = null;
    target.timeMonthTv = null;
    target.transferInTimeEt = null;
    target.timeDivider = null;
    target.couponHint = null;
    target.couponRl = null;
    target.couponDivider = null;
    target.realPayMoney = null;
    target.realPayMoneyHint = null;
    target.transferMoneyRl = null;
    target.payModeHint = null;
    target.balanceCnyHintTv = null;
    target.balanceCnyTv = null;
    target.balanceUsdHintTv = null;
    target.balanceUsdTv = null;
    target.rateTv = null;
    target.balanceModeRl = null;
    target.weixinModeTv = null;
    target.payModeRl = null;
    target.noteRl = null;
    target.confrimBt = null;
    target.couponDisplayTv = null;

    // Removing each listener breaks the reference from the view to the anonymous listener, and
    // through it to `target`. Each saved field is then cleared.
    view2131755583.setOnClickListener(null);
    view2131755583 = null;
    view2131755597.setOnClickListener(null);
    view2131755597 = null;
    view2131755604.setOnClickListener(null);
    view2131755604 = null;
    view2131755551.setOnClickListener(null);
    view2131755551 = null;
    view2131755611.setOnClickListener(null);
    view2131755611 = null;

    // Cleared last, so that any later call fails the check at the top of this method.
    this.target = null;
  }
}
