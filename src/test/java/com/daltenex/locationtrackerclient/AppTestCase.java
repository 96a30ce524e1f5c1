package com.daltenex.locationtrackerclient;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.daltenex.locationtrackerclient.common.Constants;
import com.daltenex.locationtrackerclient.home.activities.Company_LoginActivity;
import com.daltenex.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the app under Robolectric against a fresh stand-in server for each test, and drives its
 * screens as a user would, on a phone-sized screen: type, tap, read.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h914dp")
public abstract class AppTestCase {
    static {
        // Retrofit hands its answers to the main looper only on a device's VM; Robolectric stands
        // in for the device.
        System.setProperty("java.vm.name", "Dalvik");
    }

    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer(0).start();
        Constants.BASE_URL = server.baseUrl();
        Constants.BASE_VEHIMGPATH = server.imageUrl();
        Constants.BASE_TIMETABLE_URL = server.timetableUrl();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, for at most five seconds. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view to tap", view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits for an alert (not a progress dialog) to show and gives its message. */
    protected static String dialogMessage() {
        waitUntil("an alert", () -> shownAlert() != null);
        return ((TextView) shownAlert().findViewById(android.R.id.message)).getText().toString();
    }

    /** Gives the alert's message and closes it. */
    protected static String alert() {
        String message = dialogMessage();
        shownAlert().dismiss();
        return message;
    }

    /** Presses the alert's positive button (OK, Yes). */
    protected static void pressOk() {
        waitUntil("an alert", () -> shownAlert() != null);
        shownAlert().findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Dialog shownAlert() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog dialog = dialogs.get(i);
            if (dialog.isShowing() && !(dialog instanceof ProgressDialog) && dialog.findViewById(android.R.id.message) != null) {
                return dialog;
            }
        }
        return null;
    }

    /** Taps the field and sets the date in the picker it opens. */
    protected static void pickDate(Activity activity, int field, LocalDate date) {
        tap(activity, field);
        DatePickerDialog dialog = (DatePickerDialog) latestDialog();
        dialog.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sets the time in the time picker that is showing. */
    protected static void pickTime(int hour, int minute) {
        TimePickerDialog dialog = (TimePickerDialog) latestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits for Home's Total page and its list. Robolectric may hand the first answer over before
     * the pager has made its pages (a device draws them long before): the list then stays empty,
     * and the user pulls it down.
     */
    protected static Fragment homeList(Activity home) {
        Fragment[] total = new Fragment[1];
        waitUntil("the Total tab", () -> (total[0] = ((FragmentActivity) home).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":0")) != null && total[0].getView() != null);
        TextView label = (TextView) ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(0).getCustomView();
        if (!label.getText().toString().contains(":- ")) {
            ((SwipeRefreshLayout.OnRefreshListener) total[0]).onRefresh();
        }
        waitUntil("the vehicle list", () -> label.getText().toString().contains(":- "));
        return total[0];
    }

    /** The row of Home's Total list that shows the vehicle. */
    protected static View homeRow(Activity home, String vehicleNo) {
        ViewGroup list = homeList(home).getView().findViewById(R.id.rvHome);
        View[] row = new View[1];
        waitUntil("the row of " + vehicleNo, () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (((TextView) list.getChildAt(i).findViewById(R.id.tvVehicleNo)).getText().toString().equals(vehicleNo)) {
                    row[0] = list.getChildAt(i);
                }
            }
            return row[0] != null;
        });
        return row[0];
    }

    /** Opens the drawer with the toolbar's menu icon; gives its items' titles. */
    protected static List<String> openDrawer(Activity home) {
        ViewGroup toolbar = home.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        DrawerLayout drawer = home.findViewById(R.id.drawer);
        waitUntil("the drawer", () -> {
            drawer.computeScroll();
            return drawer.isDrawerOpen(GravityCompat.START);
        });
        List<String> titles = new ArrayList<>();
        ViewGroup items = home.findViewById(R.id.llDrawerItems);
        for (int i = 0; i < items.getChildCount(); i++) {
            titles.add(((TextView) items.getChildAt(i).findViewById(R.id.tvMenuTitle)).getText().toString());
        }
        return titles;
    }

    /** Opens the drawer and taps the item of that title. */
    protected static void drawerItem(Activity home, int title) {
        int index = openDrawer(home).indexOf(home.getString(title));
        ((ViewGroup) home.findViewById(R.id.llDrawerItems)).getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Waits for the activity to start another one, and starts that one. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        waitUntil("the next screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (!intent.getComponent().getClassName().equals(type.getName())) {
            fail("opened " + intent.getComponent().getClassName() + ", not " + type.getName());
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static Company_LoginActivity launch() {
        return Robolectric.buildActivity(Company_LoginActivity.class).setup().get();
    }

    /** Signs in through the company and user login screens; gives the screen that the login opens. */
    protected static Activity signIn(String company, String companyPassword, String user, String password) {
        Company_LoginActivity companyLogin = launch();
        type(companyLogin, R.id.edtcmpUserName, company);
        type(companyLogin, R.id.edtcmpPassword, companyPassword);
        tap(companyLogin, R.id.btncmpLogin);
        Activity login = next(companyLogin, com.daltenex.locationtrackerclient.login.activities.LoginActivity.class);
        type(login, R.id.edtUserName, user);
        type(login, R.id.edtPassword, password);
        tap(login, R.id.btnLogin);
        waitUntil("the login to open a screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        Intent intent = shadowOf(login).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static Activity signInAsAdmin() {
        return signIn("daltenex", "fleet@123", "admin", "admin@123");
    }

    protected static Activity signInAsDepotManager() {
        return signIn("daltenex", "fleet@123", "depot", "depot@123");
    }
}
