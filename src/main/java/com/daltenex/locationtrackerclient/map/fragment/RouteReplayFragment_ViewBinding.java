/*
 * Connects RouteReplayFragment's view fields to the views in its layout and routes four click
 * events to its handler methods. The constructor looks up each view by id, casting where needed.
 * It keeps the four clickable views so unbind can remove their listeners. unbind then clears the
 * fragment's fields and may be called only once.
 */
package com.daltenex.locationtrackerclient.map.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltenex.locationtrackerclient.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public class RouteReplayFragment_ViewBinding<T extends RouteReplayFragment> implements Unbinder {
  /**
   * unbind sets this to null, which marks the binding as released.
   */
  protected T target;

  /**
   * The four clickable views are kept only so unbind can detach their listeners.
   */
  private View view2131296383;

  private View view2131296415;

  private View view2131296406;

  private View view2131296385;

  /**
   * Must run on the UI thread. A missing view, or one of the wrong type, makes the ButterKnife
   * lookup throw, and the quoted description names the field and method in the error message.
   */
  @UiThread
  public RouteReplayFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tvStartDate, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tvEndDate, "field 'tvEndDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivSubmit, "field 'ivSubmit' and method 'OnSubmitClick'");
    target.ivSubmit = Utils.castView(view, R.id.ivSubmit, "field 'ivSubmit'", ImageView.class);
    view2131296383 = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs, so a rapid
    // double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnSubmitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llStartDate, "field 'llStartDate' and method 'OnClickStartDate'");
    target.llStartDate = Utils.castView(view, R.id.llStartDate, "field 'llStartDate'", LinearLayout.class);
    view2131296415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickStartDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.llEndDate, "field 'llEndDate' and method 'OnClickEndDate'");
    target.llEndDate = Utils.castView(view, R.id.llEndDate, "field 'llEndDate'", LinearLayout.class);
    view2131296406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickEndDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play_pause, "field 'iv_play_pause' and method 'OnClickPlayPause'");
    target.iv_play_pause = Utils.castView(view, R.id.iv_play_pause, "field 'iv_play_pause'", ImageView.class);
    view2131296385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickPlayPause();
      }
    });
    // The field named segmented is bound to the segmented2 id and gets no click handler.
    target.segmented = Utils.findRequiredViewAsType(source, R.id.segmented2, "field 'segmented'", SegmentedGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws IllegalStateException. A subclass that overrides this method has to
    // call this version, as @CallSuper marks.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvStartDate = null;
    target.tvEndDate = null;
    target.ivSubmit = null;
    target.llStartDate = null;
    target.llEndDate = null;
    target.iv_play_pause = null;
    target.segmented = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // handlers that point back at the fragment.
    view2131296383.setOnClickListener(null);
    view2131296383 = null;
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131296406.setOnClickListener(null);
    view2131296406 = null;
    view2131296385.setOnClickListener(null);
    view2131296385 = null;

    this.target = null;
  }
}
