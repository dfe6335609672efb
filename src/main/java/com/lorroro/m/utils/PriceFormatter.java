package com.lorroro.m.utils;

import android.widget.TextView;

/**
 * The mall's prices under the names the screens use; the formats are those of PriceUtils (a whole
 * price without decimals, else two decimals; a range as "min-max").
 */
public class PriceFormatter {

    public static String format(double price) {
        return PriceUtils.getFormatPrice(price);
    }

    public static String formatPrice(double price) {
        return PriceUtils.getFormatPrice(price);
    }

    public static String formatDoublePrice(double price) {
        return PriceUtils.getFormatPrice(price);
    }

    public static String formatRange(double minPrice, double maxPrice) {
        return PriceUtils.getFormatPrice(minPrice, maxPrice);
    }

    /** The price (or its lowest, with a range) after the head text, the figures in bigSize and the rest in smallSize (sp). */
    public static void setPrice(TextView textView, double minPrice, double maxPrice, int bigSize, int smallSize, String head) {
        com.lorroro.mobile.utils.PriceUtils.setPriceRangeText(textView, minPrice, maxPrice, bigSize, smallSize, head);
    }

    public static void setPriceText(TextView textView, double minPrice, double maxPrice, int bigSize, int smallSize, String head) {
        setPrice(textView, minPrice, maxPrice, bigSize, smallSize, head);
    }

    public static void setPriceRange(TextView textView, double minPrice, double maxPrice, int bigSize, int smallSize, String head) {
        setPrice(textView, minPrice, maxPrice, bigSize, smallSize, head);
    }

    /** A shop's score in half points, as its rating bar shows it. */
    public static float toFloat(float score) {
        return PriceUtils.getScore(score);
    }

    public static float parseScore(float score) {
        return PriceUtils.getScore(score);
    }
}
