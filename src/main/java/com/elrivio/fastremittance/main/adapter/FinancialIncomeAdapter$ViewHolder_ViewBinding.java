/*
 * Fills a row holder's time and money TextViews from the row view and nulls them again in unbind.
 * No click listeners are set, so no views are kept for release.
 */
package com.elrivio.fastremittance.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;

public class FinancialIncomeAdapter$ViewHolder_ViewBinding<T extends FinancialIncomeAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public FinancialIncomeAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Clearing twice throws, so each binding is released once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.timeTv = null;
        target.moneyTv = null;

        this.target = null;
    }
}
