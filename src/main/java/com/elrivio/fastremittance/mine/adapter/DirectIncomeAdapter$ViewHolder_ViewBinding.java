/*
 * Fills the label and value TextView fields of a DirectIncomeAdapter.ViewHolder from a row view,
 * and nulls them again on unbind. The binding can be used only once: a second unbind throws
 * because target is already null.
 */
package com.elrivio.fastremittance.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;

public class DirectIncomeAdapter$ViewHolder_ViewBinding<T extends DirectIncomeAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public DirectIncomeAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the row lacks the id, so any layout used
        // with this holder needs both label_tv and value_tv.
        target.labelTv = Utils.findRequiredViewAsType(source, R.id.label_tv, "field 'labelTv'", TextView.class);
        target.valueTv = Utils.findRequiredViewAsType(source, R.id.value_tv, "field 'valueTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.labelTv = null;
        target.valueTv = null;

        this.target = null;
    }
}
