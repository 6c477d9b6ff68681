/*
 * Wires MyQRActivity to its layout: the constructor finds each required view, stores it in the
 * activity's field and routes clicks on bottom_rl to onViewClicked. unbind reverses this and can
 * run only once.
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

public class MyQRActivity_ViewBinding<T extends MyQRActivity> implements Unbinder {
  protected T target;

  private View bottomRlView;

  @UiThread
  public MyQRActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bottom_rl, "field 'bottomRl' and method 'onViewClicked'");
    target.bottomRl = Utils.castView(view, R.id.bottom_rl, "field 'bottomRl'", RelativeLayout.class);
    // The view is kept here so unbind can detach its listener after the activity field has already
    // been set to null.
    bottomRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.barIv = Utils.findRequiredViewAsType(source, R.id.bar_iv, "field 'barIv'", ImageView.class);
    target.qrIv = Utils.findRequiredViewAsType(source, R.id.qr_iv, "field 'qrIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because target is set to null only as the very last step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bottomRl = null;
    target.barIv = null;
    target.qrIv = null;

    bottomRlView.setOnClickListener(null);
    bottomRlView = null;

    this.target = null;
  }
}
