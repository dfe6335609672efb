/*
 * Picks the push provider for the device by matching Build.MANUFACTURER exactly against a few
 * vendor strings and returning one of the CHANNEL constants; PushManager passes the result through
 * resolveChannel before acting on it.
 */
package com.lorroro.m.push;

import android.os.Build;

import com.lorroro.base.utils.LogUtils;
import com.lorroro.m.app.JApplication;

import oppo.OppoPushUtil;

public class PushChannelHelper {

    public static final int CHANNEL_HUAWEI = 1;
    public static final int CHANNEL_DEFAULT = 2;
    public static final int CHANNEL_OPPO = 3;
    public static final int CHANNEL_VIVO = 4;
    public static final int CHANNEL_HONOR = 5;

    public static int getChannel() {
        String modelStr = Build.MANUFACTURER;
        LogUtils.verbose("devuser", "型号" + modelStr);
        // Matching is case-sensitive, so only HONOR and honor map to CHANNEL_HONOR; other
        // spellings and unlisted makers fall to 2, CHANNEL_DEFAULT.
        switch (modelStr) {
            case "Xiaomi": {
                return 2;
            }

            case "OPPO": {
                // An OPPO device without OPPO push support falls back to 2, the MiPush route that
                // PushManager takes for CHANNEL_DEFAULT.
                if (OppoPushUtil.isSupported(JApplication.getInstance())) {
                    return 3;
                }
                return 2;
            }

            case "vivo": {
                return 4;
            }
            case "HUAWEI": {
                return CHANNEL_HUAWEI;
            }
            case "HONOR":
            case "honor": {
                return CHANNEL_HONOR;
            }
            default: {
                LogUtils.verbose(PushAttentionHelper.TAG, "mode:common");
                return 2;
            }
        }

    }

    public static boolean isOppoChannel() {
        // Both checks rerun getChannel, including its logging and, on OPPO devices, the support
        // query.
        return CHANNEL_OPPO == getChannel();
    }

    public static boolean isDefaultChannel() {
        return CHANNEL_DEFAULT == getChannel();
    }
}
