/*
 * Fills a banner page with a grid of cards, three per row: the first three BlockInfo items go in
 * the top row and the rest in the bottom row, which is hidden for three or fewer. updateUI sizes
 * both rows from the screen width and the aspect ratio of imageUrl, then builds each card with
 * createItemView. Each card gets its picture, title, an analytics exposure and the shared click
 * listener. rootView is set in initView and must be set before updateUI runs.
 */
package com.lorroro.m.ui.homepage.home.decorate.ui.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.entity.BlockInfo;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.List;

import analysis.AnalysisReporter;

/**
 * 类的描述 三宫格
 */
public class DecorateScrollItemViewHolder  extends Holder<List<BlockInfo>> {
    LinearLayout firstRow;
    LinearLayout secondRow;
    View.OnClickListener itemClickListener;
    View rootView;
    /**
     * Its width/height ratio scales every card image, while the picture shown on each card comes
     * from BlockInfo.pic_url.
     */
    String imageUrl = "";
    public DecorateScrollItemViewHolder(View itemView, String url, View.OnClickListener bannerClickListener) {
        super(itemView);
        this.itemClickListener = bannerClickListener;
        imageUrl = url;
    }

    @Override
    public void updateUI(List<BlockInfo> patrBlockGroup) {
        firstRow = rootView.findViewById(R.id.line1);
        secondRow = rootView.findViewById(R.id.line2);

        // Three cards share the screen width less 56dp; a 1080px screen at density 3 gives (1080 -
        // 168) / 3 = 304px, and integer division drops any remainder.
        int imageWidth = (DisplayUtils.getScreenWidth() - DisplayUtils.dipToPx(firstRow.getContext(), 56)) / 3;
        // This is the same formula createItemView uses for the image, so the row and image heights
        // agree; if imageUrl reports width 300 and height 200, then 304 * 300 / 200 = 456.
        int imageHeight = imageWidth * BitmapUtils.getImageWidth(imageUrl) / BitmapUtils.getImageHeight(imageUrl);
        // The row is 52dp taller than the image, so the example row is 456 + 156 = 612px.
        imageHeight += DisplayUtils.dipToPx(firstRow.getContext(), 52);

        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) firstRow.getLayoutParams();
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) secondRow.getLayoutParams();
        layoutParams1.width = DisplayUtils.getScreenWidth() - DisplayUtils.dipToPx(rootView.getContext(), 32);
        layoutParams1.height = imageHeight;
        layoutParams2.width = DisplayUtils.getScreenWidth() - DisplayUtils.dipToPx(rootView.getContext(), 32);
        layoutParams2.height = imageHeight;

        firstRow.setLayoutParams(layoutParams1);
        secondRow.setLayoutParams(layoutParams2);

        if (patrBlockGroup.size() <= 3) secondRow.setVisibility(View.GONE);
        else secondRow.setVisibility(View.VISIBLE);

        // The holder is bound again for each page, so the old cards must be removed first or they
        // would pile up.
        firstRow.removeAllViews();
        secondRow.removeAllViews();
        for (int i = 0; i < patrBlockGroup.size(); i++) {
            // Index 3 and every later index go to the second row, including any past the sixth.
            if (i < 3) {
                firstRow.addView(createItemView(rootView.getContext(), patrBlockGroup.get(i)));
            } else {
                secondRow.addView(createItemView(rootView.getContext(), patrBlockGroup.get(i)));
            }
        }
    }

    /**
     * 创建子项布局
     */
    public View createItemView(Context context, BlockInfo itemBannerInfo) {
        View imageAndLabelLayout = LayoutInflater.from(context).inflate(R.layout.item_decorate_card, null);
        HhzImageView imageView = imageAndLabelLayout.findViewById(R.id.iv_card);
        TextView tvTitle = imageAndLabelLayout.findViewById(R.id.tv_title);

        // The cast assumes the image's parent in item_decorate_card is a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.width = (DisplayUtils.getScreenWidth() - DisplayUtils.dipToPx(context, 56)) / 3;
        layoutParams.height = layoutParams.width * BitmapUtils.getImageWidth(imageUrl) / BitmapUtils.getImageHeight(imageUrl);

        imageView.setLayoutParams(layoutParams);
        BaseHhzImageLoader.loadImage(imageView, itemBannerInfo.pic_url);
        tvTitle.setText(itemBannerInfo.title);
        // The shared click listener reads this tag to learn which BlockInfo was tapped.
        imageAndLabelLayout.setTag(R.id.tag_item, itemBannerInfo);
        // Exposure is reported every time a card is built, so on every updateUI, and against
        // rootView rather than the card.
        AnalysisReporter.reportViewExpose(itemBannerInfo.statSign, rootView);
        imageAndLabelLayout.setOnClickListener(itemClickListener);
        return imageAndLabelLayout;
    }
    @Override
    protected void initView(View itemView) { rootView = itemView; }
}
