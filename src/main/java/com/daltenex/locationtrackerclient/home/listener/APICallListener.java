package com.daltenex.locationtrackerclient.home.listener;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Implemented by the host activity; fragments request vehicle data through it.
 */
public interface APICallListener {
    void callVehicleAPI(int position, boolean isDialog, String type, boolean isLoadMore);

    void onSwipeRefresh(int moved, boolean isRefresh, SwipeRefreshLayout mSwipeRefreshLayout, String type);


}
