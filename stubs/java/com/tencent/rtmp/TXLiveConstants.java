/*
 * Stand-in for LiteAV's TXLiveConstants (Tencent LiteAV, com.tencent.liteavsdk; no registry that this build reaches
 * serves it): the keys and modes the code names.
 */
package com.tencent.rtmp;

public class TXLiveConstants {
    public static final String EVT_MSG = "EVT_MSG";
    public static final int RENDER_MODE_FULL_FILL_SCREEN = 0;
    public static final int PLAY_ERR_NET_DISCONNECT = -2301;
    public static final int PUSH_ERR_NET_DISCONNECT = -1307;
}
