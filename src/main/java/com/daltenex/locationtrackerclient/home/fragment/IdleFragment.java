/*
 * Shows the idle vehicles in one tab of the home screen as a pull-to-refresh list. The host
 * activity, as an APICallListener, fetches the data: a pull-down or the tab becoming visible asks
 * it for the IDLE_VEHICLE category, and the answer comes back through setList. requestData turns
 * each VehicleInfo into a VehicleDetailBean row, then either appends the rows (load more) or
 * replaces the list and switches between the list and the no-records view. Tapping a row opens
 * HomeMoreDialogActivity for that vehicle.
 */
package com.daltenex.locationtrackerclient.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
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
import com.daltenex.locationtrackerclient.common.Utils;
import com.daltenex.locationtrackerclient.home.activities.HomeMoreDialogActivity;
import com.daltenex.locationtrackerclient.home.adapter.HomeAdapter;
import com.daltenex.locationtrackerclient.home.listener.APICallListener;
import com.daltenex.locationtrackerclient.home.listener.OnMoreItemClickListener;
import com.daltenex.locationtrackerclient.home.model.VehicleDetailBean;
import com.daltenex.locationtrackerclient.utils.AppUtil;

import java.util.ArrayList;

/**
 * One tab of the home vehicle list, for the IDLE_VEHICLE category. It is otherwise the same as
 * NoCommFragment.
 */
public class IdleFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnMoreItemClickListener {

    private static final String BACK_STACK_ROOT_TAG = "root_fragment";
    public APICallListener listener;
    private OnMoreItemClickListener onMorelistener;
    private HomeAdapter adapter = null;
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter = null;
    @BindView(R.id.rvHome)
    LuRecyclerView rvHome;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.llNorecords)
    LinearLayout llNorecords;


    int offset = 0;
    int limit = 10;
    private boolean isLoadMore = false;

    private ArrayList<VehicleDetailBean> vehicleList;
    Unbinder unbind;
    private ArrayList<VehicleDetailsResponse.VehicleInfo> vehicleInfo;
    private boolean show_firsttime_dialog=false;

    /**
     * Only one listener is kept: onMorelistener is set only when the activity is not an
     * APICallListener.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof APICallListener) {
            listener = (APICallListener) activity;
        } else if (activity instanceof OnMoreItemClickListener) {
            onMorelistener = (OnMoreItemClickListener) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        unbind = ButterKnife.bind(this, view);

        if (mSwipeRefreshLayout != null) {
            // Sets where the refresh spinner comes to rest, 48dp converted to pixels for the
            // screen's density.
            mSwipeRefreshLayout.setProgressViewOffset(false, 0, AppUtil.dip2px(getContext(), 48));
            mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                    android.R.color.holo_red_light, android.R.color.holo_orange_light,
                    android.R.color.holo_green_light);
            mSwipeRefreshLayout.setOnRefreshListener(this);
        }

        setRecyclerview();
        return view;
    }

    public void setRecyclerview() {
        rvHome.setLayoutManager(new LinearLayoutManager(getContext()));
        // The HomeAdapter gets this fragment as its OnMoreItemClickListener, so more-menu taps
        // come back to OnItemClickMore.
        adapter = new HomeAdapter(getContext(),this);
        // The LuRecyclerViewAdapter wraps the HomeAdapter to add the loading footer and the click
        // callbacks set below.
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(adapter);
        rvHome.setAdapter(mLuRecyclerViewAdapter);
        rvHome.setHasFixedSize(true);
        rvHome.setLoadingMoreProgressStyle(0);
        mLuRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position is used as an index into the HomeAdapter's own list.
                VehicleDetailBean vehicleDetailBean = adapter.getDataList().get(position);
                Intent intent = new Intent(getActivity(), HomeMoreDialogActivity.class);
                intent.putExtra(Constants.SELECTED_VEHICLE_ID, vehicleDetailBean.getVehicle_id());
                intent.putExtra(Constants.VEHICLE_TITLE, vehicleDetailBean.getVehicle_no());
                intent.putExtra(Constants.FRAGMENT, getString(R.string.title_tracking));
                startActivity(intent);
            }
        });
        mLuRecyclerViewAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
                VehicleDetailBean vehicleDetailBean = adapter.getDataList().get(position);

            }
        });
        rvHome.setFooterViewColor(R.color.colorAccent, android.R.color.darker_gray, android.R.color.white);
        // Footer texts for the loading, end-of-data and network-error states.
        rvHome.setFooterViewHint("Loading...", "No More Data Found", getString(R.string.network_alert));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbind.unbind();
    }


    /**
     * A pull-down starts again from the first page, offset 0, and hands the swipe layout to the
     * host along with the category.
     */
    @Override
    public void onRefresh() {
        isLoadMore = false;
        offset = 0;
        listener.onSwipeRefresh(0, false, mSwipeRefreshLayout, Constants.IDLE_VEHICLE);
    }

    public void setList(ArrayList<VehicleDetailsResponse.VehicleInfo> vehicleDetails) {
        this.vehicleInfo = vehicleDetails;
        requestData();
    }

    /**
     * Rebuilds vehicleList from scratch on every call, so rows from an earlier answer are not
     * carried over.
     */
    private void requestData() {

        vehicleList = new ArrayList<>();
        for (int i = 0; i < vehicleInfo.size(); i++) {
            VehicleDetailBean vehicleDetailBean = new VehicleDetailBean();

            vehicleDetailBean.setVehicle_no(vehicleInfo.get(i).getVEHNO());
            // Appending an empty string turns the numeric speed into text.
            vehicleDetailBean.setSpeed(vehicleInfo.get(i).getSPEED()+"");
            // The server separates date and time with "T"; it becomes a space for display.
            vehicleDetailBean.setUpdated_date(vehicleInfo.get(i).getTRACKDT().replace("T"," "));
            // The image address is the BASE_VEHIMGPATH prefix plus the server's file name, so
            // changing that constant moves every image.
            vehicleDetailBean.setImgUrl(Constants.BASE_VEHIMGPATH+vehicleInfo.get(i).getVEH_IMAGE());
            vehicleDetailBean.setVehicle_id(vehicleInfo.get(i).getVEHID());
            vehicleList.add(vehicleDetailBean);
        }


        // Stops the pull-down spinner if the answer came from a refresh.
        if (mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);
        if (isLoadMore) {
            adapter.addAll(vehicleList);
            rvHome.refreshComplete(vehicleList.size());

        } else {
            // An empty answer shows the no-records view and hides the list; the adapter keeps its
            // earlier rows, which show again once a non-empty answer replaces them.
            if (vehicleList == null || vehicleList.size() == 0) {

                llNorecords.setVisibility(View.VISIBLE);
                rvHome.setVisibility(View.GONE);
            } else {
                adapter.setDataList(vehicleList);
                llNorecords.setVisibility(View.GONE);
                rvHome.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void OnItemClickMore(int pos) {
        // The more-menu handling is shared with the other tabs through Utils, given this tab's
        // adapter and the row position.
        Utils.OnItemClickMore(getActivity(),adapter,pos);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A ViewPager can report visibility before the fragment is resumed; the fetch then waits
        // until the tab is shown while resumed.
        if (isVisibleToUser && isResumed()) {
            isLoadMore = false;
            listener.callVehicleAPI(offset, true, Constants.IDLE_VEHICLE, isLoadMore);
        }
    }

}
