/*
 * Stand-in for LiteAV's TXLivePlayer (Tencent LiteAV, com.tencent.liteavsdk; no registry that this build reaches
 * serves it). Live streams cannot be played here: startPlay answers
 * -1 and tells the listener (on the main thread) that the stream could not connect.
 */
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    public static final int PLAY_TYPE_LIVE_RTMP = 0;
    public static final int PLAY_TYPE_LIVE_FLV = 1;

    public interface ITXAudioVolumeEvaluationListener {
        void onAudioVolumeEvaluationNotify(int volume);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXLivePlayListener playListener;

    public TXLivePlayer(Context context) {
    }

    public void setConfig(TXLivePlayConfig config) {
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.playListener = listener;
    }

    public void setAudioVolumeEvaluationListener(ITXAudioVolumeEvaluationListener listener) {
    }

    public void setPlayerView(TXCloudVideoView view) {
    }

    public void setRenderMode(int mode) {
    }

    public void setRenderRotation(int rotation) {
    }

    public boolean enableHardwareDecode(boolean enable) {
        return false;
    }

    public void setMute(boolean mute) {
    }

    public void setVolume(int volume) {
    }

    public int startPlay(String url, int type) {
        // Captured now, so a listener replaced before the post runs still gets the event; with
        // none set, only the -1 reports failure.
        final ITXLivePlayListener listener = playListener;
        if (listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Bundle param = new Bundle();
                    param.putString(TXLiveConstants.EVT_MSG, "live playback is not available");
                    listener.onPlayEvent(TXLiveConstants.PLAY_ERR_NET_DISCONNECT, param);
                }
            });
        }
        return -1;
    }

    public int stopPlay(boolean clearLastFrame) {
        return 0;
    }

    public int switchStream(String url) {
        return -1;
    }

    /**
     * Always false here, as startPlay starts nothing; LiteAV's player answers true while playing.
     */
    public boolean isPlaying() {
        return false;
    }

    public void pause() {
    }

    public void resume() {
    }

    public void resumeLive() {
    }

    public void seek(int time) {
    }

    public int stopRecord() {
        return -1;
    }
}
