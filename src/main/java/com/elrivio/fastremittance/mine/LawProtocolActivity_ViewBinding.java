/*
 * Binds the WebView that shows the protocol text onto LawProtocolActivity. unbind nulls it and the
 * target, and throws on a second call. No listener is attached, so no view is kept here.
 */
package com.elrivio.fastremittance.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;

public class LawProtocolActivity_ViewBinding<T extends LawProtocolActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LawProtocolActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.contentWv = Utils.findRequiredViewAsType(source, R.id.content_wv, "field 'contentWv'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentWv = null;

    this.target = null;
  }
}
