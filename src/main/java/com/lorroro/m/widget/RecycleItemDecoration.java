/*
 * Adds grid spacing around RecyclerView items, leaving the first headerCount and last bottomCount
 * positions with no offsets.
 */
package com.lorroro.m.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecycleItemDecoration extends RecyclerView.ItemDecoration {

    private int tbSpace;//间距
    private int lrSpace;//间距
    private int spanCount;//每一行有多少列
    private int headerCount;//头部的数量
    private int bottomCount;//底部的数量

    /**
     *
     * @param tbspace 内容的上下间距
     * @param lrspace 内容列与列之间的间距
     */
    public RecycleItemDecoration(int tbspace, int lrspace, int spanCount, int headerCount, int bottomCount){
        this.tbSpace = tbspace;
        this.lrSpace = lrspace;
        this.spanCount = spanCount;
        this.headerCount = headerCount;
        this.bottomCount = bottomCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildLayoutPosition(view);
        // The range uses the layout manager's item count, so with 10 items, headerCount 1 and
        // bottomCount 1, only positions 1 to 8 get spacing.
        if(pos >= headerCount && pos < parent.getLayoutManager().getItemCount() - bottomCount){
            int realPositon = pos - headerCount;
            // With spanCount 3 and lrSpace 20, column 0 gets left 20 and right 10, column 1 gets
            // 10 and 10, and column 2 gets 10 and 20; with spanCount 1 both sides get 20. Halving
            // is integer division, so lrSpace 15 gives 7.
            if (realPositon % spanCount == 0) {
                //如果是第一列
                outRect.left = lrSpace;
            }else{
                outRect.left = lrSpace / 2;
            }

            if((realPositon + 1) % spanCount == 0){
                //是最后一列
                outRect.right = lrSpace;
            }else{
                outRect.right = lrSpace / 2;
            }

            // Every spaced item gets the same top gap; outRect.bottom is never set here.
            outRect.top = tbSpace;
        }

    }
}
