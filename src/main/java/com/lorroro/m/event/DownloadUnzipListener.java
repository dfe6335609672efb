/*
 * Callbacks for a finished download, given its version code, and a finished unzip.
 */
package com.lorroro.m.event;

public interface DownloadUnzipListener {
    /**
     * 下载成功
     */
    void downLoadSuccess(int versionCode);
    /**
     * 解压成功
     */
    void unZipSuccess();
}
