package com.lorroro.m.camera.utils;

import java.util.Locale;

/**
 * File helpers of the album picker.
 */
public class Utility {

    /** A file name counts as an image when it ends in .jpg, .jpeg or .png (any case). */
    public static boolean isImage(String fileName) {
        String name = fileName.toLowerCase(Locale.ROOT);
        return name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png");
    }
}
