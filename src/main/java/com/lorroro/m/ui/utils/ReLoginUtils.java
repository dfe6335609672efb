/*
 * Sends the user to the login screen when an error is a not-logged-in exception. It first clears
 * the stored token and the push type. Both methods share one timestamp, so repeated errors within
 * one second open login only once. One variant also finishes the current activity.
 */
package com.lorroro.m.ui.utils;

import android.app.Activity;

import com.lorroro.m.LoginActivity;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.receiver.JPushUtils;
import com.lorroro.m.ui.net.HttpInit;

public class ReLoginUtils {

    /**
     * Starting at 0 means the first qualifying error always passes the one-second check.
     */
    public static long lastLoginOpenTime = 0;

    public static boolean LaunchLoginAndCloseCuurentActivity(Throwable throwable, Activity act) {

        // For example, errors at time t and t+500 ms: the first opens login and returns true, and
        // the second returns false. Any other exception type returns false right away.
        if (throwable instanceof HttpInit.NotLoginException && System.currentTimeMillis() - lastLoginOpenTime > 1000) {
            JApplication.hhz_token = null;
            JPushUtils.clearType();

            LoginActivity.LaunchActivity(act);
            act.finish();
            // The timestamp is set after the launch, so the window is measured from when login was
            // opened.
            lastLoginOpenTime = System.currentTimeMillis();
            return true;
        }
        return false;
    }

    public static boolean LaunchLogin(Throwable throwable, Activity act) {

        if (throwable instanceof HttpInit.NotLoginException && System.currentTimeMillis() - lastLoginOpenTime > 1000) {

            JApplication.hhz_token = null;
            JPushUtils.clearType();

            LoginActivity.LaunchActivity(act);
            lastLoginOpenTime = System.currentTimeMillis();
            return true;
        }
        return false;
    }
}
