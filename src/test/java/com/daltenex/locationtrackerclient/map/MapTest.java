/*
 * Exercises the vehicle map screens in the running app: live tracking of one vehicle, replay of a
 * route over a picked time range with play and pause, and a travel-history point on its own map
 * screen. allowLocation grants location before each test. Tests revoke it to drive the denied
 * path, which allowInSettings walks through the Settings round trip. mapOf gets the GoogleMap from
 * a SupportMapFragment asynchronously. waitFor runs the main looper for real wall-clock time, and
 * the pause checks depend on both.
 */
package com.daltenex.locationtrackerclient.map;

import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltenex.locationtrackerclient.AppTestCase;
import com.daltenex.locationtrackerclient.R;
import com.daltenex.locationtrackerclient.home.activities.HomeMoreDialogActivity;
import com.daltenex.locationtrackerclient.map.activity.LivetrackingActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The map jobs, reached from the home list: live tracking (row tap), route replay ("more" dialog)
 * and a travel-history point on the map.
 */
public class MapTest extends AppTestCase {

    /**
     * Runs before every test and again inside tests after a denial, so each scenario starts, or
     * goes on, with both location permissions granted.
     */
    @Before
    public void allowLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void rowTapTracksTheVehicleAtItsLastPosition() {
        Activity home = signInAsAdmin();
        homeRow(home, "MH12 AB 1001").performClick();
        HomeMoreDialogActivity screen = next(home, HomeMoreDialogActivity.class);
        // The map lives in a child fragment of the fragment in R.id.container, so the child
        // fragment manager is searched.
        GoogleMap map = mapOf(screen.getSupportFragmentManager().findFragmentById(R.id.container).getChildFragmentManager());

        // The marker comes once Glide has loaded the vehicle's picture from the server.
        waitUntil("the vehicle's marker", () -> map.getMarkers().size() == 1);
        Marker marker = map.getMarkers().get(0);
        assertEquals(new LatLng(18.5308, 73.8475), marker.getPosition()); // logged yesterday 18:30 at 35 km/h
        // The camera is centred on the vehicle's marker.
        assertEquals(marker.getPosition(), map.getCameraPosition().target);
        marker.showInfoWindow();
        View window = marker.getInfoWindow();
        assertEquals("MH12 AB 1001", text(window, R.id.tvCarNo));
        assertEquals("Speed : 35.0 km/hr", text(window, R.id.tvSpeed));
        assertEquals("Address : Shivaji Nagar,Pune,Maharashtra,India", text(window, R.id.tvAddress));
        // The date is built from today because the seeded position is placed relative to
        // yesterday. Its 18:30 log shows as 06:30 PM in the 12-hour form.
        assertEquals("Last update : " + LocalDate.now().minusDays(1).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
                + " 06:30 PM", text(window, R.id.tvLastUpdate).trim());

        // Location denied for good, then allowed in the app's settings: back from there, the map fills.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // With location now denied, a second tap opens a fresh screen, which asks for it again.
        homeRow(home, "MH12 AB 1001").performClick();
        HomeMoreDialogActivity again = next(home, HomeMoreDialogActivity.class);
        allowInSettings(again);
        GoogleMap mapAgain = mapOf(again.getSupportFragmentManager().findFragmentById(R.id.container).getChildFragmentManager());
        waitUntil("the marker after the settings", () -> mapAgain.getMarkers().size() == 1);
    }

    @Test
    public void routeReplayDrawsTheRangeInTimeOrderPausesGoesOnAndResubmitsOnTheSwitch() {
        Activity home = signInAsAdmin();
        // Route replay is reached through the row's "more" dialog rather than a plain row tap.
        homeRow(home, "MH12 CD 2003").findViewById(R.id.tvMore).performClick();
        latestDialog().findViewById(R.id.tvRouteReplay).performClick();
        HomeMoreDialogActivity screen = next(home, HomeMoreDialogActivity.class);
        // The vehicle sent nothing in the last day, the range first shown.
        assertEquals("No route found for this vehicle in the selected time", dialogMessage());
        latestDialog().dismiss();
        GoogleMap map = mapOf(screen.getSupportFragmentManager().findFragmentById(R.id.container).getChildFragmentManager());

        // Four days ago, 08:05 to 08:30, it logged 08:09 (26 km/h), 08:14 (34), 08:19 (30), 08:24 (0).
        LocalDate day = LocalDate.now().minusDays(4);
        // Each date pick is followed by a time pick for the same field, which makes the range
        // 08:05 to 08:30.
        pickDate(screen, R.id.llStartDate, day);
        pickTime(8, 5);
        pickDate(screen, R.id.llEndDate, day);
        pickTime(8, 30);
        tap(screen, R.id.radio1); // All: the stop at 08:24 too
        // At least two markers shows that playback has started on its own after the range loaded.
        waitUntil("two points", () -> map.getMarkers().size() >= 2);
        // This tap pauses the replay. The count after 200 ms is the baseline that must not grow
        // over the next 1.5 seconds.
        tap(screen, R.id.iv_play_pause);
        waitFor(200);
        int drawn = map.getMarkers().size();
        waitFor(1500);
        assertEquals("paused", drawn, map.getMarkers().size());
        tap(screen, R.id.iv_play_pause);
        // Play resumes and draws the rest until all four logged positions are on the map.
        waitUntil("the whole route", () -> map.getMarkers().size() == 4);

        // The markers are expected in time order, matching the logs from 08:09 to 08:24.
        List<LatLng> route = Arrays.asList(new LatLng(18.50713, 73.9104), new LatLng(18.50535, 73.8948),
                new LatLng(18.50357, 73.8792), new LatLng(18.5018, 73.8636));
        List<LatLng> drawnPoints = new ArrayList<>();
        List<Integer> icons = new ArrayList<>();
        for (Marker marker : map.getMarkers()) {
            drawnPoints.add(marker.getPosition());
            icons.add(marker.getIconResourceId());
        }
        assertEquals(route, drawnPoints);
        // The first and last markers use the location icon and the two middle ones the green dot.
        assertEquals(Arrays.asList(R.drawable.icn_location, R.drawable.green_dot, R.drawable.green_dot, R.drawable.icn_location), icons);
        // The snippet is the date, the time and the speed, with six spaces before "Speed".
        assertEquals(day + " 08:09:00      Speed : 26.0", map.getMarkers().get(0).getSnippet());
        List<Polyline> lines = map.getPolylines();
        // Four points give three connecting polylines. Each one is stored from the newer point
        // back to the older, so the third runs from the fourth point to the third.
        assertEquals(3, lines.size());
        assertEquals(Arrays.asList(route.get(3), route.get(2)), lines.get(2).getPoints());

        // Running / All, tapped while paused, sends the range again: the map starts over from the
        // first point, playing; Running leaves out the stop.
        tap(screen, R.id.iv_play_pause);
        // radio0 is Running. Switching while paused clears the markers at once, before the resent
        // range draws again.
        tap(screen, R.id.radio0);
        assertEquals(0, map.getMarkers().size());
        waitUntil("the route again", () -> map.getMarkers().size() == 1);
        // The replay restarts from the first point of the route.
        assertEquals(route.get(0), map.getMarkers().get(0).getPosition());

        // Leaving the screen while it plays pauses it; back on it, one tap on Play goes on from the
        // next point.
        getInstrumentation().callActivityOnPause(screen);
        // This is the count when the screen paused; after resume nothing should be added until
        // Play is tapped.
        int shown = map.getMarkers().size();
        getInstrumentation().callActivityOnResume(screen);
        tap(screen, R.id.iv_play_pause);
        // A single tap on Play adds exactly the next point.
        waitUntil("the next point after Play", () -> map.getMarkers().size() == shown + 1);
        tap(screen, R.id.iv_play_pause);
        waitFor(1500);
        assertEquals("paused again", shown + 1, map.getMarkers().size());
        tap(screen, R.id.iv_play_pause);
        // Running leaves out the 08:24 stop, so three markers is the whole route.
        waitUntil("the running points", () -> map.getMarkers().size() == 3);
        assertEquals(R.drawable.icn_location, map.getMarkers().get(2).getIconResourceId()); // the route's end
    }

    @Test
    public void travelHistoryRowShowsThePointOnTheMapOnceLocationIsAllowed() {
        // Location starts denied here so that the point screen has to ask for it.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity home = signInAsAdmin();
        homeRow(home, "MH12 AB 1001").findViewById(R.id.tvMore).performClick();
        latestDialog().findViewById(R.id.tvTravelHistory).performClick();
        HomeMoreDialogActivity screen = next(home, HomeMoreDialogActivity.class);
        // The first alert, for today's empty range, is taken out of the way before yesterday is
        // picked.
        alert(); // nothing logged today, the range first shown
        LocalDate yesterday = LocalDate.now().minusDays(1);
        pickDate(screen, R.id.llStartDate, yesterday);
        tap(screen, R.id.ivSubmit);
        // Rows appear only once the server answers, so the wait comes before the row click.
        waitUntil("the travel rows", () -> ((ViewGroup) screen.findViewById(R.id.rvTravelHistory)).getChildCount() > 0);
        ((ViewGroup) screen.findViewById(R.id.rvTravelHistory)).getChildAt(0).performClick();
        LivetrackingActivity point = next(screen, LivetrackingActivity.class);

        assertEquals("Map", text(point, R.id.tvTitle));
        // The screen's own permission request is answered as granted, as when a user allows the
        // system prompt.
        ShadowActivity.PermissionsRequest asked = shadowOf(point).getLastRequestedPermission();
        allowLocation();
        point.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // Here the map fragment sits directly in the activity, not in a child fragment as on the
        // "more" dialog screen.
        GoogleMap map = mapOf(point.getSupportFragmentManager());
        waitUntil("the point's marker", () -> map.getMarkers().size() == 1);
        Marker marker = map.getMarkers().get(0);
        // Yesterday's first position, at the depot, named by the geocoder.
        assertEquals(new LatLng(18.5018, 73.8636), marker.getPosition());
        // The snippet and the info window carry the geocoded name rather than coordinates.
        assertEquals("Swargate Depot", marker.getSnippet());
        marker.showInfoWindow();
        assertEquals("Address : Swargate Depot", text(marker.getInfoWindow(), R.id.tvAddress));
        assertTrue(text(marker.getInfoWindow(), R.id.tvLastUpdate).startsWith("Time : "));

        // Denied for good the next time, then allowed in the app's settings: back from there, the point shows.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ((ViewGroup) screen.findViewById(R.id.rvTravelHistory)).getChildAt(0).performClick();
        LivetrackingActivity again = next(screen, LivetrackingActivity.class);
        allowInSettings(again);
        GoogleMap mapAgain = mapOf(again.getSupportFragmentManager());
        waitUntil("the point's marker after the settings", () -> mapAgain.getMarkers().size() == 1);
    }

    /** Denies location for good where the screen asks, takes its Settings, allows it there and comes back. */
    private void allowInSettings(Activity screen) {
        // Answers the screen's last permission request with both permissions denied.
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // OK on the screen's dialog starts an activity for a result.
        pressOk();
        // Location is granted before the result comes back, so the screen finds it allowed when it
        // handles the result. RESULT_CANCELED stands for a return from Settings with Back.
        allowLocation();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
    }

    /**
     * Takes any view, including a marker's info window, which is not part of an activity.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * getMapAsync hands the map to a callback, so a one-element array carries it out of the
     * lambda. waitUntil polls until the array is set.
     */
    private static GoogleMap mapOf(FragmentManager fragments) {
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) fragments.findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        waitUntil("the map", () -> map[0] != null);
        return map[0];
    }

    /**
     * Runs the main looper again and again for the given wall-clock time, sleeping 20 ms between
     * passes, so delayed work such as replay steps can run. For example, 1500 ms gives about 75
     * passes.
     */
    private static void waitFor(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }
}
