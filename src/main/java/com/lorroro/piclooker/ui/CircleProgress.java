/*
 * Draws a circular progress indicator: a white outlined circle, and inside it a white pie wedge
 * that grows clockwise from the top in proportion to progress out of 100. onMeasure sets the view
 * size and derives the circle radius. onDraw builds the wedge rectangle from those values the
 * first time it draws and then reuses it. setProgress stores the value and requests a redraw.
 */
package com.lorroro.piclooker.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgress extends View {

    private float strokeWidth = 5f;
    /**
     * Makes the wedge diameter this many pixels smaller than the circle, leaving a gap between the
     * wedge and the outline.
     */
    private float arcInset = 20;
    private float radius;

    private int viewWidth;
    private int viewHeight;

    private RectF arcRect;

    private Paint strokePaint;
    private Paint fillPaint;

    private int progress = 0;
    private int maxProgress = 100;

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        strokePaint = new Paint();
        strokePaint.setColor(Color.WHITE);
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);


        fillPaint = new Paint();
        fillPaint.setColor(Color.WHITE);
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(strokeWidth);
    }

    private void initArcRect() {
        // The rectangle is computed only on the first draw, so it keeps the size measured before
        // that draw.
        if (null == arcRect) {
            arcRect = new RectF();
            // For a 200x200 view, radius is 95, the diameter is 190-20=170, and
            // left=top=(200-170)/2=15, giving a centred rectangle from 15 to 185.
            int arcDiameter = (int) (radius * 2 - arcInset);

            int left = (viewWidth - arcDiameter) / 2;
            int top = (viewHeight - arcDiameter) / 2;

            int right = left + arcDiameter;
            int bottom = top + arcDiameter;
            arcRect.set(left, top, right, bottom);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        initArcRect();
        // For example, progress 25 gives 90 degrees; start angle -90 is the top, and
        // useCenter=true closes the arc into a pie slice.
        float sweepAngle = ((float) progress / (float) maxProgress) * 360;
        canvas.drawCircle(viewWidth / 2, viewHeight / 2, radius, strokePaint);
        canvas.drawArc(arcRect, -90, sweepAngle, true, fillPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewWidth = measureSize(widthMeasureSpec);
        viewHeight = measureSize(heightMeasureSpec);
        setMeasuredDimension(viewWidth, viewHeight);

        int minimum = Math.min(viewWidth, viewHeight);
        // Integer halving, then subtracting the stroke width, keeps the outlined circle inside the
        // view; a 200x150 view gives radius 75-5=70.
        radius = minimum / 2 - strokeWidth;
    }

    private int measureSize(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int resultSize = MeasureSpec.getSize(measureSpec);
        // Without an exact size, fall back to the size that holds the current circle once it is known
        if ((mode == MeasureSpec.AT_MOST || mode == MeasureSpec.UNSPECIFIED) && radius > 0) {
            resultSize = (int) ((radius + strokeWidth) * 2);
        }
        return resultSize;
    }

    /**
     * The value is not clamped to 0..maxProgress; invalidate schedules onDraw with the new sweep.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }
}
