/*
 * Wires ManagerMoneyActivity's views: two buttons and six text views are assigned to its fields.
 * The in button, the out button and the month row all send their clicks to the single
 * onViewClicked, which must tell them apart by the view it receives. Clicks pass through
 * debouncing listeners. Unbind clears the fields and listeners once, and a second call throws
 * because target is already null.
 */
package com.elrivio.fastremittance.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;

public class ManagerMoneyActivity_ViewBinding<T extends ManagerMoneyActivity> implements Unbinder {
    protected T target;

    /**
     * These references to the three clickable views are kept only so unbind can remove their
     * listeners.
     */
    private View inBtView;
    private View outBtView;
    private View monthRlView;

    @UiThread
    public ManagerMoneyActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the listener: findRequiredView fails if the id is
        // absent, then castView checks that the view is a Button.
        view = Utils.findRequiredView(source, R.id.in_bt, "field 'inBt' and method 'onViewClicked'");
        target.inBt = Utils.castView(view, R.id.in_bt, "field 'inBt'", Button.class);
        inBtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.out_bt, "field 'outBt' and method 'onViewClicked'");
        target.outBt = Utils.castView(view, R.id.out_bt, "field 'outBt'", Button.class);
        outBtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lastDayIncomeTv = Utils.findRequiredViewAsType(source, R.id.last_day_income_tv, "field 'lastDayIncomeTv'", TextView.class);
        target.totalMoneyTv = Utils.findRequiredViewAsType(source, R.id.total_money_tv, "field 'totalMoneyTv'", TextView.class);
        target.purchaseAmountTv = Utils.findRequiredViewAsType(source, R.id.purchase_amount_tv, "field 'purchaseAmountTv'", TextView.class);
        target.lastIncomeTv = Utils.findRequiredViewAsType(source, R.id.last_income_tv, "field 'lastIncomeTv'", TextView.class);
        target.yearRateTv = Utils.findRequiredViewAsType(source, R.id.year_rate_tv, "field 'yearRateTv'", TextView.class);
        target.incomeRuleTv = Utils.findRequiredViewAsType(source, R.id.income_rule_tv, "field 'incomeRuleTv'", TextView.class);
        // month_rl is bound only for its click, and no field on the activity receives the view.
        view = Utils.findRequiredView(source, R.id.month_rl, "method 'onViewClicked'");
        monthRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.inBt = null;
        target.outBt = null;
        target.lastDayIncomeTv = null;
        target.totalMoneyTv = null;
        target.purchaseAmountTv = null;
        target.lastIncomeTv = null;
        target.yearRateTv = null;
        target.incomeRuleTv = null;

        // Removing the listeners as well as nulling the fields means the views no longer hold
        // callbacks that capture the activity after unbind.
        inBtView.setOnClickListener(null);
        inBtView = null;
        outBtView.setOnClickListener(null);
        outBtView = null;
        monthRlView.setOnClickListener(null);
        monthRlView = null;

        this.target = null;
    }
}
