/*
 * Attaches a PaymentDetailActivity to its layout. It binds a unit hint, the transfer-account and
 * remark fields, a profile image with name and email labels, and three clickable views (the
 * unit-change icon, the confirm button and the record link) that all send clicks to onViewClicked.
 * Every view is required, so the layout must carry all nine ids or the constructor throws. unbind
 * nulls the nine fields and removes the three listeners, and it may be called only once.
 */
package com.elrivio.fastremittance.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PaymentDetailActivity_ViewBinding<T extends PaymentDetailActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are held apart from the activity's fields so unbind can still reach them
   * to detach their listeners.
   */
  private View payUnitChangeIvView;

  private View confirmPaymentBtView;

  private View recordTvView;

  @UiThread
  public PaymentDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Plain fields use findRequiredViewAsType, which finds and casts in one step. The clickable
    // views below are found first, so the same view reference can also receive the listener.
    target.unitHint = Utils.findRequiredViewAsType(source, R.id.unit_hint, "field 'unitHint'", TextView.class);
    target.transferAccountEt = Utils.findRequiredViewAsType(source, R.id.transfer_account_et, "field 'transferAccountEt'", EditText.class);
    // The quoted text names both the field and the method, so a missing id reports which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.pay_unit_change_iv, "field 'payUnitChangeIv' and method 'onViewClicked'");
    target.payUnitChangeIv = Utils.castView(view, R.id.pay_unit_change_iv, "field 'payUnitChangeIv'", ImageView.class);
    payUnitChangeIvView = view;
    // Debounced: a second tap arriving before the first is handled is dropped, so a quick double
    // tap on the confirm button reaches onViewClicked once. The one handler receives the view so
    // it can tell the three sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.remarkEt = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remarkEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm_payment_bt, "field 'confirmPaymentBt' and method 'onViewClicked'");
    target.confirmPaymentBt = Utils.castView(view, R.id.confirm_payment_bt, "field 'confirmPaymentBt'", Button.class);
    confirmPaymentBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_tv, "field 'recordTv' and method 'onViewClicked'");
    target.recordTv = Utils.castView(view, R.id.record_tv, "field 'recordTv'", TextView.class);
    recordTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // CircleImageView comes from an external library, and the cast fails if the layout uses
    // another class for profile_image.
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.emailTv = Utils.findRequiredViewAsType(source, R.id.email_tv, "field 'emailTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws if unbind already ran, since target is nulled at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.unitHint = null;
    target.transferAccountEt = null;
    target.payUnitChangeIv = null;
    target.remarkEt = null;
    target.confirmPaymentBt = null;
    target.recordTv = null;
    target.profileImage = null;
    target.nameTv = null;
    target.emailTv = null;

    // The listeners are detached through the stored views, which stay reachable even though the
    // activity's fields were nulled above.
    payUnitChangeIvView.setOnClickListener(null);
    payUnitChangeIvView = null;
    confirmPaymentBtView.setOnClickListener(null);
    confirmPaymentBtView = null;
    recordTvView.setOnClickListener(null);
    recordTvView = null;

    this.target = null;
  }
}
