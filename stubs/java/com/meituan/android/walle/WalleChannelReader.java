/*
 * Stand-in for Walle's channel reader (com.meituan.android.walle:library); no registry that this build reaches
 * serves it. Walle reads the channel written into the APK signing block; a build without one has no channel,
 * so this answers null and callers use their default channel.
 */
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {
    private WalleChannelReader() {
    }

    public static String getChannel(Context context) {
        return null;
    }
}
