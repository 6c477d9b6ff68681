/*
 * Connects the account-settings screen to its layout. The constructor looks up the avatar, phone
 * text, info list and log-off button in the given view and stores them in the target's fields. It
 * also routes log-off clicks to onViewClicked. unbind clears all of these and may be called only
 * once.
 */
package com.elrivio.fastremittance.mtfour;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.utils.view.ListViewInScroll;

import de.hdodenhof.circleimageview.CircleImageView;

public class MTAccountSettingActivity_ViewBinding<T extends MTAccountSettingActivity> implements Unbinder {
  protected T target;

  /**
   * The button is kept here so unbind can remove its click listener after the target's field has
   * been cleared.
   */
  private View safeLogoffBtView;

  @UiThread
  public MTAccountSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the id or the view has a different type, so layout and field must
    // change together.
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.infoLv = Utils.findRequiredViewAsType(source, R.id.info_lv, "field 'infoLv'", ListViewInScroll.class);
    // Looks the view up first, then casts it, so that both the field and the listener use the same
    // view.
    view = Utils.findRequiredView(source, R.id.safe_logoff_bt, "field 'safeLogoffBt' and method 'onViewClicked'");
    target.safeLogoffBt = Utils.castView(view, R.id.safe_logoff_bt, "field 'safeLogoffBt'", Button.class);
    safeLogoffBtView = view;
    // Uses ButterKnife's debouncing listener, so rapid repeat taps on log-off trigger only one
    // handler call.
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
    // A second unbind, or an unbind after the target is gone, fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.profileImage = null;
    target.phoneTv = null;
    target.infoLv = null;
    target.safeLogoffBt = null;

    // Removing the listener drops its reference to the target, so the activity is not held by the
    // button after unbinding.
    safeLogoffBtView.setOnClickListener(null);
    safeLogoffBtView = null;

    this.target = null;
  }
}
