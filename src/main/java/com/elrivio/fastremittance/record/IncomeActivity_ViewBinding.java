/*
 * Connects an IncomeActivity's view fields to views found by id under a source view, and routes
 * clicks from seven of them to the activity's single onViewClicked handler. The constructor looks
 * up and casts each view and assigns it to the target. For each clickable view it also keeps the
 * view in its own private field and attaches a debounced listener. unbind reverses this: it nulls
 * all sixteen bound fields on the target, detaches the seven listeners and drops the target, so it
 * may be called only once per instance.
 */
package com.elrivio.fastremittance.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.utils.view.GridViewInScroll;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class IncomeActivity_ViewBinding<T extends IncomeActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; it stays set until unbind, and null afterwards marks the
   * bindings as cleared.
   */
  protected T target;

  /**
   * Each of the seven view fields below keeps one click-bound view, which unbind later uses to
   * remove its listener; views bound without a listener are not kept.
   */
  private View view2131755407;

  private View view2131755194;

  private View view2131755693;

  private View view2131755689;

  private View view2131755691;

  private View view2131755694;

  private View view2131755680;

  /**
   * Must run on the UI thread. Every lookup is required: a missing id or a view of the wrong class
   * makes the Utils call throw, and the quoted description in the message names the field and
   * method that needed it.
   */
  @UiThread
  public IncomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view, because that view must be both cast into a field and given a
    // listener.
    View view;
    view = Utils.findRequiredView(source, R.id.month_rl, "field 'monthRl' and method 'onViewClicked'");
    target.monthRl = Utils.castView(view, R.id.month_rl, "field 'monthRl'", RelativeLayout.class);
    view2131755407 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick; the same
    // listener shape is repeated for every clickable view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same handler and pass the clicked view, so onViewClicked
        // must tell the sources apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    // Views bound without a listener are found and cast in one step and are not kept by this
    // class.
    target.yearMonthAccountTv = Utils.findRequiredViewAsType(source, R.id.year_month_account_tv, "field 'yearMonthAccountTv'", TextView.class);
    target.monthHeadRl = Utils.findRequiredViewAsType(source, R.id.month_head_rl, "field 'monthHeadRl'", RelativeLayout.class);
    target.dataLv = Utils.findRequiredViewAsType(source, R.id.data_lv, "field 'dataLv'", ListView.class);
    target.refreshFl = Utils.findRequiredViewAsType(source, R.id.refresh_fl, "field 'refreshFl'", PtrClassicFrameLayout.class);
    target.categoryGv = Utils.findRequiredViewAsType(source, R.id.category_gv, "field 'categoryGv'", GridViewInScroll.class);
    target.startDateTv = Utils.findRequiredViewAsType(source, R.id.start_date_tv, "field 'startDateTv'", TextView.class);
    target.endDateTv = Utils.findRequiredViewAsType(source, R.id.end_date_tv, "field 'endDateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_bt, "field 'confirmBt' and method 'onViewClicked'");
    target.confirmBt = Utils.castView(view, R.id.confirm_bt, "field 'confirmBt'", Button.class);
    view2131755194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_bt, "field 'closeBt' and method 'onViewClicked'");
    target.closeBt = Utils.castView(view, R.id.close_bt, "field 'closeBt'", Button.class);
    view2131755693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selectContentRl = Utils.findRequiredViewAsType(source, R.id.select_content_rl, "field 'selectContentRl'", RelativeLayout.class);
    target.selectRl = Utils.findRequiredViewAsType(source, R.id.select_rl, "field 'selectRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.start_date_rl, "field 'startDateRl' and method 'onViewClicked'");
    target.startDateRl = Utils.castView(view, R.id.start_date_rl, "field 'startDateRl'", RelativeLayout.class);
    view2131755689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_date_rl, "field 'endDateRl' and method 'onViewClicked'");
    target.endDateRl = Utils.castView(view, R.id.end_date_rl, "field 'endDateRl'", RelativeLayout.class);
    view2131755691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_close_rl, "field 'selectCloseRl' and method 'onViewClicked'");
    target.selectCloseRl = Utils.castView(view, R.id.select_close_rl, "field 'selectCloseRl'", RelativeLayout.class);
    view2131755694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_select_tv, "field 'titleSelectTv' and method 'onViewClicked'");
    target.titleSelectTv = Utils.castView(view, R.id.title_select_tv, "field 'titleSelectTv'", TextView.class);
    view2131755680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the target's fields first, then detaches the listeners. Removing the listeners matters
   * because each anonymous listener captures target and would otherwise keep the activity
   * reachable from its view. A second call throws IllegalStateException because target is null by
   * then.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.monthRl = null;
    target.yearMonthAccountTv = null;
    target.monthHeadRl = null;
    target.dataLv = null;
    target.refreshFl = null;
    target.categoryGv = null;
    target.startDateTv = null;
    target.endDateTv = null;
    target.confirmBt = null;
    target.closeBt = null;
    target.selectContentRl = null;
    target.selectRl = null;
    target.startDateRl = null;
    target.endDateRl = null;
    target.selectCloseRl = null;
    target.titleSelectTv = null;

    view2131755407.setOnClickListener(null);
    view2131755407 = null;
    view2131755194.setOnClickListener(null);
    view2131755194 = null;
    view2131755693.setOnClickListener(null);
    view2131755693 = null;
    view2131755689.setOnClickListener(null);
    view2131755689 = null;
    view2131755691.setOnClickListener(null);
    view2131755691 = null;
    view2131755694.setOnClickListener(null);
    view2131755694 = null;
    view2131755680.setOnClickListener(null);
    view2131755680 = null;

    // Setting target to null is what makes any later unbind call fail at the check above.
    this.target = null;
  }
}
