package com.lorroro.piclooker.zoomable;

/**
 * The zoom state of a zoomable image, as the pager around it reads it.
 */
public interface ZoomableController {

    /** How far the zoomed image is panned from its left edge, in pixels (0 when not zoomed). */
    int computeHorizontalScrollOffset();
}
