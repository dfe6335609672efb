package com.lorroro.m.widget;

import android.content.Context;
import android.graphics.Rect;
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
    private boolean enableDrag = true;
    /** Insets (left, top, right, bottom) that dragged views keep from the layout's edges; null for none. */
    private Rect constraintRect;
    /** The point of a dragged view, from its top centre, that must lie on the action view to count as over it. */
    private int dragOffsetX, dragOffsetY;
    private ActionListener actionListener;
    private boolean inActionView;

    /** Told when a drag starts, when the dragged view enters or leaves the action view, and when it is dropped. */
    public interface ActionListener {
        void onDragStart();

        void onDragEnter(View view, View actionView);

        void onDragExit(View view, View actionView);

        void onDrop(View view, View actionView, boolean inDelRect, int x, int y);
    }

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
                return enableDrag && dragViews.contains(child);
            }

            @Override
            public void onViewCaptured(@NonNull View child, int activePointerId) {
                inActionView = false;
                if (actionListener != null) {
                    actionListener.onDragStart();
                }
            }

            @Override
            public void onViewPositionChanged(@NonNull View child, int left, int top, int dx, int dy) {
                boolean over = isOverActionView(child);
                if (actionListener != null && over != inActionView) {
                    if (over) {
                        actionListener.onDragEnter(child, getActionView());
                    } else {
                        actionListener.onDragExit(child, getActionView());
                    }
                }
                inActionView = over;
            }

            @Override
            public void onViewReleased(@NonNull View child, float xvel, float yvel) {
                if (actionListener != null) {
                    actionListener.onDrop(child, getActionView(), isOverActionView(child), child.getLeft(), child.getTop());
                }
                inActionView = false;
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                Rect c = constraintRect == null ? new Rect() : constraintRect;
                return Math.max(c.left, Math.min(left, getWidth() - c.right - child.getWidth()));
            }

            @Override
            public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
                Rect c = constraintRect == null ? new Rect() : constraintRect;
                return Math.max(c.top, Math.min(top, getHeight() - c.bottom - child.getHeight()));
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

    /** Adds a draggable view at (x, y) inside the layout; a negative coordinate keeps that axis as it is. */
    public void addDragView(View view, int x, int y) {
        if (view != null && view.getLayoutParams() instanceof MarginLayoutParams) {
            MarginLayoutParams params = (MarginLayoutParams) view.getLayoutParams();
            if (x >= 0) {
                params.leftMargin = x;
                view.offsetLeftAndRight(x - view.getLeft());
            }
            if (y >= 0) {
                params.topMargin = y;
                view.offsetTopAndBottom(y - view.getTop());
            }
        }
        addDragView(view);
    }

    public void setEnableDrag(boolean enableDrag) {
        this.enableDrag = enableDrag;
    }

    public void setConstraintRect(Rect constraintRect) {
        this.constraintRect = constraintRect;
    }

    public void setDragOffset(int x, int y) {
        dragOffsetX = x;
        dragOffsetY = y;
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /** The action (delete) area: the first child that is not draggable, else the layout itself. */
    private View getActionView() {
        for (int i = 0; i < getChildCount(); i++) {
            if (!dragViews.contains(getChildAt(i))) {
                return getChildAt(i);
            }
        }
        return this;
    }

    private boolean isOverActionView(View child) {
        View action = getActionView();
        if (action == this || action.getVisibility() != VISIBLE) {
            return false;
        }
        Rect area = new Rect();
        action.getHitRect(area);
        return area.contains(child.getLeft() + child.getWidth() / 2 + dragOffsetX, child.getTop() + dragOffsetY);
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
