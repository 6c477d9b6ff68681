/*
 * Connects AboutJIActivity's view fields to the views in a layout and clears them again. The
 * constructor looks up each id in the source view and casts it to the field's type. unbind sets
 * every field back to null, so the activity no longer holds the views.
 */
package com.elrivio.fastremittance.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.utils.view.ListViewInScroll;

import de.hdodenhof.circleimageview.CircleImageView;

public class AboutJIActivity_ViewBinding<T extends AboutJIActivity> implements Unbinder {
    protected T target;

    @UiThread
    public AboutJIActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the source or the view has a
        // different type, so the layout must contain all nine ids.
        target.backTitlebarIv = Utils.findRequiredViewAsType(source, R.id.back_titlebar_iv, "field 'backTitlebarIv'", ImageView.class);
        target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
        target.logoCv = Utils.findRequiredViewAsType(source, R.id.logo_cv, "field 'logoCv'", CircleImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.versionTv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'versionTv'", TextView.class);
        target.headRl = Utils.findRequiredViewAsType(source, R.id.head_rl, "field 'headRl'", RelativeLayout.class);
        target.jisupayHintTv = Utils.findRequiredViewAsType(source, R.id.jisupay_hint_tv, "field 'jisupayHintTv'", TextView.class);
        target.functionGv = Utils.findRequiredViewAsType(source, R.id.function_gv, "field 'functionGv'", ListViewInScroll.class);
        target.jisupayServiceRl = Utils.findRequiredViewAsType(source, R.id.jisupay_service_rl, "field 'jisupayServiceRl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is null only after a previous unbind, so a second call throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backTitlebarIv = null;
        target.hintTv = null;
        target.logoCv = null;
        target.nameTv = null;
        target.versionTv = null;
        target.headRl = null;
        target.jisupayHintTv = null;
        target.functionGv = null;
        target.jisupayServiceRl = null;

        this.target = null;
    }
}
