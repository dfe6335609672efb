/*
 * Renders one banner page for a banner carousel holder. `updateUI` finds the image view, tags it
 * with the item, its id and its index, and loads the banner image with 3 dp rounded corners. It
 * then reports an exposure event with the item's stat sign and attaches the click listener given
 * at construction.
 */
package com.lorroro.m.ui.main.article.articleList;

import android.view.View;

import com.bigkoo.convenientbanner.holder.Holder;
import com.entity.ItemBannerInfo;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;
import com.lorroro.piclooker.imageloader.SimpleHhzImageView;

import analysis.AnalysisReporter;

public class LocalImageHolderView extends Holder<ItemBannerInfo> {
    private View rootView;
    private int dataSize;
    View.OnClickListener clickListener;
    public LocalImageHolderView(View itemView, int dataSize, View.OnClickListener onClickListener) {
        super(itemView);
        this.dataSize = dataSize;
        this.clickListener = onClickListener;
    }
    @Override
    protected void initView(View itemView) {
        rootView = itemView;
    }

    @Override
    public void updateUI(ItemBannerInfo data) {
        final HhzImageView imgView = rootView.findViewById(R.id.imgView);
        imgView.setTag(R.id.tag_item, data);
        imgView.setTag(R.id.tag_id, data.id);
        // The adapter position is taken modulo `dataSize`, so positions past the real data count
        // wrap back into range. For example, with 4 banners, position 9 gives index 1. A
        // `dataSize` of 0 would throw an `ArithmeticException` here.
        imgView.setTag(R.id.tag_position, getAdapterPosition() % dataSize);
        BaseHhzImageLoader.loadImage(imgView, data.banner);
        SimpleHhzImageView.RoundingOptions roundingOptions = new SimpleHhzImageView.RoundingOptions();
        // The 3 dp radius is converted to pixels for the current screen density before it is
        // applied.
        roundingOptions.setRoundedCornerRadius(DisplayUtils.dipToPx(imgView.getContext(), 3.0F));
        imgView.setRoundParams(roundingOptions);
        AnalysisReporter.reportViewExpose(data.statSign, imgView);
        imgView.setOnClickListener(clickListener);
    }
}
