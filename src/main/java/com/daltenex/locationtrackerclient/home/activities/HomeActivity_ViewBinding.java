/*
 * Attaches HomeActivity's views to its fields, and detaches them again on unbind. The constructor
 * looks up each view id in source, casts the view to the field's type, and gives llSelectGroup a
 * click listener that calls target.SearchDialog. unbind nulls every field, removes that listener
 * and drops the target, so a second unbind throws IllegalStateException.
 */
package com.daltenex.locationtrackerclient.home.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltenex.locationtrackerclient.R;
import com.daltenex.locationtrackerclient.view.CustomBoldTextView;

public class HomeActivity_ViewBinding<T extends HomeActivity> implements Unbinder {
  protected T target;

  /**
   * The view is kept apart from target.llSelectGroup so that unbind can still detach its listener
   * after the target's field has been nulled.
   */
  private View llSelectGroupView;

  @UiThread
  public HomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing from source
    // or the view has another type, so the layout and the field types must agree.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", CustomBoldTextView.class);
    target.ivAreaType = Utils.findRequiredViewAsType(source, R.id.ivAreaType, "field 'ivAreaType'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvSelectVehicle = Utils.findRequiredViewAsType(source, R.id.tvSelectVehicle, "field 'tvSelectVehicle'", CustomBoldTextView.class);
    // The view is fetched as a plain View first because it serves both a field and a click method.
    // The description names both for the error message.
    view = Utils.findRequiredView(source, R.id.llSelectGroup, "field 'llSelectGroup' and method 'SearchDialog'");
    target.llSelectGroup = Utils.castView(view, R.id.llSelectGroup, "field 'llSelectGroup'", LinearLayout.class);
    llSelectGroupView = view;
    // ButterKnife's DebouncingOnClickListener filters out rapid repeat clicks, so quick taps do
    // not open SearchDialog several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SearchDialog();
      }
    });
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rlToolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the null check and the clearing below work on one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.ivAreaType = null;
    target.toolbar = null;
    target.tvSelectVehicle = null;
    target.llSelectGroup = null;
    target.tabs = null;
    target.rlToolbar = null;
    target.viewpager = null;
    target.progress = null;

    // Removing the listener also releases the anonymous listener's reference to target.
    llSelectGroupView.setOnClickListener(null);
    llSelectGroupView = null;

    this.target = null;
  }
}
