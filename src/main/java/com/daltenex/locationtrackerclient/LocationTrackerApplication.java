/*
 * Keeps a process-wide static reference to the Application instance, along with a static count of
 * pending notifications. The constructor and onCreate both store the instance. getApp and
 * getAppContext return that stored instance, and construct a new one only if nothing has been
 * stored yet.
 */
package com.daltenex.locationtrackerclient;

import android.app.Application;
import android.content.Context;

public class LocationTrackerApplication extends Application {
    public static LocationTrackerApplication application;
    /**
     * Starts at zero and is shared by every caller through the static getter and setter.
     */
    public static int pendingNotificationsCount;

    public LocationTrackerApplication() {
        application = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }


    public static LocationTrackerApplication getApp() {
        if (application == null) {
            application = new LocationTrackerApplication();
        }
        return application;
    }

    public static Context getAppContext() {
        if (application == null) {
            application=new LocationTrackerApplication();
        }
        return application;
    }

    public static int getPendingNotificationsCount() {
        return pendingNotificationsCount;
    }

    /**
     * Replaces the shared count with the given value, so callers must compute any increment
     * themselves.
     */
    public static void setPendingNotificationsCount(int pendingNotificationsCount) {
        LocationTrackerApplication.pendingNotificationsCount = pendingNotificationsCount;
    }
}
