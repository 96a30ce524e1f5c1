/*
 * Checks the signed-in home screen against the test server's seeded vehicles: the four status tabs
 * with their counts, an empty list, pull to refresh, a refused refresh, the label timer, the group
 * and vehicle search dialogs, the more dialog's six reports, logout, and the drawer each role
 * gets. A tab's page is found by the "android:switcher" tag that the support ViewPager's fragment
 * adapter gives it. Its rows are read only once waitUntil sees the expected label and as many
 * laid-out rows as the adapter holds. Some tests change the server's answer part way through, with
 * server.on or by editing server.seed, so the next request fails or returns fewer vehicles.
 */
package com.daltenex.locationtrackerclient.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.daltenex.locationtrackerclient.AppTestCase;
import com.daltenex.locationtrackerclient.R;
import com.daltenex.locationtrackerclient.base.BaseActivity;
import com.daltenex.locationtrackerclient.common.Constants;
import com.daltenex.locationtrackerclient.common.Preferences;
import com.daltenex.locationtrackerclient.depomanager.fragments.MyRoutesFragment;
import com.daltenex.locationtrackerclient.distancereport.DistanceFragment;
import com.daltenex.locationtrackerclient.home.activities.Company_LoginActivity;
import com.daltenex.locationtrackerclient.home.activities.HomeActivity;
import com.daltenex.locationtrackerclient.home.activities.HomeMoreDialogActivity;
import com.daltenex.locationtrackerclient.map.fragment.LivetrackingFragment;
import com.daltenex.locationtrackerclient.map.fragment.RouteReplayFragment;
import com.daltenex.locationtrackerclient.movementreport.fragment.MovementFragment;
import com.daltenex.locationtrackerclient.stoppagereport.fragment.StoppageFragment;
import com.daltenex.locationtrackerclient.travelhistory.fragment.TravelHistoryFragment;
import com.daltenex.standin.StandInServer;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import ir.mirrajabi.searchdialog.core.BaseSearchDialogCompat;

public class HomeTest extends AppTestCase {

    /** Waits for up to three of waitUntil's spans, for what the 9 s timer brings. */
    private static void waitLong(String what, BooleanSupplier condition) {
        // Makes at most two tries whose timeouts are swallowed, and stops early once the condition
        // holds. The third call lets its AssertionError through, so the method fails only after
        // three spans.
        for (int i = 0; i < 2 && !condition.getAsBoolean(); i++) {
            try {
                waitUntil(what, condition);
            } catch (AssertionError notYet) {
                // keep waiting
            }
        }
        waitUntil(what, condition);
    }

    private static HomeActivity home(Activity signedIn) {
        // homeList waits for the signed-in screen's list to load. The cast assumes that screen is
        // a HomeActivity.
        homeList(signedIn);
        return (HomeActivity) signedIn;
    }

    private static String label(HomeActivity home, int tab) {
        // A tab's custom view is a TextView holding a label such as "Total:- 5".
        return ((TextView) ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(tab).getCustomView()).getText().toString();
    }

    private static Fragment page(HomeActivity home, int tab) {
        // The tag is "android:switcher:", then the ViewPager's id, a colon and the tab's position.
        return home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + tab);
    }

    private static RecyclerView list(HomeActivity home, int tab) {
        return page(home, tab).getView().findViewById(R.id.rvHome);
    }

    /** Shows the tab and gives the vehicle numbers of its rows once its count has arrived. */
    private static List<String> rows(HomeActivity home, int tab, String label) {
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(tab).select();
        // Matching the label proves that this tab's count has arrived, and the row check makes
        // sure every vehicle row is laid out before it is read.
        waitUntil(label, () -> label(home, tab).equals(label) && home.findViewById(R.id.viewpager).getVisibility() == View.VISIBLE
                && list(home, tab).getChildCount() == list(home, tab).getAdapter().getItemCount());
        RecyclerView rv = list(home, tab);
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            numbers.add(((TextView) rv.getChildAt(i).findViewById(R.id.tvVehicleNo)).getText().toString());
        }
        return numbers;
    }

    private static ListView searchList() {
        waitUntil("the search dialog", () -> latestDialog() instanceof BaseSearchDialogCompat && latestDialog().isShowing());
        // Takes the first child of the search dialog's content and, below, that child's third
        // child as the result list. A different dialog layout would make the cast fail.
        ViewGroup root = (ViewGroup) ((ViewGroup) latestDialog().findViewById(android.R.id.content)).getChildAt(0);
        return (ListView) root.getChildAt(2);
    }

    private static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Reads the titles from the adapter rather than from laid-out rows, so rows off screen
            // are counted too. The cast expects the adapter to hold strings.
            titles.add((String) list.getAdapter().getItem(i));
        }
        return titles;
    }

    private static void pick(String title) {
        ListView list = searchList();
        // Clicks at the title's position with no view. An absent title gives position -1.
        list.performItemClick(null, titles(list).indexOf(title), 0);
        // Running the main looper's queued tasks lets the pick's effects land before the caller's
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(HomeActivity home, int position) {
        // Waits for all five rows of the Total tab before taking one.
        rows(home, 0, "Total:- 5");
        return list(home, 0).getChildAt(position);
    }

    @Test
    public void listsEachTabWithItsCount() {
        HomeActivity home = home(signInAsAdmin());
        // The Total tab lists all five seeded vehicles in this order.
        assertEquals(Arrays.asList("MH12 AB 1001", "MH12 AB 1002", "MH12 CD 2003", "MH14 EF 3004", "MH14 GH 4005"),
                rows(home, 0, "Total:- 5"));
        assertEquals("Speed: 35.0 km/h", ((TextView) list(home, 0).getChildAt(0).findViewById(R.id.tvSpeed)).getText().toString());
        // The Running, Idle and No Communication tabs split the five vehicles as 2 + 2 + 1.
        assertEquals(Arrays.asList("MH12 AB 1001", "MH14 EF 3004"), rows(home, 1, "Running:- 2"));
        assertEquals(Arrays.asList("MH12 AB 1002", "MH14 GH 4005"), rows(home, 2, "Idle:- 2"));
        assertEquals(Arrays.asList("MH12 CD 2003"), rows(home, 3, "No Communication:- 1"));
    }

    @Test
    public void anEmptyListShowsTheNoRecordsView() {
        // This company's admin has no vehicles, so the Total tab reads 0 and shows llNorecords.
        HomeActivity home = home(signIn("northline", "north@123", "admin", "north@123"));
        assertEquals(Arrays.asList(), rows(home, 0, "Total:- 0"));
        assertEquals(View.VISIBLE, page(home, 0).getView().findViewById(R.id.llNorecords).getVisibility());
    }

    @Test
    public void pullToRefreshReloadsTheList() {
        HomeActivity home = home(signInAsAdmin());
        rows(home, 0, "Total:- 5");
        // Drops the fifth vehicle of user 11, so the reload finds four.
        server.user("11").getAsJsonArray("vehicles").remove(4);
        SwipeRefreshLayout swipe = page(home, 0).getView().findViewById(R.id.swipe_refresh_layout);
        // Setting the spinner and then calling onRefresh stands for the pull gesture. The check
        // below shows that the answer turns the spinner off.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) page(home, 0)).onRefresh();
        assertEquals(4, rows(home, 0, "Total:- 4").size());
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void aStatusOtherThanOneKeepsTheRowsAndAlertsOnTheReportScreen() {
        HomeActivity home = home(signInAsAdmin());
        rows(home, 0, "Total:- 5");
        // Every vehicle request from here on gets status 0 with this message.
        server.on("vehicle_details", form -> StandInServer.answer(0, "Session expired", null));
        SwipeRefreshLayout swipe = page(home, 0).getView().findViewById(R.id.swipe_refresh_layout);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) page(home, 0)).onRefresh();
        waitUntil("the spinner to stop", () -> !swipe.isRefreshing());
        // The refused refresh leaves the five rows that were already loaded.
        assertEquals(5, list(home, 0).getAdapter().getItemCount());
        list(home, 0).getChildAt(0).performClick();
        next(home, HomeMoreDialogActivity.class);
        // The server's message appears once a row's report screen opens.
        waitUntil("the server's message", () -> latestDialog() != null && latestDialog().isShowing()
                && latestDialog().findViewById(android.R.id.message) != null
                && ((TextView) latestDialog().findViewById(android.R.id.message)).getText().toString().equals("Session expired"));
    }

    @Test
    public void theTimerShowsTheLastCountOnTheShownTab() {
        HomeActivity home = home(signInAsAdmin());
        rows(home, 1, "Running:- 2");
        // From now on the server refuses, so only the timer writes the label: the last count that came.
        server.on("vehicle_details", form -> StandInServer.answer(0, "Busy", null));
        // Counts every write to the Running tab's label, including writes that leave the same
        // text.
        AtomicInteger writes = new AtomicInteger();
        ((TextView) ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(1).getCustomView()).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                writes.incrementAndGet();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        waitLong("a timer tick", () -> writes.get() > 0);
        // The timer rewrote the label, yet it still shows the last count that arrived, 2.
        assertEquals("Running:- 2", label(home, 1));
        assertEquals(2, list(home, 1).getAdapter().getItemCount());
        // Turning the phone makes a new Home: the old one's timer ends with it and writes no more.
        home.recreate();
        // The old instance is destroyed once the recreate has gone through.
        waitUntil("the new Home", home::isDestroyed);
        // Clears the count so only writes after the old screen ended are counted.
        writes.set(0);
        try {
            waitLong("a tick of the old Home's timer", () -> writes.get() > 0);
        } catch (AssertionError noTick) {
            // none came in three of waitUntil's spans, longer than the timer's 9 s
        }
        assertEquals(0, writes.get());
    }

    @Test
    public void pickingAGroupStoresItAndReloadsTheList() {
        HomeActivity home = home(signInAsAdmin());
        // Taps until the search dialog opens, since the groups may not have arrived at the first
        // tap.
        waitUntil("the groups", () -> {
            tap(home, R.id.llSelectGroup);
            return latestDialog() instanceof BaseSearchDialogCompat;
        });
        assertEquals(Arrays.asList("City buses", "Airport shuttles"), titles(searchList()));
        // With the fifth vehicle gone, the reload after the pick shows four.
        server.user("11").getAsJsonArray("vehicles").remove(4);
        pick("Airport shuttles");
        assertEquals("Airport shuttles", text(home, R.id.tvSelectVehicle));
        // The second group is stored under id "2".
        assertEquals("2", Preferences.getDialogGroupId());
        assertEquals(4, rows(home, 0, "Total:- 4").size());
        // The progress view is hidden once the reload is done.
        assertEquals(View.GONE, home.findViewById(R.id.progress).getVisibility());
    }

    @Test
    public void moreDialogOpensTheSixReportsOfThatVehicle() {
        HomeActivity home = home(signInAsAdmin());
        // The options, titles and screens arrays line up by index: option i must open title i and
        // fragment screens[i].
        int[] options = {R.id.tvLiveTracking, R.id.tvdistance, R.id.tvStoppageReport, R.id.tvMovementReport,
                R.id.tvTravelHistory, R.id.tvRouteReplay};
        String[] titles = {"Live Tracking", "Distance Report", "Stoppage Report", "Movement Report", "Travel History", "Route Replay"};
        Class<?>[] screens = {LivetrackingFragment.class, DistanceFragment.class, StoppageFragment.class,
                MovementFragment.class, TravelHistoryFragment.class, RouteReplayFragment.class};
        for (int i = 0; i < options.length; i++) {
            // Row 3 is MH14 EF 3004, whose vehicle id is "4".
            row(home, 3).findViewById(R.id.tvMore).performClick();
            Dialog dialog = latestDialog();
            assertEquals("Select an option", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
            dialog.findViewById(options[i]).performClick();
            // Tapping an option closes the dialog before the report screen opens.
            assertFalse(dialog.isShowing());
            HomeMoreDialogActivity more = next(home, HomeMoreDialogActivity.class);
            assertEquals(titles[i], text(more, R.id.tvTitle));
            assertEquals("MH14 EF 3004", text(more, R.id.tvSelectVehicle));
            Fragment shown = more.getSupportFragmentManager().findFragmentById(R.id.container);
            assertEquals(screens[i], shown.getClass());
            // The fragment gets the chosen vehicle's id in its arguments.
            assertEquals("4", shown.getArguments().getString(Constants.SELECTED_VEHICLE_ID));
        }
    }

    @Test
    public void vehiclePickerSwitchesTheReportToAnotherVehicle() {
        HomeActivity home = home(signInAsAdmin());
        // Grants both location permissions before row 0 opens the report screen, whose fragment
        // here is live tracking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        row(home, 0).performClick();
        HomeMoreDialogActivity more = next(home, HomeMoreDialogActivity.class);
        // Taps until the search dialog opens, since the vehicles may not have arrived at the first
        // tap.
        waitUntil("the vehicles", () -> {
            tap(more, R.id.llSelectVehicle);
            return latestDialog() instanceof BaseSearchDialogCompat;
        });
        assertEquals(5, titles(searchList()).size());
        Dialog search = latestDialog();
        pick("MH14 GH 4005");
        assertFalse(search.isShowing());
        assertEquals("MH14 GH 4005", text(more, R.id.tvSelectVehicle));
        // The fifth vehicle is stored under id "5". The screen keeps the same report fragment.
        assertEquals("5", Preferences.getDialogVehicelId());
        assertTrue(more.getSupportFragmentManager().findFragmentById(R.id.container) instanceof LivetrackingFragment);
    }

    @Test
    public void logoutAsksThenSignsOutThroughTheServer() {
        HomeActivity home = home(signInAsAdmin());
        // While the server refuses the logout, the user stays signed in.
        JsonElement admin = server.seed.getAsJsonArray("users").remove(0);
        drawerItem(home, R.string.menu_logout);
        assertEquals("Are you sure you want to logout?", dialogMessage());
        pressOk();
        // BaseActivity.dialog is shared across activities and stays showing until the server's
        // answer has arrived.
        waitUntil("the server's answer", () -> !BaseActivity.dialog.isShowing());
        // After the refusal no login screen has been started, so the user is still signed in.
        assertEquals(null, shadowOf(home).peekNextStartedActivity());
        // Putting the admin back lets the second logout succeed.
        server.seed.getAsJsonArray("users").add(admin);
        drawerItem(home, R.string.menu_logout);
        pressOk();
        next(home, Company_LoginActivity.class);
        // A successful logout clears the stored profile, resets the company id to 0 and closes
        // home.
        assertEquals(null, Preferences.getUserProfile());
        assertEquals(0, Preferences.getCompany_id());
        assertTrue(home.isFinishing());
    }

    @Test
    public void theAdminGetsTheAdminMenuAndADepotManagerTheDepotMenu() {
        // The admin's drawer has three items, and a depot manager's drawer adds the three depot
        // items.
        assertEquals(Arrays.asList("Home", "Change Password", "Logout"), openDrawer(home(signInAsAdmin())));
        HomeActivity home = home(signInAsDepotManager());
        assertEquals(Arrays.asList("Home", "Time Tables", "My Routes", "My Vehicles", "Change Password", "Logout"),
                openDrawer(home));
        drawerItem(home, R.string.menu_my_routes);
        // My Routes replaces the tabs with MyRoutesFragment and sets the title to "My Routes".
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof MyRoutesFragment);
        assertEquals(View.GONE, home.findViewById(R.id.tabs).getVisibility());
        assertEquals("My Routes", text(home, R.id.tvTitle));
    }
}
