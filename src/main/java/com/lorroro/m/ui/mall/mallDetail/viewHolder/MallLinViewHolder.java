/*
 * Lays out banner grids of two or three images per row inside one full-width container. Each
 * setter clears the container and inflates one row layout per complete group of items. It then
 * sizes the images, loads the banners and tags each image with its item, its one-based position
 * and its stat type for the shared click listener. After the rows are built, every item in the
 * list is reported as shown.
 */
package com.lorroro.m.ui.mall.mallDetail.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.ItemBannerInfo;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.m.R;
import com.lorroro.m.tracking.StatHelper;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.List;

public class MallLinViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.lin_container)
    LinearLayout mLinContainer;
    /**
     * Attached to every banner image; it reads the tags set in the setters to tell which item was
     * clicked.
     */
    View.OnClickListener clickListener;


    public MallLinViewHolder(View itemView, View.OnClickListener listener) {
        super(itemView);
        StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(
                StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT, StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT);
        // Full span gives the banner grid the whole width of the staggered grid.
        layoutParams.setFullSpan(true);
        itemView.setLayoutParams(layoutParams);
        ButterKnife.bind(this, itemView);
        clickListener = listener;
    }

    public void setTwoPerRow(List<ItemBannerInfo> lin_list) {
        mLinContainer.removeAllViews();
        int linaer_size = 0;
        // Both branches equal size / 2 in integer division; 5 items give 2 rows over indexes 0 to
        // 3, and index 4 gets no image.
        if (lin_list.size() % 2 == 1) {
            linaer_size = (lin_list.size() - 1) / 2;
        } else {
            linaer_size = lin_list.size() / 2;
        }
        for (int i = 0; i < linaer_size; i++) {
            View inflate = LayoutInflater.from(itemView.getContext()).inflate(R.layout.mall_two_line_layout, null);
            HhzImageView leftImageView = (HhzImageView) inflate.findViewById(R.id.iv_one_banner);
            HhzImageView rightImageView = (HhzImageView) inflate.findViewById(R.id.iv_two_banner);
            // Both images in a row take their size from the left item's banner.
            int shape_width = BitmapUtils.getImageWidth(lin_list.get(0 + 2 * i).banner);
            int shape_height = BitmapUtils.getImageHeight(lin_list.get(0 + 2 * i).banner);
            DensityUtil.resizeView(leftImageView, shape_width, shape_height, 2, 0);
            DensityUtil.resizeView(rightImageView, shape_width, shape_height, 2, 0);
            BaseHhzImageLoader.loadImage(leftImageView, lin_list.get(0 + 2 * i).banner);
            leftImageView.setTag(R.id.stat_tag, lin_list.get(0 + 2 * i));
            // R.id.action holds the one-based list position: in row i = 1 the left image is tagged
            // 3 and the right image 4.
            leftImageView.setTag(R.id.action, (0 + 2 * i + 1));
            leftImageView.setTag(R.id.adType,lin_list.get(0 + 2*i).statType);
            leftImageView.setOnClickListener(clickListener);
            BaseHhzImageLoader.loadImage(rightImageView, lin_list.get(1 + 2 * i).banner);
            rightImageView.setTag(R.id.stat_tag, lin_list.get(1 + 2 * i));
            rightImageView.setTag(R.id.action, (1 + 2 * i + 1));
            rightImageView.setTag(R.id.adType,lin_list.get(1 + 2 * i).statType);
            rightImageView.setOnClickListener(clickListener);
            mLinContainer.addView(inflate);
        }
        // Every item is reported, including one left without a cell when the count is odd.
        for (ItemBannerInfo item : lin_list) {
            StatHelper.reportShow(item.statSign);
        }
    }

    public void setThreePerRow(List<ItemBannerInfo> lin_list) {
        mLinContainer.removeAllViews();
        int linaer_size = 0;
        // Every branch equals size / 3 in integer division; with 7 items, 7 % 3 = 1, so (7 - 1) /
        // 3 = 2 rows over indexes 0 to 5.
        if (lin_list.size() % 3 == 1) {
            linaer_size = (lin_list.size() - 1) / 3;
        } else if (lin_list.size() % 3 == 2) {
            linaer_size = (lin_list.size() - 2) / 3;
        } else {
            linaer_size = lin_list.size() / 3;
        }
        for (int i = 0; i < linaer_size; i++) {
            View inflate = LayoutInflater.from(itemView.getContext()).inflate(R.layout.mall_three_line_layout, null);
            HhzImageView leftImageView = (HhzImageView) inflate.findViewById(R.id.iv_one_banner);
            HhzImageView middleImageView = (HhzImageView) inflate.findViewById(R.id.iv_two_banner);
            HhzImageView rightImageView = (HhzImageView) inflate.findViewById(R.id.iv_three_banner);
            if (lin_list.size() != 0) {

                // every cell takes the aspect ratio of the first banner
                int cell_width = (JApplication.displayWidth - DensityUtil.dp2px(leftImageView.getContext(), 40f)) / 3;
                int shape_width = BitmapUtils.getImageWidth(lin_list.get(0).banner);
                int shape_height = BitmapUtils.getImageHeight(lin_list.get(0).banner);
                // With cell_width 320px and a 300 by 400 first banner, b = 320 * 400 / 300 =
                // 426px; multiplying before dividing keeps the integer result from losing the
                // ratio.
                int b = cell_width * shape_height / shape_width;
                LinearLayout.LayoutParams left_linearLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams
                        .WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                LinearLayout.LayoutParams right_linearLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams
                        .WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                left_linearLayout.height = b;
                left_linearLayout.width = cell_width;
                right_linearLayout.height = b;
                right_linearLayout.width = cell_width;
                // Only the left params get a 10dp right margin. The left and middle images share
                // that one params object, so both have the gap and the right image has none.
                left_linearLayout.setMargins(0,(0),(DensityUtil.dp2px(leftImageView.getContext(), 10f)),(0));
                leftImageView.setLayoutParams(left_linearLayout);
                middleImageView.setLayoutParams(left_linearLayout);
                rightImageView.setLayoutParams(right_linearLayout);
            }
            BaseHhzImageLoader.loadImage(leftImageView, lin_list.get(0 + 3 * i).banner);
            BaseHhzImageLoader.loadImage(middleImageView, lin_list.get(1 + 3 * i).banner);
            BaseHhzImageLoader.loadImage(rightImageView, lin_list.get(2 + 3 * i).banner);
            leftImageView.setTag(R.id.stat_tag, lin_list.get(0 + 3 * i));
            middleImageView.setTag(R.id.stat_tag, lin_list.get(1 + 3 * i));
            rightImageView.setTag(R.id.stat_tag, lin_list.get(2 + 3 * i));
            // Positions run 1, 2 and 3 in the first row, then 4, 5 and 6 in the second.
            leftImageView.setTag(R.id.action, (0 + 3 * i + 1));
            leftImageView.setTag(R.id.adType,lin_list.get(0 + 3 * i).statType);
            middleImageView.setTag(R.id.action, (1 + 3 * i + 1));
            middleImageView.setTag(R.id.adType,lin_list.get(1 + 3 * i).statType);
            rightImageView.setTag(R.id.action, (2 + 3 * i + 1));
            rightImageView.setTag(R.id.adType,lin_list.get(2 + 3 * i).statType);
            leftImageView.setOnClickListener(clickListener);
            middleImageView.setOnClickListener(clickListener);
            rightImageView.setOnClickListener(clickListener);
            mLinContainer.addView(inflate);
        }
        for (ItemBannerInfo item : lin_list) {
            StatHelper.reportShow(item.statSign);
        }
    }
}
