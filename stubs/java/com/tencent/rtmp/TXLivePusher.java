/*
 * Stand-in for LiteAV's TXLivePusher (Tencent LiteAV, com.tencent.liteavsdk; no registry that this build reaches
 * serves it). Nothing can be pushed here: startPusher answers -1 and
 * tells the listener (on the main thread) that the push could not connect; the pusher is never pushing.
 */
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePusher {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TXBeautyManager beautyManager = new TXBeautyManager();
    private TXLivePushConfig config = new TXLivePushConfig();
    private ITXLivePushListener pushListener;

    public TXLivePusher(Context context) {
    }

    public TXLivePushConfig getConfig() {
        return config;
    }

    public void setConfig(TXLivePushConfig config) {
        this.config = config;
    }

    public void setPushListener(ITXLivePushListener listener) {
        this.pushListener = listener;
    }

    public TXBeautyManager getBeautyManager() {
        return beautyManager;
    }

    public boolean setVideoQuality(int quality, boolean adjustBitrate, boolean adjustResolution) {
        return false;
    }

    public void setRenderRotation(int rotation) {
    }

    /**
     * No camera is opened and nothing is drawn into the view in this stub, whereas LiteAV's pusher
     * starts the camera and shows its picture in the given view.
     */
    public void startCameraPreview(TXCloudVideoView view) {
    }

    public void stopCameraPreview(boolean clearLastFrame) {
    }

    public void switchCamera() {
    }

    public int startPusher(String url) {
        final ITXLivePushListener listener = pushListener;
        if (listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Bundle param = new Bundle();
                    param.putString(TXLiveConstants.EVT_MSG, "live push is not available");
                    listener.onPushEvent(TXLiveConstants.PUSH_ERR_NET_DISCONNECT, param);
                }
            });
        }
        return -1;
    }

    public void stopPusher() {
    }

    public void pausePusher() {
    }

    public void resumePusher() {
    }

    public boolean isPushing() {
        return false;
    }

    public void stopScreenCapture() {
    }

    public boolean pauseBGM() {
        return false;
    }

    public boolean resumeBGM() {
        return false;
    }
}
