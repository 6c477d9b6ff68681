/*
 * Butter Knife binding for RemitRechargeActivity.ViewHolder. The constructor fills the holder's
 * four TextView fields from the inflated dialog view and throws if an id is missing or has another
 * type. unbind nulls those fields again and can run only once.
 */
package com.elrivio.fastremittance.exchange;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;

public class RemitRechargeActivity$ViewHolder_ViewBinding<T extends RemitRechargeActivity.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RemitRechargeActivity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    target.isContinueTv = Utils.findRequiredViewAsType(source, R.id.is_continue_tv, "field 'isContinueTv'", TextView.class);
    target.confirmTv = Utils.findRequiredViewAsType(source, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.hint = null;
    target.isContinueTv = null;
    target.confirmTv = null;
    target.cancelTv = null;

    this.target = null;
  }
}
