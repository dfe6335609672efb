/*
 * Registers and unregisters the device with the push service its maker supports, and reports the
 * resulting token to the server. Each entry point asks PushChannelHelper.getChannel for the
 * maker's channel, passes it through resolveChannel, and switches on the result: Xiaomi MiPush for
 * CHANNEL_DEFAULT, otherwise the Huawei, OPPO, vivo or Honor SDK. Tokens land in JApplication
 * fields (deviceCodeA to D, channelCode), and bindPushToken reads the one for the current channel
 * and posts it through the push API. enablePushForActivity starts the current provider and drops
 * the others, while registerPush first prepares notification channels on Android O and later.
 */
package com.lorroro.m.push;

import static com.lorroro.m.push.PushChannelConfig.CONTENT_CHANNEL_ID;
import static com.lorroro.m.push.PushChannelConfig.CONTENT_CHANNEL_NAME;
import static com.lorroro.m.push.PushChannelConfig.HOME_CONTENT_CHANNEL_DESC;
import static com.lorroro.m.push.PushChannelConfig.INSTANT_MESSAGE_CHANNEL_DESC;
import static com.lorroro.m.push.PushChannelConfig.INSTANT_MESSAGE_CHANNEL_ID;
import static com.lorroro.m.push.PushChannelConfig.INSTANT_MESSAGE_CHANNEL_NAME;
import static com.lorroro.m.push.PushChannelConfig.INTERACTION_CHANNEL_DESC;
import static com.lorroro.m.push.PushChannelConfig.INTERACTION_CHANNEL_ID;
import static com.lorroro.m.push.PushChannelConfig.INTERACTION_CHANNEL_NAME;
import static com.lorroro.m.push.PushChannelConfig.SUBSCRIPTION_CHANNEL_DESC;
import static com.lorroro.m.push.PushChannelConfig.SUBSCRIPTION_CHANNEL_ID;
import static com.lorroro.m.push.PushChannelConfig.SUBSCRIPTION_CHANNEL_NAME;
import static com.lorroro.m.push.PushChannelHelper.CHANNEL_DEFAULT;
import static com.lorroro.m.push.PushChannelHelper.CHANNEL_HONOR;
import static com.lorroro.m.push.PushChannelHelper.CHANNEL_HUAWEI;
import static com.lorroro.m.push.PushChannelHelper.CHANNEL_OPPO;
import static com.lorroro.m.push.PushChannelHelper.CHANNEL_VIVO;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.hihonor.push.sdk.HonorPushCallback;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.base.utils.LogUtils;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.net.retrofit.Api;
import com.lorroro.m.net.retrofit.RetrofitManager;
import com.lorroro.m.push.hwPush.HwTokenHelper;
import com.lorroro.m.push.oppoPush.OppoPushCallback;
import com.lorroro.m.push.xmPush.XmPushHelper;
import com.lorroro.mobile.utils.AppConstants;
import com.vivo.push.PushClient;
import com.vivo.push.util.VivoPushException;
import com.xiaomi.mipush.sdk.MiPushClient;

import honor.HonorPushManager;
import io.reactivex.schedulers.Schedulers;
import oppo.OppoPushUtil;

import java.util.ArrayList;
import java.util.List;

public class PushManager {

    /**
     * Honor passes through as is, and OPPO becomes CHANNEL_DEFAULT when context is non-null and
     * the OPPO SDK reports no support; with a null context, as bindPushToken passes, OPPO is kept.
     * Example: 3 with an unsupported context gives 2, and 4 gives 4.
     */
    public static int resolveChannel(int channel, Context context) {
        if (channel == CHANNEL_HONOR) {
            return CHANNEL_HONOR;
        } else if (channel == CHANNEL_OPPO && context != null && !OppoPushUtil.isSupported(context)) {
            return CHANNEL_DEFAULT;
        }
        return channel;
    }

    public static void unregisterPush(Context context) {
        //退出应用的时候调用unregister方法取消push注册
        int channel = resolveChannel(PushChannelHelper.getChannel(), context);
        // Turns off only the provider of the current channel; registrations with other providers
        // are left alone.
        switch (channel) {
            case CHANNEL_DEFAULT:
                // The callback logs success whatever the result holds.
                MiPushClient.turnOffPush(context, result -> onMiPushClosed(result));
                break;
            case CHANNEL_HUAWEI:
                //华为推送注销解除绑定
                HwTokenHelper.deleteToken(context);
                break;
            case CHANNEL_OPPO:
                // Support is checked again, so an unsupported device does nothing here.
                if (OppoPushUtil.isSupported(context)) {
                    OppoPushUtil.disablePush();
                }
                break;
            case CHANNEL_HONOR:
                // Unregistering is asynchronous, and both callbacks only log, so a failure is not
                // retried.
                HonorPushManager.getInstance().unregister(new HonorPushCallback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        LogUtils.info(PushAttentionHelper.TAG, "注销荣耀push成功");
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        LogUtils.info(PushAttentionHelper.TAG, "注销荣耀push失败");
                    }
                });
                break;
            case CHANNEL_VIVO:
                // The vivo client is initialized before turnOffPush. A VivoPushException is logged
                // and skips the turn-off, and onVivoPushClosed treats callback code 0 as success.
                if (PushClient.getInstance(context).isSupport()) {
                    try {
                        PushClient.getInstance(context).initialize();
                        PushClient.getInstance(context).turnOffPush(code -> {
                            onVivoPushClosed(code);
                        });
                    } catch (VivoPushException e) {
                        LogUtils.error(PushAttentionHelper.TAG, "vivo关闭失败" + e.getMessage());
                    }
                }
                break;
        }
    }


    /**
     * Tears down one provider chosen by id; only 1 (Huawei), 2 (Xiaomi) and 5 (Honor) do anything,
     * so CHANNEL_OPPO and CHANNEL_VIVO reach the no-op default.
     */
    public static void unregisterPushByType(Context context, int channelId) {
        switch (channelId) {
            case 1:
                //华为推送注销解除绑定
                HwTokenHelper.deleteToken(context);
                break;
            case 2:
                // For Xiaomi this passes an empty account to XmPushHelper.setUserAccount rather
                // than calling MiPushClient.turnOffPush as unregisterPush does.
                XmPushHelper.setUserAccount(context, "");
                break;
            case 5:
                HonorPushManager.getInstance().unregister(new HonorPushCallback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        LogUtils.info(PushAttentionHelper.TAG, "注销荣耀push成功");
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        LogUtils.info(PushAttentionHelper.TAG, "注销荣耀push失败");
                    }
                });
                break;
            default:
                break;
        }
    }

    // 按推送渠道新建或清理NotificationChannel。
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void createNotificationChannels(Application app) {
        if (app == null) {
            return;
        }
        // The channel is resolved with the app, so an unsupported OPPO device takes the
        // CHANNEL_DEFAULT branch and gets no channels created.
        int channel = resolveChannel(PushChannelHelper.getChannel(), app);
        NotificationManager notificationManager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        switch (channel) {
            case CHANNEL_DEFAULT:
            case CHANNEL_HONOR: {
                // Default and Honor only delete the four legacy ids; no channel is created on
                // these paths.
                notificationManager.deleteNotificationChannel("pre74");
                notificationManager.deleteNotificationChannel("pre84");
                notificationManager.deleteNotificationChannel("10001");
                notificationManager.deleteNotificationChannel("10002");
            }
            break;
            case CHANNEL_HUAWEI: {
                // 删除老的id为10001和10002的NotificationChannel。
                notificationManager.deleteNotificationChannel("10001");
                notificationManager.deleteNotificationChannel("10002");
            }
            break;
            case CHANNEL_OPPO: {
                // OPPO is the only channel that creates channels: four at IMPORTANCE_HIGH, all
                // with badges, with vibration off for content and interaction and on for instant
                // message and subscription.
                List<NotificationChannel> lst = new ArrayList<>();
                NotificationChannel contentChannel = new NotificationChannel(CONTENT_CHANNEL_ID, CONTENT_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
                contentChannel.setDescription(HOME_CONTENT_CHANNEL_DESC);//描述
                contentChannel.enableVibration(false);//是否允许震动
                contentChannel.setShowBadge(true);//角标
                lst.add(contentChannel);

                NotificationChannel interactionChannel = new NotificationChannel(INTERACTION_CHANNEL_ID, INTERACTION_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
                interactionChannel.setDescription(INTERACTION_CHANNEL_DESC);//描述
                interactionChannel.enableVibration(false);//是否允许震动
                interactionChannel.setShowBadge(true);//角标
                lst.add(interactionChannel);

                NotificationChannel instantMessageChannel = new NotificationChannel(INSTANT_MESSAGE_CHANNEL_ID, INSTANT_MESSAGE_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
                instantMessageChannel.setDescription(INSTANT_MESSAGE_CHANNEL_DESC);//描述
                instantMessageChannel.enableVibration(true);//是否允许震动
                instantMessageChannel.setShowBadge(true);//角标
                lst.add(instantMessageChannel);

                NotificationChannel subscriptionChannel = new NotificationChannel(SUBSCRIPTION_CHANNEL_ID, SUBSCRIPTION_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
                subscriptionChannel.setDescription(SUBSCRIPTION_CHANNEL_DESC);//描述
                subscriptionChannel.enableVibration(true);//是否允许震动
                subscriptionChannel.setShowBadge(true);//角标
                lst.add(subscriptionChannel);

                // Legacy ids are deleted before the four are created in one batch. This runs on
                // each registerPush, and the platform only updates name and description of an
                // existing channel, so changed importance or vibration here reaches only devices
                // where the channel is new.
                notificationManager.deleteNotificationChannel("pre74");
                notificationManager.deleteNotificationChannel("pre84");
                notificationManager.deleteNotificationChannel("10001");
                notificationManager.deleteNotificationChannel("10002");
                notificationManager.createNotificationChannels(lst);
            }
            break;
            case CHANNEL_VIVO: {
                // Vivo, like Huawei, only drops the two old ids.
                notificationManager.deleteNotificationChannel("10001");
                notificationManager.deleteNotificationChannel("10002");
            }
            break;


        }
    }

    /**
     * push注册
     *
     * @param app
     */
    public static void registerPush(Application app) {
        if (app == null) {
            return;
        }
        // Resolving with the app maps an unsupported OPPO device to CHANNEL_DEFAULT, so it
        // registers MiPush through the first case.
        int channel = resolveChannel(PushChannelHelper.getChannel(), app);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannels(app);
        }
        switch (channel) {
            case CHANNEL_DEFAULT: {
                MiPushClient.registerPush(app, AppConstants.MI_APP_ID, AppConstants.MI_APP_KEY);
            }
            break;
            case CHANNEL_HUAWEI: {
                HwTokenHelper.fetchToken(app);
            }
            break;
            case CHANNEL_OPPO: {
                // The else branch registers MiPush with the same id and key as the default case.
                if (OppoPushUtil.isSupported(app)) {
                    OppoPushUtil.registerPush(app, true);
                } else {
                    LogUtils.verbose(PushAttentionHelper.TAG, "设备不支持oppo推送");
                    MiPushClient.registerPush(app, AppConstants.MI_APP_ID, AppConstants.MI_APP_KEY);
                }

            }
            break;
            case CHANNEL_VIVO: {
                // A vivo client that reports no support gets no registration; a successful
                // turnOnPush goes to onVivoPushOpened, which binds the token.
                if (PushClient.getInstance(app).isSupport()) {
                    try {
                        PushClient.getInstance(app).initialize();
                        PushClient.getInstance(app).turnOnPush(code -> {
                            onVivoPushOpened(app, code);
                        });
                    } catch (VivoPushException e) {
                        LogUtils.verbose(PushAttentionHelper.TAG, "vivo启动失败" + e.getMessage());
                    }
                }
            }
            break;
            case CHANNEL_HONOR: {
                HonorPushManager.getInstance().register(app, true);
            }
            break;
        }

    }

    private static void onMiPushClosed(MiPushClient.CodeResult code) {
        LogUtils.info(PushAttentionHelper.TAG, "关闭小米推送成功");
    }

    private static void onVivoPushClosed(int code) {
        // Code 0 is logged as success and anything else as failure with its code, both at error
        // level.
        if (code == 0) {
            LogUtils.error(PushAttentionHelper.TAG, "vivo关闭成功");
        } else {
            LogUtils.error(PushAttentionHelper.TAG, "vivo关闭失败" + code);
        }
    }

    private static void onVivoPushOpened(Application app, int code) {
        // The regId is stored in deviceCodeB before bindPushToken, which reads that field for
        // CHANNEL_VIVO; in the reverse order the previous value would be sent.
        if (code == 0) {
            //绑定推送
            JApplication.getInstance().deviceCodeB = PushClient.getInstance(app).getRegId();
            bindPushToken();
            LogUtils.verbose(PushAttentionHelper.TAG, "vivo启动成功");
        } else {
            LogUtils.verbose(PushAttentionHelper.TAG, "vivo启动失败" + code);
        }
    }

    /**
     * Both handlers declare throws Exception so they fit RxJava's Consumer lambdas in
     * bindPushToken; they only log.
     */
    private static void onBindTokenSuccess(int channel, String token, ApiModel model) throws Exception {
        LogUtils.verbose(PushAttentionHelper.TAG, "绑定" + channel + "渠道推送token成功" + token);
    }

    private static void onBindTokenFailure(int channel, String token, Throwable throwable) throws Exception {
        LogUtils.verbose(PushAttentionHelper.TAG, "绑定" + channel + "渠道推送token失败" + token);
    }

    private static void onMiPushOpened(MiPushClient.CodeResult code) {
        LogUtils.info(PushAttentionHelper.TAG, "开启小米推送成功");
    }

    public static void bindPushToken() {
        // A null context keeps CHANNEL_OPPO as is; getChannel has already checked OPPO support
        // against the application.
        int channel = resolveChannel(PushChannelHelper.getChannel(), null);
        // A logged-out user gets only a log line; nothing is kept to send later.
        if (HHZAccountKitKt.isLoggedIn()) {
            String token;
            // Each channel reads its own JApplication field; deviceCodeB is filled by
            // onVivoPushOpened and deviceCodeD by the Honor getToken callback in
            // enablePushForActivity.
            switch (channel) {
                case CHANNEL_OPPO:
                    token = JApplication.getInstance().deviceCodeA;
                    break;
                case CHANNEL_VIVO:
                    token = JApplication.getInstance().deviceCodeB;
                    break;
                case CHANNEL_HUAWEI:
                    token = JApplication.getInstance().channelCode;
                    break;
                case CHANNEL_HONOR:
                    token = JApplication.getInstance().deviceCodeD;
                    break;
                default:
                    token = JApplication.getInstance().deviceCodeC;
                    break;
            }
            // Built through createServiceDefaultTimeout, which uses RetrofitManager's main-host
            // Retrofit.
            Api.push pushApi = RetrofitManager.createServiceDefaultTimeout(Api.push.class);
            // The two calls differ only in the third argument: 1 when PushAttentionHelper reports
            // attention enabled, 9 otherwise. Both run on the io scheduler, and their outcome is
            // only logged.
            if (PushAttentionHelper.isAttentionEnabled(JApplication.getInstance().getApplicationContext())) {
                pushApi.updatePushToken(channel, token, "1").subscribeOn(Schedulers.io())
                        .subscribe(model -> onBindTokenSuccess(channel, token, model),
                                e -> onBindTokenFailure(channel, token, e));
            } else {
                pushApi.updatePushToken(channel, token, "9").subscribeOn(Schedulers.io())
                        .subscribe(model -> onBindTokenSuccess(channel, token, model),
                                e -> onBindTokenFailure(channel, token, e));
            }
        } else {
            LogUtils.verbose(PushAttentionHelper.TAG, "push绑定失败，用户未登录");
        }
    }

    public static void enablePushForActivity(Activity activity) {
        // Each case starts the current provider and drops the others through unregisterPushByType;
        // the calls with CHANNEL_OPPO reach its no-op default.
        int channel = resolveChannel(PushChannelHelper.getChannel(), activity);
        switch (channel) {
            case CHANNEL_HUAWEI:
                HwTokenHelper.fetchToken(activity);
                unregisterPushByType(activity, CHANNEL_DEFAULT);
                unregisterPushByType(activity, CHANNEL_OPPO);
                unregisterPushByType(activity, CHANNEL_HONOR);
                break;
            case CHANNEL_DEFAULT:
                MiPushClient.registerPush(activity, AppConstants.MI_APP_ID, AppConstants.MI_APP_KEY);
                MiPushClient.turnOnPush(activity, result -> onMiPushOpened(result));
                unregisterPushByType(activity, CHANNEL_HUAWEI);
                unregisterPushByType(activity, CHANNEL_OPPO);
                unregisterPushByType(activity, CHANNEL_HONOR);
                break;
            case CHANNEL_OPPO:
                // This check repeats the one resolveChannel made with the same activity.
                if (OppoPushUtil.isSupported(activity)) {
                    // 初始化 Push
                    OppoPushUtil.initPush(activity, AppConstants.OPPO_APP_KEY, AppConstants.OPPO_APP_SECRET, new OppoPushCallback());
                    unregisterPushByType(activity, CHANNEL_HUAWEI);
                    unregisterPushByType(activity, CHANNEL_DEFAULT);
                    unregisterPushByType(activity, CHANNEL_HONOR);
                }
                break;
            case CHANNEL_VIVO:
                // The isSupport result is discarded, and control continues into the Honor case, so
                // a vivo device also drops Xiaomi and Huawei registrations and requests a Honor
                // token.
                PushClient.getInstance(activity).isSupport();
                // fall through
            case CHANNEL_HONOR: {
                unregisterPushByType(activity, CHANNEL_DEFAULT);
                unregisterPushByType(activity, CHANNEL_HUAWEI);
                HonorPushManager.getInstance().getToken(new HonorPushCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // An empty token is ignored; a non-empty one is stored in deviceCodeD
                        // before bindPushToken reads it. A failure does nothing.
                        if (!TextUtils.isEmpty(s)) {
                            JApplication.getInstance().deviceCodeD = s;
                            LogUtils.verbose(PushAttentionHelper.TAG, "newhonor" + s);
                            bindPushToken();
                        }
                    }

                    @Override
                    public void onFailure(int i, String s) {

                    }
                });
            }
            break;
        }
    }


    public static void setupPush(Context context) {
    }

}
