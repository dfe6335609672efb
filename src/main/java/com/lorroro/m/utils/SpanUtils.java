package com.lorroro.m.utils;

import android.graphics.Paint;
import android.widget.TextView;

/**
 * Text checks of the idea-book forms; the struck-through price of the mall.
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

    /** Strikes the text of the view through (an original price beside the actual one). */
    public static void setStrikeThrough(TextView textView) {
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
