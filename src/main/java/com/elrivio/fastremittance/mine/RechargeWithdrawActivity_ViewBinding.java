/*
 * Binds RechargeWithdrawActivity to its recharge and withdraw layout. The constructor looks up
 * twenty-four views in the source view and stores each one on a field of the activity. Six of them
 * (the recharge and withdraw rows, the confirm button, the card row and the two currency-unit
 * rows) also get a debounced click listener that calls the activity's single onViewClicked with
 * the tapped view. unbind works once: it nulls all twenty-four fields, removes the six listeners
 * through the references kept here, then drops the target.
 */
package com.elrivio.fastremittance.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;

public class RechargeWithdrawActivity_ViewBinding<T extends RechargeWithdrawActivity> implements Unbinder {
  protected T target;

  /**
   * One saved reference per clickable view; unbind reaches the views through these once the
   * target's fields are null.
   */
  private View rechargeRlView;

  private View withdrawRlView;

  private View confirmWithdrawBtView;

  private View cardRlView;

  private View chinaUnitRlView;

  private View americanUnitRlView;

  @UiThread
  public RechargeWithdrawActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rechargeTitleTv = Utils.findRequiredViewAsType(source, R.id.recharge_title_tv, "field 'rechargeTitleTv'", TextView.class);
    // A clickable view is fetched once with findRequiredView, then cast for the field and reused
    // for the listener, so the field and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.recharge_rl, "field 'rechargeRl' and method 'onViewClicked'");
    target.rechargeRl = Utils.castView(view, R.id.recharge_rl, "field 'rechargeRl'", RelativeLayout.class);
    rechargeRlView = view;
    // Captures the constructor's final target parameter rather than reading this.target, so taps
    // reach that activity until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.withdrawTitleTv = Utils.findRequiredViewAsType(source, R.id.withdraw_title_tv, "field 'withdrawTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.withdraw_rl, "field 'withdrawRl' and method 'onViewClicked'");
    target.withdrawRl = Utils.castView(view, R.id.withdraw_rl, "field 'withdrawRl'", RelativeLayout.class);
    withdrawRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id and the field name differ here (withdraw_amount_hint into withdrawAmountHintTv); the
    // quoted string only names the field in the error message.
    target.withdrawAmountHintTv = Utils.findRequiredViewAsType(source, R.id.withdraw_amount_hint, "field 'withdrawAmountHintTv'", TextView.class);
    target.exchangeRateTv = Utils.findRequiredViewAsType(source, R.id.exchange_rate_tv, "field 'exchangeRateTv'", TextView.class);
    target.withdrawAmountEt = Utils.findRequiredViewAsType(source, R.id.withdraw_amount_et, "field 'withdrawAmountEt'", EditText.class);
    // These lookups only fill fields; the views get no listener, so any behaviour for them must be
    // set up by the activity itself.
    target.moneyUnitLl = Utils.findRequiredViewAsType(source, R.id.money_unit_ll, "field 'moneyUnitLl'", LinearLayout.class);
    target.chinaOnlyRl = Utils.findRequiredViewAsType(source, R.id.china_only_rl, "field 'chinaOnlyRl'", RelativeLayout.class);
    target.dollerFl = Utils.findRequiredViewAsType(source, R.id.doller_fl, "field 'dollerFl'", FrameLayout.class);
    target.balanceRl = Utils.findRequiredViewAsType(source, R.id.balance_rl, "field 'balanceRl'", RelativeLayout.class);
    target.actualAccountRl = Utils.findRequiredViewAsType(source, R.id.actual_account_rl, "field 'actualAccountRl'", RelativeLayout.class);
    target.actualAccountTv = Utils.findRequiredViewAsType(source, R.id.actual_account_tv, "field 'actualAccountTv'", TextView.class);
    target.payModeRl = Utils.findRequiredViewAsType(source, R.id.pay_mode_rl, "field 'payModeRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.confirm_withdraw_bt, "field 'confirmWithdrawBt' and method 'onViewClicked'");
    target.confirmWithdrawBt = Utils.castView(view, R.id.confirm_withdraw_bt, "field 'confirmWithdrawBt'", Button.class);
    confirmWithdrawBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two unit checkboxes get no listeners; the clickable parts are their rows, china_unit_rl
    // and american_unit_rl, bound below.
    target.americanUnitCb = Utils.findRequiredViewAsType(source, R.id.american_unit_cb, "field 'americanUnitCb'", CheckBox.class);
    target.chinaUnitCb = Utils.findRequiredViewAsType(source, R.id.china_unit_cb, "field 'chinaUnitCb'", CheckBox.class);
    target.americanUnitTv = Utils.findRequiredViewAsType(source, R.id.american_unit_tv, "field 'americanUnitTv'", TextView.class);
    target.chinaUnitTv = Utils.findRequiredViewAsType(source, R.id.china_unit_tv, "field 'chinaUnitTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.card_rl, "field 'cardRl' and method 'onViewClicked'");
    target.cardRl = Utils.castView(view, R.id.card_rl, "field 'cardRl'", RelativeLayout.class);
    cardRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.china_unit_rl, "field 'chinaUnitRl' and method 'onViewClicked'");
    target.chinaUnitRl = Utils.castView(view, R.id.china_unit_rl, "field 'chinaUnitRl'", RelativeLayout.class);
    chinaUnitRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.american_unit_rl, "field 'americanUnitRl' and method 'onViewClicked'");
    target.americanUnitRl = Utils.castView(view, R.id.american_unit_rl, "field 'americanUnitRl'", RelativeLayout.class);
    americanUnitRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balanceTv'", TextView.class);
    target.poundageTv = Utils.findRequiredViewAsType(source, R.id.poundage_tv, "field 'poundageTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The last step sets target to null, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears all twenty-four fields set in the constructor, in the same order; a field added to
    // the constructor needs a matching line here.
    target.rechargeTitleTv = null;
    target.rechargeRl = null;
    target.withdrawTitleTv = null;
    target.withdrawRl = null;
    target.withdrawAmountHintTv = null;
    target.exchangeRateTv = null;
    target.withdrawAmountEt = null;
    target.moneyUnitLl = null;
    target.chinaOnlyRl = null;
    target.dollerFl = null;
    target.balanceRl = null;
    target.actualAccountRl = null;
    target.actualAccountTv = null;
    target.payModeRl = null;
    target.confirmWithdrawBt = null;
    target.americanUnitCb = null;
    target.chinaUnitCb = null;
    target.americanUnitTv = null;
    target.chinaUnitTv = null;
    target.cardRl = null;
    target.chinaUnitRl = null;
    target.americanUnitRl = null;
    target.balanceTv = null;
    target.poundageTv = null;

    // Each of the six listeners holds the activity through its captured target, so it is removed
    // before the saved view reference is dropped.
    rechargeRlView.setOnClickListener(null);
    rechargeRlView = null;
    withdrawRlView.setOnClickListener(null);
    withdrawRlView = null;
    confirmWithdrawBtView.setOnClickListener(null);
    confirmWithdrawBtView = null;
    cardRlView.setOnClickListener(null);
    cardRlView = null;
    chinaUnitRlView.setOnClickListener(null);
    chinaUnitRlView = null;
    americanUnitRlView.setOnClickListener(null);
    americanUnitRlView = null;

    // Done last, after the saved views are released; it also marks the binding as spent for the
    // check at the top.
    this.target = null;
  }
}
