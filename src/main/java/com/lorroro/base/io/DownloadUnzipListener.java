package com.lorroro.base.io;

/**
 * Told when a downloaded file has reached a step (a caller-defined type) and when the download's
 * archive is unpacked.
 */
public interface DownloadUnzipListener {
    void onDownloadStep(int step);

    void onDownloadComplete();
}
