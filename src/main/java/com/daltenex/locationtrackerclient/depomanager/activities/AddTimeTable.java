/*
 * Shows a timetable form that is blank for an add, or filled from the launching extras when id_pk
 * is present. The date and time fields open pickers that write yyyy-MM-dd and HH:mm text. Save
 * hands the five field texts to AsyncTaskRunner, which posts them form-encoded, with the profile's
 * user and waypoint ids, to the add or the edit endpoint according to id_pk. The reply is judged
 * only by whether its text contains "success".
 */
package com.daltenex.locationtrackerclient.depomanager.activities;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import com.daltenex.locationtrackerclient.R;
import com.daltenex.locationtrackerclient.api.Response.LoginResponse;
import com.daltenex.locationtrackerclient.common.Constants;
import com.daltenex.locationtrackerclient.common.Preferences;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;

/**
 * Adds a timetable of the user's depot, or, started from ViewData with its extras (routename,
 * busno, datetime "date time", id_pk, wpids), edits that timetable; then goes back to the list.
 */
public class AddTimeTable extends AppCompatActivity {
    EditText tt_name, tt_stations, tt_bus;
    TextView tt_date, tt_time;
    Button tt_save;
    /**
     * Stays null for an add; when set from the extras it selects the edit endpoint and adds
     * waypoint_timetable_id to the request.
     */
    String id_pk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_time_table);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        tt_name = (EditText) findViewById(R.id.tt_name);
        tt_stations = (EditText) findViewById(R.id.tt_stations);
        tt_bus = (EditText) findViewById(R.id.tt_bus);
        tt_date = (TextView) findViewById(R.id.tt_date);
        tt_time = (TextView) findViewById(R.id.tt_time);
        tt_save = (Button) findViewById(R.id.tt_save);

        Bundle bundle = getIntent().getExtras();
        // Only the presence of id_pk marks an edit; the other extras are then read as given.
        if (bundle != null && bundle.getString("id_pk") != null) {
            id_pk = bundle.getString("id_pk");
            // Split at spaces, a value with one space gives the date part then the time part; with
            // no space there is no second element, hence the length check that leaves the time
            // empty.
            String[] datetime = bundle.getString("datetime").split(" ");
            tt_name.setText(bundle.getString("routename"));
            tt_bus.setText(bundle.getString("busno"));
            tt_stations.setText(bundle.getString("wpids"));
            tt_date.setText(datetime[0]);
            tt_time.setText(datetime.length > 1 ? datetime[1] : "");
            ((TextView) findViewById(R.id.tt_title)).setText(R.string.title_edit_timetable);
        }

        tt_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(AddTimeTable.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // The picker's month is zero-based, hence the +1, and %02d pads: month 0
                        // and day 5 give "-01-05" after the year.
                        tt_date.setText(String.format("%d-%02d-%02d", year, (month + 1), dayOfMonth));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                // The minimum is the current instant, so earlier days cannot be picked while today
                // still can.
                datePickerDialog.getDatePicker().setMinDate(calendar.getTime().getTime());
                datePickerDialog.show();
            }
        });
        tt_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                // The final true selects a 24-hour picker, matching the "%02d:%02d" text: 9 and 5
                // give "09:05".
                new TimePickerDialog(AddTimeTable.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        tt_time.setText(String.format("%02d:%02d", hourOfDay, minute));
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
            }
        });
        tt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The texts are passed as name, stations, bus, date and time, which doInBackground
                // reads as params[0] to params[4], so both orders must change together; empty
                // fields are sent as empty strings.
                new AddTimeTable.AsyncTaskRunner().execute(tt_name.getText().toString(), tt_stations.getText().toString(),
                        tt_bus.getText().toString(), tt_date.getText().toString(), tt_time.getText().toString());
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The base call finishes this screen, and the flags then clear the task so that the list
        // opens as its only screen.
        super.onBackPressed();
        Intent adddetails = new Intent(this, ListTimeTableActivity.class);
        adddetails.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(adddetails);
    }

    private class AsyncTaskRunner extends AsyncTask<String, String, String> {

        /**
         * Stays null when the request throws, and onPostExecute then shows the error message.
         */
        private String resp;
        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... params) {
            HttpURLConnection conn = null;
            try {
                // An edit names the timetable it changes; an add gets its id from the server.
                URL url = new URL(Constants.BASE_TIMETABLE_URL + (id_pk == null ? "add_waypoint_timetable" : "edit_waypoint_timetable"));
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                // 15-second limits apply to connecting and to each read; passing either throws,
                // which ends in the catch.
                conn.setReadTimeout(15000);
                conn.setConnectTimeout(15000);

                LoginResponse loginResponse = Preferences.getUserProfile();

                // Uri.Builder percent-encodes each value, and getEncodedQuery yields the "a=b&c=d"
                // body without a leading "?".
                Uri.Builder builder = new Uri.Builder()
                        .appendQueryParameter("user_id", loginResponse.getUserId())
                        .appendQueryParameter("waypoint_id", loginResponse.getWaypoint_id())
                        .appendQueryParameter(Constants.TIME_TABLE_NAME, params[0])
                        .appendQueryParameter(Constants.TIME_TABLE_STATIONS, params[1])
                        .appendQueryParameter(Constants.TIME_TABLE_VEH_ID, params[2])
                        .appendQueryParameter(Constants.TIME_TABLE_DATE, params[3])
                        .appendQueryParameter(Constants.TIME_TABLE_TIME, params[4]);
                if (id_pk != null) {
                    builder.appendQueryParameter("waypoint_timetable_id", id_pk);
                }

                String query = builder.build().getEncodedQuery();
                OutputStream os = conn.getOutputStream();
                // The body is written as UTF-8 and the stream closed before the reply is read.
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(os, "UTF-8"));
                writer.write(query);
                writer.flush();
                writer.close();
                os.close();

                conn.connect();
                // getInputStream throws on an HTTP error status, so error replies also leave resp
                // null.
                InputStreamReader inputStreamReader = new InputStreamReader(conn.getInputStream());
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                StringBuilder sb = new StringBuilder();
                String line = "";
                // readLine drops line breaks, so the reply is joined into one line; only the
                // substring test below reads it.
                while ((line = bufferedReader.readLine()) != null) {
                    sb.append(line);
                }
                bufferedReader.close();
                inputStreamReader.close();
                this.resp = sb.toString();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs on success and on failure, releasing the connection either way.
                if (conn != null) {
                    conn.disconnect();
                }
            }
            return resp;
        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before doInBackground, so the dialog is up while the request
            // is made.
            progressDialog = ProgressDialog.show(AddTimeTable.this, "ProgressDialog", "Wait ");
        }

        @Override
        protected void onPostExecute(String result) {
            // The screen may be gone (rotated or left) before the answer comes, and its dialogs with it.
            if (isDestroyed()) {
                return;
            }
            progressDialog.dismiss();

            AlertDialog.Builder builder1 = new AlertDialog.Builder(AddTimeTable.this);
            // Any reply containing "success" in any letter case counts as saved; a null result or
            // any other text shows the error and keeps the form so that it can be sent again.
            if (result != null && (result.toLowerCase()).contains("success")) {
                builder1.setMessage("Timetable saved successfully.");
                builder1.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent adddetails = new Intent(AddTimeTable.this, ListTimeTableActivity.class);
                        // The same task-clearing start as the back path, so the list is the only
                        // screen left.
                        adddetails.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        AddTimeTable.this.startActivity(adddetails);
                    }
                });
            } else {
                builder1.setMessage("ERROR cannot save timetable");
                // A null listener only closes the dialog.
                builder1.setPositiveButton("OK", null);
            }
            builder1.create().show();
        }
    }
}
