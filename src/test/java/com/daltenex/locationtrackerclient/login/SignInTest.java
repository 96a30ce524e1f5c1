/*
 * Drives the two-step sign-in and the password screens through their widgets, then checks what is
 * stored in Preferences and which screen opens next. companyLogin fills the company screen and
 * hands back the user login screen it started. openChangePassword signs in as admin and takes the
 * drawer entry, and changePassword fills and submits that form. The tests share the app's
 * Preferences and the `server` from AppTestCase. A refused login is therefore shown by no started
 * activity and no stored user id.
 */
package com.daltenex.locationtrackerclient.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.daltenex.locationtrackerclient.AppTestCase;
import com.daltenex.locationtrackerclient.R;
import com.daltenex.locationtrackerclient.api.Response.LoginResponse;
import com.daltenex.locationtrackerclient.common.Preferences;
import com.daltenex.locationtrackerclient.home.activities.Company_LoginActivity;
import com.daltenex.locationtrackerclient.home.activities.HomeActivity;
import com.daltenex.locationtrackerclient.login.activities.ChangePasswordActivity;
import com.daltenex.locationtrackerclient.login.activities.ForgotPasswordActivity;
import com.daltenex.locationtrackerclient.login.activities.LoginActivity;

import org.junit.Test;

public class SignInTest extends AppTestCase {

    /**
     * Both fields are typed before the tap so the screen's empty-field checks pass. next() then
     * returns the LoginActivity that the tap started, which callers use for the user step.
     */
    private static LoginActivity companyLogin(String company, String password) {
        Company_LoginActivity screen = launch();
        type(screen, R.id.edtcmpUserName, company);
        type(screen, R.id.edtcmpPassword, password);
        tap(screen, R.id.btncmpLogin);
        return next(screen, LoginActivity.class);
    }

    /**
     * Signing in comes first because the change-password entry is reached from the home screen's
     * drawer.
     */
    private static ChangePasswordActivity openChangePassword() {
        Activity home = signInAsAdmin();
        drawerItem(home, R.string.menu_change_password);
        return next(home, ChangePasswordActivity.class);
    }

    /**
     * Empty strings are typed as they are, so a test can reach each of the form's field checks in
     * turn.
     */
    private static void changePassword(Activity screen, String old, String fresh, String confirm) {
        type(screen, R.id.edtOldPassword, old);
        type(screen, R.id.edtNewPassword, fresh);
        type(screen, R.id.edtConfirmPassword, confirm);
        tap(screen, R.id.btnChangePassword);
    }

    @Test
    public void companyLoginStoresTheCompanyAndOpensUserLogin() {
        companyLogin("northline", "north@123");
        // The company step stores the company's id, 2 for this name and password, and the user
        // step later runs within that company.
        assertEquals(2, Preferences.getCompany_id());
    }

    @Test
    public void userLoginStoresTheProfileAndOpensHome() {
        Activity home = signInAsDepotManager();
        assertTrue(home instanceof HomeActivity);
        // The stored user id and the profile fields come from the answer to the depot manager's
        // login.
        assertEquals("12", Preferences.getUserId());
        LoginResponse profile = Preferences.getUserProfile();
        assertEquals("102", profile.getLoginid());
        assertEquals("27", profile.getType_id());
        assertEquals("501", profile.getWaypoint_id());
    }

    @Test
    public void loginScreensCheckFieldsAndShowRefusals() {
        Company_LoginActivity company = launch();
        // Each tap adds one field, so the alerts show the order of the checks: user name, then
        // password, then the server's refusal.
        tap(company, R.id.btncmpLogin);
        assertEquals(company.getString(R.string.alert_unm), alert());
        type(company, R.id.edtcmpUserName, "daltenex");
        tap(company, R.id.btncmpLogin);
        assertEquals(company.getString(R.string.alert_pass), alert());
        type(company, R.id.edtcmpPassword, "north@123");
        tap(company, R.id.btncmpLogin);
        assertEquals("Invalid company name or password", alert());
        // A refused company login starts no activity and stays on this screen.
        assertNull(shadowOf(company).peekNextStartedActivity());

        // The user login asks within the company chosen before: admin@123 is the other company's.
        LoginActivity login = companyLogin("northline", "north@123");
        tap(login, R.id.btnLogin);
        assertEquals(login.getString(R.string.alert_unm), alert());
        type(login, R.id.edtUserName, "admin");
        tap(login, R.id.btnLogin);
        assertEquals(login.getString(R.string.alert_pass), alert());
        type(login, R.id.edtPassword, "admin@123");
        tap(login, R.id.btnLogin);
        assertEquals("Invalid user name or password", alert());
        assertNull(shadowOf(login).peekNextStartedActivity());
        // A refused user login leaves no user id stored.
        assertNull(Preferences.getUserId());
    }

    @Test
    public void forgotPasswordSendsTheResetAndChecksTheEmail() {
        Company_LoginActivity company = launch();
        tap(company, R.id.tvForgotcmpPassword);
        ForgotPasswordActivity forgot = next(company, ForgotPasswordActivity.class);
        assertEquals(forgot.getString(R.string.title_forgot_password), text(forgot, R.id.tvTitle));

        tap(forgot, R.id.btnSend);
        assertEquals(forgot.getString(R.string.alert_email), alert());
        // This address fails the email format check before any request is made. The next,
        // well-formed but unknown address reaches the server and is refused there.
        type(forgot, R.id.edtEmail, "admin@daltenex");
        tap(forgot, R.id.btnSend);
        assertEquals(forgot.getString(R.string.alert_email_invalid), alert());
        type(forgot, R.id.edtEmail, "nobody@daltenex.example");
        tap(forgot, R.id.btnSend);
        assertEquals("No user has this email address", alert());
        // After a refusal the screen stays open for another try.
        assertFalse(forgot.isFinishing());

        // The spaces around the address are dropped, since the success message names the address
        // without them.
        type(forgot, R.id.edtEmail, " admin@daltenex.example ");
        tap(forgot, R.id.btnSend);
        assertEquals("A new password has been sent to admin@daltenex.example", dialogMessage());
        // Only pressing OK on the success dialog finishes the screen.
        pressOk();
        assertTrue(forgot.isFinishing());
    }

    @Test
    public void changePasswordMakesTheNextLoginTakeTheNewOne() {
        ChangePasswordActivity screen = openChangePassword();
        assertEquals(screen.getString(R.string.title_change_pass), text(screen, R.id.tvTitle));
        changePassword(screen, "admin@123", "secret@9", "secret@9");
        assertEquals("Password changed successfully", dialogMessage());
        pressOk();
        assertTrue(screen.isFinishing());

        // Logging in again through the admin's company shows that the change reached the server:
        // the old password is refused and the new one opens home.
        LoginActivity login = companyLogin("daltenex", "fleet@123");
        type(login, R.id.edtUserName, "admin");
        type(login, R.id.edtPassword, "admin@123");
        tap(login, R.id.btnLogin);
        assertEquals("Invalid user name or password", alert());
        type(login, R.id.edtPassword, "secret@9");
        tap(login, R.id.btnLogin);
        next(login, HomeActivity.class);
    }

    @Test
    public void changePasswordChecksInOrderAndRefusesAWrongOldPassword() {
        ChangePasswordActivity screen = openChangePassword();
        // Each call fills one more field, so the alerts trace the order old, new, confirm, match,
        // and then the server's check of the old password.
        changePassword(screen, "", "", "");
        assertEquals(screen.getString(R.string.alert_old_pass), alert());
        changePassword(screen, "admin@123", "", "");
        assertEquals(screen.getString(R.string.alert_new_pass), alert());
        changePassword(screen, "admin@123", "secret@9", "");
        assertEquals(screen.getString(R.string.alert_confirm_pass), alert());
        changePassword(screen, "admin@123", "secret@9", "secret@8");
        assertEquals(screen.getString(R.string.alert_password_no_match), alert());
        changePassword(screen, "wrong", "secret@9", "secret@9");
        assertEquals("The old password is wrong", alert());
        // After the refused change, the server still holds the old password for user "11".
        assertEquals("admin@123", server.user("11").get("password").getAsString());
    }
}
