/*
 * Callback for transfer progress: bytes so far, total, completion flag and URL.
 */
package com.lorroro.m.utils.progress;

public interface ProgressListener {

    void onProgress(long progress, long total, boolean done, String url);
}
