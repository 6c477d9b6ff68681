/*
 * Binds SetPatternLockActivity's two pattern views from the inflated layout by id, and releases
 * them again in unbind().
 */
package com.elrivio.fastremittance.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ihsg.patternlocker.PatternIndicatorView;
import com.github.ihsg.patternlocker.PatternLockerView;
import com.elrivio.fastremittance.R;

public class SetPatternLockActivity_ViewBinding<T extends SetPatternLockActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SetPatternLockActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Looks up each view by id and casts it to the field's type. The quoted field name is used in
    // the error thrown when the id is absent or the type does not match.
    target.patternIndicatorView = Utils.findRequiredViewAsType(source, R.id.pattern_indicator_view, "field 'patternIndicatorView'", PatternIndicatorView.class);
    target.patternLockView = Utils.findRequiredViewAsType(source, R.id.pattern_lock_view, "field 'patternLockView'", PatternLockerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind() throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.patternIndicatorView = null;
    target.patternLockView = null;

    this.target = null;
  }
}
