/*
 * Assigns WebActivity's single WebView field from the layout and clears it on unbind; with no
 * click handlers there are no listeners to detach.
 */
package com.elrivio.fastremittance.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;

public class WebActivity_ViewBinding<T extends WebActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WebActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.webWv = Utils.findRequiredViewAsType(source, R.id.web_wv, "field 'webWv'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webWv = null;

    this.target = null;
  }
}
