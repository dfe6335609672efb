/*
 * Handles leaving the app with a double back press and finds the foreground Activity through
 * reflection. exitOnBackPress keeps the time of the last press in a static field, so the two-press
 * window counts presses from any screen. getCurrentActivity reads the framework's ActivityThread
 * activity records directly and uses no state kept here.
 */
package com.lorroro.mobile.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.m.net.cache.FeedCache;
import com.lorroro.m.utils.debug.DomainSwitchJob;
import com.lorroro.m.utils.debug.DomainManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;
import java.util.Map;

public  class AppExitUtils  {

    /**
     * Starts at 0, so the first press always falls outside the window and only shows the toast.
     */
    static long lastBackPressTime;

    public static void exitOnBackPress(Context context) {
        // Example: a press at 10000 ms and then one at 11500 ms gives 1500, which is not over
        // 2000, so the app exits. A second press at 12500 ms would give 2500, so it shows the
        // toast again and restarts the window.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtil.showToastText2("再按一次返回键退出程序！");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            // Domain switching is stopped and the feed cache flags are reset before the broadcast
            // goes out, so this state is cleared even though the actual exit is left to whatever
            // receives "action.exit".
            DomainManager.domainSwitching = false;
            DomainSwitchJob.cancel();

            FeedCache.resetFlags(context);

            Intent exitIntent = new Intent("action.exit");
            context.sendBroadcast(exitIntent);
        }
    }

    public static Activity getCurrentActivity() {
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke((Object[]) null);
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map activities = (Map) activitiesField.get(activityThread);
            // Returns the first record whose paused flag is false, in the map's iteration order.
            // If every record is paused, or any reflective step throws one of the caught
            // exceptions, the method returns null.
            Iterator localIterator = activities.values().iterator();
            while (localIterator.hasNext()) {
                Object activityRecord = localIterator.next();
                Class<?> activityRecordClass = activityRecord.getClass();
                Field pausedField = activityRecordClass.getDeclaredField("paused");
                pausedField.setAccessible(true);
                if (!pausedField.getBoolean(activityRecord)) {
                    Field activityField = activityRecordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    return (Activity) activityField.get(activityRecord);
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }
}
