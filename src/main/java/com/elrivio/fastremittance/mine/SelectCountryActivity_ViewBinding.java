/*
 * Binds SelectCountryActivity's search field, contact-style list and no-data row, and sends taps
 * on the no-data row to onViewClicked with the tapped view; unbind undoes both.
 */
package com.elrivio.fastremittance.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.utils.view.ContactListView;

public class SelectCountryActivity_ViewBinding<T extends SelectCountryActivity> implements Unbinder {
  protected T target;

  /**
   * Held so that unbind can detach the listener after target.no_data_rl has been set to null.
   */
  private View noDataRlView;

  @UiThread
  public SelectCountryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.emailEt = Utils.findRequiredViewAsType(source, R.id.email_et, "field 'emailEt'", EditText.class);
    target.dataLv = Utils.findRequiredViewAsType(source, R.id.data_lv, "field 'dataLv'", ContactListView.class);
    // The row id is required; a layout without no_data_rl makes construction throw an
    // IllegalStateException.
    view = Utils.findRequiredView(source, R.id.no_data_rl, "field 'no_data_rl' and method 'onViewClicked'");
    target.no_data_rl = Utils.castView(view, R.id.no_data_rl, "field 'no_data_rl'", RelativeLayout.class);
    noDataRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.emailEt = null;
    target.dataLv = null;
    target.no_data_rl = null;

    // The listener captures the activity, so removing it stops the view from keeping the activity
    // reachable.
    noDataRlView.setOnClickListener(null);
    noDataRlView = null;

    this.target = null;
  }
}
