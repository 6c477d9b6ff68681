/*
 * Connects ReceiptCodeActivity to its layout: the QR ImageView is looked up by id, and the
 * set-amount and save-picture rows are looked up and given debounced listeners that call
 * onViewClicked. unbind nulls the three fields, detaches both listeners and throws on a second
 * call.
 */
package com.elrivio.fastremittance.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;

public class ReceiptCodeActivity_ViewBinding<T extends ReceiptCodeActivity> implements Unbinder {
  protected T target;

  private View setAmountRlView;

  private View savePicRlView;

  @UiThread
  public ReceiptCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The QR image gets no listener, so it needs no saved reference for unbind.
    target.qrIv = Utils.findRequiredViewAsType(source, R.id.qr_iv, "field 'qrIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.set_amount_rl, "field 'setAmountRl' and method 'onViewClicked'");
    target.setAmountRl = Utils.castView(view, R.id.set_amount_rl, "field 'setAmountRl'", RelativeLayout.class);
    setAmountRlView = view;
    // Both rows call the same onViewClicked, so the target must branch on the id of the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_pic_rl, "field 'savePicRl' and method 'onViewClicked'");
    target.savePicRl = Utils.castView(view, R.id.save_pic_rl, "field 'savePicRl'", RelativeLayout.class);
    savePicRlView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.qrIv = null;
    target.setAmountRl = null;
    target.savePicRl = null;

    // Detaching the listeners drops their hold on the activity once the activity's fields are
    // cleared.
    setAmountRlView.setOnClickListener(null);
    setAmountRlView = null;
    savePicRlView.setOnClickListener(null);
    savePicRlView = null;

    this.target = null;
  }
}
