/*
 * A flow layout that places children in lines along its orientation, wraps when a line is full,
 * and can cap the number of lines, putting a "more" view in place of the overflow. measureFlow
 * does all the work: it measures each child, computes its line and position, hides children past
 * maxLine and stores their coordinates in each child's LayoutParams, which onLayout only reads
 * back. Vertical orientation reuses the horizontal arithmetic by swapping width with height and
 * the two spacings. setMaxLineAndListener turns on limiting and supplies the one-shot overflow
 * callback.
 */
package com.lorroro.m.widget.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;

public class FlowMoreLayout2 extends ViewGroup {

    private int horizontalSpacing = 0;
    private int verticalSpacing = 0;
    private int orientation = 0;

    /**
     * -1 means no line cap; a cap only applies once limited is true.
     */
    private int maxLine = -1;
    /**
     * Recomputed on each measure: the index of the first child that fell on or past maxLine, or -1
     * when none did.
     */
    private int maxNums = -1;
    private boolean limited;
    /**
     * Set once measureFlow has inserted moreView; nothing in this class clears it, so that
     * insertion happens at most once per layout instance.
     */
    private boolean moreAdded = false;

    private View moreView;
    private OnOverflowListener overflowListener;
    
    public FlowMoreLayout2(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public FlowMoreLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public FlowMoreLayout2(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        readAttributes(context, attributeSet);
    }

    private void measureFlow(int widthMeasureSpec, int heightMeasureSpec) {

        maxNums = -1;

        int selfWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight() - getPaddingLeft();
        int selfHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingBottom() - getPaddingTop();
        int selfMode = MeasureSpec.getMode(widthMeasureSpec);
        int otherMode = MeasureSpec.getMode(heightMeasureSpec);

        // 排列方向上的可用长度和测量模式
        int maxFlowSize;
        int flowMode;
        // Sets up the main axis: maxFlowSize is the room items fill before wrapping, and flowMode
        // decides whether that room is bounded.
        if (orientation == LinearLayout.HORIZONTAL) {
            maxFlowSize = selfWidth;
            flowMode = selfMode;
        } else {
            maxFlowSize = selfHeight;
            flowMode = otherMode;
        }


        // occupiedX is the running offset along the main axis and occupiedY is the start of the
        // current line on the cross axis. lastTopMargin is the current line's cross size plus
        // spacing, which is added to occupiedY on the next wrap.
        int currentLine = 0;
        int occupiedX = 0;
        int occupiedY = 0;
        int lastTopMargin = 0;
        int lineHeight = 0;
        int maxLineWidth = 0;
        int contentHeight = 0;


        // 额外一个view，用于展示"更多"
        boolean moreViewVisible = false;

        int count = getChildCount();
        // measure every child
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // When limited, GONE children are still measured because an earlier pass may have
            // hidden them, and they must be shown again once they fit.
            if (!limited && child.getVisibility() == GONE) {
                continue;
            }

            // size of child cannot be larger than self
            int wSpecMode = (selfMode == MeasureSpec.EXACTLY ?
                    MeasureSpec.AT_MOST : selfMode);
            // EXACTLY becomes AT_MOST so children wrap their content within the available size
            // instead of being forced to fill it.
            child.measure(
                    MeasureSpec.makeMeasureSpec(selfWidth, wSpecMode),
                    MeasureSpec.makeMeasureSpec(selfHeight, (otherMode == MeasureSpec.EXACTLY ?
                            MeasureSpec.AT_MOST : otherMode)));


            LayoutParams layoutParams = (LayoutParams) child.getLayoutParams();
            int childHorizontalSpacing = getHorizontalSpacing(layoutParams);
            int childVerticalSpacing = getVerticalSpacing(layoutParams);

            int itemWidth;
            int itemHeight;


            if (orientation == LinearLayout.HORIZONTAL) {
                itemWidth = child.getMeasuredWidth();
                itemHeight = child.getMeasuredHeight();
            } else {
                // In vertical mode the item's height is its main-axis length and the two spacings
                // trade roles, so the code below works the same for both orientations.
                itemWidth = child.getMeasuredHeight();
                itemHeight = child.getMeasuredWidth();

                int temp = childHorizontalSpacing;
                childHorizontalSpacing = childVerticalSpacing;
                childVerticalSpacing = temp;
            }
            // Example with maxFlowSize 100, items 40 wide and spacing 10: itemEnd is 40 and then
            // 90, and the third item's itemEnd of 140 triggers a wrap.
            int itemEnd = occupiedX + itemWidth;
            occupiedX = itemEnd + childHorizontalSpacing;

            // 判断是否需要换行
            if (layoutParams.forceNewLine || (flowMode != MeasureSpec.UNSPECIFIED
                    && itemEnd > maxFlowSize)) {
                // 开启新的一行
                occupiedY += lastTopMargin;
                // Under UNSPECIFIED on the main axis only forceNewLine starts a new line, since
                // the size gives no bound.
                currentLine++;
                // After a wrap the item starts at offset 0; continuing the example, itemEnd
                // becomes 40 and occupiedX becomes 50 on the new line.
                occupiedX = itemWidth + childHorizontalSpacing;
                lastTopMargin = itemHeight + childVerticalSpacing;
                itemEnd = itemWidth;
                lineHeight = itemHeight;
            }

            layoutParams.lineIndex = currentLine;

            // 记下最后一行高
            lastTopMargin = Math.max(lastTopMargin, itemHeight + childVerticalSpacing);
            lineHeight = Math.max(lineHeight, itemHeight);

            int left;
            int top;

            // 绘制坐标点
            if (orientation == LinearLayout.HORIZONTAL) {
                // itemEnd minus itemWidth is the item's start offset on its line, for example 50
                // for the second item above.
                left = getPaddingLeft() + itemEnd - itemWidth;
                top = getPaddingTop() + occupiedY;
            } else {
                left = getPaddingLeft() + occupiedY;
                top = getPaddingTop() + itemEnd - itemWidth;
            }

            layoutParams.setPosition(left, top);

            // 判断是否需要限定最多显示几行
            if (limited) {
                // lineIndex was just set for this child in this pass, so the cap test uses the
                // current arrangement.
                if (maxLine != -1 && ((LayoutParams) child.getLayoutParams()).lineIndex >= maxLine) {
                    if (maxNums == -1) {
                        maxNums = i;
                    }
                    // A moreView that already sits past the cap is moved to index i-1 and skipped,
                    // so it adds nothing to the measured size.
                    if (child == moreView) {
                        moreViewVisible = true;
                        this.removeView(child);
                        this.addView(moreView, i - 1);
                        continue;
                    } else {
                        // Children past the cap are hidden and not removed, so they keep their
                        // index and can be shown again.
                        child.setVisibility(GONE);
                        VdsAgent.onSetViewVisibility(child, GONE);
                        if (moreView != null && child != moreView && !moreAdded) {
                            // A view can have only one parent, so moreView is detached from any
                            // earlier parent before insertion.
                            if(moreView.getParent() != null){
                                ((ViewGroup)moreView.getParent()).removeView(moreView);
                            }
                            moreViewVisible = true;
                            this.addView(moreView, i);
                            moreAdded = true;
                            // moreView takes the hidden child's place: it is measured and placed
                            // here, and the hidden child, now one index later, is skipped.
                            moreView.measure(
                                    MeasureSpec.makeMeasureSpec(selfWidth, wSpecMode),
                                    MeasureSpec.makeMeasureSpec(selfHeight, (otherMode == MeasureSpec.EXACTLY ?
                                            MeasureSpec.AT_MOST : otherMode)));
                            ((LayoutParams) moreView.getLayoutParams()).setPosition(left, top);
                            // addView shifted the hidden child to i+1; i++ skips it, and count++
                            // keeps the loop reaching the last child.
                            i++;
                            count++;
                            continue;
                        } else {
                            // 超出最大行数，回调一次溢出事件
                            if (overflowListener != null) {
                                // Clearing the reference makes the callback fire once;
                                // setMaxLineAndListener can then store a new one.
                                overflowListener.onOverflow();

                                overflowListener = null;
                            }
                        }
                    }
                } else {
                    child.setVisibility(VISIBLE);
                    VdsAgent.onSetViewVisibility(child, VISIBLE);
                }
            }
            // Only visible children extend the measured size, so hidden overflow children do not
            // enlarge the layout.
            if (child.getVisibility() != GONE) {
                // 鎖定自己的範圍
                maxLineWidth = Math.max(maxLineWidth, itemEnd);
                contentHeight = occupiedY + lineHeight;
            }
        }

        // maxLineWidth is the longest line along the main axis; for vertical orientation it
        // becomes the height in the second setMeasuredDimension branch.
        int resultBackWidth;
        int endPadding;
        if (orientation == LinearLayout.HORIZONTAL) {
            resultBackWidth = maxLineWidth + getPaddingLeft() + getPaddingRight();
            endPadding = getPaddingTop() + getPaddingBottom();
        } else {
            resultBackWidth = maxLineWidth + getPaddingTop() + getPaddingBottom();
            endPadding = getPaddingLeft() + getPaddingRight();
        }
        int resultBackHeight = contentHeight + endPadding;
        if (orientation == LinearLayout.HORIZONTAL) {
            setMeasuredDimension(
                    resolveSize(resultBackWidth, widthMeasureSpec),
                    resolveSize(resultBackHeight, heightMeasureSpec));
        } else {
            setMeasuredDimension(
                    resolveSize(resultBackHeight, widthMeasureSpec),
                    resolveSize(resultBackWidth, heightMeasureSpec));
        }


        // Requests a redraw after children were added, moved or hidden during measurement.
        if (moreViewVisible) {
            invalidate();
        }

    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        return super.drawChild(canvas, child, drawingTime);
    }

    public int getMaxNums() {
        return maxNums;
    }

    /**
     * Uses the positions that measureFlow stored in each LayoutParams, with sizes from each
     * child's last measure; this view's own bounds are not consulted.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0, count = getChildCount(); i < count; i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            child.layout(lp.left, lp.top, lp.left + child.getMeasuredWidth(), lp.top + child.getMeasuredHeight());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureFlow(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attributeSet) {
        return new LayoutParams(getContext(), attributeSet);
    }


    /**
     * Only this LayoutParams type passes, so children added with other params go through
     * generateLayoutParams(p) and start with UNSET spacing and no forced line break.
     */
    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }


    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }


    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Reads the layout-wide spacings and orientation; missing attributes give 0 spacing and
     * orientation 0, which equals LinearLayout.HORIZONTAL.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Flow2Layout);

        try {
            horizontalSpacing = typedArray.getDimensionPixelSize(3, 0);
            verticalSpacing = typedArray.getDimensionPixelSize(4, 0);
            orientation = typedArray.getInteger(2, 0);
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * A child's own spacing wins over the layout's when the child set one.
     */
    private int getVerticalSpacing(FlowMoreLayout2.LayoutParams layoutParams) {
        return layoutParams.hasVerticalSpacing() ? layoutParams.verticalSpacing : FlowMoreLayout2.this.verticalSpacing;
    }

    private int getHorizontalSpacing(FlowMoreLayout2.LayoutParams layoutParams) {
        return layoutParams.hasHorizontalSpacing() ? layoutParams.horizontalSpacing : FlowMoreLayout2.this.horizontalSpacing;
    }

    public void setMaxLine(int line) {
        setMaxLineAndListener(line, null);
    }

    public void setMoreChildView(View view) {
        moreView = view;
    }

    /**
     * When limiting is already on, child visibility is updated at once from the lineIndex values
     * of the last measure, without waiting for a new pass.
     */
    public void setMaxLineAndListener(int line, OnOverflowListener listener) {
        this.maxLine = line;
        if (limited) {
            for (int i = 0, count = getChildCount(); i < count; i++) {
                View child = getChildAt(i);
                if (maxLine != -1 && ((LayoutParams) child.getLayoutParams()).lineIndex >= maxLine) {
                    child.setVisibility(GONE);
                    VdsAgent.onSetViewVisibility(child, GONE);
                    // The new listener is invoked only while an earlier listener is still pending,
                    // and then once per hidden child.
                    if (overflowListener != null && listener != null) {
                        listener.onOverflow();
                    }
                } else {
                    child.setVisibility(VISIBLE);
                    VdsAgent.onSetViewVisibility(child, VISIBLE);
                }
            }
        }

        limited = true;

        // A listener is kept only when none is pending, so a later call cannot replace one that
        // has not fired yet.
        if (overflowListener == null) {
            this.overflowListener = listener;
        }
    }

    public interface OnOverflowListener {
        void onOverflow();
    }


    public static class LayoutParams extends ViewGroup.LayoutParams {
        private int horizontalSpacing = UNSET;
        private int verticalSpacing = UNSET;
        private boolean forceNewLine = false;
        private int lineIndex;

        private int left;
        private int top;
        /**
         * -1 is the marker for spacing not given in XML.
         */
        private static int UNSET = -1;

        public LayoutParams(Context context, AttributeSet attributeSet) {
            super(context, attributeSet);
            readAttributes(context, attributeSet);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        private void readAttributes(Context context, AttributeSet attrs) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout_LayoutParams);

            try {
                horizontalSpacing = typedArray.getDimensionPixelSize(0, UNSET);
                verticalSpacing = typedArray.getDimensionPixelSize(2, UNSET);
                forceNewLine = typedArray.getBoolean(1, false);
            } finally {
                typedArray.recycle();
            }
        }

        public void setPosition(int left, int top) {
            this.left = left;
            this.top = top;
        }

        public boolean hasHorizontalSpacing() {
            return horizontalSpacing != UNSET;
        }

        public boolean hasVerticalSpacing() {
            return verticalSpacing != UNSET;
        }
    }
}
