/*
 * A FrameLayout that draws a badge through a BadgeDrawer it creates once. It passes its canvas,
 * layout changes and size changes to that drawer, so the drawer sees each draw and every new width
 * and height.
 */
package com.lorroro.lib.widget.badgeFrameLayout;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BadegeView extends FrameLayout {

    private BadgeDrawer badge;

    public BadegeView(@NonNull Context context) {
        this(context,null);
    }

    public BadegeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // A FrameLayout skips onDraw by default. Clearing this flag lets onDraw run, so the badge
        // gets drawn.
        setWillNotDraw(false);
        badge = new BadgeDrawer(this);
    }

    /**
     * Returns the drawer made in the constructor, so callers can set up the badge.
     */
    public BadgeDrawer getBadege(){
        return badge;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        badge.draw(canvas);
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        badge.onLayout(changed);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Passes the new width and height on, so the drawer can place the badge against the
        // current size.
        badge.onSizeChanged(w, h);
    }

}
