/*
 * Foreground color span for tag text. highlightAt keeps spans of this type when it strips the
 * other highlight colors and recomputes them.
 */
package com.alvolia.commonui.widget.atedittext;

import android.text.style.ForegroundColorSpan;

/**
 * @desc 用于标签样式显示的样式
 */
public final class TagTextSpan extends ForegroundColorSpan {
    /**
     * 颜色值
     */
    private final int color;

    /**
     * 给超链接设置颜色
     *
     * @param color 颜色值
     */
    public TagTextSpan(int color) {
        super(color);
        this.color = color;
    }

    public final int getColor() {
        return this.color;
    }
}
