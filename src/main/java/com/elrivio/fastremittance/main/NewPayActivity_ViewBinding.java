/*
 * Connects NewPayActivity's fields to views in its layout and routes clicks on four of them to one
 * handler. The constructor looks each id up in source, casts it to the field's type and stores it
 * in the target. For unit_iv, pay_mode_rl, pay_bt and ex_second_hint_tv it also keeps the view and
 * attaches a debouncing click listener. unbind clears the same fields, removes those four
 * listeners and then drops the target, and may run only once.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class NewPayActivity_ViewBinding<T extends NewPayActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; set to null at the end of unbind, which marks the binding as
   * cleared.
   */
  protected T target;

  /**
   * These four keep the clickable views so their listeners can be removed in unbind without going
   * through the activity's fields, which are nulled first.
   */
  private View unitIvView;

  private View payModeRlView;

  private View payBtView;

  private View exSecondHintTvView;

  @UiThread
  public NewPayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the quoted field when the id is missing from the
    // layout or the view has another type, so a layout change shows up at bind time rather than as
    // a null field later.
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
    target.backTitlebarIv = Utils.findRequiredViewAsType(source, R.id.back_titlebar_iv, "field 'backTitlebarIv'", ImageView.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.headRl = Utils.findRequiredViewAsType(source, R.id.head_rl, "field 'headRl'", RelativeLayout.class);
    target.intputMoneyIv = Utils.findRequiredViewAsType(source, R.id.intput_money_iv, "field 'intputMoneyIv'", ImageView.class);
    // findRequiredView followed by castView is used where the view also needs a click listener, so
    // the uncast View can be stored and wired.
    view = Utils.findRequiredView(source, R.id.unit_iv, "field 'unitIv' and method 'onViewClicked'");
    target.unitIv = Utils.castView(view, R.id.unit_iv, "field 'unitIv'", ImageView.class);
    unitIvView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before they reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onViewClicked and pass the clicked view, so the
        // activity tells them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.moneyInputEt = Utils.findRequiredViewAsType(source, R.id.money_input_et, "field 'moneyInputEt'", EditText.class);
    target.inputRl = Utils.findRequiredViewAsType(source, R.id.input_rl, "field 'inputRl'", RelativeLayout.class);
    target.leaveMessageIv = Utils.findRequiredViewAsType(source, R.id.leave_message_iv, "field 'leaveMessageIv'", ImageView.class);
    target.leaveMessageEt = Utils.findRequiredViewAsType(source, R.id.leave_message_et, "field 'leaveMessageEt'", EditText.class);
    target.leaveMessageRl = Utils.findRequiredViewAsType(source, R.id.leave_message_rl, "field 'leaveMessageRl'", RelativeLayout.class);
    target.payModeHint = Utils.findRequiredViewAsType(source, R.id.pay_mode_hint, "field 'payModeHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_mode_rl, "field 'payModeRl' and method 'onViewClicked'");
    target.payModeRl = Utils.castView(view, R.id.pay_mode_rl, "field 'payModeRl'", RelativeLayout.class);
    payModeRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noteRl = Utils.findRequiredViewAsType(source, R.id.note_rl, "field 'noteRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.pay_bt, "field 'payBt' and method 'onViewClicked'");
    // pay_bt is bound as a Button; changing it to another view type in the layout makes castView
    // fail here.
    target.payBt = Utils.castView(view, R.id.pay_bt, "field 'payBt'", Button.class);
    payBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.balanceCnyHintTv = Utils.findRequiredViewAsType(source, R.id.balance_cny_hint_tv, "field 'balanceCnyHintTv'", TextView.class);
    target.balanceCnyTv = Utils.findRequiredViewAsType(source, R.id.balance_cny_tv, "field 'balanceCnyTv'", TextView.class);
    target.balanceUsdHintTv = Utils.findRequiredViewAsType(source, R.id.balance_usd_hint_tv, "field 'balanceUsdHintTv'", TextView.class);
    target.balanceUsdTv = Utils.findRequiredViewAsType(source, R.id.balance_usd_tv, "field 'balanceUsdTv'", TextView.class);
    target.rateTv = Utils.findRequiredViewAsType(source, R.id.rate_tv, "field 'rateTv'", TextView.class);
    target.balanceModeRl = Utils.findRequiredViewAsType(source, R.id.balance_mode_rl, "field 'balanceModeRl'", RelativeLayout.class);
    target.weixinModeTv = Utils.findRequiredViewAsType(source, R.id.weixin_mode_tv, "field 'weixinModeTv'", TextView.class);
    target.realUnitTv = Utils.findRequiredViewAsType(source, R.id.real_unit_tv, "field 'realUnitTv'", TextView.class);
    target.exFirstHintTv = Utils.findRequiredViewAsType(source, R.id.ex_first_hint_tv, "field 'exFirstHintTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ex_second_hint_tv, "field 'exSecondHintTv' and method 'onViewClicked'");
    // This TextView takes a click listener too, while its field keeps the TextView type.
    target.exSecondHintTv = Utils.castView(view, R.id.ex_second_hint_tv, "field 'exSecondHintTv'", TextView.class);
    exSecondHintTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.exHintRl = Utils.findRequiredViewAsType(source, R.id.ex_hint_rl, "field 'exHintRl'", RelativeLayout.class);
    target.exTermEt = Utils.findRequiredViewAsType(source, R.id.ex_term_et, "field 'exTermEt'", EditText.class);
    target.exTermMonthHint = Utils.findRequiredViewAsType(source, R.id.ex_term_month_hint, "field 'exTermMonthHint'", TextView.class);
    target.defaultHintTv = Utils.findRequiredViewAsType(source, R.id.default_hint_tv, "field 'defaultHintTv'", TextView.class);
    target.exMoneyHintTv = Utils.findRequiredViewAsType(source, R.id.ex_money_hint_tv, "field 'exMoneyHintTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target becomes null only as the last step below, so a repeat call throws here instead of
    // working on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled before the listeners are removed; listener removal uses the saved views,
    // so it does not depend on these fields.
    target.hintTv = null;
    target.backTitlebarIv = null;
    target.profileImage = null;
    target.nameTv = null;
    target.headRl = null;
    target.intputMoneyIv = null;
    target.unitIv = null;
    target.moneyInputEt = null;
    target.inputRl = null;
    target.leaveMessageIv = null;
    target.leaveMessageEt = null;
    target.leaveMessageRl = null;
    target.payModeHint = null;
    target.payModeRl = null;
    target.noteRl = null;
    target.payBt = null;
    target.balanceCnyHintTv = null;
    target.balanceCnyTv = null;
    target.balanceUsdHintTv = null;
    target.balanceUsdTv = null;
    target.rateTv = null;
    target.balanceModeRl = null;
    target.weixinModeTv = null;
    target.realUnitTv = null;
    target.exFirstHintTv = null;
    target.exSecondHintTv = null;
    target.exHintRl = null;
    target.exTermEt = null;
    target.exTermMonthHint = null;
    target.defaultHintTv = null;
    target.exMoneyHintTv = null;

    // Removing each listener drops its reference to target, so the views can no longer call into
    // the activity.
    unitIvView.setOnClickListener(null);
    unitIvView = null;

    payModeRlView.setOnClickListener(null);
    payModeRlView = null;

    payBtView.setOnClickListener(null);
    payBtView = null;

    exSecondHintTvView.setOnClickListener(null);
    exSecondHintTvView = null;

    this.target = null;
  }
}
