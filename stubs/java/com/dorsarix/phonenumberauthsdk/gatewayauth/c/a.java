/*
 * Stand-in for the phone number auth SDK's config and report manager (c.a) (com.dorsarix.phonenumberauthsdk.gatewayauth; no registry
 * serves it). It has no server: config requests fail, reports are dropped.
 */
package com.dorsarix.phonenumberauthsdk.gatewayauth.c;

import android.content.Context;

import com.dorsarix.phonenumberauthsdk.gatewayauth.model.UStruct;

public class a {
    private static volatile a instance;

    public static a a(Context context) {
        if (instance == null) {
            instance = new a();
        }
        return instance;
    }

    public void a(UStruct struct) {
    }

    public void a(com.dorsarix.phonenumberauthsdk.gatewayauth.a.a.b callback) {
        callback.a("TokenFailedRet: getVendorConfig fail!");
    }
}
