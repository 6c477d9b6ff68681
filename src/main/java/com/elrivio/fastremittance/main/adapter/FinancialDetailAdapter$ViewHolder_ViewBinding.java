/*
 * Binds a FinancialDetailAdapter row holder to its item views and later releases them. The
 * constructor looks up each view by id in the inflated row and stores it in the holder's
 * package-private field. unbind nulls those fields and then drops the holder reference, so it can
 * run only once per binding.
 */
package com.elrivio.fastremittance.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;

public class FinancialDetailAdapter$ViewHolder_ViewBinding<T extends FinancialDetailAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public FinancialDetailAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, with the quoted field name in its message, if
        // the id is absent from the row or the view is not the requested class. A layout change
        // therefore breaks here at bind time rather than at first use.
        target.orderIdTv = Utils.findRequiredViewAsType(source, R.id.order_id_tv, "field 'orderIdTv'", TextView.class);
        target.orderTimeTv = Utils.findRequiredViewAsType(source, R.id.order_time_tv, "field 'orderTimeTv'", TextView.class);
        target.inMoneyTv = Utils.findRequiredViewAsType(source, R.id.in_money_tv, "field 'inMoneyTv'", TextView.class);
        target.incomeTimeTv = Utils.findRequiredViewAsType(source, R.id.income_time_tv, "field 'incomeTimeTv'", TextView.class);
        target.incomeMoneyTv = Utils.findRequiredViewAsType(source, R.id.income_money_tv, "field 'incomeMoneyTv'", TextView.class);
        target.expirationTimeTv = Utils.findRequiredViewAsType(source, R.id.expiration_time_tv, "field 'expirationTimeTv'", TextView.class);
        target.residualPrincipalTv = Utils.findRequiredViewAsType(source, R.id.residual_principal_tv, "field 'residualPrincipalTv'", TextView.class);
        target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
        target.rootRl = Utils.findRequiredViewAsType(source, R.id.root_rl, "field 'rootRl'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here because the first call cleared the reference at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.orderIdTv = null;
        target.orderTimeTv = null;
        target.inMoneyTv = null;
        target.incomeTimeTv = null;
        target.incomeMoneyTv = null;
        target.expirationTimeTv = null;
        target.residualPrincipalTv = null;
        target.statusTv = null;
        target.rootRl = null;

        this.target = null;
    }
}
