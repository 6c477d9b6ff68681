/*
 * Wires every view field of a RemitRechargeActivity to its layout view and detaches them again.
 * The constructor looks each view up by id in the source view, casts it to the field's type and
 * stores it on the target. Three of these views, right_titlebar_tv, time_tv and commit_bt, also
 * get a click listener that forwards to target.onViewClicked with the clicked view, so the
 * activity tells them apart by id. unbind must follow the constructor and run only once; it nulls
 * the same fields and removes the three listeners.
 */
package com.elrivio.fastremittance.exchange;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;

/**
 * The type parameter lets one binder serve RemitRechargeActivity and its subclasses while keeping
 * typed access to their fields.
 */
public class RemitRechargeActivity_ViewBinding<T extends RemitRechargeActivity> implements Unbinder {
  /**
   * Set to null by unbind, which uses that to refuse a second call.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from this view; the next two fields play the
   * same role for time_tv and commit_bt.
   */
  private View view2131755696;

  private View view2131755335;

  private View view2131755258;

  /**
   * Each findRequired call throws if the id is absent or has another type, and the description
   * string names the field in the message, so the layout must contain every one of these ids.
   */
  @UiThread
  public RemitRechargeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.backTitlebarIv = Utils.findRequiredViewAsType(source, R.id.back_titlebar_iv, "field 'backTitlebarIv'", ImageView.class);
    target.closeTitlebarIv = Utils.findRequiredViewAsType(source, R.id.close_titlebar_iv, "field 'closeTitlebarIv'", ImageView.class);
    target.titleTitlebarTv = Utils.findRequiredViewAsType(source, R.id.title_titlebar_tv, "field 'titleTitlebarTv'", TextView.class);
    // Dividers are bound as plain View, so no cast is checked for them.
    target.titleDivider = Utils.findRequiredView(source, R.id.title_divider, "field 'titleDivider'");
    View view;
    // The view is fetched once and then cast, because the same object is needed both for the field
    // and for the listener.
    view = Utils.findRequiredView(source, R.id.right_titlebar_tv, "field 'rightTitlebarTv' and method 'onViewClicked'");
    target.rightTitlebarTv = Utils.castView(view, R.id.right_titlebar_tv, "field 'rightTitlebarTv'", TextView.class);
    view2131755696 = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until a re-enable
    // step posted to the view has run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBarRL = Utils.findRequiredViewAsType(source, R.id.titleBarRL, "field 'titleBarRL'", RelativeLayout.class);
    target.remitTitleHint = Utils.findRequiredViewAsType(source, R.id.remit_title_hint, "field 'remitTitleHint'", TextView.class);
    target.remitHint = Utils.findRequiredViewAsType(source, R.id.remit_hint, "field 'remitHint'", TextView.class);
    target.remitTitleDivider = Utils.findRequiredView(source, R.id.remit_title_divider, "field 'remitTitleDivider'");
    target.remitReceiveAccountHint = Utils.findRequiredViewAsType(source, R.id.remit_receive_account_hint, "field 'remitReceiveAccountHint'", TextView.class);
    target.remitReceiveNameHint = Utils.findRequiredViewAsType(source, R.id.remit_receive_name_hint, "field 'remitReceiveNameHint'", TextView.class);
    target.remitReceiveAccountDivider = Utils.findRequiredView(source, R.id.remit_receive_account_divider, "field 'remitReceiveAccountDivider'");
    target.remitInfoHint = Utils.findRequiredViewAsType(source, R.id.remit_info_hint, "field 'remitInfoHint'", TextView.class);
    target.remitMoneyHintTv = Utils.findRequiredViewAsType(source, R.id.remit_money_hint_tv, "field 'remitMoneyHintTv'", TextView.class);
    target.moneyEt = Utils.findRequiredViewAsType(source, R.id.money_et, "field 'moneyEt'", EditText.class);
    target.remitMoneyUnitHintTv = Utils.findRequiredViewAsType(source, R.id.remit_money_unit_hint_tv, "field 'remitMoneyUnitHintTv'", TextView.class);
    target.unitEt = Utils.findRequiredViewAsType(source, R.id.unit_et, "field 'unitEt'", EditText.class);
    target.remitBankAccountHintTv = Utils.findRequiredViewAsType(source, R.id.remit_bank_account_hint_tv, "field 'remitBankAccountHintTv'", TextView.class);
    target.bankAccountEt = Utils.findRequiredViewAsType(source, R.id.bank_account_et, "field 'bankAccountEt'", EditText.class);
    target.remitTimeHintTv = Utils.findRequiredViewAsType(source, R.id.remit_time_hint_tv, "field 'remitTimeHintTv'", TextView.class);
    // The field is named timeEt but is bound to time_tv as a TextView; clicks on it reach the same
    // onViewClicked as the title bar button.
    view = Utils.findRequiredView(source, R.id.time_tv, "field 'timeEt' and method 'onViewClicked'");
    target.timeEt = Utils.castView(view, R.id.time_tv, "field 'timeEt'", TextView.class);
    view2131755335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.remitMarkHintTv = Utils.findRequiredViewAsType(source, R.id.remit_mark_hint_tv, "field 'remitMarkHintTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commit_bt, "field 'commitBt' and method 'onViewClicked'");
    target.commitBt = Utils.castView(view, R.id.commit_bt, "field 'commitBt'", Button.class);
    view2131755258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.remitInfoLl = Utils.findRequiredViewAsType(source, R.id.remit_info_ll, "field 'remitInfoLl'", LinearLayout.class);
    target.markEt = Utils.findRequiredViewAsType(source, R.id.mark_et, "field 'markEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here with a clear message instead of a null pointer on the listener
    // views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the target from holding on to the views after unbinding.
    target.backTitlebarIv = null;
    target.closeTitlebarIv = null;
    target.titleTitlebarTv = null;
    target.titleDivider = null;
    target.rightTitlebarTv = null;
    target.titleBarRL = null;
    target.remitTitleHint = null;
    target.remitHint = null;
    target.remitTitleDivider = null;
    target.remitReceiveAccountHint = null;
    target.remitReceiveNameHint = null;
    target.remitReceiveAccountDivider = null;
    target.remitInfoHint = null;
    target.remitMoneyHintTv = null;
    target.moneyEt = null;
    target.remitMoneyUnitHintTv = null;
    target.unitEt = null;
    target.remitBankAccountHintTv = null;
    target.bankAccountEt = null;
    target.remitTimeHintTv = null;
    target.timeEt = null;
    target.remitMarkHintTv = null;
    target.commitBt = null;
    target.remitInfoLl = null;
    target.markEt = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures target and would keep it reachable through the view.
    view2131755696.setOnClickListener(null);
    view2131755696 = null;
    view2131755335.setOnClickListener(null);
    view2131755335 = null;
    view2131755258.setOnClickListener(null);
    view2131755258 = null;

    this.target = null;
  }
}
