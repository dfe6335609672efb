/*
 * Keeps one process-wide push manager. It stores the push config and context, starts and stops the
 * channel-specific push register, and answers scheme URL events by uploading this device's push
 * test details. The private constructor registers the instance on the default EventBus, which then
 * delivers ValidUrlEvent objects through get$SubscriberMethods and do$Action to
 * onValidSchemaUrlIntent. That handler reads the push channel and token from DataHelper, so
 * registerPush, which calls DataHelper.init, has to run before such an event is handled.
 * Unregistering clears only the registered flag, so a later registerPush reuses the same register
 * instance.
 */
package com.growingio.android.sdk.gpush.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.Toast;

import com.growingio.android.sdk.base.event.ValidUrlEvent;
import com.growingio.android.sdk.collection.CoreInitialize;
import com.growingio.android.sdk.common.http.DataCallback;
import com.growingio.android.sdk.common.log.Logger;
import com.growingio.android.sdk.gpush.core.config.DefaultPushConfig;
import com.growingio.android.sdk.gpush.core.config.GPushConfig;
import com.growingio.android.sdk.gpush.core.data.DataHelper;
import com.growingio.android.sdk.gpush.core.entity.PushTestInfo;
import com.growingio.android.sdk.gpush.core.net.HttpClient;
import com.growingio.android.sdk.gpush.core.register.IPushRegister;
import com.growingio.android.sdk.gpush.core.register.PushRegisterFactory;
import com.growingio.android.sdk.gpush.core.utils.SystemUtil;
import com.growingio.eventcenter.bus.EventBus;
import com.growingio.eventcenter.bus.SubscriberMethod;
import com.growingio.eventcenter.bus.ThreadMode;
import com.growingio.eventcenter.bus.meta.Subscriber;

import java.util.List;
import java.util.Map;

public final class GPushManager implements Subscriber {
    private static final String TAG = "GPushManager";

    // Push config
    private GPushConfig mPushConfig;
    // Context passed in on registration
    private Context mContext;

    // Real push register
    private volatile IPushRegister mPushRegister;
    // Whether GPushManager has been registered already
    private volatile boolean mIsRegistered = false;

    /**
     * The instance is built on the first call, through the holder class below, and that is also
     * when it subscribes to the EventBus.
     */
    public static GPushManager getInstance() {
        return GPushManager.SingleInstance.INSTANCE;
    }

    // 处理 growing. 开头的 url scheme，用于上传推送测试设备信息
    private void onValidSchemaUrlIntent(ValidUrlEvent event) {
        // Only schemes starting with "growing." are handled; a null event, URI or scheme is
        // ignored the same way.
        if (event == null || event.data == null || event.data.getScheme() == null
                || !event.data.getScheme().startsWith("growing.")) {
            Logger.d(TAG, "Not found growing touch url scheme");
            return;
        }

        final Uri data = event.data;
        // Among growing. URLs, only those whose gtouchType query value is exactly uploadPushTest
        // lead to an upload.
        if (!"uploadPushTest".equals(data.getQueryParameter("gtouchType"))) {
            Logger.d(TAG, "Not found growing push url scheme");
            return;
        }

        final String authToken = data.getQueryParameter("authToken");
        final String userId = data.getQueryParameter("userId");
        final String productId = data.getQueryParameter("productId");
        final String projectId = data.getQueryParameter("projectId");
        // All four query values must be non-empty; a URL missing, for example, productId logs an
        // error and uploads nothing.
        if (TextUtils.isEmpty(authToken) || TextUtils.isEmpty(userId) || TextUtils.isEmpty(projectId)
                || TextUtils.isEmpty(productId)) {
            Logger.e(TAG, "Not found growing touch authToken, userId, productId or projectId param");
            return;
        }

        String pushChannel = DataHelper.getPushChannel();
        String pushToken = DataHelper.getPushToken();
        // 如果本地没有存储，则可能是在获取的过程中，因为是异步的，为避免在另外的线程调用，所以，如果为空则等待一段时间，0.5秒一次，一共 50s
        if (TextUtils.isEmpty(pushChannel) || TextUtils.isEmpty(pushToken)) {
            // The wait runs on its own thread so that this handler, which is subscribed on
            // ThreadMode.MAIN, returns at once instead of sleeping on the main thread.
            new Thread() {
                @Override
                public void run() {
                    int mCount = 0;
                    while (true) {
                        // 超时仍未获取到则放弃上传
                        if (mCount++ >= 100) {
                            return;
                        }
                        SystemClock.sleep(500);
                        String pushChannel = DataHelper.getPushChannel();
                        String pushToken = DataHelper.getPushToken();
                        if (!TextUtils.isEmpty(pushChannel) && !TextUtils.isEmpty(pushToken)) {
                            break;
                        }
                    }
                    // This is reached only after both values turned non-empty; uploadPushTestInfo
                    // reads them again itself.
                    uploadPushTestInfo(projectId, productId, authToken, userId);
                }
            }.start();
        } else {
            uploadPushTestInfo(projectId, productId, authToken, userId);
        }
    }

    private void uploadPushTestInfo(String projectId, String productId, String authToken, String userId) {
        // Both values are re-read here rather than passed in, and an empty one stops the upload,
        // so both callers above can use the method the same way.
        String pushChannel = DataHelper.getPushChannel();
        String pushToken = DataHelper.getPushToken();
        if (TextUtils.isEmpty(pushChannel) || TextUtils.isEmpty(pushToken)) {
            Logger.e(TAG, "pushChannel or pushToken is NULL");
            return;
        }

        PackageInfo packageInfo = SystemUtil.getPackageInfo(mContext);
        // Missing package info yields an empty app version instead of stopping the upload.
        String appVersion = packageInfo != null ? packageInfo.versionName : "";

        // The brand field joins maker and model with a space, so BRAND "abc" and MODEL "X1" give
        // "abc X1"; the stored push token is sent as the reg id.
        PushTestInfo pushTestInfo = new PushTestInfo.Builder().setAuthToken(authToken).setUserId(userId)
                .setAppVersion(appVersion).setSdkVersion(GrowingPush.sdkVersion())
                .setBrand(Build.BRAND + " " + Build.MODEL).setChannelName(pushChannel).setRegId(pushToken)
                .setDeviceId(CoreInitialize.deviceUUIDFactory().getDeviceId()).setProductId(productId).build();

        // The result is only reported: a failure logs the error code, both outcomes show a short
        // toast on the stored context, and nothing is retried.
        HttpClient.uploadPushTestInfo(projectId, pushTestInfo, new DataCallback<Void>() {
            @Override
            public void onFailed(int errorCode) {
                Logger.e(TAG, "Upload push test info failed, errorCode = " + errorCode);
                Toast.makeText(mContext, "上传推送测试设备信息失败，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Void result, Map<String, List<String>> map) {
                Logger.d(TAG, "Upload push test info successfully");
                Toast.makeText(mContext, "上传推送测试设备信息成功", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void do$Action(String handle, Object arg1) {
        // The handle must match the string given in get$SubscriberMethods character for character;
        // any other handle only logs an error.
        if (handle.equals("#onValidSchemaUrlIntent(com.growingio.android.sdk.base.event.ValidUrlEvent"))
            onValidSchemaUrlIntent((ValidUrlEvent) arg1);
        else
            Logger.e(TAG, "No such method to delegate");
    }

    @Override
    public SubscriberMethod[] get$SubscriberMethods() {
        // Declares the only subscription, ValidUrlEvent on the main thread, under the same handle
        // that do$Action compares against.
        return new SubscriberMethod[]{new SubscriberMethod("onValidSchemaUrlIntent", com.growingio.android.sdk.base.event.ValidUrlEvent.class,"#onValidSchemaUrlIntent(com.growingio.android.sdk.base.event.ValidUrlEvent",ThreadMode.MAIN,0,false)};
    }

    /**
     * get push config
     */
    public GPushConfig getPushConfig() {
        return mPushConfig;
    }

    void registerPush(Context context, GPushConfig config) {
        // A second call while registered is refused, whatever context or config it passes.
        if (mIsRegistered) {
            Logger.e(TAG, "GPush is already registered, please don't register again");
            return;
        }
        mIsRegistered = true;

        mContext = context;
        if (config == null) {
            mPushConfig = new DefaultPushConfig();
        } else {
            // The config is copied, so changes the caller later makes to its own object do not
            // reach the manager; a null config falls back to DefaultPushConfig.
            mPushConfig = config.clone();
        }
        // DataHelper is initialised here, before the register starts and before any scheme event
        // reads the stored channel and token.
        DataHelper.init(context);

        // 如果为空（使用单例，默认为空），创建 IPushRegister 的实例
        if (mPushRegister == null) {
            // 注册推送
            IPushRegister gPushClient = PushRegisterFactory.createPushRegister(context);
            // The first register comes from the factory and is given the application context; it
            // is kept so that later registrations reuse it.
            gPushClient.registerPush(context.getApplicationContext());
            mPushRegister = gPushClient;
        } else {
            // 注册推送
            mPushRegister.registerPush(context);
        }
    }

    void unRegister() {
        if (!mIsRegistered) {
            Logger.e(TAG, "GPush is not registered");
            return;
        }
        if (mPushRegister != null) {
            mPushRegister.unregisterPush();
        }
        // Clearing the flag lets a later registerPush run again, and that call then invokes
        // registerPush on this same register instance with the context it receives.
        mIsRegistered = false;
    }

    private static class SingleInstance {
        private static final GPushManager INSTANCE = new GPushManager();
    }

    /**
     * Subscribing in the constructor ties the EventBus registration to the creation of the single
     * instance, so it happens once.
     */
    private GPushManager() {
        EventBus.getDefault().register(this);
    }
}
