/*
 * Binds the title and content text views of HelpCenterDetailActivity. With no click handlers, only
 * the target is kept. unbind nulls the two fields and then the target, and throws if done twice.
 */
package com.elrivio.fastremittance.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;

public class HelpCenterDetailActivity_ViewBinding<T extends HelpCenterDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HelpCenterDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the layout lacks the id or the view is not a TextView.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTv = null;
    target.contentTv = null;

    this.target = null;
  }
}
