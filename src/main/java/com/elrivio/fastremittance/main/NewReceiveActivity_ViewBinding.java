/*
 * Binds NewReceiveActivity's layout views into its fields, from the title bar through the amount
 * and message inputs to the currency symbol label. It also wires the unit icon and receive button
 * to the activity's onViewClicked(View). Both listeners pass the clicked view through, so the
 * activity tells them apart by id. unbind() nulls each field, detaches both listeners and clears
 * the target, and throws if called again.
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

public class NewReceiveActivity_ViewBinding<T extends NewReceiveActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind() can clear the unit icon's click listener.
   */
  private View view2131755506;

  /**
   * Held only so unbind() can clear the receive button's click listener.
   */
  private View view2131755579;

  @UiThread
  public NewReceiveActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
    target.backTitlebarIv = Utils.findRequiredViewAsType(source, R.id.back_titlebar_iv, "field 'backTitlebarIv'", ImageView.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.headRl = Utils.findRequiredViewAsType(source, R.id.head_rl, "field 'headRl'", RelativeLayout.class);
    target.intputMoneyIv = Utils.findRequiredViewAsType(source, R.id.intput_money_iv, "field 'intputMoneyIv'", ImageView.class);
    // Fetched as a View first and cast afterwards, so one reference serves both the unitIv field
    // and the listener; the description names both uses for a failed lookup.
    view = Utils.findRequiredView(source, R.id.unit_iv, "field 'unitIv' and method 'onViewClicked'");
    target.unitIv = Utils.castView(view, R.id.unit_iv, "field 'unitIv'", ImageView.class);
    view2131755506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.moneyInputEt = Utils.findRequiredViewAsType(source, R.id.money_input_et, "field 'moneyInputEt'", EditText.class);
    target.inputRl = Utils.findRequiredViewAsType(source, R.id.input_rl, "field 'inputRl'", RelativeLayout.class);
    target.leaveMessageIv = Utils.findRequiredViewAsType(source, R.id.leave_message_iv, "field 'leaveMessageIv'", ImageView.class);
    target.leaveMessageEt = Utils.findRequiredViewAsType(source, R.id.leave_message_et, "field 'leaveMessageEt'", EditText.class);
    target.leaveMessageRl = Utils.findRequiredViewAsType(source, R.id.leave_message_rl, "field 'leaveMessageRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.receive_bt, "field 'receiveBt' and method 'onViewClicked'");
    target.receiveBt = Utils.castView(view, R.id.receive_bt, "field 'receiveBt'", Button.class);
    view2131755579 = view;
    // Same forwarding as the unit icon: p0 is the receive button, which onViewClicked maps to
    // receive().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.realUnitTv = Utils.findRequiredViewAsType(source, R.id.real_unit_tv, "field 'realUnitTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards a second unbind(), which would otherwise reach the listener views already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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
    target.receiveBt = null;
    target.realUnitTv = null;

    view2131755506.setOnClickListener(null);
    view2131755506 = null;
    view2131755579.setOnClickListener(null);
    view2131755579 = null;

    this.target = null;
  }
}
