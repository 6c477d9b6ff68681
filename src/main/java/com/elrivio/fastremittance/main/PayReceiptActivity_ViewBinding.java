/*
 * Binds PayReceiptActivity's views for ButterKnife. The constructor looks up each view id in
 * source, casts it and stores it on the activity. For the five clickable views it also keeps the
 * view in its own field and sets a debouncing click listener that forwards to onViewClicked.
 * unbind undoes this: it nulls every activity field, removes the five listeners and drops the kept
 * views. A second unbind call throws.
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

public class PayReceiptActivity_ViewBinding<T extends PayReceiptActivity> implements Unbinder {
  /**
   * Activity whose fields this binding fills; unbind sets it to null, and that is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from this same view.
   */
  private View view2131755626;

  private View view2131755622;

  private View view2131755623;

  private View view2131755381;

  private View view2131755269;

  @UiThread
  public PayReceiptActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is not in source. The description string names the field
    // and method for that error.
    view = Utils.findRequiredView(source, R.id.pay_title_tv, "field 'payTitleTv' and method 'onViewClicked'");
    target.payTitleTv = Utils.castView(view, R.id.pay_title_tv, "field 'payTitleTv'", TextView.class);
    view2131755622 = view;
    // The debouncing listener ignores a click that follows the previous one too closely, so a
    // quick double tap does not call onViewClicked twice and open two dialogs or send two
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.receipt_title_tv, "field 'receiptTitleTv' and method 'onViewClicked'");
    target.receiptTitleTv = Utils.castView(view, R.id.receipt_title_tv, "field 'receiptTitleTv'", TextView.class);
    view2131755623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast to their field type in one call.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.emailTv = Utils.findRequiredViewAsType(source, R.id.email_tv, "field 'emailTv'", TextView.class);
    target.transferAccountHintTv = Utils.findRequiredViewAsType(source, R.id.transfer_account_hint, "field 'transferAccountHintTv'", TextView.class);
    target.transferAccountEt = Utils.findRequiredViewAsType(source, R.id.transfer_account_et, "field 'transferAccountEt'", EditText.class);
    target.remarkEt = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remarkEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm_payment_bt, "field 'confirmPaymentBt' and method 'onViewClicked'");
    target.confirmPaymentBt = Utils.castView(view, R.id.confirm_payment_bt, "field 'confirmPaymentBt'", Button.class);
    view2131755269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_rl, "field 'recordRl' and method 'onViewClicked'");
    target.recordRl = Utils.castView(view, R.id.record_rl, "field 'recordRl'", RelativeLayout.class);
    view2131755381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    target.unitHint = Utils.findRequiredViewAsType(source, R.id.unit_hint, "field 'unitHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_unit_change_iv, "field 'payUnitChangeIv' and method 'onViewClicked'");
    target.payUnitChangeIv = Utils.castView(view, R.id.pay_unit_change_iv, "field 'payUnitChangeIv'", ImageView.class);
    view2131755626 = view;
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
    T target = this.target;
    // Without this guard a second unbind would reach the null kept-view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.payTitleTv = null;
    target.receiptTitleTv = null;
    target.nameTv = null;
    target.emailTv = null;
    target.transferAccountHintTv = null;
    target.transferAccountEt = null;
    target.remarkEt = null;
    target.confirmPaymentBt = null;
    target.recordRl = null;
    target.profileImage = null;
    target.unitHint = null;
    target.payUnitChangeIv = null;

    // Removing each listener drops the anonymous class that holds target, so the view no longer
    // keeps the activity reachable.
    view2131755622.setOnClickListener(null);
    view2131755622 = null;
    view2131755623.setOnClickListener(null);
    view2131755623 = null;
    view2131755269.setOnClickListener(null);
    view2131755269 = null;
    view2131755381.setOnClickListener(null);
    view2131755381 = null;
    view2131755626.setOnClickListener(null);
    view2131755626 = null;

    // Clearing target marks this binding as used up for the guard above.
    this.target = null;
  }
}
