/*
 * Shows a full-width row of up to three banner images in a staggered grid and tags each image with
 * what the shared click listener needs. The constructor makes the row span every column, binds the
 * views and gives all three images the same listener. setData sizes all images from the first
 * banner's aspect ratio at one third of the screen width. It then fills as many slots as there are
 * banners, up to three, and hides the rest. Each filled image carries its banner, its 1-based
 * position and its statType as view tags.
 */
package com.lorroro.m.ui.mall.mallDetail.viewHolder;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.entity.ItemBannerInfo;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.m.widget.imageView.HhzImageLoader;
import com.lorroro.m.widget.imageView.HhzImageView;

import java.util.List;

public class MallRecommendViewHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.iv_bg_1)
    HhzImageView ivBg1;
    @BindView(R.id.iv_bg_2)
    HhzImageView ivBg2;
    @BindView(R.id.iv_bg_3)
    HhzImageView ivBg3;

    public MallRecommendViewHolder(View view, View.OnClickListener checkBannerLisener) {
        super(view);
        StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT, StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT);
        // Full span makes this item cover all columns of the StaggeredGridLayoutManager instead of
        // sitting in one column.
        layoutParams.setFullSpan(true);
        view.setLayoutParams(layoutParams);
        // Binding must come before the listener calls, since the three fields are null until
        // bound.
        ButterKnife.bind(this, view);
        ivBg1.setOnClickListener(checkBannerLisener);
        ivBg2.setOnClickListener(checkBannerLisener);
        ivBg3.setOnClickListener(checkBannerLisener);

    }


    /**
     * banners must be non-null; an empty list skips sizing and all branches, so the images keep
     * whatever they showed and were tagged with before.
     */
    public void setData(List<ItemBannerInfo> banners) {


        if (banners.size() != 0) {
            // Example: displayWidth 1080 gives width 360; a 600x300 first banner gives newHeight
            // 360*300/600 = 180, with integer division truncating. getImageWidth must return a
            // nonzero value, or the division throws.
            int width = JApplication.displayWidth / 3;
            int oldwidth = BitmapUtils.getImageWidth(banners.get(0).banner);
            int oldheight = BitmapUtils.getImageHeight(banners.get(0).banner);
            int newHeight = (width * oldheight / oldwidth);
            // One params object is shared, so all three images get the same size from the first
            // banner only.
            LinearLayout.LayoutParams imageparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            imageparams.height = newHeight;
            imageparams.width = width;
            ivBg1.setLayoutParams(imageparams);
            ivBg2.setLayoutParams(imageparams);
            ivBg3.setLayoutParams(imageparams);

        }


        // Visibility is reset first because a recycled holder may still have slots hidden from an
        // earlier, shorter list.
        ivBg1.setVisibility(View.VISIBLE);
        ivBg2.setVisibility(View.VISIBLE);
        ivBg3.setVisibility(View.VISIBLE);
        if (banners.size() == 1) {
            // INVISIBLE rather than GONE keeps the empty slots' space, so the shown image stays at
            // its one-third position.
            ivBg2.setVisibility(View.INVISIBLE);
            ivBg3.setVisibility(View.INVISIBLE);
            HhzImageLoader.loadImageUrlTo(ivBg1, banners.get(0).banner);
            ivBg1.setTag(R.id.iv_tag, banners.get(0));
            ivBg1.setTag(R.id.tv_point, 1);
            ivBg1.setTag(R.id.tag_type, banners.get(0).statType);
        } else if (banners.size() == 2) {
            ivBg3.setVisibility(View.INVISIBLE);
            HhzImageLoader.loadImageUrlTo(ivBg1, banners.get(0).banner);
            HhzImageLoader.loadImageUrlTo(ivBg2, banners.get(1).banner);
            ivBg1.setTag(R.id.iv_tag, banners.get(0));
            ivBg2.setTag(R.id.iv_tag, banners.get(1));
            ivBg1.setTag(R.id.tv_point, 1);
            ivBg2.setTag(R.id.tv_point, 2);
            ivBg1.setTag(R.id.tag_type, banners.get(0).statType);
            ivBg2.setTag(R.id.tag_type, banners.get(1).statType);
        } else if (banners.size() >= 3) {
            HhzImageLoader.loadImageUrlTo(ivBg1, banners.get(0).banner);
            HhzImageLoader.loadImageUrlTo(ivBg2, banners.get(1).banner);
            HhzImageLoader.loadImageUrlTo(ivBg3, banners.get(2).banner);
            ivBg1.setTag(R.id.iv_tag, banners.get(0));
            ivBg2.setTag(R.id.iv_tag, banners.get(1));
            ivBg3.setTag(R.id.iv_tag, banners.get(2));
            ivBg1.setTag(R.id.tv_point, 1);
            ivBg2.setTag(R.id.tv_point, 2);
            ivBg3.setTag(R.id.tv_point, 3);
            ivBg1.setTag(R.id.tag_type, banners.get(0).statType);
            ivBg2.setTag(R.id.tag_type, banners.get(1).statType);
            ivBg3.setTag(R.id.tag_type, banners.get(2).statType);
        }
    }


}
