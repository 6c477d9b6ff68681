/*
 * Binds the card list and the add button onto BankListActivity. A debounced click on the button
 * calls the no-argument onViewClicked. unbind clears both fields and the listener, and throws if
 * called twice.
 */
package com.elrivio.fastremittance.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;

public class BankListActivity_ViewBinding<T extends BankListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener after target.addBankBt has been cleared.
   */
  private View addBankBtView;

  @UiThread
  public BankListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.dataLv = Utils.findRequiredViewAsType(source, R.id.data_lv, "field 'dataLv'", ListView.class);
    view = Utils.findRequiredView(source, R.id.add_bank_bt, "field 'addBankBt' and method 'onViewClicked'");
    target.addBankBt = Utils.castView(view, R.id.add_bank_bt, "field 'addBankBt'", Button.class);
    addBankBtView = view;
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
    // A second unbind finds target already null and throws instead of touching the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dataLv = null;
    target.addBankBt = null;

    addBankBtView.setOnClickListener(null);
    addBankBtView = null;

    this.target = null;
  }
}
