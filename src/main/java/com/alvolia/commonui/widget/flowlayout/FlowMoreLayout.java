/*
 * Lays out children left to right, wrapping to a new row whenever the next child plus its margins
 * would pass the parent width, and keeps at most two rows. onMeasure sizes the parent from every
 * child's wrapped rows. onLayout rebuilds the lines and lineHeights lists, puts an inflated more
 * view in place of the second row's last child, and positions only the rows within maxLine.
 * getMaxLines and addView read the lists left by the latest onLayout, so they reflect only a
 * layout that has already run.
 */
package com.alvolia.commonui.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvolia.commonui.R;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 只能指定最大行数
 */

public class FlowMoreLayout extends ViewGroup {
    private static final String TAG = "FlowLayout";
    /**
     * Rows of child views, rebuilt on each onLayout; lineHeights holds each row's height, margins
     * included, at the same index.
     */
    private List<List<View>> lines;

    private List<Integer> lineHeights;

    public FlowMoreLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        lines = new ArrayList<>();
        lineHeights = new ArrayList<>();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children need MarginLayoutParams because onMeasure and onLayout cast to it; a child
        // added without params gets this default.
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    /**
     * Returns the row count kept by the latest onLayout, which always ends at one or two, not the
     * cap set through setMaxLines.
     */
    public int getMaxLines() {
        return lines.size();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Clearing first stops rows from an earlier pass from piling up in the lists.
        lines.clear();
        lineHeights.clear();

        int width = getWidth();

        int lineWidth = 0;
        int lineHeight = 0;

        List<View> lineViews = new ArrayList<>();
        int cCount = getChildCount();

        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            // A row closes when this child would overflow it; e.g. width 300 with children taking
            // 120, 120 and 100 including margins: 240 fits, 340 does not, so the third child
            // starts row 1.
            if (childWidth + lp.leftMargin + lp.rightMargin + lineWidth > width) {
                lineHeights.add(lineHeight);
                lines.add(lineViews);

                lineWidth = 0;
                lineHeight = 0;
                lineViews = new ArrayList<>();
            }

            lineWidth += childWidth + lp.leftMargin + lp.rightMargin;
            lineHeight = Math.max(lineHeight, childHeight + lp.topMargin + lp.bottomMargin);
            lineViews.add(child);
        }

        // The open last row is appended only when fewer than three rows have closed; either way
        // the trim below leaves at most two rows.
        if (lines.size() < 3) {
            lines.add(lineViews);
            lineHeights.add(lineHeight);
        }

        View moreView = LayoutInflater.from(getContext()).inflate(R.layout.item_photo_tag_more, null);
        // From the third row on, the last view of the second row is replaced by the more view and
        // the rows from index 2 on are removed.
        if (lines.size() > 2) {
            // List.remove(Object) drops the first occurrence of row 1's last view, and moreView
            // takes its slot in that row's list.
            lines.get(1).remove(lines.get(1).get(lines.get(1).size() - 1));
            lines.get(1).add(moreView);
            lines.subList(2, lines.size()).clear();
            lineHeights.subList(2, lineHeights.size()).clear();
        }

        // maxLine 0 means no cap; maxLine 1 with two rows lays out only row 0.
        int maxLineNum = maxLine == 0 ? lines.size() : Math.min(maxLine, lines.size());

        Logger.t("dev").e("lines" + maxLineNum + "size" + lines.size());

        int left = 0;
        int top = 0;

        for (int i = 0; i < maxLineNum; i++) {
            lineViews = lines.get(i);
            lineHeight = lineHeights.get(i);

            for (int j = 0; j < lineViews.size(); j++) {
                View child = lineViews.get(j);

                // A GONE child keeps its place in the row list but is not laid out and does not
                // advance left.
                if (child.getVisibility() == View.GONE) {
                    continue;
                }

                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

                int lc = left + lp.leftMargin;
                int tc = top + lp.topMargin;

                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();

                child.layout(lc, tc, rc, bc);

                left += child.getMeasuredWidth() + lp.rightMargin + lp.leftMargin;
            }

            left = 0;
            // Each row moves top down by its tallest child plus vertical margins, as recorded in
            // lineHeights.
            top += lineHeight;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        int cCount = getChildCount();

        int width = 0;
        int height = 0;

        int lineWidth = 0;
        int lineHeight = 0;

        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);

            // Children are measured against the parent's own specs; onLayout later reads the
            // measured sizes this produces.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);

            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            // Same overflow test as in onLayout, but here the wrapping child opens the new row
            // directly; no row cap applies, so the measured height covers every row.
            if (lineWidth + childWidth > sizeWidth) {
                width = Math.max(width, lineWidth);
                height += lineHeight;

                lineHeight = childHeight;
                lineWidth = childWidth;
            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }

            // The last child has no successor to close its row, so that row is folded in here;
            // with no children, both sizes stay 0.
            if (i == cCount - 1) {
                width = Math.max(width, lineWidth);
                height += lineHeight;
            }
        }

        // Non-exact modes report the widest row and the sum of row heights.
        setMeasuredDimension(modeWidth == MeasureSpec.EXACTLY ? sizeWidth
                : width, modeHeight == MeasureSpec.EXACTLY ? sizeHeight : height);
    }

    /**
     * Needs the latest onLayout to have left at least two rows when maxLine is 2 or more; lines is
     * rebuilt at the next onLayout, so this edit lasts only until then.
     */
    public void addView(Context context) {
        View moreView = LayoutInflater.from(context).inflate(R.layout.item_photo_tag_more, null);
        if (maxLine >= 2) {
            lines.get(1).remove(lines.get(1).get(lines.get(1).size() - 1));
            lines.get(1).add(moreView);
            setMaxLines(2);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children inflated from XML also get MarginLayoutParams, so their margin attributes feed
        // both passes.
        return new MarginLayoutParams(getContext(), attrs);
    }

    /**
     * Row cap read by onLayout; the default 0 lays out every kept row.
     */
    int maxLine = 0;

    public void setMaxLines(int i) {
        maxLine = i;
    }

}
