/*
 * Keeps the Weibo share API object and the type, value and platform of the current share in one
 * process-wide instance. The three strings are plain holders that start null.
 */
package com.lorroro.m.cache;

import android.content.Context;

import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;

public class ShareInfoCache {
    IWeiboShareAPI weiboShareAPI;
    private String type;
    private String value;
    private String platfrom;

    private static ShareInfoCache mInstance = null;

    private ShareInfoCache() {

    }

    public static ShareInfoCache getInstance() {
        if (mInstance == null) {
            mInstance = new ShareInfoCache();
        }
        return mInstance;
    }

    public IWeiboShareAPI getWeiboShareAPI(Context context) {
        // The API object is created once from the first context passed in. Later calls return that
        // same object and ignore their own context.
        if (weiboShareAPI == null) {
            weiboShareAPI = WeiboShareSDK.createWeiboAPI(context, "YOUR_WEIBO_APP_KEY");
        }
        return weiboShareAPI;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getPlatfrom() {
        return platfrom;
    }

    public void setPlatfrom(String platfrom) {
        this.platfrom = platfrom;
    }
}
