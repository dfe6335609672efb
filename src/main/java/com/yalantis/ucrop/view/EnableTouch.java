/*
 * Holds a drag-enabled flag, true by default, set by enableDrag and read by canDrag.
 */
package com.yalantis.ucrop.view;

public class EnableTouch {
    private boolean canDrag = true;

    public boolean canDrag() {
        return canDrag;
    }

    /**
     * 设置是否支持拖拽
     */
    public void enableDrag(boolean canDrag) {
        this.canDrag = canDrag;
    }
}
