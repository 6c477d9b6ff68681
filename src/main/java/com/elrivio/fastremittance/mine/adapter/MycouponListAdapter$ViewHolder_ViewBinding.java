/*
 * Binds the discount, condition and date TextViews of a coupon row into its ViewHolder and nulls
 * them on unbind. The binding is single-use: a second unbind throws because target is already
 * null.
 */
package com.elrivio.fastremittance.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;

public class MycouponListAdapter$ViewHolder_ViewBinding<T extends MycouponListAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public MycouponListAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // The row layout must contain discount_tv, condition_tv and date_tv, or the matching
        // lookup throws and names the missing field.
        target.discountTv = Utils.findRequiredViewAsType(source, R.id.discount_tv, "field 'discountTv'", TextView.class);
        target.conditionTv = Utils.findRequiredViewAsType(source, R.id.condition_tv, "field 'conditionTv'", TextView.class);
        target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.discountTv = null;
        target.conditionTv = null;
        target.dateTv = null;

        this.target = null;
    }
}
