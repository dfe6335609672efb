/*
 * Flows children along a horizontal or vertical axis, wrapping to a new line when a child would
 * pass the available size or asks for a new line. measureFlow works out each child's position and
 * line index and stores them in the child's LayoutParams; onLayout only applies those stored
 * positions, so it relies on a measure pass having run first. After setMaxLine has been called,
 * children on lines at or past maxLine are set GONE, and a view given through setMoreChildView is
 * inserted at the first hidden slot. getMaxNums reports that slot, and an optional HideTagListener
 * is told when children get hidden.
 */
package com.alvolia.commonui.widget.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.alvolia.commonui.R;

public class FlowMoreLayout2 extends ViewGroup {
    private int horizontalSpacing = 0x0;
    private int verticalSpacing = 0x0;
    public static final int HORIZONTAL = 0x0;
    public static final int VERTICAL = 0x1;
    private int flowOrientation = HORIZONTAL;
    /**
     * -1 means no cap; firstHiddenIndex is -1 until a measure pass hides a child.
     */
    private int maxLine = -1;
    private int firstHiddenIndex = -1;
    /**
     * Stays false until setMaxLine is first called; while false, GONE children are skipped
     * entirely, and once true they are measured so a raised cap can show them again.
     */
    private boolean hasMaxLine;
    private HideTagListener hideListener;
    private View moreView;
    /**
     * Only the hidden-child branch of measureFlow sets this, and nothing here resets it, so that
     * branch inserts moreView at most once.
     */
    private boolean moreViewAdded = false;

    public FlowMoreLayout2(Context context) {
        super(context);
        parseAttributes(context, null);
    }

    public FlowMoreLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttributes(context, attrs);
    }

    public FlowMoreLayout2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttributes(context, attrs);
    }

    private int resolveHorizontalSpacing(LayoutParams lp) {
        if (lp.hasHorizontalSpacing()) {
            return LayoutParams.getHorizontalSpacing(lp);
        }
        return horizontalSpacing;
    }

    private int resolveVerticalSpacing(LayoutParams lp) {
        if (lp.hasVerticalSpacing()) {
            return LayoutParams.getVerticalSpacing(lp);
        }
        return verticalSpacing;
    }

    private void measureFlow(int widthMeasureSpec, int heightMeasureSpec) {
        boolean invalidate = false;
        // Reset on each pass so the value reflects only the current layout.
        firstHiddenIndex = -1;
        int widthSize = MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight() - getPaddingLeft();
        int heightSize = MeasureSpec.getSize(heightMeasureSpec) - getPaddingBottom() - getPaddingTop();

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // The flow axis is the one children advance along and wrap on; the cross axis is the one
        // lines stack along.
        int flowSize, flowMode;
        if (flowOrientation == HORIZONTAL) {
            flowSize = widthSize;
            flowMode = widthMode;
        } else {
            flowSize = heightSize;
            flowMode = heightMode;
        }

        int childCount = getChildCount();
        int currentLineFlowSize = 0x0;
        int currentLineCrossSize = 0x0;
        int allWidthUsed = 0x0;
        int allHeightUsed = 0x0;
        int usedCrossSize = 0x0;

        int currentLine = 0x0;
        int currentLineUsedHeight = 0x0;

        for (int index = 0x0; index < childCount; index++) {
            View child = getChildAt(index);
            if (!hasMaxLine && child.getVisibility() == GONE) {
                continue;
            }
            //We have to measure the child however we want.
            int childWidthSpec = widthMode == MeasureSpec.EXACTLY ? MeasureSpec.AT_MOST : widthMode;
            // EXACTLY is loosened to AT_MOST so children wrap their content up to the available
            // size instead of filling it; AT_MOST and UNSPECIFIED pass through.
            int childHeightSpec = heightMode == MeasureSpec.EXACTLY ? MeasureSpec.AT_MOST : heightMode;
            child.measure(MeasureSpec.makeMeasureSpec(widthSize, childWidthSpec),
                    MeasureSpec.makeMeasureSpec(heightSize, childHeightSpec));
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int horizontalSpacing = resolveHorizontalSpacing(lp);
            int verticalSpacing = resolveVerticalSpacing(lp);

            int measuredWidth = child.getMeasuredWidth();
            int measuredHeight = child.getMeasuredHeight();

            int flowChildSize, crossChildSize, flowSpacing, crossSpacing;
            if (flowOrientation == HORIZONTAL) {
                flowChildSize = measuredWidth;
                crossChildSize = measuredHeight;
                flowSpacing = horizontalSpacing;
                crossSpacing = verticalSpacing;
            } else {
                flowChildSize = measuredHeight;
                crossChildSize = measuredWidth;
                flowSpacing = verticalSpacing;
                crossSpacing = horizontalSpacing;
            }

            // end of this child along the flow, without trailing spacing
            int childFlowEnd = currentLineFlowSize + flowChildSize;
            // Trailing spacing is added after the fit test value is taken, so it never causes a
            // wrap; e.g. flowSize 300, spacing 10: children of 140 end at 140 and 290, and a third
            // would end at 440 and wrap.
            currentLineFlowSize = childFlowEnd + flowSpacing;

            if (LayoutParams.isNewLine(lp) || (flowMode != MeasureSpec.UNSPECIFIED && childFlowEnd > flowSize)) {
                // The finished line's cross size, spacing included, moves later lines down, and
                // this child starts the new line at flow offset 0.
                allHeightUsed = allHeightUsed + currentLineCrossSize;
                currentLine++;
                currentLineFlowSize = flowChildSize + flowSpacing;
                currentLineCrossSize = crossChildSize + crossSpacing;
                childFlowEnd = flowChildSize;
                currentLineUsedHeight = crossChildSize;
            }

            LayoutParams.setLineIndex(lp, currentLine);
            // currentLineCrossSize includes spacing for the next line's offset;
            // currentLineUsedHeight excludes it, so the measured size has no trailing gap after
            // the last line.
            currentLineCrossSize = Math.max(currentLineCrossSize, crossChildSize + crossSpacing);
            currentLineUsedHeight = Math.max(currentLineUsedHeight, crossChildSize);

            int x, y;
            if (flowOrientation == HORIZONTAL) {
                // Positions are absolute within the parent, padding included, so onLayout can use
                // them unchanged.
                x = getPaddingLeft() + childFlowEnd - flowChildSize;
                y = getPaddingTop() + allHeightUsed;
            } else {
                x = getPaddingLeft() + allHeightUsed;
                y = getPaddingTop() + childFlowEnd - measuredHeight;
            }
            lp.setPosition(x, y);

            // set when the more view was moved, so this child does not count towards the used size
            boolean skipSize = false;
            if (hasMaxLine) {
                // 如果有最大行数且当前的行号已经超过最大行数，则隐藏当前View
                if (maxLine != -1 && LayoutParams.getLineIndex((LayoutParams) child.getLayoutParams()) >= maxLine) {
                    if (firstHiddenIndex == -1) {
                        firstHiddenIndex = index;
                    }
                    if (child == moreView) {
                        invalidate = true;
                        removeView(child);
                        // Removing moreView and reinserting it one index earlier puts it ahead of
                        // the child before it on the next measure pass; it does not count towards
                        // this pass's size.
                        addView(moreView, index - 1);
                        skipSize = true;
                    } else {
                        child.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(child, View.GONE);
                        if (moreView != null && child != moreView && !moreViewAdded) {
                            invalidate = true;
                            if (moreView.getParent() != null) {
                                ((ViewGroup) moreView.getParent()).removeView(moreView);
                            }
                            // Inserting here pushes the hidden child to index + 1; the more view
                            // is measured and placed in its slot, and the hidden child is skipped.
                            addView(moreView, index);
                            moreViewAdded = true;
                            skipSize = true;
                            moreView.measure(MeasureSpec.makeMeasureSpec(widthSize, childWidthSpec),
                                    MeasureSpec.makeMeasureSpec(heightSize, childHeightSpec));
                            ((LayoutParams) moreView.getLayoutParams()).setPosition(x, y);
                            index++;
                            // The child list grew by one, so the loop bound grows too and the last
                            // original child is still visited.
                            childCount++;
                        } else if (hideListener != null) {
                            // Reached only for hidden children that do not place moreView; the
                            // listener is cleared after one call so later hidden children do not
                            // call it again.
                            hideListener.onHide();
                            hideListener = null;
                        }
                    }
                } else {
                    // Children within the cap are made visible again, which shows children hidden
                    // by an earlier, lower cap.
                    child.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(child, View.VISIBLE);
                }
            }
            // Only visible children that were not displaced by moreView count towards the extents.
            if (!skipSize && child.getVisibility() != GONE) {
                allWidthUsed = Math.max(allWidthUsed, childFlowEnd);
                usedCrossSize = allHeightUsed + currentLineUsedHeight;
            }
        }
        // modeWidth holds the flow-axis extent and modeHeight the cross-axis extent, each with
        // padding; for vertical flow they are swapped when passed to setMeasuredDimension.
        int modeWidth, modeHeight;
        if (flowOrientation == HORIZONTAL) {
            modeWidth = allWidthUsed + getPaddingLeft() + getPaddingRight();
            modeHeight = usedCrossSize + getPaddingTop() + getPaddingBottom();
        } else {
            modeWidth = allWidthUsed + getPaddingTop() + getPaddingBottom();
            modeHeight = usedCrossSize + getPaddingLeft() + getPaddingRight();
        }

        if (flowOrientation == HORIZONTAL) {
            // resolveSize uses the spec size under EXACTLY, caps the content size under AT_MOST,
            // and takes the content size under UNSPECIFIED.
            setMeasuredDimension(ViewGroup.resolveSize(modeWidth, widthMeasureSpec),
                    ViewGroup.resolveSize(modeHeight, heightMeasureSpec));
        } else {
            setMeasuredDimension(ViewGroup.resolveSize(modeHeight, widthMeasureSpec),
                    ViewGroup.resolveSize(modeWidth, heightMeasureSpec));
        }
        // Set when moreView was inserted or moved during this pass.
        if (invalidate) {
            invalidate();
        }
    }

    private void parseAttributes(Context context, AttributeSet attrs) {
        // Spacing defaults to 0 and orientation to HORIZONTAL; the TypedArray is recycled even if
        // a read throws.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Flow2Layout);
        try {
            horizontalSpacing = a.getDimensionPixelSize(R.styleable.Flow2Layout_horizontalSpacing, 0x0);
            verticalSpacing = a.getDimensionPixelSize(R.styleable.Flow2Layout_verticalSpacing, 0x0);
            flowOrientation = a.getInteger(R.styleable.Flow2Layout_flowOrientation, HORIZONTAL);
        } finally {
            a.recycle();
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Keeps the LayoutParams casts valid; other params are replaced through
        // generateLayoutParams(ViewGroup.LayoutParams).
        return p instanceof LayoutParams;
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        return super.drawChild(canvas, child, drawingTime);
    }

    public int getMaxNums() {
        return firstHiddenIndex;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int count = getChildCount();
        for (int i = 0x0; i < count; i++) {
            final View child = getChildAt(i);
            final LayoutParams lp = (LayoutParams) child.getLayoutParams();
            child.layout(LayoutParams.getPositionX(lp), LayoutParams.getPositionY(lp),
                    LayoutParams.getPositionX(lp) + child.getMeasuredWidth(),
                    LayoutParams.getPositionY(lp) + child.getMeasuredHeight());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureFlow(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Leaves any stored listener as it is.
     */
    public void setMaxLine(int maxLine) {
        setMaxLine(maxLine, null);
    }

    public void setMoreChildView(View moreChildView) {
        // Takes effect at the next measure pass.
        moreView = moreChildView;
    }

    @Override
    protected FlowMoreLayout2.LayoutParams generateDefaultLayoutParams() {
        return new FlowMoreLayout2.LayoutParams(FlowMoreLayout2.LayoutParams.WRAP_CONTENT,
                FlowMoreLayout2.LayoutParams.WRAP_CONTENT);
    }

    public void setMaxLine(int maxLine, HideTagListener hideTagListener) {
        this.maxLine = maxLine;
        // The first call only stores the cap; later calls apply it at once, using line indexes
        // from the last measure pass.
        if (hasMaxLine) {
            final int count = getChildCount();
            for (int i = 0x0; i < count; i++) {
                final View child = getChildAt(i);
                // 如果有最大行数且当前的行号已经超过最大行数，则隐藏当前View
                if (maxLine != -1 && LayoutParams.getLineIndex((LayoutParams) child.getLayoutParams()) >= maxLine) {
                    child.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(child, View.GONE);
                    if (hideListener != null && hideTagListener != null) {
                        // Fires once for each hidden child, and only when a listener is already
                        // stored and a new one is passed.
                        hideTagListener.onHide();
                    }
                } else {
                    child.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(child, View.VISIBLE);
                }
            }
        }
        hasMaxLine = true;
        // A listener is stored only when none is held; measureFlow clears it after calling it.
        if (hideListener == null) {
            hideListener = hideTagListener;
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(android.view.ViewGroup.LayoutParams lp) {
        return new LayoutParams(lp);
    }

    public static class LayoutParams extends ViewGroup.LayoutParams {
        /**
         * -1 marks spacing as unset, so the parent's spacing is used instead.
         */
        private static int NO_SPACING = -0x1;

        private int positionX = 0x0;
        private int positionY = 0x0;
        /**
         * Written by measureFlow on each pass; the positions are read back by onLayout.
         */
        private int lineIndex = 0x0;
        private int horizontalSpacing = NO_SPACING;
        private int verticalSpacing = NO_SPACING;
        /**
         * When true, this child always starts a new line, whatever space is left.
         */
        private boolean newLine = false;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            parseAttributes(context, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams other) {
            // Copying from plain params leaves spacing unset and newLine false.
            super(other);
        }

        public boolean hasHorizontalSpacing() {
            return horizontalSpacing != NO_SPACING;
        }

        public boolean hasVerticalSpacing() {
            return verticalSpacing != NO_SPACING;
        }

        public void setPosition(int x, int y) {
            this.positionX = x;
            this.positionY = y;
        }

        static int getHorizontalSpacing(LayoutParams lp) {
            return lp.horizontalSpacing;
        }


        static int getVerticalSpacing(LayoutParams lp) {
            return lp.verticalSpacing;
        }

        static int getPositionX(LayoutParams lp) {
            return lp.positionX;
        }

        static int getPositionY(LayoutParams lp) {
            return lp.positionY;
        }

        static int getLineIndex(LayoutParams lp) {
            return lp.lineIndex;
        }

        static boolean isNewLine(LayoutParams lp) {
            return lp.newLine;
        }

        static void setLineIndex(LayoutParams lp, int line) {
            lp.lineIndex = line;
        }

        private void parseAttributes(Context context, AttributeSet attrs) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout_LayoutParams);
            try {
                horizontalSpacing = a.getDimensionPixelSize(R.styleable.FlowLayout_LayoutParams_layout_horizontalSpacing,
                        NO_SPACING);
                verticalSpacing = a.getDimensionPixelSize(R.styleable.FlowLayout_LayoutParams_layout_verticalSpacing,
                        NO_SPACING);
                newLine = a.getBoolean(R.styleable.FlowLayout_LayoutParams_layout_newLine, false);
            } finally {
                a.recycle();
            }
        }

    }

    /**
     * Tells the owner that children were hidden because of the line cap.
     */
    public interface HideTagListener {
        void onHide();
    }

}
