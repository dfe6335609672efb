/*
 * Lays out count inflated avatar items inside a FrameLayout so that each one starts a fixed step
 * to the right of the one before it and partly overlaps it. Sizes are given in dp and converted to
 * pixels once. The caller's ImageProcessor is called with each item's image view and index, so it
 * can load the right picture.
 */
package com.lorroro.m.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;

public class OverlapImageHelper {
    public interface ImageProcessor {
        void process(SimpleDraweeView draweeView, int position);
    }

    public static void addImageIntoViewGroup(Context context, FrameLayout viewGroup, int coverSizeDp, int imgSizeDp, int count, ImageProcessor processor) {
        viewGroup.removeAllViews();

        float density = context.getResources().getDisplayMetrics().density;

        // Adding 0.5 before the int cast rounds to the nearest pixel: 20dp at density 1.5 is 30.5,
        // which becomes 30.
        int coverSizePx = (int) (coverSizeDp * density + 0.5f);
        int imgSizePx = (int) (imgSizeDp * density + 0.5f);

        // The loop counts down, so index 0 is added last and is drawn above all the others.
        for (int i = count - 1; i >= 0; i--) {
            RelativeLayout likeUserLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_join_user, viewGroup, false);
            SimpleDraweeView userDraweeeView = (SimpleDraweeView) likeUserLayout.findViewById(R.id.ivAvatar);
            FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(imgSizePx, imgSizePx);
            // Each item is shifted left by i times (image minus overlap): with a 30px image and
            // 10px overlap, item 2 starts at 40px.
            flp.setMargins((imgSizePx - coverSizePx) * i, 0, 0, 0);
            viewGroup.addView(likeUserLayout, flp);
            processor.process(userDraweeeView, i);
        }
    }
}
