/*
 * Stand-in for LiteAV's ITXLivePushListener (Tencent LiteAV, com.tencent.liteavsdk; no registry that this build
 * reaches serves it): pusher events and network status.
 */
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePushListener {
    void onPushEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
