/*
 * Fills every annotated field of MessageSettingActivity from the inflated view tree and clears
 * them again on unbind. Each lookup goes through ButterKnife's Utils, which throws
 * IllegalStateException naming the quoted field when the id is missing or the view has another
 * type. A layout change that drops or retypes a view therefore fails at bind time rather than
 * later. No click listeners are set, so unbind only nulls the fields and the target; a second
 * unbind throws.
 */
package com.elrivio.fastremittance.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;

public class MessageSettingActivity_ViewBinding<T extends MessageSettingActivity> implements Unbinder {
  protected T target;

  /**
   * target is not final here because no listener captures it. Lookups run in field order, so the
   * first missing view is the one reported.
   */
  @UiThread
  public MessageSettingActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.backTitlebarIv = Utils.findRequiredViewAsType(source, R.id.back_titlebar_iv, "field 'backTitlebarIv'", ImageView.class);
    target.closeTitlebarIv = Utils.findRequiredViewAsType(source, R.id.close_titlebar_iv, "field 'closeTitlebarIv'", ImageView.class);
    target.titleTitlebarTv = Utils.findRequiredViewAsType(source, R.id.title_titlebar_tv, "field 'titleTitlebarTv'", TextView.class);
    // Both dividers are bound as plain View with no cast, so any view type the layout uses for
    // them is accepted.
    target.titleDivider = Utils.findRequiredView(source, R.id.title_divider, "field 'titleDivider'");
    target.noticeHint = Utils.findRequiredViewAsType(source, R.id.notice_hint, "field 'noticeHint'", TextView.class);
    target.topHintRl = Utils.findRequiredViewAsType(source, R.id.top_hint_rl, "field 'topHintRl'", RelativeLayout.class);
    target.noticeSettingHint = Utils.findRequiredViewAsType(source, R.id.notice_setting_hint, "field 'noticeSettingHint'", TextView.class);
    target.noticeSettingHintDivider = Utils.findRequiredView(source, R.id.notice_setting_hint_divider, "field 'noticeSettingHintDivider'");
    target.payCb = Utils.findRequiredViewAsType(source, R.id.pay_cb, "field 'payCb'", CheckBox.class);
    target.receiveCb = Utils.findRequiredViewAsType(source, R.id.receive_cb, "field 'receiveCb'", CheckBox.class);
    target.payRequestCb = Utils.findRequiredViewAsType(source, R.id.pay_request_cb, "field 'payRequestCb'", CheckBox.class);
    target.transferInCb = Utils.findRequiredViewAsType(source, R.id.transfer_in_cb, "field 'transferInCb'", CheckBox.class);
    target.transferOutCb = Utils.findRequiredViewAsType(source, R.id.transfer_out_cb, "field 'transferOutCb'", CheckBox.class);
    target.exchangeCb = Utils.findRequiredViewAsType(source, R.id.exchange_cb, "field 'exchangeCb'", CheckBox.class);
    target.rechargeCb = Utils.findRequiredViewAsType(source, R.id.recharge_cb, "field 'rechargeCb'", CheckBox.class);
    target.cashCb = Utils.findRequiredViewAsType(source, R.id.cash_cb, "field 'cashCb'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backTitlebarIv = null;
    target.closeTitlebarIv = null;
    target.titleTitlebarTv = null;
    target.titleDivider = null;
    target.noticeHint = null;
    target.topHintRl = null;
    target.noticeSettingHint = null;
    target.noticeSettingHintDivider = null;
    target.payCb = null;
    target.receiveCb = null;
    target.payRequestCb = null;
    target.transferInCb = null;
    target.transferOutCb = null;
    target.exchangeCb = null;
    target.rechargeCb = null;
    target.cashCb = null;

    // Cleared after the fields so the next unbind call is rejected by the check above.
    this.target = null;
  }
}
