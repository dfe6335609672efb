/*
 * Plain holder for a release's version name, version codes, minimum required version, download url
 * and hash, plus a request id and file name; toString prints every field except hash_code.
 */
package com.entity;

public class AppUpdateInfo {
    public String version;
    public String min_version; // 需要新版本版本
    public int min_android_code; // 需要新版本的code
    public int android_code; // 新版本code
    public String download_url; // 下载地址
    /**
     * No initializers, so requestId is 0 and fileName and hash_code are null until assigned.
     */
    public long requestId;
    public String fileName;
    public String hash_code;

    @Override
    public String toString() {
        return "AppUpdateInfo{" +
                "version='" + version + '\'' +
                ", min_version='" + min_version + '\'' +
                ", min_android_code=" + min_android_code +
                ", android_code=" + android_code +
                ", download_url='" + download_url + '\'' +
                ", requestId=" + requestId +
                ", fileName='" + fileName + '\'' +
                '}';
    }
}
