package com.lorroro.multimedia2.utils;

/**
 * Switches of the picker shared by all its screens.
 */
public final class PictureUtils {

    private PictureUtils() {
    }

    /**
     * Gifs may be picked: no screen turns them off.
     */
    public static boolean isGifDisabled() {
        return false;
    }
}
