/*
 * Replaces Typeface's static default fonts with bundled asset fonts by writing the private static
 * fields through reflection. Views that fall back to those defaults then render in the custom
 * font. changeDefaultFont needs a Context whose assets contain both font files.
 */
package com.lorroro.m.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.reflect.Field;

public class FontChangeUtils {

    private static final String CUSTOM_FONT = "fonts/Gotham-Book.otf";
    private static final String CUSTOM_BOLD_FONT = "fonts/Gotham-Bold.otf";

    public static void changeDefaultFont(Context context) {
        setDefaultFont(context, "DEFAULT", CUSTOM_FONT);
        // Only DEFAULT_BOLD gets the bold asset; MONOSPACE, SERIF and SANS_SERIF all map to the
        // regular one.
        setDefaultFont(context, "DEFAULT_BOLD", CUSTOM_BOLD_FONT);
        setDefaultFont(context, "MONOSPACE", CUSTOM_FONT);
        setDefaultFont(context, "SERIF", CUSTOM_FONT);
        setDefaultFont(context, "SANS_SERIF", CUSTOM_FONT);
    }

    private static void setDefaultFont(Context context, String staticTypefaceFieldName, String fontAssetName) {
        final Typeface regular = Typeface.createFromAsset(context.getAssets(), fontAssetName);
        replaceFont(staticTypefaceFieldName, regular);
    }

    private static void replaceFont(String staticTypefaceFieldName, final Typeface newTypeface) {
        try {
            final Field StaticField = Typeface.class.getDeclaredField(staticTypefaceFieldName);
            StaticField.setAccessible(true);
            // The target is null because the field is static. A missing field name is printed and
            // skipped, leaving that default untouched.
            StaticField.set(null, newTypeface);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
