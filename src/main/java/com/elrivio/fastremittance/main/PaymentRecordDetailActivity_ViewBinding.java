/*
 * Binds PaymentRecordDetailActivity's views for ButterKnife. The constructor finds each of the
 * three views by id in source, casts it to its field type and stores it on the activity. unbind
 * nulls those fields and the target. None of the views gets a listener, so unlike click bindings
 * no view references are kept here.
 */
package com.elrivio.fastremittance.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;

public class PaymentRecordDetailActivity_ViewBinding<T extends PaymentRecordDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PaymentRecordDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.paymentAccountTv = Utils.findRequiredViewAsType(source, R.id.payment_account_tv, "field 'paymentAccountTv'", TextView.class);
    target.infoLv = Utils.findRequiredViewAsType(source, R.id.info_lv, "field 'infoLv'", ListView.class);
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.paymentAccountTv = null;
    target.infoLv = null;
    target.hintTv = null;

    this.target = null;
  }
}
