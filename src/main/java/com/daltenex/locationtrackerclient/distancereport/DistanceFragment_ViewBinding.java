/*
 * Connects DistanceFragment's annotated fields and click handlers to views in its inflated layout,
 * and later disconnects them. The constructor looks up each required view by id and stores it in
 * the fragment's field. It also wires the submit icon and the two date rows to OnSubmitClick,
 * OnClickStartDate and OnClickEndDate. unbind is reached through the Unbinder held by the
 * fragment; it nulls those fields, removes the listeners, and can succeed only once.
 */
package com.daltenex.locationtrackerclient.distancereport;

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

public class DistanceFragment_ViewBinding<T extends DistanceFragment> implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View view2131296383;

  private View view2131296415;

  private View view2131296406;

  @UiThread
  public DistanceFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the layout lacks the id or the view has another type, naming the
    // field in the message.
    target.rvDistancereport = Utils.findRequiredViewAsType(source, R.id.rvDistancereport, "field 'rvDistancereport'", LuRecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.llDate = Utils.findRequiredViewAsType(source, R.id.llDate, "field 'llDate'", LinearLayout.class);
    target.llNorecords = Utils.findRequiredViewAsType(source, R.id.llNorecords, "field 'llNorecords'", LinearLayout.class);
    target.llDistanceReport = Utils.findRequiredViewAsType(source, R.id.llDistanceReport, "field 'llDistanceReport'", LinearLayout.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tvStartDate, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tvEndDate, "field 'tvEndDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivSubmit, "field 'ivSubmit' and method 'OnSubmitClick'");
    target.ivSubmit = Utils.castView(view, R.id.ivSubmit, "field 'ivSubmit'", ImageView.class);
    view2131296383 = view;
    // The debouncing listener lets a quick double tap reach the handler once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnSubmitClick();
      }
    });
    // llStartDate has no field in the fragment; only its click is bound.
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
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDistancereport = null;
    target.mSwipeRefreshLayout = null;
    target.llDate = null;
    target.llNorecords = null;
    target.llDistanceReport = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.ivSubmit = null;

    view2131296383.setOnClickListener(null);
    view2131296383 = null;
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131296406.setOnClickListener(null);
    view2131296406 = null;
  }
}
