/*
 * Sets the activity's toolbar field from the source view on construction and clears it on unbind.
 * A second unbind throws, because target is already null.
 */
package com.daltenex.locationtrackerclient.map.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltenex.locationtrackerclient.R;

/**
 * Binds LivetrackingActivity's toolbar. The view is required, so a layout without it throws at
 * bind time.
 */
public class LivetrackingActivity_ViewBinding<T extends LivetrackingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LivetrackingActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;

    // Cleared after the field, so the null check above rejects any later unbind.
    this.target = null;
  }
}
