/*
 * Wires BankCodeDetailActivity's view fields and two click targets to the views of a given root.
 * The constructor looks up each id in source, checks its type and assigns it to target. The
 * unbind_tv and edit_bank_bt views get debouncing listeners that both pass the clicked view to
 * onViewClicked(View), which tells them apart by id. unbind nulls all seventeen fields and
 * detaches both listeners, and a second call throws.
 */
package com.elrivio.fastremittance.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;

public class BankCodeDetailActivity_ViewBinding<T extends BankCodeDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the unbind_tv view so its listener can be removed in unbind.
   */
  private View view2131755201;

  /**
   * Holds the edit_bank_bt view for the same purpose.
   */
  private View view2131755187;

  @UiThread
  public BankCodeDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.backTitlebarIv = Utils.findRequiredViewAsType(source, R.id.back_titlebar_iv, "field 'backTitlebarIv'", ImageView.class);
    target.closeTitlebarIv = Utils.findRequiredViewAsType(source, R.id.close_titlebar_iv, "field 'closeTitlebarIv'", ImageView.class);
    target.titleTitlebarTv = Utils.findRequiredViewAsType(source, R.id.title_titlebar_tv, "field 'titleTitlebarTv'", TextView.class);
    // Each lookup throws when the id is absent or has the wrong type; castView then checks the
    // view against the TextView field type.
    view = Utils.findRequiredView(source, R.id.unbind_tv, "field 'unbindTv' and method 'onViewClicked'");
    target.unbindTv = Utils.castView(view, R.id.unbind_tv, "field 'unbindTv'", TextView.class);
    view2131755201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets the activity's switch choose the unbind branch by id.
        target.onViewClicked(p0);
      }
    });
    target.titleDivider = Utils.findRequiredView(source, R.id.title_divider, "field 'titleDivider'");
    target.titleBarRL = Utils.findRequiredViewAsType(source, R.id.titleBarRL, "field 'titleBarRL'", RelativeLayout.class);
    target.bankDetailHintTv = Utils.findRequiredViewAsType(source, R.id.bank_detail_hint_tv, "field 'bankDetailHintTv'", TextView.class);
    target.hintRl = Utils.findRequiredViewAsType(source, R.id.hint_rl, "field 'hintRl'", RelativeLayout.class);
    target.nameHintTv = Utils.findRequiredViewAsType(source, R.id.name_hint_tv, "field 'nameHintTv'", TextView.class);
    // Here the name, holder and number fields are checked as TextView, matching this activity's
    // read-only fields.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.nameDividerV = Utils.findRequiredView(source, R.id.name_divider_v, "field 'nameDividerV'");
    target.userHintTv = Utils.findRequiredViewAsType(source, R.id.user_hint_tv, "field 'userHintTv'", TextView.class);
    target.userTv = Utils.findRequiredViewAsType(source, R.id.user_tv, "field 'userTv'", TextView.class);
    target.userDividerV = Utils.findRequiredView(source, R.id.user_divider_v, "field 'userDividerV'");
    target.codeHintTv = Utils.findRequiredViewAsType(source, R.id.code_hint_tv, "field 'codeHintTv'", TextView.class);
    target.codeTv = Utils.findRequiredViewAsType(source, R.id.code_tv, "field 'codeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_bank_bt, "field 'editBankBt' and method 'onViewClicked'");
    target.editBankBt = Utils.castView(view, R.id.edit_bank_bt, "field 'editBankBt'", Button.class);
    view2131755187 = view;
    // This listener calls the same onViewClicked method, so one handler serves both views, and
    // debouncing stops a double tap from firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a repeat call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backTitlebarIv = null;
    target.closeTitlebarIv = null;
    target.titleTitlebarTv = null;
    target.unbindTv = null;
    target.titleDivider = null;
    target.titleBarRL = null;
    target.bankDetailHintTv = null;
    target.hintRl = null;
    target.nameHintTv = null;
    target.nameTv = null;
    target.nameDividerV = null;
    target.userHintTv = null;
    target.userTv = null;
    target.userDividerV = null;
    target.codeHintTv = null;
    target.codeTv = null;
    target.editBankBt = null;

    // Both listeners are detached so neither view can call into the released activity.
    view2131755201.setOnClickListener(null);
    view2131755201 = null;
    view2131755187.setOnClickListener(null);
    view2131755187 = null;

    // Clearing target last is what lets the null check above detect a second unbind.
    this.target = null;
  }
}
