/*
 * Stand-in for OppoPushUtil (package oppo, the OPPO push helper that PushManager and PushChannelHelper call; no
 * registry that this build reaches serves it). This machine has no OPPO push service: isSupported answers false,
 * so the callers take their other channel, and the commands do nothing.
 */
package oppo;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

public final class OppoPushUtil {

    private OppoPushUtil() {
    }

    public static boolean isSupported(Context context) {
        return false;
    }

    public static void initPush(Context context, String appKey, String appSecret, ICallBackResultService callback) {
    }

    public static void registerPush(Context context, boolean enable) {
    }

    public static void disablePush() {
    }
}
