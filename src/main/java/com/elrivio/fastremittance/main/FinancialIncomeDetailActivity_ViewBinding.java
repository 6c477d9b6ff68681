/*
 * Fills five view fields of a FinancialIncomeDetailActivity from its layout, including a
 * pull-to-refresh PtrClassicFrameLayout, a ListView and two totals labels, and nulls them on
 * unbind; none of them gets a click listener here.
 */
package com.elrivio.fastremittance.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class FinancialIncomeDetailActivity_ViewBinding<T extends FinancialIncomeDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FinancialIncomeDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.dataLv = Utils.findRequiredViewAsType(source, R.id.data_lv, "field 'dataLv'", ListView.class);
    // refresh_fl must be a PtrClassicFrameLayout or a subclass, or binding throws.
    target.refreshFl = Utils.findRequiredViewAsType(source, R.id.refresh_fl, "field 'refreshFl'", PtrClassicFrameLayout.class);
    target.rootSv = Utils.findRequiredViewAsType(source, R.id.root_sv, "field 'rootSv'", ScrollView.class);
    target.inTotalTv = Utils.findRequiredViewAsType(source, R.id.in_total_tv, "field 'inTotalTv'", TextView.class);
    target.totalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'totalTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, as target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dataLv = null;
    target.refreshFl = null;
    target.rootSv = null;
    target.inTotalTv = null;
    target.totalTv = null;

    this.target = null;
  }
}
