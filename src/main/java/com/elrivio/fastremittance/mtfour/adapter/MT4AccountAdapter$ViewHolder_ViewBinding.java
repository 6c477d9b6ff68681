/*
 * Binds the account row's two TextViews into a MT4AccountAdapter.ViewHolder and clears them again
 * on unbind.
 */
package com.elrivio.fastremittance.mtfour.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;

public class MT4AccountAdapter$ViewHolder_ViewBinding<T extends MT4AccountAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public MT4AccountAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with the quoted field name if the id is missing or is not
        // a TextView, so the row layout must hold both views.
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.codeTv = Utils.findRequiredViewAsType(source, R.id.code_tv, "field 'codeTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, since target is set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.nameTv = null;
        target.codeTv = null;

        this.target = null;
    }
}
