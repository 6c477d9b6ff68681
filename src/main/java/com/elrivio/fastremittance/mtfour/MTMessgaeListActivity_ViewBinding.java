/*
 * Assigns the list view and refresh frame of an MTMessgaeListActivity from its layout by id, and
 * clears them again in unbind. No click listeners are attached. A second unbind throws because
 * target is already null.
 */
package com.elrivio.fastremittance.mtfour;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MTMessgaeListActivity_ViewBinding<T extends MTMessgaeListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MTMessgaeListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another class.
    target.dataLv = Utils.findRequiredViewAsType(source, R.id.data_lv, "field 'dataLv'", ListView.class);
    target.refreshFl = Utils.findRequiredViewAsType(source, R.id.refresh_fl, "field 'refreshFl'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dataLv = null;
    target.refreshFl = null;

    this.target = null;
  }
}
