/*
 * Handles callbacks from the GrowingIO push SDK. Registration and unregistration are only logged.
 * A notification click turns the message extras into a PushEntity and opens its link. Before
 * opening a link that is not one of the listed home-style links, it checks for a task rooted at
 * HomepageActivity and launches the homepage first if none is found.
 */
package com.lorroro.m.push;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.entity.PushEntity;
import com.growingio.android.sdk.gpush.core.GPushMessageReceiver;
import com.growingio.android.sdk.gpush.core.PushChannel;
import com.growingio.android.sdk.gpush.core.message.GPushMessage;
import com.google.gson.Gson;
import com.lorroro.mobile.utils.DialogUtil;
import com.utils.LogUtil;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.homepage.HomepageActivity;

import java.util.List;

public class GioPushMessageReceiver extends GPushMessageReceiver {

    @Override
    public void onRegister(Context context, PushChannel pushChannel, String pushToken) {
        LogUtil.log(PushAttentionHelper.LOG_TAG, "onRegister: channel = " + pushChannel.getChannelName()+ ", pushToken = " + pushToken);
    }

    @Override
    public void onNotificationMessageClicked(Context context, GPushMessage pushMessage) {
        LogUtil.log(PushAttentionHelper.LOG_TAG, "GioOnNotificationMessageClicked: " + pushMessage.getExtra().toString());
        // The extras map is turned into JSON with Gson and parsed back so DialogUtil.parseJson can
        // fill PushEntity's fields. An empty link makes the whole click do nothing.
        PushEntity pushEntity = DialogUtil.parseJson(new Gson().toJson(pushMessage.getExtra()), PushEntity.class);
        if (!TextUtils.isEmpty(pushEntity.link)) {
            if (!pushEntity.link.contains("hhz://index") && !pushEntity.link.contains("hhz://relogin")
                    && !pushEntity.link.contains("hhz://mall_tab") && !pushEntity.link.contains("hhz://home_keyword" ) && !pushEntity.link.contains("hhz://home_tag:")) {
                if (!isHomepageOnTop(context)) {
                    RouteNavigator.openHomepageWithShare(context, "GPush", null, 0, "",false);
                }
            }
            PushAttentionHelper.openPushLink(context, pushEntity.link, null, pushEntity.push_id);
        }
    }

    @Override
    public void onUnregister(Context context) {
        LogUtil.log(PushAttentionHelper.LOG_TAG, "onUnregister: ");
    }

    /**
     * Returns true when any of the at most five tasks from getRunningTasks has HomepageActivity as
     * its base activity, whatever is on top of it. Returns false when the component cannot be
     * resolved or no listed task matches.
     */
    private boolean isHomepageOnTop(Context context) {
        Intent u8Intent = new Intent(context, HomepageActivity.class);

        ComponentName ctn = u8Intent.resolveActivity(context.getPackageManager());
        if (ctn != null) {
            // look for a recent task whose root is the homepage
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> lists = am.getRunningTasks(5);
            for (final ActivityManager.RunningTaskInfo task : lists) {
                if (task.baseActivity.equals(ctn)) {
                    return true;
                }
            }
        }
        return false;
    }
}
