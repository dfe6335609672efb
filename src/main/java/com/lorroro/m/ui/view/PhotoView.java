/*
 * Keeps one Matrix that both pinch zooms and one-finger drags add to, and then sets it as the
 * image matrix. Until enable() runs, or while there is no drawable, touches get the normal
 * ImageView handling. The first gesture copies the matrix the scale type produced and switches to
 * MATRIX, so the image starts from where it was shown. lastX and lastY hold the tracked finger's
 * previous position, so each move adds only its change.
 */
package com.lorroro.m.ui.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image that, once enable() is called, the user drags with one finger and pinches to zoom;
 * the banner picker frames its crop with it. getInfo() describes the current placement.
 */
public class PhotoView extends AppCompatImageView {
    private boolean enabled;
    private final Matrix matrix = new Matrix();
    private float lastX, lastY;
    private final ScaleGestureDetector scaleDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                takeMatrix();
                // The factor is relative to the previous event, e.g. 1.05 grows the image by 5%
                // around the fingers' midpoint, and postScale stacks it onto earlier drags and
                // zooms.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    public void enable() {
        enabled = true;
    }

    /** The current image matrix, for logging. */
    public String getInfo() {
        return getImageMatrix().toShortString();
    }

    /** Gestures start from where the scale type placed the image. */
    private void takeMatrix() {
        // Only the first call copies, so later gestures build on the accumulated matrix instead of
        // resetting it.
        if (getScaleType() != ScaleType.MATRIX) {
            matrix.set(getImageMatrix());
            super.setScaleType(ScaleType.MATRIX);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled || getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        // The detector is fed every event, including those the switch below ignores, so it can
        // follow second fingers.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging is skipped during a pinch so that two fingers don't both scale and
                // shift the image.
                if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    takeMatrix();
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    setImageMatrix(matrix);
                }
                // Updated even when no drag was applied, so the first one-finger move after a
                // pinch starts from the current spot and doesn't jump.
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When one finger of two lifts, tracking moves to the other: if index 0 lifts,
                // index 1 stays; otherwise index 0 stays.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
            default:
                break;
        }
        // Once enabled, every event is consumed so the rest of the gesture keeps coming to this
        // view.
        return true;
    }
}
