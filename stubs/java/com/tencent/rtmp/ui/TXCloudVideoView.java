/*
 * Stand-in for LiteAV's TXCloudVideoView (Tencent LiteAV, com.tencent.liteavsdk; no registry that this build reaches
 * serves it): the view a player or camera preview draws into.
 * Nothing plays here, so it stays empty.
 */
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onDestroy() {
    }

    /** How the picture fills the view; nothing is drawn here, so there is nothing to fit. */
    public void setRenderMode(int mode) {
    }

    public void setRenderRotation(int rotation) {
    }

    /** Drops the rendering surface; nothing is drawn here, so there is none to drop. */
    public void removeVideoView() {
    }
}
