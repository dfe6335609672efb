package com.alvolia.commonui.widget.indicator.drawer;

/**
 * Base of the indicator's drawers. Only its ItemBounds stands here: the place of one item, as IDrawer.getItemBounds
 * gives it.
 */
public abstract class BaseDrawer implements IDrawer {

    public static class ItemBounds {
        public float left;
        public float top;
        public float right;
        public float bottom;
    }
}
