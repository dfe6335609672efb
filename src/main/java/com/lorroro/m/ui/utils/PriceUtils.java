/*
 * Formats a number with no trailing ".0" when it is whole. For example, 3.0f gives "3" and 3.5f
 * gives "3.5".
 */
package com.lorroro.m.ui.utils;

public class PriceUtils {
    public static String getPriceOrSize(float n) {
        int i = (int) n;
        if (n == i) {
            return i + "";
        } else {
            return n + "";
        }
    }
}
