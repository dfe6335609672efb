package com.lorroro.m.widget.guideview;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * 引导浮层：盖在页面上指向某个控件，hide() 把它从页面上移除。
 */
public class GuideView extends RelativeLayout {

    public GuideView(Context context) {
        super(context);
    }

    public void hide() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
