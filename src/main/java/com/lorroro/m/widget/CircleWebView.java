/*
 * Wraps a web view so its content is drawn with transparent rounded corners. Each draw renders the
 * web content into an offscreen bitmap, then clears a quarter-circle region at each top corner,
 * and at both bottom corners when enabled. The clearing uses an erase-mode paint, and the result
 * is copied onto the real canvas. Width and height come from onMeasure, so nothing is drawn before
 * the first measure pass. The radius starts at 0, which leaves the corners untouched until
 * setRadius is called.
 */
package com.lorroro.m.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

public class CircleWebView extends WebView {
    private Paint clearPaint;
    private Paint bitmapPaint;
    private int height;
    private int width;
    /**
     * With the default of 0, every corner path has no area, so nothing is cleared.
     */
    private float radius = 0;
    /**
     * Scroll offsets are refreshed on every draw; the corner paths add them because the visible
     * area sits at (scrollX, scrollY) inside the offscreen bitmap.
     */
    private int scrollX;
    private int scrollY;
    private boolean bottom = false;

    public CircleWebView(Context context) {
        this(context, null);
    }

    public CircleWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }

    /**
     * The path runs from the arc's top point down to the corner and along to the arc's right
     * point. It then follows the circle of diameter 2 * radius from 90 to 180 degrees, so the
     * closed shape is the sliver outside the rounded edge.
     */
    private void drawBottomLeftCorner(Canvas canvas) {
        Path mPath = new Path();
        mPath.moveTo(scrollX, scrollY + height - radius);
        mPath.lineTo(scrollX, scrollY + height);
        mPath.lineTo(scrollX + radius, scrollY + height);
        mPath.arcTo(new RectF(scrollX, scrollY + height - radius * 2, scrollX + radius * 2, scrollY + height), 90, 90);
        mPath.close();
        canvas.drawPath(mPath, clearPaint);
    }

    private void drawTopLeftCorner(Canvas canvas) {
        Path mPath = new Path();
        mPath.moveTo(scrollX, radius);
        mPath.lineTo(scrollX, scrollY);
        mPath.lineTo(radius, scrollY);
        mPath.arcTo(new RectF(scrollX, scrollY, scrollX + radius * 2, scrollY + radius * 2), -90, -90);
        mPath.close();
        canvas.drawPath(mPath, clearPaint);
    }

    private void drawBottomRightCorner(Canvas canvas) {
        Path mPath = new Path();
        mPath.moveTo(scrollX + width - radius, scrollY + height);
        mPath.lineTo(scrollX + width, scrollY + height);
        mPath.lineTo(scrollX + width, scrollY + height - radius);
        mPath.arcTo(new RectF(scrollX + width - radius * 2, scrollY + height - radius * 2, scrollX + width, scrollY + height), 0, 90);
        mPath.close();
        canvas.drawPath(mPath, clearPaint);
    }

    private void drawTopRightCorner(Canvas canvas) {
        Path mPath = new Path();
        mPath.moveTo(scrollX + width, scrollY + radius);
        mPath.lineTo(scrollX + width, scrollY);
        mPath.lineTo(scrollX + width - radius, scrollY);
        mPath.arcTo(new RectF(scrollX + width - radius * 2, scrollY, scrollX + width, scrollY + radius * 2), -90, 90);
        mPath.close();
        canvas.drawPath(mPath, clearPaint);
    }

    private void initPaints(Context context) {
        clearPaint = new Paint();
        clearPaint.setColor(Color.WHITE);
        clearPaint.setAntiAlias(true);
        // DST_OUT removes destination pixels wherever this opaque paint covers them, so only the
        // paint's alpha matters, not its white colour.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        bitmapPaint = new Paint();
        // A plain source-over paint copies the finished bitmap as is.
        bitmapPaint.setXfermode(null);
    }

    @Override
    public void draw(Canvas canvas) {
        // Skips drawing until measured, because a bitmap cannot be created with a zero or negative
        // size.
        if (height <= 0 || width <= 0) {
            return;
        }
        scrollX = getScrollX();
        scrollY = getScrollY();
        // The bitmap must reach the far edge of the scrolled viewport, so it is sized by scroll
        // plus view size. For example, scrollY 1000 and height 800 give a bitmap 1800 tall.
        // ARGB_4444 keeps an alpha channel, which the cleared corners need.
        Bitmap bitmap = Bitmap.createBitmap(scrollX + width, scrollY + height, Bitmap.Config.ARGB_4444);
        Canvas tempCanvas = new Canvas(bitmap);
        // The content must be drawn before the corners are cleared; in the reverse order, the page
        // would paint over the transparent corners.
        super.draw(tempCanvas);
        drawTopLeftCorner(tempCanvas);
        drawTopRightCorner(tempCanvas);
        if (bottom) {
            drawBottomLeftCorner(tempCanvas);
            drawBottomRightCorner(tempCanvas);
        }
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);

        // A new bitmap is allocated on every frame and released here once it has been copied.
        bitmap.recycle();
    }

    /**
     * Enables rounding of the bottom corners as well; it takes effect on the next draw.
     */
    public void isBottom(boolean bottom) {
        this.bottom = bottom;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Cached measured size is what draw uses for the bitmap and the corner positions.
        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }

    /**
     * No invalidate is issued, so a new radius shows only when the view next redraws.
     */
    public void setRadius(float radius) {
        this.radius = radius;
    }
}
