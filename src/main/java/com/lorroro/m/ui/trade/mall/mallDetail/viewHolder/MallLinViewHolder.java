/*
 * Lays out banner rows inside one full-width cell of a staggered grid. Each bind method empties
 * the container and inflates one row view per complete group of banners, pairs or triples. It
 * loads each image, tags it with its banner, 1-based position and stat type, and wires the shared
 * click listener. Every banner in the list, shown or not, then has its stat sign reported.
 */
package com.lorroro.m.ui.trade.mall.mallDetail.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.entity.ItemBannerInfo;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import analysis.AnalysisReporter;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.List;

public class MallLinViewHolder extends RecyclerView.ViewHolder {
    LinearLayout container;
    View.OnClickListener clickListener;

    public MallLinViewHolder(View itemView, View.OnClickListener clickListener) {
        super(itemView);
        container = itemView.findViewById(R.id.lin_container);
        // Full span with MATCH_PARENT width makes this cell stretch across every column of the
        // StaggeredGridLayoutManager instead of taking one column; the params depend on no bound
        // data, so they are set once here.
        StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT, StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT);
        layoutParams.setFullSpan(true);
        itemView.setLayoutParams(layoutParams);
        this.clickListener = clickListener;
    }

    public void bindBipartiteBanners(List<ItemBannerInfo> items) {
        // Clearing first keeps a recycled holder from stacking the previous bind's rows under the
        // new ones.
        container.removeAllViews();
        // only complete pairs are shown, a trailing odd item is skipped
        int length = items.size() / 2;
        // Example: 5 items give length 2, so the rows hold items 0–1 and 2–3 and item 4 gets no
        // view.
        if (items.size() % 2 == 1) {
            length = (items.size() - 1) / 2;
        }
        for (int i = 0; i < length; i++) {
            View view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.adapter_mall_bipartite_banner, null);
            HhzImageView leftPic = view.findViewById(R.id.iv_bg_1);
            HhzImageView rightPic = view.findViewById(R.id.iv_bg_2);
            // Both cells of the row are sized from the left banner's image dimensions, so a right
            // banner with a different aspect ratio is fitted into the left one's box.
            int width = BitmapUtils.getImageWidth(items.get(i * 2).banner);
            int height = BitmapUtils.getImageHeight(items.get(i * 2).banner);
            DisplayUtils.setViewSizeByGrid(leftPic, height, width, 2, 0);
            DisplayUtils.setViewSizeByGrid(rightPic, height, width, 2, 0);
            BaseHhzImageLoader.load(leftPic, items.get(i * 2).banner);
            // The tags carry what the shared click listener receives with the view; positions are
            // 1-based across the whole list, so row i=1 tags its cells 3 and 4.
            leftPic.setTag(R.id.tag_item, items.get(i * 2));
            leftPic.setTag(R.id.tag_position, i * 2 + 1);
            leftPic.setTag(R.id.tag_type, items.get(i * 2).statType);
            leftPic.setOnClickListener(clickListener);
            BaseHhzImageLoader.load(rightPic, items.get(i * 2 + 1).banner);
            rightPic.setTag(R.id.tag_item, items.get(i * 2 + 1));
            rightPic.setTag(R.id.tag_position, i * 2 + 2);
            rightPic.setTag(R.id.tag_type, items.get(i * 2 + 1).statType);
            rightPic.setOnClickListener(clickListener);
            container.addView(view);
        }
        // Reporting loops over the full list, so a trailing item that got no view is still
        // reported.
        for (ItemBannerInfo item : items) {
            AnalysisReporter.reportStatSign(item.statSign);
        }
    }


    public void bindRecommendBanners(List<ItemBannerInfo> items) {
        container.removeAllViews();
        // only complete rows of three are shown
        int length = items.size() / 3;
        // Example: 7 items leave remainder 1, so length is 2; items 0–5 fill two rows and item 6
        // is dropped.
        if (items.size() % 3 == 1) {
            length = (items.size() - 1) / 3;
        } else if (items.size() % 3 == 2) {
            length = (items.size() - 2) / 3;
        }
        for (int i = 0; i < length; i++) {
            View view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.adapter_mall_recommend, null);
            HhzImageView leftPic = view.findViewById(R.id.iv_bg_1);
            HhzImageView centerPic = view.findViewById(R.id.iv_bg_2);
            HhzImageView rightPic = view.findViewById(R.id.iv_bg_3);
            // Every cell in every row gets the same size: width is a third of the screen less
            // 40dp, and height keeps the first banner's aspect ratio. With a 1080px screen at
            // density 3, realWidth is (1080 − 120) / 3 = 320, and a 300×400 first banner gives
            // height 400 × 320 / 300 = 426 after integer division.
            if (items.size() != 0) {
                int realWidth = (DisplayUtils.getScreenWidth() - DisplayUtils.dp2px(leftPic.getContext(), 40)) / 3;
                int width = BitmapUtils.getImageWidth(items.get(0).banner);
                int height = BitmapUtils.getImageHeight(items.get(0).banner) * realWidth / width;
                LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp1.height = height;
                lp1.width = realWidth;
                lp2.height = height;
                lp2.width = realWidth;
                // Only lp1 carries the 10dp right margin, and it is shared by the left and center
                // images, so the right image ends flush with the row.
                lp1.setMargins(0,0,DisplayUtils.dp2px(leftPic.getContext(),10),0);
                leftPic.setLayoutParams(lp1);
                centerPic.setLayoutParams(lp1);
                rightPic.setLayoutParams(lp2);
            }
            // Cell k of row i shows item i*3+k and is tagged with 1-based position i*3+k+1, so the
            // first row is tagged 1, 2, 3.
            BaseHhzImageLoader.load(leftPic, items.get(i * 3).banner);
            BaseHhzImageLoader.load(centerPic, items.get(i * 3 + 1).banner);
            BaseHhzImageLoader.load(rightPic, items.get(i * 3 + 2).banner);

            leftPic.setTag(R.id.tag_item, items.get(i * 3));
            centerPic.setTag(R.id.tag_item, items.get(i * 3 + 1));
            rightPic.setTag(R.id.tag_item, items.get(i * 3 + 2));
            leftPic.setTag(R.id.tag_position, i * 3 + 1);
            centerPic.setTag(R.id.tag_position, i * 3 + 2);
            rightPic.setTag(R.id.tag_position, i * 3 + 3);
            leftPic.setTag(R.id.tag_type, items.get(i * 3).statType);
            centerPic.setTag(R.id.tag_type, items.get(i * 3 + 1).statType);
            rightPic.setTag(R.id.tag_type, items.get(i * 3 + 2).statType);
            leftPic.setOnClickListener(clickListener);
            centerPic.setOnClickListener(clickListener);
            rightPic.setOnClickListener(clickListener);
            container.addView(view);
        }
        for (ItemBannerInfo item : items) {
            AnalysisReporter.reportStatSign(item.statSign);
        }
    }
}
