package com.lorroro.m.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * A layer over the live video where stickers can be placed: views added with addDragView can be
 * dragged anywhere inside it; the other children stay put.
 */
public class DragLayout extends FrameLayout {
    private final List<View> dragViews = new ArrayList<>();
    private final ViewDragHelper dragHelper;

    public DragLayout(Context context) {
        this(context, null);
    }

    public DragLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                return dragViews.contains(child);
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                return Math.max(0, Math.min(left, getWidth() - child.getWidth()));
            }

            @Override
            public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
                return Math.max(0, Math.min(top, getHeight() - child.getHeight()));
            }

            @Override
            public int getViewHorizontalDragRange(@NonNull View child) {
                return getWidth() - child.getWidth();
            }

            @Override
            public int getViewVerticalDragRange(@NonNull View child) {
                return getHeight() - child.getHeight();
            }
        });
    }

    /** Adds a draggable view; null is ignored. */
    public void addDragView(View view) {
        if (view == null) {
            return;
        }
        if (view.getParent() == null) {
            addView(view);
        }
        dragViews.add(view);
    }

    /** Removes one draggable view, or all of them when view is null. */
    public void removeDragView(View view) {
        if (view == null) {
            for (View v : dragViews) {
                removeView(v);
            }
            dragViews.clear();
        } else {
            dragViews.remove(view);
            removeView(view);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        return dragHelper.getCapturedView() != null
                || dragHelper.findTopChildUnder((int) event.getX(), (int) event.getY()) != null
                && dragViews.contains(dragHelper.findTopChildUnder((int) event.getX(), (int) event.getY()));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Dragged views keep where the user left them; FrameLayout would put them back.
        List<int[]> kept = new ArrayList<>();
        for (View v : dragViews) {
            kept.add(new int[]{v.getLeft(), v.getTop(), v.getWidth()});
        }
        super.onLayout(changed, left, top, right, bottom);
        for (int i = 0; i < dragViews.size(); i++) {
            View v = dragViews.get(i);
            int[] at = kept.get(i);
            if (at[2] > 0) {
                v.offsetLeftAndRight(at[0] - v.getLeft());
                v.offsetTopAndBottom(at[1] - v.getTop());
            }
        }
    }
}
