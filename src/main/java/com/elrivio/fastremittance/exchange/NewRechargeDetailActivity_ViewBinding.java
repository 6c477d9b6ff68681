/*
 * Butter Knife binding for a NewRechargeDetailActivity. The constructor looks up fourteen views in
 * source and stores them in the activity's fields. Three of those views also get click listeners
 * that forward to the activity's onViewClicked. The three clickable views are kept in this
 * object's own fields so that unbind can detach their listeners. unbind reverses the constructor
 * and works once per instance: it clears target and throws on a second call.
 */
package com.elrivio.fastremittance.exchange;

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

import de.hdodenhof.circleimageview.CircleImageView;

public class NewRechargeDetailActivity_ViewBinding<T extends NewRechargeDetailActivity> implements Unbinder {
  /**
   * Activity whose fields are filled. It is set first in the constructor and nulled last in
   * unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Raw view behind titleRightTv, kept only so unbind can remove its click listener.
   * modelOneRlView and modelTwoRlView play the same role for their views.
   */
  private View titleRightTvView;

  private View modelOneRlView;

  private View modelTwoRlView;

  @UiThread
  public NewRechargeDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws, naming the quoted field, if the id is missing from
    // source or the view has another type. The layout must therefore contain every id used here.
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
    target.backTitlebarIv = Utils.findRequiredViewAsType(source, R.id.back_titlebar_iv, "field 'backTitlebarIv'", ImageView.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    // middleDividerV is bound as a plain View, so only its presence is checked, not its type.
    target.middleDividerV = Utils.findRequiredView(source, R.id.middle_divider_v, "field 'middleDividerV'");
    target.cnyHintTv = Utils.findRequiredViewAsType(source, R.id.cny_hint_Tv, "field 'cnyHintTv'", TextView.class);
    target.cnyBalanceTv = Utils.findRequiredViewAsType(source, R.id.cny_balance_tv, "field 'cnyBalanceTv'", TextView.class);
    target.usdHintTv = Utils.findRequiredViewAsType(source, R.id.usd_hint_Tv, "field 'usdHintTv'", TextView.class);
    target.usdBalanceTv = Utils.findRequiredViewAsType(source, R.id.usd_balance_tv, "field 'usdBalanceTv'", TextView.class);
    target.allBalanceRl = Utils.findRequiredViewAsType(source, R.id.all_balance_rl, "field 'allBalanceRl'", RelativeLayout.class);
    target.headRl = Utils.findRequiredViewAsType(source, R.id.head_rl, "field 'headRl'", RelativeLayout.class);
    // The same view both fills a field and receives a click listener, hence the description names
    // both the field and the method.
    View view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'titleRightTv' and method 'onViewClicked'");
    target.titleRightTv = Utils.castView(view, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
    titleRightTvView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap calls onViewClicked once. All three listeners pass the clicked view, so the
    // activity tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.model_one_rl, "field 'modelOneRl' and method 'onViewClicked'");
    target.modelOneRl = Utils.castView(view, R.id.model_one_rl, "field 'modelOneRl'", RelativeLayout.class);
    modelOneRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.model_two_rl, "field 'modelTwoRl' and method 'onViewClicked'");
    target.modelTwoRl = Utils.castView(view, R.id.model_two_rl, "field 'modelTwoRl'", RelativeLayout.class);
    modelTwoRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.hintTv = null;
    target.backTitlebarIv = null;
    target.profileImage = null;
    target.nameTv = null;
    target.middleDividerV = null;
    target.cnyHintTv = null;
    target.cnyBalanceTv = null;
    target.usdHintTv = null;
    target.usdBalanceTv = null;
    target.allBalanceRl = null;
    target.headRl = null;
    target.titleRightTv = null;
    target.modelOneRl = null;
    target.modelTwoRl = null;

    // Listeners are removed before the stored views are dropped; each anonymous listener captures
    // target and would otherwise keep calling into the activity.
    titleRightTvView.setOnClickListener(null);
    titleRightTvView = null;
    modelOneRlView.setOnClickListener(null);
    modelOneRlView = null;
    modelTwoRlView.setOnClickListener(null);
    modelTwoRlView = null;

    this.target = null;
  }
}
