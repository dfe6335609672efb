/*
 * Stand-in for the phone number auth SDK's log switch (d.g) (com.dorsarix.phonenumberauthsdk.gatewayauth; no registry
 * serves it). Keeps the debug flag.
 */
package com.dorsarix.phonenumberauthsdk.gatewayauth.d;

public class g {
    public static boolean debug;

    public static void a(boolean enable) {
        debug = enable;
    }
}
