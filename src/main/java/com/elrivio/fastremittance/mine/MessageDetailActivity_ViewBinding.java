/*
 * Wires MessageDetailActivity's views to its fields and routes clicks on three of them to its
 * onViewClicked method. The constructor looks up each view id in the source view, casts it and
 * stores it on the target. ButterKnife's Utils throws IllegalStateException as soon as an id is
 * missing or the view has the wrong type. The three clickable views are also kept in private
 * fields, so unbind can strip their listeners after nulling every target field. The constructor
 * comes first, and unbind may run once; a second call throws.
 */
package com.elrivio.fastremittance.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MessageDetailActivity_ViewBinding<T extends MessageDetailActivity> implements Unbinder {
  /**
   * Held until unbind sets it to null, which is also how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener this binding installed; the same holds for
   * the two fields below.
   */
  private View view2131755381;

  private View view2131755406;

  private View view2131755390;

  /**
   * target is final so the anonymous listeners below can capture it; they call that captured
   * reference, not this.target. The quoted strings only name the field or method in the error
   * ButterKnife throws when a lookup fails.
   */
  @UiThread
  public MessageDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.paymentAccountTv = Utils.findRequiredViewAsType(source, R.id.payment_account_tv, "field 'paymentAccountTv'", TextView.class);
    target.logoCv = Utils.findRequiredViewAsType(source, R.id.logo_cv, "field 'logoCv'", CircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.unitTv = Utils.findRequiredViewAsType(source, R.id.unit_tv, "field 'unitTv'", TextView.class);
    target.blessTv = Utils.findRequiredViewAsType(source, R.id.bless_tv, "field 'blessTv'", TextView.class);
    target.headRl = Utils.findRequiredViewAsType(source, R.id.head_rl, "field 'headRl'", RelativeLayout.class);
    target.paymentAmountRl = Utils.findRequiredViewAsType(source, R.id.payment_amount_rl, "field 'paymentAmountRl'", RelativeLayout.class);
    // Bound as a plain View with no cast, so any view type the layout uses for this id is
    // accepted.
    target.bottomDivider = Utils.findRequiredView(source, R.id.bottom_divider, "field 'bottomDivider'");
    target.topRl = Utils.findRequiredViewAsType(source, R.id.top_rl, "field 'topRl'", RelativeLayout.class);
    target.recordHintTv = Utils.findRequiredViewAsType(source, R.id.record_hint_tv, "field 'recordHintTv'", TextView.class);
    target.recordIv = Utils.findRequiredViewAsType(source, R.id.record_iv, "field 'recordIv'", ImageView.class);
    // Looked up uncast first because the same view is needed three times: cast into the field,
    // kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.record_rl, "field 'recordRl' and method 'onViewClicked'");
    target.recordRl = Utils.castView(view, R.id.record_rl, "field 'recordRl'", RelativeLayout.class);
    view2131755381 = view;
    // DebouncingOnClickListener ignores further clicks until a runnable it posts to the main
    // thread has run, so a quick double tap yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share this method and pass in the clicked view, so the
        // activity has to tell them apart by that view, for instance by its id.
        target.onViewClicked(p0);
      }
    });
    target.middleExchangeIv = Utils.findRequiredViewAsType(source, R.id.middle_exchange_iv, "field 'middleExchangeIv'", ImageView.class);
    target.exchangeLeftTv = Utils.findRequiredViewAsType(source, R.id.exchange_left_tv, "field 'exchangeLeftTv'", TextView.class);
    target.exchangeRightTv = Utils.findRequiredViewAsType(source, R.id.exchange_right_tv, "field 'exchangeRightTv'", TextView.class);
    target.rateTv = Utils.findRequiredViewAsType(source, R.id.rate_tv, "field 'rateTv'", TextView.class);
    target.exchangeRl = Utils.findRequiredViewAsType(source, R.id.exchange_rl, "field 'exchangeRl'", RelativeLayout.class);
    target.commoneMoneyRl = Utils.findRequiredViewAsType(source, R.id.commone_money_rl, "field 'commoneMoneyRl'", RelativeLayout.class);
    target.rootSv = Utils.findRequiredViewAsType(source, R.id.root_sv, "field 'rootSv'", ScrollView.class);
    target.infoLv = Utils.findRequiredViewAsType(source, R.id.info_lv, "field 'infoLv'", ListView.class);
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
    target.paymentModeTv = Utils.findRequiredViewAsType(source, R.id.payment_mode_tv, "field 'paymentModeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_pay_bt, "field 'confirmPayBt' and method 'onViewClicked'");
    target.confirmPayBt = Utils.castView(view, R.id.confirm_pay_bt, "field 'confirmPayBt'", Button.class);
    view2131755406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_pay_bt, "field 'cancelPayBt' and method 'onViewClicked'");
    // Cast to TextView rather than Button, so the layout may use any TextView subclass for this
    // control.
    target.cancelPayBt = Utils.castView(view, R.id.cancel_pay_bt, "field 'cancelPayBt'", TextView.class);
    view2131755390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the null check and all the clearing below use one reference.
    T target = this.target;
    // After the first call target is null, so any later unbind lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.paymentAccountTv = null;
    target.logoCv = null;
    target.nameTv = null;
    target.moneyTv = null;
    target.unitTv = null;
    target.blessTv = null;
    target.headRl = null;
    target.paymentAmountRl = null;
    target.bottomDivider = null;
    target.topRl = null;
    target.recordHintTv = null;
    target.recordIv = null;
    target.recordRl = null;
    target.middleExchangeIv = null;
    target.exchangeLeftTv = null;
    target.exchangeRightTv = null;
    target.rateTv = null;
    target.exchangeRl = null;
    target.commoneMoneyRl = null;
    target.rootSv = null;
    target.infoLv = null;
    target.hintTv = null;
    target.paymentModeTv = null;
    target.confirmPayBt = null;
    target.cancelPayBt = null;

    // Listeners are removed before the view references are dropped; otherwise the views would keep
    // the anonymous listeners, and through them the activity, reachable.
    view2131755381.setOnClickListener(null);
    view2131755381 = null;
    view2131755406.setOnClickListener(null);
    view2131755406 = null;
    view2131755390.setOnClickListener(null);
    view2131755390 = null;

    // Cleared last so a second unbind call is caught by the check above.
    this.target = null;
  }
}
