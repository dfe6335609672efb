/*
 * Shows a list of feedback choices that a user can pick to dislike a recommendation, one row per
 * RecommendInfo.FeedBackInfo with no header or footer. Every row shares the one click listener
 * given to the constructor. Binding fills the title and icon, shows a divider on every row but the
 * first, and stores the FeedBackInfo on the row view. The click listener can read the choice from
 * that tag.
 */
package com.lorroro.m.ui.homepage.home.feedRecommend;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.RecommendInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.R;
import com.lorroro.m.databinding.ItemWaterfallDislikeBinding;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.List;

public class FeedRecommendWaterFallDislikeAdapter extends BaseMultipleItemAdapter {
    /**
     * The list is held as given, not copied, so later changes made by the caller show up in
     * getDataCount and in binding.
     */
    private List<RecommendInfo.FeedBackInfo> feedBackList;
    private View.OnClickListener itemClickListener;

    public class ContentViewHolder extends RecyclerView.ViewHolder {
        ItemWaterfallDislikeBinding binding;

        ContentViewHolder(View view, View.OnClickListener onClickListener) {
            super(view);
            this.binding = ItemWaterfallDislikeBinding.bind(view);
            // The whole row is clickable, not just the title or icon.
            this.itemView.setOnClickListener(onClickListener);
        }

        public void bind(RecommendInfo.FeedBackInfo feedBackInfo, int position) {
            this.binding.tvTitle.setText(feedBackInfo.remark);
            BaseHhzImageLoader.loadImage(this.binding.ivIcon, feedBackInfo.icon);
            // The divider is hidden above the first row, so lines appear only between rows.
            if (position == 0) {
                View splitView = this.binding.split;
                splitView.setVisibility(View.GONE);
                // The VdsAgent call reports each visibility change to the GrowingIO SDK, so it
                // must stay paired with setVisibility.
                VdsAgent.onSetViewVisibility(splitView, View.GONE);
            } else {
                View splitView = this.binding.split;
                splitView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(splitView, View.VISIBLE);
            }
            // The item is stored under R.id.tag_item, so the shared click listener can get the
            // clicked FeedBackInfo from the view.
            this.itemView.setTag(R.id.tag_item, feedBackInfo);
        }
    }

    public FeedRecommendWaterFallDislikeAdapter(Context context, List<RecommendInfo.FeedBackInfo> dataList, View.OnClickListener onItemClickListener) {
        super(context);
        this.feedBackList = dataList;
        this.itemClickListener = onItemClickListener;
    }

    @Override
    public int getDataCount() {
        return this.feedBackList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup viewGroup, int viewType) {
        return new ContentViewHolder(this.inflater.inflate(R.layout.item_waterfall_dislike, viewGroup, false), this.itemClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup viewGroup, int bottomPosition) {
        // This adapter never creates footer or header rows, so both factories return null.
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup, int headerPosition) {
        return null;
    }

    /**
     * The position is used directly as a list index, which matches the adapter having no header
     * rows.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ((ContentViewHolder) viewHolder).bind(this.feedBackList.get(position), position);
    }
}
