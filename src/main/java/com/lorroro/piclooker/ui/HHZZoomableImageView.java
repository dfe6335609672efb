/*
 * Keeps a private Matrix that onDraw applies to the canvas before the Fresco drawee draws, so zoom
 * and pan change only where the image is painted, not the view's layout. Pinches and double taps
 * go through zoomBy, drags through onScroll. Both end in onTransformChanged, which pushes the
 * content back to cover the view, redraws and reports scale and offset to the ZoomableTagListener.
 * The scale is read from the matrix's x-scale entry, which matches the y-scale because every scale
 * step is uniform.
 */
package com.lorroro.piclooker.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.piclooker.zoomable.ZoomableController;
import com.lorroro.piclooker.zoomable.ZoomableTagListener;

/**
 * The image of the picture browser: a Fresco drawee that zooms with a pinch (1x to 4x) or a
 * double tap and pans while zoomed, keeping the zoomed image over the view. Each change is told
 * to the ZoomableTagListener, so the photo tags above follow the image.
 */
public class HHZZoomableImageView extends SimpleDraweeView {
    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private final Matrix transform = new Matrix();
    /**
     * Scratch buffer refilled by each Matrix.getValues call; every read of it follows its own
     * getValues.
     */
    private final float[] values = new float[9];
    private final RectF bounds = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private ZoomableTagListener zoomableTagListener;

    public HHZZoomableImageView(Context context) {
        this(context, null);
    }

    public HHZZoomableImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HHZZoomableImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event makes the detector keep reporting scrolls and taps for
                // the gesture.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // At 1x the pan is refused and the event counts as unhandled here, so
                // super.onTouchEvent gets it.
                if (getScale() <= 1f) {
                    return false;
                }
                // The distances are the previous position minus the current one, so they are
                // negated to move the image with the finger.
                transform.postTranslate(-distanceX, -distanceY);
                onTransformChanged();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float target = getScale() > 1f ? 1f : DOUBLE_TAP_SCALE;
                // The factor is the ratio to the target. From scale 3 it is 1/3, back to 1x; from
                // 1x it is 2. zoomBy's clamp then lands exactly on the target.
                zoomBy(target / getScale(), e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }
        });
    }

    public void setZoomableTagListener(ZoomableTagListener listener) {
        zoomableTagListener = listener;
    }

    public ZoomableController getZoomableController() {
        // The controller reads the matrix on each call, so it reports the current pan: how far the
        // image is shifted left, in whole pixels. For example, MTRANS_X of -150.4 gives 150.
        return () -> {
            transform.getValues(values);
            return Math.round(-values[Matrix.MTRANS_X]);
        };
    }

    /** Where the image is drawn in this view now, zoom and pan included. */
    public RectF getImageBounds() {
        RectF rect = new RectF();
        // Fresco's bounds of the drawn image, before zoom, in view coordinates. Before an image is
        // set the rect is empty and the whole view stands in, then the zoom matrix maps it.
        getHierarchy().getActualImageBounds(rect);
        if (rect.isEmpty()) {
            rect.set(0, 0, getWidth(), getHeight());
        }
        transform.mapRect(rect);
        return rect;
    }

    /** True while the image is zoomed in. */
    public boolean sizeChanged() {
        return getScale() > 1f;
    }

    /** Whether the zoomed image can still be panned so that more of its top (-1) or bottom shows. */
    @Override
    public boolean canScrollVertically(int direction) {
        if (getScale() <= 1f) {
            return false;
        }
        transform.getValues(values);
        float ty = values[Matrix.MTRANS_Y];
        // With height 1000 at scale 2, minY is -1000 and ty lies between -1000 and 0. The top can
        // still come into view while ty < 0, the bottom while ty > -1000.
        float minY = getHeight() - getHeight() * getScale();
        return direction < 0 ? ty < 0f : ty > minY;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (getScale() <= 1f) {
            return false;
        }
        transform.getValues(values);
        float tx = values[Matrix.MTRANS_X];
        float minX = getWidth() - getWidth() * getScale();
        return direction < 0 ? tx < 0f : tx > minX;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        boolean handled = gestureDetector.onTouchEvent(event);
        // Two fingers also keep the parent out, so a pinch started at 1x is not read as a swipe.
        // The flag is sent again on every event, so at 1x with one finger the parent may intercept
        // again.
        if (getParent() != null) {
            // While zoomed the pan belongs to the image, not to the pager around it.
            getParent().requestDisallowInterceptTouchEvent(getScale() > 1f || event.getPointerCount() > 1);
        }
        // Events the detectors did not handle fall through to the drawee's default handling.
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int saved = canvas.save();
        canvas.concat(transform);
        super.onDraw(canvas);
        canvas.restoreToCount(saved);
    }

    private float getScale() {
        transform.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float scale = getScale();
        // The product is clamped before use. From 3.5 with factor 1.5 the result 5.25 becomes 4,
        // and postScale then applies 4 / 3.5.
        float target = Math.max(1f, Math.min(scale * factor, MAX_SCALE));
        // Scaling about the focus point keeps the spot under the fingers or the tap in place.
        transform.postScale(target / scale, target / scale, focusX, focusY);
        onTransformChanged();
    }

    /** Keeps the zoomed view area inside the image, then redraws and tells the tag layer. */
    private void onTransformChanged() {
        transform.getValues(values);
        float scale = values[Matrix.MSCALE_X];
        bounds.set(0, 0, getWidth(), getHeight());
        // Maps the view's own rectangle, not the image bounds, so the clamp below keeps the zoomed
        // area covering the whole view.
        transform.mapRect(bounds);
        float dx = 0f;
        float dy = 0f;
        // At scale 1 or more the mapped rectangle is at least as large as the view, so only one
        // side per axis can show a gap. For example, width 1000 at scale 2 with the left edge at
        // 50 gives dx -50.
        if (bounds.left > 0) {
            dx = -bounds.left;
        } else if (bounds.right < getWidth()) {
            dx = getWidth() - bounds.right;
        }
        if (bounds.top > 0) {
            dy = -bounds.top;
        } else if (bounds.bottom < getHeight()) {
            dy = getHeight() - bounds.bottom;
        }
        transform.postTranslate(dx, dy);
        transform.getValues(values);
        invalidate();
        if (zoomableTagListener != null) {
            // Offsets are reported as the positive distance the content moved left and up; the
            // last two arguments are always 0 here.
            zoomableTagListener.onTranslate(scale, (int) -values[Matrix.MTRANS_X], (int) -values[Matrix.MTRANS_Y], 0, 0);
            zoomableTagListener.setScale(scale);
        }
    }
}
