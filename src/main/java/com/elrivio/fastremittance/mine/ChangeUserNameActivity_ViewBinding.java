/*
 * Links ChangeUserNameActivity's usernameEt and saveBt fields to the views with matching ids in
 * source, and sends save-button taps to onViewClicked. The button is also kept in view2131755251
 * so that unbind can remove its listener after nulling both fields. unbind then clears target,
 * which makes any later unbind throw.
 */
package com.elrivio.fastremittance.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;

public class ChangeUserNameActivity_ViewBinding<T extends ChangeUserNameActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only for unbind, which needs the button in order to detach its click listener.
   */
  private View view2131755251;

  @UiThread
  public ChangeUserNameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.usernameEt = Utils.findRequiredViewAsType(source, R.id.username_et, "field 'usernameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.save_bt, "field 'saveBt' and method 'onViewClicked'");
    target.saveBt = Utils.castView(view, R.id.save_bt, "field 'saveBt'", Button.class);
    view2131755251 = view;
    // Taps pass through DebouncingOnClickListener's doClick before reaching the activity; target
    // is captured because it is final.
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
    // Repeating unbind throws, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.usernameEt = null;
    target.saveBt = null;

    view2131755251.setOnClickListener(null);
    view2131755251 = null;

    this.target = null;
  }
}
