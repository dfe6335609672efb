/*
 * Receives cumulative bytes read, the total and a done flag for one URL.
 */
package com.lorroro.piclooker.imageloader.progress;

/**
 * ProgressListener
 */
public interface ProgressListener {
    void onProgress(long progress, long total, boolean done, String url);
}
