/*
 * Shows a pull-to-refresh list of vehicles and relies on the host activity, through
 * APICallListener, to fetch the data. A fetch is requested when the view is created (only if a
 * dialog group id is stored), when the tab becomes visible while resumed, and on a swipe refresh.
 * Results come back later through setList, which turns them into VehicleDetailBean rows in
 * requestData. The isLoadMore flag, shared between the triggers and requestData, decides whether
 * rows are appended to the adapter or replace its contents. Tapping a row opens
 * HomeMoreDialogActivity for that vehicle.
 */
package com.daltenex.locationtrackerclient.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnItemLongClickListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.daltenex.locationtrackerclient.R;
import com.daltenex.locationtrackerclient.api.Response.VehicleDetailsResponse;
import com.daltenex.locationtrackerclient.base.BaseFragment;
import com.daltenex.locationtrackerclient.common.Constants;
import com.daltenex.locationtrackerclient.common.Preferences;
import com.daltenex.locationtrackerclient.common.Utils;
import com.daltenex.locationtrackerclient.home.activities.HomeMoreDialogActivity;
import com.daltenex.locationtrackerclient.home.adapter.HomeAdapter;
import com.daltenex.locationtrackerclient.home.listener.APICallListener;
import com.daltenex.locationtrackerclient.home.listener.OnMoreItemClickListener;
import com.daltenex.locationtrackerclient.home.model.VehicleDetailBean;
import com.daltenex.locationtrackerclient.utils.AppUtil;

import java.util.ArrayList;

public class TotalFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,OnMoreItemClickListener {
    @BindView(R.id.rvHome)
    public LuRecyclerView rvHome;
    @BindView(R.id.llNorecords)
    public LinearLayout llNorecords;
    private HomeAdapter adapter;
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Raw server rows from the last setList call; may be null, which requestData treats as no
     * rows.
     */
    private ArrayList<VehicleDetailsResponse.VehicleInfo> vehicleInfo;
    /**
     * Rebuilt from scratch on every requestData call, so it never holds rows from an earlier
     * response.
     */
    private ArrayList<VehicleDetailBean> vehicleList;

    /**
     * Host callback for every data request; it is set only in onAttach, so the host must implement
     * APICallListener because onCreateView, onRefresh and setUserVisibleHint call it directly.
     */
    public APICallListener listener;
    private OnMoreItemClickListener onMorelistener;
    private static final String BACK_STACK_ROOT_TAG = "root_fragment";
    /**
     * When true, requestData appends rows instead of replacing them; every trigger in this class
     * sets it to false before requesting.
     */
    private boolean isLoadMore = false;
    String baseimgpath;
    Unbinder unbind;

    /**
     * Passed to the host by setUserVisibleHint; onRefresh resets it to 0.
     */
    int offset = 0;
    int limit = 10;

    private boolean show_firsttime_dialog = false;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // APICallListener is checked first, so onMorelistener is assigned only when the host does
        // not implement APICallListener.
        if (activity instanceof APICallListener)
            listener = (APICallListener) activity;
        else if (activity instanceof OnMoreItemClickListener)
            onMorelistener = (OnMoreItemClickListener) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding must come before the swipe layout and recycler view are used below;
        // onDestroyView releases it.
        unbind = ButterKnife.bind(this, view);
        if (mSwipeRefreshLayout != null) {
            // Ends the refresh spinner 48dp from the top, converted to pixels for the screen
            // density.
            mSwipeRefreshLayout.setProgressViewOffset(false, 0, AppUtil.dip2px(getContext(), 48));
            mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                    android.R.color.holo_red_light, android.R.color.holo_orange_light,
                    android.R.color.holo_green_light);
            mSwipeRefreshLayout.setOnRefreshListener(this);
        }
        // Requests vehicles only when the stored dialog group id is non-empty after trimming.
        if (!Utils.getTrimmedString(Preferences.getDialogGroupId()).equals("")) {
            isLoadMore = false;
            // Offset 0 with isDialog true asks for the first page; the rows arrive later through
            // setList.
            listener.callVehicleAPI(0, true, Constants.TOTAL_VEHICLE, isLoadMore);
        }

        setRecyclerview();
        return view;
    }

    public void setRecyclerview() {
        rvHome.setLayoutManager(new LinearLayoutManager(getContext()));
        // The fragment passes itself so a row's more action reaches OnItemClickMore.
        adapter = new HomeAdapter(getContext(), this);
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(adapter);
        rvHome.setAdapter(mLuRecyclerViewAdapter);
        rvHome.setHasFixedSize(true);
        rvHome.setLoadingMoreProgressStyle(0);
        // The click handlers use the reported position directly as an index into
        // adapter.getDataList().
        mLuRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                VehicleDetailBean data = adapter.getDataList().get(position);
                Intent intent = new Intent(getActivity(), HomeMoreDialogActivity.class);
                // Passes the vehicle id, number and tracking title so HomeMoreDialogActivity knows
                // which vehicle it shows.
                intent.putExtra(Constants.SELECTED_VEHICLE_ID, data.getVehicle_id());
                intent.putExtra(Constants.VEHICLE_TITLE, data.getVehicle_no());
                intent.putExtra(Constants.FRAGMENT, getString(R.string.title_tracking));
                startActivity(intent);
            }
        });
        mLuRecyclerViewAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
                VehicleDetailBean data = adapter.getDataList().get(position);
            }
        });
        rvHome.setRefreshing(false);
        rvHome.setFooterViewColor(R.color.colorAccent, android.R.color.darker_gray, android.R.color.white);
        // Footer texts for loading, end of data and network error, in that order.
        rvHome.setFooterViewHint("Loading...", "No More Data Found", getString(R.string.network_alert));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; they are null from here on.
        unbind.unbind();
    }

    @Override
    public void onRefresh() {
        isLoadMore = false;
        offset=0;
        // Refresh restarts from offset 0, and the host is handed the swipe layout with the
        // request.
        listener.onSwipeRefresh(0, false, mSwipeRefreshLayout, Constants.TOTAL_VEHICLE);
    }

    /**
     * Entry point for results from the host; it rebuilds the list at once, so it needs the views
     * and adapter that onCreateView sets up.
     */
    public void setList(ArrayList<VehicleDetailsResponse.VehicleInfo> vehicleInfo) {
        this.vehicleInfo = vehicleInfo;
        requestData();
    }

    /**
     * Converts VehicleInfo into display rows. When vehicleInfo is null, no rows are built, so the
     * no-records view shows.
     */
    private void requestData() {
        vehicleList = new ArrayList<>();
        if (vehicleInfo != null) {
            for (int i = 0; i < vehicleInfo.size(); i++) {
                VehicleDetailBean item = new VehicleDetailBean();
                item.setVehicle_no(vehicleInfo.get(i).getVEHNO());
                // Concatenating with "" turns the numeric speed into its text form.
                item.setSpeed(vehicleInfo.get(i).getSPEED() + "");
                // Swaps the T separator of the tracking timestamp for a space, so a value shaped
                // dateTtime shows as date time.
                item.setUpdated_date(vehicleInfo.get(i).getTRACKDT().replace("T", " "));
                baseimgpath = Constants.BASE_VEHIMGPATH + vehicleInfo.get(i).getVEH_IMAGE();
                Log.e("baseimg=", baseimgpath);
                // Image URL is the fixed base path followed by the server's image name.
                item.setImgUrl(Constants.BASE_VEHIMGPATH + vehicleInfo.get(i).getVEH_IMAGE());
                item.setVehicle_id(vehicleInfo.get(i).getVEHID());
                vehicleList.add(item);
            }
        }
        // Load-more appends the rows and reports their count, e.g. 10 new rows calls
        // refreshComplete(10).
        if (isLoadMore) {
            adapter.addAll(vehicleList);
            rvHome.refreshComplete(vehicleList.size());
        } else {
            // Otherwise the result replaces the list: e.g. 3 rows hide llNorecords and show the
            // list, while 0 rows (or a null vehicleInfo) show llNorecords and hide the list
            // without changing the adapter.
            if (vehicleList != null && vehicleList.size() != 0) {
                llNorecords.setVisibility(View.GONE);
                rvHome.setVisibility(View.VISIBLE);
                adapter.setDataList(vehicleList);
            } else {
                llNorecords.setVisibility(View.VISIBLE);
                rvHome.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void OnItemClickMore(int currentPosition) {
        Utils.OnItemClickMore(getActivity(),adapter,currentPosition);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isResumed keeps this from requesting data when the hint arrives before the fragment is
        // resumed.
        if (isVisibleToUser && isResumed()) {
            isLoadMore = false;
            listener.callVehicleAPI(offset, true, Constants.TOTAL_VEHICLE, isLoadMore);
        }
    }
}
