/*
 * Binds the views of an MTMainActivity layout to the activity's fields and sends clicks on four
 * containers to its onViewClicked method. unbind undoes this. The constructor looks up each view
 * by id in the source view, casts it to the field's declared type and assigns it. The four
 * clickable views are also kept in private fields so that unbind can detach their listeners later.
 * unbind works once after construction; a second call throws.
 */
package com.elrivio.fastremittance.mtfour;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.utils.view.ListViewInScroll;

import de.hdodenhof.circleimageview.CircleImageView;

public class MTMainActivity_ViewBinding<T extends MTMainActivity> implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Each of these holds a clickable view so that unbind can clear its click listener. Each is
   * assigned in the constructor together with the matching target field.
   */
  private View view2131755439;

  private View view2131755485;

  private View view2131755489;

  private View view2131755149;

  /**
   * Each required lookup throws if the id is missing from source or the view has another class,
   * and the quoted description names the expected field. Must run on the UI thread.
   */
  @UiThread
  public MTMainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.headCv = Utils.findRequiredViewAsType(source, R.id.head_cv, "field 'headCv'", CircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.serverTv = Utils.findRequiredViewAsType(source, R.id.server_tv, "field 'serverTv'", TextView.class);
    // The message row is looked up once as a plain View. It is then cast for the field and also
    // kept for later listener removal.
    view = Utils.findRequiredView(source, R.id.message_rl, "field 'messageRl' and method 'onViewClicked'");
    target.messageRl = Utils.castView(view, R.id.message_rl, "field 'messageRl'", RelativeLayout.class);
    view2131755439 = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.totalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'totalTv'", TextView.class);
    target.tradeAccountPriceTv = Utils.findRequiredViewAsType(source, R.id.trade_account_price_tv, "field 'tradeAccountPriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.trade_account_ll, "field 'tradeAccountLl' and method 'onViewClicked'");
    target.tradeAccountLl = Utils.castView(view, R.id.trade_account_ll, "field 'tradeAccountLl'", LinearLayout.class);
    view2131755485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mtfourAccountTv = Utils.findRequiredViewAsType(source, R.id.mtfour_account_tv, "field 'mtfourAccountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mtfour_account_ll, "field 'mtfourAccountLl' and method 'onViewClicked'");
    target.mtfourAccountLl = Utils.castView(view, R.id.mtfour_account_ll, "field 'mtfourAccountLl'", LinearLayout.class);
    view2131755489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.menuLv = Utils.findRequiredViewAsType(source, R.id.menu_lv, "field 'menuLv'", ListViewInScroll.class);
    target.rootSv = Utils.findRequiredViewAsType(source, R.id.root_sv, "field 'rootSv'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.head_rl, "field 'headRl' and method 'onViewClicked'");
    target.headRl = Utils.castView(view, R.id.head_rl, "field 'headRl'", RelativeLayout.class);
    view2131755149 = view;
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
    // Reading target into a local lets the method check it and then clear the field itself.
    T target = this.target;
    // A second unbind fails loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headCv = null;
    target.nameTv = null;
    target.serverTv = null;
    target.messageRl = null;
    target.totalTv = null;
    target.tradeAccountPriceTv = null;
    target.tradeAccountLl = null;
    target.mtfourAccountTv = null;
    target.mtfourAccountLl = null;
    target.menuLv = null;
    target.rootSv = null;
    target.headRl = null;

    // Listeners are detached before the stored views are dropped, so the views stop holding the
    // anonymous listeners that capture target.
    view2131755439.setOnClickListener(null);
    view2131755439 = null;
    view2131755485.setOnClickListener(null);
    view2131755485 = null;
    view2131755489.setOnClickListener(null);
    view2131755489 = null;
    view2131755149.setOnClickListener(null);
    view2131755149 = null;

    // Cleared last; this null is what the guard above checks on the next call.
    this.target = null;
  }
}
