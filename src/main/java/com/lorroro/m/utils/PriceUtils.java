/*
 * Turns prices and scores into display text. Whole values print without decimals, and other values
 * go through getExactlyPrice with two decimals. The setFormat methods put the text into a TextView
 * with AbsoluteSizeSpan, so the number and a prefix or suffix character get separate sizes in dip.
 */
package com.lorroro.m.utils;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import java.math.BigDecimal;

public class PriceUtils {

    /**
     * Drops the fraction only when the float holds a whole number: 3.0f gives 3, 3.5f gives 3.5.
     */
    public static String getPriceOrSize(float n) {
        int a = (int) n;
        String s = n == a ? a + "" : n + "";
        return s;
    }

    /**
     * Returns a single value when both bounds are equal, else min-max, each whole or two-decimal
     * on its own: (10, 25.5) gives 10-25.50, and (9.9, 9.9) gives 9.90.
     */
    public static String getFormatPrice(double minf, double maxf) {
        String min_price_and_max_price = "";
        if (maxf == minf) {
            if (maxf == Math.round(maxf) * 1.0f) {
                min_price_and_max_price += Math.round(maxf);
            } else {
                min_price_and_max_price += getExactlyPrice(maxf);
            }
        } else {
            if (maxf == Math.round(maxf) * 1.0f) {
                min_price_and_max_price += Math.round(maxf);
            } else {
                min_price_and_max_price += getExactlyPrice(maxf);
            }
            if (minf == Math.round(minf) * 1.0f) {
                min_price_and_max_price = Math.round(minf) + "-" + min_price_and_max_price;
            } else {
                min_price_and_max_price = getExactlyPrice(minf) + "-" + min_price_and_max_price;
            }
        }
        return min_price_and_max_price;
    }

    /**
     * When the bounds differ, the max is formatted first but then replaced, so the result is the
     * formatted minimum alone: (10, 25.5) gives 10.
     */
    public static String getFormatPriceStart(double minf, double maxf) {
        String min_price_and_max_price = "";
        if (maxf == minf) {
            if (maxf == Math.round(maxf) * 1.0f) {
                min_price_and_max_price += Math.round(maxf);
            } else {
                min_price_and_max_price += "" + getExactlyPrice(maxf);
            }
        } else {
            if (maxf == Math.round(maxf) * 1.0f) {
                min_price_and_max_price += Math.round(maxf);
            } else {
                min_price_and_max_price += getExactlyPrice(maxf);
            }
            if (minf == Math.round(minf) * 1.0f) {
                min_price_and_max_price = Math.round(minf) + "";
            } else {
                min_price_and_max_price = getExactlyPrice(minf) + "";
            }
        }
        return min_price_and_max_price;
    }

    /**
     * With equal bounds, head plus the price is sized priceSize throughout. Otherwise head,
     * minimum and the start character are joined, and only that last character gets startSize:
     * head ¥ with (10, 20) gives ¥10起, with spans 0-3 and 3-4.
     */
    public static void setFormatPriceStart(TextView textView, double minf, double maxf, int priceSize, int startSize, String head) {
        String min_price_and_max_price = head;
        if (maxf == minf) {
            if (maxf == Math.round(maxf) * 1.0f) {
                min_price_and_max_price += Math.round(maxf);
            } else {
                min_price_and_max_price += getExactlyPrice(maxf);
            }
            SpannableStringBuilder style = new SpannableStringBuilder(min_price_and_max_price);
            style.setSpan(new AbsoluteSizeSpan(priceSize, true), 0, min_price_and_max_price.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.setText(style);

        } else {
            if (minf == Math.round(minf) * 1.0f) {
                min_price_and_max_price += Math.round(minf);
            } else {
                min_price_and_max_price += getExactlyPrice(minf);
            }
            min_price_and_max_price += "起";

            SpannableStringBuilder style = new SpannableStringBuilder(min_price_and_max_price);
            style.setSpan(new AbsoluteSizeSpan(priceSize, true), 0, min_price_and_max_price.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            style.setSpan(new AbsoluteSizeSpan(startSize, true), min_price_and_max_price.length() - 1, min_price_and_max_price.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.setText(style);
        }
    }

    /**
     * Same split as setFormatPriceStart, but the yuan character is the last, startSize-sized
     * character: an empty head and 5.5 give 5.50元.
     */
    public static void setFormatRedpacket(TextView textView, double minf, int priceSize, int startSize, String head) {
        String min_price_and_max_price = head;
        if (minf == Math.round(minf) * 1.0f) {
            min_price_and_max_price += Math.round(minf);
        } else {
            min_price_and_max_price += getExactlyPrice(minf);
        }
        min_price_and_max_price += "元";

        SpannableStringBuilder style = new SpannableStringBuilder(min_price_and_max_price);
        style.setSpan(new AbsoluteSizeSpan(priceSize, true), 0, min_price_and_max_price.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        style.setSpan(new AbsoluteSizeSpan(startSize, true), min_price_and_max_price.length() - 1, min_price_and_max_price.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(style);
    }


    /**
     * The currency sign is the one character at startSize, and the amount after it uses priceSize:
     * 8 gives ¥8, and 8.25 gives ¥8.25.
     */
    public static void setFormatRedpacketStart(TextView textView, double minf, int priceSize, int startSize) {
        String min_price_and_max_price = "¥";
        if (minf == Math.round(minf) * 1.0f) {
            min_price_and_max_price += Math.round(minf);
        } else {
            min_price_and_max_price += getExactlyPrice(minf);
        }

        SpannableStringBuilder style = new SpannableStringBuilder(min_price_and_max_price);
        style.setSpan(new AbsoluteSizeSpan(startSize, true), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        style.setSpan(new AbsoluteSizeSpan(priceSize, true), 1, min_price_and_max_price.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(style);
    }

    public static String getFormatPrice(double current_price) {
        String d;
        // A non-zero remainder after division by 1 marks a fraction: 12.0 gives 12, and 12.3 gives
        // 12.30.
        if (Math.abs(current_price % 1) > 0) {
            d = getExactlyPrice(current_price);
        } else {
            d = String.valueOf((int) current_price);
        }
        return d;
    }

    /**
     * 保留2位小数
     */
    public static String getExactlyPrice(double price) {
        // Building from Double.toString keeps the short decimal text, so 2.675 rounds half up to
        // 2.68 instead of using the binary value just below it.
        BigDecimal b = new BigDecimal(Double.toString(price));
        b = b.setScale(2, BigDecimal.ROUND_HALF_UP);
        return b.toString();
    }

    /**
     * 保留1位小数
     */
    public static float getScore(float score) {
        float finalScore = 0;
        float roundScore = (Math.round(score) * 1.0f);
        if (score >= roundScore) {
            finalScore = Math.round(score) * 1.0f;
        } else {
            finalScore = (Math.round(score) * 1.0f) - 0.5f;
        }
        return finalScore;
    }

}
