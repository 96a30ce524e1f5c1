/*
 * Connects the vehicles fragment's recycler view, empty-state layout and toolbar fields to their
 * views in the inflated layout, and sets them back to null on unbind. Each lookup must find a view
 * of the expected class, or binding fails immediately; unbind may be called once.
 */
package com.daltenex.locationtrackerclient.depomanager.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltenex.locationtrackerclient.R;

public class MyVehiclesFragment_ViewBinding<T extends MyVehiclesFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyVehiclesFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rvVehicles = Utils.findRequiredViewAsType(source, R.id.rv_vehicles, "field 'rvVehicles'", RecyclerView.class);
    target.llNoRecords = Utils.findRequiredViewAsType(source, R.id.llNorecords, "field 'llNoRecords'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind, because the target was already cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvVehicles = null;
    target.llNoRecords = null;
    target.toolbar = null;

    // Dropping the fragment reference ends the binding and makes the null check above fire on any
    // later call.
    this.target = null;
  }
}
