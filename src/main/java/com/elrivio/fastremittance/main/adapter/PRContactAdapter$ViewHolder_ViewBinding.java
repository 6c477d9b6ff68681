/*
 * Fills a PRContactAdapter row holder's fields from the row views and clears them on unbind. The
 * constructor looks up six views by id. dividerV is taken as a plain View, and the others are
 * checked against their declared classes. unbind nulls every field and the target, so a second
 * call throws IllegalStateException.
 */
package com.elrivio.fastremittance.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PRContactAdapter$ViewHolder_ViewBinding<T extends PRContactAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public PRContactAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.sectionTv = Utils.findRequiredViewAsType(source, R.id.section_tv, "field 'sectionTv'", TextView.class);
        // headCv is a circleimageview widget, so the layout must hold that class under head_cv or
        // this lookup throws.
        target.headCv = Utils.findRequiredViewAsType(source, R.id.head_cv, "field 'headCv'", CircleImageView.class);
        target.dividerV = Utils.findRequiredView(source, R.id.divider, "field 'dividerV'");
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.emailTv = Utils.findRequiredViewAsType(source, R.id.email_tv, "field 'emailTv'", TextView.class);
        // infoRowContainer must be a RelativeLayout in the row layout, or binding fails here.
        target.infoRowContainer = Utils.findRequiredViewAsType(source, R.id.infoRowContainer, "field 'infoRowContainer'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.sectionTv = null;
        target.headCv = null;
        target.dividerV = null;
        target.nameTv = null;
        target.emailTv = null;
        target.infoRowContainer = null;

        this.target = null;
    }
}
