/*
 * A single-line TextView that scrolls its text as a marquee with no repeat limit. It reports
 * itself as focused so the scrolling runs without real focus.
 */
package com.lorroro.lib.widget.textview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that always scrolls its text as an endless marquee.
 */

public class MarqueeTextView extends AppCompatTextView {
    public MarqueeTextView(Context context) {
        this(context,null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configureMarquee();
    }

    private void configureMarquee() {
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A value of -1 repeats the marquee without end.
        setMarqueeRepeatLimit(-1);
        setSingleLine(true);
    }

    @Override
    public boolean isFocused() {
        // TextView only animates a marquee while the view reports focus, so returning true keeps
        // it scrolling even when another view holds focus.
        return true;
    }
}
