/*
 * Connects TransferInLastActivity to its layout. Seven views are looked up by id into the
 * activity's fields, and only the confirm button gets a debounced listener that calls
 * onViewClicked. unbind nulls the fields, detaches that one listener and throws if it runs a
 * second time.
 */
package com.elrivio.fastremittance.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TransferInLastActivity_ViewBinding<T extends TransferInLastActivity> implements Unbinder {
  protected T target;

  /**
   * Only the confirm button needs a saved reference, since it is the only view given a listener.
   */
  private View confirmTransferBtView;

  @UiThread
  public TransferInLastActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    target.accountTv = Utils.findRequiredViewAsType(source, R.id.account_tv, "field 'accountTv'", TextView.class);
    target.payAccountTv = Utils.findRequiredViewAsType(source, R.id.pay_account_tv, "field 'payAccountTv'", TextView.class);
    // findRequiredView throws when the id is absent; castView throws when the view is not a
    // Button.
    view = Utils.findRequiredView(source, R.id.confirm_transfer_bt, "field 'confirmTransferBt' and method 'onViewClicked'");
    target.confirmTransferBt = Utils.castView(view, R.id.confirm_transfer_bt, "field 'confirmTransferBt'", Button.class);
    confirmTransferBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two check boxes get no listener from this binding, so anything that reacts to their
    // changes lives in the activity.
    target.balanceCb = Utils.findRequiredViewAsType(source, R.id.balance_cb, "field 'balanceCb'", CheckBox.class);
    target.weixinCb = Utils.findRequiredViewAsType(source, R.id.weixin_cb, "field 'weixinCb'", CheckBox.class);
    target.rmbPayAccountTv = Utils.findRequiredViewAsType(source, R.id.rmb_pay_account_tv, "field 'rmbPayAccountTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.profileImage = null;
    target.accountTv = null;
    target.payAccountTv = null;
    target.confirmTransferBt = null;
    target.balanceCb = null;
    target.weixinCb = null;
    target.rmbPayAccountTv = null;

    // Detaching the listener removes its hold on the activity after the fields are cleared.
    confirmTransferBtView.setOnClickListener(null);
    confirmTransferBtView = null;

    this.target = null;
  }
}
