/*
 * Shows a paged distance report for one vehicle between a start date and an end date. The vehicle
 * comes from the fragment arguments or, without them, from Preferences. The dates start as today
 * and change through two date pickers. callDistanceReportRequest builds each request from the
 * vehicle, both date labels and the shared offset and limit. The callback then either replaces or
 * appends the adapter's rows, depending on isMoreLoad. Swipe refresh and submit start again from
 * offset 0, scrolling to the end moves forward one page, and views bound in onCreateView are
 * nulled in onDestroyView.
 */
package com.daltenex.locationtrackerclient.distancereport;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.daltenex.locationtrackerclient.R;
import com.daltenex.locationtrackerclient.api.APIRequest;
import com.daltenex.locationtrackerclient.api.Request.DistanceRepoerrequest;
import com.daltenex.locationtrackerclient.api.Response.DistanceReportResponce;
import com.daltenex.locationtrackerclient.api.ResponseCallback;
import com.daltenex.locationtrackerclient.base.BaseFragment;
import com.daltenex.locationtrackerclient.common.Constants;
import com.daltenex.locationtrackerclient.common.Preferences;
import com.daltenex.locationtrackerclient.common.Utils;
import com.daltenex.locationtrackerclient.distancereport.adapter.DistanceReportAdapter;
import com.daltenex.locationtrackerclient.distancereport.model.DistanceData;
import com.daltenex.locationtrackerclient.distancereport.model.Distancereportbean;
import com.daltenex.locationtrackerclient.home.activities.HomeActivity;
import com.daltenex.locationtrackerclient.utils.AppUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Registered as its own swipe-refresh listener in onCreateView, so pulling the list down calls
 * onRefresh.
 */
public class DistanceFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rvDistancereport)
    LuRecyclerView rvDistancereport;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.llDate)
    LinearLayout llDate;
    @BindView(R.id.llNorecords)
    LinearLayout llNorecords;
    @BindView(R.id.llDistanceReport)
    LinearLayout llDistanceReport;

    @BindView(R.id.tvStartDate)
    TextView tvStartDate;
    @BindView(R.id.tvEndDate)
    TextView tvEndDate;
    @BindView(R.id.ivSubmit)
    ImageView ivSubmit;
    /**
     * Returned by ButterKnife.bind; calling unbind on it nulls the bound view fields and removes
     * the click listeners.
     */
    Unbinder unbind;

    private ArrayList<Distancereportbean> travelList;

    private DistanceReportAdapter adapter = null;
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter = null;
    /**
     * Paging window sent with every request: offset is the index of the first row wanted and limit
     * the page size, so pages start at 0, 10, 20 and so on.
     */
    int offset = 0;
    int limit = 10;
    /**
     * True only while a load-more page is pending; the success callback then appends rows instead
     * of replacing the list.
     */
    private boolean isMoreLoad = false;
    /**
     * Vehicle whose report is shown; refresh and submit ask for a vehicle selection when it is
     * null or empty.
     */
    private String selectedVehicleId;
    private boolean  show_firsttime_dialog = false;
    /**
     * Date last picked in either picker (today at first), passed as the starting date of the next
     * picker dialog.
     */
    int mYear;
    int mMonth;
    int mDay;
    /**
     * Set to today by initCalender and handed to every date picker dialog.
     */
    Calendar cal;
    SimpleDateFormat sdf;
    /**
     * Raw rows of the latest page, copied field by field into travelList.
     */
    private ArrayList<DistanceData> distancelist;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calling unbind a second time throws IllegalStateException, so this must run once per
        // created view.
        unbind.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_distance_layout, container, false);
        // Must come first, since every step below reads the bound view fields.
        unbind = ButterKnife.bind(this, view);

        // The stored dialog title is written to the vehicle label only when the host is
        // HomeActivity.
        if (getActivity() instanceof HomeActivity) {
            Utils.getDialogTitle(((HomeActivity) getActivity()).tvSelectVehicle, Preferences.getVehicleDialogTitle());
        }

        if (mSwipeRefreshLayout != null) {
            // Lets the refresh spinner travel down to 48dp, converted to pixels, from the top
            // edge.
            mSwipeRefreshLayout.setProgressViewOffset(false, 0, AppUtil.dip2px(getContext(), 48));
            mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                    android.R.color.holo_orange_light, android.R.color.holo_green_light);
            mSwipeRefreshLayout.setOnRefreshListener(this);
        }

        // Has to run before the first request, because callDistanceReportRequest reads both date
        // labels it fills.
        initCalender();
        llDate.setVisibility(View.GONE);
        setRecyclerview();
        Bundle bundle = getArguments();
        // Arguments win over the stored dialog vehicle; without arguments, nothing loads unless a
        // non-blank vehicle id is saved in Preferences.
        if (bundle != null) {
            selectedVehicleId = bundle.getString(Constants.SELECTED_VEHICLE_ID);
            if (Utils.isNetworkAvailable(getActivity(), true, false)) {
                // true makes this a first load: paging restarts at 0 and a progress dialog is
                // shown.
                callDistanceReportRequest(true,selectedVehicleId);
            }
        }else {
            if (!Utils.getTrimmedString(Preferences.getDialogVehicelId()).equals("")) {
                selectedVehicleId = Preferences.getDialogVehicelId();
                if (Utils.isNetworkAvailable(getActivity(), true,false)) {
                    callDistanceReportRequest(true,selectedVehicleId);
                }
            }
        }
        return view;
    }

    /**
     * Keeps the vehicle id in the arguments, so onCreateView loads its report when the view is
     * created, including after the fragment is recreated.
     */
    public static DistanceFragment newInstance(String selectedId) {
        DistanceFragment fragment = new DistanceFragment();
        Bundle bundle = new Bundle();
        bundle.putString(Constants.SELECTED_VEHICLE_ID, selectedId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * adapter exists only after setRecyclerview has run from onCreateView, so this must not be
     * called before the view is created.
     */
    public void clearAdapterData() {
        adapter.clear();
    }

    @Override
    public void onRefresh() {
        // Both spinners are turned on here; the callbacks turn them off when the response arrives.
        mSwipeRefreshLayout.setRefreshing(true);
        rvDistancereport.setRefreshing(true);
        // A refresh always asks for the first page and replaces the list instead of appending to
        // it.
        offset = 0;
        isMoreLoad = false;
        if (Utils.isNetworkAvailable(getActivity(), true, false)) {
            if (selectedVehicleId!=null && !selectedVehicleId.isEmpty()) {
            // false skips the progress dialog, because the swipe spinner already shows the load.
            callDistanceReportRequest(false, selectedVehicleId);
        } else {
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            Utils.showAlert(getActivity(), getString(R.string.app_name),
                    getString(R.string.alert_vehicle_selection));
        }
    } else if (mSwipeRefreshLayout.isRefreshing()) {
        // Offline nothing is requested either, so the spinner is stopped here too.
        mSwipeRefreshLayout.setRefreshing(false);
    }
}

//To initialize default current date
        public void initCalender(){
        try {
        cal = Calendar.getInstance();
        mYear = cal.get(Calendar.YEAR);
        // The month is lowered by one here and raised again below, so mMonth ends equal to
        // Calendar.MONTH; in March, for example, 2 becomes 1 and then 2 again.
        mMonth = cal.get(Calendar.MONTH)-1; // Jan = 0, not 1;
        mDay = cal.get(Calendar.DAY_OF_MONTH);
        mMonth++;
        cal.set(mYear, mMonth, mDay);
        // Both labels start on the same day, so the first request covers today only.
        tvStartDate.setText(Utils.getDateFormat(cal,Constants.DATE_FORMATE_DISPLAY));
        tvEndDate.setText(Utils.getDateFormat(cal,Constants.DATE_FORMATE_DISPLAY));
        }catch (Exception e){
        e.printStackTrace();
        }
        }

    // setting recylerview with adapter
    public void setRecyclerview() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        rvDistancereport.setLayoutManager(mLayoutManager);
        adapter = new DistanceReportAdapter(getContext());
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(adapter);
        rvDistancereport.setAdapter(mLuRecyclerViewAdapter);
        rvDistancereport.setHasFixedSize(true);
        rvDistancereport.setLoadingMoreProgressStyle(0);

        rvDistancereport.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                rvDistancereport.setRefreshing(false);
                // Moves the window one page forward, e.g. offset 0 becomes 10 with limit 10, and
                // isMoreLoad makes the callback append the new rows.
                offset += limit;
                isMoreLoad = true;
                // false keeps the progress dialog hidden while a further page loads.
                callDistanceReportRequest(false,selectedVehicleId);
            }
        });
        // Setting footer loadmore Progress and message
        rvDistancereport.setFooterViewColor(R.color.colorPrimary, android.R.color.darker_gray, android.R.color.white);
        // In order, the footer texts shown while loading, when no more data is found, and on a
        // network alert.
        rvDistancereport.setFooterViewHint("Loading...", "No More Data Found", getString(R.string.network_alert));
    }


    /**
     * Accepts any date and updates only the start label; an end date already chosen is not checked
     * again against it.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListeners_fromdate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // These fields are shared with the end picker, so the next dialog of either kind opens
            // on this date.
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            Calendar calendarSelected = Calendar.getInstance();
            // Calendar.set takes the picker's zero-based month as it is, so no adjustment is
            // needed here.
            calendarSelected.set(mYear, mMonth, mDay);
            tvStartDate.setText(Utils.getDateFormat(calendarSelected, Constants.DATE_FORMATE_DISPLAY));
        }
    };

    private DatePickerDialog.OnDateSetListener mDateSetListeners_todate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // Updated before the order check below, so even a rejected end date becomes the next
            // picker's starting date.
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            Calendar calendarSelected = Calendar.getInstance();
            calendarSelected.set(mYear, mMonth, mDay);
            // checkDates compares the current start label with the candidate end date, both in
            // display format; on false an alert is shown and the end label keeps its old value.
            boolean datesInOrder = Utils.checkDates(tvStartDate.getText().toString(),Utils.getDateFormat(calendarSelected,Constants.DATE_FORMATE_DISPLAY));
            if (!datesInOrder){
                Utils.showAlert(getActivity(),getString(R.string.app_name),getString(R.string.alert_enddate_selection));
            }else {
                tvEndDate.setText(Utils.getDateFormat(calendarSelected, Constants.DATE_FORMATE_DISPLAY));
            }

        }
    };

    @OnClick(R.id.llStartDate)
    public void OnClickStartDate() {
        // Opens on the date held in mYear, mMonth and mDay, i.e. the last one picked in either
        // dialog.
        Utils.showDatePickerDialog(getContext(),mDateSetListeners_fromdate,mYear,mMonth,mDay,cal);
    }

    @OnClick(R.id.llEndDate)
    public void OnClickEndDate() {
        Utils.showDatePickerDialog(getContext(),mDateSetListeners_todate,mYear,mMonth,mDay,cal);
    }


    @OnClick(R.id.ivSubmit)
    public void OnSubmitClick(){
        // Submit needs a network connection and a vehicle; it reloads from the first page with the
        // dates currently shown.
        if (Utils.isNetworkAvailable(getActivity(), true, false)) {
            if(selectedVehicleId!=null && !selectedVehicleId.isEmpty()) {
                callDistanceReportRequest(true, selectedVehicleId);
            }else {
                Utils.showAlert(getActivity(), getString(R.string.app_name),
                        getString(R.string.alert_vehicle_selection));
            }
        }
    }
    //calling distance report api
    public void callDistanceReportRequest(boolean is_first_time,String vehicleid) {
        // Without a stored profile or with a blank user id, no request is sent.
        if (Preferences.getUserProfile()!= null && !Utils.getTrimmedString(Preferences.getUserProfile().getUserId()).equals("")) {
            show_firsttime_dialog = is_first_time;
            if (show_firsttime_dialog) {
                // A first load, a submit or another vehicle starts again from the first page.
                offset = 0;
                isMoreLoad = false;
                ShowProgressDialog(getActivity(), getString(R.string.please_wait));
            }
            // Stored so later refreshes and load-more pages ask for the same vehicle.
            this.selectedVehicleId = vehicleid;
            DistanceRepoerrequest request = new DistanceRepoerrequest();
            request.setUserId(Preferences.getUserProfile().getUserId());
            request.setCompId(Preferences.getCompany_id());
            request.setLoginId(Preferences.getUserProfile().getLoginid());
            request.setVehid(selectedVehicleId);
            // The labels hold display-format dates, which are converted to the request format
            // before sending.
            request.setStartDate(Utils.getDateFormatData(tvStartDate.getText().toString(),Constants.DATE_FORMATE_DISPLAY,Constants.DATE_FORMATE));
            request.setEndDate(Utils.getDateFormatData(tvEndDate.getText().toString(),Constants.DATE_FORMATE_DISPLAY,Constants.DATE_FORMATE));
            // Sent as strings, e.g. "10" and "10" for the second page.
            request.setOffset(String.valueOf(offset));
            request.setLimit(String.valueOf(limit));

            // The answer arrives in callBack, which uses isMoreLoad to decide between appending
            // and replacing.
            new APIRequest().getDistanceReport(request, callBack);
        }

    }


    //callback for distance report api
    ResponseCallback callBack = new ResponseCallback() {
        @Override
        public void ResponseSuccessCallBack(Object data) {
            // Hidden on every success, whether or not a dialog was shown for this request.
            hideProgressDialog();
            if (data instanceof DistanceReportResponce) {
                try {
                    DistanceReportResponce response = (DistanceReportResponce) data;
                    // Status 1 shows the list; any other status shows the no-records view and the
                    // server's message instead.
                    if (response.getStatus() == 1) {
                        if (response.getData() != null) {
                            llDistanceReport.setVisibility(View.VISIBLE);
                            llNorecords.setVisibility(View.GONE);
                            // A fresh list for each page, so only this page's rows are handed to
                            // the adapter.
                            travelList = new ArrayList<>();
                            distancelist = response.getData();
                            for(int i=0;i<distancelist.size();i++){
                                // Each DistanceData row becomes a Distancereportbean carrying the
                                // same seven values for the adapter.
                                Distancereportbean distance = new Distancereportbean();
                                distance.setTRACKDT(distancelist.get(i).getTRACKDT());
                                distance.setTOTALDISTANCE(distancelist.get(i).getTOTALDISTANCE());
                                distance.setROUTEWISEDISTANCE(distancelist.get(i).getROUTEWISEDISTANCE());
                                distance.setMAXSPEED(distancelist.get(i).getMAXSPEED());
                                distance.setSTOPTIME(distancelist.get(i).getSTOPTIME());
                                distance.setVEHNO(distancelist.get(i).getVEHNO());
                                distance.setAVGSPEED(distancelist.get(i).getAVGSPEED());
                                travelList.add(distance);
                            }
                            if (isMoreLoad){
                                adapter.addAll(travelList);
                            }else  {
                                adapter.setDataList(travelList);
                            }
                            if (mSwipeRefreshLayout.isRefreshing()) {
                                mSwipeRefreshLayout.setRefreshing(false);
                            }

                            int itemcount = travelList.size();
                            // Reports how many rows this page added, so the list can end its
                            // refresh or load-more state.
                            rvDistancereport.refreshComplete(itemcount);
                        } else {
                            // No data: the refresh or load-more ends with nothing more to load.
                            if (mSwipeRefreshLayout.isRefreshing()) {
                                mSwipeRefreshLayout.setRefreshing(false);
                            }
                            rvDistancereport.refreshComplete(0);
                        }
                    } else {
                        llDistanceReport.setVisibility(View.GONE);
                        llNorecords.setVisibility(View.VISIBLE);
                        if (mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        // No rows: the refresh or load-more ends with nothing more to load.
                        rvDistancereport.refreshComplete(0);
                        Utils.showAlert(getActivity(),getString(R.string.app_name), ""+response.getMessage());
                    }
                } catch (Exception e) {
                    // An exception while handling the response is printed and dropped, leaving the
                    // views as they were at that point.
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void ResponseFailCallBack(Object data) {
            hideProgressDialog();
            // Ends the refresh or load-more too; the views are gone if the user has left the screen.
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(false);
                rvDistancereport.refreshComplete(0);
            }
            // getString needs an attached fragment, so the alert is built only while isAdded is
            // true.
            if (data instanceof DistanceReportResponce && isAdded()) {
                DistanceReportResponce response = (DistanceReportResponce) data;
                Utils.showAlert(getActivity(), getString(R.string.app_name), "" + response.getMessage());
            }
        }

    };
}
