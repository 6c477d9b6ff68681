/*
 * Looks up the single title_tv TextView of a help row into its ViewHolder and nulls it on unbind.
 * The binding is single-use: a second unbind throws IllegalStateException.
 */
package com.elrivio.fastremittance.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;

public class HelpCenterAdapter$ViewHolder_ViewBinding<T extends HelpCenterAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public HelpCenterAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // The lookup throws, naming the quoted field, when the row layout has no title_tv.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleTv = null;

        this.target = null;
    }
}
