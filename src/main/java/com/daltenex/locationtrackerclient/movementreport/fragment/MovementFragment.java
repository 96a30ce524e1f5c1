/*
 * Shows a movement report for one vehicle over a start and end date-time chosen by the user,
 * fetched from the server and listed in a recycler view. The vehicle id comes from the fragment
 * arguments or, if there are none, from a stored preference. The area type is picked from a dialog
 * opened by an icon that belongs to the host activity. The two date text views are the only store
 * of the range: the pickers write into them once checkDateValidation accepts the pair, and
 * callMovementReport reads them back to build the request. Results arrive through callBack, which
 * hides the progress dialog, fills the adapter or shows the no-records view, and stops the swipe
 * indicator.
 */
package com.daltenex.locationtrackerclient.movementreport.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.ImageButton;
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
import com.daltenex.locationtrackerclient.api.Request.MovementReportRequest;
import com.daltenex.locationtrackerclient.api.Response.MovementDataResponse;
import com.daltenex.locationtrackerclient.api.Response.MovementReportResponse;
import com.daltenex.locationtrackerclient.api.ResponseCallback;
import com.daltenex.locationtrackerclient.base.BaseFragment;
import com.daltenex.locationtrackerclient.common.Constants;
import com.daltenex.locationtrackerclient.common.Preferences;
import com.daltenex.locationtrackerclient.common.Utils;
import com.daltenex.locationtrackerclient.home.activities.HomeActivity;
import com.daltenex.locationtrackerclient.home.activities.HomeMoreDialogActivity;
import com.daltenex.locationtrackerclient.movementreport.adapter.MovementAdapter;
import com.daltenex.locationtrackerclient.movementreport.adapter.SummaryAdapter;
import com.daltenex.locationtrackerclient.movementreport.listener.onSummaryClickListener;
import com.daltenex.locationtrackerclient.movementreport.model.MovementBean;
import com.daltenex.locationtrackerclient.movementreport.model.MovementData;
import com.daltenex.locationtrackerclient.utils.AppUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Serves as its own swipe-refresh listener and as the summary-click listener that
 * setupRecyclerView hands to MovementAdapter.
 */
public class MovementFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, onSummaryClickListener {

    @BindView(R.id.tvStartDate)
    TextView tvStartDate;
    @BindView(R.id.tvEndDate)
    TextView tvEndDate;
    @BindView(R.id.rvMovementReport)
    LuRecyclerView rvMovementReport;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    Unbinder unbinder;
    @BindView(R.id.ivStartDate)
    ImageView ivStartDate;
    @BindView(R.id.ivEndDate)
    ImageView ivEndDate;
    @BindView(R.id.ivSubmit)
    ImageView ivSubmit;

    /**
     * Not bound by ButterKnife: onCreateView takes this reference from the host activity's own
     * icon and makes it visible.
     */
    ImageView ivAreaType;
    @BindView(R.id.llMovementReport)
    LinearLayout llMoventReport;
    @BindView(R.id.llNorecords)
    LinearLayout llNorecords;
    @BindView(R.id.llStartDate)
    LinearLayout llStartDate;
    @BindView(R.id.llEndDate)
    LinearLayout llEndDate;
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter = null;
    private MovementAdapter adapter;
    private SummaryAdapter summaryAdapter;
    private ArrayList<MovementBean> movementReportList;
    /**
     * Filled from the arguments or the preference in onCreateView and overwritten by every
     * callMovementReport call. Submit and refresh show an alert instead of loading while it is
     * null or empty.
     */
    private String selectedVehicleId;

    private int offset = 0, limit = 10;
    /**
     * Sent with every request. Stays "1" until the area-type dialog changes it, and keeps its
     * value across later submits and refreshes.
     */
    private String type_id = "1";
    /**
     * Day picked or parsed most recently; both the start and end pickers write these same three
     * fields.
     */
    int mYear, mMonth, mDay;
    boolean isLoadMore = false, show_firsttime_dialog = false;

    /* date picker */
    Dialog dialog;
    /**
     * c holds the initial end date (today) and is also passed to both date-picker helpers; c1
     * holds the initial start date (yesterday).
     */
    Calendar c, c1;
    int cyear, cmonth, cday;
    private StringBuilder strBufStart;
    private StringBuilder strBufEnd;
    /**
     * Written by checkDateValidation and read straight after by the time-picker listeners to
     * choose which alert to show when a range is rejected.
     */
    private long dayDiffNo;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_movement_report, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The area-type icon is looked up only for these two host activities; it is used further
        // down to open the area dialog.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).ivAreaType.setVisibility(View.VISIBLE);
            ivAreaType = ((HomeActivity) getActivity()).ivAreaType;
        } else if (getActivity() instanceof HomeMoreDialogActivity) {
            ((HomeMoreDialogActivity) getActivity()).ivAreaType.setVisibility(View.VISIBLE);
            ivAreaType = ((HomeMoreDialogActivity) getActivity()).ivAreaType;
        }

        if (getActivity() instanceof HomeActivity) {
            Utils.getDialogTitle(((HomeActivity) getActivity()).tvSelectVehicle, Preferences.getVehicleDialogTitle());
        }

        /*Init Calender*/
        initCalender();

        // Color schemes for swipe to refresh
        if (mSwipeRefreshLayout != null) {
            // Starts the refresh spinner 48dp lower than its default position.
            mSwipeRefreshLayout.setProgressViewOffset(false, 0,
                    AppUtil.dip2px(getContext(), 48));
            mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                    android.R.color.holo_red_light, android.R.color.holo_orange_light,
                    android.R.color.holo_green_light);
            mSwipeRefreshLayout.setOnRefreshListener(this);
        }

        setupRecyclerView();


        // Arguments from newInstance take precedence; the stored dialog vehicle id is only a
        // fallback when the fragment was created without arguments.
        Bundle bundle = getArguments();
        if (bundle != null) {
            selectedVehicleId = bundle.getString(Constants.SELECTED_VEHICLE_ID);
            if (Utils.isNetworkAvailable(getActivity(), true, false))
                callMovementReport(true, selectedVehicleId);
        } else {
            // When the preference is blank, no request is made and selectedVehicleId stays null,
            // so a later submit only shows the vehicle-selection alert.
            if (!Utils.getTrimmedString(Preferences.getDialogVehicelId()).equals("")) {
                selectedVehicleId = Preferences.getDialogVehicelId();
                if (Utils.isNetworkAvailable(getActivity(), true, false))
                    callMovementReport(true, selectedVehicleId);
            }
        }

        // Each tap builds a fresh area-type dialog through initDialog, which replaces the shared
        // dialog field that these listeners dismiss.
        ivAreaType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initDialog(R.layout.dialog_area_type);

                TextView tvTitle = dialog.findViewById(R.id.tvTitle);

                TextView tvAreaWise = dialog.findViewById(R.id.tvAreawise);
                TextView tvWaypointwise = dialog.findViewById(R.id.tvWaypointwise);

                tvAreaWise.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Choosing a type clears the current rows and reloads with the progress
                        // dialog, using the date range currently shown. No network check is made
                        // on this path.
                        type_id = "1";
                        dialog.dismiss();
                        if (selectedVehicleId != null) {
                            clearAdapterData();
                            callMovementReport(true, selectedVehicleId);
                        } else {
                            Utils.showAlert(getActivity(), getString(R.string.app_name), getString(R.string.alert_select_id));
                        }
                    }
                });

                tvWaypointwise.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        type_id = "2";
                        dialog.dismiss();
                        if (selectedVehicleId != null) {
                            clearAdapterData();
                            callMovementReport(true, selectedVehicleId);
                        } else {
                            Utils.showAlert(getActivity(), getString(R.string.app_name), getString(R.string.alert_select_id));
                        }
                    }
                });

                tvTitle.setText(getString(R.string.title_area_selection));

                ImageButton ibtnClose = dialog.findViewById(R.id.ibtnClose);
                ibtnClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });


        return view;
    }

    /**
     * Fills both date text views with a default range that ends now and starts at the same time
     * one day earlier.
     */
    public void initCalender() {
        c = Calendar.getInstance();
        c1 = Calendar.getInstance();
        cyear = c.get(Calendar.YEAR);
        // The subtraction and the later +1 cancel out, so cmonth ends up as Calendar's own
        // zero-based month.
        cmonth = c.get(Calendar.MONTH) - 1;
        cday = c.get(Calendar.DAY_OF_MONTH);
        cmonth = cmonth + 1;
        // set(year, month, day) leaves the hour and minute as they are, so endTime below is the
        // current time of day.
        c.set(cyear, cmonth, cday);

        int hourEnd = c.get(Calendar.HOUR_OF_DAY);
        int minutesEnd = c.get(Calendar.MINUTE);
        String selectedHoursEnd = String.format("%02d", hourEnd);
        String selectedMinutesEnd = String.format("%02d", minutesEnd);
        String endTime = selectedHoursEnd + ":" + selectedMinutesEnd;
        tvEndDate.setText(Utils.getDateFormat(c, Constants.DATE_FORMATE_DISPLAY) + " " + endTime);



        /*Start Date*/
        cyear = c1.get(Calendar.YEAR);
        cmonth = c1.get(Calendar.MONTH) - 1;
        cday = c1.get(Calendar.DAY_OF_MONTH);
        cmonth = cmonth + 1;
        // Relies on Calendar's lenient normalisation: on the 1st, day 0 rolls back to the last day
        // of the previous month.
        c1.set(cyear, cmonth, cday - 1);
        // The start reuses endTime, so the default range is exactly 24 hours. checkDateValidation
        // gives it dayDiffNo 1, well within the five-day limit.
        tvStartDate.setText(Utils.getDateFormat(c1, Constants.DATE_FORMATE_DISPLAY) + " " + endTime);

    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, ButterKnife nulls the bound views, which is why the failure callback checks
        // mSwipeRefreshLayout before using it.
        unbinder.unbind();
    }

    @OnClick(R.id.ivSubmit)
    public void OnSubmitClick() {
        if (Utils.isNetworkAvailable(getActivity(), true, false)) {
            if (selectedVehicleId != null && !selectedVehicleId.isEmpty()) {
                clearAdapterData();
                callMovementReport(true, selectedVehicleId);
            } else
                Utils.showAlert(getActivity(), getString(R.string.app_name), getString(R.string.alert_vehicle_selection));
        }
    }

    @OnClick(R.id.ivStartDate)
    public void OnClickStartDate() {
        final Calendar calendar = Calendar.getInstance();
        // If the text doesn't match this pattern, the ParseException is swallowed and the calendar
        // stays at the current moment, so the picker opens on today.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy" + " " + "hh:mm");
        String DateData = tvStartDate.getText().toString();

        if (DateData != null) {
            try {
                calendar.setTime(sdf.parse(DateData));
            } catch (ParseException e) {
            }
            mYear = calendar.get(Calendar.YEAR);
            mMonth = calendar.get(Calendar.MONTH);
            mDay = calendar.get(Calendar.DAY_OF_MONTH);
        } else {
            mYear = calendar.get(Calendar.YEAR);
            mMonth = calendar.get(Calendar.MONTH);
            mDay = calendar.get(Calendar.DAY_OF_MONTH);

        }
        // Only the year, month and day are passed on; the time is chosen in a second dialog opened
        // by mDateSetListenersFromdateStart.
        Utils.showDatePickerDialogStart(getContext(), mDateSetListenersFromdateStart, mYear, mMonth, mDay, c);
    }

    @OnClick(R.id.ivEndDate)
    public void OnClickEndDate() {
        final Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy" + " " + "hh:mm");
        String DateData = tvEndDate.getText().toString();

        if (DateData != null) {
            try {
                calendar.setTime(sdf.parse(DateData));
            } catch (ParseException e) {
            }

            mYear = calendar.get(Calendar.YEAR);
            mMonth = calendar.get(Calendar.MONTH);
            mDay = calendar.get(Calendar.DAY_OF_MONTH);

        } else {
            mYear = calendar.get(Calendar.YEAR);
            mMonth = calendar.get(Calendar.MONTH);
            mDay = calendar.get(Calendar.DAY_OF_MONTH);

        }
        Utils.showDatePickerDialogEnd(getContext(), mDateSetListenersFromdateEnd, mYear, mMonth, mDay, c);
    }

    public void setupRecyclerView() {
        // The adapter receives this fragment so it can call OnItemSummaryClick. It is wrapped in
        // LuRecyclerViewAdapter because LuRecyclerView needs that wrapper for its refresh and
        // load-more support.
        adapter = new MovementAdapter(getContext(), this);
        rvMovementReport.setLayoutManager(new LinearLayoutManager(getContext()));
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(adapter);
        rvMovementReport.setAdapter(mLuRecyclerViewAdapter);
        rvMovementReport.setHasFixedSize(true);

        // Load-more starts disabled; onRefresh switches it on.
        rvMovementReport.setLoadMoreEnabled(false);
        mLuRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                MovementBean movementBean = adapter.getDataList().get(position);
            }
        });
    }

    /**
     * Use this rather than the constructor so the vehicle id reaches onCreateView through the
     * arguments bundle.
     */
    public static MovementFragment newInstance(String selectedVehicleId) {
        MovementFragment fragment = new MovementFragment();
        Bundle bundle = new Bundle();
        bundle.putString(Constants.SELECTED_VEHICLE_ID, selectedVehicleId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onRefresh() {
        // Turns on both the SwipeRefreshLayout and the LuRecyclerView refresh state before
        // deciding whether a request can be made.
        mSwipeRefreshLayout.setRefreshing(true);
        rvMovementReport.setRefreshing(true);
        rvMovementReport.setLoadMoreEnabled(true);

        if (Utils.isNetworkAvailable(getActivity(), true, false)) {
            if (selectedVehicleId != null && !selectedVehicleId.isEmpty()) {
                // false skips the progress dialog because the swipe spinner is already showing;
                // callBack turns the spinner off when the response arrives.
                callMovementReport(false, selectedVehicleId);
            } else {
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                Utils.showAlert(getActivity(), getString(R.string.app_name), getString(R.string.alert_vehicle_selection));
            }
        } else if (mSwipeRefreshLayout.isRefreshing()) {
            // Offline nothing is requested either, so the indicator is stopped here too.
            mSwipeRefreshLayout.setRefreshing(false);
        }

    }

    /**
     * Only the inner adapter is cleared; the LuRecyclerViewAdapter wrapper stays attached.
     */
    public void clearAdapterData() {
        adapter.clear();
    }


    public void callMovementReport(boolean show_firsttime_dialog, String selectedVehicleId) {
        // Without a stored profile that has a non-blank user id, the method does nothing at all:
        // no dialog, no request and no callback.
        if (Preferences.getUserProfile() != null && !Utils.getTrimmedString(Preferences.getUserProfile().getUserId()).equals("")) {
            this.show_firsttime_dialog = show_firsttime_dialog;
            if (this.show_firsttime_dialog)
                this.ShowProgressDialog(getActivity(), getString(R.string.please_wait));
            this.selectedVehicleId = selectedVehicleId;

            MovementReportRequest movementReportRequest = new MovementReportRequest();

            // Converts the date part from the display format to the request format and keeps the
            // text after the first space unchanged, so for "<date> 14:07" the request gets
            // "<converted date> 14:07".
            String startdate = Utils.getDateFormatData(tvStartDate.getText().toString(),
                    Constants.DATE_FORMATE_DISPLAY, Constants.DATE_FORMATE) + " " + tvStartDate.getText().toString().substring(tvStartDate.getText().toString().indexOf(' ') + 1);
            Log.e("startdate=", startdate);

            String enddate = Utils.getDateFormatData(tvEndDate.getText().toString(),
                    Constants.DATE_FORMATE_DISPLAY, Constants.DATE_FORMATE) + " " + tvEndDate.getText().toString().substring(tvEndDate.getText().toString().indexOf(' ') + 1);
            movementReportRequest.setCompId(Preferences.getCompany_id());

            movementReportRequest.setVehid(this.selectedVehicleId);
            movementReportRequest.setStartDate(startdate);
            movementReportRequest.setEndDate(enddate);
            // The area type picked in the dialog: "1" area-wise, "2" waypoint-wise.
            movementReportRequest.setType_id(type_id);

            APIRequest request = new APIRequest();
            // The call is asynchronous; its result, success or failure, comes back only through
            // callBack.
            request.getMovementReport(movementReportRequest, callBack);
        }
    }

    @Override
    public void OnItemSummaryClick(ArrayList<MovementReportResponse.SummaryData> summaryDatas) {

        // A null or empty list shows the no-record alert instead of an empty dialog.
        if (summaryDatas != null && !summaryDatas.isEmpty()) {
            initDialog(R.layout.dialog_movement);
            TextView tvTitle = dialog.findViewById(R.id.tvTitle);

            summaryAdapter = new SummaryAdapter(getContext());
            RecyclerView rv = dialog.findViewById(R.id.rvSummary);
            rv.setLayoutManager(new LinearLayoutManager(getContext()));

            tvTitle.setText(getString(R.string.title_summary));

            ImageButton ibtnClose = dialog.findViewById(R.id.ibtnClose);

            ArrayList<String> summaryRows = new ArrayList<>();
            for (int i = 0; i < summaryDatas.size(); i++) {
                // Each summary entry becomes one two-line row, "City : <city>" followed by "Time :
                // <time>".
                String cityTime = "City : " + summaryDatas.get(i).getCity() + "\n" + "Time : " + summaryDatas.get(i).getTime();
                summaryRows.add(cityTime);

            }
            summaryAdapter.addAll(summaryRows);
            rv.setAdapter(summaryAdapter);
            ibtnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        } else {
            Utils.showAlert(getActivity(), getString(R.string.app_name), getString(R.string.no_record));
        }
    }


    /**
     * Both branches hide the progress dialog first, so a request started with
     * show_firsttime_dialog true never leaves it open.
     */
    ResponseCallback callBack = new ResponseCallback() {
        @Override
        public void ResponseSuccessCallBack(Object object) {
            MovementFragment.this.hideProgressDialog();
            if (object instanceof MovementDataResponse) {
                try {
                    MovementDataResponse movementDataResponse = (MovementDataResponse) object;
                    // Status 1 means success; any other status shows the no-records layout
                    // together with the server's message.
                    if (movementDataResponse.getStatus() == 1) {
                        if (movementDataResponse.getData() != null) {
                            llMoventReport.setVisibility(View.VISIBLE);
                            llNorecords.setVisibility(View.GONE);
                            isLoadMore = true;
                            ArrayList<MovementData> list = movementDataResponse.getData();
                            // A new list is built on each response and handed to setDataList, so a
                            // refresh replaces the rows rather than appending to them.
                            movementReportList = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                MovementBean movementBean = new MovementBean();
                                movementBean.setVehicle_no(list.get(i).getVehicle_no());
                                // The server sends only the image name; the base image path is
                                // prefixed here to form the full location.
                                movementBean.setVehicle_image(Constants.BASE_VEHIMGPATH + list.get(i).getVehicle_image());
                                movementBean.setTracking_date(list.get(i).getTracking_date());
                                movementBean.setMax_speed(list.get(i).getMax_speed());
                                movementBean.setAverage(list.get(i).getAverage());
                                movementBean.setTravel_time(list.get(i).getTravel_time());
                                movementBean.setDistance(list.get(i).getDistance());
                                movementBean.setStop_time(list.get(i).getStop_time());
                                movementBean.setTravel_time(list.get(i).getTravel_time());

                                movementReportList.add(movementBean);
                            }
                            adapter.setDataList(movementReportList);

                            if (mSwipeRefreshLayout.isRefreshing())
                                mSwipeRefreshLayout.setRefreshing(false);
                        }
                    } else {
                        // Hides the report and shows the no-records view, so the previous rows
                        // disappear along with the alert.
                        llMoventReport.setVisibility(View.GONE);
                        llNorecords.setVisibility(View.VISIBLE);
                        if (mSwipeRefreshLayout.isRefreshing())
                            mSwipeRefreshLayout.setRefreshing(false);
                        Utils.showAlert(getActivity(), getString(R.string.app_name), "" + movementDataResponse.getMessage());
                    }
                } catch (Exception e) {
                    // Any exception while mapping or updating views is only logged; the views stay
                    // as they were at that point.
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void ResponseFailCallBack(Object object) {
            MovementFragment.this.hideProgressDialog();
            // Ends a pull-to-refresh too; the views are gone if the user has left the screen.
            if (mSwipeRefreshLayout != null)
                mSwipeRefreshLayout.setRefreshing(false);
            // isAdded keeps getString and getActivity from being used after the fragment has been
            // detached.
            if (object instanceof MovementDataResponse && isAdded()) {
                MovementDataResponse movementDataResponse = (MovementDataResponse) object;
                Utils.showAlert(getActivity(), getString(R.string.app_name), "" + movementDataResponse.getMessage());
            }
        }
    };

    /**
     * Builds and shows a new untitled dialog 90% of the screen width wide; a 1080px-wide display
     * gives 972px. The height wraps its content.
     */
    public void initDialog(@LayoutRes int layoutID) {
        double width = getActivity().getResources().getDisplayMetrics().widthPixels;
        int actualwidth = (int) (width * 0.9);

        // Overwrites the shared dialog field, so the close and choice listeners always dismiss the
        // most recently opened dialog.
        dialog = new Dialog(getActivity(), R.style.dialog_theme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(layoutID);
        dialog.getWindow().setLayout(actualwidth, WindowManager.LayoutParams.WRAP_CONTENT);

        dialog.show();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
    }

    /*getting date from picker startdate*/
    private DatePickerDialog.OnDateSetListener mDateSetListenersFromdateStart = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            /*for time selection*/
            final Calendar c = Calendar.getInstance();
            // This local c shadows the field c. It takes the picked date with the current time of
            // day, and only its date part is used later.
            c.set(mYear, mMonth, mDay);
            // The start range is not updated yet; the start text changes only after a time is
            // chosen and the pair passes validation.
            showTimePickerDialogStart(c);

        }
    };

    /*getting date from picker enddate*/
    private DatePickerDialog.OnDateSetListener mDateSetListenersFromdateEnd = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;

            /*for time selection*/
            final Calendar c = Calendar.getInstance();
            c.set(mYear, mMonth, mDay);

            showTimePickerDialogEnd(c);

        }
    };

    /**
     * Asks for the start time, preset from the current start text, and commits the new start only
     * if the combined start and end pass checkDateValidation.
     */
    private void showTimePickerDialogStart(Calendar c) {
        TimePickerDialog.OnTimeSetListener onTimeSetListener = (view, hourOfDay, minute) -> {
            strBufStart = new StringBuilder();
            final String selectedHours = String.format("%02d", hourOfDay);
            final String selectedMinutes = String.format("%02d", minute);
            strBufStart.append(selectedHours);
            strBufStart.append(":");
            strBufStart.append(selectedMinutes);

            // Checks the candidate start against the end text as it is now, so the two pickers
            // can't leave a range behind that was never validated.
            if (checkDateValidation(Utils.getDateFormat(c, Constants.DATE_FORMATE_DISPLAY) + " " + strBufStart.toString(), tvEndDate.getText().toString())) {
                tvStartDate.setText(Utils.getDateFormat(c, Constants.DATE_FORMATE_DISPLAY) + " " + strBufStart.toString());
            } else {
                // A gap over five days and a start after the end both return false; dayDiffNo
                // tells them apart, since the second case sets it to 0.
                if (dayDiffNo > 5) {
                    Utils.showAlert(getActivity(), getString(R.string.app_name), getString(R.string.dateselectiongap));
                } else {
                    Utils.showAlert(getActivity(), getString(R.string.app_name), getString(R.string.startdatevalid));
                }
            }
        };

        Calendar mcurrentTime = Calendar.getInstance();
        int hour = 0;
        int minute = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        String DateData = tvStartDate.getText().toString();

        if (DateData != null) {
            try {
                // Parses only the "HH:mm" after the first space. On failure the dialog opens at
                // the current time.
                mcurrentTime.setTime(sdf.parse(DateData.substring(DateData.indexOf(' ') + 1)));
            } catch (ParseException e) {
            }

            hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
            minute = mcurrentTime.get(Calendar.MINUTE);
        } else {
            hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
            minute = mcurrentTime.get(Calendar.MINUTE);
        }

        // The last argument selects the 24-hour clock, matching the HH format written into the
        // text.
        TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(),onTimeSetListener, hour, minute, true);
        timePickerDialog.setIcon(R.drawable.map_pop_up);
        timePickerDialog.setTitle("Please select time.");
        timePickerDialog.show();
    }

    /**
     * Mirror of showTimePickerDialogStart for the end: it validates the current start text against
     * the candidate end before writing it.
     */
    private void showTimePickerDialogEnd(Calendar c) {
        TimePickerDialog.OnTimeSetListener onTimeSetListener = (view, hourOfDay, minute) -> {
            strBufEnd = new StringBuilder();
            final String selectedHoursEnds = String.format("%02d", hourOfDay);
            final String selectedMinutesEnds = String.format("%02d", minute);
            strBufEnd.append(selectedHoursEnds);
            strBufEnd.append(":");
            strBufEnd.append(selectedMinutesEnds);

            // Argument order matters: the existing start comes first and the new end second, the
            // opposite of the start picker.
            if (checkDateValidation(tvStartDate.getText().toString(),Utils.getDateFormat(c, Constants.DATE_FORMATE_DISPLAY) + " " + strBufEnd.toString())) {
                tvEndDate.setText(Utils.getDateFormat(c, Constants.DATE_FORMATE_DISPLAY) + " " + strBufEnd.toString());
            } else {
                if (dayDiffNo > 5) {
                    Utils.showAlert(getActivity(), getString(R.string.app_name), getString(R.string.dateselectiongap));
                } else {
                    Utils.showAlert(getActivity(), getString(R.string.app_name), getString(R.string.enddatevalid));
                }
            }
        };

        Calendar mcurrentTimes = Calendar.getInstance();
        int hours = 0;
        int minutes = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        String DateData = tvEndDate.getText().toString();
        if (DateData != null) {
            try {
                mcurrentTimes.setTime(sdf.parse(DateData.substring(DateData.indexOf(' ') + 1)));
            } catch (ParseException e) {
            }

            hours = mcurrentTimes.get(Calendar.HOUR_OF_DAY);
            minutes = mcurrentTimes.get(Calendar.MINUTE);
        } else {
            hours = mcurrentTimes.get(Calendar.HOUR_OF_DAY);
            minutes = mcurrentTimes.get(Calendar.MINUTE);
        }

        TimePickerDialog timePickerDialogEnd = new TimePickerDialog(getActivity(),onTimeSetListener, hours, minutes, true);
        timePickerDialogEnd.setIcon(R.drawable.map_pop_up);
        timePickerDialogEnd.setTitle("Please select time.");
        timePickerDialogEnd.show();
    }

    /*start must not be after end and the gap may be at most five days; unparsable input passes*/
    boolean checkDateValidation(String startDate, String endDate) {

        try {

            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy" + " " + "HH:mm");

            Date d1 = sdf.parse(startDate);
            Date d2 = sdf.parse(endDate);

            // An empty range, with start equal to end, is accepted.
            if (d1.equals(d2)) {
                dayDiffNo = 0;
                return true;
            } else if (d1.before(d2)) {
                long diff = d2.getTime() - d1.getTime();
                // TimeUnit truncates to whole days, so a gap of 5 days 23 hours counts as 5 and
                // passes, while exactly 6 days counts as 6 and is rejected.
                dayDiffNo = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
                if (dayDiffNo > 5) {
                    return false;
                } else {
                    return true;
                }
            } else {
                // A start later than the end is rejected with dayDiffNo 0, so the caller shows the
                // start or end validity alert rather than the gap alert.
                dayDiffNo = 0;
                return false;
            }
        } catch (ParseException e) {
        }
        // Reached only when either text fails to parse; in that case the new value is accepted
        // without any range check.
        return true;
    }

}
