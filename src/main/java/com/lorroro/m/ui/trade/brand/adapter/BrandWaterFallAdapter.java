/*
 * Feeds a staggered waterfall list of brand content. Rows the base adapter counts as headers are
 * built as BigTagHeadViewHolder, each ContentInfo gets one data row, and one footer row shows
 * either loading or an idle state. Each data row's view type is the item's own type field, which
 * onCreateDataViewHolder maps to a note card, a recommended-topic card or a generic waterfall
 * card. The click listeners and analysis info passed in go to every card it creates. Favorite
 * toggles can be redrawn through a payload bind without rebinding the whole card.
 */
package com.lorroro.m.ui.trade.brand.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.ui.photo.mapdepot.BigTagHeadViewHolder;
import com.lorroro.m.ui.viewHolder.BaseWaterFallViewHolder;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;
import com.lorroro.m.ui.viewHolder.NoteWaterFallViewHolder;
import com.lorroro.m.ui.viewHolder.RecommendTopicWaterFallViewHolder;

import java.util.List;

public class BrandWaterFallAdapter extends BaseMultipleItemAdapter {

    /**
     * Read live by getDataCount and by every bind, so whoever changes this list must also notify
     * the adapter. Data positions map to it as position minus headerCount.
     */
    public List<ContentInfo> contents;
    /**
     * 0 makes the footer show its loading animation; any other value, including the default 1,
     * shows the footer's idle state.
     */
    private int isOver = 1;

    private View.OnClickListener collectionClick;
    private View.OnClickListener itemClick;
    private View.OnClickListener topicClick;
    private FromAnalysisInfo fromAnalysis;


    public BrandWaterFallAdapter(Context context, List<ContentInfo> contents,
                                 View.OnClickListener collectionClick, View.OnClickListener onClickItemListener,
                                 View.OnClickListener onClickTopicItemListener,
                                 FromAnalysisInfo fromAnalysis) {

        super(context);
        this.contents = contents;
        this.collectionClick = collectionClick;
        this.itemClick = onClickItemListener;
        this.topicClick = onClickTopicItemListener;
        this.fromAnalysis = fromAnalysis;

        // Reserves a single footer row after the data, built by onCreateFooterViewHolder.
        footerCount = 1;
    }

    @Override
    public int getItemViewType(int position) {
        // 9799: data item type reported by the base adapter
        if (super.getItemViewType(position) == 9799) {
            // Headers come first, so with one header, position 3 reads contents[2] and returns its
            // type, for example 63 for a topic card.
            int index = position - headerCount;
            return contents.get(index).type;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getDataCount() {
        return contents.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full rebind. Any payload, whatever its value, is treated
        // as a favorite-state change only.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            int index = position - headerCount;
            // The first matching instanceof wins, so the order of these checks decides which
            // bindFavoriteState runs.
            if (holder instanceof NoteWaterFallViewHolder) {
                ((NoteWaterFallViewHolder) holder).bindFavoriteState(this.contents.get(index));
            } else if (holder instanceof BaseWaterFallViewHolder) {
                ((BaseWaterFallViewHolder) holder).bindFavoriteState(this.contents.get(index));
            } else {
                // Holders with no favorite state, such as topic cards or the footer, fall back to
                // the full bind.
                onBindViewHolder(holder, position);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int bottomPosition) {
        return BottomViewHolder.create(parent);
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // 0 yields a note card and 63 a recommended-topic card. Any other type is passed on to
        // BaseWaterFallViewHolder to build.
        if (viewType == 0) {
            return NoteWaterFallViewHolder.createWithoutLongClick(parent, itemClick, collectionClick, fromAnalysis );
        } else if (viewType == 63) {
            return RecommendTopicWaterFallViewHolder.create(parent, topicClick);
        } else {
            return BaseWaterFallViewHolder.createWithoutLongClick(viewType, parent, itemClick, collectionClick, fromAnalysis);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerPosition) {
        return BigTagHeadViewHolder.create(parent);
    }

    /**
     * Takes effect only on the footer's next bind, so callers need to refresh the footer row after
     * changing it.
     */
    public void setIsOver(int isOver) {
        this.isOver = isOver;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast assumes a StaggeredGridLayoutManager; any other layout manager makes it throw
        // ClassCastException.
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        int index = position - headerCount;
        if (holder instanceof NoteWaterFallViewHolder) {
            // Content cards take one column; only the footer spans all columns.
            layoutParams.setFullSpan(false);
            ContentInfo info = contents.get(index);
            ((NoteWaterFallViewHolder) holder).bindContent(info, headerCount, index,false);
        } else if (holder instanceof BaseWaterFallViewHolder) {
            layoutParams.setFullSpan(false);
            ((BaseWaterFallViewHolder) holder).bindContent(contents.get(index), headerCount, index,false);
        } else if (holder instanceof RecommendTopicWaterFallViewHolder) {
            layoutParams.setFullSpan(false);
            ((RecommendTopicWaterFallViewHolder) holder).bind(contents.get(index), headerCount, index);
        } else if (holder instanceof BottomViewHolder) {
            layoutParams.setFullSpan(true);
            if (isOver == 0) {
                ((BottomViewHolder) holder).showLoadingAnimation();
            } else {
                ((BottomViewHolder) holder).showNormalTime();
            }
        }
    }
}
