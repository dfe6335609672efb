/*
 * Arranges child views in lines along a main axis, left to right when flowOrientation is
 * HORIZONTAL and top to bottom when VERTICAL. A new line starts when a child would pass the
 * available length or asks for a line break. onMeasure picks one of two passes by childGravity:
 * measureRows places each line from the leading edge, while measureColumns first records each
 * line's length and then centers every line. Both passes store each child's line index and final
 * position in its LayoutParams, and onLayout only reads those positions back, so layout depends on
 * the measure pass before it. Once setMaxLine has been called, children whose line index reaches
 * maxLine are set to GONE, maxNums keeps the index of the first hidden child, and a registered
 * HideTagListener is notified.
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

import java.util.ArrayList;
import java.util.List;

/**
 * A layout that flows its children into lines, either horizontally or vertically. Each line can
 * start at the leading edge or be centered, and lines beyond a maximum count can be hidden.
 * <p/>
 * <p>See {@link Flow2Layout.LayoutParams LayoutParams} for a full description of the
 * layout parameters used by this view.</p>
 */
public class Flow2Layout extends ViewGroup
{
    /**
     * Values of flowOrientation. VERTICAL swaps the roles of width and height in both measure
     * passes, so the code works in main-axis and cross-axis terms.
     */
    public static final int VERTICAL = 1;
    public static final int HORIZONTAL = 0;
    /**
     * Values of childGravity. Only GRAVITY_CENTER selects measureColumns; any other value selects
     * measureRows.
     */
    public static final int GRAVITY_CENTER = 1;
    public static final int GRAVITY_LEFT = 0;
    /**
     * Turned on by the first setMaxLine call and never turned off in this class. While it is
     * false, measure never changes child visibility.
     */
    private boolean hideEnabled;
    /**
     * Receives onHide when children are hidden past maxLine. setMaxLine stores a listener only
     * when none is held, and measureRows drops the listener after its first call.
     */
    private HideTagListener hideListener;

    /**
     * Default horizontal spacing between children.
     */
    private int horizontalSpacing = 0;

    /**
     * Default vertical spacing between children.
     */
    private int verticalSpacing = 0;
    private int flowOrientation = HORIZONTAL;
    private int childGravity = GRAVITY_LEFT;
    /**
     * Number of lines to keep while hiding is enabled. -1 means no limit, so no child is hidden.
     */
    private int maxLine = -1;
    /**
     * Index of the first child hidden by a measure pass, or -1 while none has been hidden. Once
     * set, it is not reset in this class, so later passes keep the first value.
     */
    private int maxNums = -1;

    public Flow2Layout(Context context)
    {
        super(context);
        // Every constructor reads the layout-wide attributes, so spacing, orientation and gravity
        // are fixed here; no setter in this class changes them later.
        readAttributes(context, null);
    }

    public Flow2Layout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public Flow2Layout(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    /**
     * Applies horizontal spacing if the user has not explicitly set horizontal spacing for each
     * layout item.
     */
    private int getItemHorizontalSpacing(LayoutParams layoutParams)
    {
        if (layoutParams.hasHorizontalSpacing())
        {
            // Per-child spacing from XML wins. The layout-wide value is used only when the child
            // left it at UNSET_SPACING.
            return LayoutParams.getHorizontalSpacing(layoutParams);
        }
        else
        {
            return horizontalSpacing;
        }
    }

    /**
     * Applies vertical spacing if the user has not explicitly set vertical spacing for each
     * layout item.
     */
    private int getItemVerticalSpacing(LayoutParams layoutParams)
    {
        if (layoutParams.hasVerticalSpacing())
        {
            return LayoutParams.getVerticalSpacing(layoutParams);
        }
        else
        {
            return verticalSpacing;
        }
    }


    /**
     * Measures the children line by line and positions them with every line centered.
     */
    private void measureColumns(int widthMeasureSpec, int heightMeasureSpec)
    {
        final int count = getChildCount();
        final int widthPadding = getPaddingRight() + getPaddingLeft();
        final int heightPadding = getPaddingBottom() + getPaddingTop();
        // Content sizes exclude padding. They bound both the line-break test and each child's
        // measure spec.
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec) - widthPadding;
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec) - heightPadding;
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Available length along the flow direction and its mode
        final int lineLimit = flowOrientation == HORIZONTAL ? widthSize : heightSize;
        final int lineLimitMode = flowOrientation == HORIZONTAL ? widthMode : heightMode;
        // maxWidth and maxHeight are in flow terms: maxWidth is the longest line along the main
        // axis and maxHeight is the total cross size. They are swapped back into width and height
        // after the loop.
        int maxWidth = 0;
        int maxHeight = 0;
        // length is the current line's running end including the spacing after its last child;
        // lengthPhysical is the same end without that trailing spacing.
        int length = 0;
        int lengthPhysical = 0;
        // mDimensionLog is the index of the current line. mColumnWidthList gets one entry per line
        // with that line's main-axis length (no trailing spacing), and the positioning loop reads
        // it by line index.
        int mDimensionLog = 0;
        List<Integer> mColumnWidthList = new ArrayList<>();
        // Cross size of all finished lines, including spacing
        int mDimensionPhysical = 0;
        // Cross size of the current line, including spacing
        int lineSize = 0;
        // Cross size of the current line, without spacing
        int lineThickness = 0;
        // Measure each child.
        for (int i = 0; i < count; i++)
        {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE)
            {
                // GONE children are skipped here: they take no room and get no new line index.
                continue;
            }
            // An exact size of this layout only bounds the child (AT_MOST).
            child.measure(
                    MeasureSpec.makeMeasureSpec(widthSize, widthMode == MeasureSpec.EXACTLY ? MeasureSpec.AT_MOST
                            : widthMode),
                    MeasureSpec.makeMeasureSpec(heightSize, heightMode == MeasureSpec.EXACTLY ? MeasureSpec.AT_MOST
                            : heightMode));
            LayoutParams lp = (LayoutParams) child.getLayoutParams();

            int hSpacing = getItemHorizontalSpacing(lp);
            int vSpacing = getItemVerticalSpacing(lp);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            int mainDimension;
            int crossDimension;
            int mainSpacing;
            int crossSpacing;

            if (flowOrientation == HORIZONTAL)
            {
                mainDimension = childWidth;
                crossDimension = childHeight;

                mainSpacing = hSpacing;
                crossSpacing = vSpacing;
            }
            else
            {
                mainDimension = childHeight;
                crossDimension = childWidth;

                mainSpacing = vSpacing;
                crossSpacing = hSpacing;
            }

            // Example with spacing 10, widths 100, 100 and 100, and a limit of 250: the ends are
            // 100, 210 and then 320. Since 320 exceeds 250, the third child opens a new line.
            lengthPhysical = length + mainDimension;
            length = lengthPhysical + mainSpacing;
            // Under an UNSPECIFIED main-axis spec there is no limit, so only the child's newLine
            // attribute breaks a line.
            boolean newColumn = LayoutParams.isNewLine(lp)
                    || (lineLimitMode != MeasureSpec.UNSPECIFIED && lengthPhysical > lineLimit);
            if (newColumn)
            {
                // Records the finished line's length. Taking this child and its spacing off
                // lengthPhysical leaves the previous end when spacings match; in the example 320 -
                // 100 - 10 = 210.
                mColumnWidthList.add(lengthPhysical - mainDimension - mainSpacing);

                mDimensionLog++;
                // Adds the finished line's cross size with spacing, then restarts the running
                // values with this child first on the new line (length 110, lengthPhysical 100 in
                // the example).
                mDimensionPhysical += lineSize;

                length = mainSpacing + mainDimension;
                lengthPhysical = mainDimension;
                lineSize = crossDimension + crossSpacing;
                lineThickness = crossDimension;
            }

            // A line's cross size is set by its largest child across the axis: the tallest child
            // when HORIZONTAL, the widest when VERTICAL.
            lineSize = Math.max(lineSize, crossSpacing + crossDimension);
            lineThickness = Math.max(lineThickness, crossDimension);
            LayoutParams.setLineIndex(lp, mDimensionLog);

            // Keeps the child's main-axis size and its measured height. The positioning loop below
            // steps by these stored values.
            LayoutParams.setExtraMainSpace(lp, mainDimension);
            LayoutParams.setExtraCrossSpace(lp, childHeight);
            maxWidth = Math.max(maxWidth, lengthPhysical);
            // Rewritten for every child, so after the loop it covers all lines up to the last one,
            // without that line's trailing cross spacing.
            maxHeight = mDimensionPhysical + lineThickness;
        }

        mColumnWidthList.add(lengthPhysical);

        int measuredWidth;
        int measuredHeight;
        if (flowOrientation == HORIZONTAL)
        {
            measuredWidth = maxWidth + getPaddingLeft() + getPaddingRight();
            measuredHeight = maxHeight + getPaddingTop() + getPaddingBottom();
        }
        else
        {
            // When VERTICAL, the main axis is the height, so top and bottom padding go with
            // maxWidth. The pair is then swapped in setMeasuredDimension.
            measuredWidth = maxWidth + getPaddingTop() + getPaddingBottom();
            measuredHeight = maxHeight + getPaddingLeft() + getPaddingRight();
        }

        if (flowOrientation == HORIZONTAL)
        {
            // resolveSize returns the spec size under EXACTLY, caps the wanted size at the spec
            // size under AT_MOST, and otherwise returns the wanted size.
            setMeasuredDimension(resolveSize(measuredWidth, widthMeasureSpec), resolveSize(measuredHeight, heightMeasureSpec));
        }
        else
        {
            setMeasuredDimension(resolveSize(measuredHeight, widthMeasureSpec), resolveSize(measuredWidth, heightMeasureSpec));
        }

        // positionLog holds the line of the last placed child; starting at -1 makes the first
        // visible child open a line. positionX and positionPhysical hold the next child's x and y.
        int positionLog = -1;
        int positionX = 0;
        int positionPhysical = 0;
        for (int i = 0; i < count; i++)
        {
            View child = getChildAt(i);

            if (hideEnabled)
            {
                // Reads the line indices just assigned above. In this pass the listener is called
                // once for each hidden child on every measure.
                if (maxLine != -1 && LayoutParams.getLineIndex((LayoutParams) child.getLayoutParams()) >= maxLine)
                {
                    child.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(child, View.GONE);
                    // Only the index of the first hidden child is kept.
                    if (maxNums == -1)
                        maxNums = i;
                    if (hideListener != null)
                    {
                        hideListener.onHide();
                    }
                }
                else
                {
                    child.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(child, View.VISIBLE);
                }
            }

            if (child.getVisibility() == GONE)
            {
                continue;
            }

            LayoutParams lp = (LayoutParams) child.getLayoutParams();

            // First child of a line: center the line and move to it
            if (positionLog != LayoutParams.getLineIndex(lp))
            {
                positionLog = LayoutParams.getLineIndex(lp);

                if (flowOrientation == HORIZONTAL)
                {
                    // Centers the line within the full measured width: a width of 400 and a line
                    // of 210 give positionX = 95.
                    positionX = (getMeasuredWidth() - mColumnWidthList.get(positionLog)) / 2;
                    if (positionLog == 0)
                        positionPhysical = 0;
                    else
                        positionPhysical += LayoutParams.getExtraCrossSpace(lp) + verticalSpacing;
                }
                else
                {
                    positionPhysical = (getMeasuredHeight() - mColumnWidthList.get(positionLog)) / 2;
                    if (positionLog == 0)
                        positionX = 0;
                    else
                        positionX += LayoutParams.getExtraMainSpace(lp) + horizontalSpacing;
                }
            }

            int nextX;
            int nextY;
            if (flowOrientation == HORIZONTAL)
            {
                // Within a line, the next child starts after this one plus the layout-wide
                // horizontal spacing. In the example 95 + 100 + 10 = 205, and the second child
                // ends at 305, leaving 95 on each side.
                nextX = horizontalSpacing + LayoutParams.getExtraMainSpace(lp) + positionX;
                nextY = positionPhysical;
            }
            else
            {
                // When VERTICAL, the next child moves down by its stored height plus the
                // layout-wide vertical spacing.
                nextY = verticalSpacing + LayoutParams.getExtraCrossSpace(lp) + positionPhysical;
                nextX = positionX;
            }

            // This is the position that onLayout reads back.
            lp.setPosition(positionX, positionPhysical);
            positionX = nextX;
            positionPhysical = nextY;
        }
    }

    /**
     * Measures the children line by line and positions them from the leading edge.
     */
    private void measureRows(int widthMeasureSpec, int heightMeasureSpec)
    {
        final int count = getChildCount();
        final int widthPadding = getPaddingRight() + getPaddingLeft();
        final int heightPadding = getPaddingBottom() + getPaddingTop();
        // Uses the same flow-terms bookkeeping as measureColumns, but each child is positioned in
        // the same loop, from the leading edge and offset by padding.
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec) - widthPadding;
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec) - heightPadding;
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Available length along the flow direction and its mode
        final int lineLimit = flowOrientation == HORIZONTAL ? widthSize : heightSize;
        final int lineLimitMode = flowOrientation == HORIZONTAL ? widthMode : heightMode;
        int maxWidth = 0;
        int maxHeight = 0;
        int length = 0;
        int mDimensionLog = 0;
        // Cross size of all finished lines, including spacing
        int mDimensionPhysical = 0;
        // Cross size of the current line, including spacing
        int lineSize = 0;
        // Cross size of the current line, without spacing
        int lineThickness = 0;

        // Measure each child.
        for (int i = 0; i < count; i++)
        {
            // Unlike measureColumns, GONE children are measured and positioned here too; they are
            // only left out of the measured size below.
            View child = getChildAt(i);
            // An exact size of this layout only bounds the child (AT_MOST).
            child.measure(
                    MeasureSpec.makeMeasureSpec(widthSize, widthMode == MeasureSpec.EXACTLY ? MeasureSpec.AT_MOST
                            : widthMode),
                    MeasureSpec.makeMeasureSpec(heightSize, heightMode == MeasureSpec.EXACTLY ? MeasureSpec.AT_MOST
                            : heightMode));
            LayoutParams lp = (LayoutParams) child.getLayoutParams();

            int hSpacing = getItemHorizontalSpacing(lp);
            int vSpacing = getItemVerticalSpacing(lp);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            int childLeft;
            int childTop;

            int mainDimension;
            int crossDimension;
            int mainSpacing;
            int crossSpacing;

            if (flowOrientation == HORIZONTAL)
            {
                mainDimension = childWidth;
                crossDimension = childHeight;

                mainSpacing = hSpacing;
                crossSpacing = vSpacing;
            }
            else
            {
                mainDimension = childHeight;
                crossDimension = childWidth;

                mainSpacing = vSpacing;
                crossSpacing = hSpacing;
            }

            // lengthPhysical is the end of this child on its line; length also counts the spacing
            // that follows it.
            int lengthPhysical = length + mainDimension;
            length = lengthPhysical + mainSpacing;
            boolean newRow = LayoutParams.isNewLine(lp)
                    || (lineLimitMode != MeasureSpec.UNSPECIFIED && lengthPhysical > lineLimit);

            //Line Feed Test
            if (newRow)
            {
                // Closes the previous line by adding its cross size with spacing, then makes this
                // child the first on the new line.
                mDimensionPhysical += lineSize;
                mDimensionLog++;
                lineSize = crossDimension + crossSpacing;
                length = mainDimension + mainSpacing;
                lengthPhysical = mainDimension;
                lineThickness = crossDimension;
            }

            LayoutParams.setLineIndex(lp, mDimensionLog);
            lineSize = Math.max(lineSize, crossDimension + crossSpacing);
            lineThickness = Math.max(lineThickness, crossDimension);

            if (flowOrientation == HORIZONTAL)
            {
                // The child starts at its end minus its own size. With spacing 10 and widths 100
                // and 100, the second child's left is padding + 210 - 100 = padding + 110.
                childLeft = getPaddingLeft() + lengthPhysical - mainDimension;
                childTop = getPaddingTop() + mDimensionPhysical;
            }
            else
            {
                // When VERTICAL, lines are columns: x moves by the finished columns' widths with
                // spacing, and y runs down the column.
                childLeft = getPaddingLeft() + mDimensionPhysical;
                childTop = getPaddingTop() + lengthPhysical - childHeight;
            }
            lp.setPosition(childLeft, childTop);

            // Hiding runs after the child has its position, so a hidden child has already used
            // room on its line before it is set GONE.
            if (hideEnabled)
            {
                if (maxLine != -1 && LayoutParams.getLineIndex((LayoutParams) child.getLayoutParams()) >= maxLine)
                {
                    child.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(child, View.GONE);
                    if (maxNums == -1)
                        maxNums = i;
                    if (hideListener != null)
                    {
                        hideListener.onHide();
                        // The listener is cleared after its first call, so it hears about hiding
                        // once unless setMaxLine registers one again.
                        hideListener = null;
                    }
                }
                else
                {
                    child.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(child, View.VISIBLE);
                }
            }

            // Children left GONE, including ones just hidden past maxLine, do not grow the
            // measured size. This shrinks the layout to the lines that stay visible.
            if (child.getVisibility() == GONE)
            {
                continue;
            }
            maxWidth = Math.max(maxWidth, lengthPhysical);
            // The line of the last visible child fixes the cross total: the finished lines' sizes
            // with spacing plus this line's thickness without trailing spacing.
            maxHeight = mDimensionPhysical + lineThickness;
        }

        int measuredWidth;
        int measuredHeight;
        if (flowOrientation == HORIZONTAL)
        {
            measuredWidth = maxWidth + getPaddingLeft() + getPaddingRight();
            measuredHeight = maxHeight + getPaddingTop() + getPaddingBottom();
        }
        else
        {
            measuredWidth = maxWidth + getPaddingTop() + getPaddingBottom();
            measuredHeight = maxHeight + getPaddingLeft() + getPaddingRight();
        }

        if (flowOrientation == HORIZONTAL)
        {
            setMeasuredDimension(resolveSize(measuredWidth, widthMeasureSpec), resolveSize(measuredHeight, heightMeasureSpec));
        }
        else
        {
            setMeasuredDimension(resolveSize(measuredHeight, widthMeasureSpec), resolveSize(measuredWidth, heightMeasureSpec));
        }
    }

    private void readAttributes(Context context, AttributeSet attrs)
    {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Flow2Layout);
        try
        {
            horizontalSpacing = a.getDimensionPixelSize(R.styleable.Flow2Layout_horizontalSpacing, 0);
            verticalSpacing = a.getDimensionPixelSize(R.styleable.Flow2Layout_verticalSpacing, 0);
            flowOrientation = a.getInteger(R.styleable.Flow2Layout_flowOrientation, HORIZONTAL);
            // The default, HORIZONTAL, is 0, the same value as GRAVITY_LEFT, so lines start at the
            // leading edge unless the attribute is set.
            childGravity = a.getInteger(R.styleable.Flow2Layout_childGravity, HORIZONTAL);
        }
        finally
        {
            // Recycling in finally releases the TypedArray even if a read throws.
            a.recycle();
        }
    }

    public int getMaxNums()
    {
        // Index of the first child hidden by maxLine, or -1 if none has been hidden. It is set
        // only by a measure pass while hiding is enabled.
        return this.maxNums;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p)
    {
        // Makes every child carry Flow2Layout.LayoutParams, because measure and layout cast to
        // that type without checking.
        return p instanceof LayoutParams;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs)
    {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p)
    {
        // Copies width and height only; spacing stays unset and newLine stays false.
        return new LayoutParams(p);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        final int count = getChildCount();
        for (int i = 0; i < count; i++)
        {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // Places each child at the position stored during measure, at its measured size. The
            // l, t, r and b arguments are not used.
            child.layout(LayoutParams.getPositionX(lp), LayoutParams.getPositionY(lp),
                    LayoutParams.getPositionX(lp) + child.getMeasuredWidth(),
                    LayoutParams.getPositionY(lp) + child.getMeasuredHeight());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Any childGravity other than GRAVITY_CENTER uses the leading-edge pass.
        if (childGravity == GRAVITY_CENTER)
        {
            measureColumns(widthMeasureSpec, heightMeasureSpec);
        }
        else
        {
            measureRows(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setMaxLine(int maxLine)
    {
        // Enables hiding without passing a listener.
        setMaxLine(maxLine, null);
    }

    public void setMaxLine(int maxLine, HideTagListener l)
    {
        // If hiding was already on, visibility is applied at once from the line indices of the
        // last measure. Otherwise the first call only enables hiding, and the next measure hides
        // the children.
        this.maxLine = maxLine;
        if (hideEnabled)
        {
            final int count = getChildCount();
            for (int i = 0; i < count; i++)
            {
                View child = getChildAt(i);
                if (maxLine != -1 && LayoutParams.getLineIndex((LayoutParams) child.getLayoutParams()) >= maxLine)
                {
                    child.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(child, View.GONE);
                    // Notifies the passed listener for each hidden child, but only when a listener
                    // is already held as well.
                    if (hideListener != null && l != null)
                    {
                        l.onHide();
                    }
                }
                else
                {
                    child.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(child, View.VISIBLE);
                }
            }
        }

        this.hideEnabled = true;
        // A passed listener is kept only when none is held, so a second listener does not replace
        // the first.
        if (l != null && hideListener == null)
        {
            hideListener = l;
        }
    }

    /**
     * Returns a set of layout parameters with a width of
     * {@link android.view.ViewGroup.LayoutParams#WRAP_CONTENT},
     * a height of {@link android.view.ViewGroup.LayoutParams#WRAP_CONTENT},
     * and default spacing.
     */
    @Override
    protected Flow2Layout.LayoutParams generateDefaultLayoutParams()
    {
        return new Flow2Layout.LayoutParams(Flow2Layout.LayoutParams.WRAP_CONTENT, Flow2Layout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Per-child layout information associated with Flow2Layout.
     */
    public static class LayoutParams extends ViewGroup.LayoutParams
    {

        /**
         * -1 marks spacing left unset in XML, so a spacing that resolves to -1 px also reads as
         * unset.
         */
        private static int UNSET_SPACING = -1;
        private int horizontalSpacing = UNSET_SPACING;
        private int verticalSpacing = UNSET_SPACING;
        /**
         * The line this child was placed on by the last measure pass that reached it; the hiding
         * checks read it.
         */
        private int lineIndex;
        /**
         * When true, the child always starts a new line.
         */
        private boolean newLine = false;
        /**
         * Main-axis size and measured height recorded by measureColumns, used to step to the next
         * child or line.
         */
        private int extraMainSpace;
        private int extraCrossSpace;
        /**
         * Position relative to this layout, computed during measure and read by onLayout.
         */
        private int x;
        private int y;

        public LayoutParams(Context context, AttributeSet attrs)
        {
            super(context, attrs);
            readAttributes(context, attrs);
        }

        public LayoutParams(int width, int height)
        {
            // Params built without attributes keep spacing unset and newLine false.
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams params)
        {
            super(params);
        }

        /**
         * Reads the per-child spacing and new line attributes.
         */
        private void readAttributes(Context context, AttributeSet attrs)
        {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout_LayoutParams);
            try
            {
                // getDimensionPixelSize returns UNSET_SPACING when the attribute is absent.
                horizontalSpacing = a.getDimensionPixelSize(R.styleable.FlowLayout_LayoutParams_layout_horizontalSpacing, UNSET_SPACING);
                verticalSpacing = a.getDimensionPixelSize(R.styleable.FlowLayout_LayoutParams_layout_verticalSpacing, UNSET_SPACING);
                newLine = a.getBoolean(R.styleable.FlowLayout_LayoutParams_layout_newLine, false);
            }
            finally
            {
                a.recycle();
            }
        }

        /**
         * Returns true if horizontalSpacing has been explicitly set.
         */
        public boolean hasHorizontalSpacing()
        {
            return horizontalSpacing != UNSET_SPACING;
        }

        public void setPosition(int x, int y)
        {
            this.x = x;
            this.y = y;
        }

        /**
         * Returns true if verticalSpacing has been explicitly set.
         */
        public boolean hasVerticalSpacing()
        {
            return verticalSpacing != UNSET_SPACING;
        }

        static int getHorizontalSpacing(LayoutParams layoutParams)
        {
            return layoutParams.horizontalSpacing;
        }

        static int getVerticalSpacing(LayoutParams layoutParams)
        {
            return layoutParams.verticalSpacing;
        }

        static int getLineIndex(LayoutParams layoutParams)
        {
            return layoutParams.lineIndex;
        }

        static void setLineIndex(LayoutParams layoutParams, int lineIndex)
        {
            layoutParams.lineIndex = lineIndex;
        }

        static boolean isNewLine(LayoutParams layoutParams)
        {
            return layoutParams.newLine;
        }

        static void setExtraMainSpace(LayoutParams layoutParams, int extraMainSpace)
        {
            layoutParams.extraMainSpace = extraMainSpace;
        }

        static void setExtraCrossSpace(LayoutParams layoutParams, int extraCrossSpace)
        {
            layoutParams.extraCrossSpace = extraCrossSpace;
        }

        static int getExtraMainSpace(LayoutParams attr)
        {
            return attr.extraMainSpace;
        }

        static int getExtraCrossSpace(LayoutParams attr)
        {
            return attr.extraCrossSpace;
        }

        static int getPositionX(LayoutParams attr)
        {
            return attr.x;
        }

        static int getPositionY(LayoutParams attr)
        {
            return attr.y;
        }
    }


    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime)
    {
        // Delegates to the default drawing unchanged.
        return super.drawChild(canvas, child, drawingTime);
    }

    /**
     * Callback fired when children are hidden because their line index reaches maxLine.
     */
    public interface HideTagListener
    {
        void onHide();
    }
}
