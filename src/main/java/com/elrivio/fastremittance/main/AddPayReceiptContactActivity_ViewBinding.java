/*
 * Connects AddPayReceiptContactActivity to its layout. The constructor looks up the name field,
 * the email field and the confirm button by id in source and writes them into the activity's
 * fields. It also routes clicks on the button through a DebouncingOnClickListener to
 * onViewClicked. unbind reverses all of this and can run only once.
 */
package com.elrivio.fastremittance.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;

public class AddPayReceiptContactActivity_ViewBinding<T extends AddPayReceiptContactActivity>
        implements Unbinder {
    protected T target;

    /**
     * The button is kept here so unbind can remove the click listener after the target's own field
     * has been cleared.
     */
    private View confirmBtView;

    @UiThread
    public AddPayReceiptContactActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
        target.emailEt = Utils.findRequiredViewAsType(source, R.id.email_et, "field 'emailEt'", EditText.class);
        View view;
        // The description string names both the field and the click method, so a missing id
        // produces an error message that identifies both.
        view = Utils.findRequiredView(source, R.id.confirm_bt, "field 'confirmBt' and method 'onViewClicked'");
        target.confirmBt = Utils.castView(view, R.id.confirm_bt, "field 'confirmBt'", Button.class);
        confirmBtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is cleared at the end of unbind, so a second call fails here instead of running
        // on stale state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.nameEt = null;
        target.emailEt = null;
        target.confirmBt = null;

        // Removing the listener breaks the link from the button back to the activity through the
        // anonymous listener.
        confirmBtView.setOnClickListener(null);
        confirmBtView = null;


        this.target = null;
    }
}
