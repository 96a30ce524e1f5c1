/*
 * Drives the depot manager's screens against the test server's seeded depot: the day's timetable
 * list and one timetable's details, adding, editing and deleting a timetable, failed saves and
 * deletes, the routes and vehicles lists, and adding a trip through the route and vehicle pickers.
 * Each test reaches its screen through depotMenu and then waits, through timetables, rows or pick,
 * until the server's answer has been laid out before it reads any text. Lists fill only after that
 * answer arrives. Several tests edit server.seed or stop the server part way through, so the next
 * answer fails or comes back empty.
 */
package com.daltenex.locationtrackerclient.depot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.daltenex.locationtrackerclient.AppTestCase;
import com.daltenex.locationtrackerclient.R;
import com.daltenex.locationtrackerclient.depomanager.activities.AddTimeTable;
import com.daltenex.locationtrackerclient.depomanager.activities.AddTripActivity;
import com.daltenex.locationtrackerclient.depomanager.activities.DepoRoutesActivity;
import com.daltenex.locationtrackerclient.depomanager.activities.DepoVehiclesActivity;
import com.daltenex.locationtrackerclient.depomanager.activities.ListTimeTableActivity;
import com.daltenex.locationtrackerclient.depomanager.activities.ViewData;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DepotTest extends AppTestCase {

    /**
     * LocalDate.toString gives the yyyy-MM-dd form that the timetable screens show, and the
     * expected strings join it to a time such as 07:30. The value is fixed once, when the class
     * loads.
     */
    private static final String TODAY = LocalDate.now().toString();

    /** Signs in as the depot manager and taps the drawer's item of that title. */
    private static Activity depotMenu(int title) {
        Activity home = signInAsDepotManager();
        drawerItem(home, title);
        return home;
    }

    /**
     * The movement-report drawer item leads to the timetable list, and next gives that list as the
     * activity home started.
     */
    private static ListTimeTableActivity timetableList() {
        return next(depotMenu(R.string.menu_movement_report), ListTimeTableActivity.class);
    }

    /** Waits for the timetable list's answer (its progress dialog gone, its rows laid out); gives the rows' texts. */
    private static List<String> timetables(Activity list) {
        ListView view = list.findViewById(R.id.timtable_list);
        // Waiting until the child count equals the adapter count means every row is laid out, so
        // getChildAt below reaches them all. The dialog check keeps an earlier load's rows from
        // being read while a new request is still out.
        waitUntil("the timetables", () -> !latestDialog().isShowing() && view.getAdapter() != null
                && view.getChildCount() == view.getAdapter().getCount());
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < view.getChildCount(); i++) {
            // Each row becomes the list of its three texts, so a whole day reads as one string. A
            // day without timetables gives one row, "[NO DATA, , ]", because the bus and time
            // fields are blank.
            rows.add(texts(view.getChildAt(i), R.id.bus_val, R.id.last_wp_val, R.id.time_val).toString());
        }
        return rows;
    }

    /**
     * Reads the ids in the order given, each looked up under view. Every id must name a TextView
     * there, or the cast or the getText call fails.
     */
    private static List<String> texts(View view, int... ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids) {
            texts.add(((TextView) view.findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static ViewData openTimetable(Activity list, int row) {
        ListView view = list.findViewById(R.id.timtable_list);
        // The row index serves as both the position and the id. The returned ViewData is the
        // screen that this click started.
        view.performItemClick(view.getChildAt(row), row, row);
        return next(list, ViewData.class);
    }

    /** Waits for the list to show that many rows; gives the text of the view of that id in each. */
    private static List<String> rows(Activity activity, int list, int count, int text) {
        RecyclerView view = activity.findViewById(list);
        // Both counts must reach count, so a list holding a different number of rows ends in
        // waitUntil's timeout rather than a short read. Only the first count children are read.
        waitUntil(count + " rows", () -> view.getAdapter().getItemCount() == count && view.getChildCount() == count);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            texts.add(((TextView) view.getChildAt(i).findViewById(text)).getText().toString());
        }
        return texts;
    }

    /** Opens the picker that the activity asked a result of, taps its row and hands the result back. */
    private static void pick(Activity from, Class<? extends Activity> picker, int list, int text, List<String> expected, int row) {
        // The peek leaves the request queued, and getNextStartedActivityForResult on the next line
        // takes it, so this request is consumed just once.
        waitUntil("the picker", () -> shadowOf(from).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(picker.getName(), request.intent.getComponent().getClassName());
        // The picker is built from the caller's own intent, so it gets whatever extras the caller
        // put in the request.
        Activity screen = Robolectric.buildActivity(picker, request.intent).setup().get();
        assertEquals(expected, rows(screen, list, expected.size(), text));
        ((RecyclerView) screen.findViewById(list)).getChildAt(row).performClick();
        // The tap alone must make the picker finish itself. receiveResult then hands its result
        // code and intent back to from, as a returning picker would.
        assertTrue(screen.isFinishing());
        shadowOf(from).receiveResult(request.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    @Test
    public void theDaysTimetablesOfTheDepotAndTheirDetails() {
        ListTimeTableActivity list = timetableList();
        // The date field starts on today.
        assertEquals(TODAY, text(list, R.id.timetable_date));
        assertEquals("[[Swargate to Hinjewadi, Bus Number : MH12 AB 1001, Time : " + TODAY + " 07:30], "
                + "[Swargate to Airport, Bus Number : MH14 EF 3004, Time : " + TODAY + " 18:10]]", timetables(list).toString());

        // Row 1 is the Airport timetable. Its view_st text is the comma-separated station list
        // "501,505,504".
        ViewData view = openTimetable(list, 1);
        assertEquals(Arrays.asList("Swargate to Airport", "MH14 EF 3004", TODAY + " 18:10", "501,505,504"),
                texts(view.getWindow().getDecorView(), R.id.view_r, R.id.view_b, R.id.view_date, R.id.view_st));

        // With the server gone, another day shows none of this day's timetables.
        server.stop();
        // Tomorrow's request cannot reach the stopped server, so the list falls back to the single
        // NO DATA row.
        pickDate(list, R.id.timetable_date, LocalDate.now().plusDays(1));
        assertEquals("[[NO DATA, , ]]", timetables(list).toString());
    }

    @Test
    public void addATimetableAndFindItOnItsDate() {
        // The first day of next month has no seeded timetables, which the NO DATA check below
        // confirms.
        LocalDate date = LocalDate.now().plusMonths(1).withDayOfMonth(1);
        ListTimeTableActivity list = timetableList();
        // Today's load finishes first, so the rows read after the date pick belong to the picked
        // day.
        timetables(list);
        pickDate(list, R.id.timetable_date, date);
        assertEquals(date.toString(), text(list, R.id.timetable_date));
        assertEquals("[[NO DATA, , ]]", timetables(list).toString());

        tap(list, R.id.addtime_title);
        AddTimeTable add = next(list, AddTimeTable.class);
        type(add, R.id.tt_name, "Swargate to Hadapsar");
        type(add, R.id.tt_stations, "501,505");
        type(add, R.id.tt_bus, "MH12 AB 1002");
        pickDate(add, R.id.tt_date, date);
        tap(add, R.id.tt_time);
        // Hour 6 and minute 5 show as the zero-padded "06:05" in the expected row below.
        pickTime(6, 5);
        tap(add, R.id.tt_save);
        assertEquals("Timetable saved successfully.", dialogMessage());
        pressOk();

        // Pressing OK on the saved message opens a fresh list, which starts again on its own
        // default day.
        list = next(add, ListTimeTableActivity.class);
        timetables(list);
        pickDate(list, R.id.timetable_date2, date);
        assertEquals("[[Swargate to Hadapsar, Bus Number : MH12 AB 1002, Time : " + date + " 06:05]]", timetables(list).toString());
    }

    @Test
    public void editAndDeleteATimetable() {
        ListTimeTableActivity list = timetableList();
        timetables(list);
        ViewData view = openTimetable(list, 0);
        tap(view, R.id.tm_edit);
        AddTimeTable edit = next(view, AddTimeTable.class);
        // The edit screen opens filled with row 0's name, stations, bus, date and time.
        assertEquals(Arrays.asList("Swargate to Hinjewadi", "501,502,503", "MH12 AB 1001", TODAY, "07:30"),
                texts(edit.getWindow().getDecorView(), R.id.tt_name, R.id.tt_stations, R.id.tt_bus, R.id.tt_date, R.id.tt_time));
        type(edit, R.id.tt_bus, "MH12 AB 1002");
        tap(edit, R.id.tt_time);
        pickTime(7, 45);
        tap(edit, R.id.tt_save);
        assertEquals("Timetable saved successfully.", dialogMessage());
        pressOk();

        list = next(edit, ListTimeTableActivity.class);
        // The list keeps the same order, and only the bus and the time of the first row have
        // changed.
        assertEquals("[[Swargate to Hinjewadi, Bus Number : MH12 AB 1002, Time : " + TODAY + " 07:45], "
                + "[Swargate to Airport, Bus Number : MH14 EF 3004, Time : " + TODAY + " 18:10]]", timetables(list).toString());
        view = openTimetable(list, 1);
        tap(view, R.id.tm_delete);
        // The first OK confirms the delete; the second dismisses the success message.
        pressOk();
        assertEquals("Timetable deleted successfully.", dialogMessage());
        pressOk();
        list = next(view, ListTimeTableActivity.class);
        assertEquals(1, timetables(list).size());
    }

    @Test
    public void failedSavesAndDeletesSaySo() {
        ListTimeTableActivity list = timetableList();
        timetables(list);
        ViewData view = openTimetable(list, 0);
        // The server drops the timetable that the open view still shows, so the delete request
        // that follows fails.
        server.seed.getAsJsonObject("depot").getAsJsonArray("timetables").remove(0);
        tap(view, R.id.tm_delete);
        pressOk();
        assertEquals("ERROR cannot delete timetable", dialogMessage());
        pressOk();

        tap(list, R.id.addtime_title);
        AddTimeTable add = next(list, AddTimeTable.class);
        // Saving the form with every field left empty ends in this error message.
        tap(add, R.id.tt_save);
        assertEquals("ERROR cannot save timetable", dialogMessage());
    }

    @Test
    public void myRoutesOpenAddTripWhichSendsATripThroughBothPickers() {
        Activity home = depotMenu(R.string.menu_my_routes);
        assertEquals(Arrays.asList("Swargate - Hinjewadi", "Swargate - Airport"), rows(home, R.id.rv_routes, 2, R.id.tv_route_name));
        assertEquals(Arrays.asList("Hinjewadi Phase 1", "Pune Airport"), rows(home, R.id.rv_routes, 2, R.id.tv_end_point));
        ((RecyclerView) home.findViewById(R.id.rv_routes)).getChildAt(1).performClick();
        AddTripActivity trip = next(home, AddTripActivity.class);
        assertEquals("Swargate - Airport", text(trip, R.id.ed_route_name));

        tap(trip, R.id.ed_route_name);
        pick(trip, DepoRoutesActivity.class, R.id.rv_routes, R.id.tv_route_name, Arrays.asList("Swargate - Hinjewadi", "Swargate - Airport"), 0);
        assertEquals("Swargate - Hinjewadi", text(trip, R.id.ed_route_name));
        tap(trip, R.id.ed_vehicle);
        // Tapping the vehicle field at this stage brings this alert, not the vehicle picker.
        assertEquals(trip.getString(R.string.alert_trip_before_vehicle), dialogMessage());
        pressOk();
        pickDate(trip, R.id.ed_date, LocalDate.now());
        tap(trip, R.id.ed_time);
        pickTime(9, 0);
        tap(trip, R.id.btn_add);
        // Adding with the vehicle still empty brings the fields alert.
        assertEquals(trip.getString(R.string.alert_trip_fields), dialogMessage());
        pressOk();

        // MH12 AB 1001 has this trip already.
        tap(trip, R.id.ed_vehicle);
        // Row 0 of the two vehicles offered is MH12 AB 1002.
        pick(trip, DepoVehiclesActivity.class, R.id.rv_vehicles, R.id.tv_vehicle_no, Arrays.asList("MH12 AB 1002", "MH14 EF 3004"), 0);
        assertEquals("MH12 AB 1002", text(trip, R.id.ed_vehicle));
        type(trip, R.id.ed_remarks, "Extra run");
        tap(trip, R.id.btn_add);
        assertEquals("Trip added successfully", dialogMessage());
        JsonArray trips = server.seed.getAsJsonObject("depot").getAsJsonArray("trips");
        JsonObject added = trips.get(trips.size() - 1).getAsJsonObject();
        // Checks the trip the server stored, field by field: user 12, vehicle 2, route 1, today,
        // the picked 09:00, sender waypoint 501, receiver waypoint 503 and the typed remarks.
        assertEquals(Arrays.asList("12", "2", "1", TODAY, "09:00", "501", "503", "Extra run"), Arrays.asList(added.get("user_id").getAsString(),
                added.get("id_vehicle").getAsString(), added.get("id_route").getAsString(), added.get("out_date").getAsString(),
                added.get("out_time").getAsString(), added.get("sender_waypoint_id").getAsString(),
                added.get("receiver_waypoint_id").getAsString(), added.get("sender_remarks").getAsString()));
        pressOk();
        // Dismissing the success message closes the trip screen.
        assertTrue(trip.isFinishing());
    }

    @Test
    public void myVehiclesListsTheDepotsVehicles() {
        Activity home = depotMenu(R.string.menu_my_vehicles);
        assertEquals(Arrays.asList("MH12 AB 1001", "MH12 AB 1002", "MH14 EF 3004"), rows(home, R.id.rv_vehicles, 3, R.id.tv_vehicle_no));
        // The third vehicle's sub-type line reads "Airport shuttle".
        assertEquals("Airport shuttle", rows(home, R.id.rv_vehicles, 3, R.id.tv_vehicle_sub_type).get(2));
    }

    @Test
    public void myRoutesWithoutRoutesSaysNoRecords() {
        JsonArray routes = server.seed.getAsJsonObject("depot").getAsJsonArray("routes");
        // Emptying the seeded routes from the front makes the routes answer an empty list.
        while (routes.size() > 0) {
            routes.remove(0);
        }
        Activity home = depotMenu(R.string.menu_my_routes);
        View screen = home.findViewById(R.id.fragment_container);
        // An empty answer shows llNorecords and hides the list.
        waitUntil("no records", () -> screen.findViewById(R.id.llNorecords).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.rv_routes).getVisibility());
    }
}
