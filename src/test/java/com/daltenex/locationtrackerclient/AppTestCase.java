package com.daltenex.locationtrackerclient;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.daltenex.locationtrackerclient.common.Constants;
import com.daltenex.locationtrackerclient.home.activities.Company_LoginActivity;
import com.daltenex.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the app under Robolectric against a fresh stand-in server for each test, and drives its
 * screens as a user would: type, tap, read.
 */
@RunWith(RobolectricTestRunner.class)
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

    private static Dialog shownAlert() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i) instanceof AlertDialog && dialogs.get(i).isShowing()) {
                return dialogs.get(i);
            }
        }
        return null;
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
