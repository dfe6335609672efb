/*
 * Is both a nested-scrolling parent, through CoordinatorLayout, and a nested-scrolling child,
 * through a NestedScrollingChildHelper, so each scroll callback from an inner child is also passed
 * outward. A scroll start is offered to the outer parent as well as to its own behaviors.
 * Pre-scroll goes to the outer parent first and the remainder to its own children. Post-scroll
 * goes to its own children first and what is left to the outer parent. A stop ends both.
 */
package com.lorroro.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.NestedScrollingChild3;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

/**
 * A CoordinatorLayout that sits inside another nested-scrolling parent: the scroll its own
 * children do not use is passed on to the outer parent, so both layouts collapse in turn.
 */
public class NestedCoordinatorLayout extends CoordinatorLayout implements NestedScrollingChild3 {
    /**
     * Does the child half of the protocol; the start, stop, query and dispatch methods below hand
     * their work to it.
     */
    private final NestedScrollingChildHelper childHelper = new NestedScrollingChildHelper(this);

    public NestedCoordinatorLayout(@NonNull Context context) {
        this(context, null);
    }

    public NestedCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NestedCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Switched on after the superclass constructor, because the helper did not exist yet while
        // that constructor ran.
        childHelper.setNestedScrollingEnabled(true);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        // Called before super and kept in a variable so the outer parent is always started; inside
        // the || it would be skipped whenever a behavior accepts.
        boolean outer = startNestedScroll(axes, type);
        return super.onStartNestedScroll(child, target, axes, type) || outer;
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // The outer parent takes its share first. For example, dy 30 with the outer taking 10
        // leaves 20 for its own behaviors, and if they take all 20, consumed reports 30.
        int[] outer = new int[2];
        dispatchNestedPreScroll(dx, dy, outer, null, type);
        int[] inner = new int[2];
        super.onNestedPreScroll(target, dx - outer[0], dy - outer[1], inner, type);
        consumed[0] = outer[0] + inner[0];
        consumed[1] = outer[1] + inner[1];
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
                               int dyUnconsumed, int type, @NonNull int[] consumed) {
        // Afterwards consumed holds what its own behaviors took of the unconsumed part, so only
        // the rest is offered outward, and the outer parent adds its share to the same array.
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed - consumed[0], dyUnconsumed - consumed[1],
                null, type, consumed);
    }

    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {
        super.onStopNestedScroll(target, type);
        // Ends the outer parent's scroll of the same type, so touch and fling scrolls are stopped
        // separately.
        stopNestedScroll(type);
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        super.setNestedScrollingEnabled(enabled);
        // childHelper is still null while the superclass constructor runs, and that constructor
        // can call this method.
        if (childHelper != null) {
            childHelper.setNestedScrollingEnabled(enabled);
        }
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        // Reads the helper's flag, which is the one that decides whether scroll is passed outward.
        return childHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes, int type) {
        return childHelper.startNestedScroll(axes, type);
    }

    @Override
    public void stopNestedScroll(int type) {
        childHelper.stopNestedScroll(type);
    }

    @Override
    public boolean hasNestedScrollingParent(int type) {
        return childHelper.hasNestedScrollingParent(type);
    }

    @Override
    public void dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
                                     @Nullable int[] offsetInWindow, int type, @NonNull int[] consumed) {
        childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type, consumed);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
                                        @Nullable int[] offsetInWindow, int type) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, @Nullable int[] consumed, @Nullable int[] offsetInWindow, int type) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type);
    }
}
