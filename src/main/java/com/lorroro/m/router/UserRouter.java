package com.lorroro.m.router;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.entity.TabInfo;

/**
 * Routes of the tag picker that return their pick to the calling screen.
 */
public class UserRouter {

    /**
     * Opens the note tag search on the given tab (its first when null); the picked tag comes back
     * to activity under "tap_pid_tag" with requestCode.
     */
    public static void toSearch(Activity activity, String pre_page, TabInfo tabInfo, int requestCode) {
        ARouter.getInstance().build("/editor/search_tags")
                .withString("pre_page", pre_page)
                .withParcelable("param_pre_tab", tabInfo)
                .navigation(activity, requestCode);
    }
}
