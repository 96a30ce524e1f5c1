/*
 * Lists the routes of the user's depot in a RecyclerView, loading them once per onCreate from the
 * API with the waypoint id of the saved user profile. When started with the boolean extra
 * isFromAdd set, the screen acts as a picker. A tap returns the chosen route with RESULT_OK and
 * finishes, while the back key or toolbar arrow return RESULT_CANCELED. The list alDepoRoutes is
 * shared by the adapter, the response callback and the click handler, so a tapped position indexes
 * the same entries the adapter shows.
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
import com.daltenex.locationtrackerclient.api.Response.deporoutes.DepoRoutes;
import com.daltenex.locationtrackerclient.api.Response.deporoutes.DepoRoutesResponse;
import com.daltenex.locationtrackerclient.api.ResponseCallback;
import com.daltenex.locationtrackerclient.base.BaseActivity;
import com.daltenex.locationtrackerclient.common.Preferences;
import com.daltenex.locationtrackerclient.common.Utils;
import com.daltenex.locationtrackerclient.depomanager.adapters.DepoRoutesAdapter;
import com.daltenex.locationtrackerclient.depomanager.listener.ItemClickListener;
import com.daltenex.locationtrackerclient.view.CustomBoldTextView;

import java.util.ArrayList;

public class DepoRoutesActivity extends BaseActivity {

    @BindView(R.id.rv_routes)
    RecyclerView rvRoutes;
    @BindView(R.id.llNorecords)
    LinearLayout llNoRecords;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    CustomBoldTextView tvTitle;

    private DepoRoutesAdapter depoRoutesAdapter;
    /**
     * Filled only by a successful response; positions in it are the positions the click handler
     * receives.
     */
    private ArrayList<DepoRoutes> alDepoRoutes = new ArrayList<>();

    Unbinder unbind;

    /**
     * False when the extra is missing, in which case taps on rows do nothing.
     */
    private boolean isFromAdd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_depo_routs);
        // Binding must follow setContentView, since it looks views up in that layout, and must
        // come before init, which uses them.
        unbind = ButterKnife.bind(this);
        init();
    }

    private void init() {
        setupToolbar();

        isFromAdd = getIntent().getBooleanExtra("isFromAdd", false);

        depoRoutesAdapter = new DepoRoutesAdapter(this, new ItemClickListener() {
            @Override
            public void onItemClick(int postion) {
                if (isFromAdd) {
                    Intent data = new Intent();
                    // The result extra "depoRoute" carries the tapped route.
                    data.putExtra("depoRoute", alDepoRoutes.get(postion));

                    setResult(Activity.RESULT_OK, data);
                    finish();
                }
            }
        });
        depoRoutesAdapter.setDataList(alDepoRoutes);
        rvRoutes.setLayoutManager(new LinearLayoutManager(this));
        rvRoutes.setAdapter(depoRoutesAdapter);

        // Without a network no request is sent and no progress dialog is shown, so the list stays
        // empty.
        if (Utils.isNetworkAvailable(this, true, true)) {
            ShowProgressDialog(this, getString(R.string.please_wait));
            new APIRequest().getDepoRoutes(Preferences.getUserProfile().getWaypoint_id(), callBack);
        }

    }

    /**
     * Both paths hide the progress dialog first and ignore a response of any other type. On
     * success with data, the shared list is replaced, and the adapter is cleared, refilled from it
     * and told to redraw. A null data block shows the server message instead, and a null message
     * appears as the text null.
     */
    ResponseCallback callBack = new ResponseCallback() {
        @Override
        public void ResponseSuccessCallBack(Object response) {
            hideProgressDialog();
            if (response instanceof DepoRoutesResponse) {
                DepoRoutesResponse depoRoutesResponse = (DepoRoutesResponse) response;
                if (depoRoutesResponse.getData() != null) {
                    alDepoRoutes.clear();
                    alDepoRoutes.addAll(depoRoutesResponse.getData().getDepoRoutes());

                    depoRoutesAdapter.clear();
                    depoRoutesAdapter.addAll(alDepoRoutes);
                    depoRoutesAdapter.notifyDataSetChanged();

                    isDataFound();
                } else
                    Utils.showAlert(DepoRoutesActivity.this, getString(R.string.app_name), "" + depoRoutesResponse.getMessage());
            }
        }

        @Override
        public void ResponseFailCallBack(Object response) {
            hideProgressDialog();
            if (response instanceof DepoRoutesResponse) {
                DepoRoutesResponse depoRoutesResponse = (DepoRoutesResponse) response;
                Utils.showAlert(DepoRoutesActivity.this, getString(R.string.app_name), "" + depoRoutesResponse.getMessage());
            }
        }
    };


    public void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        tvTitle.setText(getString(R.string.title_my_routes));
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Runs only after data arrives. An empty result swaps the list for the no-records layout, and
     * a non-empty one leaves both views as they are.
     */
    private void isDataFound() {
        if (alDepoRoutes.isEmpty()) {
            llNoRecords.setVisibility(View.VISIBLE);
            rvRoutes.setVisibility(View.GONE);
        }
    }

    /**
     * Both the back key and the toolbar arrow end here, so leaving without a tap reports
     * RESULT_CANCELED with an empty intent.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent data = new Intent();
        setResult(Activity.RESULT_CANCELED, data);
        finish();
    }

    /**
     * Clears the bound view fields. Calling unbind a second time would throw, so this must run
     * once per binding.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbind.unbind();
    }
}
