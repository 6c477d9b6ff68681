/*
 * Fills CommitAttActivity's eleven view fields from source by resource id, and routes
 * commit-button taps to onViewClicked. The constructor binds the title bar views, the question and
 * description fields with their hint labels and dividers, the count label and the button. unbind
 * nulls the same fields, detaches the listener from the button held in view2131755258, and clears
 * target so that a repeat call throws.
 */
package com.elrivio.fastremittance.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;

public class CommitAttActivity_ViewBinding<T extends CommitAttActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the commit button between binding and unbind, solely so its listener can be removed
   * later.
   */
  private View view2131755258;

  @UiThread
  public CommitAttActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.backTitlebarIv = Utils.findRequiredViewAsType(source, R.id.back_titlebar_iv, "field 'backTitlebarIv'", ImageView.class);
    target.closeTitlebarIv = Utils.findRequiredViewAsType(source, R.id.close_titlebar_iv, "field 'closeTitlebarIv'", ImageView.class);
    target.titleTitlebarTv = Utils.findRequiredViewAsType(source, R.id.title_titlebar_tv, "field 'titleTitlebarTv'", TextView.class);
    // The dividers are declared as plain View fields, so findRequiredView is used without a type
    // cast.
    target.titleDivider = Utils.findRequiredView(source, R.id.title_divider, "field 'titleDivider'");
    target.questionHintTv = Utils.findRequiredViewAsType(source, R.id.question_hint_tv, "field 'questionHintTv'", TextView.class);
    target.questionEt = Utils.findRequiredViewAsType(source, R.id.question_et, "field 'questionEt'", EditText.class);
    target.questionDivider = Utils.findRequiredView(source, R.id.question_divider, "field 'questionDivider'");
    target.desHintTv = Utils.findRequiredViewAsType(source, R.id.des_hint_tv, "field 'desHintTv'", TextView.class);
    target.desEt = Utils.findRequiredViewAsType(source, R.id.des_et, "field 'desEt'", EditText.class);
    target.textCountTv = Utils.findRequiredViewAsType(source, R.id.text_count_tv, "field 'textCountTv'", TextView.class);
    // The button is looked up once as a View, cast for commitBt, and the same reference is reused
    // to attach the listener.
    view = Utils.findRequiredView(source, R.id.commit_bt, "field 'commitBt' and method 'onViewClicked'");
    target.commitBt = Utils.castView(view, R.id.commit_bt, "field 'commitBt'", Button.class);
    view2131755258 = view;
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

    target.backTitlebarIv = null;
    target.closeTitlebarIv = null;
    target.titleTitlebarTv = null;
    target.titleDivider = null;
    target.questionHintTv = null;
    target.questionEt = null;
    target.questionDivider = null;
    target.desHintTv = null;
    target.desEt = null;
    target.textCountTv = null;
    target.commitBt = null;

    // Detaching the listener drops the anonymous class, which still holds the final target
    // parameter after the fields are cleared.
    view2131755258.setOnClickListener(null);
    view2131755258 = null;

    this.target = null;
  }
}
