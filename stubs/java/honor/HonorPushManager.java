/*
 * Stand-in for HonorPushManager (package honor, the Honor push helper that PushManager calls; no registry that this
 * build reaches serves it). This machine has no Honor push service: no token is ever handed out, and unregistering
 * succeeds at once since nothing was registered.
 */
package honor;

import android.content.Context;

import com.hihonor.push.sdk.HonorPushCallback;

public final class HonorPushManager {

    private static final HonorPushManager INSTANCE = new HonorPushManager();

    private HonorPushManager() {
    }

    public static HonorPushManager getInstance() {
        return INSTANCE;
    }

    public void register(Context context, boolean autoInit) {
    }

    public void getToken(HonorPushCallback<String> callback) {
        callback.onFailure(-1, "no Honor push service");
    }

    public void unregister(HonorPushCallback<Void> callback) {
        callback.onSuccess(null);
    }
}
