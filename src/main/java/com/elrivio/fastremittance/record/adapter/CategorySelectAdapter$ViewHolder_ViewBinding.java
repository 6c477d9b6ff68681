/*
 * Binds the row's name_tv TextView into a CategorySelectAdapter.ViewHolder, and clears it again on
 * unbind.
 */
package com.elrivio.fastremittance.record.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;

public class CategorySelectAdapter$ViewHolder_ViewBinding<T extends CategorySelectAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public CategorySelectAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if the row layout has no name_tv or it is not a TextView; the error message names
        // the field nameTv.
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // unbind can run once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.nameTv = null;

        this.target = null;
    }
}
