/*
 * Binds NewPayReceiveActivity's title bar, search icon, email field and next-step button into the
 * activity's fields, and sends clicks on the button to its no-argument onViewClicked(). The
 * constructor needs the layout already under source, because each required lookup fails if its id
 * is missing. unbind() undoes each assignment, detaches the click listener and can run only once
 * per instance.
 */
package com.elrivio.fastremittance.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;

public class NewPayReceiveActivity_ViewBinding<T extends NewPayReceiveActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the button that got the click listener, so unbind() can detach it after the target's
   * field is cleared.
   */
  private View view2131755564;

  @UiThread
  public NewPayReceiveActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.backTitlebarIv = Utils.findRequiredViewAsType(source, R.id.back_titlebar_iv, "field 'backTitlebarIv'", ImageView.class);
    target.closeTitlebarIv = Utils.findRequiredViewAsType(source, R.id.close_titlebar_iv, "field 'closeTitlebarIv'", ImageView.class);
    target.titleTitlebarTv = Utils.findRequiredViewAsType(source, R.id.title_titlebar_tv, "field 'titleTitlebarTv'", TextView.class);
    target.titleDivider = Utils.findRequiredView(source, R.id.title_divider, "field 'titleDivider'");
    target.titleBarRL = Utils.findRequiredViewAsType(source, R.id.titleBarRL, "field 'titleBarRL'", RelativeLayout.class);
    target.searchIv = Utils.findRequiredViewAsType(source, R.id.search_iv, "field 'searchIv'", ImageView.class);
    target.emailEt = Utils.findRequiredViewAsType(source, R.id.email_et, "field 'emailEt'", EditText.class);
    // The button is fetched once as a plain View, so one object serves both the typed field and
    // the listener set below.
    view = Utils.findRequiredView(source, R.id.next_step_bt, "field 'nextStepBt' and method 'onViewClicked'");
    target.nextStepBt = Utils.castView(view, R.id.next_step_bt, "field 'nextStepBt'", Button.class);
    view2131755564 = view;
    // Debouncing listener: doClick forwards to the target, but the library may drop rapid repeated
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backTitlebarIv = null;
    target.closeTitlebarIv = null;
    target.titleTitlebarTv = null;
    target.titleDivider = null;
    target.titleBarRL = null;
    target.searchIv = null;
    target.emailEt = null;
    target.nextStepBt = null;

    view2131755564.setOnClickListener(null);
    view2131755564 = null;

    this.target = null;
  }
}
