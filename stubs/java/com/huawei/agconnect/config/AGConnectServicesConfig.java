/*
 * Stand-in for AppGallery Connect's AGConnectServicesConfig (Huawei HMS; its artifacts are only on Huawei's own
 * repository, which this build does not reach): the values of the app's
 * agconnect-services.json, which this build does not carry, so every value is null.
 */
package com.huawei.agconnect.config;

import android.content.Context;

public class AGConnectServicesConfig {
    public static AGConnectServicesConfig fromContext(Context context) {
        return new AGConnectServicesConfig();
    }

    public String getString(String path) {
        return null;
    }
}
