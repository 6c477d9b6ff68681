/*
 * Connects the exchange detail screen's views to its fields and sends taps on the two currency
 * rows and the confirm button to its onViewClicked. The constructor looks each view up in source;
 * unbind later clears the fields and the three click listeners, and it may run only once.
 */
package com.elrivio.fastremittance.exchange;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;

public class CurrencyExchangeDetailActivity_ViewBinding<T extends CurrencyExchangeDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  private View americanLlView;

  private View chinaLlView;

  private View confirmBtView;

  @UiThread
  public CurrencyExchangeDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field in the message, if the layout lacks the id or the view has another
    // type.
    target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balanceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.american_ll, "field 'americanLl' and method 'onViewClicked'");
    target.americanLl = Utils.castView(view, R.id.american_ll, "field 'americanLl'", RelativeLayout.class);
    americanLlView = view;
    // The debouncing listener ignores a tap that arrives before the main thread has caught up with
    // the previous one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.china_ll, "field 'chinaLl' and method 'onViewClicked'");
    target.chinaLl = Utils.castView(view, R.id.china_ll, "field 'chinaLl'", RelativeLayout.class);
    chinaLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are only assigned, with no saved reference.
    target.exchangeEt = Utils.findRequiredViewAsType(source, R.id.exchange_et, "field 'exchangeEt'", EditText.class);
    target.exchangeDisplayTv = Utils.findRequiredViewAsType(source, R.id.exchange_display_tv, "field 'exchangeDisplayTv'", TextView.class);
    target.exchangeUnitHint = Utils.findRequiredViewAsType(source, R.id.exchange_unit_hint, "field 'exchangeUnitHint'", TextView.class);
    target.rateTv = Utils.findRequiredViewAsType(source, R.id.rate_tv, "field 'rateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_bt, "field 'confirmBt' and method 'onViewClicked'");
    target.confirmBt = Utils.castView(view, R.id.confirm_bt, "field 'confirmBt'", Button.class);
    confirmBtView = view;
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
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields keeps the activity from holding on to views after unbinding.
    target.balanceTv = null;
    target.americanLl = null;
    target.chinaLl = null;
    target.exchangeEt = null;
    target.exchangeDisplayTv = null;
    target.exchangeUnitHint = null;
    target.rateTv = null;
    target.confirmBt = null;

    // Removing the listeners also drops their hold on the target.
    americanLlView.setOnClickListener(null);
    americanLlView = null;
    chinaLlView.setOnClickListener(null);
    chinaLlView = null;
    confirmBtView.setOnClickListener(null);
    confirmBtView = null;

    this.target = null;
  }
}
