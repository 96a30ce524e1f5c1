/*
 * Shows one timetable entry passed from the list screen and lets the user edit it in AddTimeTable,
 * delete it on the server after a confirmation, or go home. The extras arrive with the list's
 * display prefixes, which are stripped before they are shown and before they are handed to the
 * edit screen. Delete stores the entry id in delete_id and starts AsyncTaskRunner, which posts the
 * user id and that id and then shows a success or an error dialog. After a success, and on Back, a
 * fresh list screen is started, which loads today's entries again.
 */
package com.daltenex.locationtrackerclient.depomanager.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.daltenex.locationtrackerclient.R;
import com.daltenex.locationtrackerclient.api.Response.LoginResponse;
import com.daltenex.locationtrackerclient.common.Constants;
import com.daltenex.locationtrackerclient.common.Preferences;
import com.daltenex.locationtrackerclient.home.activities.HomeActivity;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

public class ViewData extends AppCompatActivity {
    Button edit,delete;
    /**
     * Set in the confirmation's OK handler just before the runner starts; the background step
     * reads it as the id to delete.
     */
    String delete_id;
    TextView tv_home3;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_data);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The keys match the extras put by the list screen's item click and by the edit path
        // below; a screen started without extras has a null bundle here.
        Bundle bundle= getIntent().getExtras();
        final String routename = bundle.getString("routename");
        final String busno=bundle.getString("busno");
        final String datetime=bundle.getString("datetime");
        final String id_pk=bundle.getString("id_pk");
        final String wp_ids=bundle.getString("wpids");

        TextView tvRouteName=(TextView) findViewById(R.id.view_r);
        TextView tvBusNo=(TextView) findViewById(R.id.view_b);
        TextView tvDateTime=(TextView) findViewById(R.id.view_date);
        TextView tvStations=(TextView) findViewById(R.id.view_st);

        // replaceAll treats the prefix as a regular expression, but it holds only letters, spaces
        // and a colon, so it matches literally: "Time : 2020-01-01 18:10" shows as "2020-01-01
        // 18:10".
        tvRouteName.setText(routename); tvBusNo.setText(busno.replaceAll("Bus Number : ","")); tvDateTime.setText(datetime.replaceAll("Time : ",""));tvStations.setText(wp_ids);

        edit=(Button) findViewById(R.id.tm_edit);
        delete=(Button)findViewById(R.id.tm_delete);

        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getApplicationContext(), id_pk, Toast.LENGTH_SHORT).show();

                Intent adddetails=new Intent(ViewData.this, AddTimeTable.class);
                adddetails.putExtra("routename", routename);
                // The edit screen receives bare values without the display prefixes, and id_pk
                // identifies the record being edited.
                adddetails.putExtra("busno", busno.replaceAll("Bus Number : ",""));
                adddetails.putExtra("datetime", datetime.replaceAll("Time : ",""));
                adddetails.putExtra("id_pk", id_pk);
                adddetails.putExtra("wpids", wp_ids);
                adddetails.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                ViewData.this.startActivity(adddetails);
            }
        });


        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ViewData.this);
                alertDialogBuilder.setMessage("Are you sure you want to delete reacord ?");

                // OK is the only way to start a delete; Cancel just closes the dialog.
                alertDialogBuilder.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                delete_id=id_pk;
                                new ViewData.AsyncTaskRunner().execute();

                            }
                        });

                alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();



            }
        });
        tv_home3=(TextView) findViewById(R.id.tv_home3);
        tv_home3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v3) {
                //HomeActivity
                Intent adddetails=new Intent(ViewData.this, HomeActivity.class);
                adddetails.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                ViewData.this.startActivity(adddetails);
            }



        });


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes this screen; the list is then started as the root of a
        // cleared task, so it reloads and starts again from today's date.
        Intent adddetails=new Intent(this, ListTimeTableActivity.class);
        adddetails.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(adddetails);
    }

    private class AsyncTaskRunner extends AsyncTask<String, String, String> {

        private String resp;
        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... params) {
            HttpURLConnection conn = null;
            try {
                URL url = new URL(Constants.BASE_TIMETABLE_URL + "delete_waypoint_timetable");
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setReadTimeout(15000);
                conn.setConnectTimeout(15000);

                // The profile is read on the background thread, and its user id is sent with the
                // delete request.
                LoginResponse loginResponse=null;
                loginResponse= Preferences.getUserProfile();

                Uri.Builder builder = new Uri.Builder()

                        .appendQueryParameter("user_id",loginResponse.getUserId())

                        .appendQueryParameter("waypoint_timetable_id",delete_id);


                String query = builder.build().getEncodedQuery();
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
                while ((line =bufferedReader.readLine())!=null)
                {
                    sb.append(line);
                }
                bufferedReader.close();
                inputStreamReader.close();
                String result=sb.toString();
                System.out.println("result:"+result);
                // resp is set only after the whole reply has been read; any exception before this
                // leaves it null, which onPostExecute treats as failure.
                this.resp=result;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
            return resp;
        }
        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(ViewData.this, "ProgressDialog", "Wait ");
        }

        @Override
        protected void onPostExecute(String result) {
            // The screen may be gone (rotated or left) before the answer comes, and its dialogs with it.
            if (isDestroyed()) {
                return;
            }
            progressDialog.dismiss();

            // Success is any reply that contains "success" in any letter case, so a body such as
            // {"status":"Success"} passes. A null or any other body shows the error dialog.
            if(result != null && (result.toLowerCase()).contains("success"))
            {
                AlertDialog.Builder builder1 = new AlertDialog.Builder(ViewData.this);
                builder1.setMessage("Timetable deleted successfully.");
                builder1.setPositiveButton(
                        "OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {


                                // The list is restarted as the root of a cleared task, so it
                                // queries the server again and the deleted entry is gone.
                                Intent adddetails=new Intent(ViewData.this, ListTimeTableActivity.class);
                                adddetails.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                ViewData.this.startActivity(adddetails);
                            }
                        });



                AlertDialog alert11 = builder1.create();
                alert11.show();

            }
            else
            {

                AlertDialog.Builder builder1 = new AlertDialog.Builder(ViewData.this);
                    builder1.setMessage("ERROR cannot delete timetable");
                    builder1.setPositiveButton(
                            "OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });



                    AlertDialog alert11 = builder1.create();
                    alert11.show();

            }

        }

        @Override
        protected void onProgressUpdate(String... text) {

        }
    }
}
