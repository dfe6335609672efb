/*
 * A single-line TextView whose text, when longer than the view, scrolls sideways without end.
 * Every constructor runs the marquee setup. Because the marquee only runs in a focused view, the
 * view always reports itself as focused.
 */
package com.lorroro.base.widget.textview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 设置了这个TextView，就可以实现文字超出屏幕向左侧滚动；(无需特殊设置)
 */

public class MarqueeTextView extends AppCompatTextView {

    /**
     * Chains to the three-argument constructor, so configureMarquee runs here too.
     */
    public MarqueeTextView(Context context) {
        this(context, null);
    }

    private void configureMarquee() {
        // 跑马灯效果
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 表示无限循环
        setMarqueeRepeatLimit(-1);
        setSingleLine(true);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        configureMarquee();
    }

    // 跑马灯只在获得焦点时滚动，因此始终返回 true
    @Override
    public boolean isFocused() {
        return true;
    }
}
