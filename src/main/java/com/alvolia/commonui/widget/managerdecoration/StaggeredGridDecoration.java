/*
 * Adds spacing around the content items of a RecyclerView laid out by StaggeredGridLayoutManager.
 * Header and footer positions get no offsets. Every content item gets half the spacing above and
 * below. The horizontal margin is chosen from the parity of the item's span index. Because the
 * layout params are cast to the staggered type, this decoration only works with that layout
 * manager.
 */
package com.alvolia.commonui.widget.managerdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * StaggeredGridDecoration 瀑布列表分割线
 */
public class StaggeredGridDecoration extends RecyclerView.ItemDecoration {

    /**
     * item间距
     */
    private int spacing;
    /**
     * span的左右边距
     */
    private int sideMargin;
    // 列表外边距
    private int outerMargin;

    private int headerCount;

    private int footerCount;

    /**
     * 瀑布列表分割线
     *
     * @param spacing 每个item的间距 单位：PX
     * @param sideMargin 每个span的左右边距(就是每行item的大左侧、最右侧的间距) 单位：PX
     * @param headerCount header数
     * @param footerCount footer数量
     */
    public StaggeredGridDecoration(int spacing, int sideMargin, int outerMargin,
                                   int headerCount, int footerCount) {
        this.spacing = spacing;
        this.sideMargin = sideMargin;
        this.outerMargin = outerMargin;
        this.headerCount = headerCount;
        this.footerCount = footerCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        //获取view的position
        int position = parent.getChildLayoutPosition(view);

        // Only content positions get offsets. For example, with 10 items, headerCount 1 and
        // footerCount 1, positions 0 and 9 return with zero offsets and positions 1 to 8 are
        // decorated.
        if (position < headerCount || position >= parent.getLayoutManager().getItemCount() - footerCount) {
            return;
        }

        // Giving half the spacing to each side means two stacked items add up to one full spacing
        // between them.
        outRect.top = spacing / 2;
        outRect.bottom = spacing / 2;
        //得到lp
        StaggeredGridLayoutManager.LayoutParams lp =
                (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        //根据span索引判断左右位置
        if (lp.getSpanIndex() % 2 == 0) {
            // With spacing 20 and sideMargin 10, an even span gets left 30 and right 10, and an
            // odd span gets left 10 and right 30. The inner gap between the two columns is
            // therefore 10 + 10 = 20, and the outer edges get 30.
            outRect.left = spacing + sideMargin;
            outRect.right = spacing / 2;
        } else {
            outRect.left = spacing / 2;
            outRect.right = spacing + sideMargin;
        }
    }
}
