/*
 * Stand-in for LiteAV's TXLivePushConfig (Tencent LiteAV, com.tencent.liteavsdk; no registry that this build reaches
 * serves it): camera, pause and orientation settings of a pusher (nothing is pushed here, so none take effect).
 */
package com.tencent.rtmp;

import android.graphics.Bitmap;

public class TXLivePushConfig {

    public void setFrontCamera(boolean front) {
    }

    public void setHomeOrientation(int orientation) {
    }

    public void setPauseFlag(int flag) {
    }

    public void setPauseImg(Bitmap img) {
    }

    public void setEnableMessage(boolean enable) {
    }

    public void enableScreenCaptureAutoRotate(boolean enable) {
    }
}
