/*
 * Runs a physics loop on the parent's message queue. Each frame adds gravity to per-child
 * velocities, moves each child through its translation, and bounces it off the parent's bounds.
 * The owner must forward onLayout and onSizeChanged, because the velocity arrays and the bounds
 * come only from those calls.
 */
package com.lorroro.lib.widget.badgeFrameLayout;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lets the badge views (the children of a BadegeView) fall and bounce inside it. The tilt given to
 * move()/updateOffset() is the gravity; start()/resume() run the frames, stop()/pause() halt them.
 */
public class BadgeDrawer {

    /**
     * Share of the speed kept, reversed, after a child hits an edge.
     */
    private static final float BOUNCE = 0.5f;
    /**
     * Roughly 60 frames per second.
     */
    private static final long FRAME_MS = 16;

    private final ViewGroup parent;
    private float gravityX = 0f;
    private float gravityY = 9.8f;
    private float[] velocityX = new float[0];
    private float[] velocityY = new float[0];
    private int width;
    private int height;
    private boolean running;

    /**
     * Reposts itself after each step. The running check ends the loop even if a post is already
     * queued when stop() is called.
     */
    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            step();
            parent.postDelayed(this, FRAME_MS);
        }
    };

    public BadgeDrawer(ViewGroup parent) {
        this.parent = parent;
    }

    public void draw(Canvas canvas) {
        // The children draw themselves; their positions are set in step().
    }

    public void onLayout(boolean changed) {
        if (changed) {
            int count = parent.getChildCount();
            // New arrays reset every child's velocity to zero on each changed layout; children
            // beyond the array length are not moved.
            velocityX = new float[count];
            velocityY = new float[count];
        }
    }

    public void onSizeChanged(int w, int h) {
        width = w;
        height = h;
    }

    public void start() {
        if (!running) {
            running = true;
            // The first frame runs through the parent's queue instead of being stepped directly.
            parent.post(frame);
        }
    }

    public void stop() {
        running = false;
        parent.removeCallbacks(frame);
    }

    public void resume() {
        start();
    }

    public void pause() {
        stop();
    }

    public void move(float x, float y) {
        gravityX = x;
        gravityY = y;
    }

    public void updateOffset(float x, float y) {
        move(x, y);
    }

    private void step() {
        int count = Math.min(parent.getChildCount(), velocityX.length);
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            // Velocity grows by a tenth of gravity per frame: with the default 9.8 downward, that
            // is 0.98 px per frame.
            velocityX[i] += gravityX * 0.1f;
            velocityY[i] += gravityY * 0.1f;
            float x = child.getTranslationX() + velocityX[i];
            float y = child.getTranslationY() + velocityY[i];
            float minX = -child.getLeft();
            float maxX = width - child.getRight();
            float minY = -child.getTop();
            float maxY = height - child.getBottom();
            // Example: a child with left 10 that would reach translation -14 is clamped to -10,
            // and its velocity of -4 becomes 2.
            if (x < minX || x > maxX) {
                x = Math.max(minX, Math.min(maxX, x));
                velocityX[i] = -velocityX[i] * BOUNCE;
            }
            if (y < minY || y > maxY) {
                y = Math.max(minY, Math.min(maxY, y));
                velocityY[i] = -velocityY[i] * BOUNCE;
            }
            child.setTranslationX(x);
            child.setTranslationY(y);
        }
    }
}
