package com.lorroro.m.ui.publish.video;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves space before the first and after the last thumbnail of the strip, so the strip starts and
 * ends under the trim bar's thumbs.
 */
public class VideoThumbSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int thumbnailsCount;

    public VideoThumbSpacingItemDecoration(int space, int thumbnailsCount) {
        this.space = space;
        this.thumbnailsCount = thumbnailsCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == 0) {
            outRect.left = space;
            outRect.right = position == thumbnailsCount - 1 ? space : 0;
        } else if (thumbnailsCount > 1 && position == thumbnailsCount - 1) {
            outRect.left = 0;
            outRect.right = space;
        } else {
            outRect.left = 0;
            outRect.right = 0;
        }
    }
}
