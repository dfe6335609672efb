// Stand-in for cn.jzvd.h_2, a utility of the app's JiaoZi video player build under its obfuscated
// name; no registry serves it. b(context) drops the playback positions the players saved, which the
// screens call as they close.
package cn.jzvd;

import android.content.Context;

public class h_2 {
    public static void b(Context context) {
        if (context != null) {
            JZUtils.clearSavedProgress(context, null);
        }
    }
}
