/*
 * Fills a grid cell holder's icon ImageView and name TextView from the cell view, and nulls them
 * in unbind. No click listeners are involved, so no view references are kept.
 */
package com.elrivio.fastremittance.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;

public class MainPageFunctionAdapter$ViewHolder_ViewBinding<T extends MainPageFunctionAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public MainPageFunctionAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A binding may be released once; after that this throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iconIv = null;
        target.nameTv = null;

        this.target = null;
    }
}
