/*
 * Shows one vehicle's position on a map, choosing one of three sources from the launching intent:
 * a stoppage record, a travel-history record, or a server request for live data on a vehicle id.
 * onCreate first makes sure location permission is held. setUpMapIfNeeded then attaches to the map
 * fragment and reads the intent extras, and onMapReady either draws the stored point or sends the
 * live request, whose result arrives in callBack and is drawn on the same map. The permission path
 * can go through the system prompt, an explanation dialog or the app settings screen, and it
 * rejoins setup through onRequestPermissionsResult or onActivityResult. The map and the flags set
 * in setUpMapIfNeeded are shared state that onMapReady and callBack read later.
 */
package com.daltenex.locationtrackerclient.map.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.daltenex.locationtrackerclient.R;
import com.daltenex.locationtrackerclient.api.APIRequest;
import com.daltenex.locationtrackerclient.api.Request.LiveTrackingRequest;
import com.daltenex.locationtrackerclient.api.Response.LiveTrackDataResponse;
import com.daltenex.locationtrackerclient.api.Response.LiveTrackResponse;
import com.daltenex.locationtrackerclient.api.ResponseCallback;
import com.daltenex.locationtrackerclient.base.BaseActivity;
import com.daltenex.locationtrackerclient.common.Constants;
import com.daltenex.locationtrackerclient.common.Preferences;
import com.daltenex.locationtrackerclient.common.Utils;
import com.daltenex.locationtrackerclient.map.adapter.CustomInfoWindowAdapter;
import com.daltenex.locationtrackerclient.stoppagereport.model.StoppageInfoBean;
import com.daltenex.locationtrackerclient.travelhistory.model.TravelHistoryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * This activity screen give live tracking of selected vehicle
 */
public class LivetrackingActivity extends BaseActivity implements OnMapReadyCallback {
    /**
     * Request code for the location prompt. askDeniedPermission also reuses it for the settings
     * screen, which is how onActivityResult recognises the return from there.
     */
    public static final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 100;
    private Activity activity;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private TextView tvTitle;
    GoogleMap map;
    Unbinder unbinder;
    List<Address> addresses;
    Geocoder geocoder;

    /**
     * One options object is shared by every pass of the live-data loop, so after the loop it holds
     * the title and position of the last vehicle in the list.
     */
    final MarkerOptions markerOptions = new MarkerOptions();
    String vehicleid = "";
    String img_url;
    String baseimg;
    SupportMapFragment mapView;
    /**
     * Set from intent extras in setUpMapIfNeeded. onMapReady checks the stoppage flag first, so if
     * both flags are true the stoppage record wins.
     */
    private boolean COME_FROM_STOPPAGE = false;
    private boolean COME_FROM_TRAVELHISTORY = false;
    StoppageInfoBean stoppageInfoBean;
    TravelHistoryBean travelHistoryBean;

    // Handles the response of the live tracking data request
    ResponseCallback callBack = new ResponseCallback() {

        @Override
        public void ResponseSuccessCallBack(Object result) {
            // The progress dialog opened in callLivetrackRequest is closed before any parsing, so
            // it disappears even if the data below fails to parse.
            hideProgressDialog();
            if (result instanceof LiveTrackDataResponse) {
                try {
                    LiveTrackDataResponse liveTrackDataResponse = (LiveTrackDataResponse) result;
                    // A null data list means no positions came back, and the server message is
                    // shown instead. An empty list draws nothing and shows no alert.
                    if (liveTrackDataResponse.getData() != null) {
                        ArrayList<LiveTrackResponse> liveTrackDataList;
                        liveTrackDataList = liveTrackDataResponse.getData();
                        // Prefix joined to each vehicle's image name to form the full icon URL.
                        baseimg = Constants.BASE_VEHIMGPATH;
                        // On each pass the shared options, the info window adapter and the camera
                        // target are all replaced. With two vehicles, the map ends up describing
                        // and centred on the second one.
                        for (int i = 0; i < liveTrackDataList.size(); i++) {
                            markerOptions.title(liveTrackDataList.get(i).getVehNo());
                            // Double.parseDouble throws on a null or non-numeric coordinate. The
                            // catch below then prints the trace and skips this vehicle and every
                            // later one.
                            markerOptions.position(new LatLng(Double.parseDouble(liveTrackDataList.get(i).getLatitude()),
                                    Double.parseDouble(liveTrackDataList.get(i).getLongitude())));
                            // A copy for CustomInfoWindowAdapter, with the image name turned into
                            // a full URL and the timestamp made readable.
                            LiveTrackResponse details = new LiveTrackResponse();
                            details.setVehNo(liveTrackDataList.get(i).getVehNo());
                            details.setLatitude(liveTrackDataList.get(i).getLatitude());
                            details.setLongitude(liveTrackDataList.get(i).getLongitude());
                            details.setSpeed(liveTrackDataList.get(i).getSpeed());
                            details.setVeh_Image(baseimg + liveTrackDataList.get(i).getVeh_Image());
                            details.setAddress(liveTrackDataList.get(i).getAddress());
                            // Every "T" becomes a space, so a date and time joined ISO-style by T
                            // is shown with a space between them. A null timestamp throws into the
                            // catch.
                            details.setLastTrackdt(liveTrackDataList.get(i).getLastTrackdt().replace("T", " "));
                            // Hands the shared options, the full image URL and the map to
                            // Utils.loadMarkerIcon. This loop itself never calls map.addMarker.
                            Utils.loadMarkerIcon(activity, markerOptions, baseimg + liveTrackDataList.get(i).getVeh_Image(), map); //iconurl is your image url

                            // A GoogleMap holds one info window adapter at a time, so each pass
                            // replaces the adapter set by the previous one.
                            map.setInfoWindowAdapter(new CustomInfoWindowAdapter(activity, details));
                            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng
                                    (Double.parseDouble(liveTrackDataList.get(i).getLatitude()),
                                            Double.parseDouble(liveTrackDataList.get(i).getLongitude())), 10);
                            // Zoom level 10, centred on this vehicle. A later pass starts a new
                            // animation from wherever this one has reached.
                            map.animateCamera(cameraUpdate);
                        }
                    } else {
                        Utils.showAlert(activity, getString(R.string.app_name), "" + liveTrackDataResponse.getMessage());
                    }
                } catch (Exception e) {
                    // Failures are only printed. The user sees no alert, and the progress dialog
                    // is already gone.
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void ResponseFailCallBack(Object result) {
            // The dialog is closed on failure too, so the screen never stays blocked after a
            // request.
            hideProgressDialog();
            // Only a LiveTrackDataResponse carries a message to show here. Any other failure
            // object is ignored without feedback.
            if (result instanceof LiveTrackDataResponse) {
                LiveTrackDataResponse liveTrackDataResponse = (LiveTrackDataResponse) result;
                Utils.showAlert(activity, getString(R.string.app_name), "" + liveTrackDataResponse.getMessage());
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_livetracking);
        activity = this;
        unbinder = ButterKnife.bind(this);
        // Allows every operation StrictMode would flag on this thread. That thread is the UI
        // thread, which also runs onMapReady, callBack and the dialog listeners.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                .permitAll().build();
        StrictMode.setThreadPolicy(policy);
        setupToolbar();
        // Prepares the Maps classes before BitmapDescriptorFactory is used in onMapReady.
        MapsInitializer.initialize(activity);
        // For show live tracking data on the map screen
        // If not permission allow, it's ask permission from user
        if (Build.VERSION.SDK_INT >= 23) {
            // Below API 23 location permissions are granted at install, so the map is set up at
            // once; on 23 and later, missing permissions defer setup until
            // checkPermissionIsGrantedOrNot, or the return from the settings screen, sees them
            // granted.
            if (checkRequestPermissions())
                setUpMapIfNeeded();
        } else {
            // Reached only below API 23, where location permissions come with installation.
            setUpMapIfNeeded();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife binding made in onCreate.
        unbinder.unbind();
    }

    // Initialize tool bar
    public void setupToolbar() {
        toolbar = findViewById(R.id.toolbar);
        tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(getString(R.string.title_map));
        setSupportActionBar(toolbar);
        // The toolbar's own title is hidden so that only tvTitle shows text. setUpMapIfNeeded may
        // change that text later.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow closes this screen without setting any result.
                finish();
            }
        });
    }

    // Initialize the map fragment
    private void setUpMapIfNeeded() {
        // This guard makes repeated calls from the permission paths harmless, because the fragment
        // is fetched and registered, and the extras read, only on the first call. If permission is
        // never granted this code is never reached, so getMapAsync never runs and onMapReady never
        // fires.
        if (mapView == null) {
            mapView = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
            mapView.getMapAsync(this);
            try {
                Intent intent = getIntent();
                // Replaces the empty-string default. getStringExtra returns null when the extra is
                // absent.
                vehicleid = intent.getStringExtra(Constants.SELECTED_VEHICLE_ID);
                img_url = intent.getStringExtra(Constants.URL);
                stoppageInfoBean = (StoppageInfoBean) getIntent().getSerializableExtra(Constants.VEHICLE_DATA);
                travelHistoryBean = (TravelHistoryBean) getIntent().getSerializableExtra(Constants.TRAVEL_DATA);
                // Both flags default to false when absent, which selects the live-tracking path in
                // onMapReady.
                COME_FROM_STOPPAGE = getIntent().getBooleanExtra(Constants.COME_FROM_STOPPAGE_INFO,false);
                COME_FROM_TRAVELHISTORY = getIntent().getBooleanExtra(Constants.COME_FROM_TRAVEL_HISTORY,false);
                // Live tracking gets its own title. The two record views keep the generic map
                // title.
                if (COME_FROM_TRAVELHISTORY || COME_FROM_STOPPAGE) {
                    tvTitle.setText(getString(R.string.title_map));
                } else {
                    tvTitle.setText(getString(R.string.title_tracking));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Used for the call api for the live tracking data
    // Pass vehicle id, user id compId
    public void callLivetrackRequest(String vehicleId) {
        // Nothing is sent, and no dialog is shown, unless the trimmed user id is non-empty and a
        // stored profile exists.
        if (!Utils.getTrimmedString(Preferences.getUserId()).equals("")
                && Preferences.getUserProfile() != null) {
            // Closed again by either method of callBack.
            ShowProgressDialog(activity, getString(R.string.please_wait));
            LiveTrackingRequest request = new LiveTrackingRequest();
            request.setUser_id(Preferences.getUserId());
            request.setCompId(Preferences.getCompany_id());
            request.setVehid(vehicleId);
            // The result comes back through callBack, which draws on the map field. This call must
            // therefore happen only after onMapReady has set that field.
            new APIRequest().getLivetrackData(request, callBack);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        // Hides the button that recentres on the device, while the location dot itself is enabled
        // below.
        map.getUiSettings().setMyLocationButtonEnabled(false);
        // Without either location permission the method returns before any marker or request, so
        // the map stays empty. setMyLocationEnabled throws a SecurityException when neither is
        // held.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        map.setMyLocationEnabled(true);
        // mapView is always assigned before getMapAsync is called, so this check passes whenever
        // the callback comes from setUpMapIfNeeded.
        if (mapView != null) {
            if (COME_FROM_STOPPAGE) {
                try {
                    MarkerOptions markerOptions = new MarkerOptions();
                    // The snippet text comes from Utils.getAddresGeocoder for the stoppage
                    // coordinates. A null bean or a bad coordinate throws into the catch, and then
                    // nothing is drawn.
                    markerOptions.snippet(Utils.getAddresGeocoder(activity, Double.parseDouble(stoppageInfoBean.getStopage_latitude()), Double.parseDouble(stoppageInfoBean.getStopage_longitude())));
                    markerOptions.title(stoppageInfoBean.getVehicle_no());
                    markerOptions.position(new LatLng(Double.parseDouble(stoppageInfoBean.getStopage_latitude()),
                            Double.parseDouble(stoppageInfoBean.getStopage_longitude())));
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.icn_location));

                    map.addMarker(markerOptions);
                    // Unlike the live path, this one adds the marker directly and gives the
                    // adapter the stoppage bean.
                    map.setInfoWindowAdapter(new CustomInfoWindowAdapter(activity, stoppageInfoBean, true));
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng
                            (Double.parseDouble(stoppageInfoBean.getStopage_latitude()),
                                    Double.parseDouble(stoppageInfoBean.getStopage_longitude())), 10);
                    map.animateCamera(cameraUpdate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (COME_FROM_TRAVELHISTORY) {
                try {

                    // The coordinates are parsed here and parsed again for the snippet and the
                    // camera below.
                    LatLng latLngnew = new LatLng(Double.parseDouble(travelHistoryBean.getLatitude()),
                            Double.parseDouble(travelHistoryBean.getLongitude()));
                    MarkerOptions markerOption = new MarkerOptions();
                    // The title is the track time, converted by Utils.getDateFormatData from
                    // Constants.FORMATE to Constants.CONVERT_FORMATE.
                    markerOption.title(Utils.getDateFormatData(travelHistoryBean.getTrack_date_time(), Constants.FORMATE, Constants.CONVERT_FORMATE));
                    markerOption.position(latLngnew);
                    markerOption.snippet(Utils.getAddresGeocoder(activity, Double.parseDouble(travelHistoryBean.getLatitude()), Double.parseDouble(travelHistoryBean.getLongitude())));
                    markerOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.icn_location));
                    map.addMarker(markerOption);
                    // This adapter receives the marker options themselves rather than a bean.
                    map.setInfoWindowAdapter(new CustomInfoWindowAdapter(activity, markerOption, true));
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng
                            (Double.parseDouble(travelHistoryBean.getLatitude()),
                                    Double.parseDouble(travelHistoryBean.getLongitude())), 10);
                    map.animateCamera(cameraUpdate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // On the live path a request goes out only for a non-blank vehicle id and when
                // Utils.isNetworkAvailable reports a connection. The marker then comes from
                // callBack.
                if (!Utils.getTrimmedString(vehicleid).equals("")) {
                    if (Utils.isNetworkAvailable(activity, true, false)) {
                        callLivetrackRequest(vehicleid);
                    }
                }
            }
        }
    }

    // For the check if permission are granted or not
    // If not grant ask for the permission
    private boolean checkRequestPermissions() {
        int coarseResult = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION);
        int fineResult = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
        // Fine is checked before coarse, so fine comes first in the requested array when both are
        // missing.
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (fineResult != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (coarseResult != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            // Activity.requestPermissions exists only from API M. The user's answer arrives in
            // onRequestPermissionsResult with code 100.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                requestPermissions(listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
            // false tells the caller to wait. Setup resumes from the permission result or from the
            // return from settings.
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        // Only the code used by checkRequestPermissions is handled here; any other code goes to
        // the base class.
        switch (requestCode) {
            case REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS:
                checkPermissionIsGrantedOrNot(permissions, grantResults, requestCode);
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void checkPermissionIsGrantedOrNot(String[] permissions, int[] grantResults, int requestCode) {
        // Holds the result of shouldShowRequestPermissionRationale for the first denied
        // permission. true leads to the explanation dialog, and false leads to the settings
        // dialog.
        boolean permissionDeniedForever = false;
        // An empty result (cancelled request) counts as not granted
        boolean isGranted = permissions.length > 0;
        // Loop through Permissions
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            // Stop at the first denied permission
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                // If permission is denied, check whether a rationale should be shown
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    permissionDeniedForever = shouldShowRequestPermissionRationale(permission);
                }
                // A single denial fails the whole request, even if the other permission was
                // granted.
                isGranted = false;
                break;
            }
        }
        // CHeck if permission is granted, if yes then call related listiner method
        // Otherwise explain and ask again, or navigate user to App setting Page
        if (isGranted) {
            // The only case calls setUpMapIfNeeded, and with the permissions now held, onMapReady
            // will draw.
            switch (requestCode) {
                case REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS:
                    setUpMapIfNeeded();
                    break;
            }
        } else if (permissionDeniedForever) {
            // Shown when a rationale is expected, meaning the system prompt can still be shown
            // again.
            showDialogOK("Coarse Acesss and Fine Permission required for this app",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case DialogInterface.BUTTON_POSITIVE:
                                    // Asks again, and the new answer returns through
                                    // onRequestPermissionsResult. These dialogs can therefore
                                    // repeat until permission is granted or the user backs out.
                                    checkRequestPermissions();
                                    break;

                                case DialogInterface.BUTTON_NEGATIVE:
                                    // Cancel leaves the screen.
                                    onBackPressed();
                                    break;
                            }
                        }
                    });
        } else {
            // Reached when a denial comes with no rationale. Android typically no longer shows the
            // prompt in that case, so only the settings screen can grant the permission.
            askDeniedPermission(requestCode);
        }
    }

    private void askDeniedPermission(int requestCode) {
        // Not cancelable, so the user must pick Settings or Cancel. Cancel only closes the dialog,
        // and the map stays unset up.
        new AlertDialog.Builder(activity)
                .setTitle("Permissions Required")
                .setMessage("You have forcefully denied some of the required permissions for this action. Please open settings, go to permissions and allow them.")
                .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (activity == null)
                            return;

                        // Opens this app's page in system settings, identified by a package URI.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        // requestCode here is always REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS, so
                        // onActivityResult rechecks permissions when the user comes back.
                        startActivityForResult(intent, requestCode);
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setCancelable(false)
                .create()
                .show();
    }

    private void showDialogOK(String message, DialogInterface.OnClickListener okListener) {
        // Both buttons share one listener, which tells them apart by its which argument.
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", okListener)
                .create()
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is ignored; only the current permission state decides what happens next.
        super.onActivityResult(requestCode, resultCode, data);
        // Still-missing permissions are requested again here; once all are granted the map is set
        // up.
        if (requestCode == REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS && checkRequestPermissions())
            setUpMapIfNeeded();
    }
}
