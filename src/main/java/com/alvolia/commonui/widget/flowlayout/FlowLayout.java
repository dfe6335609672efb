/*
 * Wraps child views into rows by width, counting each child's left and right margins, and can
 * limit how many rows are laid out. onMeasure sizes the layout from the rows it finds at the spec
 * width. onLayout splits the rows again at the final width, keeps them in rows and rowHeights, and
 * places only the first maxLine rows, or all rows when maxLine is 0. addView(Context) and
 * getMaxLines work on the rows kept by the last layout pass.
 */
package com.alvolia.commonui.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvolia.commonui.R;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup
{
    private static final String TAG = "FlowLayout";
    /**
     * Rebuilt by every onLayout: the views of each row, and each row's height including vertical
     * margins.
     */
    private List<List<View>> rows = new ArrayList<>();
    private List<Integer> rowHeights = new ArrayList<>();
    /**
     * 0 means no row limit.
     */
    int maxLine = 0;

    public FlowLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void addView(Context mContext)
    {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_photo_tag_more, null);
        // Needs at least two rows from an earlier layout pass, because rows.get(1) throws
        // otherwise. The change lasts only until the next onLayout clears and rebuilds rows.
        if (maxLine >= 2)
        {
            // Swaps the last view of the second row for the inflated one, then limits layout to
            // two rows.
            rows.get(1).remove(rows.get(1).get(rows.get(1).size() - 1));
            rows.get(1).add(view);
            setMaxLines(2);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams()
    {
        // Margins default to 0.
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        rows.clear(); //我们调用onLayout的时候 就是布局的时候 所以为防止重复测量我们要先清空一下子 我们自己统计一行行你显示的view的集合 和每一行的总高度
        rowHeights.clear();
        int width = getWidth();

        int cWidth = 0;
        int cHeight = 0;

        List<View> lineViews = new ArrayList<>();
        int cCount = getChildCount();

        // 遍历所有的孩子
        for (int i = 0; i < cCount; i++)
        {
            View cView = getChildAt(i);

            MarginLayoutParams lp = (MarginLayoutParams) cView.getLayoutParams();

            // 如果已经需要换行
            if (cWidth + lp.leftMargin + lp.rightMargin + cView.getMeasuredWidth() > width)
            {
                rowHeights.add(cHeight);
                // 记录当前行的Views
                rows.add(lineViews);

                // 重置我们的行宽
                cWidth = 0;
                cHeight = 0;
                // 重置我们的行的Views
                lineViews = new ArrayList<>();

            }

            cWidth += cView.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            cHeight = Math.max(cHeight, cView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            lineViews.add(cView);

        }
        // 记录最后一行
        rowHeights.add(cHeight);
        rows.add(lineViews);

        int left = 0;
        int top = 0;
        // With maxLine 0 every row is laid out; otherwise rows past maxLine get no new bounds in
        // this pass.
        int line = maxLine == 0 ? rows.size() : Math.min(maxLine, rows.size());
        for (int i = 0; i < line; i++)
        {
            // 每一行的所有的views
            lineViews = rows.get(i);
            // 当前行的最大高度
            cHeight = rowHeights.get(i);
            left = 0;
            // 遍历当前行所有的View
            for (int j = 0; j < lineViews.size(); j++)
            {

                View cView = lineViews.get(j);

                // GONE views are skipped when placing, although they still counted when the rows
                // were split above.
                if (cView.getVisibility() != View.GONE)
                {
                    MarginLayoutParams lp = (MarginLayoutParams) cView
                            .getLayoutParams();

                    int cl = left + lp.leftMargin;
                    int ct = top + lp.topMargin;
                    int cr = cl + cView.getMeasuredWidth();
                    int cb = ct + cView.getMeasuredHeight();

                    cView.layout(cl, ct, cr, cb);

                    left += cView.getMeasuredWidth() + lp.rightMargin
                            + lp.leftMargin;
                }
            }
            top += cHeight;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // super.onMeasure runs first; setMeasuredDimension below replaces its result.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        int width = 0;
        int height = 0;

        // 记录每一行的宽度，width不断取最大宽度
        int lWidth = 0;
        // 每一行的高度，累加
        int lHeight = 0;

        // 得到内部元素的个数
        int cCount = getChildCount();

        for (int i = 0; i < cCount; i++)
        {
            View child = getChildAt(i);
            // 测量子View的宽和高
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // 得到LayoutParams
            MarginLayoutParams lp = (MarginLayoutParams) child
                    .getLayoutParams();
            // 子View占据的宽度
            int cWidth = child.getMeasuredWidth() + lp.leftMargin
                    + lp.rightMargin;
            // 子View占据的高度

            int cHeight = child.getMeasuredHeight() + lp.topMargin
                    + lp.bottomMargin;
            // 换行时候
            if (lWidth + cWidth > sizeWidth)
            {
                // A wrap closes the previous row: width keeps the widest row so far, or this child
                // if it is wider, and height adds the closed row.
                width = Math.max(width, Math.max(lWidth, cWidth));
                lWidth = cWidth;
                height += lHeight;
                lHeight = cHeight;

            }
            else
            {
                lWidth += cWidth;
                lHeight = Math.max(lHeight, cHeight);
            }
            // 处理最后一个子View的情况
            if (i == cCount - 1)
            {
                // Adds the last row, which no wrap closes. With no children the loop never runs,
                // so width and height stay 0.
                width = Math.max(lWidth, width);
                height += lHeight;
            }
        }

        // An EXACTLY spec uses the given size; otherwise the content size is used, counting every
        // row whatever maxLine is, and it is not capped at the spec size.
        setMeasuredDimension(modeWidth == MeasureSpec.EXACTLY ? sizeWidth
                : width, modeHeight == MeasureSpec.EXACTLY ? sizeHeight
                : height);

    }

    public int getMaxLines()
    {
        // Returns the row count from the last layout pass, not the maxLine limit.
        return rows.size();
    }

    public void setMaxLines(int mLines)
    {
        // Takes effect on the next layout pass; this method does not request one.
        maxLine = mLines;
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p)
    {
        // Children get MarginLayoutParams, because both passes cast to that type.
        return new MarginLayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs)
    {
        return new MarginLayoutParams(getContext(), attrs);
    }
}
