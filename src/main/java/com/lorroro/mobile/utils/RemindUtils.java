/*
 * Gives new-message alerts. notifyNewMessage reads two stored switches and passes them to
 * remindByAudioAndVibrate, which plays the bundled playend.wav asset, runs a short vibration, or
 * both. vibrateTick and vibrateFor are one-off vibrations. Every system service here is fetched
 * from the application context.
 */
package com.lorroro.mobile.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;

import com.lorroro.base.utils.SpUtils;
import com.lorroro.m.app.JApplication;

import java.io.IOException;

public class RemindUtils {
    public static void notifyNewMessage(Context context, int msgNum) {
        // A zero or negative count does nothing. Both switches default to false, so nothing fires
        // until the user enables them.
        if (msgNum > 0) {
            boolean showAudio = SpUtils.getBoolean(context, "voice_remind_version2", false);
            boolean showVibrator = SpUtils.getBoolean(context, "shake_remind_version2", false);
            remindByAudioAndVibrate(showAudio, showVibrator);
        }
    }

    public static void vibrateTick() {
        Vibrator vibrator = (Vibrator) JApplication.getInstance().getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            // The pattern is no delay and then 1 ms on. The -1 means no repeat.
            vibrator.vibrate(new long[]{0, 1}, -1);
        }
    }

    /**
     * The boxed Boolean arguments are unboxed, so a null argument throws NullPointerException.
     */
    public static void remindByAudioAndVibrate(Boolean showAudio, Boolean showVibrator) {
        if (showAudio) {
            playNotificationSound();
        }
        if (showVibrator) {
            vibratePattern();
        }
    }

    /**
     * Each player is released exactly once, either by the completion listener after playback or in
     * the catch block when setup fails.
     */
    static void playNotificationSound() {
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            AssetFileDescriptor assetFileDescriptor = JApplication.getInstance().getApplicationContext().getAssets().openFd("playend.wav");
            AudioManager audio = (AudioManager) JApplication.getInstance().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
            assetFileDescriptor.close();
            mediaPlayer.prepare();
            // The volume follows the system stream level, for example 5 of 7 gives about 0.71. The
            // sound itself plays on the music stream.
            float volume = (float) audio.getStreamVolume(AudioManager.STREAM_SYSTEM) / audio.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
            mediaPlayer.setVolume(volume, volume);
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            mediaPlayer.release();
            return;
        }
        // start runs only after prepare has succeeded.
        mediaPlayer.start();
    }

    static void vibratePattern() {
        Vibrator vibrator = (Vibrator) JApplication.getInstance().getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        // Waits 100 ms, then vibrates for 400 ms, once.
        vibrator.vibrate(new long[]{100, 400}, -1);
    }

    public static void vibrateFor(int ticks) {
        Vibrator vibrator = (Vibrator) JApplication.getInstance().getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            // ticks is the vibration length in milliseconds. Nothing happens on a device without a
            // vibrator.
            vibrator.vibrate(ticks);
        }
    }
}
