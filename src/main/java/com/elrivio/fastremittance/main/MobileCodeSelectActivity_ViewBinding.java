/*
 * Connects MobileCodeSelectActivity to its layout. The constructor looks up four views by id and
 * stores them in the activity's fields, and it wires the two RelativeLayouts so their clicks reach
 * the activity's onViewClicked. unbind undoes all of it and may run only once for each binding.
 */
package com.elrivio.fastremittance.main;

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

public class MobileCodeSelectActivity_ViewBinding<T extends MobileCodeSelectActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners after the
   * activity's own fields have been cleared.
   */
  private View plusRlView;

  private View noDataRlView;

  @UiThread
  public MobileCodeSelectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException naming the field when the id is missing from
    // the layout, so a layout change fails at binding time rather than later.
    target.emailEt = Utils.findRequiredViewAsType(source, R.id.email_et, "field 'emailEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.plus_rl, "field 'plusRl' and method 'onViewClicked'");
    target.plusRl = Utils.castView(view, R.id.plus_rl, "field 'plusRl'", RelativeLayout.class);
    plusRlView = view;
    // Both click targets call the same onViewClicked, which must tell them apart by view id; the
    // debouncing listener ignores repeat taps that arrive before the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.no_data_rl, "field 'noDataRl' and method 'onViewClicked'");
    target.noDataRl = Utils.castView(view, R.id.no_data_rl, "field 'noDataRl'", RelativeLayout.class);
    noDataRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dataLv = Utils.findRequiredViewAsType(source, R.id.data_lv, "field 'dataLv'", ContactListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.emailEt = null;
    target.plusRl = null;
    target.noDataRl = null;
    target.dataLv = null;

    plusRlView.setOnClickListener(null);
    plusRlView = null;
    noDataRlView.setOnClickListener(null);
    noDataRlView = null;

    this.target = null;
  }
}
