/*
 * Binds MyCouponListActivity's views by ID into its fields and routes clicks on the button and the
 * two text links to onViewClicked. The constructor runs once against the activity's content view.
 * unbind reverses it, nulling the fields and removing the three click listeners from the views it
 * kept for that purpose.
 */
package com.elrivio.fastremittance.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.fastremittance.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MyCouponListActivity_ViewBinding<T extends MyCouponListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the click listeners from these views.
   */
  private View noPromBtView;

  private View lookLastTimeTvView;

  private View useDesTvView;

  @UiThread
  public MyCouponListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the layout lacks this ID; castView
    // then checks that the view is a Button.
    view = Utils.findRequiredView(source, R.id.no_prom_bt, "field 'noPromBt' and method 'onViewClicked'");
    target.noPromBt = Utils.castView(view, R.id.no_prom_bt, "field 'noPromBt'", Button.class);
    noPromBtView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach doClick and
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noPromTv = Utils.findRequiredViewAsType(source, R.id.no_prom_tv, "field 'noPromTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.look_last_time_tv, "field 'lookLastTimeTv' and method 'onViewClicked'");
    target.lookLastTimeTv = Utils.castView(view, R.id.look_last_time_tv, "field 'lookLastTimeTv'", TextView.class);
    lookLastTimeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.use_des_tv, "field 'useDesTv' and method 'onViewClicked'");
    target.useDesTv = Utils.castView(view, R.id.use_des_tv, "field 'useDesTv'", TextView.class);
    useDesTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and cast in one step.
    target.rootSv = Utils.findRequiredViewAsType(source, R.id.root_sv, "field 'rootSv'", ScrollView.class);
    target.dataLv = Utils.findRequiredViewAsType(source, R.id.data_lv, "field 'dataLv'", ListView.class);
    target.refreshFl = Utils.findRequiredViewAsType(source, R.id.refresh_fl, "field 'refreshFl'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.noPromBt = null;
    target.noPromTv = null;
    target.lookLastTimeTv = null;
    target.useDesTv = null;
    target.rootSv = null;
    target.dataLv = null;
    target.refreshFl = null;

    // Removing the listeners stops these views from holding a reference to the activity after
    // unbinding.
    noPromBtView.setOnClickListener(null);
    noPromBtView = null;
    lookLastTimeTvView.setOnClickListener(null);
    lookLastTimeTvView = null;
    useDesTvView.setOnClickListener(null);
    useDesTvView = null;

    this.target = null;
  }
}
