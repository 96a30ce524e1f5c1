/*
 * Connects a MovementFragment's view fields to its inflated layout and routes three taps to the
 * fragment. The constructor looks up each required view by ID, checks its type and stores it in
 * the fragment's field. For the submit icon and the start-date and end-date rows, it also installs
 * a click handler that calls the matching fragment method and keeps that view for later. unbind
 * reverses all of this: it nulls every bound field, detaches the three handlers and drops the
 * target. A second unbind call throws.
 */
package com.daltenex.locationtrackerclient.movementreport.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.daltenex.locationtrackerclient.R;

public class MovementFragment_ViewBinding<T extends MovementFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind. A null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * This field and the two below keep the clickable views only so that unbind can detach their
   * listeners after the fragment's fields are nulled.
   */
  private View ivSubmitView;

  private View llStartDateView;

  private View llEndDateView;

  @UiThread
  public MovementFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the ID is missing from the layout or the view has another type, ButterKnife throws, and
    // the message carries the quoted field description.
    target.ivStartDate = Utils.findRequiredViewAsType(source, R.id.ivStartDate, "field 'ivStartDate'", ImageView.class);
    target.ivEndDate = Utils.findRequiredViewAsType(source, R.id.ivEndDate, "field 'ivEndDate'", ImageView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tvStartDate, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tvEndDate, "field 'tvEndDate'", TextView.class);
    // Clickable views are first fetched as plain Views so the listener can be attached, then cast
    // for the field. That is why the description names both the field and the handler method.
    view = Utils.findRequiredView(source, R.id.ivSubmit, "field 'ivSubmit' and method 'OnSubmitClick'");
    target.ivSubmit = Utils.castView(view, R.id.ivSubmit, "field 'ivSubmit'", ImageView.class);
    ivSubmitView = view;
    // ButterKnife's debouncing listener drops repeat taps that arrive in quick succession, so
    // OnSubmitClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnSubmitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llStartDate, "field 'llStartDate' and method 'OnClickStartDate'");
    target.llStartDate = Utils.castView(view, R.id.llStartDate, "field 'llStartDate'", LinearLayout.class);
    llStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickStartDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.llEndDate, "field 'llEndDate' and method 'OnClickEndDate'");
    target.llEndDate = Utils.castView(view, R.id.llEndDate, "field 'llEndDate'", LinearLayout.class);
    llEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickEndDate();
      }
    });
    target.rvMovementReport = Utils.findRequiredViewAsType(source, R.id.rvMovementReport, "field 'rvMovementReport'", LuRecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.llNorecords = Utils.findRequiredViewAsType(source, R.id.llNorecords, "field 'llNorecords'", LinearLayout.class);
    target.llMoventReport = Utils.findRequiredViewAsType(source, R.id.llMovementReport, "field 'llMoventReport'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second call, which would otherwise dereference the listener views that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivStartDate = null;
    target.ivEndDate = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.ivSubmit = null;
    target.llStartDate = null;
    target.llEndDate = null;
    target.rvMovementReport = null;
    target.mSwipeRefreshLayout = null;
    target.llNorecords = null;
    target.llMoventReport = null;

    // Detaching the listeners stops the views from keeping the fragment reachable through the
    // anonymous click handlers.
    ivSubmitView.setOnClickListener(null);
    ivSubmitView = null;
    llStartDateView.setOnClickListener(null);
    llStartDateView = null;
    llEndDateView.setOnClickListener(null);
    llEndDateView = null;

    this.target = null;
  }
}
