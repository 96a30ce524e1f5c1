/*
 * Connects TravelHistoryFragment to its inflated layout: the constructor looks up each required
 * view by id, stores it in the fragment's matching field, and attaches click listeners that call
 * the fragment's submit and date handlers. unbind reverses all of it by clearing the fields and
 * listeners, and may run only once.
 */
package com.daltenex.locationtrackerclient.travelhistory.fragment;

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

public class TravelHistoryFragment_ViewBinding<T extends TravelHistoryFragment> implements Unbinder {
  protected T target;

  /**
   * These three fields keep the clicked views so that unbind can remove their listeners later.
   */
  private View view2131296383;

  private View view2131296415;

  private View view2131296406;

  @UiThread
  public TravelHistoryFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the layout lacks the id or the view has another type, so a
    // layout change shows up when the view is bound, not on first use.
    target.rvTravelHistory = Utils.findRequiredViewAsType(source, R.id.rvTravelHistory, "field 'rvTravelHistory'", LuRecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.llNorecords = Utils.findRequiredViewAsType(source, R.id.llNorecords, "field 'llNorecords'", LinearLayout.class);
    target.llTravelHistory = Utils.findRequiredViewAsType(source, R.id.llTravelHistory, "field 'llTravelHistory'", LinearLayout.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tvStartDate, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tvEndDate, "field 'tvEndDate'", TextView.class);
    // The submit view is both a field and a click target, so it is found once, then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.ivSubmit, "field 'ivSubmit' and method 'OnSubmitClick'");
    target.ivSubmit = Utils.castView(view, R.id.ivSubmit, "field 'ivSubmit'", ImageView.class);
    view2131296383 = view;
    // A debouncing listener drops a second click that comes in before the first one has been
    // handled, so one tap cannot trigger two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnSubmitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llStartDate, "method 'OnClickStartDate'");
    view2131296415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickStartDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.llEndDate, "method 'OnClickEndDate'");
    view2131296406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickEndDate();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws; the fragment calls it once in onDestroyView, after each binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvTravelHistory = null;
    target.mSwipeRefreshLayout = null;
    target.llNorecords = null;
    target.llTravelHistory = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.ivSubmit = null;

    view2131296383.setOnClickListener(null);
    view2131296383 = null;
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131296406.setOnClickListener(null);
    view2131296406 = null;

    // Clearing the target is what lets the null check above catch a repeated unbind.
    this.target = null;
  }
}
