/*
 * Lists where one vehicle stopped on one date, and opens a row on the live tracking screen.
 * onCreate reads the vehicle ID and date from the launching intent, reformats the date and sends a
 * stoppage request. The success callback builds StoppageInfoBean rows, joining that date onto each
 * start and end time, and gives them to the adapter. Pull-to-refresh repeats the same request. The
 * shared show_firsttime_dialog flag decides whether callStoppageInfoRequest shows a blocking
 * progress dialog: it is set true in onCreate and false on refresh, in both cases only when the
 * network is reachable.
 */
package com.daltenex.locationtrackerclient.stoppagereport.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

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
import com.daltenex.locationtrackerclient.base.BaseActivity;
import com.daltenex.locationtrackerclient.common.Constants;
import com.daltenex.locationtrackerclient.common.Preferences;
import com.daltenex.locationtrackerclient.common.Utils;
import com.daltenex.locationtrackerclient.map.activity.LivetrackingActivity;
import com.daltenex.locationtrackerclient.stoppagereport.adapter.StoppageInfoAdapter;
import com.daltenex.locationtrackerclient.stoppagereport.model.StoppageInfoBean;
import com.daltenex.locationtrackerclient.utils.AppUtil;

import java.util.ArrayList;

public class StoppageInfoActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.rvStoppageInfo)
    LuRecyclerView rvStoppageInfo;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private Toolbar toolbar;
    private TextView tvTitle;
    private ArrayList<StoppageInfoBean> stoppageInfoList;
    private Activity activity;
    private StoppageInfoAdapter adapter = null;
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter = null;
    private String selectedVehicleId, tracking_date;
    /**
     * Read by callStoppageInfoRequest. If the refresh-time network check fails, the flag keeps
     * whatever value it held before.
     */
    private boolean show_firsttime_dialog = false;
    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stoppage_info);
        activity = this;
        // This runs after setContentView so that the @BindView fields resolve against the inflated
        // layout. The unbinder is kept for onDestroy.
        unbinder = ButterKnife.bind(this);
        setupToolbar();

        if (mSwipeRefreshLayout != null) {
            // The spinner's end offset is 48dp, converted to pixels for this screen's density.
            mSwipeRefreshLayout.setProgressViewOffset(false, 0, AppUtil.dip2px(activity, 48));
            mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
            mSwipeRefreshLayout.setOnRefreshListener(this);
        }

        Intent intent = getIntent();
        if (intent != null) {
            selectedVehicleId = intent.getStringExtra(Constants.SELECTED_VEHICLE_ID);
            tracking_date = intent.getStringExtra(Constants.TRACKING_DATE_SELECTED);
            // Each 'T' becomes a space before the date is parsed with Constants.STOPPAGE_FORMATE
            // and rewritten as Constants.FORMET2. The result is used both for the request and as
            // the prefix of each row's times.
            tracking_date = tracking_date.replace("T", " ");
            tracking_date = Utils.getTrimmedString(Utils.getDateFormatData(tracking_date, Constants.STOPPAGE_FORMATE, Constants.FORMET2));
            Log.e("datet=", tracking_date);
            // Only the first load shows the progress dialog, and only when the network is
            // reachable. The request below is still sent either way.
            if (Utils.isNetworkAvailable(activity, true, false)) {
                show_firsttime_dialog = true;
            }
            // The request goes out before setupRecyclerView creates the adapter that the success
            // callback fills.
            callStoppageInfoRequest(selectedVehicleId, tracking_date);
        }
        setupRecyclerView();

    }

    public void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        tvTitle.setText(getString(R.string.title_stoppage_info));
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }



    /**
     * The swipe spinner and the list's own refresh state are both switched on to show progress
     * instead of a dialog. Only mSwipeRefreshLayout is switched off again by the callbacks.
     */
    @Override
    public void onRefresh() {
        mSwipeRefreshLayout.setRefreshing(true);
        rvStoppageInfo.setRefreshing(true);
        if (Utils.isNetworkAvailable(activity, true, false)) {
            show_firsttime_dialog = false;
        }
        callStoppageInfoRequest(selectedVehicleId,tracking_date);
    }

    /**
     * The stoppage adapter is wrapped in LuRecyclerViewAdapter, which provides item clicks and the
     * footer. Load-more is disabled, so each response replaces the whole list rather than adding a
     * page.
     */
    public void setupRecyclerView() {
        adapter = new StoppageInfoAdapter(activity);
        rvStoppageInfo.setLayoutManager(new LinearLayoutManager(activity));
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(adapter);
        rvStoppageInfo.setAdapter(mLuRecyclerViewAdapter);
        rvStoppageInfo.setHasFixedSize(true);
        rvStoppageInfo.setLoadingMoreProgressStyle(-1);
        mLuRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The click position indexes directly into the inner adapter's list. Passing the
                // bean as an extra compiles only because StoppageInfoBean is Parcelable or
                // Serializable.
                StoppageInfoBean data = adapter.getDataList().get(position);
                Intent intent = new Intent(activity, LivetrackingActivity.class);
                intent.putExtra(Constants.VEHICLE_DATA, data);
                // This flag tells LivetrackingActivity that the vehicle data is a stoppage entry.
                intent.putExtra(Constants.COME_FROM_STOPPAGE_INFO, true);
                startActivity(intent);
            }
        });
        rvStoppageInfo.setLoadMoreEnabled(false);
        rvStoppageInfo.setFooterViewColor(R.color.colorAccent, android.R.color.darker_gray, android.R.color.white);
        rvStoppageInfo.setFooterViewHint("Loading...", "No More Data Found", getString(R.string.network_alert));
    }

    public void clearAdapterData() {
        adapter.clear();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the @BindView fields, which is why the failure callback checks
        // mSwipeRefreshLayout for null.
        unbinder.unbind();
    }

    /**
     * Handles every outcome of the stoppage request. On status 1 with data, the list is rebuilt
     * and shown. On status 1 without data, only the spinner stops. Any other status shows the
     * server's message in an alert. Exceptions in the success path are caught and printed, so a
     * malformed response leaves the screen unchanged instead of crashing.
     */
    ResponseCallback callBack = new ResponseCallback() {
        @Override
        public void ResponseSuccessCallBack(Object responseSuccess) {
            hideProgressDialog();
            if (responseSuccess instanceof StoppageInfoDataResponse) {
                try {
                    StoppageInfoDataResponse stoppageInfoDataResponse = ((StoppageInfoDataResponse) responseSuccess);
                    if (stoppageInfoDataResponse.getStatus() == 1) {
                        // If data is null, the previous rows are left as they are.
                        if (stoppageInfoDataResponse.getData() != null) {

                            // Each response builds a new list, so rows from an earlier load are
                            // replaced, not appended.
                            stoppageInfoList = new ArrayList<>();
                            for (int i = 0; i < stoppageInfoDataResponse.getData().size(); i++) {
                                StoppageInfoBean stoppageInfoBean = new StoppageInfoBean();
                                stoppageInfoBean.setVehicle_no(stoppageInfoDataResponse.getData().get(i).getVehicle_id());
                                stoppageInfoBean.setStopage_latitude(stoppageInfoDataResponse.getData().get(i).getStopage_latitude());
                                stoppageInfoBean.setStopage_longitude(stoppageInfoDataResponse.getData().get(i).getStopage_longitude());
                                Log.e("datetime=", tracking_date + " " + stoppageInfoDataResponse.getData().get(i).getStopage_start_time());
                                // The response supplies only a time of day, so the request date
                                // and a space are put in front. For example, a start time of
                                // 10:15:00 becomes the tracking date, a space, then 10:15:00.
                                stoppageInfoBean.setStopage_start_time(tracking_date + " " + stoppageInfoDataResponse.getData().get(i).getStopage_start_time());
                                stoppageInfoBean.setStopage_end_time(tracking_date + " " + stoppageInfoDataResponse.getData().get(i).getStopage_end_time());
                                stoppageInfoBean.setStoppage_time(stoppageInfoDataResponse.getData().get(i).getStoppage_time());
                                stoppageInfoList.add(stoppageInfoBean);
                            }
                            // The new list is handed over and the spinner is stopped before the
                            // view is told to redraw.
                            adapter.setDataList(stoppageInfoList);
                            if (mSwipeRefreshLayout.isRefreshing()) {
                                mSwipeRefreshLayout.setRefreshing(false);
                            }
                            adapter.notifyDataSetChanged();
                        } else if (mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }

                    } else {
                        if (mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        // Concatenating with "" turns a null message into the text "null" instead
                        // of throwing.
                        Utils.showAlert(activity, getString(R.string.app_name), "" + stoppageInfoDataResponse.getMessage());

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void ResponseFailCallBack(Object responseFail) {
            // The dialog is dismissed on every failure, whether or not this request opened it.
            hideProgressDialog();
            // The layout is unbound once the activity is destroyed.
            if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }

            // Only failures carrying a StoppageInfoDataResponse show an alert. Other failure
            // objects just stop the progress indicators.
            if (responseFail instanceof StoppageInfoDataResponse) {

                StoppageInfoDataResponse stoppageInfoDataResponse = (StoppageInfoDataResponse) responseFail;

                Utils.showAlert(activity, getString(R.string.app_name), "" + stoppageInfoDataResponse.getMessage());
            }

        }
    };


    /**
     * Nothing is sent, and no dialog appears, unless a user profile with a non-blank user ID is
     * stored. The same date is used as both the start and the end, so the request covers that
     * single day for the company ID kept in Preferences.
     */
    public void callStoppageInfoRequest(String vehicle_id, String tracking_date) {

        if (Preferences.getUserProfile() != null && !Utils.getTrimmedString(Preferences.getUserProfile().getUserId()).equals("")) {
            if (show_firsttime_dialog)
                ShowProgressDialog(activity, getString(R.string.please_wait));
            StoppageInfoRequest request = new StoppageInfoRequest();
            request.setCompId(Preferences.getCompany_id());
            request.setVehid(vehicle_id);
            request.setStartDate(tracking_date);
            request.setEndDate(tracking_date);
            // The response arrives through the shared callBack, which updates this activity's
            // adapter and spinner.
            new APIRequest().getStoppageInfo(request, callBack);
        }
    }

}
