package com.lorroro.base.utils.xxtea;

import android.util.Base64;

/**
 * Standard Base64 for the XXTEA and RSA helpers: encodes on one line, decodes skipping line breaks.
 */
public final class Base64Codec {

    private Base64Codec() {
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String data) {
        return Base64.decode(data, Base64.DEFAULT);
    }
}
