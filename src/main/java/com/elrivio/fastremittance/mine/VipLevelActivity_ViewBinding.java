/*
 * Binds VipLevelActivity's views by id and wires a click on proxy_income_tv to the activity's
 * onViewClicked(). The constructor fills every field and keeps the clickable view. unbind() nulls
 * those fields, detaches the click listener and then clears target, so a second unbind() throws.
 */
package com.elrivio.fastremittance.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;

public class VipLevelActivity_ViewBinding<T extends VipLevelActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable view is kept here so that unbind() can remove its listener even after the
   * activity's field has been nulled.
   */
  private View proxyIncomeTvView;

  @UiThread
  public VipLevelActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.backTitlebarIv = Utils.findRequiredViewAsType(source, R.id.back_titlebar_iv, "field 'backTitlebarIv'", ImageView.class);
    target.closeTitlebarIv = Utils.findRequiredViewAsType(source, R.id.close_titlebar_iv, "field 'closeTitlebarIv'", ImageView.class);
    target.titleTitlebarTv = Utils.findRequiredViewAsType(source, R.id.title_titlebar_tv, "field 'titleTitlebarTv'", TextView.class);
    target.titleDivider = Utils.findRequiredView(source, R.id.title_divider, "field 'titleDivider'");
    target.titleBarRL = Utils.findRequiredViewAsType(source, R.id.titleBarRL, "field 'titleBarRL'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vip_vp, "field 'viewPager'", ViewPager.class);
    target.levelRl = Utils.findRequiredViewAsType(source, R.id.level_rl, "field 'levelRl'", RelativeLayout.class);
    target.crownIv = Utils.findRequiredViewAsType(source, R.id.crown_iv, "field 'crownIv'", ImageView.class);
    target.vipRightHint = Utils.findRequiredViewAsType(source, R.id.vip_right_hint, "field 'vipRightHint'", TextView.class);
    target.vipRightTv = Utils.findRequiredViewAsType(source, R.id.vip_right_tv, "field 'vipRightTv'", TextView.class);
    target.upgradeIv = Utils.findRequiredViewAsType(source, R.id.upgrade_iv, "field 'upgradeIv'", ImageView.class);
    target.vipUpgradeHint = Utils.findRequiredViewAsType(source, R.id.vip_upgrade_hint, "field 'vipUpgradeHint'", TextView.class);
    target.vipUpgradeTv = Utils.findRequiredViewAsType(source, R.id.vip_upgrade_tv, "field 'vipUpgradeTv'", TextView.class);
    target.upgradeBt = Utils.findRequiredViewAsType(source, R.id.upgrade_bt, "field 'upgradeBt'", Button.class);
    target.currentProgressIv = Utils.findRequiredViewAsType(source, R.id.current_progress_iv, "field 'currentProgressIv'", ImageView.class);
    target.currentProgressHint = Utils.findRequiredViewAsType(source, R.id.current_progress_hint, "field 'currentProgressHint'", TextView.class);
    target.currentPerformanceTv = Utils.findRequiredViewAsType(source, R.id.current_performance_tv, "field 'currentPerformanceTv'", TextView.class);
    target.currentPerRl = Utils.findRequiredViewAsType(source, R.id.current_per_rl, "field 'currentPerRl'", RelativeLayout.class);
    // A single lookup serves both the field and the click handler. The description string names
    // both uses so that a missing-id error mentions them.
    View view = Utils.findRequiredView(source, R.id.proxy_income_tv, "field 'proxyIncomeTv' and method 'onViewClicked'");
    // castView checks that the view found above is a TextView before it is assigned to the field.
    target.proxyIncomeTv = Utils.castView(view, R.id.proxy_income_tv, "field 'proxyIncomeTv'", TextView.class);
    proxyIncomeTvView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click is still
    // being dispatched, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener calls the constructor's target parameter directly rather than this.target,
        // so the call does not read the field that unbind() clears.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field assigned in the constructor is nulled here, so the activity stops referencing
    // views after unbinding.
    target.backTitlebarIv = null;
    target.closeTitlebarIv = null;
    target.titleTitlebarTv = null;
    target.titleDivider = null;
    target.titleBarRL = null;
    target.viewPager = null;
    target.levelRl = null;
    target.crownIv = null;
    target.vipRightHint = null;
    target.vipRightTv = null;
    target.upgradeIv = null;
    target.vipUpgradeHint = null;
    target.vipUpgradeTv = null;
    target.upgradeBt = null;
    target.currentProgressIv = null;
    target.currentProgressHint = null;
    target.currentPerformanceTv = null;
    target.currentPerRl = null;
    target.proxyIncomeTv = null;

    // Detaching the listener stops the view from holding the listener, which captures the
    // activity, once unbinding is done.
    proxyIncomeTvView.setOnClickListener(null);
    proxyIncomeTvView = null;

    this.target = null;
  }
}
