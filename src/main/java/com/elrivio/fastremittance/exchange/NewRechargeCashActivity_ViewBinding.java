/*
 * Binds thirteen views of the recharge-or-withdraw screen into a NewRechargeCashActivity and sends
 * clicks on its two buttons to onViewClicked. Each field is looked up by id in the source and cast
 * to its declared type. The binding also keeps the two button views itself, so that unbind can
 * clear every target field, remove both listeners and then drop the target. A second unbind
 * throws.
 */
package com.elrivio.fastremittance.exchange;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class NewRechargeCashActivity_ViewBinding<T extends NewRechargeCashActivity> implements Unbinder {
    protected T target;

    /**
     * These references let unbind detach the button listeners even after it has nulled the
     * target's cashBt and rechargeBt fields.
     */
    private View cashBtView;
    private View rechargeBtView;

    @UiThread
    public NewRechargeCashActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
        target.backTitlebarIv = Utils.findRequiredViewAsType(source, R.id.back_titlebar_iv, "field 'backTitlebarIv'", ImageView.class);
        target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        // This view is looked up without a type, so it binds any view that has the id.
        target.middleDividerV = Utils.findRequiredView(source, R.id.middle_divider_v, "field 'middleDividerV'");
        target.cnyHintTv = Utils.findRequiredViewAsType(source, R.id.cny_hint_Tv, "field 'cnyHintTv'", TextView.class);
        target.cnyBalanceTv = Utils.findRequiredViewAsType(source, R.id.cny_balance_tv, "field 'cnyBalanceTv'", TextView.class);
        target.usdHintTv = Utils.findRequiredViewAsType(source, R.id.usd_hint_Tv, "field 'usdHintTv'", TextView.class);
        target.usdBalanceTv = Utils.findRequiredViewAsType(source, R.id.usd_balance_tv, "field 'usdBalanceTv'", TextView.class);
        target.allBalanceRl = Utils.findRequiredViewAsType(source, R.id.all_balance_rl, "field 'allBalanceRl'", RelativeLayout.class);
        target.headRl = Utils.findRequiredViewAsType(source, R.id.head_rl, "field 'headRl'", RelativeLayout.class);
        // The lookup fails with the given description if the layout lacks cash_bt. The cast then
        // also fails if the view is not a Button.
        View view = Utils.findRequiredView(source, R.id.cash_bt, "field 'cashBt' and method 'onViewClicked'");
        target.cashBt = Utils.castView(view, R.id.cash_bt, "field 'cashBt'", Button.class);
        cashBtView = view;
        // The debouncing listener ignores repeat clicks until the main thread re-enables it, so a
        // double tap cannot start the next activity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The same local variable is reused for the second button. cashBtView has already taken
        // the first one, so nothing is lost.
        view = Utils.findRequiredView(source, R.id.recharge_bt, "field 'rechargeBt' and method 'onViewClicked'");
        target.rechargeBt = Utils.castView(view, R.id.recharge_bt, "field 'rechargeBt'", Button.class);
        rechargeBtView = view;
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
        // The target is cleared at the end of unbind, so a repeated call reaches this check and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.hintTv = null;
        target.backTitlebarIv = null;
        target.profileImage = null;
        target.nameTv = null;
        target.middleDividerV = null;
        target.cnyHintTv = null;
        target.cnyBalanceTv = null;
        target.usdHintTv = null;
        target.usdBalanceTv = null;
        target.allBalanceRl = null;
        target.headRl = null;
        target.cashBt = null;
        target.rechargeBt = null;

        // Detaching the listeners stops any later click from calling into an activity whose fields
        // are now null.
        cashBtView.setOnClickListener(null);
        cashBtView = null;

        rechargeBtView.setOnClickListener(null);
        rechargeBtView = null;

        this.target = null;
    }
}
