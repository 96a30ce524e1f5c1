/*
 * Fills StoppageInfoActivity's list and refresh-layout fields from the source view. Both views are
 * required, so a layout that lacks rvStoppageInfo or swipe_refresh_layout, or holds the wrong view
 * type at either id, throws during construction.
 */
package com.daltenex.locationtrackerclient.stoppagereport.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.daltenex.locationtrackerclient.R;

/**
 * Binds StoppageInfoActivity's list and refresh layout; unbind clears them.
 */
public class StoppageInfoActivity_ViewBinding<T extends StoppageInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public StoppageInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rvStoppageInfo = Utils.findRequiredViewAsType(source, R.id.rvStoppageInfo, "field 'rvStoppageInfo'", LuRecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, through the local copy, so a second unbind throws
    // even though the fields are nulled only afterwards.
    this.target = null;

    target.rvStoppageInfo = null;
    target.mSwipeRefreshLayout = null;
  }
}
