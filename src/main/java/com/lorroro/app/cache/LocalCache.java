package com.lorroro.app.cache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Strings kept on the device under a key, in their own preferences file.
 */
public class LocalCache {
    private static LocalCache instance;
    private final SharedPreferences preferences;

    private LocalCache(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("local_cache", Context.MODE_PRIVATE);
    }

    public static synchronized LocalCache getInstance(Context context) {
        if (instance == null) {
            instance = new LocalCache(context);
        }
        return instance;
    }

    /**
     * null when nothing is stored under the key.
     */
    public String getString(String key) {
        return preferences.getString(key, null);
    }

    /**
     * Stores the value under the key; a null value removes the key.
     */
    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
