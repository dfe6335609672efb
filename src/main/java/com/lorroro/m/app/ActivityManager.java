/*
 * Keeps one shared instance that tracks open activities and, per context, the image views shown
 * for it, so either group can be released at once. getInstance creates the instance on its first
 * call and returns that same one afterwards. exit finishes and empties the activity list. addView
 * files each ImageView under the string form of a Context, and exitView recycles that group's
 * images, empties the list and requests garbage collection.
 */
package com.lorroro.m.app;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.ImageView;

import com.lorroro.m.utils.PicUtil;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class ActivityManager extends Application {
    private List<Activity> activityList = new LinkedList<>();
    /**
     * Keys come from String.valueOf(context), so views added with the same context object end up
     * in one list.
     */
    private HashMap<String, List<ImageView>> viewListMap = new HashMap<>();

    private static ActivityManager instance;

    public NotificationManager mNotificationManager = null;

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        if (null == instance) {
            instance = new ActivityManager();
        }
        return instance;
    }

    // 关闭每一个list内的activity
    public void exit() {
        if (activityList != null) {
            // i stays 0, so each pass handles and removes the head until the list is empty; an
            // activity already finishing is only removed.
            for (int i = 0; activityList.size() > 0; ) {
                Activity activity = activityList.get(i);
                if (activity != null && !activity.isFinishing())
                    activity.finish();
                activityList.remove(i);
            }
        }
    }

    public void addView(Context c, ImageView view) {
        // Creates the group's list on first use, so later calls just append.
        if (viewListMap.get(String.valueOf(c)) == null) {
            List<ImageView> viewList = new LinkedList<>();
            viewListMap.put(String.valueOf(c), viewList);
        }
        viewListMap.get(String.valueOf(c)).add(view);
    }

    public void exitView(Context c) {
        List<ImageView> viewList = viewListMap.get(String.valueOf(c));
        if (viewList != null) {
            for (int i = 0; viewList.size() > 0; ) {
                ImageView view = viewList.get(i);
                // Each view is recycled before removal; the emptied list stays in the map under
                // its key.
                PicUtil.recycleView(view);
                viewList.remove(i);
            }
            System.gc();
        }
    }
}
