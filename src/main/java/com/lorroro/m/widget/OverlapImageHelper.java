/*
 * Builds a row of overlapping avatar views inside a FrameLayout and hands each image, with its
 * index, to a caller-supplied processor that fills it.
 */
package com.lorroro.m.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public class OverlapImageHelper {
    public interface ImageProcessor {
        void process(HhzImageView image, int pos);
    }

    /**
     * coverSize and height are in dp; each item is a square height-by-height dp cell, and each
     * cell overlaps the previous one by coverSize dp. Any earlier children of the frame are
     * removed first.
     */
    public static void layoutAvatars(Context context, FrameLayout frameLayout, int coverSize, int height, int size, ImageProcessor processor) {
        frameLayout.removeAllViews();
        final float scale = context.getResources().getDisplayMetrics().density;
        // The dp values are converted to pixels with +0.5 so the int cast rounds to nearest.
        int cover_ = (int) (coverSize * scale + 0.5f);
        int width = (int) (height * scale + 0.5f);
        // Items are added from the last index down, so index 0 is added last and FrameLayout draws
        // it on top of the others.
        for (int i = size - 1; i >= 0; i--) {
            RelativeLayout layout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_join_user, frameLayout, false);
            HhzImageView ivAvatar = (HhzImageView) layout.findViewById(R.id.ivAvatar);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, width);
            // Each cell is shifted right by one step of (width - cover_). Example: at density 2,
            // height 30 and coverSize 10 give 60px and 20px, a 40px step, so index 2 sits at a
            // left margin of 80px.
            params.setMargins(i * (width - cover_), 0, 0, 0);
            frameLayout.addView(layout, params);
            processor.process(ivAvatar, i);
        }
    }
}
