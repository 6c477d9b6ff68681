/*
 * Wires AddBankCardActivity's view fields and its button click to the views of a given root. The
 * constructor looks up each id in source, checks its type and stores it in the matching field of
 * target. It also keeps the edit_bank_bt view and gives it a debouncing listener that calls
 * onViewClicked. unbind reverses all of this, and it may be called only once.
 */
package com.elrivio.fastremittance.mine;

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

public class AddBankCardActivity_ViewBinding<T extends AddBankCardActivity> implements Unbinder {
  /**
   * Kept until unbind; a null value marks the bindings as cleared.
   */
  protected T target;

  /**
   * Holds the edit_bank_bt view so unbind can detach the click listener it set.
   */
  private View view2131755187;

  @UiThread
  public AddBankCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or has another type, and
    // the quoted text names the field in that error.
    target.backTitlebarIv = Utils.findRequiredViewAsType(source, R.id.back_titlebar_iv, "field 'backTitlebarIv'", ImageView.class);
    target.closeTitlebarIv = Utils.findRequiredViewAsType(source, R.id.close_titlebar_iv, "field 'closeTitlebarIv'", ImageView.class);
    target.titleTitlebarTv = Utils.findRequiredViewAsType(source, R.id.title_titlebar_tv, "field 'titleTitlebarTv'", TextView.class);
    target.titleDivider = Utils.findRequiredView(source, R.id.title_divider, "field 'titleDivider'");
    target.titleBarRL = Utils.findRequiredViewAsType(source, R.id.titleBarRL, "field 'titleBarRL'", RelativeLayout.class);
    target.bankDetailHintTv = Utils.findRequiredViewAsType(source, R.id.bank_detail_hint_tv, "field 'bankDetailHintTv'", TextView.class);
    target.hintRl = Utils.findRequiredViewAsType(source, R.id.hint_rl, "field 'hintRl'", RelativeLayout.class);
    target.nameHintTv = Utils.findRequiredViewAsType(source, R.id.name_hint_tv, "field 'nameHintTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", EditText.class);
    target.nameDividerV = Utils.findRequiredView(source, R.id.name_divider_v, "field 'nameDividerV'");
    target.userHintTv = Utils.findRequiredViewAsType(source, R.id.user_hint_tv, "field 'userHintTv'", TextView.class);
    target.userTv = Utils.findRequiredViewAsType(source, R.id.user_tv, "field 'userTv'", EditText.class);
    target.userDividerV = Utils.findRequiredView(source, R.id.user_divider_v, "field 'userDividerV'");
    target.codeHintTv = Utils.findRequiredViewAsType(source, R.id.code_hint_tv, "field 'codeHintTv'", TextView.class);
    target.codeTv = Utils.findRequiredViewAsType(source, R.id.code_tv, "field 'codeTv'", EditText.class);
    // One lookup serves both the button field and the click target, and castView checks that the
    // view is a Button.
    view = Utils.findRequiredView(source, R.id.edit_bank_bt, "field 'editBankBt' and method 'onViewClicked'");
    target.editBankBt = Utils.castView(view, R.id.edit_bank_bt, "field 'editBankBt'", Button.class);
    view2131755187 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap starts one add request.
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
    // A second unbind throws rather than failing silently on the fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backTitlebarIv = null;
    target.closeTitlebarIv = null;
    target.titleTitlebarTv = null;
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

    // Removing the listener ensures the button no longer calls into the cleared activity.
    view2131755187.setOnClickListener(null);
    view2131755187 = null;

    this.target = null;
  }
}
