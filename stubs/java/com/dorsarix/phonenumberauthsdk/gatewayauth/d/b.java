/*
 * Stand-in for the phone number auth SDK's time helper (d.b) (com.dorsarix.phonenumberauthsdk.gatewayauth; no registry
 * serves it). Times as strings of epoch milliseconds.
 */
package com.dorsarix.phonenumberauthsdk.gatewayauth.d;

public class b {
    public static String a() {
        return String.valueOf(System.currentTimeMillis());
    }

    public static long a(String time) {
        try {
            return Long.parseLong(time);
        } catch (NumberFormatException ex) {
            return 0L;
        }
    }
}
