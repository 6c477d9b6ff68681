/*
 * Binds the trading-account row's id and balance TextViews into a
 * MT4TradeAccountAdapter.ViewHolder and releases them on unbind.
 */
package com.elrivio.fastremittance.mtfour.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;

public class MT4TradeAccountAdapter$ViewHolder_ViewBinding<T extends MT4TradeAccountAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public MT4TradeAccountAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if the id is absent from the row layout or
        // the view is not a TextView.
        target.mtIdTv = Utils.findRequiredViewAsType(source, R.id.mt_id_tv, "field 'mtIdTv'", TextView.class);
        target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balanceTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mtIdTv = null;
        target.balanceTv = null;

        // Setting target to null here is what makes a repeat unbind throw above.
        this.target = null;
    }
}
