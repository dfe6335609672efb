/*
 * Foreground color span marking location text. highlightAt recognizes spans of this type and keeps
 * them when it strips other spans.
 */
package com.alvolia.commonui.widget.atedittext;

import android.text.style.ForegroundColorSpan;

public final class LocationTextSpan extends ForegroundColorSpan {
    /**
     * 颜色值
     */
    private final int color;

    /**
     * 给超链接设置颜色
     *
     * @param color 颜色值
     */
    public LocationTextSpan(int color) {
        super(color);
        this.color = color;
    }

    public final int getColor() {
        return this.color;
    }
}
