/*
 * Feeds a staggered-grid RecyclerView with header rows, a list of ContentInfo items and one footer
 * row that shows either a loading or a no-more state. BaseMultipleItemAdapter splits positions
 * into sections. getItemViewType replaces the content marker with each item's own type, and
 * onCreateContentViewHolder turns that type into a holder. Both bind methods map an adapter
 * position back to a list index by subtracting headerCount. The click listeners and analysis info
 * given to the constructor are handed to the holders when they are created.
 */
package com.lorroro.m.ui.brand.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.ui.photo.mapdepot.BigTagHeadViewHolder;
import com.lorroro.m.ui.viewHolder.BaseWaterFallViewHolder;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;
import com.lorroro.m.ui.viewHolder.NoteWaterFallViewHolder;
import com.lorroro.m.ui.viewHolder.RecommendTopicWaterFallViewHolder;

import java.util.List;

public class BrandWaterFallAdapter extends BaseMultipleItemAdapter {

    /**
     * Held by reference and not copied, so the adapter reads the caller's list directly; callers
     * that change it must notify the adapter.
     */
    public  List<ContentInfo> contentList;
    private View.OnClickListener secondaryClickListener;
    private View.OnClickListener primaryClickListener;

    private View.OnClickListener topicClickListener;
    private FromAnalysisInfo analysisInfo;

    public BrandWaterFallAdapter(Context context, List<ContentInfo> contentList, View.OnClickListener primaryClickListener, View.OnClickListener secondaryClickListener, View.OnClickListener topicClickListener, FromAnalysisInfo analysisInfo) {
        super(context);
        this.contentList = contentList;
        this.secondaryClickListener = secondaryClickListener;
        this.primaryClickListener = primaryClickListener;
        this.topicClickListener = topicClickListener;
        this.analysisInfo = analysisInfo;
        // Reserves exactly one footer row after the content, which onCreateFooterViewHolder fills
        // with a BottomViewHolder.
        footerCount = 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        //底部
        return BottomViewHolder.create(parent);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        // Type 0 gets the note holder and type 63 the topic holder; any other type is passed on to
        // BaseWaterFallViewHolder.create to decide.
        if (viewType == 0) {
            return NoteWaterFallViewHolder.create(parent, secondaryClickListener, primaryClickListener, analysisInfo);
        } else if (viewType == 63) {
            return RecommendTopicWaterFallViewHolder.create(parent, topicClickListener);
        } else {
            return BaseWaterFallViewHolder.create(viewType, parent, secondaryClickListener, primaryClickListener, analysisInfo);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return BigTagHeadViewHolder.create(parent);
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = super.getItemViewType(position);
        // 9799 marks a content item
        if (viewType == 9799) {
            // Content positions follow the header rows, e.g. with headerCount 1, position 3 reads
            // contentList.get(2); header and footer types are returned unchanged.
            int index = position - headerCount;
            return contentList.get(index).type;
        }

        return viewType;
    }

    /*设置脚布局的状态*/
    private int bottomState = 1;
    /**
     * Only stores the state; the footer shows it the next time it is bound, so the footer row must
     * be refreshed for a change to appear. 0 means no more items, and any other value, including
     * the default 1, means loading.
     */
    public void setBottomState(int state) {
        this.bottomState = state;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full rebind. Otherwise note and base holders only refresh
        // their content from the same list index, and any other holder falls back to a full bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            int index = position - headerCount;
            if (holder instanceof NoteWaterFallViewHolder) {
                ((NoteWaterFallViewHolder) holder).refreshContent(contentList.get(index));
            } else if (holder instanceof BaseWaterFallViewHolder) {
                ((BaseWaterFallViewHolder) holder).refreshContent(contentList.get(index));
            } else {
                onBindViewHolder(holder, position);
            }
        }
    }

    @Override
    public int getContentItemCount() {
        return contentList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast assumes the RecyclerView uses a StaggeredGridLayoutManager. Each branch sets
        // the span itself: content cells take one column.
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        int index = position - headerCount;
        if (holder instanceof NoteWaterFallViewHolder) {
            params.setFullSpan(false);
            ContentInfo contentInfo = contentList.get(index);
            ((NoteWaterFallViewHolder) holder).bindData(contentInfo, headerCount, index, false);
        } else if (holder instanceof BaseWaterFallViewHolder) {
            params.setFullSpan(false);
            ((BaseWaterFallViewHolder) holder).bindData(contentList.get(index), headerCount, index, false);
        } else if (holder instanceof RecommendTopicWaterFallViewHolder) {
            params.setFullSpan(false);
            ((RecommendTopicWaterFallViewHolder) holder).bindData(contentList.get(index), headerCount, index);
        } else if (holder instanceof BottomViewHolder) {
            // The footer spans every column; header holders match none of these branches and are
            // left as created.
            params.setFullSpan(true);
            if (bottomState == 0) {
                ((BottomViewHolder) holder).showNoMore();
            } else {
                ((BottomViewHolder) holder).showLoading();
            }
        }
    }

}
