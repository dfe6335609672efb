/*
 * Formats prices and counts as display strings and sets them on TextViews, some with size and
 * colour spans. Each span setter first picks integer or two-decimal text for each bound by the
 * rule used in formatPriceRange: a value equal to its rounded long prints without decimals, and
 * any other value goes through formatPrice.
 */
package com.lorroro.mobile.utils;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.math.BigDecimal;

/**
 * 价格、数量等的格式化工具类
 */

public class PriceUtils {
    /**
     * 格式化价格，保留两位小数
     */
    public static String formatPrice(double price) {
        // Going through Double.toString rounds the printed decimal, so 2.675 becomes 2.68 instead
        // of following the binary value down to 2.67; 12.5 gives 12.50.
        return new BigDecimal(Double.toString(price)).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 智能格式化价格，小数部分大于0时，则格式化为两位小数
     */
    public static String formatPriceSmart(double price) {
        // Any fractional part, as in 12.5, gives 12.50; a whole value such as 12.0 is cut to int
        // and printed as 12.
        if (Math.abs(price % 1) > 0) {
            return formatPrice(price);
        }
        return String.valueOf((int) price);
    }

    public static String formatPriceRange(double minf, double maxf) {
        if (maxf == minf) {
            long max = Math.round(maxf);
            // The long is widened to float for the comparison, so 50.0 gives 50 while 50.5 goes to
            // formatPrice and gives 50.50.
            boolean isMaxInteger = maxf == (max * 1.0f) ? true : false;
            if (isMaxInteger) {
                return "" + max;
            } else {
                return formatPrice(maxf);
            }
        } else {
            long max = Math.round(maxf);
            boolean isMaxInteger = maxf == (max * 1.0f) ? true : false;
            String maxStr = isMaxInteger ? "" + max : formatPrice(maxf);
            long min = Math.round(minf);
            boolean isMinInteger = minf == (min * 1.0f) ? true : false;
            String minStr = isMinInteger ? "" + min : formatPrice(minf);
            // Example: 99.0 and 199.5 give 99-199.50; the bounds are printed in the order passed,
            // without sorting.
            return minStr + "-" + maxStr;
        }
    }

    /**
     * 格式化为"万"
     */
    public static String formatWan(float count) {
        // Counts are shown in units of ten thousand: 25000 gives 2.5, 30000 gives 3, and 50 gives
        // an empty string because 0.005 is not above 0.01.
        float productCount = count / 10000f;
        // 大于0.01才显示
        if (productCount <= 0.01) return "";
        return formatFloatTrim(productCount) + "";
    }


    /**
     * 将数字格式化为可能的int
     */
    public static String formatFloatTrim(float productCount) {
        // Example: 3.0 prints as 3 and 2.5 stays 2.5; only whole floats lose the decimal point.
        int y = (int) productCount;
        if (productCount == (y)) {
            return "" + y;
        }
        return "" + productCount;
    }

    /**
     * 将0.5精度
     */
    public static float roundToHalf(final float score) {
        // Rounds down to a multiple of 0.5: 3.2 gives 3.0, 3.7 gives 3.5, 3.5 stays 3.5, and -3.2
        // gives -3.5.
        return score >= Math.round(score) * 1.0f ? Math.round(score) * 1.0f : Math.round(score) * 1.0f - 0.5f;
    }

    public static void setPriceRangeText(TextView textView, double minPrice, double maxPrice, int big_size, int small_size, String com) {
        String p1;
        String p2;
        // Equal bounds get the prefix com plus the price, all at big_size.
        if (maxPrice == minPrice) {
            boolean isMaxInteger = maxPrice == (Math.round(maxPrice) * 1.0f) ? true : false;
            if (isMaxInteger) {
                p1 = com + Math.round(maxPrice);
                SpannableStringBuilder mPrice = new SpannableStringBuilder(p1);
                mPrice.setSpan(new AbsoluteSizeSpan(big_size, true), 0, p1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                textView.setText(mPrice);
            } else {
                p1 = com + formatPrice(maxPrice);
                SpannableStringBuilder mPrice = new SpannableStringBuilder(p1);
                mPrice.setSpan(new AbsoluteSizeSpan(big_size, true), 0, p1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                textView.setText(mPrice);
            }
        } else {
            // Unequal bounds show only com plus the minimum, leaving maxPrice unused; the last
            // character is drawn at small_size and everything before it at big_size.
            boolean isMinInteger = minPrice == (Math.round(minPrice) * 1.0f) ? true : false;
            String minStr = isMinInteger ? "" + Math.round(minPrice) : formatPrice(minPrice);
            p2 = com + minStr + "";
            SpannableStringBuilder mPrice = new SpannableStringBuilder(p2);
            mPrice.setSpan(new AbsoluteSizeSpan(big_size, true), 0, p2.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mPrice.setSpan(new AbsoluteSizeSpan(small_size, true), p2.length() - 1, p2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.setText(mPrice);
        }
    }

    public static void setPriceText(TextView textView, double minPrice, int big_size, int small_size, String com) {
        String p1;
        // Same layout as the unequal branch of setPriceRangeText: com and the price at big_size,
        // with the final character at small_size.
        boolean isMinInteger = minPrice == (Math.round(minPrice) * 1.0f) ? true : false;
        String minStr = isMinInteger ? "" + Math.round(minPrice) : formatPrice(minPrice);
        p1 = com + minStr + "";
        SpannableStringBuilder mPrice = new SpannableStringBuilder(p1);
        mPrice.setSpan(new AbsoluteSizeSpan(big_size, true), 0, p1.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mPrice.setSpan(new AbsoluteSizeSpan(small_size, true), p1.length() - 1, p1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(mPrice);
    }

    public static void setPriceRangeSpan(TextView textView, double minPrice, double maxPrice, int big_size, int small_size) {
        String p1;
        String p2;
        if (maxPrice == minPrice) {
            boolean isMaxInteger = maxPrice == (Math.round(maxPrice) * 1.0f) ? true : false;
            p1 = isMaxInteger ? "" + Math.round(maxPrice) : "" + formatPrice(maxPrice);
        } else {
            boolean isMaxInteger = maxPrice == (Math.round(maxPrice) * 1.0f) ? true : false;
            String maxStr = isMaxInteger ? "" + Math.round(maxPrice) : formatPrice(maxPrice);

            boolean isMinInteger = minPrice == (Math.round(minPrice) * 1.0f) ? true : false;
            String minStr = isMinInteger ? "" + Math.round(minPrice) : formatPrice(minPrice);
            p1 = "" + minStr + "-" + maxStr;
        }
        p2 = "" + p1;
        SpannableStringBuilder mPrice = new SpannableStringBuilder(p2);
        // Fixed split at index 4: the first four characters are big_size and the rest small_size,
        // so the text needs at least four characters or setSpan throws.
        mPrice.setSpan(new AbsoluteSizeSpan(big_size, true), 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mPrice.setSpan(new AbsoluteSizeSpan(small_size, true), 4, p2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(mPrice);
    }

    public static void setPriceSpan(TextView textView, double minPrice, double maxPrice, int big_size, int small_size, String color, boolean hasCheapStylePrice) {
        String p1;
        String p2;
        if (maxPrice == minPrice) {
            boolean isMaxInteger = maxPrice == (Math.round(maxPrice) * 1.0f) ? true : false;
            p1 = isMaxInteger ? "" + Math.round(maxPrice) : "" + formatPrice(maxPrice);
        } else {
            boolean isMaxInteger = maxPrice == (Math.round(maxPrice) * 1.0f) ? true : false;
            String maxStr = isMaxInteger ? "" + Math.round(maxPrice) : formatPrice(maxPrice);

            boolean isMinInteger = minPrice == (Math.round(minPrice) * 1.0f) ? true : false;
            String minStr = isMinInteger ? "" + Math.round(minPrice) : formatPrice(minPrice);
            // With hasCheapStylePrice set, unequal bounds show only the minimum instead of
            // min-max.
            p1 = hasCheapStylePrice ? "" + minStr + "" : "" + minStr + "-" + maxStr;
        }
        p2 = "" + p1;
        SpannableStringBuilder mPrice = new SpannableStringBuilder(p2);
        mPrice.setSpan(new AbsoluteSizeSpan(big_size, true), 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mPrice.setSpan(new AbsoluteSizeSpan(small_size, true), 4, p2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The colour covers the same range as the small text; Color.parseColor throws on a string
        // it cannot parse.
        if (!color.isEmpty()) {
            mPrice.setSpan(new ForegroundColorSpan(Color.parseColor(color)), 4, p2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(mPrice);
    }

    public static void setPriceSpanWithStart(TextView textView, double minPrice, double maxPrice, int big_size, int small_size, boolean hasCheapStylePrice) {
        // The empty colour string skips the colour span.
        setPriceSpan(textView, minPrice, maxPrice, big_size, small_size, "", hasCheapStylePrice);
    }

    /**
     * Plain-text form of setPriceRangeSpan with no spans, so it has no length requirement.
     */
    public static void setPriceRangeSimple(TextView PRrice, double minRrice, double maxRrice) {
        String p;
        if (maxRrice == minRrice) {
            boolean isMaxInteger = maxRrice == (Math.round(maxRrice) * 1.0f) ? true : false;
            p = isMaxInteger ? "" + Math.round(maxRrice) : "" + formatPrice(maxRrice);
        } else {
            boolean isMaxInteger = maxRrice == (Math.round(maxRrice) * 1.0f) ? true : false;
            String maxStr = isMaxInteger ? "" + Math.round(maxRrice) : formatPrice(maxRrice);

            boolean isMinInteger = minRrice == (Math.round(minRrice) * 1.0f) ? true : false;
            String minStr = isMinInteger ? "" + Math.round(minRrice) : formatPrice(minRrice);
            p = "" + minStr + "-" + maxStr;
        }
        PRrice.setText(p);
    }

}
