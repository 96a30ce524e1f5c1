/*
 * Stores the fragment's map container from the source view when built, and sets it back to null on
 * unbind. unbind works once; after that the null target makes it throw.
 */
package com.daltenex.locationtrackerclient.map.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltenex.locationtrackerclient.R;

/**
 * Binds LivetrackingFragment's map container. The view is required, so a layout without it throws
 * at bind time.
 */
public class LivetrackingFragment_ViewBinding<T extends LivetrackingFragment> implements Unbinder {
  protected T target;

  @UiThread
  public LivetrackingFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rlMap = Utils.findRequiredViewAsType(source, R.id.rlMap, "field 'rlMap'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlMap = null;

    // Set to null last, which marks these bindings as cleared for the check above.
    this.target = null;
  }
}
