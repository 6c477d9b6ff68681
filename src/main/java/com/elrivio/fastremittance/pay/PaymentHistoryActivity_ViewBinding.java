/*
 * Attaches a PaymentHistoryActivity to its layout by finding the name, email and year-account
 * labels, the pull-to-refresh frame and the list, and storing each in the activity's fields;
 * unbind nulls them again. There are no click bindings, so unbind has no listeners to remove.
 */
package com.elrivio.fastremittance.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class PaymentHistoryActivity_ViewBinding<T extends PaymentHistoryActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PaymentHistoryActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.emailTv = Utils.findRequiredViewAsType(source, R.id.email_tv, "field 'emailTv'", TextView.class);
    target.yearAccountTv = Utils.findRequiredViewAsType(source, R.id.year_account_tv, "field 'yearAccountTv'", TextView.class);
    // PtrClassicFrameLayout is the pull-to-refresh container from an external library, and the
    // lookup fails if the view is of a different class.
    target.refreshFl = Utils.findRequiredViewAsType(source, R.id.refresh_fl, "field 'refreshFl'", PtrClassicFrameLayout.class);
    target.dataLv = Utils.findRequiredViewAsType(source, R.id.data_lv, "field 'dataLv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameTv = null;
    target.emailTv = null;
    target.yearAccountTv = null;
    target.refreshFl = null;
    target.dataLv = null;

    this.target = null;
  }
}
