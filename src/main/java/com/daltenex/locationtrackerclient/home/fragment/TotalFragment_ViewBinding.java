/*
 * Binds TotalFragment's recycler view, swipe layout and no-records layout from an inflated view by
 * id, and clears them again in unbind. findRequiredViewAsType throws if an id is missing or the
 * view has the wrong type, so the layout must contain all three.
 */
package com.daltenex.locationtrackerclient.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.daltenex.locationtrackerclient.R;

public class TotalFragment_ViewBinding<T extends TotalFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TotalFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rvHome = Utils.findRequiredViewAsType(source, R.id.rvHome, "field 'rvHome'", LuRecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.llNorecords = Utils.findRequiredViewAsType(source, R.id.llNorecords, "field 'llNorecords'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHome = null;
    target.mSwipeRefreshLayout = null;
    target.llNorecords = null;
  }
}
