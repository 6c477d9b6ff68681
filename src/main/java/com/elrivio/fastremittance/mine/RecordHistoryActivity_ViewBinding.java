/*
 * Connects RecordHistoryActivity's header avatar, name, pull-to-refresh frame and list to the
 * views with matching ids in the source view; none of them get listeners here.
 */
package com.elrivio.fastremittance.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;

import de.hdodenhof.circleimageview.CircleImageView;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class RecordHistoryActivity_ViewBinding<T extends RecordHistoryActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RecordHistoryActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", CircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    // The frame must be a PtrClassicFrameLayout, or the lookup throws an IllegalStateException
    // naming refreshFl.
    target.refreshFl = Utils.findRequiredViewAsType(source, R.id.refresh_fl, "field 'refreshFl'", PtrClassicFrameLayout.class);
    target.dataLv = Utils.findRequiredViewAsType(source, R.id.data_lv, "field 'dataLv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works once; it sets target to null at the end, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headIv = null;
    target.nameTv = null;
    target.refreshFl = null;
    target.dataLv = null;

    this.target = null;
  }
}
