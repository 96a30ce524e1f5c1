/*
 * Shows the depot's vehicles that the API reports as available for a given route, trip date and
 * trip time. These values come from the launching intent, and the depot comes from the waypoint id
 * of the saved user profile. The request runs once per onCreate when a network is present, and the
 * response fills a list shared with the adapter and the tap handler. With the boolean extra
 * isFromAdd set, tapping a row returns that vehicle with RESULT_OK and finishes, while backing out
 * returns RESULT_CANCELED.
 */
package com.daltenex.locationtrackerclient.depomanager.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.daltenex.locationtrackerclient.R;
import com.daltenex.locationtrackerclient.api.APIRequest;
import com.daltenex.locationtrackerclient.api.Response.depovehicles.DepoVehicles;
import com.daltenex.locationtrackerclient.api.Response.depovehicles.DepoVehiclesResponse;
import com.daltenex.locationtrackerclient.api.ResponseCallback;
import com.daltenex.locationtrackerclient.base.BaseActivity;
import com.daltenex.locationtrackerclient.common.Preferences;
import com.daltenex.locationtrackerclient.common.Utils;
import com.daltenex.locationtrackerclient.depomanager.adapters.DepoVehiclesAdapter;
import com.daltenex.locationtrackerclient.depomanager.listener.ItemClickListener;
import com.daltenex.locationtrackerclient.view.CustomBoldTextView;

import java.util.ArrayList;

public class DepoVehiclesActivity extends BaseActivity {

    @BindView(R.id.rv_vehicles)
    RecyclerView rvVehicles;
    @BindView(R.id.llNorecords)
    LinearLayout llNoRecords;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    CustomBoldTextView tvTitle;

    private DepoVehiclesAdapter depoVehiclesAdapter;
    /**
     * The same list is handed to the adapter in init. The tap handler reads from it by adapter
     * position, so it must hold the entries in displayed order.
     */
    private ArrayList<DepoVehicles> alDepoVehicles = new ArrayList<>();


    Unbinder unbind;

    /**
     * Defaults to false when absent, and then row taps are ignored.
     */
    private boolean isFromAdd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_depo_vehicles);
        // ButterKnife needs the content view set before binding, and init relies on the bound
        // fields being filled.
        unbind = ButterKnife.bind(this);
        init();
    }

    private void init() {
        setupToolbar();

        isFromAdd = getIntent().getBooleanExtra("isFromAdd", false);
        // getStringExtra gives null for a missing key. A caller that omits routeId, tripDate or
        // tripTime therefore sends null for that value to getAvailableVehicles.
        String routeId = getIntent().getStringExtra("routeId");
        String tripDate = getIntent().getStringExtra("tripDate");
        String tripTime = getIntent().getStringExtra("tripTime");


        depoVehiclesAdapter = new DepoVehiclesAdapter(this, new ItemClickListener() {
            @Override
            public void onItemClick(int postion) {
                if (isFromAdd) {
                    Intent data = new Intent();
                    // The result extra "depoVehicle" carries the tapped vehicle.
                    data.putExtra("depoVehicle", alDepoVehicles.get(postion));

                    setResult(Activity.RESULT_OK, data);
                    finish();
                }

            }
        });
        depoVehiclesAdapter.setDataList(alDepoVehicles);
        rvVehicles.setLayoutManager(new LinearLayoutManager(this));
        rvVehicles.setAdapter(depoVehiclesAdapter);

        // The progress dialog is shown only when a request is actually sent; the callback below is
        // what hides it.
        if (Utils.isNetworkAvailable(this, true, true)) {
            ShowProgressDialog(this, getString(R.string.please_wait));
            String depoId = Preferences.getUserProfile().getWaypoint_id();
            // getAvailableVehicles fills waypoint_id, route_id, trip_date, trip_time in this order.
            new APIRequest().getAvailableVehicles(depoId, routeId, tripDate, tripTime, callBack);
        }

    }

    /**
     * Success with a data block replaces the shared list and rebuilds the adapter from it. A null
     * data block or a failure shows the server message in an alert instead. A response of another
     * type is dropped after the dialog is hidden.
     */
    ResponseCallback callBack = new ResponseCallback() {
        @Override
        public void ResponseSuccessCallBack(Object response) {
            hideProgressDialog();
            if (response instanceof DepoVehiclesResponse) {
                DepoVehiclesResponse depoVehiclesResponse = (DepoVehiclesResponse) response;
                if (depoVehiclesResponse.getData() != null) {
                    alDepoVehicles.clear();
                    alDepoVehicles.addAll(depoVehiclesResponse.getData().getDepoVehicles());

                    depoVehiclesAdapter.clear();
                    depoVehiclesAdapter.addAll(alDepoVehicles);
                    depoVehiclesAdapter.notifyDataSetChanged();

                    isDataFound();

                } else
                    Utils.showAlert(DepoVehiclesActivity.this, getString(R.string.app_name), "" + depoVehiclesResponse.getMessage());

            }
        }

        @Override
        public void ResponseFailCallBack(Object response) {
            hideProgressDialog();
            if (response instanceof DepoVehiclesResponse) {
                DepoVehiclesResponse depoVehiclesResponse = (DepoVehiclesResponse) response;
                Utils.showAlert(DepoVehiclesActivity.this, getString(R.string.app_name), "" + depoVehiclesResponse.getMessage());
            }
        }
    };

    public void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        tvTitle.setText(getString(R.string.title_my_vehicles));
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Called only after a load with data. Zero vehicles hides the list and shows the no-records
     * layout, while any other count leaves visibility unchanged.
     */
    private void isDataFound() {
        if (alDepoVehicles.isEmpty()) {
            llNoRecords.setVisibility(View.VISIBLE);
            rvVehicles.setVisibility(View.GONE);
        }
    }

    /**
     * The toolbar arrow calls this too, so both exits hand the caller RESULT_CANCELED and an empty
     * intent.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent data = new Intent();
        setResult(Activity.RESULT_CANCELED, data);
        finish();
    }

    /**
     * Releases the ButterKnife bindings made in onCreate; the view fields are null afterwards.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbind.unbind();
    }
}
