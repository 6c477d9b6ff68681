/*
 * Wires MineActivity's annotated fields to views found under a source view and routes clicks on
 * three of them to onViewClicked. The constructor looks up each required view by id, casts it to
 * the field's type, and keeps the three clickable views. unbind nulls every field on the target,
 * detaches those listeners and drops the target, so a second call throws.
 */
package com.elrivio.fastremittance.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.utils.view.ListViewInScroll;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineActivity_ViewBinding<T extends MineActivity> implements Unbinder {
  /**
   * Held until unbind clears it; the null check in unbind relies on this field.
   */
  protected T target;

  private View messageRlView;

  private View headRlView;

  private View logoffTvView;

  @UiThread
  public MineActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout, using the given text to name
    // the field and method. The view is kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.message_rl, "field 'messageRl' and method 'onViewClicked'");
    target.messageRl = Utils.castView(view, R.id.message_rl, "field 'messageRl'", RelativeLayout.class);
    messageRlView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap starts one screen
    // rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_rl, "field 'headRl' and method 'onViewClicked'");
    target.headRl = Utils.castView(view, R.id.head_rl, "field 'headRl'", RelativeLayout.class);
    headRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.menuLv = Utils.findRequiredViewAsType(source, R.id.menu_lv, "field 'menuLv'", ListViewInScroll.class);
    target.cnyBalanceTv = Utils.findRequiredViewAsType(source, R.id.cny_balance_tv, "field 'cnyBalanceTv'", TextView.class);
    target.usdBalanceTv = Utils.findRequiredViewAsType(source, R.id.usd_balance_tv, "field 'usdBalanceTv'", TextView.class);
    target.msgCountTv = Utils.findRequiredViewAsType(source, R.id.msg_count_tv, "field 'msgCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.logoff_tv, "field 'logoffTv' and method 'onViewClicked'");
    target.logoffTv = Utils.castView(view, R.id.logoff_tv, "field 'logoffTv'", TextView.class);
    logoffTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.functionGv = Utils.findRequiredViewAsType(source, R.id.function_gv, "field 'functionGv'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is set to null as the last step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.messageRl = null;
    target.profileImage = null;
    target.nameTv = null;
    target.headRl = null;
    target.menuLv = null;
    target.cnyBalanceTv = null;
    target.usdBalanceTv = null;
    target.msgCountTv = null;
    target.logoffTv = null;
    target.functionGv = null;

    // Removing the listeners stops these views from holding the target through the anonymous click
    // handlers after unbinding.
    messageRlView.setOnClickListener(null);
    messageRlView = null;
    headRlView.setOnClickListener(null);
    headRlView = null;
    logoffTvView.setOnClickListener(null);
    logoffTvView = null;

    this.target = null;
  }
}
