/*
 * Stand-in for the phone number auth SDK's SIM number reader (d.f) (com.dorsarix.phonenumberauthsdk.gatewayauth; no registry
 * serves it). It reads no number: answers "-1" (no SIM data).
 */
package com.dorsarix.phonenumberauthsdk.gatewayauth.d;

import android.content.Context;

public class f {
    public static String a(Context context) {
        return "-1";
    }
}
