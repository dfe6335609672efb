/*
 * Callback for transfer progress, receiving the bytes read so far, the total length and whether
 * the transfer has finished.
 */
package com.lorroro.m.ui.utils;

public interface ProgressListener {

    void onProgress(long bytesRead, long contentLength, boolean done);
}
