/*
 * Fills IdleFragment's three view fields from the inflated layout when ButterKnife.bind runs, and
 * empties them again on unbind, so the fragment can drop its views when its view is destroyed.
 */
package com.daltenex.locationtrackerclient.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.daltenex.locationtrackerclient.R;

/**
 * Assigns IdleFragment's bound view fields from source. A missing id or a wrong view type makes
 * construction throw.
 */
public class IdleFragment_ViewBinding<T extends IdleFragment> implements Unbinder {
    /**
     * Null once unbind has run, which marks the bindings as cleared.
     */
    protected T target;

    @UiThread
    public IdleFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.rvHome = Utils.findRequiredViewAsType(source, R.id.rvHome, "field 'rvHome'", LuRecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.llNorecords = Utils.findRequiredViewAsType(source, R.id.llNorecords, "field 'llNorecords'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields lets the destroyed views be freed while the fragment lives on.
        target.rvHome = null;
        target.mSwipeRefreshLayout = null;
        target.llNorecords = null;

        this.target = null;
    }
}
