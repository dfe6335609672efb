package com.lorroro.m.widget.imageView;

import android.content.Context;
import android.util.AttributeSet;

import com.lorroro.piclooker.imageloader.SimpleHhzImageView;

/**
 * The app's image view: a SimpleHhzImageView (Fresco drawee with placeholder, rounding and scale
 * type attributes), loaded through HhzImageLoader / BaseHhzImageLoader.
 */
public class HhzImageView extends SimpleHhzImageView {

    public HhzImageView(Context context) {
        super(context);
    }

    public HhzImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HhzImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
