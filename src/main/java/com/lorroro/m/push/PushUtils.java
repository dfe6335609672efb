/*
 * Drives whichever push channel CheckRomUtils.checkDevice() picks, either Huawei HMS or Xiaomi
 * MiPush. initPush prepares the HMS agent at application start, and startPush connects or
 * registers from an Activity and then clears the other channel's binding. setType sends the token
 * to the server or binds a Xiaomi alias to the signed-in user or visitor. Clearing deletes the
 * token in JApplication.hw_token for Huawei, or sets an empty alias for Xiaomi.
 */
package com.lorroro.m.push;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.lorroro.m.app.JApplication;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.net.retrofit.Api;
import com.lorroro.m.net.retrofit.RetrofitFactory;
import com.lorroro.m.push.hwPush.HWPushUitls;
import com.lorroro.m.push.xmPush.XmPushUtils;
import com.lorroro.m.utils.HHZLOG;
import com.xiaomi.mipush.sdk.MiPushClient;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class PushUtils {
    public static void initPush(Application application) {
        // Only Huawei gets application-level setup here; Xiaomi is registered later in startPush.
        switch (CheckRomUtils.checkDevice()) {
            case CheckRomUtils.DEV_HW:
                HMSAgent.init(application);
                break;

        }
    }

    public static void setTag(Context context) {

    }

    /**
     * Clears the binding of the channel this device uses, detecting the device again on each call.
     */
    public static void clearType(Context context) {
        switch (CheckRomUtils.checkDevice()) {
            case CheckRomUtils.DEV_HW:
                HWPushUitls.deleteToken();
                break;
            case CheckRomUtils.DEV_XM:
                XmPushUtils.setAlias(context, "");
                break;
        }
    }

    /**
     * Clears the given channel whatever the device is; startPush uses it to drop the unused
     * channel, and any other value does nothing.
     */
    public static void clearType(Context context, int device) {
        switch (device) {
            case CheckRomUtils.DEV_HW:
                HWPushUitls.deleteToken();
                break;
            case CheckRomUtils.DEV_XM:
                XmPushUtils.setAlias(context, "");
                break;
        }
    }

    /**
     * Takes an Activity because HMSAgent.connect is given one; on Huawei devices call it after
     * initPush.
     */
    public static void startPush(Activity activity) {
        switch (CheckRomUtils.checkDevice()) {
            case CheckRomUtils.DEV_HW:
                // The connect result is only logged, and the notification and token calls below
                // are issued right after connect returns, not from this callback.
                HMSAgent.connect(activity, new ConnectHandler() {
                    @Override
                    public void onConnect(int rst) {
                        HHZLOG.d(HHZNotification.TAG, "华为push" + rst);
                    }
                });
                //支持通知
                HWPushUitls.setReceiveNotifyMsg(true);
                //获取token
                HWPushUitls.getToken();
                // Clears the Xiaomi alias so that only the Huawei channel stays bound.
                PushUtils.clearType(activity, CheckRomUtils.DEV_XM);
                break;
            case CheckRomUtils.DEV_XM:
                MiPushClient.registerPush(activity, "YOUR_MI_PUSH_APP_ID", "YOUR_MI_PUSH_APP_KEY");
                HHZLOG.d(HHZNotification.TAG, "小米push");
                PushUtils.clearType(activity, CheckRomUtils.DEV_HW);
                break;
            default:
                break;
        }
    }

    /**
     * Reads JApplication state when called, so call it after the token or login changes; the
     * upload runs on the IO scheduler and its outcome is ignored.
     */
    public static void setType() {
        switch (CheckRomUtils.checkDevice()) {
            case CheckRomUtils.DEV_HW:
                // Skipped while no Huawei token is stored, as there is nothing to upload.
                if (!TextUtils.isEmpty(JApplication.getInstance().hw_token)) {
                    RetrofitFactory.createYapiClass(Api.push.class).updatePushToken(1, JApplication.getInstance().hw_token, "1")
                            .subscribeOn(Schedulers.io())
                            .subscribe(new Consumer<ApiModel<Object>>() {
                                @Override
                                public void accept(ApiModel<Object> apiModel) {

                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {

                                }
                            });

                }
                break;
            case CheckRomUtils.DEV_XM:
                if (JApplication.getInstance().getCurrentUserCache().haveLoginUser()) {
                    RetrofitFactory.createYapiClass(Api.push.class).updatePushToken(1, JApplication.getInstance().hw_token, "1")
                            .subscribeOn(Schedulers.io())
                            .subscribe(new Consumer<ApiModel<Object>>() {
                                @Override
                                public void accept(ApiModel<Object> apiModel) {

                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {

                                }
                            });
                    // Uses the signed-in user's uid as the alias, so Xiaomi pushes can target that
                    // user.
                    XmPushUtils.setAlias(JApplication.getInstance().getApplicationContext(), JApplication.getInstance().getCurrentUserCache().getCurrentUserUid());

                } else {
                    // With no login, the visitor token becomes the alias; if that is empty too, no
                    // alias is set and only a log line is written.
                    if (!TextUtils.isEmpty(JApplication.getInstance().getCurrentUserCache().getVisitorToken())) {
                        XmPushUtils.setAlias(JApplication.getInstance().getApplicationContext(), JApplication.getInstance().getCurrentUserCache().getVisitorToken());
                    } else {
                        HHZLOG.d(HHZNotification.TAG, "id为空");
                    }
                }

                break;
        }
    }
}
