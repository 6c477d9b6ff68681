/*
 * Looks up the activity's ListView and pull-to-refresh layout in a source view by resource id and
 * assigns them to its fields. The constructor throws if either view is missing or has the wrong
 * type. unbind nulls both fields and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.elrivio.fastremittance.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ProtocolListActivity_ViewBinding<T extends ProtocolListActivity> implements Unbinder {

    protected T target;

    @UiThread
    public ProtocolListActivity_ViewBinding(T target, View source) {
        this.target = target;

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
