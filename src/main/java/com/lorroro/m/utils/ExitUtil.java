/*
 * Two ways to exit the app that both require a second back press within 2 seconds, plus a lookup
 * of the foreground Activity. exitByDoubleClick keeps a static flag that a Timer clears, and it
 * ends the whole process. ExitApp compares timestamps and only finishes the given Activity. Both
 * notify MobclickAgent before exiting. getCurrentActivity reads framework-internal ActivityThread
 * fields through reflection.
 */
package com.lorroro.m.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class ExitUtil {

    /**
     * This static state is shared by every caller: isExit belongs to exitByDoubleClick, and
     * exitTime belongs to ExitApp.
     */
    static Boolean isExit = false;
    static long exitTime = 0;

    public static void exitByDoubleClick(Context ctx) {
        if (!isExit) {
            isExit = true;
            Toast.makeText(ctx, "再按一次返回键退出程序！", Toast.LENGTH_SHORT).show();
            // The timer thread resets isExit after 2000 ms and then cancels itself, which ends the
            // timer's thread.
            final Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                    tExit.cancel();
                }
            }, 2000);
        } else {
            MobclickAgent.onKillProcess(ctx);
            // On a second press inside the window, analytics is notified and then the whole
            // process ends.
            System.exit(0);
        }
    }

    public static void ExitApp(Context context) {
        // exitTime starts at 0, so the first press always shows the toast. For example, presses at
        // t and t+1500 ms finish the Activity, while presses at t and t+2500 ms show the toast
        // again.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(context, "再按一次返回键退出程序！", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            // Only the passed context is finished, and it must be an Activity or the cast throws.
            MobclickAgent.onKillProcess(context);
            ((Activity) context).finish();
        }

    }

    /**
     * 获取当前未暂停的Activity
     */
    public static Activity getCurrentActivity() {
        Activity currentActivity = null;
        try {
            // mActivities holds activity records; the method returns the activity of the first
            // record whose private paused field is false.
            @SuppressLint("PrivateApi") Class activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map activities = (Map) activitiesField.get(activityThread);
            for (Object activityRecord : activities.values()) {
                Class activityRecordClass = activityRecord.getClass();
                Field pausedField = activityRecordClass.getDeclaredField("paused");
                pausedField.setAccessible(true);
                if (!pausedField.getBoolean(activityRecord)) {
                    Field activityField = activityRecordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    currentActivity = (Activity) activityField.get(activityRecord);
                    break;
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
        // Returns null if no unpaused record is found or if any reflection step throws; those
        // exceptions are only printed.
        return currentActivity;
    }
}
