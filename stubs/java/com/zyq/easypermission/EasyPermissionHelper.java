/*
 * Stand-in for EasyPermission's EasyPermissionHelper (com.zyq:easypermission, published on JitPack only; no registry
 * that this build reaches serves it): onRequestPermissionsResult(requestCode, permissions, grantResults, activity)
 * reports an answer to the result that asked. It follows the activities
 * of the application to know which one to ask from.
 */
package com.zyq.easypermission;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

public class EasyPermissionHelper {
    private static EasyPermissionHelper instance;

    private final SparseArray<EasyPermissionResult> pending = new SparseArray<>();
    private Application application;
    private Activity topActivity;

    public static synchronized EasyPermissionHelper getInstance() {
        if (instance == null) {
            instance = new EasyPermissionHelper();
        }
        return instance;
    }

    private EasyPermissionHelper() {
        try {
            application = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            application = null;
        }
        if (application != null) {
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    topActivity = activity;
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    if (topActivity == activity) {
                        topActivity = null;
                    }
                }
            });
        }
    }

    Context context() {
        return application;
    }

    /** The resumed activity; before one resumes under the tracker, the one that ActivityThread holds as resumed. */
    Activity topActivity() {
        if (topActivity == null) {
            try {
                Class<?> threadClass = Class.forName("android.app.ActivityThread");
                Object thread = threadClass.getMethod("currentActivityThread").invoke(null);
                java.lang.reflect.Field activitiesField = threadClass.getDeclaredField("mActivities");
                activitiesField.setAccessible(true);
                for (Object record : ((java.util.Map<?, ?>) activitiesField.get(thread)).values()) {
                    java.lang.reflect.Field paused = record.getClass().getDeclaredField("paused");
                    paused.setAccessible(true);
                    if (!paused.getBoolean(record)) {
                        java.lang.reflect.Field activity = record.getClass().getDeclaredField("activity");
                        activity.setAccessible(true);
                        return (Activity) activity.get(record);
                    }
                }
            } catch (ReflectiveOperationException | RuntimeException e) {
                return null;
            }
        }
        return topActivity;
    }

    void pending(int requestCode, EasyPermissionResult result) {
        pending.put(requestCode, result);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Activity activity) {
        topActivity = activity;
        EasyPermissionResult result = pending.get(requestCode);
        if (result == null) {
            return;
        }
        pending.remove(requestCode);
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            result.onPermissionsAccess(requestCode);
        } else {
            result.onPermissionsDismiss(requestCode, denied);
        }
    }
}
