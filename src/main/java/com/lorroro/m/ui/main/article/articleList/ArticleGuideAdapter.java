/*
 * Adapter for a horizontal strip of guide banners. Each item shows a banner image with slightly
 * rounded corners, and its clickable background holds the banner info and a one-based position as
 * view tags for the shared click listener. Each bind also reports the view to AnalysisReporter
 * with the banner's statSign. There are no headers or footers.
 */
package com.lorroro.m.ui.main.article.articleList;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.ItemBannerInfo;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;
import com.lorroro.piclooker.imageloader.SimpleHhzImageView;

import java.util.List;

import analysis.AnalysisReporter;

public class ArticleGuideAdapter extends BaseMultipleItemAdapter {

    /**
     * Public and read on every count and bind, so a change to its contents appears only after a
     * notify call.
     */
    public List<ItemBannerInfo> guides;
    private View.OnClickListener clickListener;

    public ArticleGuideAdapter(Context context, List<ItemBannerInfo> guides, View.OnClickListener onClickListener) {
        super(context);
        this.guides = guides;
        this.clickListener = onClickListener;
    }

    @Override
    public int getDataCount() {
        return guides.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).bind(guides.get(position), position);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerPosition) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int bottomPosition) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.item_rolling_lantern_item_article, parent, false), this.clickListener);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        HhzImageView picView;
        LinearLayout lanternBg;
        public ItemViewHolder(View itemView, View.OnClickListener onClickListener) {
            super(itemView);
            this.picView = itemView.findViewById(R.id.pic_view);
            this.lanternBg = itemView.findViewById(R.id.llLanternBg);
            // The listener sits on the background layout rather than the image, which is why the
            // tags in bind are set on that same view.
            this.lanternBg.setOnClickListener(onClickListener);
            SimpleHhzImageView.RoundingOptions roundingOptions = new SimpleHhzImageView.RoundingOptions();
            // 3 dp converted to pixels for the device's density.
            roundingOptions.setRoundedCornerRadius(DisplayUtils.dipToPx(picView.getContext(), 3.0F));
            picView.setRoundParams(roundingOptions);
        }

        public void bind(ItemBannerInfo itemBannerInfo, int i) {
            // Runs on every bind, including rebinds of recycled holders.
            AnalysisReporter.reportViewClick(itemBannerInfo.statSign,lanternBg);
            BaseHhzImageLoader.loadImage(picView, itemBannerInfo.banner);
            this.lanternBg.setTag(R.id.tag_item, itemBannerInfo);
            // Positions are stored one-based, so the first banner gets 1.
            this.lanternBg.setTag(R.id.tag_position, i + 1);

        }

    }
}
