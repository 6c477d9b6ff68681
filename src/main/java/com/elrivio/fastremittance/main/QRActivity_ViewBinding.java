/*
 * Connects QRActivity to its layout: the scanner view, the flash button and the my-QR row are
 * looked up by id into the activity's fields, and the two clickable views forward their clicks to
 * onViewClicked. unbind clears those fields and listeners, and it throws if the binding has
 * already been cleared.
 */
package com.elrivio.fastremittance.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;

import com.mylhyl.zxing.scanner.ScannerView;

public class QRActivity_ViewBinding<T extends QRActivity> implements Unbinder {
  protected T target;

  private View openFlashBtView;

  private View myQrRlView;

  @UiThread
  public QRActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The scanner view is bound without a listener, so no reference to it is kept for unbind.
    target.scannerView = Utils.findRequiredViewAsType(source, R.id.scanner_view, "field 'scannerView'", ScannerView.class);
    view = Utils.findRequiredView(source, R.id.open_flash_bt, "field 'openFlashBt' and method 'onViewClicked'");
    // castView throws when the view under this id is not a Button, and the message names the
    // field.
    target.openFlashBt = Utils.castView(view, R.id.open_flash_bt, "field 'openFlashBt'", Button.class);
    openFlashBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_qr_rl, "field 'myQrRl' and method 'onViewClicked'");
    target.myQrRl = Utils.castView(view, R.id.my_qr_rl, "field 'myQrRl'", RelativeLayout.class);
    myQrRlView = view;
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
    // A binding can be released once; any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.scannerView = null;
    target.openFlashBt = null;
    target.myQrRl = null;

    // Listeners are removed through the references this binding kept itself, because the
    // activity's fields are already null at this point.
    openFlashBtView.setOnClickListener(null);
    openFlashBtView = null;
    myQrRlView.setOnClickListener(null);
    myQrRlView = null;

    this.target = null;
  }
}
