package com.lorroro.piclooker.ui.sticker;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 图片上放标签的根布局 (layouts name it): a DraggableRootView that layouts inflate
 */
public class FontDraggableRootView extends DraggableRootView {

    public FontDraggableRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
