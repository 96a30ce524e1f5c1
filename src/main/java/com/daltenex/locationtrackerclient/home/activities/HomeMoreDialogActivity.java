/*
 * Hosts one of six vehicle report screens (stoppage, distance, movement, travel history, route
 * replay or live tracking), chosen by a title string from the launching intent, and lets the user
 * switch which vehicle it shows. onCreate asks the server for the user's vehicles, then reads the
 * intent, sets up the toolbar and puts the matching fragment in the container. The response
 * callback turns the vehicle data into search beans in vehicleList. Tapping the vehicle row opens
 * a search dialog over that list. A pick stores the vehicle in Preferences and tells the same
 * fragment instance to reload for the new id.
 */
package com.daltenex.locationtrackerclient.home.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.daltenex.locationtrackerclient.R;
import com.daltenex.locationtrackerclient.api.APIRequest;
import com.daltenex.locationtrackerclient.api.Request.UserVehicleDialogRequest;
import com.daltenex.locationtrackerclient.api.Response.UserVehiclesDialogResponse;
import com.daltenex.locationtrackerclient.api.Response.VehicleDetailsResponse;
import com.daltenex.locationtrackerclient.api.ResponseCallback;
import com.daltenex.locationtrackerclient.base.BaseActivity;
import com.daltenex.locationtrackerclient.common.Constants;
import com.daltenex.locationtrackerclient.common.Preferences;
import com.daltenex.locationtrackerclient.common.Utils;
import com.daltenex.locationtrackerclient.distancereport.DistanceFragment;
import com.daltenex.locationtrackerclient.home.model.SearchDialogBean;
import com.daltenex.locationtrackerclient.map.fragment.LivetrackingFragment;
import com.daltenex.locationtrackerclient.map.fragment.RouteReplayFragment;
import com.daltenex.locationtrackerclient.movementreport.fragment.MovementFragment;
import com.daltenex.locationtrackerclient.stoppagereport.fragment.StoppageFragment;
import com.daltenex.locationtrackerclient.travelhistory.fragment.TravelHistoryFragment;

import ir.mirrajabi.searchdialog.SimpleSearchDialogCompat;
import ir.mirrajabi.searchdialog.core.BaseSearchDialogCompat;
import ir.mirrajabi.searchdialog.core.SearchResultListener;

import java.util.ArrayList;

public class HomeMoreDialogActivity extends BaseActivity {

    @BindView(R.id.llSelectVehicle)
    LinearLayout llSelectVehicle;
    @BindView(R.id.tvSelectVehicle)
    public TextView tvSelectVehicle;
    public Toolbar toolbar;
    public TextView tvTitle;
    public ImageView ivAreaType;
    /**
     * Raw vehicle records from the last successful response; vehicleList holds one
     * SearchDialogBean per record, in the same order.
     */
    private ArrayList<VehicleDetailsResponse.VehicleInfo> totalVehicleList;
    /**
     * Stays null until a response with status 1 and non-null data arrives, and SearchVehicleDialog
     * does nothing while it is null.
     */
    private ArrayList<SearchDialogBean> vehicleList;
    private Activity activity;
    /**
     * Values from the launching intent; fragment holds the screen title that both onCreate and the
     * dialog's selection handler compare against the string resources, and vehicleid is replaced
     * on each selection.
     */
    private String vehicleid, fragment, vehicle_title;
    Unbinder unbinder;
    SimpleSearchDialogCompat dialog;
    FragmentManager fragmentManager;
    /**
     * The fragment created in onCreate; the selection handler casts it to the type implied by
     * fragment, so the two branch chains must stay in step. It stays null if the title matches
     * none of the six.
     */
    Fragment selectedFragment = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_more_dialog);
        activity = this;
        unbinder = ButterKnife.bind(this);

        // The vehicle list request is only sent when this check passes; otherwise vehicleList
        // stays null and the vehicle row never opens a dialog.
        if (Utils.isNetworkAvailable(activity, true, false)) {
            callUserVehicleDialogRequest();
        }

        Intent i = getIntent();
        if (i != null) {
            vehicleid = i.getStringExtra(Constants.SELECTED_VEHICLE_ID);
            fragment = i.getStringExtra(Constants.FRAGMENT);
            vehicle_title=i.getStringExtra(Constants.VEHICLE_TITLE);
            tvSelectVehicle.setText(Utils.getTrimmedString(vehicle_title));
            // The toolbar shows the same title string that picks the fragment below.
            setupToolbar(fragment);

            // The fragment title passed in the intent decides which report screen is shown
            if (fragment.equalsIgnoreCase(getString(R.string.title_stoppage))) {
                // replace() rather than add(), so the container holds only this one report
                // fragment.
                selectedFragment=StoppageFragment.newInstance(vehicleid);
                fragmentManager = getSupportFragmentManager();
                fragmentManager.beginTransaction()
                        .replace(R.id.container, selectedFragment)
                        .commit();
            }
            else if (fragment.equalsIgnoreCase(getString(R.string.title_distance))) {
                selectedFragment=DistanceFragment.newInstance(vehicleid);
                fragmentManager = getSupportFragmentManager();
                fragmentManager.beginTransaction()
                        .replace(R.id.container, selectedFragment)
                        .commit();
            } else if (fragment.equalsIgnoreCase(getString(R.string.title_movement))) {
                selectedFragment=MovementFragment.newInstance(vehicleid);
                fragmentManager = getSupportFragmentManager();
                fragmentManager.beginTransaction()
                        .replace(R.id.container, selectedFragment)
                        .commit();
            } else if (fragment.equalsIgnoreCase(getString(R.string.title_travel))) {
                selectedFragment=TravelHistoryFragment.newInstance(vehicleid);
                fragmentManager = getSupportFragmentManager();
                fragmentManager.beginTransaction()
                        .replace(R.id.container, selectedFragment)
                        .commit();
            } else if (fragment.equalsIgnoreCase(getString(R.string.title_route))) {
                selectedFragment=RouteReplayFragment.newInstance(vehicleid);
                fragmentManager = getSupportFragmentManager();
                fragmentManager.beginTransaction()
                        .replace(R.id.container, selectedFragment)
                        .commit();
            } else if (fragment.equalsIgnoreCase(getString(R.string.title_tracking))) {
                selectedFragment=LivetrackingFragment.newInstance(vehicleid);
                fragmentManager = getSupportFragmentManager();
                fragmentManager.beginTransaction()
                        .replace(R.id.container, selectedFragment)
                        .commit();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the ButterKnife bindings; the binding's unbind() throws IllegalStateException if
        // it is called a second time.
        unbinder.unbind();
    }

    /**
     * Uses the layout's own toolbar as the action bar with the built-in title hidden, so only
     * tvTitle shows the given text, and the back icon closes this activity.
     */
    public void setupToolbar(String title) {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tvTitle = (TextView) toolbar.findViewById(R.id.tvTitle);
        ivAreaType = (ImageView) toolbar.findViewById(R.id.ivAreaType);
        // RelativeLayout.LayoutParams takes pixels, so the toolbar is a fixed 140 px tall whatever
        // the screen density.
        int height = 140;
        toolbar.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height));
        setSupportActionBar(toolbar);
        tvTitle.setText(title);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
    }
    /**
     * Sends nothing when the trimmed stored user id is empty or no profile is saved. The request
     * takes the user and login ids from the saved profile and the company id from Preferences.
     */
    public void callUserVehicleDialogRequest() {
        if (!Utils.getTrimmedString(Preferences.getUserId()).equals("") && Preferences.getUserProfile() != null) {
            UserVehicleDialogRequest request = new UserVehicleDialogRequest();
            request.setUserId(Preferences.getUserProfile().getUserId());
            request.setCompId(Preferences.getCompany_id());
            request.setLoginId(Preferences.getUserProfile().getLoginid());
            new APIRequest().getUserVehicle(request, callBack);
        }
    }
    /**
     * Handles the reply from getUserVehicle; only UserVehiclesDialogResponse objects are acted on,
     * and anything else gets only the hideProgressDialog call.
     */
    ResponseCallback callBack = new ResponseCallback() {
        @Override
        public void ResponseSuccessCallBack(Object object) {
            hideProgressDialog();
            Log.e("Object::", "" + object);
            if (object instanceof UserVehiclesDialogResponse) {
                try {
                    UserVehiclesDialogResponse responseBody = (UserVehiclesDialogResponse) object;
                    // Status 1 means success; any other status shows the server message in an
                    // alert and leaves the previous vehicleList as it was.
                    if (responseBody.getStatus() == 1) {
                        if (responseBody.getData() != null) {
                            // Rebuilt from scratch on each successful reply with data. For
                            // example, three vehicle records give three beans, each built from
                            // that record's getVEHNO() and getVEHID() values.
                            vehicleList = new ArrayList<>();
                            totalVehicleList = responseBody.getData().getAll_vehicle_details();
                            for (int i = 0; i < totalVehicleList.size(); i++) {
                                vehicleList.add(new SearchDialogBean(totalVehicleList.get(i).getVEHNO(), totalVehicleList.get(i).getVEHID()));
                            }
                        }
                    } else {
                        Utils.showAlert(activity, getString(R.string.app_name), responseBody.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void ResponseFailCallBack(Object object) {
            hideProgressDialog();
            if (object instanceof UserVehiclesDialogResponse) {
                UserVehiclesDialogResponse responseBody = (UserVehiclesDialogResponse) object;
                // The empty-string prefix turns a null message into the text "null" instead of
                // passing null to showAlert.
                Utils.showAlert(activity, getString(R.string.app_name), "" + responseBody.getMessage());
            }

        }
    };

    @OnClick(R.id.llSelectVehicle)
    void SearchVehicleDialog() {
        if (vehicleList != null){

            dialog = new SimpleSearchDialogCompat<>(this, getString(R.string.title_vehicle), "Search...", null, vehicleList, new SearchResultListener<SearchDialogBean>() {
                @Override
                public void onSelected(BaseSearchDialogCompat baseSearchDialogCompat, SearchDialogBean searchDialogBean, int i) {
                    // The chosen bean's group id becomes the current vehicle id, and its title
                    // becomes the row label.
                    vehicleid=searchDialogBean.getGroup_id();
                    tvSelectVehicle.setText(searchDialogBean.getTitle());
                    // Every branch saves the pick to Preferences before telling the fragment to
                    // reload. The cast matches because fragment still holds the title that created
                    // selectedFragment in onCreate.
                    if(fragment.equalsIgnoreCase(getString(R.string.title_stoppage))) {
                        Preferences.setDialogVehicleId(searchDialogBean.getGroup_id());
                        Preferences.setVehicleDialogTitle(searchDialogBean.getTitle());
                        ((StoppageFragment)selectedFragment).clearAdapterData();
                        ((StoppageFragment)selectedFragment).callStoppageReportRequest(true,searchDialogBean.getGroup_id());

                    }
                    else if(fragment.equalsIgnoreCase(getString(R.string.title_distance))) {
                        Preferences.setDialogVehicleId(searchDialogBean.getGroup_id());
                        Preferences.setVehicleDialogTitle(searchDialogBean.getTitle());
                        ((DistanceFragment)selectedFragment).clearAdapterData();
                        ((DistanceFragment)selectedFragment).callDistanceReportRequest(true,searchDialogBean.getGroup_id());
                    }
                    else if( fragment.equalsIgnoreCase(getString(R.string.title_movement))) {
                        Preferences.setDialogVehicleId(searchDialogBean.getGroup_id());
                        Preferences.setVehicleDialogTitle(searchDialogBean.getTitle());
                        ((MovementFragment)selectedFragment).clearAdapterData();
                        ((MovementFragment)selectedFragment).callMovementReport(true,searchDialogBean.getGroup_id());
                    }
                    else if( fragment.equalsIgnoreCase(getString(R.string.title_travel))) {
                        Preferences.setDialogVehicleId(searchDialogBean.getGroup_id());
                        Preferences.setVehicleDialogTitle(searchDialogBean.getTitle());
                        ((TravelHistoryFragment)selectedFragment).clearAdapterData();
                        ((TravelHistoryFragment)selectedFragment).callTravelHistoryRequest(true,searchDialogBean.getGroup_id());
                    }
                    else  if (fragment.equalsIgnoreCase(getString(R.string.title_route))) {
                        // Route replay stops its map timer task instead of clearing adapter data,
                        // and live tracking reloads with no clearing step.
                        Preferences.setDialogVehicleId(searchDialogBean.getGroup_id());
                        Preferences.setVehicleDialogTitle(searchDialogBean.getTitle());
                        ((RouteReplayFragment)selectedFragment).ClearMapTimerTask();
                        ((RouteReplayFragment)selectedFragment).callRouteReplayRequest(true,searchDialogBean.getGroup_id());
                    }
                    else if (fragment.equalsIgnoreCase(getString(R.string.title_tracking))) {
                        Preferences.setDialogVehicleId(searchDialogBean.getGroup_id());
                        Preferences.setVehicleDialogTitle(searchDialogBean.getTitle());
                        ((LivetrackingFragment)selectedFragment).callLivetrackRequest(true,searchDialogBean.getGroup_id());
                    }

                    // Dismissed after the branch runs, including when the title matched none of
                    // them.
                    baseSearchDialogCompat.dismiss();
                }
            });

            dialog.show();
            dialog.getSearchBox().setTypeface(Typeface.SERIF);
        }
    }

}
