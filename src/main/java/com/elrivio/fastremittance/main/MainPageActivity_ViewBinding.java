/*
 * Connects MainPageActivity's four annotated view fields to views found by id in the given source
 * view, and clears them again on unbind. Each lookup is required, so a missing or wrongly typed
 * view makes the constructor fail with the field name in the message. The target reference doubles
 * as the bound flag: unbind nulls it, and a second unbind throws IllegalStateException.
 */
package com.elrivio.fastremittance.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainPageActivity_ViewBinding<T extends MainPageActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MainPageActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.functionGv = Utils.findRequiredViewAsType(source, R.id.function_gv, "field 'functionGv'", GridView.class);
        target.payGv = Utils.findRequiredViewAsType(source, R.id.pay_gv, "field 'payGv'", GridView.class);
        target.logoCv = Utils.findRequiredViewAsType(source, R.id.logo_cv, "field 'logoCv'", CircleImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.functionGv = null;
        target.payGv = null;
        target.logoCv = null;
        target.nameTv = null;

        this.target = null;
    }
}
