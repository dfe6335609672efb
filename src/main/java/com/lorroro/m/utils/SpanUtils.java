package com.lorroro.m.utils;

/**
 * Text checks of the idea-book forms.
 */
public class SpanUtils {

    /**
     * True when the text holds a whitespace character anywhere (a title may not).
     */
    public static boolean containsSpace(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (Character.isWhitespace(text.charAt(i))) {
                return true;
            }
        }
        return false;
    }
}
