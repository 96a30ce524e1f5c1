/*
 * Shows a Google map with the live position of one vehicle, fetched from the tracking API. On
 * Android M and above, map setup waits until both location permissions are held. The code gets
 * them through the permission request, an explanation dialog or the app settings screen.
 * setUpMapIfNeeded then asks for the map and sends the live-tracking request for a vehicle id
 * taken from the arguments, or from preferences when there are none. onMapReady stores the map,
 * and the shared callBack uses it to place each returned position, set the info window adapter and
 * move the camera.
 */
package com.daltenex.locationtrackerclient.map.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.daltenex.locationtrackerclient.R;
import com.daltenex.locationtrackerclient.api.APIRequest;
import com.daltenex.locationtrackerclient.api.Request.LiveTrackingRequest;
import com.daltenex.locationtrackerclient.api.Response.LiveTrackDataResponse;
import com.daltenex.locationtrackerclient.api.Response.LiveTrackResponse;
import com.daltenex.locationtrackerclient.api.ResponseCallback;
import com.daltenex.locationtrackerclient.base.BaseFragment;
import com.daltenex.locationtrackerclient.common.Constants;
import com.daltenex.locationtrackerclient.common.Preferences;
import com.daltenex.locationtrackerclient.common.Utils;
import com.daltenex.locationtrackerclient.home.activities.HomeActivity;
import com.daltenex.locationtrackerclient.map.adapter.CustomInfoWindowAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * <h1>LivetrackingFragment</h1>
 * <p>This fragment is responsible to show google map in which live location of the selected vehicle is shown.</p>
 */

public class LivetrackingFragment extends BaseFragment implements OnMapReadyCallback {
    Unbinder unbinder;
    /**
     * Set only in onMapReady. The response callback draws on it, so it must be non-null by the
     * time a reply arrives.
     */
    GoogleMap map;
    @BindView(R.id.rlMap)
    RelativeLayout rlMap;
    /**
     * Non-null once setUpMapIfNeeded has run for the current view. onDestroyView clears it so a
     * recreated view sets up again.
     */
    SupportMapFragment mapView;
    private boolean mapsSupported = true;
    /**
     * Serves as both the permission request code and the settings-screen request code, so both
     * return paths reach the same setup check.
     */
    public static final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 100;
    Handler handler;
    /**
     * One options object is reused for every vehicle in a reply; each loop pass overwrites its
     * title and position.
     */
    MarkerOptions markerOptions = new MarkerOptions();
    private String selectedVehicleId = "";
    /**
     * Holds the flag passed to the latest callLivetrackRequest call.
     */
    private boolean show_firsttime_dialog = false;
    private Marker marker=null;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_mapview, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Lifts all StrictMode thread checks for the calling thread, so blocking work there, such
        // as the Geocoder lookup in CustomInfoWindowAdapter, is not flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // The vehicle title label lives on HomeActivity, so the title is set only when this
        // fragment is hosted there.
        if (getActivity() instanceof HomeActivity) {

            Utils.getDialogTitle(((HomeActivity) getActivity()).tvSelectVehicle, Preferences
                    .getVehicleDialogTitle());


        }

        // Prepares the maps library so classes such as CameraUpdateFactory can be used before a
        // map is ready.
        MapsInitializer.initialize(getActivity());

        // Below M, permissions are granted at install. From M on, the map is set up only when both
        // location permissions are held. Otherwise they are requested, and setUpMapIfNeeded runs
        // again from onRequestPermissionsResult, or onActivityResult on the return from the
        // settings screen, once they are granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkRequestPermissions()) {
                setUpMapIfNeeded();
            }
        } else {
            setUpMapIfNeeded();
        }

        return rootView;
    }

    /**
     * Create new instance of fragment with the selected vehicle id passed as argument.
     *
     * @param selected_vehicle_id vehicle id
     */
    public static LivetrackingFragment newInstance(String selected_vehicle_id) {
        LivetrackingFragment fragment = new LivetrackingFragment();
        // setUpMapIfNeeded reads the id back under this same key.
        Bundle args = new Bundle();
        args.putString(Constants.SELECTED_VEHICLE_ID, selected_vehicle_id);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs once per view. It finds the map fragment in the layout, asks for the map, and sends the
     * first request with a progress dialog. An id from the arguments is used even when blank. Only
     * when there are no arguments does it fall back to the preference id, and a blank preference
     * id sends nothing.
     */
    private void setUpMapIfNeeded() {
        if (mapView == null) {
            mapView = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
            // The map arrives later through onMapReady, while the request below is sent at once.
            mapView.getMapAsync(this);
            if (mapView != null) {
                Bundle bundle = getArguments();
                if (bundle != null) {
                    selectedVehicleId = bundle.getString(Constants.SELECTED_VEHICLE_ID);
                    if (Utils.isNetworkAvailable(getActivity(), true, false)) {
                        callLivetrackRequest(true, selectedVehicleId);
                    }
                } else {
                    if (!Utils.getTrimmedString(Preferences.getDialogVehicelId()).equals("")) {
                        selectedVehicleId = Preferences.getDialogVehicelId();
                        if (Utils.isNetworkAvailable(getActivity(), true, false)) {
                            callLivetrackRequest(true, selectedVehicleId);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings and drops the map fragment, so setUpMapIfNeeded looks
        // it up again for the next view.
        unbinder.unbind();
        mapView = null;
    }

    /**
     * Call live tracking API to get live tracking data.
     *
     * @param show_firsttime_dialog
     * @param vehicleId
     */
    public void callLivetrackRequest(boolean show_firsttime_dialog, String vehicleId) {
        // Nothing is sent without a stored user id and a profile; in that case no progress dialog
        // is shown either.
        if (Utils.getTrimmedString(Preferences.getUserId()).equals("") || Preferences
                .getUserProfile() == null) {
            return;
        }
        this.show_firsttime_dialog = show_firsttime_dialog;
        // Both callbacks hide this dialog whatever the outcome.
        if (this.show_firsttime_dialog) {
            ShowProgressDialog(getActivity(), getString(R.string.please_wait));
        }
        LiveTrackingRequest liveTrackingRequest = new LiveTrackingRequest();
        liveTrackingRequest.setUser_id(Preferences.getUserId());
        liveTrackingRequest.setCompId(Preferences.getCompany_id());
        liveTrackingRequest.setVehid(vehicleId);
        APIRequest apiRequest = new APIRequest();
        // The reply comes back through callBack.
        apiRequest.getLivetrackData(liveTrackingRequest, callBack);
    }

    /**
     * Turns off the my-location button. The my-location layer is still shown when either location
     * permission is held, because the early return happens only when both are missing.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        map.getUiSettings().setMyLocationButtonEnabled(false);
        if (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission
                        .ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission
                        .ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        map.setMyLocationEnabled(true);
    }

    /**
     * Handles the live-tracking reply: status 1 carries data, and any other status shows the
     * server's message in an alert.
     */
    ResponseCallback callBack = new ResponseCallback() {

        @Override
        public void ResponseSuccessCallBack(Object responseBean) {
            hideProgressDialog();
            if (responseBean instanceof LiveTrackDataResponse) {
                // Any exception inside, such as a non-numeric coordinate, a null field or a map
                // not yet set, stops the loop at that entry and is only printed.
                try {
                    LiveTrackDataResponse response = (LiveTrackDataResponse) responseBean;
                    if (response.getStatus() == 1) {
                        if (response.getData() != null) {
                            ArrayList<LiveTrackResponse> liveTrackResponse = response.getData();
                            // Each pass reuses markerOptions and replaces the info window adapter
                            // and the camera target. The map keeps one adapter, so after the loop
                            // the adapter and camera follow the last entry.
                            for (int i = 0; i < liveTrackResponse.size(); i++) {
                                markerOptions.title(liveTrackResponse.get(i).getVehNo());
                                markerOptions.position(new LatLng(Double.parseDouble(liveTrackResponse.get(i).getLatitude()),
                                        Double.parseDouble(liveTrackResponse.get(i).getLongitude())));
                                // The adapter gets a fresh copy of the entry. The image path is
                                // made absolute by prefixing BASE_VEHIMGPATH, and every T in the
                                // track time becomes a space, which joins an ISO-style date and
                                // time.
                                LiveTrackResponse livetrack = new LiveTrackResponse();
                                livetrack.setVehNo(liveTrackResponse.get(i).getVehNo());
                                livetrack.setLatitude(liveTrackResponse.get(i).getLatitude());
                                livetrack.setLongitude(liveTrackResponse.get(i).getLongitude());
                                livetrack.setSpeed(liveTrackResponse.get(i).getSpeed());
                                livetrack.setVeh_Image(Constants.BASE_VEHIMGPATH + liveTrackResponse.get
                                        (i)
                                        .getVeh_Image());
                                livetrack.setLastTrackdt(liveTrackResponse.get(i).getLastTrackdt()
                                        .replace("T", " "));
                                // The shared options, the full image URL and the map are handed to
                                // Utils.loadMarkerIcon.
                                Utils.loadMarkerIcon(getActivity(), markerOptions,
                                        Constants.BASE_VEHIMGPATH + liveTrackResponse.get(i)
                                                .getVeh_Image(), map);
                                map.setInfoWindowAdapter(new CustomInfoWindowAdapter(getActivity(),
                                        livetrack));
                                // Centres on this entry at zoom level 10; a later entry's
                                // animation takes over.
                                CameraUpdate cameraUpdate = CameraUpdateFactory
                                        .newLatLngZoom(new LatLng(Double.parseDouble(liveTrackResponse.get(i).getLatitude()), Double.parseDouble(liveTrackResponse.get(i).getLongitude())),
                                                10);
                                map.animateCamera(cameraUpdate);
                            }
                        }
                    } else {
                        Utils.showAlert(getActivity(), getString(R.string.app_name), "" + response
                                .getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

        @Override
        public void ResponseFailCallBack(Object responseBean) {
            hideProgressDialog();
            // A failure body of any other type, or one that comes after the fragment left its
            // screen, shows no alert.
            if (responseBean instanceof LiveTrackDataResponse && isAdded()) {
                LiveTrackDataResponse liveTrackDataResponse = (LiveTrackDataResponse) responseBean;
                Utils.showAlert(getActivity(), getString(R.string.app_name), "" + liveTrackDataResponse
                        .getMessage());
            }
        }
    };

    /**
     * This function is used to check permission is granted for current locatoin permission
     * or not.
     *
     * @return true(on granted) and false(on not granted)
     */
    private boolean checkRequestPermissions() {
        // Requests only the permissions still missing and returns true only when none are missing.
        // Example: with fine denied and coarse granted, only fine is requested and the result is
        // false. The user's answer arrives in onRequestPermissionsResult.
        int permissionLocationCoarse = ContextCompat.checkSelfPermission(getActivity(), android
                .Manifest.permission
                .ACCESS_COARSE_LOCATION);
        int permissionLocationFine = ContextCompat.checkSelfPermission(getActivity(), android
                .Manifest.permission
                .ACCESS_FINE_LOCATION);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (permissionLocationFine != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (permissionLocationCoarse != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            requestPermissions(listPermissionsNeeded.toArray(new String[listPermissionsNeeded
                            .size()]),
                    REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
            return false;
        }
        return true;
    }

    /**
     * Handles the permission response from user.
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull
    int[] grantResults) {
        // Only this fragment's own request code is handled here; other codes go to the superclass.
        switch (requestCode) {
            case REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS: {
                checkPermissionIsGrantedOrNot(permissions, grantResults, requestCode);
                break;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * This function is used to check permission is given to app or not.
     *
     * @param permissions
     * @param grantResults
     * @param requestCode
     */
    private void checkPermissionIsGrantedOrNot(String[] permissions, int[] grantResults, int
            requestCode) {
        // An empty result (interrupted request) is treated as not granted.
        boolean isAllowed = permissions.length > 0;
        boolean showDialog = false;
        // Stops at the first denied permission and records whether to explain it. Once isAllowed
        // goes false, it stays false.
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            if (grantResults[i] != PackageManager.PERMISSION_DENIED) {
                isAllowed &= true;
            } else {
                isAllowed &= false;
                // The platform returns true here after a plain denial. It returns false after the
                // user chose not to be asked again, which leads to the settings dialog.
                showDialog = shouldShowRequestPermissionRationale(permission);
                break;
            }
        }
        if (isAllowed) {
            if (requestCode == REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS) {
                setUpMapIfNeeded();
            }

        } else if (showDialog) {
            // One listener serves both buttons. OK asks again for whatever is still missing;
            // Cancel leaves the screen through the activity's back handling.
            showDialogOK("Coarse Acesss and Fine Permission required for this app",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case DialogInterface.BUTTON_POSITIVE:
                                    checkRequestPermissions();
                                    break;
                                case DialogInterface.BUTTON_NEGATIVE:
                                    getActivity().onBackPressed();
                                    break;
                            }
                        }
                    });
        } else {

            // Reached when a permission was denied with no rationale to show, or when the result
            // arrays were empty.
            askDeniedPermission(requestCode);
        }
    }

    /**
     * This function is used to show permission denied dialog when user has permanently denied permission.
     */
    private void askDeniedPermission(final int requestCode) {
        // The dialog cannot be dismissed with back or an outside touch, only with its buttons.
        // Cancel just closes it and leaves the map unset.
        new android.support.v7.app.AlertDialog.Builder(getActivity())
                .setTitle("Permissions Required")
                .setMessage("You have forcefully denied some of the required permissions for this action. Please open settings, go to permissions and allow them.")
                .setPositiveButton("Settings", new DialogInterface
                        .OnClickListener
                        () {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The fragment may have been detached while the dialog was open.
                        if (getActivity() == null) {
                            return;
                        }
                        Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                        i.setData(uri);
                        // Uses the same request code, so onActivityResult rechecks the permissions
                        // on return whatever result code the settings screen gives.
                        startActivityForResult(i, requestCode);
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener
                        () {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setCancelable(false)
                .create()
                .show();
    }

    /**
     * This function is used to show dialog for permission alert.
     *
     * @param message
     * @param okListener
     */
    private void showDialogOK(String message, DialogInterface.OnClickListener okListener) {
        // Both buttons call okListener, which tells them apart by its which argument.
        new android.support.v7.app.AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", okListener)
                .create()
                .show();
    }

    /**
     * Handles the result of activity for getting the result.
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes get only the superclass call above.
        switch (requestCode) {
            case REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS: {
                // Runs the check again after returning from settings. Anything still missing is
                // requested again and goes back through onRequestPermissionsResult; once all are
                // granted the map is set up.
                if (checkRequestPermissions()) {
                    setUpMapIfNeeded();
                }
                break;
            }
        }
    }
}
