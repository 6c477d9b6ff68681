/*
 * Binds the exchange screen's views from a source hierarchy into a NewExchangeActivity or
 * subclass, and wires its clicks. The constructor looks up each required view by id and assigns it
 * to the matching target field. Three of those views also get debouncing listeners that forward to
 * target.onViewClicked: the exchange icon, the recharge text and the login button. unbind nulls
 * every one of those fields, detaches the three listeners through the views kept here and clears
 * the target, so it can run only once per binding.
 */
package com.elrivio.fastremittance.exchange;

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

/**
 * The type parameter lets this binding serve NewExchangeActivity or any subclass, since every
 * field it writes is reached through T.
 */
public class NewExchangeActivity_ViewBinding<T extends NewExchangeActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats null as the sign that the bindings were
   * already cleared.
   */
  protected T target;

  /**
   * Keeps the exchange icon view itself, because unbind nulls the target's field first and still
   * needs this reference to remove its listener.
   */
  private View view2131755520;

  /**
   * Same role for the recharge text view.
   */
  private View view2131755518;

  /**
   * Same role for the login button.
   */
  private View view2131755375;

  @UiThread
  public NewExchangeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch variable reused for each of the three clickable views: each is found once, cast into
    // the target field, kept in this class and given a listener.
    View view;
    // Each required lookup throws if the id is absent from source or the view is not of the given
    // class; the quoted text names the field in that error.
    target.backTitlebarIv = Utils.findRequiredViewAsType(source, R.id.back_titlebar_iv, "field 'backTitlebarIv'", ImageView.class);
    target.closeTitlebarIv = Utils.findRequiredViewAsType(source, R.id.close_titlebar_iv, "field 'closeTitlebarIv'", ImageView.class);
    target.titleTitlebarTv = Utils.findRequiredViewAsType(source, R.id.title_titlebar_tv, "field 'titleTitlebarTv'", TextView.class);
    // The divider is bound as a plain View, so no type check is made.
    target.titleDivider = Utils.findRequiredView(source, R.id.title_divider, "field 'titleDivider'");
    target.titleBarRL = Utils.findRequiredViewAsType(source, R.id.titleBarRL, "field 'titleBarRL'", RelativeLayout.class);
    // Found untyped first because the same object is both cast into the field and given the click
    // listener; the message names the field and the method, so a missing view points at both.
    view = Utils.findRequiredView(source, R.id.exchange_iv, "field 'exchangeIv' and method 'onViewClicked'");
    target.exchangeIv = Utils.castView(view, R.id.exchange_iv, "field 'exchangeIv'", ImageView.class);
    view2131755520 = view;
    // The debouncing listener drops further clicks that arrive before it re-enables itself after
    // handling one, and it calls the target captured from the constructor parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call this same method, which has to tell them apart by the
        // view passed in.
        target.onViewClicked(p0);
      }
    });
    target.rightExchangeMoneyTv = Utils.findRequiredViewAsType(source, R.id.right_exchange_money_tv, "field 'rightExchangeMoneyTv'", TextView.class);
    target.rightFlagIv = Utils.findRequiredViewAsType(source, R.id.right_flag_iv, "field 'rightFlagIv'", ImageView.class);
    target.rightexchangeUnitTv = Utils.findRequiredViewAsType(source, R.id.rightexchange_unit_tv, "field 'rightexchangeUnitTv'", TextView.class);
    target.rightBalanceHintTv = Utils.findRequiredViewAsType(source, R.id.right_balance_hint_tv, "field 'rightBalanceHintTv'", TextView.class);
    target.rightBalanceTv = Utils.findRequiredViewAsType(source, R.id.right_balance_tv, "field 'rightBalanceTv'", TextView.class);
    target.rightRl = Utils.findRequiredViewAsType(source, R.id.right_rl, "field 'rightRl'", RelativeLayout.class);
    target.leftExchangeMoneyTv = Utils.findRequiredViewAsType(source, R.id.left_exchange_money_tv, "field 'leftExchangeMoneyTv'", TextView.class);
    target.leftFlagIv = Utils.findRequiredViewAsType(source, R.id.left_flag_iv, "field 'leftFlagIv'", ImageView.class);
    target.leftExchangeUnitTv = Utils.findRequiredViewAsType(source, R.id.left_exchange_unit_tv, "field 'leftExchangeUnitTv'", TextView.class);
    target.leftBalanceHintTv = Utils.findRequiredViewAsType(source, R.id.left_balance_hint_tv, "field 'leftBalanceHintTv'", TextView.class);
    target.leftBalanceTv = Utils.findRequiredViewAsType(source, R.id.left_balance_tv, "field 'leftBalanceTv'", TextView.class);
    target.leftRl = Utils.findRequiredViewAsType(source, R.id.left_rl, "field 'leftRl'", RelativeLayout.class);
    target.exchanggeInfoRl = Utils.findRequiredViewAsType(source, R.id.exchangge_info_rl, "field 'exchanggeInfoRl'", RelativeLayout.class);
    // The recharge text is bound the same way as the exchange icon.
    view = Utils.findRequiredView(source, R.id.recharge_tv, "field 'rechargeTv' and method 'onViewClicked'");
    target.rechargeTv = Utils.castView(view, R.id.recharge_tv, "field 'rechargeTv'", TextView.class);
    view2131755518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.exchangeInputHintTv = Utils.findRequiredViewAsType(source, R.id.exchange_input_hint_tv, "field 'exchangeInputHintTv'", TextView.class);
    target.exchangeUnitDisplayTv = Utils.findRequiredViewAsType(source, R.id.exchange_unit_display_tv, "field 'exchangeUnitDisplayTv'", TextView.class);
    target.exchangeInputEt = Utils.findRequiredViewAsType(source, R.id.exchange_input_et, "field 'exchangeInputEt'", EditText.class);
    // The login button follows the same steps.
    view = Utils.findRequiredView(source, R.id.login_bt, "field 'loginBt' and method 'onViewClicked'");
    target.loginBt = Utils.castView(view, R.id.login_bt, "field 'loginBt'", Button.class);
    view2131755375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rateTv = Utils.findRequiredViewAsType(source, R.id.rate_tv, "field 'rateTv'", TextView.class);
    target.exchangeInputRl = Utils.findRequiredViewAsType(source, R.id.exchange_input_rl, "field 'exchangeInputRl'", RelativeLayout.class);
    target.exchangeResultInputHintTv = Utils.findRequiredViewAsType(source, R.id.exchange_result_input_hint_tv, "field 'exchangeResultInputHintTv'", TextView.class);
    target.exchangeResultUnitDisplayTv = Utils.findRequiredViewAsType(source, R.id.exchange_result_unit_display_tv, "field 'exchangeResultUnitDisplayTv'", TextView.class);
    target.exchangeResultInputEt = Utils.findRequiredViewAsType(source, R.id.exchange_result_input_et, "field 'exchangeResultInputEt'", EditText.class);
    target.exchangeResultRl = Utils.findRequiredViewAsType(source, R.id.exchange_result_rl, "field 'exchangeResultRl'", RelativeLayout.class);
  }

  /**
   * Must run at most once; overriding versions must call this one, as the CallSuper annotation
   * demands.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds this.target already null and throws here, before touching the listener
    // references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every bound field drops the activity's references to this hierarchy's views.
    target.backTitlebarIv = null;
    target.closeTitlebarIv = null;
    target.titleTitlebarTv = null;
    target.titleDivider = null;
    target.titleBarRL = null;
    target.exchangeIv = null;
    target.rightExchangeMoneyTv = null;
    target.rightFlagIv = null;
    target.rightexchangeUnitTv = null;
    target.rightBalanceHintTv = null;
    target.rightBalanceTv = null;
    target.rightRl = null;
    target.leftExchangeMoneyTv = null;
    target.leftFlagIv = null;
    target.leftExchangeUnitTv = null;
    target.leftBalanceHintTv = null;
    target.leftBalanceTv = null;
    target.leftRl = null;
    target.exchanggeInfoRl = null;
    target.rechargeTv = null;
    target.exchangeInputHintTv = null;
    target.exchangeUnitDisplayTv = null;
    target.exchangeInputEt = null;
    target.loginBt = null;
    target.rateTv = null;
    target.exchangeInputRl = null;
    target.exchangeResultInputHintTv = null;
    target.exchangeResultUnitDisplayTv = null;
    target.exchangeResultInputEt = null;
    target.exchangeResultRl = null;

    // Listeners are removed through the references kept in this class, since the target fields
    // were nulled above; each reference is then cleared.
    view2131755520.setOnClickListener(null);
    view2131755520 = null;
    view2131755518.setOnClickListener(null);
    view2131755518 = null;
    view2131755375.setOnClickListener(null);
    view2131755375 = null;

    // Cleared last; this null is what the check at the top of unbind relies on.
    this.target = null;
  }
}
