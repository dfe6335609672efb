package com.lorroro.mobile.utils;

/**
 * Width/height ratios of pictures, kept in the range the app lays pictures out with.
 */
public class ImageRatioUtils {

    /**
     * Width divided by height, limited to 0.75..1.5 (the waterfall cards' range); 1 when either
     * side is unknown (0 or less). 2000x1000 gives 1.5, 1000x2000 gives 0.75.
     */
    public static float getNormalizedRatio(float width, float height) {
        if (width <= 0 || height <= 0) {
            return 1f;
        }
        return Math.max(0.75f, Math.min(1.5f, width / height));
    }
}
