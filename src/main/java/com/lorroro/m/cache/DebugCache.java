/*
 * Holds one process-wide flag for a custom debug mode. The flag starts false, lives only in memory
 * and resets when the process restarts.
 */
package com.lorroro.m.cache;

public class DebugCache {
    private boolean customDebugMode = false;

    private static DebugCache mInstance = null;

    private DebugCache() {

    }

    public static DebugCache getInstance() {
        if (mInstance == null) {
            mInstance = new DebugCache();
        }
        return mInstance;
    }

    public boolean isCustomDebugMode() {
        return customDebugMode;
    }

    public void setCustomDebugMode(boolean customDebugMode) {
        this.customDebugMode = customDebugMode;
    }

}
