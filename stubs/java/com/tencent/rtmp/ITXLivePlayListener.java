/*
 * Stand-in for LiteAV's ITXLivePlayListener (Tencent LiteAV, com.tencent.liteavsdk; no registry that this build
 * reaches serves it): player events (TXLiveConstants codes, with
 * EVT_MSG in the bundle) and network status.
 */
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePlayListener {
    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
