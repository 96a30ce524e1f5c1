/*
 * Checks the distance, movement, stoppage and travel-history reports end to end. open signs in,
 * picks a report from the vehicle's "more" dialog and waits for the first answer. Tests then pick
 * ranges, submit, and read rows out of each report's RecyclerView. Paging is driven by loadMore,
 * which scrolls to the bottom, and by refresh, which calls the report fragment's onRefresh
 * directly. refreshFails stops the server, so tests call it last.
 */
package com.daltenex.locationtrackerclient.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.daltenex.locationtrackerclient.AppTestCase;
import com.daltenex.locationtrackerclient.R;
import com.daltenex.locationtrackerclient.base.BaseFragment;
import com.daltenex.locationtrackerclient.common.Constants;
import com.daltenex.locationtrackerclient.home.activities.HomeMoreDialogActivity;
import com.daltenex.locationtrackerclient.map.activity.LivetrackingActivity;
import com.daltenex.locationtrackerclient.stoppagereport.activity.StoppageInfoActivity;
import com.daltenex.locationtrackerclient.stoppagereport.model.StoppageInfoBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowConnectivityManager;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/**
 * The four reports of vehicle MH12 AB 1001, opened from the home list's "more" dialog. Its log
 * (seed.json) has, on each of the four days before today, stops of 20 minutes from 08:0N, of about
 * 46 minutes after 08:5N and of an hour from 12:05, with speeds up to 48 km/h between; yesterday
 * it also moved at 18:30.
 */
public class ReportsTest extends AppTestCase {

    @Test
    public void distanceGivesARowPerDayPagesRefreshesAndChecksTheDates() {
        // The first request covers today, which has no log, so the screen shows both the dialog
        // and the empty view.
        HomeMoreDialogActivity screen = open(R.id.tvdistance);
        // Nothing was logged today, the range first shown.
        assertEquals("No record found", dialogMessage());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llNorecords).getVisibility());
        latestDialog().dismiss();
        // A refresh of the same empty range reports no records again and leaves the spinner off.
        refresh(screen);
        assertEquals("No record found", alert());
        assertFalse(refreshing(screen));

        int list = R.id.rvDistancereport;
        // Starting fourteen days back, with the end still at today, gives fifteen daily rows
        // served ten per page.
        pickDate(screen, R.id.llStartDate, day(14));
        tap(screen, R.id.ivSubmit);
        waitUntil("the first ten days", () -> rows(screen, list) == 10);
        assertEquals("Tracking Date : " + day(14), row(screen, list, 0, R.id.tvtrackingdate));
        loadMore(screen, list);
        waitUntil("the last five days, today too", () -> rows(screen, list) == 15);
        // Row 13 is yesterday, the fourteenth day of the range, and its figures come from the
        // seeded stops and moves.
        assertEquals("Tracking Date : " + day(1), row(screen, list, 13, R.id.tvtrackingdate));
        assertEquals("Distance :36.62 km", row(screen, list, 13, R.id.tvdistanc));
        // 02:06:00 adds up the stops of 20, about 46 and 60 minutes: 126 minutes.
        assertEquals("Stoppage Period :02:06:00", row(screen, list, 13, R.id.tvstopperiod));
        assertEquals("Max Speed :48 km/h", row(screen, list, 13, R.id.tvmxspeed));
        assertEquals("Avarage Speed :38 km/h", row(screen, list, 13, R.id.tvavspeed));
        // Row 14 is today, with nothing logged, so its distance is zero.
        assertEquals("Distance :0.00 km", row(screen, list, 14, R.id.tvdistanc));

        // A refresh, and a new range after a load more, start again from the first page.
        refresh(screen);
        waitUntil("the first page again", () -> rows(screen, list) == 10);
        loadMore(screen, list);
        waitUntil("the second page again", () -> rows(screen, list) == 15);
        // Starting four days back, through today, gives five rows, which fit on one page.
        pickDate(screen, R.id.llStartDate, day(4));
        tap(screen, R.id.ivSubmit);
        waitUntil("the five days of the new range", () -> rows(screen, list) == 5);
        assertEquals("Tracking Date : " + day(4), row(screen, list, 0, R.id.tvtrackingdate));

        pickDate(screen, R.id.llEndDate, day(5));
        // An end date before the start is refused, and the end date shown stays at today.
        assertEquals("End date must not be before the start date.", dialogMessage());
        assertEquals(shown(day(0)), text(screen, R.id.tvEndDate));
        // This comes last because it stops the server.
        refreshFails(screen);
    }

    @Test
    public void movementGivesARowPerDayChecksTheRangeAndReloadsOnTheAreaType() {
        HomeMoreDialogActivity screen = open(R.id.tvMovementReport);
        // A start seven days back is refused because the range would be over five days long.
        pick(screen, R.id.llStartDate, day(7), 8, 0);
        assertEquals("Please select a range of at most 5 days.", dialogMessage());
        // An end that is not after the current start is refused with its own message.
        pick(screen, R.id.llEndDate, day(2), 8, 0);
        assertEquals("End date and time must be after the start date and time.", dialogMessage());

        int list = R.id.rvMovementReport;
        // From two days back at 08:00 to yesterday at 09:00 spans two calendar days, one row each.
        pick(screen, R.id.llStartDate, day(2), 8, 0);
        pick(screen, R.id.llEndDate, day(1), 9, 0);
        tap(screen, R.id.ivSubmit);
        waitUntil("two days", () -> rows(screen, list) == 2);
        assertEquals("Date : " + shown(day(2)), row(screen, list, 0, R.id.tvDate));
        // Yesterday 08:00 - 09:00: a 20 minute stop, then 35 minutes on the move.
        assertEquals("MH12 AB 1001", row(screen, list, 1, R.id.tvCarNo));
        assertEquals("Date : " + shown(day(1)), row(screen, list, 1, R.id.tvDate));
        assertEquals("Total Distance : 16.49 km", row(screen, list, 1, R.id.tvTotalDistance));
        assertEquals("Stop Time : 00:20", row(screen, list, 1, R.id.tvStopTime));
        assertEquals("Travel Time : 00:35", row(screen, list, 1, R.id.tvTravelTime));
        assertEquals("Max Speed : 48 km/h", row(screen, list, 1, R.id.tvMaxSpeed));
        assertEquals("Average Speed : 38 km/h", row(screen, list, 1, R.id.tvAvgSpeed));

        // Appends a position with speed 60 at 08:58 to the seeded log the server answers from, so
        // the reload can be told apart from the first answer.
        server.seed.getAsJsonObject("positions").getAsJsonArray("1").add("1 08:58:00 18.5913 73.7389 60");
        // Choosing an area type clears the list at once and asks for the same range again.
        tap(screen, R.id.ivAreaType);
        Dialog areas = latestDialog();
        assertEquals("Select area type", ((TextView) areas.findViewById(R.id.tvTitle)).getText().toString());
        areas.findViewById(R.id.tvWaypointwise).performClick();
        assertEquals(0, rows(screen, list));
        waitUntil("the report again", () -> rows(screen, list) == 2);
        // Max Speed rises to 60 because the appended position is inside the range.
        assertEquals("Max Speed : 60 km/h", row(screen, list, 1, R.id.tvMaxSpeed));
        // Waypoint-wise counts only the positions at a waypoint; of those only the added one moves.
        assertEquals("Average Speed : 60 km/h", row(screen, list, 1, R.id.tvAvgSpeed));

        // The end is set first so that the later start of 19:00 lies before it, giving a one-hour
        // evening range with no log.
        pick(screen, R.id.llEndDate, day(1), 20, 0);
        pick(screen, R.id.llStartDate, day(1), 19, 0);
        tap(screen, R.id.ivSubmit);
        // Waits for the request to finish before the alert is read.
        answered();
        assertEquals("No record found", alert());
        refresh(screen);
        // A refresh of the empty range shows the same message once the spinner has stopped.
        waitUntil("the refresh to end", () -> !refreshing(screen));
        assertEquals("No record found", dialogMessage());
        refreshFails(screen);
    }

    @Test
    public void stoppageGivesEachDaysStopsAndOpensTheStopDetails() {
        HomeMoreDialogActivity screen = open(R.id.tvStoppageReport);
        int list = R.id.rvStoppageReport;
        // Whole days, midnight to 23:59, so each day's three stops all fall inside the range.
        pick(screen, R.id.llStartDate, day(2), 0, 0);
        pick(screen, R.id.llEndDate, day(1), 23, 59);
        tap(screen, R.id.ivSubmit);
        waitUntil("two days", () -> rows(screen, list) == 2);
        assertEquals("Date : " + shown(day(1)), row(screen, list, 1, R.id.tvDate));
        // 20 + 46 + 60 = 126 minutes is 02:06:00. The maximum is the 60-minute noon stop and the
        // minimum the 20-minute morning one. The average is 126 / 3 = 42 minutes.
        assertEquals("Stop Time : 02:06:00", row(screen, list, 1, R.id.tvStopTime));
        assertEquals("Max Stop Time : 01:00", row(screen, list, 1, R.id.tvMaxStopTime));
        assertEquals("Min Stop Time : 00:20", row(screen, list, 1, R.id.tvMinStopTime));
        assertEquals("Average Stop Time : 00:42", row(screen, list, 1, R.id.tvAvgStopTime));

        // The stop details list the stops of the row's day, under the vehicle's number.
        rowView(screen, list, 1).performClick();
        StoppageInfoActivity info = next(screen, StoppageInfoActivity.class);
        assertEquals("Stoppage Details", text(info, R.id.tvTitle));
        waitUntil("the day's stops", () -> rows(info, R.id.rvStoppageInfo) > 0);
        // The day has three stops. Index 2 is the noon one, shown in 12-hour time.
        assertEquals(3, rows(info, R.id.rvStoppageInfo));
        assertEquals("MH12 AB 1001", row(info, R.id.rvStoppageInfo, 2, R.id.tvCarNo));
        assertEquals("Duration : " + shown(day(1)) + " 12:05 PM  TO " + shown(day(1)) + " 01:05 PM ",
                row(info, R.id.rvStoppageInfo, 2, R.id.tvDuration));
        assertEquals("Total Time : 60 min", row(info, R.id.rvStoppageInfo, 2, R.id.tvTotalMinutes));
        rowView(info, R.id.rvStoppageInfo, 2).performClick();
        // Tapping a stop starts LivetrackingActivity with a flag and the stop itself as a
        // Serializable extra.
        Intent map = shadowOf(info).getNextStartedActivity();
        assertEquals(LivetrackingActivity.class.getName(), map.getComponent().getClassName());
        assertTrue(map.getBooleanExtra(Constants.COME_FROM_STOPPAGE_INFO, false));
        StoppageInfoBean stop = (StoppageInfoBean) map.getSerializableExtra(Constants.VEHICLE_DATA);
        assertEquals("18.5018 73.8636", stop.getStopage_latitude() + " " + stop.getStopage_longitude());

        // A refresh that cannot reach the server stops its spinner.
        server.stop();
        ((SwipeRefreshLayout.OnRefreshListener) info).onRefresh();
        waitUntil("the spinner to stop", () -> !refreshing(info));
    }

    @Test
    public void stoppageReadsItsTimesOnTheTwentyFourHourClock() {
        HomeMoreDialogActivity screen = open(R.id.tvStoppageReport);
        // A range of 11:00 to 12:30, then a start of 12:00. The texts read 12:30 and 12:00, which
        // shows that the hours are kept on the 24-hour clock.
        pick(screen, R.id.llStartDate, day(1), 11, 0);
        pick(screen, R.id.llEndDate, day(1), 12, 30);
        assertEquals(shown(day(1)) + " 12:30", text(screen, R.id.tvEndDate));
        pick(screen, R.id.llStartDate, day(1), 12, 0);
        assertEquals(shown(day(1)) + " 12:00", text(screen, R.id.tvStartDate));
        // The time pickers open at the times shown.
        for (int field : new int[]{R.id.llStartDate, R.id.llEndDate}) {
            pickDate(screen, field, day(1));
            // Both pickers open at hour 12, from the start's 12:00 and the end's 12:30.
            assertEquals(12, shadowOf((TimePickerDialog) latestDialog()).getHourOfDay());
            latestDialog().dismiss();
        }
    }

    @Test
    public void travelHistoryPagesThePositionsAndStartsAgainOnRefreshAndNewRange() {
        HomeMoreDialogActivity screen = open(R.id.tvTravelHistory);
        assertEquals("No record found", dialogMessage());
        latestDialog().dismiss();
        refresh(screen);
        assertEquals("No record found", alert());
        assertFalse(refreshing(screen));

        int list = R.id.rvTravelHistory;
        // A start at yesterday, with the end still at today, gives yesterday's nineteen positions,
        // ten per page.
        pickDate(screen, R.id.llStartDate, day(1));
        tap(screen, R.id.ivSubmit);
        waitUntil("the first ten positions", () -> rows(screen, list) == 10);
        assertEquals("MH12 AB 1001", row(screen, list, 0, R.id.tvVehicleNo));
        assertEquals("Time : " + shown(day(1)) + " 08:01 AM ", row(screen, list, 0, R.id.tvTime));
        loadMore(screen, list);
        waitUntil("all nineteen", () -> rows(screen, list) == 19);
        // Index 16 is the noon stop, and 18, the last, is the 18:30 move that only yesterday has.
        assertEquals("Time : " + shown(day(1)) + " 12:05 PM ", row(screen, list, 16, R.id.tvTime));
        assertEquals("Time : " + shown(day(1)) + " 06:30 PM ", row(screen, list, 18, R.id.tvTime));

        // A new range after a load more, and a refresh, start again from the first page.
        pickDate(screen, R.id.llStartDate, day(2));
        pickDate(screen, R.id.llEndDate, day(2));
        tap(screen, R.id.ivSubmit);
        // Waiting for the answer means the first page is in place without polling the rows.
        answered();
        assertEquals(10, rows(screen, list));
        assertEquals("Time : " + shown(day(2)) + " 08:02 AM ", row(screen, list, 0, R.id.tvTime));
        loadMore(screen, list);
        // That day has no 18:30 move, so it has eighteen positions, 19 - 1.
        waitUntil("the day's eighteen", () -> rows(screen, list) == 18);
        refresh(screen);
        waitUntil("the first page again", () -> rows(screen, list) == 10);

        pickDate(screen, R.id.llEndDate, day(3));
        assertEquals("End date must not be before the start date.", dialogMessage());
        refreshFails(screen);
    }

    /** A refresh with the server down, then one offline, each ends its spinner. */
    private void refreshFails(HomeMoreDialogActivity screen) {
        // The stopped server makes the first refresh fail; the check is only that its spinner
        // ends.
        server.stop();
        refresh(screen);
        waitUntil("the refresh to end", () -> !refreshing(screen));
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE));
        // Clearing both the mobile and the Wi-Fi network info makes the app see no connection. The
        // next refresh then shows the offline message and leaves the spinner off.
        network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        network.setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        refresh(screen);
        assertEquals("No internet connection. Please check your network and try again.", dialogMessage());
        assertFalse(refreshing(screen));
    }

    /**
     * The report screens and the stoppage details both use the swipe_refresh_layout id.
     */
    private static boolean refreshing(Activity screen) {
        return ((SwipeRefreshLayout) screen.findViewById(R.id.swipe_refresh_layout)).isRefreshing();
    }

    /** Signs in, taps the report in the "more" dialog of the vehicle's home row, waits for its first answer. */
    private static HomeMoreDialogActivity open(int report) {
        Activity home = signInAsAdmin();
        homeRow(home, "MH12 AB 1001").findViewById(R.id.tvMore).performClick();
        latestDialog().findViewById(report).performClick();
        HomeMoreDialogActivity screen = next(home, HomeMoreDialogActivity.class);
        answered();
        return screen;
    }

    /**
     * Waits until the dialog held in BaseFragment.dialog stops showing, which these tests take as
     * the sign that a request has been answered.
     */
    private static void answered() {
        waitUntil("the answer", () -> !BaseFragment.dialog.isShowing());
    }

    /**
     * Counts back from the device's today, so it lines up with the seeded log, which is described
     * relative to today.
     */
    private static LocalDate day(int daysBeforeToday) {
        return LocalDate.now().minusDays(daysBeforeToday);
    }

    /**
     * The same dd/MM/yyyy form that the screens show.
     */
    private static String shown(LocalDate day) {
        return day.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
    }

    private static void pick(Activity screen, int field, LocalDate day, int hour, int minute) {
        pickDate(screen, field, day);
        pickTime(hour, minute);
    }

    /**
     * Counts adapter items, not laid-out views, so rows off screen count too.
     */
    private static int rows(Activity screen, int list) {
        return ((RecyclerView) screen.findViewById(list)).getAdapter().getItemCount();
    }

    /**
     * Scrolls first because a RecyclerView only binds visible rows. The wait lets layout run
     * before the holder is read.
     */
    private static View rowView(Activity screen, int list, int position) {
        RecyclerView rv = screen.findViewById(list);
        rv.scrollToPosition(position);
        waitUntil("row " + position, () -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String row(Activity screen, int list, int position, int id) {
        return ((TextView) rowView(screen, list, position).findViewById(id)).getText().toString();
    }

    /** Scrolls down to the list's last row, as a user does for the next page. */
    private static void loadMore(Activity screen, int list) {
        ((RecyclerView) screen.findViewById(list)).scrollBy(0, 100000);
    }

    /**
     * Calls the report fragment's refresh listener directly, the same listener a swipe on
     * SwipeRefreshLayout would call.
     */
    private static void refresh(HomeMoreDialogActivity screen) {
        ((SwipeRefreshLayout.OnRefreshListener) screen.getSupportFragmentManager().findFragmentById(R.id.container)).onRefresh();
    }
}
