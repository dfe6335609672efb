/*
 * Routes incoming push messages. A message of type 3 counts as a notification click; any other
 * type is broadcast to the host app, with the app's own package name passed to
 * SystemUtil.sendBroadcast. For a click, the action type picks one behaviour: launch the app, view
 * a URI, start a named Activity, or rebroadcast the message. After that, a click event with the
 * title and channel name is uploaded, and if the upload fails the same data goes to the analytics
 * SDK's track call. Every method is static and no mutable state is shared.
 */
package com.growingio.android.sdk.gpush.core.message;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.growingio.android.sdk.common.http.DataCallback;
import com.growingio.android.sdk.common.log.Logger;
import com.growingio.android.sdk.gpush.core.event.CustomEvent;
import com.growingio.android.sdk.gpush.core.net.HttpClient;
import com.growingio.android.sdk.gpush.core.utils.SystemUtil;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class PushMessageDispatcher {
    private static final String TAG = "PushMessageDispatcher";
    private static final String EVENT_PARAM_TITLE = "gio_push_message_title";
    private static final String EVENT_PARAM_CHANNEL = "gio_push_channel";
    private static final String EVENT_PUSH_MESSAGE_CLICKED = "gio_push_message_clicked";

    /**
     * 分发消息
     *
     * @param context    {@link Context}
     * @param pushMessage {@link OriginalPushMessage}
     */
    public static void dispatch(Context context, OriginalPushMessage pushMessage) {
        if (pushMessage.getMessageType() == 3) {
            onNotificationMessageClicked(context, pushMessage);
        } else {
            // Broadcast to client app
            Intent intent = new Intent("com.growingio.push.intent.action.MESSAGE");
            // The extra key is the message class's simple name, so a receiver must read the
            // message back with that same key.
            intent.putExtra(OriginalPushMessage.class.getSimpleName(), pushMessage);
            SystemUtil.sendBroadcast(context, intent, context.getPackageName());
        }
    }

    /**
     * 用户点击通知栏消息调用
     *
     * @param context        {@link Context}
     * @param originalPushMessage {@link OriginalPushMessage}
     */
    private static void onNotificationMessageClicked(Context context, OriginalPushMessage originalPushMessage) {
        // Action 1 opens the launcher activity, 2 views a URI, 3 starts an Activity by class name
        // and 4 rebroadcasts the message. Any other value does nothing, but the click event is
        // still posted below.
        int actionType = originalPushMessage.getActionType();
        switch (actionType) {
            case 1:
                openApp(context, originalPushMessage);
                break;
            case 2:
                String uri = originalPushMessage.getActionTarget();
                // A null or empty target skips navigation but does not stop the click event from
                // being posted.
                if (!TextUtils.isEmpty(uri)) {
                    openUri(context, uri);
                }
                break;
            case 3:
                openInternalPage(context, originalPushMessage);
                break;
            case 4:
                customAction(context, originalPushMessage);
                break;
            default:
                break;
        }
        // Runs after every branch, including the default, so a click is reported even when no
        // navigation happened or it failed and was caught.
        postNotificationMessageClickedEvent(originalPushMessage);
    }

    /**
     * Sends the same broadcast as the non-click branch of dispatch, so the app's receiver must
     * tell a clicked action-4 message apart by its fields.
     */
    private static void customAction(Context context, OriginalPushMessage originalPushMessage) {
        // Broadcast to client app
        Intent intent = new Intent("com.growingio.push.intent.action.MESSAGE");
        intent.putExtra(OriginalPushMessage.class.getSimpleName(), originalPushMessage);
        SystemUtil.sendBroadcast(context, intent, context.getPackageName());
    }

    /**
     * 打开 APP
     *
     * @param context {@link Context}
     * @param message {@link OriginalPushMessage}
     */
    private static void openApp(Context context, OriginalPushMessage message) {
        // This is null when the package declares no launcher activity; the method then returns
        // without starting anything.
        Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launchIntentForPackage == null) {
            return;
        }
        // Every extra is copied as a String extra, so the opened activity reads them with
        // getStringExtra.
        Map<String, String> extra = message.getExtra();
        for (String key : extra.keySet()) {
            launchIntentForPackage.putExtra(key, extra.get(key));
        }
        // A context that is not an Activity cannot start an activity without
        // FLAG_ACTIVITY_NEW_TASK, and Android throws in that case.
        launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(launchIntentForPackage);
    }

    /**
     * 打开 URI
     *
     * @param context {@link Context}
     * @param target  URI
     */
    private static void openUri(Context context, String target) {
        Uri uri = Uri.parse(target);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Only ActivityNotFoundException is caught, for example a URI scheme that no installed app
        // handles. It is logged and the click event still posts.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.e(TAG, e);
        }
    }

    /**
     * 打开 APP 内某一页面
     *
     * @param context {@link Context}
     * @param message {@link OriginalPushMessage}
     */
    private static void openInternalPage(Context context, OriginalPushMessage message) {
        // Here the action target holds a fully qualified class name, such as
        // "com.example.DetailActivity".
        String activityClassName = message.getActionTarget();
        if (TextUtils.isEmpty(activityClassName)) {
            return;
        }
        try {
            Class<Activity> activityClass = Activity.class;
            Class<?> clazz = Class.forName(activityClassName);
            // isAssignableFrom accepts Activity subclasses at any depth. A class that loads but is
            // not an Activity is only logged.
            if (activityClass.isAssignableFrom(clazz)) {
                Intent intent = new Intent(context, clazz);
                Map<String, String> extra = message.getExtra();
                for (String key : extra.keySet()) {
                    intent.putExtra(key, extra.get(key));
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                Logger.e(TAG, activityClassName + " is not valid Activity Class!");
            }
        } catch (Exception e) {
            // An unknown class name ends up here, and so does an Activity missing from the
            // manifest (ActivityNotFoundException); either way only a stack trace is printed.
            e.printStackTrace();
        }
    }

    /**
     * 上报通知栏消息点击事件，上报失败时改用 SDK 自定义事件上报。
     *
     * @param message {@link OriginalPushMessage}
     */
    private static void postNotificationMessageClickedEvent(final OriginalPushMessage message) {

        // The callback captures params, so the fallback track call sends exactly the title and
        // channel that the upload tried to send.
        final JSONObject params = new JSONObject();
        try {
            params.put(EVENT_PARAM_TITLE, message.getTitle());
            params.put(EVENT_PARAM_CHANNEL, message.getPushChannel().getChannelName());
        } catch (JSONException e) {
            Logger.e(TAG, e);
            // If the JSON cannot be built, nothing is reported at all: neither the upload nor the
            // fallback runs.
            return;
        }

        CustomEvent event = new CustomEvent.EventBuilder()
                .setEventName(EVENT_PUSH_MESSAGE_CLICKED)
                .setEventVariable(params)
                .build();

        DataCallback<Void> callback = new DataCallback<Void>() {
            @Override
            public void onFailed(int errorCode) {
                //使用SDK自定义事件方法上报
                Logger.e(TAG, "Post notification message clicked event failed. errorCode = " + errorCode);
                // Runs only when the direct upload reports failure, which happens after the
                // request's own retries are used up. It hands the same event name and params to
                // the analytics SDK instead.
                AbstractGrowingIO.getInstance().track(EVENT_PUSH_MESSAGE_CLICKED, params);
            }

            @Override
            public void onSuccess(Void result, Map<String, List<String>> headers) {
                Logger.d(TAG, "Post notification message clicked event successfully");
            }
        };
        // Only the callback decides what happens next: success is logged, and failure triggers the
        // fallback above.
        HttpClient.uploadEventImmediately(event, callback);
    }
}
