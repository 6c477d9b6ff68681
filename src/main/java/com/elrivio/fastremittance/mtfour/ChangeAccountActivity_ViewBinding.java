/*
 * Binds ChangeAccountActivity's views from the inflated layout and routes clicks on the
 * current-account row and the plus row to its onViewClicked. The two clickable views are kept in
 * fields, so unbind can detach their listeners after clearing the activity's fields.
 */
package com.elrivio.fastremittance.mtfour;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.utils.view.ListViewInScroll;

public class ChangeAccountActivity_ViewBinding<T extends ChangeAccountActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener set on this view.
   */
  private View currentAccountRlView;

  private View plusRlView;

  @UiThread
  public ChangeAccountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.currentName = Utils.findRequiredViewAsType(source, R.id.current_name, "field 'currentName'", TextView.class);
    target.currentCode = Utils.findRequiredViewAsType(source, R.id.current_code, "field 'currentCode'", TextView.class);
    // The description names both the field and the method, so a missing view reports which binding
    // needs it.
    view = Utils.findRequiredView(source, R.id.current_account_rl, "field 'currentAccountRl' and method 'onViewClicked'");
    target.currentAccountRl = Utils.castView(view, R.id.current_account_rl, "field 'currentAccountRl'", RelativeLayout.class);
    currentAccountRlView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself after an
    // accepted click, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.dataLv = Utils.findRequiredViewAsType(source, R.id.data_lv, "field 'dataLv'", ListViewInScroll.class);
    target.rootSv = Utils.findRequiredViewAsType(source, R.id.root_sv, "field 'rootSv'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.plus_rl, "field 'plusRl' and method 'onViewClicked'");
    target.plusRl = Utils.castView(view, R.id.plus_rl, "field 'plusRl'", RelativeLayout.class);
    plusRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.currentName = null;
    target.currentCode = null;
    target.currentAccountRl = null;
    target.dataLv = null;
    target.rootSv = null;
    target.plusRl = null;

    // Removing the listeners stops clicks from reaching the activity after its fields are nulled.
    currentAccountRlView.setOnClickListener(null);
    currentAccountRlView = null;
    plusRlView.setOnClickListener(null);
    plusRlView = null;

    this.target = null;
  }
}
