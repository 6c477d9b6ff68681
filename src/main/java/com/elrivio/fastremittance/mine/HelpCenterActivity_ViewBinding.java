/*
 * Wires HelpCenterActivity's eleven annotated view fields to the inflated layout and clears them
 * again in unbind. No click listeners are attached here; list taps go through the listener the
 * activity sets itself.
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

public class HelpCenterActivity_ViewBinding<T extends HelpCenterActivity> implements Unbinder {
    protected T target;

    @UiThread
    public HelpCenterActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is missing or the view has another
        // type. A layout change that drops one of these ids therefore fails at bind time rather
        // than later.
        target.backTitlebarIv = Utils.findRequiredViewAsType(source, R.id.back_titlebar_iv, "field 'backTitlebarIv'", ImageView.class);
        target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
        target.logoCv = Utils.findRequiredViewAsType(source, R.id.logo_cv, "field 'logoCv'", CircleImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.versionTv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'versionTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.headRl = Utils.findRequiredViewAsType(source, R.id.head_rl, "field 'headRl'", RelativeLayout.class);
        target.jisupayHintTv = Utils.findRequiredViewAsType(source, R.id.jisupay_hint_tv, "field 'jisupayHintTv'", TextView.class);
        // Bound as a plain View, so no type cast is checked.
        target.jisupayHintDivider = Utils.findRequiredView(source, R.id.jisupay_hint_divider, "field 'jisupayHintDivider'");
        target.functionGv = Utils.findRequiredViewAsType(source, R.id.function_gv, "field 'functionGv'", ListViewInScroll.class);
        target.jisupayServiceRl = Utils.findRequiredViewAsType(source, R.id.jisupay_service_rl, "field 'jisupayServiceRl'", RelativeLayout.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backTitlebarIv = null;
        target.hintTv = null;
        target.logoCv = null;
        target.nameTv = null;
        target.versionTv = null;
        target.timeTv = null;
        target.headRl = null;
        target.jisupayHintTv = null;
        target.jisupayHintDivider = null;
        target.functionGv = null;
        target.jisupayServiceRl = null;

        this.target = null;
    }
}
