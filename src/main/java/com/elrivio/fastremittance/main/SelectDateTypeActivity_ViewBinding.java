/*
 * Binds the views of a date-type selection screen onto the fields of a SelectDateTypeActivity. It
 * also sends clicks from five of them to the activity's one onViewClicked(View) method: the
 * thirty-day and sixty-day texts, the start and end date rows, and the confirm button. The
 * constructor finds each view by id inside the source view, assigns it to the target, and keeps
 * its own reference to each clickable one. unbind() clears the target's fields, detaches those
 * five listeners and drops the target. It must follow the constructor and may run only once.
 */
package com.elrivio.fastremittance.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.utils.view.GridViewInScroll;

public class SelectDateTypeActivity_ViewBinding<T extends SelectDateTypeActivity> implements Unbinder {
  /**
   * Activity whose fields are filled here; unbind() sets it to null, and that null is how a second
   * unbind() call is detected.
   */
  protected T target;

  /**
   * Private references to the clickable views, kept so unbind() can still reach them to remove
   * their listeners after the target's fields are nulled.
   */
  private View lastThirtyDaysTvView;

  private View lastSixtyDaysTvView;

  private View startDateRlView;

  private View endDateRlView;

  private View confirmBtView;

  @UiThread
  public SelectDateTypeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.backTitlebarIv = Utils.findRequiredViewAsType(source, R.id.back_titlebar_iv, "field 'backTitlebarIv'", ImageView.class);
    target.closeTitlebarIv = Utils.findRequiredViewAsType(source, R.id.close_titlebar_iv, "field 'closeTitlebarIv'", ImageView.class);
    target.titleTitlebarTv = Utils.findRequiredViewAsType(source, R.id.title_titlebar_tv, "field 'titleTitlebarTv'", TextView.class);
    target.titleDivider = Utils.findRequiredView(source, R.id.title_divider, "field 'titleDivider'");
    target.categoryGv = Utils.findRequiredViewAsType(source, R.id.category_gv, "field 'categoryGv'", GridViewInScroll.class);
    target.typeDivider = Utils.findRequiredView(source, R.id.type_divider, "field 'typeDivider'");
    // Found as a plain View first, so the one reference can be cast into the typed field, stored
    // privately and given a listener.
    view = Utils.findRequiredView(source, R.id.last_thirty_days_tv, "field 'lastThirtyDaysTv' and method 'onViewClicked'");
    target.lastThirtyDaysTv = Utils.castView(view, R.id.last_thirty_days_tv, "field 'lastThirtyDaysTv'", TextView.class);
    lastThirtyDaysTvView = view;
    // DebouncingOnClickListener forwards clicks to doClick, which hands the clicked view to the
    // activity; all five sources share one handler, which must tell them apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lastThirtyDaysDivider = Utils.findRequiredView(source, R.id.last_thirty_days_divider, "field 'lastThirtyDaysDivider'");
    view = Utils.findRequiredView(source, R.id.last_sixty_days_tv, "field 'lastSixtyDaysTv' and method 'onViewClicked'");
    target.lastSixtyDaysTv = Utils.castView(view, R.id.last_sixty_days_tv, "field 'lastSixtyDaysTv'", TextView.class);
    lastSixtyDaysTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lastSixtyDaysDivider = Utils.findRequiredView(source, R.id.last_sixty_days_divider, "field 'lastSixtyDaysDivider'");
    target.rangeHintTv = Utils.findRequiredViewAsType(source, R.id.range_hint_tv, "field 'rangeHintTv'", TextView.class);
    target.middleHintTv = Utils.findRequiredViewAsType(source, R.id.middle_hint_tv, "field 'middleHintTv'", TextView.class);
    target.startDateTv = Utils.findRequiredViewAsType(source, R.id.start_date_tv, "field 'startDateTv'", TextView.class);
    // The listener goes on the whole start-date row, not on startDateTv inside it, so a tap
    // anywhere on the row counts.
    view = Utils.findRequiredView(source, R.id.start_date_rl, "field 'startDateRl' and method 'onViewClicked'");
    target.startDateRl = Utils.castView(view, R.id.start_date_rl, "field 'startDateRl'", RelativeLayout.class);
    startDateRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.endDateTv = Utils.findRequiredViewAsType(source, R.id.end_date_tv, "field 'endDateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.end_date_rl, "field 'endDateRl' and method 'onViewClicked'");
    target.endDateRl = Utils.castView(view, R.id.end_date_rl, "field 'endDateRl'", RelativeLayout.class);
    endDateRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_bt, "field 'confirmBt' and method 'onViewClicked'");
    target.confirmBt = Utils.castView(view, R.id.confirm_bt, "field 'confirmBt'", Button.class);
    confirmBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selectContentRl = Utils.findRequiredViewAsType(source, R.id.select_content_rl, "field 'selectContentRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() fails here rather than nulling fields of a target it no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to the layout's views.
    target.backTitlebarIv = null;
    target.closeTitlebarIv = null;
    target.titleTitlebarTv = null;
    target.titleDivider = null;
    target.categoryGv = null;
    target.typeDivider = null;
    target.lastThirtyDaysTv = null;
    target.lastThirtyDaysDivider = null;
    target.lastSixtyDaysTv = null;
    target.lastSixtyDaysDivider = null;
    target.rangeHintTv = null;
    target.middleHintTv = null;
    target.startDateTv = null;
    target.startDateRl = null;
    target.endDateTv = null;
    target.endDateRl = null;
    target.confirmBt = null;
    target.selectContentRl = null;

    // Each listener holds the target, so detaching it before dropping the view reference stops the
    // views from keeping the activity reachable.
    lastThirtyDaysTvView.setOnClickListener(null);
    lastThirtyDaysTvView = null;
    lastSixtyDaysTvView.setOnClickListener(null);
    lastSixtyDaysTvView = null;
    startDateRlView.setOnClickListener(null);
    startDateRlView = null;
    endDateRlView.setOnClickListener(null);
    endDateRlView = null;
    confirmBtView.setOnClickListener(null);
    confirmBtView = null;

    // Cleared last, which marks this binding as spent for the check at the top.
    this.target = null;
  }
}
