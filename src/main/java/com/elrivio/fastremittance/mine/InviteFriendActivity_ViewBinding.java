/*
 * Binds the invite screen's avatar, name and email texts and share button onto
 * InviteFriendActivity. Only the share button gets a listener, which calls the no-argument
 * onViewClicked after debouncing. unbind nulls the four fields, removes that listener and drops
 * the target, and throws if the bindings were already cleared.
 */
package com.elrivio.fastremittance.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class InviteFriendActivity_ViewBinding<T extends InviteFriendActivity> implements Unbinder {
  protected T target;

  private View shareLinkBtView;

  @UiThread
  public InviteFriendActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The avatar is bound as a CircleImageView, so a layout view of another type fails the cast at
    // bind time.
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.emailTv = Utils.findRequiredViewAsType(source, R.id.email_tv, "field 'emailTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_link_bt, "field 'shareLinkBt' and method 'onViewClicked'");
    target.shareLinkBt = Utils.castView(view, R.id.share_link_bt, "field 'shareLinkBt'", Button.class);
    shareLinkBtView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.profileImage = null;
    target.nameTv = null;
    target.emailTv = null;
    target.shareLinkBt = null;

    // Removing the listener ends the view's hold on the activity through the target captured by
    // the click callback.
    shareLinkBtView.setOnClickListener(null);
    shareLinkBtView = null;

    this.target = null;
  }
}
