/*
 * Wires FundAccountActivity's views for ButterKnife. The constructor finds each required view in
 * source, casts it to its field type and assigns it to target. It also attaches a debouncing click
 * listener on confir_bt that calls onViewClicked. unbind undoes all of this and can run only once.
 */
package com.elrivio.fastremittance.mtfour;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.utils.view.ListViewInScroll;

public class FundAccountActivity_ViewBinding<T extends FundAccountActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from confir_bt.
   */
  private View view2131755453;

  @UiThread
  public FundAccountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Looked up once and used both as the confirBt field and as the click source.
    view = Utils.findRequiredView(source, R.id.confir_bt, "field 'confirBt' and method 'onViewClicked'");
    target.confirBt = Utils.castView(view, R.id.confir_bt, "field 'confirBt'", Button.class);
    view2131755453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.totalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'totalTv'", TextView.class);
    target.receiverTv = Utils.findRequiredViewAsType(source, R.id.receiver_tv, "field 'receiverTv'", TextView.class);
    target.tradePriceTv = Utils.findRequiredViewAsType(source, R.id.trade_price_tv, "field 'tradePriceTv'", TextView.class);
    target.infoLv = Utils.findRequiredViewAsType(source, R.id.info_lv, "field 'infoLv'", ListViewInScroll.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.confirBt = null;
    target.totalTv = null;
    target.receiverTv = null;
    target.tradePriceTv = null;
    target.infoLv = null;

    // Clears the listener so the view no longer calls back into the activity after unbind.
    view2131755453.setOnClickListener(null);
    view2131755453 = null;

    this.target = null;
  }
}
