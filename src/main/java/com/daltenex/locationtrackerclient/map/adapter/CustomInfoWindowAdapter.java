/*
 * Builds the custom map info window for three screens: live tracking of one vehicle, a stoppage
 * report entry and a point on a route history. Each constructor inflates its own
 * custom_info_window view and stores one data source. The stoppage and history flags choose which
 * branch of getInfoWindow fills that view; the live-tracking constructor leaves both flags false.
 * In live tracking, the address comes from a platform Geocoder lookup on the response's
 * coordinates, and the address field keeps it between calls.
 */
package com.daltenex.locationtrackerclient.map.adapter;

import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.daltenex.locationtrackerclient.R;
import com.daltenex.locationtrackerclient.api.Response.LiveTrackResponse;
import com.daltenex.locationtrackerclient.common.Constants;
import com.daltenex.locationtrackerclient.common.Utils;
import com.daltenex.locationtrackerclient.stoppagereport.model.StoppageInfoBean;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class CustomInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {


    /**
     * One view per adapter, inflated in the constructor and returned by every getInfoWindow call.
     * Its texts are rewritten each time, but views set to GONE are never shown again; an adapter's
     * mode never changes, so each adapter hides the same views every time.
     */
    private View view;

    /**
     * Only the live-tracking constructor sets this; getAddress needs it to build the Geocoder.
     */
    Context context;
    private boolean COME_FROM_STOPPAGE = false;
    private boolean COME_FROM_HISTORY = false;


    /**
     * Each constructor fills one of these three sources and leaves the other two null.
     */
    private LiveTrackResponse response = null;
    private StoppageInfoBean stoppageInfoBean = null;
    private MarkerOptions markerOptions =null;
    /**
     * Comma-joined address text; only getAddress writes it.
     */
    String address;

    /**
     * Live-tracking mode. Both flags stay false, so getInfoWindow takes its last branch and reads
     * from response.
     */
    public CustomInfoWindowAdapter(Activity context, LiveTrackResponse response) {
        this.context=context;
        view = context.getLayoutInflater().inflate(R.layout.custom_info_window, null);
        this.response = response;
    }

    /**
     * Stoppage mode when the flag is passed as true. Vehicle number and times then come from the
     * bean.
     */
    public CustomInfoWindowAdapter(Activity context, StoppageInfoBean stoppageInfoBean, boolean
            COME_FROM_STOPPAGE) {
        view = context.getLayoutInflater().inflate(R.layout.custom_info_window, null);
        this.stoppageInfoBean = stoppageInfoBean;
        this.COME_FROM_STOPPAGE = COME_FROM_STOPPAGE;
    }

    /**
     * History mode when the flag is passed as true. The options are only checked for null; the
     * texts come from the marker's own title and snippet.
     */
    public CustomInfoWindowAdapter(Activity context,MarkerOptions markerOptions, boolean
            COME_FROM_HISTORY) {
        view = context.getLayoutInflater().inflate(R.layout.custom_info_window, null);
        this.markerOptions = markerOptions;
        this.COME_FROM_HISTORY = COME_FROM_HISTORY;
    }

    /**
     * If the marker's window is already open, hiding and showing it makes the map ask for the
     * window again. Returning null supplies no contents view.
     */
    @Override
    public View getInfoContents(Marker marker) {
        if (marker != null && marker.isInfoWindowShown()) {

            marker.hideInfoWindow();
            marker.showInfoWindow();
        }
        return null;
    }

    /**
     * Fills the shared view for this marker and returns it as the whole window. The flags are
     * checked in order: stoppage first, then history, then live tracking.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        LinearLayout llMarkerPopUp = (LinearLayout) view.findViewById(R.id.llMarkerPopUp);
        LinearLayout llHeader = (LinearLayout) view.findViewById(R.id.llHeader);
        TextView tvCarNo = ((TextView) view.findViewById(R.id.tvCarNo));
        TextView tvAddress = ((TextView) view.findViewById(R.id.tvAddress));
        TextView tvStatus = ((TextView) view.findViewById(R.id.tvStatus));
        TextView tvLastUpdate = ((TextView) view.findViewById(R.id.tvLastUpdate));
        TextView tvSpeed = ((TextView) view.findViewById(R.id.tvSpeed));
        TextView tvLat = ((TextView) view.findViewById(R.id.tvLat));
        TextView tvLag = ((TextView) view.findViewById(R.id.tvLag));

        // Stoppage: the address is the marker snippet. The status row and both coordinate rows are
        // hidden, so the coordinate texts set below are never seen.
        if (COME_FROM_STOPPAGE) {
            tvCarNo.setText(stoppageInfoBean.getVehicle_no());
            tvAddress.setText("Address : " + Utils.getTrimmedString(marker.getSnippet()));
            tvStatus.setVisibility(View.GONE);
            tvLat.setVisibility(View.GONE);
            tvLag.setVisibility(View.GONE);
            // Both ends go through Utils.getDateFormatData from the STOPPAGE_FORMATE constant to
            // CONVERT_FORMATE, and are joined with " To ".
            tvLastUpdate.setText("Duration : " + Utils.getTrimmedString(Utils.getDateFormatData
                    (stoppageInfoBean.getStopage_start_time(), Constants.STOPPAGE_FORMATE, Constants
                            .CONVERT_FORMATE) + " To " + Utils.getDateFormatData(stoppageInfoBean
                    .getStopage_end_time(), Constants
                    .STOPPAGE_FORMATE, Constants.CONVERT_FORMATE)));
            tvSpeed.setText("Total Time : " + Utils.getTrimmedString(stoppageInfoBean
                    .getStoppage_time()));
            tvLat.setText("Latitude : " + Utils.getTrimmedString(stoppageInfoBean
                    .getStopage_latitude()));
            tvLag.setText("Longitude : " + Utils.getTrimmedString(stoppageInfoBean
                    .getStopage_longitude()));
        }
        else if(COME_FROM_HISTORY){
            // When the options are null, nothing is changed and the view is returned as inflated.
            if (markerOptions!=null){
                tvStatus.setVisibility(View.GONE);
                llHeader.setVisibility(View.GONE);
                tvSpeed.setVisibility(View.GONE);
                tvLat.setVisibility(View.GONE);
                tvLag.setVisibility(View.GONE);
                // Html.fromHtml parses the title, so any markup in it is rendered as styling
                // rather than shown as text.
                tvLastUpdate.setText(Html.fromHtml("Time : "+Utils.getTrimmedString(marker
                    .getTitle())));
                tvAddress.setText("Address : " + Utils.getTrimmedString(marker.getSnippet()));
            }

        } else {
            // Live tracking: every value comes from the stored response, not from the marker.
            tvCarNo.setText(response.getVehNo());
            try {
                // This is a blocking Geocoder lookup on the thread that calls getInfoWindow. If it
                // finds nothing or throws IOException, address keeps its earlier value, which is
                // null, shown as blank, before any lookup succeeds.
                getAddress();
            } catch (IOException e) {
                e.printStackTrace();
            }
            tvAddress.setText("Address : " + Utils.getTrimmedString(address));
            tvStatus.setVisibility(View.GONE);
            // The last track time is converted from the FORMATE constant to CONVERT_FORMATE.
            tvLastUpdate.setText("Last update : " + Utils.getTrimmedString(Utils.getDateFormatData
                    (response.getLastTrackdt(), Constants.FORMATE, Constants.CONVERT_FORMATE)));
            tvSpeed.setText("Speed : " + response.getSpeed() + " km/hr");
            tvLat.setText("Latitude : " + Utils.getTrimmedString(response.getLatitude().toString()));
            tvLag.setText("Longitude : " + Utils.getTrimmedString(response.getLongitude()
                    .toString()));
        }
        return view;
    }
    /**
     * Reverse-geocodes the response's latitude and longitude and, when a result comes back,
     * overwrites address. Both strings must parse as doubles, or Double.parseDouble throws
     * NumberFormatException.
     */
    private void getAddress()throws IOException{
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        // Here 1 represent max location result to returned
        List<Address> addresses = geocoder.getFromLocation(Double.parseDouble(Utils
                .getTrimmedString(response.getLatitude())), Double.parseDouble(Utils
                .getTrimmedString(response.getLongitude())), 1);
        if (addresses == null || addresses.isEmpty()) {
            return;
        }
        // Only the first address line of the first result goes into the text.
        String addrLine = addresses.get(0).getAddressLine(0);

        String city = addresses.get(0).getLocality();
        String state = addresses.get(0).getAdminArea();
        String country = addresses.get(0).getCountryName();
        String postalCode = addresses.get(0).getPostalCode();
        String knownName = addresses.get(0).getFeatureName();

        // Example: "12 Main St", "Springfield", "IL", "USA" becomes "12 Main
        // St,Springfield,IL,USA". A missing part is left out with its comma.
        address = Utils.getTrimmedString(addrLine) + (city == null ? "" : "," + city)
                + (state == null ? "" : "," + state) + (country == null ? "" : "," + country);
    }

}
