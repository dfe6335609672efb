/*
 * Gives each content item of a RecyclerView a fixed bottom gap of bottomSpacing pixels. The first
 * headerCount positions and the last footerCount positions get no gap.
 */
package com.alvolia.commonui.widget.managerdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalItemDecoration extends RecyclerView.ItemDecoration {
    private int bottomSpacing;
    private int headerCount;
    private int footerCount;

    public VerticalItemDecoration(int bottomSpacing, int headerCount, int footerCount){
        this.bottomSpacing = bottomSpacing;
        this.headerCount = headerCount;
        this.footerCount = footerCount;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildLayoutPosition(view);

        // With 5 items and footerCount 1, position 4 is skipped. The range is measured against the
        // layout manager's item count.
        if (position < headerCount || position >= parent.getLayoutManager().getItemCount() - footerCount) {
            return;
        }

        outRect.bottom = bottomSpacing;
    }
}
