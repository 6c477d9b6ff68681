/*
 * Connects NewTransferInStepOneActivity's layout to its fields and its click handler. The
 * constructor looks up each required view in source, casts it to the field's type and stores it in
 * target. For each of the six clickable views it also attaches a DebouncingOnClickListener that
 * calls target.onViewClicked. Each clickable view is also kept in a field of its own so unbind can
 * detach its listener later. unbind sets every target field to null, clears the six listeners and
 * drops target, so a second call throws IllegalStateException.
 */
package com.elrivio.fastremittance.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;

public class NewTransferInStepOneActivity_ViewBinding<T extends NewTransferInStepOneActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; null here means the bindings are
   * already released.
   */
  protected T target;

  /**
   * Holds the recharge_bt view. Each of the six view fields keeps one clickable view so its
   * listener can be removed in unbind.
   */
  private View view2131755583;

  private View view2131755597;

  private View view2131755611;

  private View view2131755614;

  private View view2131755615;

  private View view2131755545;

  /**
   * Touches views, so it must run on the main thread. A required view missing from source makes
   * the lookup throw, so the layout must contain every id used here.
   */
  @UiThread
  public NewTransferInStepOneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view, because that view is needed both for the cast field and for
    // attaching the listener.
    View view;
    target.backTitlebarIv = Utils.findRequiredViewAsType(source, R.id.back_titlebar_iv, "field 'backTitlebarIv'", ImageView.class);
    target.closeTitlebarIv = Utils.findRequiredViewAsType(source, R.id.close_titlebar_iv, "field 'closeTitlebarIv'", ImageView.class);
    target.titleTitlebarTv = Utils.findRequiredViewAsType(source, R.id.title_titlebar_tv, "field 'titleTitlebarTv'", TextView.class);
    target.titleDivider = Utils.findRequiredView(source, R.id.title_divider, "field 'titleDivider'");
    target.titleBarRL = Utils.findRequiredViewAsType(source, R.id.titleBarRL, "field 'titleBarRL'", RelativeLayout.class);
    target.bankIv = Utils.findRequiredViewAsType(source, R.id.bank_iv, "field 'bankIv'", ImageView.class);
    target.totalHint = Utils.findRequiredViewAsType(source, R.id.total_hint, "field 'totalHint'", TextView.class);
    // Found and cast in two steps, so the plain View can also be stored in view2131755583 and
    // receive a click listener.
    view = Utils.findRequiredView(source, R.id.recharge_bt, "field 'rechargeBt' and method 'onViewClicked'");
    target.rechargeBt = Utils.castView(view, R.id.recharge_bt, "field 'rechargeBt'", Button.class);
    view2131755583 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled. This keeps a double tap from, for example, starting the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, and onViewClicked switches on its id to pick the branch.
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
    target.transferMoneyRl = Utils.findRequiredViewAsType(source, R.id.transfer_money_rl, "field 'transferMoneyRl'", RelativeLayout.class);
    // The confirm button gets the same forwarding listener. Its click runs the whole validation
    // chain in onViewClicked.
    view = Utils.findRequiredView(source, R.id.confrim_bt, "field 'confrimBt' and method 'onViewClicked'");
    target.confrimBt = Utils.castView(view, R.id.confrim_bt, "field 'confrimBt'", Button.class);
    view2131755611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.totalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'totalTv'", TextView.class);
    target.agreeCb = Utils.findRequiredViewAsType(source, R.id.agree_cb, "field 'agreeCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.protocol_tv, "field 'protocolTv' and method 'onViewClicked'");
    target.protocolTv = Utils.castView(view, R.id.protocol_tv, "field 'protocolTv'", TextView.class);
    view2131755614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.protocol_hint_tv, "field 'protocolHintTv' and method 'onViewClicked'");
    target.protocolHintTv = Utils.castView(view, R.id.protocol_hint_tv, "field 'protocolHintTv'", TextView.class);
    view2131755615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.exFirstHintTv = Utils.findRequiredViewAsType(source, R.id.ex_first_hint_tv, "field 'exFirstHintTv'", TextView.class);
    // Tapping this view flips the activity's isExMoney flag through onViewClicked.
    view = Utils.findRequiredView(source, R.id.ex_second_hint_tv, "field 'exSecondHintTv' and method 'onViewClicked'");
    target.exSecondHintTv = Utils.castView(view, R.id.ex_second_hint_tv, "field 'exSecondHintTv'", TextView.class);
    view2131755545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.exHintRl = Utils.findRequiredViewAsType(source, R.id.ex_hint_rl, "field 'exHintRl'", RelativeLayout.class);
    target.hintLl = Utils.findRequiredViewAsType(source, R.id.hint_ll, "field 'hintLl'", LinearLayout.class);
    target.exMoneyHintTv = Utils.findRequiredViewAsType(source, R.id.ex_money_hint_tv, "field 'exMoneyHintTv'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call this version so the fields and listeners here are
   * still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails fast on a second unbind instead of dereferencing released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting the fields to null keeps the activity from holding on to its views after unbinding.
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
    target.transferMoneyRl = null;
    target.confrimBt = null;
    target.totalTv = null;
    target.agreeCb = null;
    target.protocolTv = null;
    target.protocolHintTv = null;
    target.exFirstHintTv = null;
    target.exSecondHintTv = null;
    target.exHintRl = null;
    target.hintLl = null;
    target.exMoneyHintTv = null;

    // Each listener is detached before its field is set to null, so the views no longer refer back
    // to target through their anonymous listeners.
    view2131755583.setOnClickListener(null);
    view2131755583 = null;
    view2131755597.setOnClickListener(null);
    view2131755597 = null;
    view2131755611.setOnClickListener(null);
    view2131755611 = null;
    view2131755614.setOnClickListener(null);
    view2131755614 = null;
    view2131755615.setOnClickListener(null);
    view2131755615 = null;
    view2131755545.setOnClickListener(null);
    view2131755545 = null;

    // Clearing target last makes any later call fail at the guard above.
    this.target = null;
  }
}
