/*
 * Connects an invite-friends screen's layout to its activity: the constructor looks up each view
 * by id under the given source view and stores it in a matching field of the target, and unbind
 * reverses this. One row, the share row, also gets a click listener that calls the activity's
 * onViewClicked. The binding holds the target and the share view between the two calls. The
 * constructor must run first, and unbind may run only once.
 */
package com.elrivio.fastremittance.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.utils.view.ListViewInScroll;

import de.hdodenhof.circleimageview.CircleImageView;

public class InviteNewFriendListActivity_ViewBinding<T extends InviteNewFriendListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.shareRl so that unbind can still remove the click listener after the
   * target's fields have been cleared.
   */
  private View shareRlView;

  @UiThread
  public InviteNewFriendListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the given class. If the view is
    // missing or of another type, it raises an error that names the quoted field, so the layout
    // must contain every one of these ids.
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
    target.backTitlebarIv = Utils.findRequiredViewAsType(source, R.id.back_titlebar_iv, "field 'backTitlebarIv'", ImageView.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    // Without a class argument the result stays a plain View, which is all a divider or spacer
    // field needs.
    target.middleDividerV = Utils.findRequiredView(source, R.id.middle_divider_v, "field 'middleDividerV'");
    target.cnyHintTv = Utils.findRequiredViewAsType(source, R.id.cny_hint_Tv, "field 'cnyHintTv'", TextView.class);
    target.unitMiddleV = Utils.findRequiredView(source, R.id.unit_middle_v, "field 'unitMiddleV'");
    target.cnyBalanceTv = Utils.findRequiredViewAsType(source, R.id.cny_balance_tv, "field 'cnyBalanceTv'", TextView.class);
    target.usdBalanceTv = Utils.findRequiredViewAsType(source, R.id.usd_balance_tv, "field 'usdBalanceTv'", TextView.class);
    target.usdHintTv = Utils.findRequiredViewAsType(source, R.id.usd_hint_Tv, "field 'usdHintTv'", TextView.class);
    target.inviteCountTv = Utils.findRequiredViewAsType(source, R.id.invite_count_tv, "field 'inviteCountTv'", TextView.class);
    target.allBalanceRl = Utils.findRequiredViewAsType(source, R.id.all_balance_rl, "field 'allBalanceRl'", RelativeLayout.class);
    target.headRl = Utils.findRequiredViewAsType(source, R.id.head_rl, "field 'headRl'", RelativeLayout.class);
    target.inviteFriendEmailHint = Utils.findRequiredViewAsType(source, R.id.invite_friend_email_hint, "field 'inviteFriendEmailHint'", TextView.class);
    target.titleMiddleV = Utils.findRequiredView(source, R.id.title_middle_v, "field 'titleMiddleV'");
    target.inviteListLv = Utils.findRequiredViewAsType(source, R.id.invite_list_lv, "field 'inviteListLv'", ListViewInScroll.class);
    target.inviteFriendListRl = Utils.findRequiredViewAsType(source, R.id.invite_friend_list_rl, "field 'inviteFriendListRl'", RelativeLayout.class);
    target.inviteYourFriendHint = Utils.findRequiredViewAsType(source, R.id.invite_your_friend_hint, "field 'inviteYourFriendHint'", TextView.class);
    target.shareHint = Utils.findRequiredViewAsType(source, R.id.share_hint, "field 'shareHint'", TextView.class);
    target.shareHintDivider = Utils.findRequiredView(source, R.id.share_hint_divider, "field 'shareHintDivider'");
    // The share row serves as both a field and a click target, so it is looked up once as a plain
    // View, then cast for the field and kept for unbind.
    View view = Utils.findRequiredView(source, R.id.share_rl, "field 'shareRl' and method 'onViewClicked'");
    target.shareRl = Utils.castView(view, R.id.share_rl, "field 'shareRl'", RelativeLayout.class);
    shareRlView = view;
    // The debouncing listener ignores a tap that arrives while an earlier one is still being
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.shareInviteRl = Utils.findRequiredViewAsType(source, R.id.share_invite_rl, "field 'shareInviteRl'", RelativeLayout.class);
    target.functionRl = Utils.findRequiredViewAsType(source, R.id.function_rl, "field 'functionRl'", RelativeLayout.class);
    target.inviteCodeTv = Utils.findRequiredViewAsType(source, R.id.invite_code_tv, "field 'inviteCodeTv'", TextView.class);
    target.inviteHintTv = Utils.findRequiredViewAsType(source, R.id.invite_hint_tv, "field 'inviteHintTv'", TextView.class);
  }

  /**
   * Subclasses that override this must call it, or the fields and listener stay bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.hintTv = null;
    target.backTitlebarIv = null;
    target.profileImage = null;
    target.middleDividerV = null;
    target.cnyHintTv = null;
    target.unitMiddleV = null;
    target.cnyBalanceTv = null;
    target.usdBalanceTv = null;
    target.usdHintTv = null;
    target.inviteCountTv = null;
    target.allBalanceRl = null;
    target.headRl = null;
    target.inviteFriendEmailHint = null;
    target.titleMiddleV = null;
    target.inviteListLv = null;
    target.inviteFriendListRl = null;
    target.inviteYourFriendHint = null;
    target.shareHint = null;
    target.shareHintDivider = null;
    target.shareRl = null;
    target.shareInviteRl = null;
    target.functionRl = null;
    target.inviteCodeTv = null;
    target.inviteHintTv = null;

    // Removing the listener drops its hold on target, so the activity is no longer referenced from
    // the view.
    shareRlView.setOnClickListener(null);
    shareRlView = null;

    // Cleared last, so the null check above marks the binding as spent only after every field is
    // released.
    this.target = null;
  }
}
