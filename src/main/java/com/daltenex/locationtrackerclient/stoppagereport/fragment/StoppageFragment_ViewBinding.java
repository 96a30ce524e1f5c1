/*
 * Copies the views of a StoppageFragment layout into the fragment's fields and routes clicks on
 * three of them to the fragment's handler methods, then undoes all of this in unbind. The
 * constructor runs on the UI thread with the inflated root as source, and each lookup requires its
 * id to be present with the expected type; the description string names the field in the error if
 * it is not. The three clickable views are also kept here, because unbind needs them to detach
 * their listeners after the target's fields are cleared.
 */
package com.daltenex.locationtrackerclient.stoppagereport.fragment;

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

public class StoppageFragment_ViewBinding<T extends StoppageFragment> implements Unbinder {
  /**
   * Set once by the constructor; null afterwards means unbind has already run.
   */
  protected T target;

  /**
   * Held apart from target.ivSubmit so unbind can still reach it after the fragment's fields are
   * nulled; the two fields below serve the same purpose.
   */
  private View submitClickView;

  private View startDateClickView;

  private View endDateClickView;

  @UiThread
  public StoppageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.ivStartDate = Utils.findRequiredViewAsType(source, R.id.ivStartDate, "field 'ivStartDate'", ImageView.class);
    target.ivEndDate = Utils.findRequiredViewAsType(source, R.id.ivEndDate, "field 'ivEndDate'", ImageView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tvStartDate, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tvEndDate, "field 'tvEndDate'", TextView.class);
    View view;
    // Looked up once and then cast, so one instance is both stored in the field and given the
    // listener; the description names both the field and the method, so a missing view is easy to
    // trace.
    view = Utils.findRequiredView(source, R.id.ivSubmit, "field 'ivSubmit' and method 'OnSubmitClick'");
    target.ivSubmit = Utils.castView(view, R.id.ivSubmit, "field 'ivSubmit'", ImageView.class);
    submitClickView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls OnSubmitClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnSubmitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llStartDate, "field 'llStartDate' and method 'OnClickStartDate'");
    target.llStartDate = Utils.castView(view, R.id.llStartDate, "field 'llStartDate'", LinearLayout.class);
    startDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickStartDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.llEndDate, "field 'llEndDate' and method 'OnClickEndDate'");
    target.llEndDate = Utils.castView(view, R.id.llEndDate, "field 'llEndDate'", LinearLayout.class);
    endDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickEndDate();
      }
    });
    target.rvStoppageReport = Utils.findRequiredViewAsType(source, R.id.rvStoppageReport, "field 'rvStoppageReport'", LuRecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.llStoppageReport = Utils.findRequiredViewAsType(source, R.id.llStoppageReport, "field 'llStoppageReport'", LinearLayout.class);
    target.llNorecords = Utils.findRequiredViewAsType(source, R.id.llNorecords, "field 'llNorecords'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivStartDate = null;
    target.ivEndDate = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.ivSubmit = null;
    target.llStartDate = null;
    target.llEndDate = null;
    target.rvStoppageReport = null;
    target.mSwipeRefreshLayout = null;
    target.llStoppageReport = null;
    target.llNorecords = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer keep the fragment reachable.
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    startDateClickView.setOnClickListener(null);
    startDateClickView = null;
    endDateClickView.setOnClickListener(null);
    endDateClickView = null;

    this.target = null;
  }
}
