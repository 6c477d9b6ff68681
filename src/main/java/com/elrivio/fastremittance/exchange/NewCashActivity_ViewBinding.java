/*
 * Connects a NewCashActivity instance to its layout. The constructor looks up each required view
 * in source by id, checks its type and stores it in the matching target field. The unit icon, the
 * bank-card row and the cash button also get click listeners that forward to target.onViewClicked.
 * Those three views are kept here as well, so that unbind can detach their listeners. unbind then
 * nulls every bound field and the target, and a second call throws IllegalStateException.
 */
package com.elrivio.fastremittance.exchange;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * T lets the same binding serve NewCashActivity or any subclass of it as the target.
 */
public class NewCashActivity_ViewBinding<T extends NewCashActivity> implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks the binding as already released.
     */
    protected T target;

    /**
     * The raw views that carry click listeners, held only so unbind can clear those listeners;
     * each is the same object as the matching target field.
     */
    private View unitIvView;
    private View cashBankRlView;
    private View cashBtView;

    @UiThread
    public NewCashActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
        target.backTitlebarIv = Utils.findRequiredViewAsType(source, R.id.back_titlebar_iv, "field 'backTitlebarIv'", ImageView.class);
        target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.middleDividerV = Utils.findRequiredView(source, R.id.middle_divider_v, "field 'middleDividerV'");
        target.cnyHintTv = Utils.findRequiredViewAsType(source, R.id.cny_hint_Tv, "field 'cnyHintTv'", TextView.class);
        target.cnyBalanceTv = Utils.findRequiredViewAsType(source, R.id.cny_balance_tv, "field 'cnyBalanceTv'", TextView.class);
        target.usdHintTv = Utils.findRequiredViewAsType(source, R.id.usd_hint_Tv, "field 'usdHintTv'", TextView.class);
        target.usdBalanceTv = Utils.findRequiredViewAsType(source, R.id.usd_balance_tv, "field 'usdBalanceTv'", TextView.class);
        target.allBalanceRl = Utils.findRequiredViewAsType(source, R.id.all_balance_rl, "field 'allBalanceRl'", RelativeLayout.class);
        target.headRl = Utils.findRequiredViewAsType(source, R.id.head_rl, "field 'headRl'", RelativeLayout.class);
        target.unitHintTv = Utils.findRequiredViewAsType(source, R.id.unit_hint_tv, "field 'unitHintTv'", TextView.class);
        // For clickable views the lookup and the cast are split: the untyped view is kept for the
        // listener, then castView checks that it is an ImageView before storing it.
        View view = Utils.findRequiredView(source, R.id.unit_iv, "field 'unitIv' and method 'onViewClicked'");
        target.unitIv = Utils.castView(view, R.id.unit_iv, "field 'unitIv'", ImageView.class);
        unitIvView = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // handled, so a double tap reaches onViewClicked once; all three listeners call that same
        // method, which tells the views apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.moneyInputEt = Utils.findRequiredViewAsType(source, R.id.money_input_et, "field 'moneyInputEt'", EditText.class);
        target.inputRl = Utils.findRequiredViewAsType(source, R.id.input_rl, "field 'inputRl'", RelativeLayout.class);
        target.realIntHint = Utils.findRequiredViewAsType(source, R.id.real_int_hint, "field 'realIntHint'", TextView.class);
        target.realInTv = Utils.findRequiredViewAsType(source, R.id.real_in_tv, "field 'realInTv'", TextView.class);
        target.extraMoneyTv = Utils.findRequiredViewAsType(source, R.id.extra_money_tv, "field 'extraMoneyTv'", TextView.class);
        target.realInRl = Utils.findRequiredViewAsType(source, R.id.real_in_rl, "field 'realInRl'", RelativeLayout.class);
        target.bankCardHint = Utils.findRequiredViewAsType(source, R.id.bank_card_hint, "field 'bankCardHint'", TextView.class);
        target.bankCardTv = Utils.findRequiredViewAsType(source, R.id.bank_card_tv, "field 'bankCardTv'", TextView.class);
        // The local view variable is reused for each clickable view; its previous value is already
        // saved in unitIvView.
        view = Utils.findRequiredView(source, R.id.cash_bank_rl, "field 'cashBankRl' and method 'onViewClicked'");
        target.cashBankRl = Utils.castView(view, R.id.cash_bank_rl, "field 'cashBankRl'", RelativeLayout.class);
        cashBankRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cash_bt, "field 'cashBt' and method 'onViewClicked'");
        target.cashBt = Utils.castView(view, R.id.cash_bt, "field 'cashBt'", Button.class);
        cashBtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.extraMoneyDetailTv = Utils.findRequiredViewAsType(source, R.id.extra_money_detail_tv, "field 'extraMoneyDetailTv'", TextView.class);
        target.cashHint = Utils.findRequiredViewAsType(source, R.id.cash_hint, "field 'cashHint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, since the first call leaves target null.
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
        target.unitHintTv = null;
        target.unitIv = null;
        target.moneyInputEt = null;
        target.inputRl = null;
        target.realIntHint = null;
        target.realInTv = null;
        target.extraMoneyTv = null;
        target.realInRl = null;
        target.bankCardHint = null;
        target.bankCardTv = null;
        target.cashBankRl = null;
        target.cashBt = null;
        target.extraMoneyDetailTv = null;
        target.cashHint = null;

        // The listeners are removed before the references are dropped, so the anonymous listeners,
        // which capture target, no longer keep the activity reachable through these views.
        unitIvView.setOnClickListener(null);
        unitIvView = null;
        cashBankRlView.setOnClickListener(null);
        cashBankRlView = null;
        cashBtView.setOnClickListener(null);
        cashBtView = null;

        // Cleared last, so the null check above catches any further call.
        this.target = null;
    }
}
