/*
 * Stand-in for SwipeBackHelper's SwipeBackPage (com.jude:swipebackhelper, published on jcenter only; no registry that this build reaches serves it): the swipe-back settings of one activity. Pages are
 * not swiped here (see SwipeBackHelper): the settings are taken and kept without effect.
 */
package com.jude.swipbackhelper;

public class SwipeBackPage {
    private final SwipeBackLayout swipeBackLayout = new SwipeBackLayout();

    public SwipeBackPage setSwipeBackEnable(boolean enable) {
        return this;
    }

    public SwipeBackPage setSwipeEdgePercent(float percent) {
        return this;
    }

    public SwipeBackPage setSwipeSensitivity(float sensitivity) {
        return this;
    }

    public SwipeBackPage setSwipeRelateEnable(boolean enable) {
        return this;
    }

    public SwipeBackPage setScrimColor(int color) {
        return this;
    }

    public SwipeBackPage setSwipeRelateOffset(int offset) {
        return this;
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }
}
