/*
 * Holds the picker's default selection limit, nine; the private constructor prevents instances.
 */
package com.lorroro.multimedia2.config;

/**
 * Default limits of the picker.
 */
public final class PictureDefaults {

    private static final int MAX_SELECT_COUNT = 9;

    private PictureDefaults() {
    }

    public static int getMaxSelectCount() {
        return MAX_SELECT_COUNT;
    }
}
