/*
 * Contract for a video trimming engine. startTrim registers a TrimVideoListener that reports
 * start, progress, errors, cancellation and completion with the real duration, and onDestroy ends
 * the engine's use.
 */
package com.lorroro.m.ui.publish.video.trimVideo;

import android.content.Context;

public interface TrimVideoFactory {
    int INVALID_VALUE = -1;

    void startTrim(Context context, String videoLocalPath, TrimVideoListener trimVideoListener);

    long getDuration();

    void trimSegment(String oldVideoPath, String newVideoPath, long startTime, long endTime, int width, int height);

    void onDestroy();

    /**
     * 裁剪进度回调
     */
    interface TrimVideoListener {
        void onProgress(int progress);
        void onError(int errorType);
        void onCancelComplete();
        void onTrimStart();
        void onComplete(long realDuration);
    }
}
