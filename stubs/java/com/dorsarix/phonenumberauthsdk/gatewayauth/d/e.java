/*
 * Stand-in for the phone number auth SDK's network helper (d.e) (com.dorsarix.phonenumberauthsdk.gatewayauth; no registry
 * serves it). The SIM operator code, and whether mobile data can be used.
 */
package com.dorsarix.phonenumberauthsdk.gatewayauth.d;

import android.content.Context;
import android.telephony.TelephonyManager;

public class e {
    public static String a(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null ? null : tm.getSimOperator();
    }

    public static boolean b(Context context) {
        return false;
    }
}
