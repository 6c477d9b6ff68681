/*
 * Connects EditBankCodeActivity's annotated fields and click handler to the inflated layout, and
 * undoes this later. The constructor looks up every bound view by id and casts each to its field
 * type. It also attaches a click listener that forwards to onViewClicked to the unbind text and to
 * the save button. Those two views are kept in private fields so that unbind can detach their
 * listeners. unbind clears every view field and then target, so it may run only once.
 */
package com.elrivio.fastremittance.mine;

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

public class EditBankCodeActivity_ViewBinding<T extends EditBankCodeActivity> implements Unbinder {
    /**
     * Activity receiving the views. unbind sets it to null, which is how a second unbind is
     * detected.
     */
    protected T target;

    /**
     * Clickable views, kept only so that unbind can remove their listeners.
     */
    private View view2131755201;
    private View view2131755251;

    @UiThread
    public EditBankCodeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the id is absent from the layout
        // or the view is not of the stated class. The description string names the field in that
        // message.
        target.backTitlebarIv = Utils.findRequiredViewAsType(source, R.id.back_titlebar_iv, "field 'backTitlebarIv'", ImageView.class);
        target.closeTitlebarIv = Utils.findRequiredViewAsType(source, R.id.close_titlebar_iv, "field 'closeTitlebarIv'", ImageView.class);
        target.titleTitlebarTv = Utils.findRequiredViewAsType(source, R.id.title_titlebar_tv, "field 'titleTitlebarTv'", TextView.class);
        View view;
        // The view is found once and then cast, because the same instance both fills unbindTv and
        // receives the click listener.
        view = Utils.findRequiredView(source, R.id.unbind_tv, "field 'unbindTv' and method 'onViewClicked'");
        target.unbindTv = Utils.castView(view, R.id.unbind_tv, "field 'unbindTv'", TextView.class);
        view2131755201 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, which keeps a quick double tap from
        // starting two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleDivider = Utils.findRequiredView(source, R.id.title_divider, "field 'titleDivider'");
        target.titleBarRL = Utils.findRequiredViewAsType(source, R.id.titleBarRL, "field 'titleBarRL'", RelativeLayout.class);
        target.bankDetailHintTv = Utils.findRequiredViewAsType(source, R.id.bank_detail_hint_tv, "field 'bankDetailHintTv'", TextView.class);
        target.hintRl = Utils.findRequiredViewAsType(source, R.id.hint_rl, "field 'hintRl'", RelativeLayout.class);
        target.nameHintTv = Utils.findRequiredViewAsType(source, R.id.name_hint_tv, "field 'nameHintTv'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", EditText.class);
        target.nameDividerV = Utils.findRequiredView(source, R.id.name_divider_v, "field 'nameDividerV'");
        target.userHintTv = Utils.findRequiredViewAsType(source, R.id.user_hint_tv, "field 'userHintTv'", TextView.class);
        target.userTv = Utils.findRequiredViewAsType(source, R.id.user_tv, "field 'userTv'", EditText.class);
        target.userDividerV = Utils.findRequiredView(source, R.id.user_divider_v, "field 'userDividerV'");
        target.codeHintTv = Utils.findRequiredViewAsType(source, R.id.code_hint_tv, "field 'codeHintTv'", TextView.class);
        target.codeTv = Utils.findRequiredViewAsType(source, R.id.code_tv, "field 'codeTv'", EditText.class);
        view = Utils.findRequiredView(source, R.id.save_bt, "field 'saveBt' and method 'onViewClicked'");
        target.saveBt = Utils.castView(view, R.id.save_bt, "field 'saveBt'", Button.class);
        view2131755251 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call fails here because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backTitlebarIv = null;
        target.closeTitlebarIv = null;
        target.titleTitlebarTv = null;
        target.unbindTv = null;
        target.titleDivider = null;
        target.titleBarRL = null;
        target.bankDetailHintTv = null;
        target.hintRl = null;
        target.nameHintTv = null;
        target.nameTv = null;
        target.nameDividerV = null;
        target.userHintTv = null;
        target.userTv = null;
        target.userDividerV = null;
        target.codeHintTv = null;
        target.codeTv = null;
        target.saveBt = null;

        // Removing the listeners drops their references to the activity, so the views no longer
        // reach it after unbinding.
        view2131755201.setOnClickListener(null);
        view2131755201 = null;
        view2131755251.setOnClickListener(null);
        view2131755251 = null;

        this.target = null;
    }
}
