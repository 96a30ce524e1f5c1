/*
 * Shows one vehicle's travel history for a chosen date range as a paged list with pull-to-refresh
 * and load-more, and opens live tracking for a tapped row. onCreateView binds the views, sets both
 * date fields to today, builds the list, then requests the first page for the vehicle from the
 * arguments or, failing that, from the stored preference. callTravelHistoryRequest builds each
 * request from the stored user and company, the vehicle, the two displayed dates, offset and
 * limit, and callBack turns the nested response into row beans that either replace or extend the
 * list. Refresh, load-more and submit each set offset, isMoreLoad and selectedVehicleId before
 * calling it, and callBack reads isMoreLoad when the answer arrives. Every path touches bound
 * views, so requests must start only after onCreateView has bound them.
 */
package com.daltenex.locationtrackerclient.travelhistory.fragment;

import android.app.DatePickerDialog;
import android.content.Intent;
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

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.daltenex.locationtrackerclient.R;
import com.daltenex.locationtrackerclient.api.APIRequest;
import com.daltenex.locationtrackerclient.api.Request.TravelHistoryRequest;
import com.daltenex.locationtrackerclient.api.Response.TravelHistoryDataResponse;
import com.daltenex.locationtrackerclient.api.Response.TravelHistoryResponse;
import com.daltenex.locationtrackerclient.api.ResponseCallback;
import com.daltenex.locationtrackerclient.base.BaseFragment;
import com.daltenex.locationtrackerclient.common.Constants;
import com.daltenex.locationtrackerclient.common.Preferences;
import com.daltenex.locationtrackerclient.common.Utils;
import com.daltenex.locationtrackerclient.home.activities.HomeActivity;
import com.daltenex.locationtrackerclient.map.activity.LivetrackingActivity;
import com.daltenex.locationtrackerclient.travelhistory.adapter.TravelHistoryAdapter;
import com.daltenex.locationtrackerclient.travelhistory.model.TravelHistoryBean;
import com.daltenex.locationtrackerclient.utils.AppUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class TravelHistoryFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rvTravelHistory)
    LuRecyclerView rvTravelHistory;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.llNorecords)
    LinearLayout llNorecords;
    @BindView(R.id.llTravelHistory)
    LinearLayout llTravelHistory;
    @BindView(R.id.tvStartDate)
    TextView tvStartDate;
    @BindView(R.id.tvEndDate)
    TextView tvEndDate;
    @BindView(R.id.ivSubmit)
    ImageView ivSubmit;

    /**
     * adapter holds the rows; mLuRecyclerViewAdapter wraps it and is the one set on the list, so
     * item clicks arrive through the wrapper while the rows are read back from adapter's data
     * list.
     */
    private TravelHistoryAdapter adapter = null;
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter = null;
    private ArrayList<TravelHistoryBean> travelList;

    /**
     * Date the next picker opens on, with the month zero-based as Calendar.MONTH gives it; both
     * date listeners overwrite these, so each picker opens on whatever date was picked last in
     * either one.
     */
    int mYear, mMonth, mDay;
    Calendar cal;
    Unbinder unbind;

    SimpleDateFormat sdf;

    /**
     * Data of the latest successful response, one inner list per group of track points, flattened
     * into travelList by callBack.
     */
    private ArrayList<ArrayList<TravelHistoryResponse>> travelHistoryList;

    /**
     * Paging window sent with each request: the first page asks offset 0, and each load-more adds
     * limit, so the next pages ask offsets 10, 20 and so on with limit 10.
     */
    int offset = 0, limit = 10;

    private String selectedVehicleId;
    /**
     * isMoreLoad tells callBack to append the page instead of replacing the list;
     * show_firsttime_dialog records whether the latest request was a first load that showed the
     * progress dialog.
     */
    private boolean isMoreLoad = false, show_firsttime_dialog = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null; a request still in flight can answer later,
        // which is why the failure callback checks mSwipeRefreshLayout before touching views.
        unbind.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_travel_history_layout, container, false);
        // Binding has to happen first, because every step below and every request reads the bound
        // views.
        unbind = ButterKnife.bind(this, view);

        // The title view belongs to HomeActivity, so it is only updated when the fragment is
        // hosted there; other hosts skip it.
        if (getActivity() instanceof HomeActivity) {
            Utils.getDialogTitle(((HomeActivity) getActivity()).tvSelectVehicle, Preferences.getVehicleDialogTitle());
        }

        if (mSwipeRefreshLayout != null) {
            // Moves the refresh spinner down by 48dp, converted to pixels for this screen's
            // density.
            mSwipeRefreshLayout.setProgressViewOffset(false, 0, AppUtil.dip2px(getContext(), 48));
            mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                    android.R.color.holo_red_light, android.R.color.holo_orange_light,
                    android.R.color.holo_green_light);
            mSwipeRefreshLayout.setOnRefreshListener(this);
        }

        // Dates are filled in before any request, since callTravelHistoryRequest reads both date
        // fields to build the query.
        initCalender();
        setRecyclerview();

        // A vehicle id passed through newInstance takes priority; otherwise the stored dialog
        // vehicle is used only if it is not blank, and with neither nothing is loaded and
        // selectedVehicleId stays null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.selectedVehicleId = bundle.getString(Constants.SELECTED_VEHICLE_ID);

            if (Utils.isNetworkAvailable(getActivity(), true, false))
                callTravelHistoryRequest(true, this.selectedVehicleId);
        } else {
            if (!Utils.getTrimmedString(Preferences.getDialogVehicelId()).equals("")) {
                this.selectedVehicleId = Preferences.getDialogVehicelId();
                if (Utils.isNetworkAvailable(getActivity(), true, false))
                    callTravelHistoryRequest(true, this.selectedVehicleId);
            }
        }

        return view;
    }

    /**
     * Puts the vehicle id into the arguments bundle, where onCreateView reads it back to load that
     * vehicle's history straight away.
     */
    public static TravelHistoryFragment newInstance(String selectedVehicleId) {
        TravelHistoryFragment travelHistoryFragment = new TravelHistoryFragment();

        Bundle bundle = new Bundle();
        bundle.putString(Constants.SELECTED_VEHICLE_ID, selectedVehicleId);
        travelHistoryFragment.setArguments(bundle);

        return travelHistoryFragment;
    }

    /**
     * adapter only exists once setRecyclerview has run in onCreateView, so this must not be called
     * before the view is created.
     */
    public void clearAdapterData() {
        adapter.clear();
    }

    @Override
    public void onRefresh() {
        // Refresh passes false to the request, so it shows no progress dialog and relies on these
        // indicators instead.
        mSwipeRefreshLayout.setRefreshing(true);
        rvTravelHistory.setRefreshing(true);
        rvTravelHistory.setLoadMoreEnabled(true);
        // A refresh starts again from the first page and replaces the list.
        offset = 0;
        isMoreLoad = false;
        if (Utils.isNetworkAvailable(getActivity(), true, false)) {
            // Refresh reuses the vehicle from the last request; with none chosen it stops the
            // spinner and asks the user to select a vehicle.
            if (selectedVehicleId != null && !selectedVehicleId.isEmpty()) {
                callTravelHistoryRequest(false, selectedVehicleId);
            } else {
                if (mSwipeRefreshLayout.isRefreshing())
                    mSwipeRefreshLayout.setRefreshing(false);

                Utils.showAlert(getActivity(), getString(R.string.app_name), getString(R.string.alert_vehicle_selection));
            }
        } else if (mSwipeRefreshLayout.isRefreshing()) {
            // Offline nothing is requested either, so the spinner is stopped here too.
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Sets both date fields to today and keeps cal, which the date picker helper receives on each
     * later click; any exception is only printed, leaving the fields as they were.
     */
    public void initCalender() {
        try {
            cal = Calendar.getInstance();
            mYear = cal.get(Calendar.YEAR);
            mMonth = cal.get(Calendar.MONTH);
            mDay = cal.get(Calendar.DAY_OF_MONTH);

            cal.set(mYear, mMonth, mDay);

            tvStartDate.setText(Utils.getDateFormat(cal, Constants.DATE_FORMATE_DISPLAY));
            tvEndDate.setText(Utils.getDateFormat(cal, Constants.DATE_FORMATE_DISPLAY));

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setRecyclerview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvTravelHistory.setLayoutManager(linearLayoutManager);
        adapter = new TravelHistoryAdapter(getContext());
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(adapter);
        rvTravelHistory.setAdapter(mLuRecyclerViewAdapter);
        rvTravelHistory.setHasFixedSize(true);
        rvTravelHistory.setLoadingMoreProgressStyle(0);
        mLuRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // The click position is used as an index straight into adapter's data list, the
                // same list the rows are drawn from.
                TravelHistoryBean travelBean = adapter.getDataList().get(position);

                Intent livetrackingIntent = new Intent(getActivity(), LivetrackingActivity.class);
                livetrackingIntent.putExtra(Constants.TRAVEL_DATA, travelBean);
                livetrackingIntent.putExtra(Constants.COME_FROM_TRAVEL_HISTORY, true);
                startActivity(livetrackingIntent);
            }
        });

        rvTravelHistory.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                // Each load-more moves the window forward by one page before asking; for example,
                // after the first page offset goes from 0 to 10, and isMoreLoad makes callBack
                // append the ten new rows.
                rvTravelHistory.setRefreshing(false);
                offset = offset + limit;
                isMoreLoad = true;
                callTravelHistoryRequest(false, selectedVehicleId);
            }
        });

        rvTravelHistory.setFooterViewColor(R.color.colorPrimary, android.R.color.darker_gray, android.R.color.white);
        // Footer texts for the loading, end-of-data and network-error states of load-more.
        rvTravelHistory.setFooterViewHint("Loading...", "No More Data Found", getString(R.string.network_alert));

    }

    /**
     * Only the start field changes here; unlike the end-date listener, this one does no check
     * against the end date.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListeners_fromdate = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year,
                              int month, int dayOfMonth) {

            mYear = year;
            mMonth = month;
            mDay = dayOfMonth;

            // This local Calendar hides the field cal, so the field keeps today's date.
            Calendar cal = Calendar.getInstance();
            cal.set(mYear, mMonth, mDay);

            tvStartDate.setText(Utils.getDateFormat(cal, Constants.DATE_FORMATE_DISPLAY));

        }
    };

    @OnClick(R.id.llStartDate)
    public void OnClickStartDate() {
        Utils.showDatePickerDialog(getContext(), mDateSetListeners_fromdate, mYear, mMonth, mDay, cal);
    }

    private DatePickerDialog.OnDateSetListener mDateSetListeners_todate = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year,
                              int month, int dayOfMonth) {

            mYear = year;
            mMonth = month;
            mDay = dayOfMonth;

            Calendar cal = Calendar.getInstance();
            cal.set(mYear, mMonth, mDay);

            // The chosen end date is compared with the displayed start date; when the check fails
            // the end field keeps its old value and an alert is shown, though mYear, mMonth and
            // mDay already hold the rejected date.
            if (!Utils.checkDates(tvStartDate.getText().toString(), Utils.getDateFormat(cal, Constants.DATE_FORMATE_DISPLAY))) {
                Utils.showAlert(getActivity(), getString(R.string.app_name), getString(R.string.alert_enddate_selection));
            } else {
                tvEndDate.setText(Utils.getDateFormat(cal, Constants.DATE_FORMATE_DISPLAY));
            }
        }
    };

    @OnClick(R.id.llEndDate)
    public void OnClickEndDate() {
        Utils.showDatePickerDialog(getContext(), mDateSetListeners_todate, mYear, mMonth, mDay, cal);
    }

    /**
     * Sends nothing unless a stored user profile with a non-blank user id exists. isFirstTime true
     * resets paging to the first page and shows a progress dialog; false keeps the offset and
     * isMoreLoad that refresh or load-more have just set.
     */
    public void callTravelHistoryRequest(boolean isFirstTime, String vehicleId) {
        if (Preferences.getUserProfile() != null && !Utils.getTrimmedString(Preferences.getUserProfile().getUserId()).equals("")) {

            this.show_firsttime_dialog = isFirstTime;

            if (show_firsttime_dialog) {
                // A first load, a submit or another vehicle starts again from the first page.
                offset = 0;
                isMoreLoad = false;
                ShowProgressDialog(getActivity(), getString(R.string.please_wait));
            }

            // Stored so that later refresh and load-more calls ask for the same vehicle.
            this.selectedVehicleId = vehicleId;

            TravelHistoryRequest mTravelHistoryRequest = new TravelHistoryRequest();
            mTravelHistoryRequest.setUserId(Preferences.getUserProfile().getUserId());
            mTravelHistoryRequest.setCompId(Preferences.getCompany_id());
            mTravelHistoryRequest.setVehid(selectedVehicleId);

            // Both dates are read back from the text fields and turned from the display format
            // into the request format, so the query always matches what the user sees.
            String start_dateTime = Utils.getDateFormatData(tvStartDate.getText().toString(), Constants.DATE_FORMATE_DISPLAY, Constants.DATE_FORMATE);
            String end_dateTime = Utils.getDateFormatData(tvEndDate.getText().toString(), Constants.DATE_FORMATE_DISPLAY, Constants.DATE_FORMATE);

            mTravelHistoryRequest.setStartDate(start_dateTime);
            mTravelHistoryRequest.setEndDate(end_dateTime);
            mTravelHistoryRequest.setOffset(String.valueOf(offset));
            mTravelHistoryRequest.setLimit(String.valueOf(limit));

            // The answer arrives through callBack, which may run after the view is gone.
            new APIRequest().getTravelHistory(mTravelHistoryRequest, callBack);
        }
    }

    ResponseCallback callBack = new ResponseCallback() {
        @Override
        public void ResponseSuccessCallBack(Object object) {

            // Dismiss dialog...
            hideProgressDialog();

            try {
                TravelHistoryDataResponse travelHistoryDataResponse;

                if (object instanceof TravelHistoryDataResponse) {
                    travelHistoryDataResponse = (TravelHistoryDataResponse) object;

                    if (travelHistoryDataResponse.getStatus() == 1) {

                        if (travelHistoryDataResponse.getData() != null) {
                            llTravelHistory.setVisibility(View.VISIBLE);
                            llNorecords.setVisibility(View.GONE);

                            // Flattens the nested data in order; for example data [[a, b], [c]]
                            // gives three beans a, b, c.
                            travelList = new ArrayList<>();
                            travelHistoryList = travelHistoryDataResponse.getData();
                            for (int i = 0; i < travelHistoryList.size(); i++) {
                                ArrayList<TravelHistoryResponse> travelHistoryResponseArrayList = travelHistoryList.get(i);
                                for (int j = 0; j < travelHistoryResponseArrayList.size(); j++) {
                                    TravelHistoryBean travelHistoryBean = new TravelHistoryBean();
                                    // The timestamp's T separator becomes a space for display, and
                                    // the image name is joined onto the BASE_VEHIMGPATH prefix.
                                    travelHistoryBean.setTrack_date_time(travelHistoryResponseArrayList.get(j).getTrackDt().replace("T", " "));
                                    travelHistoryBean.setLatitude(travelHistoryResponseArrayList.get(j).getLatitude());
                                    travelHistoryBean.setLongitude(travelHistoryResponseArrayList.get(j).getLongitude());
                                    travelHistoryBean.setVehicle_image(Constants.BASE_VEHIMGPATH + travelHistoryResponseArrayList.get(j).getVeh_Image());
                                    travelHistoryBean.setVehicle_no(travelHistoryResponseArrayList.get(j).getVehno());

                                    travelList.add(travelHistoryBean);
                                }
                            }

                            // Load-more pages are added after the rows already shown; any other
                            // request replaces them.
                            if (isMoreLoad) {
                                adapter.addAll(travelList);
                            } else {
                                adapter.setDataList(travelList);
                            }

                            if (mSwipeRefreshLayout.isRefreshing())
                                mSwipeRefreshLayout.setRefreshing(false);

                            // Passes the number of rows this page delivered to the list, which
                            // ends its refresh or load-more state.
                            rvTravelHistory.refreshComplete(travelList.size());
                        }

                    } else {
                        // Any status other than 1 hides the list and shows the no-records panel,
                        // also when it answers a load-more, and shows the server message; a null
                        // message is shown as the text null.
                        llTravelHistory.setVisibility(View.GONE);
                        llNorecords.setVisibility(View.VISIBLE);

                        if (mSwipeRefreshLayout.isRefreshing())
                            mSwipeRefreshLayout.setRefreshing(false);

                        // No rows: the refresh or load-more ends with nothing more to load.
                        rvTravelHistory.refreshComplete(0);

                        Utils.showAlert(getActivity(), getString(R.string.app_name), "" + travelHistoryDataResponse.getMessage());
                    }
                }

            } catch (Exception e) {
                // A failure while building rows is only printed.
                e.printStackTrace();
            }

        }

        @Override
        public void ResponseFailCallBack(Object object) {

            // Dismiss dialog...
            hideProgressDialog();

            // Ends the refresh or load-more too; the views are gone if the user has left the screen.
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(false);
                rvTravelHistory.refreshComplete(0);
            }

            TravelHistoryDataResponse travelHistoryDataResponse;

            // A failure that comes after the user has left the screen shows no alert.
            if (object instanceof TravelHistoryDataResponse && isAdded()) {
                travelHistoryDataResponse = (TravelHistoryDataResponse) object;
                Utils.showAlert(getActivity(), getString(R.string.app_name), "" + travelHistoryDataResponse.getMessage());
            }

        }
    };

    /**
     * Submit loads the range now shown in the date fields from the first page, with a progress
     * dialog, for the vehicle chosen last; when the network check fails nothing is requested.
     */
    @OnClick(R.id.ivSubmit)
    public void OnSubmitClick() {
        if (Utils.isNetworkAvailable(getActivity(), true, false))
            if (selectedVehicleId != null && !selectedVehicleId.isEmpty()) {
                callTravelHistoryRequest(true, selectedVehicleId);
            } else {
                Utils.showAlert(getActivity(), getString(R.string.app_name), getString(R.string.alert_vehicle_selection));
            }
    }

}
