/*
 * Connects TransferInActivity to its layout and fills seven fields. The recharge text, the
 * recharge-all text and the confirm button forward their clicks to onViewClicked, while the
 * avatar, the account text and the two edit fields are only looked up. unbind clears all seven
 * fields, detaches the three listeners and can be called only once.
 */
package com.elrivio.fastremittance.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TransferInActivity_ViewBinding<T extends TransferInActivity> implements Unbinder {
  protected T target;

  /**
   * One saved reference per clickable view, so unbind can remove each listener.
   */
  private View rechargeTvView;

  private View allRechargeTvView;

  private View confirmTransferBtView;

  @UiThread
  public TransferInActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The recharge text is both a field and a click target, so the view is found once, cast, kept
    // for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.recharge_tv, "field 'rechargeTv' and method 'onViewClicked'");
    target.rechargeTv = Utils.castView(view, R.id.recharge_tv, "field 'rechargeTv'", TextView.class);
    rechargeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout must hold a CircleImageView under this id, or binding throws with the field named
    // in the message.
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    target.accountTv = Utils.findRequiredViewAsType(source, R.id.account_tv, "field 'accountTv'", TextView.class);
    // The edit fields get no listener from this binding; any input handling has to be attached by
    // the activity itself.
    target.transferTimeEt = Utils.findRequiredViewAsType(source, R.id.transfer_time_et, "field 'transferTimeEt'", EditText.class);
    target.transferAccountEt = Utils.findRequiredViewAsType(source, R.id.transfer_account_et, "field 'transferAccountEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.all_recharge_tv, "field 'allRechargeTv' and method 'onViewClicked'");
    target.allRechargeTv = Utils.castView(view, R.id.all_recharge_tv, "field 'allRechargeTv'", TextView.class);
    allRechargeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_transfer_bt, "field 'confirmTransferBt' and method 'onViewClicked'");
    target.confirmTransferBt = Utils.castView(view, R.id.confirm_transfer_bt, "field 'confirmTransferBt'", Button.class);
    confirmTransferBtView = view;
    // Three views lead into the one onViewClicked, so the target must switch on the id of the view
    // passed in.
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
    // Guards against releasing twice: a cleared binding throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rechargeTv = null;
    target.profileImage = null;
    target.accountTv = null;
    target.transferTimeEt = null;
    target.transferAccountEt = null;
    target.allRechargeTv = null;
    target.confirmTransferBt = null;

    // Listeners are detached only for the three views that got one; the other views were never
    // given a listener here.
    rechargeTvView.setOnClickListener(null);
    rechargeTvView = null;
    allRechargeTvView.setOnClickListener(null);
    allRechargeTvView = null;
    confirmTransferBtView.setOnClickListener(null);
    confirmTransferBtView = null;

    this.target = null;
  }
}
