/*
 * Binds the title, amount and time text views of one row to the gain-record adapter's view holder.
 * unbind nulls them and allows only a single call.
 */
package com.elrivio.fastremittance.mtfour.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;

public class GainRecorAdapter$ViewHolder_ViewBinding<T extends GainRecorAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public GainRecorAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the row layout lacks the id or the view is not a TextView.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeated unbind throws here instead of clearing fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleTv = null;
        target.moneyTv = null;
        target.timeTv = null;

        // Clearing the reference ends the binding's hold on the view holder.
        this.target = null;
    }
}
