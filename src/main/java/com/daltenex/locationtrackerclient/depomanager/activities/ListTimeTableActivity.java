/*
 * Lists the timetable entries of one waypoint for one day, and lets the user pick another day, add
 * an entry, go home, or open an entry in ViewData. The waypoint id is read from the stored user
 * profile when the activity is built. onCreate sets selected_date to today and starts
 * AsyncTaskRunner, and each date picked in setTime updates selected_date and starts a new runner.
 * The runner posts the waypoint and date to the timetable service, parses the JSON into the nested
 * Timetable, Data and Result classes held in the timetable field, and rebuilds the list adapter on
 * the UI thread. Each row is a map whose keys "1" to "5" become the extras of the item click.
 */
package com.daltenex.locationtrackerclient.depomanager.activities;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.daltenex.locationtrackerclient.R;
import com.daltenex.locationtrackerclient.api.Response.LoginResponse;
import com.daltenex.locationtrackerclient.common.Constants;
import com.daltenex.locationtrackerclient.common.Preferences;
import com.daltenex.locationtrackerclient.home.activities.HomeActivity;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ListTimeTableActivity extends AppCompatActivity {

    TextView timetable_date;
     TextView timetable_date2;
     TextView addtime_title;
    TextView next_dt,prev_dt;
    String userid="",wp_id="";
    SimpleAdapter simpleAdapter;
    LoginResponse user_obj;
    String selected_date="";
    TextView tv_home;
    ListView androidListView;
    /**
     * Last parsed response; doInBackground writes it and the same runner's onPostExecute reads it,
     * and onPostExecute runs only after doInBackground has returned.
     */
    Timetable timetable;
    /**
     * Runs before onCreate, so a user profile must already be stored when this screen is opened;
     * wp_id is the waypoint sent with every query.
     */
    public ListTimeTableActivity() {


        user_obj=Preferences.getUserProfile();
        wp_id=user_obj.getWaypoint_id();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android refuses window features once content
        // has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_list_time_table);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        timetable_date=(TextView) findViewById(R.id.timetable_date);
        // Both date labels open the same picker, so either one changes selected_date and reloads
        // the list.
        timetable_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v3) {
                setTime();
            }



        });

        timetable_date2=(TextView) findViewById(R.id.timetable_date2);
        timetable_date2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v3) {
                setTime();
            }



        });
        addtime_title=(TextView) findViewById(R.id.addtime_title);
        addtime_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v3) {
                Intent adddetails=new Intent(ListTimeTableActivity.this, AddTimeTable.class);
                // NEW_TASK with CLEAR_TASK makes the add screen the root of a fresh task and drops
                // this screen from the back stack, so Back does not return here.
                adddetails.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                ListTimeTableActivity.this.startActivity(adddetails);
            }



        });
        tv_home=(TextView) findViewById(R.id.tv_home);
        tv_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v3) {
                Intent adddetails=new Intent(ListTimeTableActivity.this, HomeActivity.class);
                adddetails.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                ListTimeTableActivity.this.startActivity(adddetails);
            }



        });

        List<TimeTableBean> timetableList=new ArrayList<>();
        TimeTableBean tt1=new TimeTableBean("Dimapur to Kohima","wp1,wp2,wp3","Bus Number","2019-01-31","18:10");
        TimeTableBean tt2=new TimeTableBean("Dimapur to Kohima","wp1,wp2,wp3","Bus Number","2019-01-31","18:10");
        TimeTableBean tt3=new TimeTableBean("Dimapur to Kohima","wp1,wp2,wp3","Bus Number","2019-01-31","18:10");

        timetableList.add(tt1);
        timetableList.add(tt2);
        timetableList.add(tt3);

        ArrayList<HashMap<String, String>> List = new ArrayList<HashMap<String, String>>();

        String[] tags = { "1", "2", "3"};
        // Ids of views in listview_layout
        int[] viewIds = {R.id.bus_val, R.id.last_wp_val, R.id.time_val};
        simpleAdapter = new SimpleAdapter(getBaseContext(), List, R.layout.timetable_view, tags, viewIds);

        androidListView= (ListView) findViewById(R.id.timtable_list);
        // This pattern gives the same zero-padded year-month-day shape that setTime writes, so the
        // service gets one date format whichever path set selected_date.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        selected_date=df.format(date);
        timetable_date.setText(selected_date);


        // Reads the row map behind the tapped position from the current simpleAdapter. Keys "4"
        // and "5" are not shown in the row but travel with it. On the "NO DATA" row every key
        // except "1" holds an empty string, so ViewData opens with empty fields.
        androidListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                HashMap<String, String> listItem = (HashMap<String, String>) simpleAdapter.getItem(position);

                String rname=listItem.get("1");
                String busno=listItem.get("2");
                String date=listItem.get("3");
                String idpk=listItem.get("4");
                String wpids=listItem.get("5");

                Intent adddetails=new Intent(ListTimeTableActivity.this, ViewData.class);
                adddetails.putExtra("routename", rname);
                adddetails.putExtra("busno", busno);
                adddetails.putExtra("datetime", date);
                adddetails.putExtra("id_pk", idpk);
                adddetails.putExtra("wpids", wpids);
                adddetails.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                ListTimeTableActivity.this.startActivity(adddetails);
            }
        });



        // First load, for today; the runner reads wp_id and selected_date only when its background
        // step runs.
        new AsyncTaskRunner().execute();



    }

    /**
     * Opens a date picker that starts on today. Its minimum date is the current moment, so earlier
     * days cannot be chosen.
     */
    private void setTime() {
        // get current date time with Calendar()
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        //Creating the instance of DatePicker and getting the date from it
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                ListTimeTableActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year,
                                  int month, int dayOfMonth) {

                // DatePicker months are zero-based, so one is added, and %02d pads to two digits:
                // month index 2 with day 7 gives "-03-07" after the year.
                timetable_date.setText(String.format("%d-%02d-%02d", year,(month+1), dayOfMonth));
                selected_date=timetable_date.getText().toString();

                // A new runner is needed for every pick because an AsyncTask instance can be
                // executed only once.
                new ListTimeTableActivity.AsyncTaskRunner().execute();
            }
        }, year, month, day);

        datePickerDialog.getDatePicker().setMinDate(calendar.getTime().getTime());
        datePickerDialog.show();
    }

    // Reads the ARP table and shows the entries that carry a MAC address
    public void getClientList() {

        String line_val="";
        String ip_adr="";
        String Mac_Address = null;
        String[] arr;
        int Mac_Count = 0;

        try (BufferedReader br = new BufferedReader(new FileReader("/proc/net/arp"))) {
            while ((line_val = br.readLine()) != null) {
                arr = line_val.split(" +");
                if (arr != null) {
                    Mac_Address = arr[3];

                    System.out.println("Mac : Outside If " + Mac_Address);
                    if(Mac_Address.matches("..:..:..:..:..:..")){
                        Mac_Count=Mac_Count+ 1;
                        ip_adr=ip_adr+","+arr[0];
                        System.out.println("Mac : " + Mac_Address + " IP Address : " + arr[0]);
                        System.out.println("Mac_Count  " + Mac_Count + " MAC_ADDRESS  " + Mac_Address);
                        Toast.makeText(getApplicationContext(), ip_adr+" Mac_Count  " + Mac_Count + "   MAC_ADDRESS  " + Mac_Address, Toast.LENGTH_LONG).show();

                    }

                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Gson fills these fields by matching JSON keys to field names, so the names status, message
     * and data must stay as they are.
     */
    class Timetable {

        String status;
        Data data;
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        String message;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public Data getData() {
            return data;
        }

        public void setData(Data data) {
            this.data = data;
        }
    }
    /**
     * The result list may be absent from the JSON, in which case the field stays null and
     * onPostExecute shows the "NO DATA" row.
     */
    class Data {
        public String getTotal_num() {
            return total_num;
        }

        public void setTotal_num(String total_num) {
            this.total_num = total_num;
        }

        public List<Result> getResult() {
            return result;
        }

        public void setResult(List<Result> result) {
            this.result = result;
        }

        String total_num;
        List<Result> result;
    }

    /**
     * One timetable entry as the service returns it. Only the name, vehicle id, start date, start
     * time, timetable id and waypoint ids reach the list rows.
     */
    class Result{
        public String getWaypoint_timetable_id() {
            return waypoint_timetable_id;
        }


        public void setWaypoint_timetable_id(String waypoint_timetable_id) {
            this.waypoint_timetable_id = waypoint_timetable_id;
        }

        public String getWaypoint_timetable_name() {
            return waypoint_timetable_name;
        }

        public void setWaypoint_timetable_name(String waypoint_timetable_name) {
            this.waypoint_timetable_name = waypoint_timetable_name;
        }

        String waypoint_timetable_id;
        String waypoint_timetable_name;

        public String getStart_waypoint_id() {
            return start_waypoint_id;
        }

        public void setStart_waypoint_id(String start_waypoint_id) {
            this.start_waypoint_id = start_waypoint_id;
        }

        public String getStart_date() {
            return start_date;
        }

        public void setStart_date(String start_date) {
            this.start_date = start_date;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getWaypoint_ids() {
            return waypoint_ids;
        }

        public void setWaypoint_ids(String waypoint_ids) {
            this.waypoint_ids = waypoint_ids;
        }

        public String getVehicle_id() {
            return vehicle_id;
        }

        public void setVehicle_id(String vehicle_id) {
            this.vehicle_id = vehicle_id;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCreated_date() {
            return created_date;
        }

        public void setCreated_date(String created_date) {
            this.created_date = created_date;
        }

        public String getStart_waypoint_name() {
            return start_waypoint_name;
        }

        public void setStart_waypoint_name(String start_waypoint_name) {
            this.start_waypoint_name = start_waypoint_name;
        }

        String start_waypoint_id;
        String start_date;
        String starttime;
        String waypoint_ids;
        String vehicle_id;
        String status;
        String created_date;
        String start_waypoint_name;
    }
    /**
     * onPreExecute and onPostExecute run on the UI thread around doInBackground, which does the
     * network call off it; the outcome is passed through the activity's timetable field.
     */
    private class AsyncTaskRunner extends AsyncTask<String, String, String> {

        private String resp;
        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... params) {
            HttpURLConnection conn = null;
            try {
                // Posts to the timetable base URL plus the endpoint name, and gives up after 15
                // seconds on either connecting or reading.
                URL url = new URL(Constants.BASE_TIMETABLE_URL + "waypoint_timetable_bydate");
                System.out.println(url);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setReadTimeout(15000);
                conn.setConnectTimeout(15000);

                System.out.println("userid:"+wp_id);
                System.out.println("timetable_date:"+selected_date);


                // Uri.Builder is used only to form-encode the body: getEncodedQuery yields
                // "waypoint_id=...&timetable_date=..." with reserved characters percent-encoded.
                Uri.Builder builder = new Uri.Builder()

                        .appendQueryParameter("waypoint_id",wp_id)

                        .appendQueryParameter("timetable_date",selected_date);

                String query = builder.build().getEncodedQuery();
                // The body must be written and its stream closed before getInputStream, which
                // sends the request and waits for the reply. getOutputStream has already
                // connected, so the later connect call has no further effect.
                OutputStream os = conn.getOutputStream();
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(os, "UTF-8"));
                writer.write(query);
                writer.flush();
                writer.close();
                os.close();

                conn.connect();
                InputStreamReader inputStreamReader= new InputStreamReader(conn.getInputStream());
                BufferedReader bufferedReader=new BufferedReader(inputStreamReader);
                StringBuilder sb= new StringBuilder();
                String line="";
                // readLine drops the line breaks, which does not change the meaning of the JSON.
                while ((line =bufferedReader.readLine())!=null)
                {
                    sb.append(line);
                }
                bufferedReader.close();
                inputStreamReader.close();
                String result=sb.toString();
                System.out.println("result:"+result);
                Gson g = new Gson();
                // If the body is not valid JSON, the exception is caught and timetable stays null
                // from onPreExecute. If data or result is missing, the size print throws, that is
                // caught as well, and the parsed object is kept for onPostExecute's checks.
                timetable = g.fromJson(result, Timetable.class);
                System.out.println("result table size:"+timetable.getData().getResult().size());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
            // onPostExecute builds the list from the timetable field, not from this return value.
            return resp;
        }
        @Override
        protected void onPreExecute() {
            // A failed request leaves no answer, not the previous date's.
            timetable = null;
            progressDialog = ProgressDialog.show(ListTimeTableActivity.this, "ProgressDialog", "Wait ");
        }

        @Override
        protected void onPostExecute(String result) {
            // The screen may be gone (rotated or left) before the answer comes, and its dialogs with it.
            if (isDestroyed()) {
                return;
            }
            progressDialog.dismiss();
            // All three levels must be non-null before iterating; if any is missing, the else
            // branch shows a single "NO DATA" row instead.
            if ((timetable!=null)&&(timetable.getData()!=null)&&(timetable.getData().getResult()!=null)) {

            ArrayList<HashMap<String, String>> List = new ArrayList<HashMap<String, String>>();

                HashMap<String, String> part;
            for(int i=0;i<timetable.getData().getResult().size();i++)
            {
                Result res=timetable.getData().getResult().get(i);
                part = new HashMap<String, String>();
                // The "" + prefix turns a null name into the text "null". The prefixes on "2" and
                // "3" are display text that ViewData strips again: vehicle "12" shows as "Bus
                // Number : 12" and arrives there as "12".
                part.put("1", ""+res.getWaypoint_timetable_name());
                part.put("2", "Bus Number : "+res.getVehicle_id());
                part.put("3", "Time : "+res.getStart_date()+" "+res.getStarttime());
                    part.put("4",res.getWaypoint_timetable_id());
                    part.put("5",res.getWaypoint_ids());
                List.add(part);
            }

                // SimpleAdapter fills the row views in order from these tags, so "1", "2" and "3"
                // go to bus_val, last_wp_val and time_val.
                String[] tags = {"1", "2", "3","4"};
                // Ids of views in listview_layout
                int[] viewIds = {R.id.bus_val, R.id.last_wp_val, R.id.time_val};
                simpleAdapter = new SimpleAdapter(getBaseContext(), List, R.layout.timetable_view, tags, viewIds);

                // The field is replaced as well as the list's adapter, so the item click reads the
                // rows now on screen.
                androidListView.setAdapter(simpleAdapter);
            }
            else
            {
                ArrayList<HashMap<String, String>> List = new ArrayList<HashMap<String, String>>();

                HashMap<String, String> part;

                    // Every key gets a string so that the item click still finds values to pass on
                    // when this placeholder row is tapped.
                    part = new HashMap<String, String>();
                    part.put("1", "NO DATA");
                    part.put("2", "");
                    part.put("3", "");
                    part.put("4", "");
                    part.put("5", "");
                List.add(part);


                String[] tags = {"1", "2", "3","4"};
                // Ids of views in listview_layout
                int[] viewIds = {R.id.bus_val, R.id.last_wp_val, R.id.time_val};
                simpleAdapter = new SimpleAdapter(getBaseContext(), List, R.layout.timetable_view, tags, viewIds);

                androidListView.setAdapter(simpleAdapter);

            }
        }

        @Override
        protected void onProgressUpdate(String... text) {

        }
    }
}
