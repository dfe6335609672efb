/*
 * Carries the data for a pending share through one lazily created instance: share info, type,
 * text, bitmap, file path and target platform. Every field starts null and each setter simply
 * replaces its value, so nothing is cleared between shares unless a caller sets it again.
 */
package com.lorroro.app.cache;

import android.graphics.Bitmap;

import com.entity.ShareInfoWithAna;

public class ShareCache {

    private static ShareCache instance;

    private ShareCache() {
        //构造函数的访问权限为私有的，则其他类无法创建其实例
    }

    public static ShareCache getInstance() {
        if (instance == null) {
            instance = new ShareCache();
        }
        return instance;
    }

    private ShareInfoWithAna shareInfo;

    private String shareType;

    private String shareText;

    public Bitmap getShareBitmap() {
        return shareBitmap;
    }

    /**
     * Held as a strong reference, so the bitmap stays in memory until it is replaced or set to
     * null.
     */
    private Bitmap shareBitmap;

    public String getSharePath() {
        return sharePath;
    }

    private String sharePath;
    private String sharePlatform;

    public String getSharePlatform() {
        return sharePlatform;
    }

    public ShareInfoWithAna getShareInfo() {
        return shareInfo;
    }

    public String getShareType() {
        return shareType;
    }

    public String getShareText() {
        return shareText;
    }

    public void setShareBitmap(Bitmap shareBitmap) {
        this.shareBitmap = shareBitmap;
    }

    public void setSharePath(String sharePath) {
        this.sharePath = sharePath;
    }

    public void setSharePlatform(String sharePlatform) {
        this.sharePlatform = sharePlatform;
    }

    public void setShareInfo(ShareInfoWithAna shareInfo) {
        this.shareInfo = shareInfo;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }
}
