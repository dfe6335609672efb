// Stand-in for the HhzData analytics SDK's HhzDataPrivate (com.utils.aop.aop); no registry serves that SDK.
// It gives the device's Android id and records no error logs.
package com.utils.aop.aop;

import android.content.Context;
import android.provider.Settings;

public class HhzDataPrivate {
    public static String getAndroidID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static void updateErrLog(int type, String json, String uid) {
    }
}
