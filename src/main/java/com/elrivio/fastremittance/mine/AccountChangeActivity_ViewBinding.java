/*
 * Wires AccountChangeActivity's fields and its two clickable rows to a layout. The constructor
 * finds each id and stores the typed view in the activity. For the two rows it also keeps the raw
 * view in its own field and attaches a listener that forwards clicks to onViewClicked. unbind
 * reverses this by nulling the fields and removing both listeners.
 */
package com.elrivio.fastremittance.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;

public class AccountChangeActivity_ViewBinding<T extends AccountChangeActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can detach the listeners even after the activity's own fields have been
     * nulled.
     */
    private View view2131755160;
    private View view2131755163;

    @UiThread
    public AccountChangeActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.oldEmailTv = Utils.findRequiredViewAsType(source, R.id.old_email_tv, "field 'oldEmailTv'", TextView.class);
        target.oldEmailDivider = Utils.findRequiredView(source, R.id.old_email_divider, "field 'oldEmailDivider'");
        View view;
        // The row is found once as a plain View and then cast for the field, so the same instance
        // gets the listener.
        view = Utils.findRequiredView(source, R.id.mobile_change_rl, "field 'mobileChangeRl' and method 'onViewClicked'");
        target.mobileChangeRl = Utils.castView(view, R.id.mobile_change_rl, "field 'mobileChangeRl'", RelativeLayout.class);
        view2131755160 = view;
        // DebouncingOnClickListener drops repeated clicks that come in quick succession, so a fast
        // double tap opens only one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.emailTv = Utils.findRequiredViewAsType(source, R.id.email_tv, "field 'emailTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.email_change_rl, "field 'emailChangeRl' and method 'onViewClicked'");
        target.emailChangeRl = Utils.castView(view, R.id.email_change_rl, "field 'emailChangeRl'", RelativeLayout.class);
        view2131755163 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.oldEmailTv = null;
        target.oldEmailDivider = null;
        target.mobileChangeRl = null;
        target.emailTv = null;
        target.emailChangeRl = null;

        // Removing the listeners stops the anonymous listeners, which hold target, from keeping
        // the activity reachable through the views.
        view2131755160.setOnClickListener(null);
        view2131755160 = null;
        view2131755163.setOnClickListener(null);
        view2131755163 = null;

        this.target = null;
    }
}
