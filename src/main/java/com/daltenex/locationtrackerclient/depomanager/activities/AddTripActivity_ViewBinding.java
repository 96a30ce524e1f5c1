/*
 * Connects the trip-entry screen's layout to its AddTripActivity. The constructor looks up each
 * view by id and stores it in the activity's fields. Clicks on the route, vehicle, date, time and
 * add views all go to the activity's single onViewClicked(View). Those five views are also kept
 * here so that unbind can detach their listeners. unbind must run only once, and after it the
 * activity's view fields are null.
 */
package com.daltenex.locationtrackerclient.depomanager.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltenex.locationtrackerclient.R;
import com.daltenex.locationtrackerclient.view.CustomBoldButtonView;
import com.daltenex.locationtrackerclient.view.CustomBoldTextView;
import com.daltenex.locationtrackerclient.view.CustomEdittextView;

public class AddTripActivity_ViewBinding<T extends AddTripActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  protected T target;

  /**
   * Only views that get a click listener are kept here. The title, toolbar and remarks field have
   * none, so unbind has nothing to detach from them.
   */
  private View routeNameClickView;

  private View vehicleClickView;

  private View dateClickView;

  private View timeClickView;

  private View addClickView;

  @UiThread
  public AddTripActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the layout lacks the id or
    // the view has another type. A broken layout edit therefore shows up at bind time instead of
    // as a later null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", CustomBoldTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.ed_route_name, "field 'edRouteName' and method 'onViewClicked'");
    target.edRouteName = Utils.castView(view, R.id.ed_route_name, "field 'edRouteName'", CustomEdittextView.class);
    routeNameClickView = view;
    // Every listener in this constructor calls the same onViewClicked, so the activity has to tell
    // the sources apart by the clicked view's id. DebouncingOnClickListener drops a click that
    // arrives before its shared flag is reset on the main thread. A quick double tap, even on two
    // different views, therefore reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ed_vehicle, "field 'edVehicle' and method 'onViewClicked'");
    target.edVehicle = Utils.castView(view, R.id.ed_vehicle, "field 'edVehicle'", CustomEdittextView.class);
    vehicleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ed_date, "field 'edDate' and method 'onViewClicked'");
    target.edDate = Utils.castView(view, R.id.ed_date, "field 'edDate'", CustomEdittextView.class);
    dateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ed_time, "field 'edTime' and method 'onViewClicked'");
    target.edTime = Utils.castView(view, R.id.ed_time, "field 'edTime'", CustomEdittextView.class);
    timeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remarks field is bound without a click listener, unlike the four input fields above.
    target.edRemarks = Utils.findRequiredViewAsType(source, R.id.ed_remarks, "field 'edRemarks'", CustomEdittextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", CustomBoldButtonView.class);
    addClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.toolbar = null;
    target.edRouteName = null;
    target.edVehicle = null;
    target.edDate = null;
    target.edTime = null;
    target.edRemarks = null;
    target.btnAdd = null;

    // Detaching the listeners drops the anonymous classes that hold the activity, so these views
    // no longer keep it reachable through them.
    routeNameClickView.setOnClickListener(null);
    routeNameClickView = null;
    vehicleClickView.setOnClickListener(null);
    vehicleClickView = null;
    dateClickView.setOnClickListener(null);
    dateClickView = null;
    timeClickView.setOnClickListener(null);
    timeClickView = null;
    addClickView.setOnClickListener(null);
    addClickView = null;

    this.target = null;
  }
}
