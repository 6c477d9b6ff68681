/*
 * Binds VipIncomeActivity's title bar, level labels and the two income lists by id, and clears
 * every one of those fields in unbind().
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

public class VipIncomeActivity_ViewBinding<T extends VipIncomeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public VipIncomeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails immediately with an error that names the field if the id is absent or the
    // view has a different type.
    target.backTitlebarIv = Utils.findRequiredViewAsType(source, R.id.back_titlebar_iv, "field 'backTitlebarIv'", ImageView.class);
    target.closeTitlebarIv = Utils.findRequiredViewAsType(source, R.id.close_titlebar_iv, "field 'closeTitlebarIv'", ImageView.class);
    target.titleTitlebarTv = Utils.findRequiredViewAsType(source, R.id.title_titlebar_tv, "field 'titleTitlebarTv'", TextView.class);
    // titleDivider is declared as a plain View, so it uses the lookup that does no cast.
    target.titleDivider = Utils.findRequiredView(source, R.id.title_divider, "field 'titleDivider'");
    target.currentHintTv = Utils.findRequiredViewAsType(source, R.id.current_hint_tv, "field 'currentHintTv'", TextView.class);
    target.currentLevelTv = Utils.findRequiredViewAsType(source, R.id.current_level_tv, "field 'currentLevelTv'", TextView.class);
    target.currentLevelRl = Utils.findRequiredViewAsType(source, R.id.current_level_rl, "field 'currentLevelRl'", RelativeLayout.class);
    target.directLv = Utils.findRequiredViewAsType(source, R.id.direct_lv, "field 'directLv'", ListViewInScroll.class);
    target.monthDataLv = Utils.findRequiredViewAsType(source, R.id.month_data_lv, "field 'monthDataLv'", ListViewInScroll.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Binding is one-shot, so calling unbind() again after it has cleared target throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting every bound field to null keeps the activity from holding views after unbinding.
    target.backTitlebarIv = null;
    target.closeTitlebarIv = null;
    target.titleTitlebarTv = null;
    target.titleDivider = null;
    target.currentHintTv = null;
    target.currentLevelTv = null;
    target.currentLevelRl = null;
    target.directLv = null;
    target.monthDataLv = null;

    // Clearing target last is what makes the guard above reject a second unbind().
    this.target = null;
  }
}
