/*
 * Binds the fund row's three TextViews (account id, earnings split and invested amount) into a
 * MTFundAdapter.ViewHolder and clears them on unbind.
 */
package com.elrivio.fastremittance.mtfour.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;

public class MTFundAdapter$ViewHolder_ViewBinding<T extends MTFundAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public MTFundAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // The lookup throws with the quoted field name if a view is missing or is not a TextView,
        // so the fund layout must carry all three ids.
        target.mtIdTv = Utils.findRequiredViewAsType(source, R.id.mt_id_tv, "field 'mtIdTv'", TextView.class);
        target.benefitTv = Utils.findRequiredViewAsType(source, R.id.benefit_tv, "field 'benefitTv'", TextView.class);
        target.investTv = Utils.findRequiredViewAsType(source, R.id.invest_tv, "field 'investTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a repeat unbind, since target is set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mtIdTv = null;
        target.benefitTv = null;
        target.investTv = null;

        this.target = null;
    }
}
