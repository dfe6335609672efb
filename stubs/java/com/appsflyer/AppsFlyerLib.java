/*
 * Stand-in for the AppsFlyer SDK's AppsFlyerLib (com.appsflyer:af-android-sdk; no registry that this build reaches
 * serves it): install attribution and deep-link reports. This stand-in records and sends nothing.
 */
package com.appsflyer;

import android.app.Activity;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void sendDeepLinkData(Activity activity) {
    }
}
