/*
 * Binds the four views DepoRoutesActivity needs from its layout and clears them again on unbind.
 * Each lookup throws, naming the field, when the id is missing or the view has another type. No
 * click listeners are set, so unbind only nulls the fields and then drops the target, after which
 * a further unbind throws.
 */
package com.daltenex.locationtrackerclient.depomanager.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltenex.locationtrackerclient.R;
import com.daltenex.locationtrackerclient.view.CustomBoldTextView;

public class DepoRoutesActivity_ViewBinding<T extends DepoRoutesActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DepoRoutesActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rvRoutes = Utils.findRequiredViewAsType(source, R.id.rv_routes, "field 'rvRoutes'", RecyclerView.class);
    target.llNoRecords = Utils.findRequiredViewAsType(source, R.id.llNorecords, "field 'llNoRecords'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", CustomBoldTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvRoutes = null;
    target.llNoRecords = null;
    target.tvTitle = null;
    target.toolbar = null;

    // Nulling the target last marks the binding as spent for the check above.
    this.target = null;
  }
}
