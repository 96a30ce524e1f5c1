/*
 * Shows one stored point on a map: either a stoppage record or a travel-history record handed over
 * in the launching intent. onCreate binds the views and calls setUpMapIfNeeded, which registers
 * for the map and reads the extras. onMapReady then places the marker, attaches the inner stoppage
 * info window or opens the default window for a travel record, and zooms to the point. The inner
 * adapter refills one inflated layout with the stoppage fields each time a window opens.
 */
package com.daltenex.locationtrackerclient.map.activity;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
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
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.daltenex.locationtrackerclient.R;
import com.daltenex.locationtrackerclient.common.Constants;
import com.daltenex.locationtrackerclient.stoppagereport.model.StoppageInfoBean;
import com.daltenex.locationtrackerclient.travelhistory.model.TravelHistoryBean;

public class ViewOnMapActivity extends AppCompatActivity implements OnMapReadyCallback {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private TextView tvTitle;
    private Activity activity;
    Unbinder unbinder;
    SupportMapFragment mapView;
    GoogleMap map;
    StoppageInfoBean stoppageInfoBean;
    TravelHistoryBean travelHistoryBean;
    /**
     * When false, onMapReady treats the launch as a travel-history view and reads
     * travelHistoryBean.
     */
    private boolean COME_FROM_STOPPAGE = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_map);
        unbinder = ButterKnife.bind(this);
        activity = this;
        setupToolbar();
        // Prepares the Maps classes before BitmapDescriptorFactory is used in onMapReady.
        MapsInitializer.initialize(activity);
        // This screen never asks for location permission; onMapReady shows the my-location layer
        // only when it is granted already.
        setUpMapIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    public void setupToolbar() {
        toolbar = findViewById(R.id.toolbar);
        tvTitle = findViewById(R.id.tvTitle);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        tvTitle.setText(getString(R.string.title_map));
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow follows normal back handling rather than calling finish directly.
                onBackPressed();
            }
        });
    }

    private void setUpMapIfNeeded() {
        // Only the fragment lookup is guarded; the extras below are read again on every call.
        if (mapView == null) {
            mapView = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
            mapView.getMapAsync(this);
        }
        // Extras missing from the intent leave both beans null and the flag false.
        try {
            stoppageInfoBean = (StoppageInfoBean) getIntent().getSerializableExtra(Constants.VEHICLE_DATA);
            travelHistoryBean = (TravelHistoryBean) getIntent().getSerializableExtra(Constants.TRAVEL_DATA);
            COME_FROM_STOPPAGE = getIntent().getBooleanExtra(Constants.COME_FROM_STOPPAGE_INFO,false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        map.getUiSettings().setMyLocationButtonEnabled(false);
        // The my-location layer needs either location permission; the stored point is drawn
        // without one.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            map.setMyLocationEnabled(true);
        }
        // mapView is assigned before getMapAsync is called, so this check holds when the callback
        // arrives.
        if (mapView != null) {
            // No exception handler surrounds either branch, so a null bean or a non-numeric
            // coordinate propagates out of onMapReady.
            if (COME_FROM_STOPPAGE) {
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.title(stoppageInfoBean.getVehicle_no());
                markerOptions.position(new LatLng(Double.parseDouble(stoppageInfoBean.getStopage_latitude()),
                        Double.parseDouble(stoppageInfoBean.getStopage_longitude())));
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.icn_location));

                map.addMarker(markerOptions);
                // Uses the inner adapter defined below, which shows only stoppage fields.
                map.setInfoWindowAdapter(new CustomInfoWindowAdapter(stoppageInfoBean));
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng
                        (Double.parseDouble(stoppageInfoBean.getStopage_latitude()),
                                Double.parseDouble(stoppageInfoBean.getStopage_longitude())), 10);
                map.animateCamera(cameraUpdate);
            } else {

                // Any launch without the stoppage flag ends up here, so these calls need
                // travelHistoryBean to be non-null.
                LatLng latLngnew = new LatLng(Double.parseDouble(travelHistoryBean.getLatitude()),
                        Double.parseDouble(travelHistoryBean.getLongitude()));
                // The raw timestamp becomes the title and the snippet is "latitude,longitude" as
                // text. showInfoWindow opens the window at once, and this path sets no custom
                // adapter.
                map.addMarker(new MarkerOptions().position(latLngnew)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.icn_location))
                        .title(travelHistoryBean.getTrack_date_time())
                        .snippet(travelHistoryBean.getLatitude() + "," + travelHistoryBean.getLongitude())).showInfoWindow();
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng
                        (Double.parseDouble(travelHistoryBean.getLatitude()),
                                Double.parseDouble(travelHistoryBean.getLongitude())), 10);
                map.animateCamera(cameraUpdate);
            }
        }
    }


    /**
     * The view is inflated once and refilled on every call, so all info windows on this map share
     * that one view.
     */
    private class CustomInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

        private View view;
        private StoppageInfoBean response;

        public CustomInfoWindowAdapter(StoppageInfoBean response) {
            // Inflated without a parent because the map measures and draws the returned view
            // itself.
            view = getLayoutInflater().inflate(R.layout.custom_info_window, null);
            this.response = response;
        }

        @Override
        public View getInfoContents(Marker marker) {
            if (marker != null && marker.isInfoWindowShown()) {
                marker.hideInfoWindow();
                marker.showInfoWindow();
            }
            return null;
        }

        @Override
        public View getInfoWindow(Marker marker) {

            // A non-null view from getInfoWindow replaces the whole window frame, so the Maps API
            // does not ask getInfoContents for this marker.
            LinearLayout llMarkerPopUp = view.findViewById(R.id.llMarkerPopUp);
            TextView tvCarNo = view.findViewById(R.id.tvCarNo);
            TextView tvAddress = view.findViewById(R.id.tvAddress);
            TextView tvStatus = view.findViewById(R.id.tvStatus);
            TextView tvLastUpdate = view.findViewById(R.id.tvLastUpdate);
            TextView tvSpeed = view.findViewById(R.id.tvSpeed);
            TextView tvLat = view.findViewById(R.id.tvLat);
            TextView tvLag = view.findViewById(R.id.tvLag);
            tvCarNo.setText(response.getVehicle_no());
            // The address and status rows are hidden for stoppages.
            tvAddress.setVisibility(View.GONE);
            tvStatus.setVisibility(View.GONE);
            // Start and end are joined by a colon, so values A and B read "Duration : A:B".
            tvLastUpdate.setText("Duration : " + response.getStopage_start_time() + ":" + response.getStopage_end_time());
            tvSpeed.setText("Total Minutes : " + response.getStoppage_time());
            // Coordinates are shown exactly as the stored strings, without parsing or rounding.
            tvLat.setText("Latitude : " + response.getStopage_latitude());
            tvLag.setText("Longitude : " + response.getStopage_longitude());

            return view;
        }
    }
}
