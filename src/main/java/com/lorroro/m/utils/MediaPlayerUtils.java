/*
 * Gives message feedback: it plays the asset sound playend.wav, vibrates briefly, or both.
 * initMsgVoice reads the user's voice and shake settings and calls show only when there is at
 * least one message. The sound's loudness follows the system stream's volume, even though playback
 * uses the music stream.
 */
package com.lorroro.m.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;

import com.lorroro.m.app.JApplication;

import java.io.IOException;

public class MediaPlayerUtils {
    /**
     * 播放提示音
     */
    static void showAudio() {
        MediaPlayer mp = new MediaPlayer();
        try {
            // The asset descriptor is closed once the player has its data source, since the player
            // no longer needs it after that.
            AssetFileDescriptor fd = JApplication.getInstance().getApplicationContext().getAssets().openFd("playend.wav");
            AudioManager audioMgr = (AudioManager) JApplication.getInstance().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    // The player releases itself when playback ends, so no reference to it is
                    // kept.
                    player.release();
                }
            });
            mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            fd.close();
            mp.prepare();
            // The volume is the system stream's level as a fraction of its maximum. For example,
            // level 3 of 7 gives about 0.43 for both channels.
            float volume = (float) audioMgr.getStreamVolume(AudioManager.STREAM_SYSTEM) / audioMgr.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
            mp.setVolume(volume, volume);
        } catch (IOException e) {
            e.printStackTrace();
            // On an I/O failure the player is released and start is skipped.
            mp.release();
            return;
        }
        mp.start();
    }

    /**
     * 震动
     */
    static void showVibrator() {
        Vibrator vibrator = (Vibrator) JApplication.getInstance().getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        // The pattern waits 100 ms and then vibrates for 400 ms; -1 means it is not repeated.
        long[] pattern = {100, 400};
        vibrator.vibrate(pattern, -1);
    }

    public static void show(Boolean isVoice, Boolean isShake) {
        if (isVoice) {
            showAudio();
        }
        if (isShake) {
            showVibrator();
        }
    }

    /**
     * 是否音频提醒与震动提醒的初始化
     */
    public static void initMsgVoice(Context context, int num) {
        if (num > 0) {
            // Unset preferences default to sound on and vibration off.
            boolean voicePrompt = SharedPrefenceUtil.getBoolean(context, "voice_remind", true);
            boolean shakePrompt = SharedPrefenceUtil.getBoolean(context, "shake_remind", false);
            MediaPlayerUtils.show(voicePrompt, shakePrompt);
        }
    }
}
