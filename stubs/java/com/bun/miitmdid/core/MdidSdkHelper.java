/*
 * Stand-in for the MSA (mobile security alliance) device-id SDK, com.bun.miitmdid; no registry serves it (it ships
 * as a local AAR). This host has no id provider, so initialisation answers "device not supported" (1008612) and
 * never calls the listener back.
 */
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {
    private static final int DEVICE_NOT_SUPPORTED = 1008612;

    public static boolean InitCert(Context context, String cert) {
        return cert != null && !cert.isEmpty();
    }

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        return DEVICE_NOT_SUPPORTED;
    }

    public static int InitSdk(Context context, boolean isLogOn, boolean isGetOAID, boolean isGetVAID,
                              boolean isGetAAID, IIdentifierListener listener) {
        return DEVICE_NOT_SUPPORTED;
    }
}
