/*
 * Persists login state and dialog selections in one private SharedPreferences file, fetching it
 * again through the application context on every call. Each getter and setter pair works on one
 * key. Setters use apply(), which updates the in-memory copy at once and writes to disk in the
 * background. The user profile is stored as a string encoded by ObjectSerializer, while the
 * company ID is stored as an int.
 */
package com.daltenex.locationtrackerclient.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.daltenex.locationtrackerclient.LocationTrackerApplication;
import com.daltenex.locationtrackerclient.api.Response.LoginResponse;

import java.io.IOException;

public class Preferences {
    private static final String USER_PROFILE = "userProfile";
    private static final String TOKEN = "token";
    private static final String COMPANYID = "company_id";

    private static final String DIALOG_GROUP_ID="group_id";
    private static final String GROUP_DIALOG_TITLE="grp_title";
    private static final String DIALOG_VEHICLE_ID="vehicle_id";
    private static final String VEHICLE_DIALOG_TITLE="vehicle_title";
    private static final String USERID = "user_id";

    private static SharedPreferences get() {
        return LocationTrackerApplication.getAppContext().getSharedPreferences("LocationTrackerApplication", Context.MODE_PRIVATE);

    }

    /**
     * Throws IOException, for example when an object reachable from the profile is not
     * Serializable.
     */
    public static void setUserProfile(final LoginResponse profile) throws IOException {
        get().edit().putString(USER_PROFILE, ObjectSerializer.serialize(profile)).apply();
    }

    public static LoginResponse getUserProfile() {
        try {
            // The default is the encoding of null, the empty string, which decodes to null. So
            // when nothing is stored this returns null, and a new LoginResponse is returned only
            // when decoding throws.
            return (LoginResponse) ObjectSerializer.deserialize(get().getString(USER_PROFILE, ObjectSerializer.serialize(null)));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new LoginResponse();
    }

    public static String getDialogGroupId() {
        // Each string getter here returns null when its key has never been set or was cleared.
        return get().getString(DIALOG_GROUP_ID, null);
    }

    public static void setDialogGroupId(String dialogGroupId) {
        get().edit().putString(DIALOG_GROUP_ID, dialogGroupId).apply();
    }

    public static String getDialogVehicelId() {
        return get().getString(DIALOG_VEHICLE_ID, null);
    }

    public static void setDialogVehicleId(String dialogVehicelId) {
        get().edit().putString(DIALOG_VEHICLE_ID, dialogVehicelId).apply();
    }

    public static String getGroupDialogTitle() {
        return get().getString(GROUP_DIALOG_TITLE, null);
    }

    public static void setGroupDialogTitle(String string) {
        get().edit().putString(GROUP_DIALOG_TITLE, string).apply();

    }

    public static String getVehicleDialogTitle() {
        return get().getString(VEHICLE_DIALOG_TITLE, null);
    }

    public static void setVehicleDialogTitle(String string) {
        get().edit().putString(VEHICLE_DIALOG_TITLE, string).apply();
    }

    public static String getUserId() {
        return get().getString(USERID, null);
    }

    public static void setUserId(String id) {
        get().edit().putString(USERID, id).apply();
    }

    public static String getDeviceToken(){
        return get().getString(TOKEN,null);
    }

    public static void setDeviceToken(String deviceToken){
        get().edit().putString(TOKEN,deviceToken).apply();
    }

    /**
     * Removes every key in the file, so afterwards the string getters return null, getUserProfile
     * returns null and getCompany_id returns 0.
     */
    public static void clearPreferences() {
        get().edit().clear().apply();
    }

    public static int getCompany_id() {
        // Returns 0 when no company ID has been stored, so an absent value cannot be told apart
        // from a stored 0.
        return get().getInt(COMPANYID, 0);
    }

    public static void setCompanyId(int id) {
        get().edit().putInt(COMPANYID, id).apply();
    }
}
