/*
 * Wires PersonalInfoActivity to its layout: five views are looked up in the source view and stored
 * on the activity. Two of them, the logoff button and the password-setting row, pass taps to
 * onViewClicked with the tapped view. unbind clears the five fields, detaches both listeners and
 * drops the target.
 */
package com.elrivio.fastremittance.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.utils.view.ListViewInScroll;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalInfoActivity_ViewBinding<T extends PersonalInfoActivity> implements Unbinder {
  protected T target;

  /**
   * References to the two clickable views, which unbind needs after the activity's own fields have
   * been set to null.
   */
  private View logoffBtView;

  private View passwordSettingRlView;

  @UiThread
  public PersonalInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The list must be the project's ListViewInScroll type; a view of another class under this id
    // makes the lookup throw an IllegalStateException.
    target.infoLv = Utils.findRequiredViewAsType(source, R.id.info_lv, "field 'infoLv'", ListViewInScroll.class);
    view = Utils.findRequiredView(source, R.id.logoff_bt, "field 'logoffBt' and method 'onViewClicked'");
    target.logoffBt = Utils.castView(view, R.id.logoff_bt, "field 'logoffBt'", Button.class);
    logoffBtView = view;
    // Clicks go through Butter Knife's debouncing listener, which drops a repeat tap that arrives
    // before the previous click has finished dispatching.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.password_setting_rl, "field 'passwordSettingRl' and method 'onViewClicked'");
    target.passwordSettingRl = Utils.castView(view, R.id.password_setting_rl, "field 'passwordSettingRl'", RelativeLayout.class);
    passwordSettingRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The last step sets target to null, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.infoLv = null;
    target.logoffBt = null;
    target.profileImage = null;
    target.passwordSettingRl = null;
    target.phoneTv = null;

    logoffBtView.setOnClickListener(null);
    logoffBtView = null;
    passwordSettingRlView.setOnClickListener(null);
    passwordSettingRlView = null;

    this.target = null;
  }
}
