/*
 * Shows the stoppages of one vehicle for a single day in a pull-to-refresh list, and opens the
 * live tracking screen for a stoppage when its row is tapped. newInstance stores the vehicle id
 * and date as arguments; onCreateView binds the views, reads those arguments, sends the request
 * and then builds the list. The shared callback copies each returned stoppage into a
 * StoppageInfoBean, gives the list to the adapter and stops the refresh spinner, or shows the
 * server message as an alert. A pull-to-refresh repeats the same request with the same id and
 * date, without the blocking progress dialog.
 */
package com.daltenex.locationtrackerclient.stoppagereport.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.daltenex.locationtrackerclient.R;
import com.daltenex.locationtrackerclient.api.APIRequest;
import com.daltenex.locationtrackerclient.api.Request.StoppageInfoRequest;
import com.daltenex.locationtrackerclient.api.Response.StoppageInfoDataResponse;
import com.daltenex.locationtrackerclient.api.ResponseCallback;
import com.daltenex.locationtrackerclient.base.BaseFragment;
import com.daltenex.locationtrackerclient.common.Constants;
import com.daltenex.locationtrackerclient.common.Preferences;
import com.daltenex.locationtrackerclient.common.Utils;
import com.daltenex.locationtrackerclient.map.activity.LivetrackingActivity;
import com.daltenex.locationtrackerclient.stoppagereport.adapter.StoppageInfoAdapter;
import com.daltenex.locationtrackerclient.stoppagereport.model.StoppageInfoBean;
import com.daltenex.locationtrackerclient.utils.AppUtil;

import java.util.ArrayList;

public class StoppageInfoFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Created in setupRecyclerView and null until then; the success callback writes into it.
     */
    private StoppageInfoAdapter adapter = null;
    private ArrayList<StoppageInfoBean> stoppageInfoList;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Read from the arguments in onCreateView and reused unchanged by every refresh.
     */
    private String selectedVehicleId, tracking_date;

    @BindView(R.id.rvStoppageInfo)
    LuRecyclerView rvStoppageInfo;
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter = null;
    Unbinder unbinder;
    /**
     * Controls whether callStoppageInfoRequest opens a progress dialog. It becomes true for the
     * first load and false on a pull-to-refresh, each only when Utils.isNetworkAvailable returns
     * true; otherwise it keeps its earlier value.
     */
    private boolean show_firsttime_dialog = false;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stoppage_info, container, false);
        unbinder = ButterKnife.bind(this, view);

        if (mSwipeRefreshLayout != null) {
            // The end offset of 48dp is converted to pixels, so the spinner comes to rest 48dp
            // below the top of the layout.
            mSwipeRefreshLayout.setProgressViewOffset(false, 0, AppUtil.dip2px(getContext(), 48));
            mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                    android.R.color.holo_red_light, android.R.color.holo_orange_light,
                    android.R.color.holo_green_light);
            mSwipeRefreshLayout.setOnRefreshListener(this);
        }

        Bundle bundle = getArguments();
        // Without arguments no request is sent, and a later pull-to-refresh sends null for both
        // the vehicle and the date.
        if (bundle != null) {
            selectedVehicleId = bundle.getString(Constants.SELECTED_VEHICLE_ID);
            tracking_date = bundle.getString(Constants.TRACKING_DATE_SELECTED);
            if (Utils.isNetworkAvailable(getActivity(), true, false)) {
                show_firsttime_dialog = true;
            }
            // This is sent before setupRecyclerView creates the adapter, so the success callback
            // relies on the response arriving after onCreateView has returned.
            callStoppageInfoRequest(selectedVehicleId, tracking_date);
        }

        setupRecyclerView();
        return view;
    }

    public static StoppageInfoFragment newInstance(String vehicleId, String fromDate) {
        StoppageInfoFragment myFragment = new StoppageInfoFragment();
        Bundle args = new Bundle();
        args.putString(Constants.SELECTED_VEHICLE_ID, vehicleId);
        args.putString(Constants.TRACKING_DATE_SELECTED, fromDate);
        myFragment.setArguments(args);
        return myFragment;
    }

    @Override
    public void onRefresh() {
        mSwipeRefreshLayout.setRefreshing(true);
        rvStoppageInfo.setRefreshing(true);
        // Turns load-more back on after setupRecyclerView switched it off.
        rvStoppageInfo.setLoadMoreEnabled(true);
        if (Utils.isNetworkAvailable(getActivity(), true, false)) {
            show_firsttime_dialog = false;
        }
        callStoppageInfoRequest(selectedVehicleId, tracking_date);
    }

    /**
     * set up recyclerview data
     */
    public void setupRecyclerView() {
        adapter = new StoppageInfoAdapter(getContext());
        rvStoppageInfo.setLayoutManager(new LinearLayoutManager(getContext()));
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(adapter);
        rvStoppageInfo.setAdapter(mLuRecyclerViewAdapter);
        rvStoppageInfo.setHasFixedSize(true);
        rvStoppageInfo.setLoadingMoreProgressStyle(-1);
        mLuRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the adapter's data list directly. The whole bean goes to
                // LivetrackingActivity, along with a flag that marks this screen as the caller.
                StoppageInfoBean stoppageInfoBean = adapter.getDataList().get(position);
                Intent intent = new Intent(getActivity(), LivetrackingActivity.class);
                intent.putExtra(Constants.VEHICLE_DATA, stoppageInfoBean);
                intent.putExtra(Constants.COME_FROM_STOPPAGE_INFO, true);
                startActivity(intent);
            }
        });
        rvStoppageInfo.setLoadMoreEnabled(false);
    }

    public void clearAdapterData() {
        adapter.clear();
    }

    public void callStoppageInfoRequest(String selectedId, String fromDate) {
        if (show_firsttime_dialog) {
            ShowProgressDialog(getActivity(), getString(R.string.please_wait));
        }
        StoppageInfoRequest requestData = new StoppageInfoRequest();
        requestData.setCompId(Preferences.getCompany_id());
        requestData.setVehid(selectedId);
        requestData.setStartDate(fromDate);
        // Start and end are set to the same date, so the request covers that one day only.
        requestData.setEndDate(fromDate);

        new APIRequest().getStoppageInfo(requestData, callBack);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound view fields are null, which is why the failure callback checks
        // mSwipeRefreshLayout before using it.
        unbinder.unbind();
    }

    /**
     * One callback serves both the first load and every refresh, so it cannot tell which one it is
     * answering.
     */
    ResponseCallback callBack = new ResponseCallback() {
        @Override
        public void ResponseSuccessCallBack(Object success) {
            hideProgressDialog();
            if (success instanceof StoppageInfoDataResponse) {
                try {
                    StoppageInfoDataResponse response = (StoppageInfoDataResponse) success;

                    if (response.getData() != null) {
                        // A new list is built on every response, so three returned stoppages give
                        // a list of exactly three beans, whatever was shown before.
                        stoppageInfoList = new ArrayList<>();
                        for (int i = 0; i < response.getData().size(); i++) {
                            StoppageInfoBean bean = new StoppageInfoBean();
                            // The response's vehicle_id becomes the bean's vehicle_no.
                            bean.setVehicle_no(response.getData().get(i).getVehicle_id());
                            bean.setStopage_latitude(response.getData().get(i).getStopage_latitude());
                            bean.setStopage_longitude(response.getData().get(i).getStopage_longitude());
                            bean.setStopage_start_time(response.getData().get(i).getStopage_start_time());
                            bean.setStopage_end_time(response.getData().get(i).getStopage_end_time());
                            bean.setStoppage_time(response.getData().get(i).getStoppage_time());
                            stoppageInfoList.add(bean);
                        }
                        adapter.setDataList(stoppageInfoList);

                        if (mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }

                        adapter.notifyDataSetChanged();

                    } else {
                        if (mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        // Prefixing "" turns a null message into the text "null" instead of
                        // passing null to the alert.
                        Utils.showAlert(getActivity(), getString(R.string.app_name), "" + response.getMessage());
                    }
                } catch (Exception e) {
                    // Exceptions are printed and then ignored. The progress dialog is already
                    // hidden at this point, but the refresh spinner is stopped only if the
                    // exception comes after that step.
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void ResponseFailCallBack(Object fail) {
            hideProgressDialog();
            // The layout is unbound once the view is destroyed.
            if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            // Failure payloads of any other type, or a fragment no longer added, close the dialog
            // and show no alert.
            if (fail instanceof StoppageInfoDataResponse && isAdded()) {
                StoppageInfoDataResponse response = (StoppageInfoDataResponse) fail;
                Utils.showAlert(getActivity(), getString(R.string.app_name), "" + response.getMessage());
            }
        }
    };
}
