/*
 * Lazily creates one shared VOD upload client, built with the application context, the first time
 * getUploadClient runs. The JVM initializes the nested holder class only on first use and only
 * once, so every caller gets the same client.
 */
package com.lorroro.m.ui.publishPhoto.upload;

import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.lorroro.m.app.JApplication;

public class VodUploadClientHolder {
    private VODUploadClient uploadClient = new VODUploadClientImpl(JApplication.getInstance().getAppContext());

    public static VODUploadClient getUploadClient() {
        return VodUploadClientHolder.SingletonHolder.getInstance().uploadClient;
    }

    private static class SingletonHolder {
        private static final VodUploadClientHolder instance = new VodUploadClientHolder();

        static VodUploadClientHolder getInstance() {
            return instance;
        }
    }
}
