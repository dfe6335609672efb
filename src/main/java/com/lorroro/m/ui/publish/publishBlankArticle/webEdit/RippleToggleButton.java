/*
 * Toggle button that draws a growing, fading circle over itself after a touch. onTouchEvent starts
 * the ripple, and draw paints one frame per pass and calls invalidate to request the next until a
 * frame counter ends it. The two paints and the radius, animating and rippleFrame fields carry the
 * state between passes.
 */
package com.lorroro.m.ui.publish.publishBlankArticle.webEdit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;

import com.lorroro.m.R;

public class RippleToggleButton extends ToggleButton {

    /**
     * Set to half the measured width when a ripple starts, and used both as the circle's center
     * coordinate and as its final radius.
     */
    private float radius;
    private Paint fillPaint;
    private Paint strokePaint;
    private boolean animating = false;
    private int rippleFrame = 0;

    public RippleToggleButton(Context context) {
        this(context, null);
    }

    public RippleToggleButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        // In the layout editor no paints are created.
        if (isInEditMode()) {
            return;
        }
        int accentColor = getResources().getColor(R.color.hhz_white);
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(accentColor);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAlpha(200);
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(accentColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(2);
        strokePaint.setAlpha(255);
        setWillNotDraw(false);
    }

    private void startRipple() {
        if (!isEnabled()) {
            return;
        }
        // A touch during a running ripple doesn't restart it, and every touch event, not only the
        // first, reaches this check.
        if (!animating) {
            //no point to random x and y since it's so small
            radius = getMeasuredWidth() / 2;
            animating = true;
            invalidate();
        }
    }

    @Override public void draw(@NonNull Canvas canvas) {
        super.draw(canvas);

        if (animating) {
            //hacky ripple animation
            if (rippleFrame * 10 >= 250) {
                animating = false;
                rippleFrame = 0;
            } else {
                float alphaStroke;
                float alphaFill;
                float radius1;
                // At frame 5 the ratio is 0.2, giving fill alpha 160, stroke alpha 204 and a
                // circle one fifth of radius.
                float ratio = ((float) rippleFrame * 10) / 250f;
                alphaFill = 200 * (1f - ratio);
                alphaStroke = 255 * (1f - ratio);
                radius1 = radius * ratio;
                fillPaint.setAlpha((int) alphaFill);
                strokePaint.setAlpha((int) alphaStroke);
                canvas.drawCircle(radius, radius, radius1, fillPaint);
                canvas.drawCircle(radius, radius, radius1, strokePaint);
                rippleFrame++;
            }
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent motionEvent) {
        startRipple();
        return super.onTouchEvent(motionEvent);
    }
}
