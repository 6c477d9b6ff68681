/*
 * Connects ChangeLoginPasswordActivity's view fields to the views in its layout and routes clicks
 * on the confirm button to onViewClicked. unbind undoes both. The constructor fills every field.
 * unbind may run once; after that the target reference is cleared.
 */
package com.elrivio.fastremittance.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;

public class ChangeLoginPasswordActivity_ViewBinding<T extends ChangeLoginPasswordActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can remove the click listener from the same view it was set on.
     */
    private View view2131755243;

    @UiThread
    public ChangeLoginPasswordActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has the wrong type, and
        // the quoted description names the field in the error.
        target.oldPasswordEt = Utils.findRequiredViewAsType(source, R.id.old_password_et, "field 'oldPasswordEt'", EditText.class);
        target.newPasswordEt = Utils.findRequiredViewAsType(source, R.id.new_password_et, "field 'newPasswordEt'", EditText.class);
        target.confirmPasswordEt = Utils.findRequiredViewAsType(source, R.id.confirm_password_et, "field 'confirmPasswordEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.confirm_change_bt, "field 'confirmChangeBt' and method 'onViewClicked'");
        target.confirmChangeBt = Utils.castView(view, R.id.confirm_change_bt, "field 'confirmChangeBt'", Button.class);
        view2131755243 = view;
        // DebouncingOnClickListener ignores a repeated click until it has been reset on the main
        // thread, which keeps a double tap from calling onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.oldPasswordEt = null;
        target.newPasswordEt = null;
        target.confirmPasswordEt = null;
        target.confirmChangeBt = null;

        view2131755243.setOnClickListener(null);
        view2131755243 = null;

        this.target = null;
    }
}
