/*
 * Fetches a chosen vehicle's tracked points for a time range and replays them on a Google Map, one
 * marker and one line segment at a time. The vehicle id comes from the fragment arguments or from
 * a stored preference. The range comes from two text views that start as the last day up to now
 * and are edited through a date picker followed by a time picker, each result checked by
 * checkDateValidation. callRouteReplayRequest builds the request from those texts and the
 * Running/All flag, and the success callback sorts the points into the static routeList, resets
 * the cursor i and starts drawPolyLinesWithTimer. A Timer then advances i on the main thread once
 * per second, and pause, onPause, submit and onDestroy cancel the running task.
 */
package com.daltenex.locationtrackerclient.map.fragment;

import android.Manifest;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.JointType;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.SquareCap;
import com.daltenex.locationtrackerclient.R;
import com.daltenex.locationtrackerclient.api.APIRequest;
import com.daltenex.locationtrackerclient.api.Request.RouteReplayRequest;
import com.daltenex.locationtrackerclient.api.Response.RouteReplayResponse;
import com.daltenex.locationtrackerclient.api.Response.Routevehinfo;
import com.daltenex.locationtrackerclient.api.ResponseCallback;
import com.daltenex.locationtrackerclient.base.BaseFragment;
import com.daltenex.locationtrackerclient.common.Constants;
import com.daltenex.locationtrackerclient.common.Preferences;
import com.daltenex.locationtrackerclient.common.Utils;
import com.daltenex.locationtrackerclient.home.activities.HomeActivity;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

/**
 * Serves as its own map-ready callback and as the listener for the Running/All segmented control.
 */
public class RouteReplayFragment extends BaseFragment implements OnMapReadyCallback, RadioGroup.OnCheckedChangeListener {

    /**
     * Child map fragment looked up from the layout; it is set back to null in onDestroyView so
     * that setUpMapIfNeeded finds the new one when the view is rebuilt.
     */
    SupportMapFragment mapView;
    /**
     * Set by onMapReady; ClearMapTimerTask skips clearing while it is still null.
     */
    GoogleMap map;
    @BindView(R.id.ivSubmit)
    ImageView ivSubmit;
    @BindView(R.id.tvStartDate)
    TextView tvStartDate;
    @BindView(R.id.tvEndDate)
    TextView tvEndDate;
    @BindView(R.id.llEndDate)
    LinearLayout llEndDate;
    @BindView(R.id.llStartDate)
    LinearLayout llStartDate;
    @BindView(R.id.iv_play_pause)
    ImageView iv_play_pause;
    @BindView(R.id.segmented2)
    SegmentedGroup segmented;
    Polyline line;
    Unbinder unbinder;
    boolean showDialog = false;
    /**
     * Static, so it is shared by every instance of this fragment and outlives any one of them;
     * each successful response replaces it, and the replay tick reads it by index i.
     */
    public static ArrayList<Routevehinfo> routeList = new ArrayList<>();

    /**
     * An empty id means no vehicle is chosen, so OnSubmitClick shows an alert instead of sending a
     * request.
     */
    String SelectedVehicleId = "";
    /**
     * Index of the next point to draw; the success callback resets it to 0 and each tick advances
     * it, so pausing and resuming keeps the position.
     */
    private int i;

    Calendar c;
    /**
     * Last date shown or chosen in a picker, written by all three date listeners.
     */
    int mYear, mMonth, mDay;
    /**
     * "HH:mm" text built by the time picker callbacks, for example 9 and 5 give "09:05".
     */
    private StringBuilder strBufStart, strBufEnd;
    /**
     * Whole days between start and end, set by checkDateValidation; after a rejected pick the time
     * callbacks read it to choose between the gap alert and the order alert.
     */
    private long dayDiffNo;
    Calendar c1;
    int cyear, cmonth, cday;
    /**
     * 1 for Running and 0 for All, as set by onCheckedChanged, and sent with every request.
     */
    int vehicleflag = 1;
    /**
     * True after a pause tap or onPause; only then does the play button resume.
     */
    boolean is_paused = false;

    private TimerTask timerTask;
    private Timer timer;

    /**
     * Points collected by drawPolyline; the animation reveals a growing prefix of this list.
     */
    private ArrayList<LatLng> listLatLng = new ArrayList<>();
    private Polyline blackPolyLine, greyPolyLine;
    private boolean show_firsttime_dialog = false;

    /**
     * Writes the end date, without a time, only when Utils.checkDates accepts the current start
     * text against the picked date; otherwise it shows the end-date alert.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListeners_todate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            // getInstance keeps the current time of day, and only the date fields are replaced.
            Calendar cal = Calendar.getInstance();
            cal.set(mYear, mMonth, mDay);
            if (!Utils.checkDates(tvStartDate.getText().toString(), Utils.getDateFormat(cal, Constants.DATE_FORMATE_DISPLAY)))
                Utils.showAlert(getActivity(), getString(R.string.app_name), getString(R.string.alert_enddate_selection));
            else
                tvEndDate.setText(Utils.getDateFormat(cal, Constants.DATE_FORMATE_DISPLAY));
        }
    };

    /**
     * Views are bound before initCalender because it writes into the bound date texts; map setup
     * comes last and may send the first request at once.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_route_replay, container, false);
        unbinder = ButterKnife.bind(this, view);
        initCalender();
        // The vehicle title text is refreshed only when the host is HomeActivity, the only host
        // whose view it can reach.
        if (getActivity() instanceof HomeActivity)
            Utils.getDialogTitle(((HomeActivity) getActivity()).tvSelectVehicle, Preferences.getVehicleDialogTitle());
        // Initialized before any map use, so BitmapDescriptorFactory and CameraUpdateFactory are
        // ready for the replay.
        MapsInitializer.initialize(getActivity());
        setUpMapIfNeeded();
        segmented.setOnCheckedChangeListener(this);
        return view;
    }

    /**
     * Does its work only when mapView is null, which is on first creation or after onDestroyView.
     * When arguments exist, only their id is used, and a null or empty id sends no request and
     * does not fall back to the stored preference.
     */
    private void setUpMapIfNeeded() {
        if (mapView == null) {
            mapView = ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map));
            mapView.getMapAsync(this);
            if (mapView != null) {
                Bundle extras = getArguments();
                if (extras != null) {
                    SelectedVehicleId = extras.getString(Constants.SELECTED_VEHICLE_ID);
                    if (SelectedVehicleId != null && !SelectedVehicleId.isEmpty())
                        if (Utils.isNetworkAvailable(getActivity(), true, false))
                            callRouteReplayRequest(true, SelectedVehicleId);
                } else {
                    // With no arguments, the stored vehicle id is used only when its trimmed form
                    // is non-empty.
                    if (!Utils.getTrimmedString(Preferences.getDialogVehicelId()).equals("")) {
                        SelectedVehicleId = Preferences.getDialogVehicelId();
                        if (Utils.isNetworkAvailable(getActivity(), true, false))
                            callRouteReplayRequest(true, SelectedVehicleId);
                    }
                }
            }
        }
    }


    /**
     * Puts the id in the arguments so that setUpMapIfNeeded picks it up and requests the route as
     * soon as the view is created.
     */
    public static RouteReplayFragment newInstance(String strVehicleId) {
        RouteReplayFragment routeReplayFragment = new RouteReplayFragment();
        Bundle extras = new Bundle();
        extras.putString(Constants.SELECTED_VEHICLE_ID, strVehicleId);
        routeReplayFragment.setArguments(extras);
        return routeReplayFragment;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; the map fragment reference is cleared so that a later view
        // does not reuse the old one.
        unbinder.unbind();
        mapView = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The replay's Timer thread ends with the screen.
        if (timer != null)
            timer.cancel();
    }

    /**
     * Hides the my-location button, and turns on the my-location layer only when fine or coarse
     * location permission is already granted.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        map.getUiSettings().setMyLocationButtonEnabled(false);

        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            // Without either permission the map stays usable without the location layer, and no
            // permission is requested here.
            return;
        }
        map.setMyLocationEnabled(true);
    }

    /**
     * Sets the end text to now and the start text to the same time one day earlier, both as
     * "<display date> HH:mm". Subtracting 1 from the month and adding it back leaves the month
     * unchanged. Example: at 14:05 on the 1st of a month, the end shows the 1st at 14:05, and day
     * 0 rolls the lenient Calendar back to the last day of the previous month for the start.
     */
    public void initCalender() {
        c = Calendar.getInstance();
        c1 = Calendar.getInstance();
        cyear = c.get(Calendar.YEAR);
        cmonth = c.get(Calendar.MONTH) - 1;
        cday = c.get(Calendar.DAY_OF_MONTH);
        cmonth = cmonth + 1;
        c.set(cyear, cmonth, cday);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        // HOUR_OF_DAY gives a 24-hour time that is zero-padded, so 9:05 becomes "09:05"; both
        // texts use this same time.
        String time = String.format("%02d", hour) + ":" + String.format("%02d", minute);
        tvEndDate.setText(Utils.getDateFormat(c, Constants.DATE_FORMATE_DISPLAY) + " " + time);


        cyear = c1.get(Calendar.YEAR);
        cmonth = c1.get(Calendar.MONTH) - 1;
        cday = c1.get(Calendar.DAY_OF_MONTH);
        cmonth = cmonth + 1;
        // Start date defaults to one day before the end date
        c1.set(cyear, cmonth, cday - 1);
        tvStartDate.setText(Utils.getDateFormat(c1, Constants.DATE_FORMATE_DISPLAY) + " " + time);
    }

    /**
     * Does nothing while there are no points or before any replay has started. A cancelled
     * TimerTask cannot be scheduled again, so resuming builds a new task that continues from the
     * current i.
     */
    @OnClick(R.id.iv_play_pause)
    public void OnClickPlayPause() {
        if (routeList == null) {
            return;
        }

        if (routeList.isEmpty()) {
            return;
        }

        if (is_paused) {
            if (timerTask == null) {
                return;
            }
            iv_play_pause.setImageResource(R.drawable.icn_pause);
            is_paused = false;
            drawPolyLinesWithTimer();
        } else {
            if (timerTask == null) {
                return;
            }
            // Cancelling stops further ticks but keeps i, so the next play continues from the next
            // undrawn point.
            timerTask.cancel();
            is_paused = true;
            iv_play_pause.setImageResource(R.drawable.icn_play);
        }
    }


    /**
     * Removes all markers and lines and stops the current replay, then requests again with the
     * current dates and flag. When the network check fails, nothing is requested and no vehicle
     * alert is shown.
     */
    @OnClick(R.id.ivSubmit)
    public void OnSubmitClick() {
        ClearMapTimerTask();
        if (Utils.isNetworkAvailable(getActivity(), true, false))
            if (SelectedVehicleId != null && !SelectedVehicleId.isEmpty())
                callRouteReplayRequest(true, SelectedVehicleId);
            else
                Utils.showAlert(getActivity(), getString(R.string.app_name), getString(R.string.alert_vehicle_selection));
    }

    /**
     * Does not reset i; the success callback does that when new data arrives.
     */
    public void ClearMapTimerTask() {
        if (map != null)
            map.clear();
        if (timerTask != null)
            timerTask.cancel();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen pauses the replay and shows the play icon, so one tap on Play goes on.
        if (timerTask != null) {
            timerTask.cancel();
            is_paused = true;
            iv_play_pause.setImageResource(R.drawable.icn_play);
        }
    }

    /**
     * Sends nothing unless a user profile with a non-blank user id is stored. Each date text is
     * split at its first space: the date part goes through Utils.getDateFormatData from display to
     * request format, and the time after the space is appended unchanged, so "<date> 14:05" ends
     * with " 14:05". Any exception is printed and the request is dropped.
     */
    public void callRouteReplayRequest(boolean showDialog, String strVehicleId) {
        try {
            if (Preferences.getUserProfile() != null && !Utils.getTrimmedString(Preferences.getUserProfile().getUserId()).equals("")) {
                SelectedVehicleId = strVehicleId;
                // The showDialog parameter hides the field of the same name; the value is kept in
                // show_firsttime_dialog.
                this.show_firsttime_dialog = showDialog;
                if (this.show_firsttime_dialog)
                    ShowProgressDialog(getActivity(), getString(R.string.please_wait));

                RouteReplayRequest routeReplayRequest = new RouteReplayRequest();

                String date = Utils.getDateFormatData(tvStartDate.getText().toString(), Constants.DATE_FORMATE_DISPLAY, Constants.DATE_FORMATE) + " " + tvStartDate.getText().toString().substring(tvStartDate.getText().toString().indexOf(" ") + 1);
                Log.e("startdate=", date);

                String enddate = Utils.getDateFormatData(tvEndDate.getText().toString(), Constants.DATE_FORMATE_DISPLAY, Constants.DATE_FORMATE) + " " + tvEndDate.getText().toString().substring(tvEndDate.getText().toString().indexOf(" ") + 1);
                Log.e("enddate=", enddate);
                routeReplayRequest.setCompId(Preferences.getCompany_id());
                routeReplayRequest.setVehid(SelectedVehicleId);
                routeReplayRequest.setStartDate(date);
                routeReplayRequest.setEndDate(enddate);
                routeReplayRequest.setVehicleflag(vehicleflag);
                APIRequest apiRequest = new APIRequest();
                // The result comes back through callBack.
                apiRequest.getRouteReplayData(routeReplayRequest, callBack);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    ResponseCallback callBack = new ResponseCallback() {
        // Hides the progress dialog first. Only status 1 with non-null data replaces routeList and
        // restarts the replay from point 0; any other status shows the server's message.
        @Override
        public void ResponseSuccessCallBack(Object responseObject) {
            hideProgressDialog();
            if (responseObject instanceof RouteReplayResponse) {
                try {
                    RouteReplayResponse routeReplayResponse = (RouteReplayResponse) responseObject;
                    if (routeReplayResponse.getStatus() == 1) {
                        if (routeReplayResponse.getData() != null) {
                            routeList = routeReplayResponse.getData();
                            i = 0;
                            is_paused = false;
                            // Sorted with Routevehinfo's own compareTo, so the replay order is
                            // whatever that ordering defines.
                            Collections.sort(routeList);
                            drawPolyLinesWithTimer();
                        }
                    } else
                        Utils.showAlert(getActivity(), getString(R.string.app_name), "" + routeReplayResponse.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void ResponseFailCallBack(Object responseObject) {
            hideProgressDialog();
            if (responseObject instanceof RouteReplayResponse && isAdded()) {
                RouteReplayResponse routeReplayResponse = (RouteReplayResponse) responseObject;
                Utils.showAlert(getActivity(), getString(R.string.app_name), "" + routeReplayResponse.getMessage());
            }
        }
    };


    /**
     * Seeds the date picker with the date from the current start text. On a parse failure the
     * Calendar keeps today, and only the date fields are read, so the 12-hour "hh" in the pattern
     * does not matter. this.c, the end calendar from initCalender, is passed to Utils as well.
     */
    @OnClick(R.id.llStartDate)
    public void OnClickStartDate() {

        Calendar c = Calendar.getInstance();
        DateFormat f = new SimpleDateFormat("dd/MM/yyyy hh:mm");

        if (tvStartDate.getText().toString() != null) {
            try {
                c.setTime(f.parse(tvStartDate.getText().toString()));
            } catch (ParseException e) { }

                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
        } else {
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
        }
        Utils.showDatePickerDialogStart(getContext(), mDateSetListenersFromdateStart, mYear, mMonth, mDay, this.c);


    }

    /**
     * Picking a date only opens the time picker; nothing is written until a time is chosen and
     * passes validation.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListenersFromdateStart = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            Calendar cal = Calendar.getInstance();
            cal.set(year, monthOfYear, dayOfMonth);

            showTimePickerDialogStart(cal);

        }
    };


    /**
     * Mirrors OnClickStartDate for the end text and the end picker.
     */
    @OnClick(R.id.llEndDate)
    public void OnClickEndDate() {
        Calendar c = Calendar.getInstance();
        DateFormat f = new SimpleDateFormat("dd/MM/yyyy hh:mm");

        if (tvEndDate.getText().toString() != null) {
            try {
                c.setTime(f.parse(tvEndDate.getText().toString()));
            } catch (ParseException e) {
            }

            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);

        } else {
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
        }
        Utils.showDatePickerDialogEnd(getContext(), mDateSetListenersFromdateEnd, mYear, mMonth, mDay, this.c);
    }

    /**
     * Like the start listener, it hands the picked date on to the end time picker.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListenersFromdateEnd = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            Calendar cal = Calendar.getInstance();
            cal.set(mYear, mMonth, mDay);
            showTimePickerDialogEnd(cal);
        }
    };

    /**
     * Builds the callback first, then opens a 24-hour picker seeded with the time after the first
     * space of the start text, or with the current time when that part does not parse. The new
     * start is checked against the current end text. Example: with the end at 14:05 on the same
     * day, picking 15:00 puts start after end, so dayDiffNo becomes 0 and the start alert appears.
     */
    private void showTimePickerDialogStart(Calendar cal) {
        TimePickerDialog.OnTimeSetListener callback = (view, hourOfDay, minute) -> {

            strBufStart = new StringBuilder();
            strBufStart.append(String.format("%02d", hourOfDay));
            strBufStart.append(":");
            strBufStart.append(String.format("%02d", minute));

            if (checkDateValidation(Utils.getDateFormat(cal, Constants.DATE_FORMATE_DISPLAY) + " " + strBufStart.toString(), tvEndDate.getText().toString())) {
                tvStartDate.setText(Utils.getDateFormat(cal, Constants.DATE_FORMATE_DISPLAY) + " " + strBufStart.toString());
            } else {
                if (dayDiffNo > 5)
                    Utils.showAlert(getActivity(), getString(R.string.app_name), getString(R.string.dateselectiongap));
                else
                    Utils.showAlert(getActivity(), getString(R.string.app_name), getString(R.string.startdatevalid));

            }
        };
        Calendar c = Calendar.getInstance();
        DateFormat f = new SimpleDateFormat("HH:mm");

        int mHour, mMinute;

        if (tvStartDate.getText().toString() != null) {
            try {
                c.setTime(f.parse(tvStartDate.getText().toString().substring((tvStartDate.getText().toString().indexOf(" ") + 1))));
                mHour = c.get(Calendar.HOUR_OF_DAY);
                mMinute = c.get(Calendar.MINUTE);
            } catch (ParseException e) {
                mHour = c.get(Calendar.HOUR_OF_DAY);
                mMinute = c.get(Calendar.MINUTE);
            }
        } else {
            mHour = c.get(Calendar.HOUR_OF_DAY);
            mMinute = c.get(Calendar.MINUTE);
        }

        TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), callback, mHour, mMinute, true);
        timePickerDialog.setIcon(R.drawable.map_pop_up);
        timePickerDialog.setTitle("Please select time.");
        timePickerDialog.show();
    }


    /**
     * Mirrors the start picker but checks the current start text against the new end. Example:
     * with the start at 08:00 and the end picked six days later at 09:00, the difference is 6 days
     * 1 hour, so dayDiffNo is 6 and the gap alert appears.
     */
    private void showTimePickerDialogEnd(Calendar cal) {
        TimePickerDialog.OnTimeSetListener callback = (view, hourOfDay, minute) -> {
            strBufEnd = new StringBuilder();
            strBufEnd.append(String.format("%02d", hourOfDay));
            strBufEnd.append(":");
            strBufEnd.append(String.format("%02d", minute));
            if (checkDateValidation(tvStartDate.getText().toString(), Utils.getDateFormat(cal, Constants.DATE_FORMATE_DISPLAY) + " " + strBufEnd.toString())) {
                tvEndDate.setText(Utils.getDateFormat(cal, Constants.DATE_FORMATE_DISPLAY) + " " + strBufEnd.toString());
            } else {
                if (dayDiffNo > 5)
                    Utils.showAlert(getActivity(), getString(R.string.app_name), getString(R.string.dateselectiongap));
                else
                    Utils.showAlert(getActivity(), getString(R.string.app_name), getString(R.string.enddatevalid));
            }
        };

        Calendar c = Calendar.getInstance();
        DateFormat f = new SimpleDateFormat("HH:mm");

        int mHour, mMinute;

        if (tvEndDate.getText().toString() != null) {
            try {
                c.setTime(f.parse(tvEndDate.getText().toString().substring((tvEndDate.getText().toString().indexOf(" ") + 1))));

                mHour = c.get(Calendar.HOUR_OF_DAY);
                mMinute = c.get(Calendar.MINUTE);
            } catch (ParseException e) {
                mHour = c.get(Calendar.HOUR_OF_DAY);
                mMinute = c.get(Calendar.MINUTE);
            }
        } else {

            mHour = c.get(Calendar.HOUR_OF_DAY);
            mMinute = c.get(Calendar.MINUTE);
        }

        TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), callback, mHour, mMinute, true);
        timePickerDialog.setIcon(R.drawable.map_pop_up);
        timePickerDialog.setTitle("Please select time.");
        timePickerDialog.show();
    }


    // Replays the route one point per second, adding a marker and a segment for each point
    private void drawPolyLinesWithTimer() {

        // Only null is rejected here; with an empty list the first tick sees i >= 0 and returns
        // without drawing.
        if (routeList == null)
            return;

        // Each tick runs on the Timer thread and posts a new Runnable to the main looper, where
        // all map calls happen.
        timerTask = new TimerTask() {
            @Override
            public void run() {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    public void run() {

                        // Past the last point it returns before i++, so i stays at the list size
                        // and later ticks do nothing while the task keeps being scheduled.
                        if (i >= routeList.size()) {
                            handler.removeCallbacks(this);
                            return;
                        } else {
                            Log.e("I Value", "" + i);
                            // Replacing "T" with a space turns a time such as "T14:05:00" into "
                            // 14:05:00" for the snippet.
                            String dateStr = routeList.get(i).getTrackdt().replace("T", " ");

                            LatLng latLng = new LatLng(Double.parseDouble(routeList.get(i).getLatitude()),
                                    Double.parseDouble(routeList.get(i).getLongitude()));
                            Marker marker = map.addMarker(new MarkerOptions().position(latLng).title(routeList.get(i).getVehno())
                            .snippet(dateStr + "      Speed : " + routeList.get(i).getSpeed()));
                            // The map shows one info window at a time, so each new marker's title
                            // and snippet replace the previous one.
                            marker.showInfoWindow();
                            // The first and last points get the location icon, and a single-point
                            // route takes the first branch. Points in between are green when the
                            // speed is above 0 and red otherwise.
                            if(i == 0 ) {
                                marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.icn_location));
                            } else if(i == routeList.size() - 1) {
                                marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.icn_location));
                            } else {
                                if(routeList.get(i).getSpeed() > 0)
                                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.green_dot));
                                else
                                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.red_dot));
                            }
                            // The camera follows each point at zoom 16, bearing 45 and tilt 90,
                            // animated over 500 ms, which is within the 1000 ms tick period.
                            CameraPosition cameraPosition = new CameraPosition.Builder()
                                    .target(new LatLng(Double.parseDouble(routeList.get(i).getLatitude()), Double.parseDouble(routeList.get(i).getLongitude())))
                                    .bearing(45)
                                    .tilt(90)
                                    .zoom(16)
                                    .build();
                            map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 500, new GoogleMap.CancelableCallback() {
                                @Override
                                public void onFinish() {
                                }

                                @Override
                                public void onCancel() {

                                }
                            });


                            // Joins the previous point to this one in blue at width 5, so the
                            // route grows by one segment per tick; line holds only the newest
                            // segment.
                            if (i > 0) {
                                line = map.addPolyline(new PolylineOptions()
                                        .add(new LatLng(Double.parseDouble(routeList.get(i).getLatitude()), Double.parseDouble(routeList.get(i).getLongitude())),
                                                new LatLng(Double.parseDouble(routeList.get(i - 1).getLatitude()), Double.parseDouble(routeList.get(i - 1).getLongitude()))
                                        ).width(5).color(Color.BLUE));
                            }
                        }
                        // Advances only after a point is drawn, so a pause between ticks resumes
                        // at the next undrawn point.
                        i++;
                    }
                });
            }
        };
        // Shows the pause icon on every start or resume.
        iv_play_pause.setImageResource(R.drawable.icn_pause);
        // The first point is drawn after 2000 ms, then one point every 1000 ms. One Timer thread
        // serves every start; it cannot touch the map, so each tick posts its work to the main
        // looper.
        if (timer == null)
            timer = new Timer();
        // With a fixed rate, ticks that run late are caught up in quick succession instead of
        // being skipped.
        timer.scheduleAtFixedRate(timerTask, 2000, 1000);
    }

    /**
     * The parameter i is the checked button id and hides the replay index field. Each branch sets
     * the flag and clicks Submit programmatically, which reloads the route through OnSubmitClick.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.radio0:
                Log.e("clickItem", "Running");
                vehicleflag = 1;
                ivSubmit.performClick();

                break;
            case R.id.radio1:
                vehicleflag = 0;
                Log.e("clickItem", "All");
                ivSubmit.performClick();

                break;
        }
    }


    /**
     * Each call adds the position to listLatLng, adds a new empty dark and grey polyline pair
     * (width 7, square caps, round joints) that replaces the fields, and starts the reveal
     * animation.
     */
    void drawPolyline(LatLng position) {

        PolylineOptions blackPolylineOptions = new PolylineOptions();
        listLatLng.add(position);
        blackPolylineOptions.width(7);
        blackPolylineOptions.color(getResources().getColor(R.color.colorPrimaryDark));
        blackPolylineOptions.startCap(new SquareCap());
        blackPolylineOptions.endCap(new SquareCap());
        blackPolylineOptions.jointType(JointType.ROUND);
        blackPolyLine = map.addPolyline(blackPolylineOptions);

        PolylineOptions greyPolyOptions = new PolylineOptions();
        greyPolyOptions.width(7);
        greyPolyOptions.color(Color.GRAY);
        greyPolyOptions.startCap(new SquareCap());
        greyPolyOptions.endCap(new SquareCap());
        greyPolyOptions.jointType(JointType.ROUND);
        greyPolyLine = map.addPolyline(greyPolyOptions);

        animatePolyLine();
    }

    /**
     * Counts from 0 to 100 over 1000 ms with linear steps, and each update extends the dark line
     * to that percentage of listLatLng. Example: with 10 points and value 50, newPoints is 5, so a
     * line holding 3 points gets sublist(3, 5). Integer division rounds down, and the value 100
     * adds every point.
     */
    private void animatePolyLine() {

        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 100);
        valueAnimator.setDuration(1000);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                List<LatLng> points = blackPolyLine.getPoints();
                int percentageValue = (int) animation.getAnimatedValue();
                int size = points.size();
                int newPoints = percentageValue * listLatLng.size() / 100;
                int startPoint = size;
                int endPoint = newPoints;

                if (size < newPoints) {
                    points.addAll(listLatLng.subList(startPoint, endPoint));
                    blackPolyLine.setPoints(points);
                }
            }
        });
        valueAnimator.addListener(polyLineAnimationListener);
        valueAnimator.start();
    }

    /**
     * At the end, the dark points are copied into the grey line and the dark line is emptied, with
     * both lists written back through setPoints. The dark line's z-index is raised to 2 so it
     * draws above the grey one, and the same animator is started again, so the reveal repeats over
     * the grey trace.
     */
    Animator.AnimatorListener polyLineAnimationListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animator) {

        }

        @Override
        public void onAnimationEnd(Animator animator) {
            List<LatLng> blackLatLng = blackPolyLine.getPoints();
            List<LatLng> greyLatLng = greyPolyLine.getPoints();
            greyLatLng.clear();
            greyLatLng.addAll(blackLatLng);
            blackLatLng.clear();
            blackPolyLine.setPoints(blackLatLng);
            greyPolyLine.setPoints(greyLatLng);
            blackPolyLine.setZIndex(2);
            animator.start();
        }

        @Override
        public void onAnimationCancel(Animator animator) {

        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }
    };

    // Valid when start is not after end and the range is at most 5 days; unparsable input passes
    boolean checkDateValidation(String startdate, String enddate) {
        // The pattern uses "HH", matching the 24-hour times these texts are built with.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        Date d1 = null;
        Date d2 = null;
        boolean flag = true;
        try {
            d1 = sdf.parse(startdate);
            d2 = sdf.parse(enddate);

            // Equal instants are valid, with a difference of 0 days.
            if (d1.equals(d2))
                dayDiffNo = 0;
            else if (d1.before(d2)) {
                long diff = d2.getTime() - d1.getTime();
                // Converting to days drops the remainder, so 5 days 23 hours gives 5 and is valid,
                // while 6 days gives 6 and is rejected.
                dayDiffNo = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);

                if (dayDiffNo > 5) {
                    flag = false;
                } else {
                    flag = true;
                }
            } else {
                // A start after the end is rejected with dayDiffNo 0, which makes the callers show
                // the order alert rather than the gap alert.
                dayDiffNo = 0;
                flag = false;
            }
        } catch (ParseException e) {
        }
        return flag;
    }


}
