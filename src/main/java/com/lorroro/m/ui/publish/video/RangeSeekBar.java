/*
 * Draws the trim frame and handles its touches. Values are mapped to x positions across the width
 * between the two margins. A drag on either thumb moves it under the finger while keeping
 * minCutTime between the thumbs. The listener is told on press and on release, and also during
 * moves when notifyWhileDragging is set. The setters clamp only to the absolute range and do not
 * apply the minCutTime gap.
 */
package com.lorroro.m.ui.publish.video;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.lorroro.lib.utils.DisplayUtils;

/**
 * The trim bar over the thumbnail strip: two thumbs pick a time range (ms) between the absolute
 * minimum and maximum, never closer than the minimum cut time. The range spans the view's width less
 * a 36dp margin each side (where the strip starts); the parts outside the selection are shaded.
 */
public class RangeSeekBar extends View {

    public enum Thumb {
        MIN, MAX
    }

    public interface OnRangeSeekBarChangeListener {
        /**
         * action is the MotionEvent action of the touch; isMin tells whether the minimum thumb moved.
         */
        void onRangeSeekBarValuesChanged(RangeSeekBar bar, long minValue, long maxValue, int action, boolean isMin, Thumb pressedThumb);
    }

    private final long absoluteMinValue;
    private final long absoluteMaxValue;
    private long selectedMinValue;
    private long selectedMaxValue;
    private long minCutTime;
    private boolean notifyWhileDragging;
    private Thumb pressedThumb;
    private OnRangeSeekBarChangeListener listener;
    private final int margin;
    private final int thumbWidth;
    private final int lineWidth;
    private final Paint shadePaint = new Paint();
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RangeSeekBar(Context context, long absoluteMinValue, long absoluteMaxValue) {
        super(context);
        this.absoluteMinValue = absoluteMinValue;
        // Raising max to at least min keeps the span zero or above, so valueToX and xToValue never
        // get a negative range.
        this.absoluteMaxValue = Math.max(absoluteMaxValue, absoluteMinValue);
        this.selectedMinValue = this.absoluteMinValue;
        this.selectedMaxValue = this.absoluteMaxValue;
        margin = DisplayUtils.dipToPx(context, 36f);
        thumbWidth = DisplayUtils.dipToPx(context, 12f);
        lineWidth = DisplayUtils.dipToPx(context, 2f);
        shadePaint.setColor(Color.parseColor("#99000000"));
        thumbPaint.setColor(Color.WHITE);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public long getSelectedMinValue() {
        return selectedMinValue;
    }

    public void setSelectedMinValue(long value) {
        selectedMinValue = clamp(value);
        invalidate();
    }

    public long getSelectedMaxValue() {
        return selectedMaxValue;
    }

    public void setSelectedMaxValue(long value) {
        selectedMaxValue = clamp(value);
        invalidate();
    }

    public void setMin_cut_time(long minCutTime) {
        this.minCutTime = minCutTime;
    }

    public void setNotifyWhileDragging(boolean notifyWhileDragging) {
        this.notifyWhileDragging = notifyWhileDragging;
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener listener) {
        this.listener = listener;
    }

    private long clamp(long value) {
        return Math.max(absoluteMinValue, Math.min(absoluteMaxValue, value));
    }

    private float valueToX(long value) {
        // For example, with a width of 1000 px, a 100 px margin and a range of 0 to 10000 ms, 5000
        // maps to 100 + 800 × 0.5 = 500.
        float width = getWidth() - 2f * margin;
        long span = absoluteMaxValue - absoluteMinValue;
        // When the span is zero, every value sits at the left margin.
        return margin + (span == 0 ? 0 : width * (value - absoluteMinValue) / span);
    }

    private long xToValue(float x) {
        float width = getWidth() - 2f * margin;
        if (width <= 0) {
            return absoluteMinValue;
        }
        // The ratio is clamped to 0..1, so a touch inside a margin gives the absolute min or max.
        // With the numbers above, x = 300 gives ratio 0.25, which is 2500 ms. The cast truncates
        // toward the min.
        float ratio = Math.max(0f, Math.min(1f, (x - margin) / width));
        return absoluteMinValue + (long) (ratio * (absoluteMaxValue - absoluteMinValue));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float minX = valueToX(selectedMinValue);
        float maxX = valueToX(selectedMaxValue);
        int height = getHeight();
        // The parts outside the selection are shaded, each only as far as the margins.
        canvas.drawRect(margin, 0, minX, height, shadePaint);
        canvas.drawRect(maxX, 0, getWidth() - margin, height, shadePaint);
        // The min thumb is drawn just left of its value and the max thumb just right of it, so the
        // selection between them stays uncovered.
        canvas.drawRect(minX - thumbWidth, 0, minX, height, thumbPaint);
        canvas.drawRect(maxX, 0, maxX + thumbWidth, height, thumbPaint);
        // These two bars of lineWidth along the top and bottom join the thumbs into a frame.
        canvas.drawRect(minX, 0, maxX, lineWidth, thumbPaint);
        canvas.drawRect(minX, height - lineWidth, maxX, height, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressedThumb = thumbAt(x);
                if (pressedThumb == null) {
                    // A press away from both thumbs is left to View's default handling.
                    return super.onTouchEvent(event);
                }
                setPressed(true);
                // Stops a scrolling parent from taking over the gesture while a thumb is dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                notifyChange(MotionEvent.ACTION_DOWN);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb != null) {
                    moveThumb(x);
                    if (notifyWhileDragging) {
                        notifyChange(MotionEvent.ACTION_MOVE);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            // A cancel is handled like a release, and it is reported as ACTION_UP.
            case MotionEvent.ACTION_CANCEL:
                if (pressedThumb != null) {
                    moveThumb(x);
                    setPressed(false);
                    notifyChange(MotionEvent.ACTION_UP);
                    // Cleared only after notifyChange, so the listener still sees which thumb was
                    // moved.
                    pressedThumb = null;
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * The thumb within reach of x (a thumb's width plus its own each side), the nearer one when both are.
     */
    private Thumb thumbAt(float x) {
        // These are the thumbs' centres, each half a thumb width outward from its value's x,
        // matching how onDraw places them.
        float minX = valueToX(selectedMinValue) - thumbWidth / 2f;
        float maxX = valueToX(selectedMaxValue) + thumbWidth / 2f;
        boolean nearMin = Math.abs(x - minX) <= thumbWidth * 1.5f;
        boolean nearMax = Math.abs(x - maxX) <= thumbWidth * 1.5f;
        if (nearMin && nearMax) {
            return Math.abs(x - minX) <= Math.abs(x - maxX) ? Thumb.MIN : Thumb.MAX;
        }
        return nearMin ? Thumb.MIN : nearMax ? Thumb.MAX : null;
    }

    private void moveThumb(float x) {
        long value = xToValue(x);
        if (pressedThumb == Thumb.MIN) {
            // For example, with max at 6000 and minCutTime 3000, dragging min to 5000 leaves it at
            // 3000. It never goes below absoluteMinValue.
            selectedMinValue = Math.max(absoluteMinValue, Math.min(value, selectedMaxValue - minCutTime));
        } else {
            // This is the mirror of the min case: max stays at least minCutTime above min and
            // never passes absoluteMaxValue.
            selectedMaxValue = Math.min(absoluteMaxValue, Math.max(value, selectedMinValue + minCutTime));
        }
        invalidate();
    }

    private void notifyChange(int action) {
        if (listener != null) {
            listener.onRangeSeekBarValuesChanged(this, selectedMinValue, selectedMaxValue, action,
                    pressedThumb == Thumb.MIN, pressedThumb);
        }
    }
}
