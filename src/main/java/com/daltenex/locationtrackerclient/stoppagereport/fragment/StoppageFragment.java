/*
 * Shows a stoppage report for one vehicle over a user-chosen start and end date-time, fetched from
 * the server and listed in a pull-to-refresh recycler view. onCreateView binds the views and fills
 * both date fields with defaults (now, and the same time one day earlier). It then sets up the
 * list and sends the first request when a vehicle id comes from the arguments or from Preferences.
 * Each date field is edited through a date dialog followed by a time dialog, and
 * checkDateValidation rejects a value that puts start after end or the gap over 5 days. Submit and
 * swipe refresh resend the request with the current field texts, and callBack rebuilds the list or
 * shows a no-records view and an alert; tapping a row opens StoppageInfoActivity for that row.
 */
package com.daltenex.locationtrackerclient.stoppagereport.fragment;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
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
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.daltenex.locationtrackerclient.R;
import com.daltenex.locationtrackerclient.api.APIRequest;
import com.daltenex.locationtrackerclient.api.Request.StoppageReportRequest;
import com.daltenex.locationtrackerclient.api.Response.StoppageDataResponse;
import com.daltenex.locationtrackerclient.api.ResponseCallback;
import com.daltenex.locationtrackerclient.base.BaseFragment;
import com.daltenex.locationtrackerclient.common.Constants;
import com.daltenex.locationtrackerclient.common.Preferences;
import com.daltenex.locationtrackerclient.common.Utils;
import com.daltenex.locationtrackerclient.home.activities.HomeActivity;
import com.daltenex.locationtrackerclient.stoppagereport.activity.StoppageInfoActivity;
import com.daltenex.locationtrackerclient.stoppagereport.adapter.StoppageReportAdapter;
import com.daltenex.locationtrackerclient.stoppagereport.model.StoppageReportBean;
import com.daltenex.locationtrackerclient.stoppagereport.model.Stoppagedata;
import com.daltenex.locationtrackerclient.utils.AppUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Registers itself as the swipe-refresh listener in onCreateView and uses BaseFragment's shared
 * progress dialog, opened by ShowProgressDialog and closed by hideProgressDialog.
 */
public class StoppageFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    Unbinder unbinder;
    @BindView(R.id.tvStartDate)
    TextView tvStartDate;
    @BindView(R.id.tvEndDate)
    TextView tvEndDate;
    @BindView(R.id.ivSubmit)
    ImageView ivSubmit;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rvStoppageReport)
    LuRecyclerView rvStoppageReport;
    /**
     * Last list built by callBack from a successful response; setupRecyclerView reuses it when it
     * is non-empty.
     */
    ArrayList<StoppageReportBean> stoppageReportList;
    @BindView(R.id.llNorecords)
    LinearLayout llNorecords;
    @BindView(R.id.llStoppageReport)
    LinearLayout llStoppageReport;
    @BindView(R.id.ivStartDate)
    ImageView ivStartDate;
    @BindView(R.id.ivEndDate)
    ImageView ivEndDate;
    @BindView(R.id.llStartDate)
    LinearLayout llStartDate;
    @BindView(R.id.llEndDate)
    LinearLayout llEndDate;

    /**
     * Created in setupRecyclerView unless an earlier list exists; callBack writes rows into it and
     * the item click listener reads them back.
     */
    private StoppageReportAdapter adapter = null;
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter = null;

    boolean isLoadMore = false;
    private int offset = 0;
    private int limit = 10;
    /**
     * Vehicle the report is for; set from the arguments, from Preferences or by
     * callStoppageReportRequest, and checked for emptiness before submit or refresh.
     */
    private String selectedVehicleId = "";

    private String BACK_STACK_ROOT_TAG = "stoppageInfoFragment";

    /**
     * Records whether the latest request was started with a progress dialog, copied from
     * is_one_time.
     */
    private boolean show_firsttime_dialog = false;
    int cyear;
    int cmonth;
    int cday;
    /**
     * c holds the default end date-time and c1 the default start; c is also handed to the date
     * dialog helpers in Utils.
     */
    Calendar c;
    Calendar c1;
    private StringBuilder strBufStart;
    private StringBuilder strBufEnd;
    /**
     * Date last read from a field or picked in a dialog, with a zero-based month as in Calendar;
     * shared by the click handlers and the date set listeners.
     */
    int mDay;
    int mMonth;
    int mYear;
    /**
     * Whole days between start and end from the last checkDateValidation call; the time set
     * listeners read it to choose which alert to show.
     */
    private long dayDiffNo;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stoppage_report, container, false);
        // Binding must come first, because initCalender writes into the bound date fields and
        // setupRecyclerView configures the bound list.
        unbinder = ButterKnife.bind(this, view);
        initCalender();
        if (getActivity() instanceof HomeActivity) {
            Utils.getDialogTitle(((HomeActivity) getActivity()).tvSelectVehicle, Preferences.getVehicleDialogTitle());
        }

        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setProgressViewOffset(false,
                    0, AppUtil.dip2px(getContext(), 48));
            mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                    android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
            mSwipeRefreshLayout.setOnRefreshListener(this);
        }
        // The adapter has to exist before any request is sent, because callBack writes its results
        // into it.
        setupRecyclerView();

        // Arguments from newInstance take precedence; without them the vehicle saved in
        // Preferences is used, and when that is blank nothing loads until the user submits.
        Bundle b = getArguments();
        if (b != null) {
            selectedVehicleId = b.getString(Constants.SELECTED_VEHICLE_ID);
            // The first load passes true, so a progress dialog is shown, and is sent only when the
            // network check passes.
            if (Utils.isNetworkAvailable(getActivity(), true, false)) {
                callStoppageReportRequest(true, selectedVehicleId);
            }
        } else {
            if (!Utils.getTrimmedString(Preferences.getDialogVehicelId()).equals("")) {
                selectedVehicleId = Preferences.getDialogVehicelId();
                if (Utils.isNetworkAvailable(getActivity(), true, false)) {
                    callStoppageReportRequest(true, selectedVehicleId);
                }
            }
        }

        return view;

    }

    public void initCalender() {
        c = Calendar.getInstance();
        c1 = Calendar.getInstance();
        cyear = c.get(Calendar.YEAR);
        cmonth = c.get(Calendar.MONTH);
        // The month is decreased and then increased again, so c.set keeps the current year, month
        // and day while the time of day is left as now.
        cmonth = cmonth - 1;
        cday = c.get(Calendar.DAY_OF_MONTH);
        cmonth = cmonth + 1;
        c.set(cyear, cmonth, cday);
        int hr = c.get(Calendar.HOUR_OF_DAY);
        int min = c.get(Calendar.MINUTE);
        String timee = String.format("%02d", hr) + ":" + String.format("%02d", min);
        String date = Utils.getDateFormat(c, Constants.DATE_FORMATE_DISPLAY) + " " + timee;
        tvEndDate.setText(date);
        cyear = c1.get(Calendar.YEAR);
        cmonth = c1.get(Calendar.MONTH);
        cmonth = cmonth - 1;
        cday = c1.get(Calendar.DAY_OF_MONTH);
        cmonth = cmonth + 1;
        // start date defaults to one day before the end date
        c1.set(cyear, cmonth, cday - 1);
        // Calendar is lenient by default, so on the first day of a month cday - 1 is 0 and the
        // date rolls back to the last day of the previous month; the end time string is reused for
        // the start.
        String date1 = Utils.getDateFormat(c1, Constants.DATE_FORMATE_DISPLAY) + " " + timee;
        tvStartDate.setText(date1);
    }

    /**
     * Reuses the existing adapter when a non-empty list survives from an earlier view, so rows
     * reappear without a new request; otherwise it starts with an empty adapter. Either way a
     * fresh LuRecyclerViewAdapter wraps it, with load-more off and nested scrolling disabled.
     */
    public void setupRecyclerView() {
        rvStoppageReport
                .setLayoutManager(new LinearLayoutManager(getContext()));


        if (stoppageReportList != null && !stoppageReportList.isEmpty()) {
            adapter.setDataList(stoppageReportList);
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        } else {
            adapter = new StoppageReportAdapter(getContext());
        }
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(adapter);
        rvStoppageReport.setAdapter(mLuRecyclerViewAdapter);
        rvStoppageReport.setHasFixedSize(true);
        rvStoppageReport.setLoadMoreEnabled(false);
        rvStoppageReport.setNestedScrollingEnabled(false);

        mLuRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // The click position indexes straight into the wrapped adapter's data list, and
                // that row's vehicle id and tracking date are the extras StoppageInfoActivity
                // receives.
                StoppageReportBean stoppageReportBean = adapter.getDataList().get(position);

                Intent stoppageInfo = new Intent(getActivity(), StoppageInfoActivity.class);
                stoppageInfo.putExtra(Constants.SELECTED_VEHICLE_ID, stoppageReportBean.getVehicle_id());
                stoppageInfo.putExtra(Constants.TRACKING_DATE_SELECTED, stoppageReportBean.getTracking_date());
                startActivity(stoppageInfo);

            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Factory for when the vehicle is already known; the id travels in the arguments bundle that
     * onCreateView reads.
     */
    public static StoppageFragment newInstance(String selectedVehicleId) {
        Bundle b = new Bundle();
        StoppageFragment fragment = new StoppageFragment();
        b.putString(Constants.SELECTED_VEHICLE_ID, selectedVehicleId);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound views are cleared, so responses arriving later cannot rely on them.
        unbinder.unbind();
    }

    /**
     * Resends the request with the dates currently shown and a progress dialog; without a selected
     * vehicle it alerts instead, and without network nothing is sent.
     */
    @OnClick(R.id.ivSubmit)
    public void OnSubmitClick() {
        if (Utils.isNetworkAvailable(getActivity(), true, false)) {
            if (selectedVehicleId != null && !selectedVehicleId.isEmpty()) {
                callStoppageReportRequest(true, selectedVehicleId);
            } else {
                Utils.showAlert(getActivity(), getString(R.string.app_name), getString(R.string.alert_vehicle_selection));
            }
        }
    }

    /**
     * Opens the date dialog at the date in tvStartDate, parsed with a dd/MM/yyyy hh:mm pattern; if
     * parsing fails the exception is ignored and the local calendar keeps today's date. The picked
     * date goes to mDateSetListenersFromdateStart, which then asks for a time.
     */
    @OnClick(R.id.llStartDate)
    public void OnClickStartDate() {
        final Calendar c = Calendar.getInstance();
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy hh:mm");
        if (tvStartDate.getText().toString() != null) {

            try {
                c.setTime(df.parse(tvStartDate.getText().toString()));
            } catch (ParseException ex) {

            }
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
        } else {

            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
        }

        // this.c is the field calendar set by initCalender, not the local c parsed above.
        Utils.showDatePickerDialogStart(getContext(), mDateSetListenersFromdateStart,
                mYear,
                mMonth,
                mDay, this.c);
    }

    /**
     * Same flow as OnClickStartDate, but reads tvEndDate and hands the picked date to
     * mDateSetListenersFromdateEnd.
     */
    @OnClick(R.id.llEndDate)
    public void OnClickEndDate() {
        final Calendar c = Calendar.getInstance();
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy hh:mm");
        if (tvEndDate.getText().toString() != null) {

            try {
                c.setTime(df.parse(tvEndDate.getText().toString()));
            } catch (ParseException ex) {

            }
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
        } else {

            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
        }
        Utils.showDatePickerDialogEnd(getContext(), mDateSetListenersFromdateEnd,
                mYear,
                mMonth,
                mDay, this.c);
    }

    /**
     * Pull-to-refresh path: it passes false, so no progress dialog appears and only the swipe
     * spinner shows progress. Every early exit, for no vehicle or no network, turns the spinner
     * off so it does not stay visible.
     */
    @Override
    public void onRefresh() {
        mSwipeRefreshLayout.setRefreshing(true);
        rvStoppageReport.setRefreshing(true);
        rvStoppageReport.setLoadMoreEnabled(true);
        if (Utils.isNetworkAvailable(getActivity(), true, false)) {
            if (selectedVehicleId != null && !selectedVehicleId.isEmpty()) {
                callStoppageReportRequest(false, selectedVehicleId);
            } else {
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                Utils.showAlert(getActivity(), getString(R.string.app_name), getString(R.string.alert_vehicle_selection));
            }
        } else if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    public void clearAdapterData() {
        adapter.clear();
    }

    /**
     * Sends nothing, and shows no dialog, unless a user profile with a non-blank user id is
     * stored.
     */
    public void callStoppageReportRequest(boolean is_one_time, String selectedVehicleId) {
        if (Preferences.getUserProfile() != null) {
            if (!Utils.getTrimmedString(Preferences.getUserProfile().getUserId()).equals("")) {
                show_firsttime_dialog = is_one_time;
                if (show_firsttime_dialog) {
                    ShowProgressDialog(getActivity(), getString(R.string.please_wait));
                }
                this.selectedVehicleId = selectedVehicleId;
                // Each field text is split at its first space: the date part is converted by
                // Utils.getDateFormatData from DATE_FORMATE_DISPLAY to DATE_FORMATE, and the time
                // after the space, such as 14:30, is appended unchanged. The texts must keep the
                // date, space, time layout written by initCalender and the time dialogs.
                String startDate = Utils.getDateFormatData(tvStartDate.getText().toString(), Constants.DATE_FORMATE_DISPLAY, Constants.DATE_FORMATE) +
                        " " + tvStartDate.getText().toString().substring(tvStartDate.getText().toString().indexOf(' ') + 1);
                Log.e("startdate=", startDate);
                String endDate = Utils.getDateFormatData(tvEndDate.getText().toString(), Constants.DATE_FORMATE_DISPLAY, Constants.DATE_FORMATE) +
                        " " + tvEndDate.getText().toString().substring(tvEndDate.getText().toString().indexOf(' ') + 1);
                // The request carries the company id from Preferences, the vehicle id and both
                // converted date-times; the reply arrives in callBack.
                StoppageReportRequest stoppageReportRequest = new StoppageReportRequest();
                stoppageReportRequest.setCompId(Preferences.getCompany_id());
                stoppageReportRequest.setVehid(this.selectedVehicleId);
                stoppageReportRequest.setStartDate(startDate);
                stoppageReportRequest.setEndDate(endDate);
                new APIRequest().getStoppageReportData(stoppageReportRequest, callBack);
            }
        }
    }

    /**
     * Receives both outcomes of getStoppageReportData; each path closes the shared progress dialog
     * first, whether or not this request opened one.
     */
    ResponseCallback callBack = new ResponseCallback() {
        @Override
        public void ResponseSuccessCallBack(Object response) {
            BaseFragment.hideProgressDialog();
            // A response of any other type only closes the dialog and leaves the list and the
            // spinner as they are.
            if (response instanceof StoppageDataResponse) {
                try {
                    StoppageDataResponse stoppageDataResponse = (StoppageDataResponse) response;
                    // Status 1 rebuilds the whole list and replaces the adapter data rather than
                    // appending, so a refresh shows only the latest reply. A non-null but empty
                    // data list still counts as success, leaving an empty list visible and the
                    // no-records view hidden.
                    if (stoppageDataResponse.getStatus() == 1) {

                        if (stoppageDataResponse.getData() != null) {
                            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                            llNorecords.setVisibility(View.GONE);
                            isLoadMore = true;
                            stoppageReportList = new ArrayList<>();
                            ArrayList<Stoppagedata> stoppagedataArrayList = stoppageDataResponse.getData();
                            for (int i = 0; i < stoppagedataArrayList.size(); i++) {
                                StoppageReportBean stoppageReportBean = new StoppageReportBean();
                                stoppageReportBean.setVehicle_no(stoppagedataArrayList.get(i).getVehicle_no());
                                // Image names from the server are prefixed with
                                // Constants.BASE_VEHIMGPATH before they reach the adapter.
                                String strVehImage = Constants.BASE_VEHIMGPATH
                                        + stoppagedataArrayList.get(i).getVehicle_image();
                                stoppageReportBean.setVehicle_image(strVehImage);
                                stoppageReportBean.setTracking_date(stoppagedataArrayList.get(i).getTracking_date());
                                stoppageReportBean.setStop_period(stoppagedataArrayList.get(i).getStop_period());
                                stoppageReportBean.setAverage_stoppage_time(stoppagedataArrayList.get(i).getAverage_stoppage_time());
                                stoppageReportBean.setMax_stoppage_time(stoppagedataArrayList.get(i).getMax_stoppage_time());
                                stoppageReportBean.setMin_stoppage_time(stoppagedataArrayList.get(i).getMin_stoppage_time());
                                stoppageReportBean.setVehicle_id(stoppagedataArrayList.get(i).getVehicle_id());
                                stoppageReportList.add(stoppageReportBean);
                            }
                            adapter.setDataList(stoppageReportList);
                            if (mSwipeRefreshLayout.isRefreshing()) {
                                mSwipeRefreshLayout.setRefreshing(false);
                            }
                            adapter.notifyDataSetChanged();
                        } else if (mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    } else {
                        // Any other status hides the list, shows llNorecords and alerts with the
                        // server message; a null message becomes the text null through the string
                        // concatenation.
                        if (mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        mSwipeRefreshLayout.setVisibility(View.GONE);
                        llNorecords.setVisibility(View.VISIBLE);
                        String strMsg = stoppageDataResponse.getMessage();
                        Utils.showAlert(getActivity(), getString(R.string.app_name), "" + strMsg);
                    }
                } catch (Exception exception) {
                    // Any exception while mapping rows or touching views, for example after the
                    // view was destroyed and the bound fields cleared, is caught here and only
                    // printed.
                    exception.printStackTrace();
                }
            }
        }

        @Override
        public void ResponseFailCallBack(Object response) {
            BaseFragment.hideProgressDialog();
            // The layout is unbound once the view is destroyed.
            if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            // Only a StoppageDataResponse, while the fragment is added, produces an alert; any other
            // failure object just closes the dialog.
            if (response instanceof StoppageDataResponse && isAdded()) {
                StoppageDataResponse stoppageDataResponse = (StoppageDataResponse) response;
                String strMsg = stoppageDataResponse.getMessage();
                Utils.showAlert(getActivity(), getString(R.string.app_name), "" + strMsg);
            }
        }
    };

    /**
     * Stores the picked date in mYear, mMonth and mDay and moves on to the time dialog; only the
     * date fields of the new calendar are set here, and the time comes from the time dialog.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListenersFromdateStart =
            new DatePickerDialog.OnDateSetListener() {
                // when dialog box is closed, below method will be called.
                public void onDateSet(DatePicker view, int selectedYear,
                                      int selectedMonth, int selectedDay) {
                    mYear = selectedYear;
                    mMonth = selectedMonth;
                    mDay = selectedDay;

                    final Calendar calendar = Calendar.getInstance();
                    calendar.set(selectedYear, selectedMonth, selectedDay);
                    showTimePickerDialogStart(calendar);
                }
            };

    /**
     * Opens a 24-hour time dialog preset to the time after the first space in tvStartDate, parsed
     * as HH:mm; a parse failure leaves the current time as the preset.
     */
    private void showTimePickerDialogStart(final Calendar calendar) {

        // The picked date and zero-padded time form a candidate start text that replaces
        // tvStartDate only if checkDateValidation accepts it against the current end. On rejection
        // the old text stays and an alert shows: the gap message when dayDiffNo is over 5,
        // otherwise the start-date message.
        TimePickerDialog.OnTimeSetListener onTimeSetListener = (timePicker, selectedHour, selectedMinute) -> {
            strBufStart = new StringBuilder();
            strBufStart.append(String.format("%02d", selectedHour));
            strBufStart.append(":");
            strBufStart.append(String.format("%02d", selectedMinute));
            if (checkDateValidation(Utils.getDateFormat(calendar, Constants.DATE_FORMATE_DISPLAY) + " " + strBufStart.toString(), tvEndDate.getText().toString())) {
                tvStartDate.setText(Utils.getDateFormat(calendar, Constants.DATE_FORMATE_DISPLAY) + " " + strBufStart.toString());
            } else {
                if (dayDiffNo > 5) {
                    Utils.showAlert(getActivity(), getString(R.string.app_name), getString(R.string.dateselectiongap));
                } else {
                    Utils.showAlert(getActivity(), getString(R.string.app_name), getString(R.string.startdatevalid));
                }
            }

        };
        final Calendar c = Calendar.getInstance();
        DateFormat df = new SimpleDateFormat("HH:mm");
        int hour;
        int min;
        if (tvStartDate.getText().toString() != null) {

            try {
                c.setTime(df.parse(tvStartDate.getText().toString().substring(tvStartDate.getText().toString().indexOf(' ') + 1)));
            } catch (ParseException ex) {

            }
            hour = c.get(Calendar.HOUR_OF_DAY);
            min = c.get(Calendar.MINUTE);
        } else {

            hour = c.get(Calendar.HOUR_OF_DAY);
            min = c.get(Calendar.MINUTE);
        }

        TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(),
                onTimeSetListener,
                hour,
                min,
                true);
        timePickerDialog.setIcon(R.drawable.map_pop_up);
        timePickerDialog.setTitle("Please select time.");
        timePickerDialog.show();
    }

    /**
     * End-date counterpart of mDateSetListenersFromdateStart, passing the picked date on to
     * showTimePickerDialogEnd.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListenersFromdateEnd =
            new DatePickerDialog.OnDateSetListener() {
                // when dialog box is closed, below method will be called.
                public void onDateSet(DatePicker view, int selectedYear,
                                      int selectedMonth, int selectedDay) {
                    mYear = selectedYear;
                    mMonth = selectedMonth;
                    mDay = selectedDay;
                    final Calendar calendar = Calendar.getInstance();
                    calendar.set(mYear, mMonth, mDay);
                    showTimePickerDialogEnd(calendar);
                }
            };

    /**
     * Mirrors showTimePickerDialogStart for tvEndDate: same preset from the field's time part and
     * the same 24-hour dialog.
     */
    private void showTimePickerDialogEnd(final Calendar calendar) {

        TimePickerDialog.OnTimeSetListener onTimeSetListener = (timePicker, selectedHour, selectedMinute) -> {
            strBufEnd = new StringBuilder();
            strBufEnd.append(String.format("%02d", selectedHour));
            strBufEnd.append(":");
            strBufEnd.append(String.format("%02d", selectedMinute));

            // Here the candidate is the second argument, so an end before the current start fails
            // with dayDiffNo 0 and gets the enddatevalid alert.
            if (checkDateValidation(tvStartDate.getText().toString(), Utils.getDateFormat(calendar, Constants.DATE_FORMATE_DISPLAY) + " " + strBufEnd.toString())) {
                tvEndDate.setText(Utils.getDateFormat(calendar, Constants.DATE_FORMATE_DISPLAY) + " " + strBufEnd.toString());
            } else {
                if (dayDiffNo > 5) {
                    Utils.showAlert(getActivity(), getString(R.string.app_name), getString(R.string.dateselectiongap));
                } else {
                    Utils.showAlert(getActivity(), getString(R.string.app_name), getString(R.string.enddatevalid));
                }
            }

        };
        final Calendar c = Calendar.getInstance();
        DateFormat df = new SimpleDateFormat("HH:mm");
        int hour;
        int min;
        if (tvEndDate.getText().toString() != null) {

            try {
                c.setTime(df.parse(tvEndDate.getText().toString().substring(tvEndDate.getText().toString().indexOf(' ') + 1)));
            } catch (ParseException ex) {

            }
            hour = c.get(Calendar.HOUR_OF_DAY);
            min = c.get(Calendar.MINUTE);
        } else {

            hour = c.get(Calendar.HOUR_OF_DAY);
            min = c.get(Calendar.MINUTE);
        }

        TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(),
                onTimeSetListener,
                hour,
                min,
                true);
        timePickerDialog.setIcon(R.drawable.map_pop_up);
        timePickerDialog.setTitle("Please select time.");
        timePickerDialog.show();
    }

    // Valid when start is not after end and the gap is at most 5 days; records the day gap in dayDiffNo
    boolean checkDateValidation(String startDate, String endDate) {
        try {
            // Both texts are parsed with a 24-hour pattern and must match the dd/MM/yyyy HH:mm
            // layout; if either cannot be parsed the method returns true and dayDiffNo keeps its
            // previous value.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");
            Date date1 = sdf.parse(startDate);
            Date date2 = sdf.parse(endDate);
            long difference;
            if (date1.equals(date2)) {
                dayDiffNo = 0;
                return true;
            } else if (date1.before(date2)) {
                difference = date2.getTime() - date1.getTime();
                // The conversion truncates to whole days: a gap of 5 days 23 hours gives 5 and
                // passes, while exactly 6 days gives 6 and fails.
                dayDiffNo = TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS);
                if (dayDiffNo > 5) {
                    return false;
                } else {
                    return true;
                }
            } else {
                // A start after the end resets dayDiffNo to 0, which is how the callers tell an
                // order error from a gap error.
                dayDiffNo = 0;
                return false;
            }
        } catch (ParseException ex) {

            return true;
        }
    }


}
