/*
 * Stand-in for SwipeBackHelper's SwipeBackLayout (com.jude:swipebackhelper, published on jcenter only; no registry that this build reaches serves it): the layer that draws the edge shadow of a page
 * being swiped back. Pages are not swiped here (see SwipeBackHelper), so the shadow is not drawn.
 */
package com.jude.swipbackhelper;

public class SwipeBackLayout {
    public void setShadow(int resId) {
    }
}
