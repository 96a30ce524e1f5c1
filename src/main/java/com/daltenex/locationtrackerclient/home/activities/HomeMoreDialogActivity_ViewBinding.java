/*
 * Connects the activity's annotated fields and click handler to the views under a given root. The
 * constructor looks up llSelectVehicle and tvSelectVehicle and wires a click on the row to
 * SearchVehicleDialog, and unbind reverses all of this.
 */
package com.daltenex.locationtrackerclient.home.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltenex.locationtrackerclient.R;

public class HomeMoreDialogActivity_ViewBinding<T extends HomeMoreDialogActivity> implements Unbinder {
  protected T target;

  private View llSelectVehicleView;

  @UiThread
  public HomeMoreDialogActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.llSelectVehicle, "field 'llSelectVehicle' and method 'SearchVehicleDialog'");
    target.llSelectVehicle = Utils.castView(view, R.id.llSelectVehicle, "field 'llSelectVehicle'", LinearLayout.class);
    llSelectVehicleView = view;
    // DebouncingOnClickListener drops rapid repeated taps, so one double tap does not open two
    // search dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SearchVehicleDialog();
      }
    });
    target.tvSelectVehicle = Utils.findRequiredViewAsType(source, R.id.tvSelectVehicle, "field 'tvSelectVehicle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llSelectVehicle = null;
    target.tvSelectVehicle = null;

    llSelectVehicleView.setOnClickListener(null);
    llSelectVehicleView = null;

    this.target = null;
  }
}
