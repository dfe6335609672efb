/*
 * Saves four string values from a token's bundle to private preferences and reads them back into a
 * Bundle for Oauth2AccessToken.parseAccessToken. Writing and reading use the same KEYS in the same
 * file, so a key added to KEYS is both stored and restored.
 */
package com.lorroro.m.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * Keeps the Weibo sign-in token of the first-generation register screen between starts: the values it was parsed from,
 * read back through Oauth2AccessToken.parseAccessToken.
 */
public class AccessTokenKeeper {
    private static final String PREFERENCES_NAME = "com_weibo_sdk_android";
    private static final String[] KEYS = {"uid", "access_token", "expires_in", "phone_num"};

    public static void writeAccessToken(Context context, Oauth2AccessToken token) {
        // A null context or token writes nothing.
        if (context == null || token == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
        for (String key : KEYS) {
            editor.putString(key, token.getBundle().getString(key));
        }
        // apply writes to disk in the background, but the in-memory values change at once, so a
        // read right after sees them.
        editor.apply();
    }

    public static Oauth2AccessToken readAccessToken(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        Bundle values = new Bundle();
        for (String key : KEYS) {
            // A key that was never written goes into the bundle as null.
            values.putString(key, pref.getString(key, null));
        }
        return Oauth2AccessToken.parseAccessToken(values);
    }
}
