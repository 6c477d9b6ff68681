/*
 * Looks up the title bar views, the divider and the description TextView of CouponUseDesActivity
 * by resource id, and stores them in its fields. unbind sets those five fields and target back to
 * null. No click handler is bound, so there is no listener field to keep and nothing to detach.
 * For the same reason the constructor's target parameter is not final.
 */
package com.elrivio.fastremittance.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;

public class CouponUseDesActivity_ViewBinding<T extends CouponUseDesActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CouponUseDesActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.backTitlebarIv = Utils.findRequiredViewAsType(source, R.id.back_titlebar_iv, "field 'backTitlebarIv'", ImageView.class);
    target.closeTitlebarIv = Utils.findRequiredViewAsType(source, R.id.close_titlebar_iv, "field 'closeTitlebarIv'", ImageView.class);
    target.titleTitlebarTv = Utils.findRequiredViewAsType(source, R.id.title_titlebar_tv, "field 'titleTitlebarTv'", TextView.class);
    // The divider field is a plain View, so it is found without a type argument.
    target.titleDivider = Utils.findRequiredView(source, R.id.title_divider, "field 'titleDivider'");
    target.desTv = Utils.findRequiredViewAsType(source, R.id.des_tv, "field 'desTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backTitlebarIv = null;
    target.closeTitlebarIv = null;
    target.titleTitlebarTv = null;
    target.titleDivider = null;
    target.desTv = null;

    this.target = null;
  }
}
