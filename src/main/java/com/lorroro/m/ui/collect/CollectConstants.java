/*
 * Holds shared integer type codes for collected items and the string key "POSITION"; it only
 * carries constants.
 */
package com.lorroro.m.ui.collect;

import org.jetbrains.annotations.NotNull;

public final class CollectConstants {
    public static final int TYPE_NONE = 0;
    public static final int TYPE_PHOTO = 1;
    /**
     * Same value as TYPE_PHOTO, so code comparing against either constant matches the same items.
     */
    public static final int TYPE_PHOTO_ALT = TYPE_PHOTO;
    public static final int TYPE_FIVE = 5;
    public static final int TYPE_SIX = 6;
    @NotNull
    public static final String POSITION_KEY = "POSITION";
}
