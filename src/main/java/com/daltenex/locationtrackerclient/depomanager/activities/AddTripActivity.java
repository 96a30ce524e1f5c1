/*
 * Collects a route, date, time, vehicle and remarks, then posts them through APIRequest.addTrip.
 * The route comes from the launching intent or DepoRoutesActivity, and the vehicle from
 * DepoVehiclesActivity, which is started with the route id, date and time. onActivityResult stores
 * each pick through setRoute or setVehicle. A new route, date or time clears the vehicle, so the
 * vehicle is chosen last, and the answer arrives in callBack, which hides the progress dialog and
 * shows the server's message.
 */
package com.daltenex.locationtrackerclient.depomanager.activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.daltenex.locationtrackerclient.R;
import com.daltenex.locationtrackerclient.api.APIRequest;
import com.daltenex.locationtrackerclient.api.Response.addtrip.AddTripResponse;
import com.daltenex.locationtrackerclient.api.Response.deporoutes.DepoRoutes;
import com.daltenex.locationtrackerclient.api.Response.depovehicles.DepoVehicles;
import com.daltenex.locationtrackerclient.api.ResponseCallback;
import com.daltenex.locationtrackerclient.base.BaseActivity;
import com.daltenex.locationtrackerclient.common.Constants;
import com.daltenex.locationtrackerclient.common.Preferences;
import com.daltenex.locationtrackerclient.common.Utils;
import com.daltenex.locationtrackerclient.view.CustomBoldButtonView;
import com.daltenex.locationtrackerclient.view.CustomBoldTextView;
import com.daltenex.locationtrackerclient.view.CustomEdittextView;

import java.util.Calendar;

/**
 * Sends a trip out of the depot: the route (given by the caller or picked in DepoRoutesActivity),
 * the date and time, a vehicle free at that route, date and time (picked in DepoVehiclesActivity)
 * and remarks.
 */
public class AddTripActivity extends BaseActivity {

    /**
     * Request codes that tell onActivityResult which picker answered.
     */
    private static final int REQUEST_ROUTE = 1;
    private static final int REQUEST_VEHICLE = 2;

    @BindView(R.id.tvTitle)
    CustomBoldTextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ed_route_name)
    CustomEdittextView edRouteName;
    @BindView(R.id.ed_vehicle)
    CustomEdittextView edVehicle;
    @BindView(R.id.ed_date)
    CustomEdittextView edDate;
    @BindView(R.id.ed_time)
    CustomEdittextView edTime;
    @BindView(R.id.ed_remarks)
    CustomEdittextView edRemarks;
    @BindView(R.id.btn_add)
    CustomBoldButtonView btnAdd;

    /**
     * Kept so that onDestroy can release the bound views.
     */
    Unbinder unbind;

    /**
     * Both stay null until chosen, and the add button refuses to send while either is null.
     */
    private DepoRoutes depoRoute;
    private DepoVehicles depoVehicle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_trip);
        unbind = ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        tvTitle.setText(getString(R.string.title_add_trip));
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Without a route extra, getParcelableExtra gives null, and setRoute(null) leaves the
        // field empty.
        setRoute((DepoRoutes) getIntent().getParcelableExtra(Constants.OtherConstant.DEPO_ROUTE));
    }

    @OnClick({R.id.ed_route_name, R.id.ed_vehicle, R.id.ed_date, R.id.ed_time, R.id.btn_add})
    void onViewClicked(View view) {
        // Taken at click time, so the pickers open on the current date and time.
        Calendar calendar = Calendar.getInstance();
        switch (view.getId()) {
            case R.id.ed_route_name:
                startActivityForResult(new Intent(this, DepoRoutesActivity.class)
                        .putExtra(Constants.OtherConstant.IS_FROM_ADD, true), REQUEST_ROUTE);
                break;
            case R.id.ed_vehicle:
                // The vehicle list is asked for one route id, date and time, so all three must be
                // set before it opens.
                if (depoRoute == null || edDate.getText().length() == 0 || edTime.getText().length() == 0) {
                    Utils.showAlert(this, getString(R.string.app_name), getString(R.string.alert_trip_before_vehicle));
                } else {
                    startActivityForResult(new Intent(this, DepoVehiclesActivity.class)
                            .putExtra(Constants.OtherConstant.IS_FROM_ADD, true)
                            .putExtra(Constants.OtherConstant.ROUTE_ID, depoRoute.getIdRoute())
                            .putExtra(Constants.OtherConstant.TRIP_DATE, edDate.getText().toString())
                            .putExtra(Constants.OtherConstant.TRIP_TIME, edTime.getText().toString()), REQUEST_VEHICLE);
                }
                break;
            case R.id.ed_date:
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
                        // The month is zero-based, hence the +1: month 11 and day 3 give "-12-03"
                        // after the year.
                        edDate.setText(String.format("%d-%02d-%02d", year, month + 1, dayOfMonth));
                        setVehicle(null);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                // Takes milliseconds; days before today cannot be picked.
                datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
                datePickerDialog.show();
                break;
            case R.id.ed_time:
                // The final true selects a 24-hour picker: 14 and 7 give "14:07".
                new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker picker, int hourOfDay, int minute) {
                        edTime.setText(String.format("%02d:%02d", hourOfDay, minute));
                        setVehicle(null);
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
                break;
            case R.id.btn_add:
                if (depoRoute == null || depoVehicle == null) {
                    Utils.showAlert(this, getString(R.string.app_name), getString(R.string.alert_trip_fields));
                } else if (Utils.isNetworkAvailable(this, true, false)) {
                    // The dialog stays open until callBack hides it on either outcome.
                    ShowProgressDialog(this, getString(R.string.please_wait));
                    // addTrip fills user_id, id_vehicle, id_route, out_date, out_time,
                    // sender_waypoint_id, receiver_waypoint_id, sender_remarks in this order.
                    new APIRequest().addTrip(Preferences.getUserProfile().getUserId(), depoVehicle.getIdVehicle(),
                            depoRoute.getIdRoute(), edDate.getText().toString(), edTime.getText().toString(),
                            Preferences.getUserProfile().getWaypoint_id(),
                            depoRoute.getStartEndPoint().getEndPoint().getIdWaypoint(),
                            edRemarks.getText().toString(), callBack);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result other than RESULT_OK, as when the picker is left with back, keeps the current
        // choice.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_ROUTE) {
            setRoute((DepoRoutes) data.getParcelableExtra(Constants.OtherConstant.DEPO_ROUTE));
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_VEHICLE) {
            setVehicle((DepoVehicles) data.getParcelableExtra(Constants.OtherConstant.DEPO_VEHICLE));
        }
    }

    /**
     * A vehicle is picked for one route, date and time, so changing any of them drops it.
     */
    private void setRoute(DepoRoutes route) {
        depoRoute = route;
        // Shows the route's name, or blanks the field when none is set.
        edRouteName.setText(route == null ? "" : route.getRouteName());
        setVehicle(null);
    }

    private void setVehicle(DepoVehicles vehicle) {
        depoVehicle = vehicle;
        edVehicle.setText(vehicle == null ? "" : vehicle.getVehicleNo());
    }

    /**
     * Both branches hide the progress dialog first, so it does not outlast an answer.
     */
    ResponseCallback callBack = new ResponseCallback() {
        @Override
        public void ResponseSuccessCallBack(Object response) {
            hideProgressDialog();
            // A response of any other type is dropped once the dialog is hidden.
            if (response instanceof AddTripResponse) {
                AddTripResponse addTripResponse = (AddTripResponse) response;
                // A stored trip closes the screen once the message is read.
                Utils.showAlertWithFinish(AddTripActivity.this, getString(R.string.app_name),
                        "" + addTripResponse.getMessage(), addTripResponse.getStatus() == 1);
            }
        }

        @Override
        public void ResponseFailCallBack(Object response) {
            hideProgressDialog();
            // The failure object is turned into text by concatenation, so null shows as "null".
            Utils.showAlert(AddTripActivity.this, getString(R.string.app_name), "" + response);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the views bound in onCreate.
        unbind.unbind();
    }
}
