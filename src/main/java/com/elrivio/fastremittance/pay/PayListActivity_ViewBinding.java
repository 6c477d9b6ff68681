/*
 * Attaches a PayListActivity to its layout: it finds the contacts row, email field, list, no-data
 * panel and email label and stores them in the activity's fields. Clicks on the contacts row and
 * the no-data panel are routed to onViewClicked. unbind undoes this by nulling the fields and
 * detaching both listeners, and it may be called only once.
 */
package com.elrivio.fastremittance.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;

public class PayListActivity_ViewBinding<T extends PayListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept here so unbind can remove the listener even after the activity's field is nulled.
   */
  private View contactsRlView;

  private View noDataRlView;

  @UiThread
  public PayListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted text if the id is missing, and castView then checks
    // that the view is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.contacts_rl, "field 'contactsRl' and method 'onViewClicked'");
    target.contactsRl = Utils.castView(view, R.id.contacts_rl, "field 'contactsRl'", RelativeLayout.class);
    contactsRlView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap does not run onViewClicked
    // twice. The same handler serves both views, so it receives the clicked view to tell them
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.emailEt = Utils.findRequiredViewAsType(source, R.id.email_et, "field 'emailEt'", EditText.class);
    target.dataLv = Utils.findRequiredViewAsType(source, R.id.data_lv, "field 'dataLv'", ListView.class);
    view = Utils.findRequiredView(source, R.id.no_data_rl, "field 'noDataRl' and method 'onViewClicked'");
    target.noDataRl = Utils.castView(view, R.id.no_data_rl, "field 'noDataRl'", RelativeLayout.class);
    noDataRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.emailTv = Utils.findRequiredViewAsType(source, R.id.email_tv, "field 'emailTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contactsRl = null;
    target.emailEt = null;
    target.dataLv = null;
    target.noDataRl = null;
    target.emailTv = null;

    // Detaching the listeners drops their references to the activity through the captured target.
    contactsRlView.setOnClickListener(null);
    contactsRlView = null;
    noDataRlView.setOnClickListener(null);
    noDataRlView = null;

    this.target = null;
  }
}
