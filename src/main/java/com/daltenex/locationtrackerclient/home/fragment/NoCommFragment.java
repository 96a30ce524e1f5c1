/*
 * Lists vehicles of the Constants.NO_COMM category in a pull-to-refresh LuRecyclerView whose rows
 * are drawn by HomeAdapter. Fetching is left to the host activity through APICallListener: the
 * fragment asks for data when it becomes visible while resumed, or when the user swipes down, and
 * the activity answers by calling setList. setList turns each VehicleInfo into a VehicleDetailBean
 * and then either appends to the adapter, replaces its data, or shows the no-records panel when a
 * fresh load is empty. Views are bound in onCreateView and released in onDestroyView, so setList
 * only works between those two calls.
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
 * Serves as its own swipe listener and as the OnMoreItemClickListener given to HomeAdapter, so
 * both refresh and per-row "more" events arrive here.
 */
public class NoCommFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnMoreItemClickListener {

    private static final String BACK_STACK_ROOT_TAG = "root_fragment";
    /**
     * Assigned in onAttach only when the host activity implements APICallListener; onRefresh and
     * setUserVisibleHint call it without a null check.
     */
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


    /**
     * Start position sent with each request; onRefresh resets it to 0, while setUserVisibleHint
     * sends whatever value it currently holds.
     */
    int offset = 0;
    int limit = 10;
    /**
     * Decides how requestData applies a result: true appends the page, false replaces the list;
     * both request paths here set it to false before asking.
     */
    private boolean isLoadMore = false;

    private ArrayList<VehicleDetailBean> vehicleList;
    Unbinder unbind;
    private ArrayList<VehicleDetailsResponse.VehicleInfo> vehicleInfo;
    private boolean show_firsttime_dialog=false;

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
        // The returned Unbinder is kept for onDestroyView; until this call the @BindView fields
        // are null, and setRecyclerview below depends on them.
        unbind = ButterKnife.bind(this, view);

        if (mSwipeRefreshLayout != null) {
            // The spinner starts at offset 0 and travels down to 48dp, converted to pixels for
            // this screen by AppUtil.dip2px.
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
        adapter = new HomeAdapter(getContext(),this);
        // LuRecyclerViewAdapter wraps HomeAdapter to add the footer and click handling, so
        // listeners are set on the wrapper while the data stays in adapter.
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(adapter);
        rvHome.setAdapter(mLuRecyclerViewAdapter);
        rvHome.setHasFixedSize(true);
        rvHome.setLoadingMoreProgressStyle(0);
        mLuRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes adapter.getDataList(), so the tapped row's bean supplies the
                // vehicle id and number passed to HomeMoreDialogActivity together with the
                // tracking title.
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
        // Footer texts for the loading, no-more-data and network-error states, in that order.
        rvHome.setFooterViewHint("Loading...", "No More Data Found", getString(R.string.network_alert));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; a second call would throw IllegalStateException from the
        // binding.
        unbind.unbind();
    }


    @Override
    public void onRefresh() {
        isLoadMore = false;
        offset = 0;
        // Clears load-more mode so the answer replaces the list, then asks for page 0 and hands
        // the swipe layout itself to the activity.
        listener.onSwipeRefresh(0, false, mSwipeRefreshLayout, Constants.NO_COMM);
    }

    /**
     * Receives results from the activity; vehicleDetails must be non-null and the view still
     * bound, because requestData iterates it and touches the swipe layout, adapter and list views.
     */
    public void setList(ArrayList<VehicleDetailsResponse.VehicleInfo> vehicleDetails) {
        this.vehicleInfo = vehicleDetails;
        requestData();
    }

    private void requestData() {

        vehicleList = new ArrayList<>();
        // Per record: speed becomes text (42 gives "42"), every 'T' in TRACKDT becomes a space so
        // a date-T-time stamp reads as date and time, and the image name is appended to
        // Constants.BASE_VEHIMGPATH.
        for (int i = 0; i < vehicleInfo.size(); i++) {
            VehicleDetailBean vehicleDetailBean = new VehicleDetailBean();

            vehicleDetailBean.setVehicle_no(vehicleInfo.get(i).getVEHNO());
            vehicleDetailBean.setSpeed(vehicleInfo.get(i).getSPEED()+"");
            vehicleDetailBean.setUpdated_date(vehicleInfo.get(i).getTRACKDT().replace("T"," "));
            vehicleDetailBean.setImgUrl(Constants.BASE_VEHIMGPATH+vehicleInfo.get(i).getVEH_IMAGE());
            vehicleDetailBean.setVehicle_id(vehicleInfo.get(i).getVEHID());
            vehicleList.add(vehicleDetailBean);
        }


        // Stops any spinner left running by a swipe refresh, whichever branch follows.
        if (mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);
        if (isLoadMore) {
            adapter.addAll(vehicleList);
            // Tells LuRecyclerView how many items were appended so it can end its loading-more
            // state.
            rvHome.refreshComplete(vehicleList.size());

        } else {
            if (vehicleList == null || vehicleList.size() == 0) {

                // A fresh load with no vehicles hides the list and shows llNorecords; the adapter
                // keeps its earlier rows in that case.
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
        // Passes the row's "more" action to Utils.OnItemClickMore with this fragment's adapter and
        // the row position.
        Utils.OnItemClickMore(getActivity(),adapter,pos);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isResumed() stops the request when the hint arrives before the fragment is resumed, when
        // listener and views may not be ready.
        if (isVisibleToUser && isResumed()) {
            isLoadMore = false;
            // Each time the tab becomes visible, a full reload is requested at the current offset;
            // the result comes back through setList.
            listener.callVehicleAPI(offset, true, Constants.NO_COMM, isLoadMore);
        }
    }

}
