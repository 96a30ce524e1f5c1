/*
 * Callback the host activity implements so a vehicle-list fragment can request a page of data, or
 * a swipe refresh that also hands over its SwipeRefreshLayout.
 */
package com.daltenex.locationtrackerclient.home.listener;

import android.support.v4.widget.SwipeRefreshLayout;

public interface APICallListener {
    void callVehicleAPI(int offset, boolean isDialog, String type, boolean isLoadMore);

    void onSwipeRefresh(int offset, boolean isDialog, SwipeRefreshLayout mSwipeRefreshLayout, String type);


}
