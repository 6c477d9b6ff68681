/*
 * Wires the views of a profile screen's layout into the fields of a NewPersonInfoActivity, and
 * undoes that wiring on request. The constructor looks up every view by resource id in the given
 * source view and stores each in the matching target field. Four of them (profile image, country,
 * change-phone and change-email) also get a debounced click listener that forwards to the target's
 * onViewClicked(View). Those four views are kept in this object's own fields so unbind can remove
 * their listeners. The binding is single use: unbind clears the target's fields and this object's
 * references, and a second unbind throws.
 */
package com.elrivio.fastremittance.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class NewPersonInfoActivity_ViewBinding<T extends NewPersonInfoActivity> implements Unbinder {
  /**
   * Bound activity. It stays set until unbind sets it to null, and unbind uses that null to reject
   * a second call.
   */
  protected T target;

  /**
   * Each of the four View fields keeps one clickable view (this one is the profile image), only so
   * that unbind can detach its listener.
   */
  private View view2131755342;

  private View view2131755568;

  private View view2131755571;

  private View view2131755575;

  @UiThread
  public NewPersonInfoActivity_ViewBinding(final T target, View source) {
    // Every findRequired lookup below throws an IllegalStateException carrying its quoted field
    // description if the id is absent from source or the view has the wrong type. A layout that
    // lacks any of these ids therefore fails here rather than later.
    this.target = target;

    target.backTitlebarIv = Utils.findRequiredViewAsType(source, R.id.back_titlebar_iv, "field 'backTitlebarIv'", ImageView.class);
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
    // Looked up as a plain View first because the same object is both cast into profileImage and
    // kept for its click listener. The variable view is then reused the same way for the country,
    // change-phone and change-email views.
    View view = Utils.findRequiredView(source, R.id.profile_image, "field 'profileImage' and method 'onViewClicked'");
    target.profileImage = Utils.castView(view, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    view2131755342 = view;
    // The debouncing listener drops a click that arrives while a previous debounced click is still
    // pending, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same target method, so it must tell the views apart by the
        // View passed in, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.headRl = Utils.findRequiredViewAsType(source, R.id.head_rl, "field 'headRl'", RelativeLayout.class);
    target.nameHintTv = Utils.findRequiredViewAsType(source, R.id.name_hint_tv, "field 'nameHintTv'", TextView.class);
    target.realNameTv = Utils.findRequiredViewAsType(source, R.id.real_name_tv, "field 'realNameTv'", EditText.class);
    target.nameDividerV = Utils.findRequiredView(source, R.id.name_divider_v, "field 'nameDividerV'");
    target.countryHintTv = Utils.findRequiredViewAsType(source, R.id.country_hint_tv, "field 'countryHintTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.country_tv, "field 'countryTv' and method 'onViewClicked'");
    target.countryTv = Utils.castView(view, R.id.country_tv, "field 'countryTv'", TextView.class);
    view2131755568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userDividerV = Utils.findRequiredView(source, R.id.user_divider_v, "field 'userDividerV'");
    target.codeHintTv = Utils.findRequiredViewAsType(source, R.id.code_hint_tv, "field 'codeHintTv'", TextView.class);
    target.codeTv = Utils.findRequiredViewAsType(source, R.id.code_tv, "field 'codeTv'", EditText.class);
    target.codeDividerV = Utils.findRequiredView(source, R.id.code_divider_v, "field 'codeDividerV'");
    target.mobileHintTv = Utils.findRequiredViewAsType(source, R.id.mobile_hint_tv, "field 'mobileHintTv'", TextView.class);
    target.mobileTv = Utils.findRequiredViewAsType(source, R.id.mobile_tv, "field 'mobileTv'", EditText.class);
    target.mobileDividerV = Utils.findRequiredView(source, R.id.mobile_divider_v, "field 'mobileDividerV'");
    target.addressHintTv = Utils.findRequiredViewAsType(source, R.id.address_hint_tv, "field 'addressHintTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", EditText.class);
    target.emailTv = Utils.findRequiredViewAsType(source, R.id.email_tv, "field 'emailTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.change_phone_tv, "field 'changePhoneTv' and method 'onViewClicked'");
    target.changePhoneTv = Utils.castView(view, R.id.change_phone_tv, "field 'changePhoneTv'", TextView.class);
    view2131755571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_email_tv, "field 'changeEmailTv' and method 'onViewClicked'");
    target.changeEmailTv = Utils.castView(view, R.id.change_email_tv, "field 'changeEmailTv'", TextView.class);
    view2131755575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.emailDividerV = Utils.findRequiredView(source, R.id.email_divider_v, "field 'emailDividerV'");
    target.contentRl = Utils.findRequiredViewAsType(source, R.id.content_rl, "field 'contentRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backTitlebarIv = null;
    target.hintTv = null;
    target.profileImage = null;
    target.nameTv = null;
    target.headRl = null;
    target.nameHintTv = null;
    target.realNameTv = null;
    target.nameDividerV = null;
    target.countryHintTv = null;
    target.countryTv = null;
    target.userDividerV = null;
    target.codeHintTv = null;
    target.codeTv = null;
    target.codeDividerV = null;
    target.mobileHintTv = null;
    target.mobileTv = null;
    target.mobileDividerV = null;
    target.addressHintTv = null;
    target.addressTv = null;
    target.emailTv = null;
    target.changePhoneTv = null;
    target.changeEmailTv = null;
    target.emailDividerV = null;
    target.contentRl = null;

    // Each listener is removed while its reference is still set; nulling the field first would
    // make this call throw a NullPointerException.
    view2131755342.setOnClickListener(null);
    view2131755342 = null;
    view2131755568.setOnClickListener(null);
    view2131755568 = null;
    view2131755571.setOnClickListener(null);
    view2131755571 = null;
    view2131755575.setOnClickListener(null);
    view2131755575 = null;

    // Cleared last, so a repeated unbind hits the guard above.
    this.target = null;
  }
}
