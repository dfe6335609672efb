/*
 * Picks and builds the push-channel registrar for this device. First it reads every channel's app
 * id and key from the manifest meta-data into a static map. It then fails if any configured
 * channel lacks its adapter class, and chooses a channel from the ROM kind and the configured ids.
 * Finally it loads that channel's registrar by a name derived from the channel name, creates it
 * reflectively and passes it the id and key. With no usable channel it returns a NullPushRegister.
 * The static map is only ever added to, so entries persist across calls.
 */
package com.growingio.android.sdk.gpush.core.register;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.growingio.android.sdk.common.log.Logger;
import com.growingio.android.sdk.gpush.core.PushChannel;
import com.growingio.android.sdk.gpush.core.RomCompany;
import com.growingio.android.sdk.gpush.core.utils.SystemUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Push 通道注册工厂类
 */
public final class PushRegisterFactory {
    private static final String TAG = "PushRegisterFactory";
    /**
     * Keys are the channels' meta-data names and values are the trimmed meta-data strings;
     * getPushChannel treats a present key as "configured".
     */
    private static final HashMap<String, String> AUTHENTICATION_PARAMS = new HashMap<>();
    private static final String PUSH_CHANNEL_PACKAGE_NAME_PREFIX = "com.growingio.android.sdk.gpush.";

    /**
     * 创建注册类
     *
     * @param context {@link Context}
     * @return 对应 Push 通道类
     * @throws IllegalArgumentException 参数不合法时抛出此异常
     */
    public static IPushRegister createPushRegister(Context context) throws IllegalArgumentException {
        // 初始化鉴权参数
        initAuthenticationParams(context);
        // Runs before a channel is chosen. An id configured for any channel whose adapter is
        // missing aborts creation, even if a different channel would have been picked.
        checkAllPushChannel();
        // 判断 Rom 类型
        PushChannel pushChannel = getPushChannel();
        if (pushChannel == null) {
            // Having no matching channel is not an error; callers get a registrar that stands in
            // for none.
            return new NullPushRegister();
        }
        String preFix = PUSH_CHANNEL_PACKAGE_NAME_PREFIX;
        String suffix = "PushRegister";
        // For example, a channel named "Foo" gives
        // com.growingio.android.sdk.gpush.foo.FooPushRegister: the package segment is lowercased
        // and the class name keeps its case.
        String classPackageName = preFix + pushChannel.getChannelName().toLowerCase() + "." + pushChannel.getChannelName() + suffix;

        // 反射创建对应通道的注册类实例
        try {
            Class<?> clazz = Class.forName(classPackageName);
            List<Class<?>> face = Arrays.asList(clazz.getInterfaces());
            Class<?> superclass = clazz.getSuperclass();
            // getInterfaces lists only directly declared interfaces, and getSuperclass is only the
            // immediate parent. Deeper hierarchies are therefore rejected. newInstance also needs
            // an accessible no-argument constructor.
            if(face.contains(IPushRegister.class) || superclass == BasePushRegister.class) {
                IPushRegister pushRegister = (IPushRegister) clazz.newInstance();
                // Either value can be null. The key is null for the channel whose key is never
                // read, and for any channel without that meta-data entry.
                pushRegister.authentication(getAppId(pushChannel), getAppKey(pushChannel));
                return pushRegister;
            }else {
                throw new IllegalArgumentException("Can not create valid push channel.");
            }
        } catch (ClassNotFoundException e) {
            Logger.e(TAG, e);
            throw new IllegalArgumentException("Please Add gpush-" + pushChannel.getChannelName().toLowerCase() + "-adapter SDK");
        } catch (IllegalAccessException e) {
            Logger.e(TAG, e);
            throw new IllegalArgumentException("Can not create valid push channel.");
        } catch (InstantiationException e) {
            Logger.e(TAG, e);
            throw new IllegalArgumentException("Can not create valid push channel.");
        }

    }

    private static String getAppId(PushChannel pushChannel) {
        return AUTHENTICATION_PARAMS.get(pushChannel.getAppIdName());
    }

    private static String getAppKey(PushChannel pushChannel) {
        return AUTHENTICATION_PARAMS.get(pushChannel.getAppKeyName());
    }

    private static void initAuthenticationParams(Context context) {
        // When this is null, the map keeps its earlier contents (empty on a first call), which
        // leads to the null registrar.
        Bundle appInfo = SystemUtil.getAllMetaData(context);
        if (appInfo == null) {
            return;
        }
        for (PushChannel pushChannel : PushChannel.values()) {
            String appId = appInfo.getString(pushChannel.getAppIdName());
            if (appId != null) {
                appId = appId.trim();
            }
            // A value that is blank after trimming is still stored. For example, "  " becomes ""
            // and the channel counts as configured.
            if (appId != null) {
                AUTHENTICATION_PARAMS.put(pushChannel.getAppIdName(), appId);
            }
            // One channel never reads a key, so getAppKey returns null for it.
            if (pushChannel != PushChannel.HUAWEI) {
                // HUAWEI 通道不读取 AppKey
                String appKey = appInfo.getString(pushChannel.getAppKeyName());
                if (appKey != null) {
                    appKey = appKey.trim();
                }
                if (appKey != null) {
                    AUTHENTICATION_PARAMS.put(pushChannel.getAppKeyName(), appKey);
                }
            }
        }
    }

    @Nullable
    private static PushChannel getPushChannel() {
        RomCompany rom = SystemUtil.getRomCompany();
        Logger.d(TAG, "The current rom is " + rom);
        // The ROM's own channel wins when its id is configured. On any other ROM, or when the
        // ROM's own id is absent, only the first channel in this chain is tried as a fallback. For
        // example, a device matching the second ROM with only the first channel's id configured
        // gets the first channel.
        if (rom == RomCompany.XIAOMI && AUTHENTICATION_PARAMS.containsKey(PushChannel.XIAOMI.getAppIdName())) {
            return PushChannel.XIAOMI;
        } else if (rom == RomCompany.HUAWEI && AUTHENTICATION_PARAMS.containsKey(PushChannel.HUAWEI.getAppIdName())) {
            return PushChannel.HUAWEI;
        } else if (rom == RomCompany.MEIZU && AUTHENTICATION_PARAMS.containsKey(PushChannel.MEIZU.getAppIdName())) {
            return PushChannel.MEIZU;
        } else if (AUTHENTICATION_PARAMS.containsKey(PushChannel.XIAOMI.getAppIdName())) {
            return PushChannel.XIAOMI;
        }
        return null;
    }

    /**
     * Throws for the first configured channel, in enum order, whose registrar class cannot be
     * loaded.
     */
    private static void checkAllPushChannel() {
        for (PushChannel pushChannel : PushChannel.values()) {
            if (AUTHENTICATION_PARAMS.containsKey(pushChannel.getAppIdName())) {
                if (!hasPushAdapterSdk(pushChannel)) {
                    throw new IllegalArgumentException("Please Add " + "gpush-" + pushChannel.getChannelName().toLowerCase() + "-adapter SDK");
                }
            }
        }
    }

    /**
     * Loads the class only to test that it is present. It uses the same naming scheme as
     * createPushRegister, so the two must stay in step.
     */
    private static boolean hasPushAdapterSdk(PushChannel pushChannel) {
        String preFix = PUSH_CHANNEL_PACKAGE_NAME_PREFIX;
        String suffix = "PushRegister";
        String pushRegisterClassName = preFix + pushChannel.getChannelName().toLowerCase() + "." + pushChannel.getChannelName() + suffix;
        try {
            Class.forName(pushRegisterClassName);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
