/*
 * Holds the SDK's fixed version code, version name and name behind static getters; the version
 * name also tags monitor reports.
 */
package com.growingio.android.sdk.gtouch;

public class GTouchSdk {

    private static final int VERSION_CODE = 5;

    private static final String VERSION_NAME = "0.3.2";
    private static final String SDK_NAME = "GTouchSdk";

    public static int getVersionCode() {
        return VERSION_CODE;
    }

    public static String getVersionName() {
        return VERSION_NAME;
    }

    public static String getSdkName() {
        return SDK_NAME;
    }
}
