/*
 * Feeds a staggered-grid RecyclerView from a list of ContentInfo entries, choosing a view holder
 * kind from each entry's type field. getItemViewType asks the base adapter for the slot kind, and
 * for data slots it uses the entry's own type instead. onCreateDataViewHolder then maps that type
 * to a topic, note or general waterfall holder, or to a collapsed placeholder. Every lookup into
 * the list subtracts headerCount from the adapter position. Binds that carry payloads refresh only
 * the favorite state of general waterfall holders, and all other binds are full.
 */
package com.lorroro.m.ui.userCenter.personal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.R;
import com.lorroro.m.ui.viewHolder.BaseWaterFallViewHolder;
import com.lorroro.m.ui.viewHolder.NoteWaterFallViewHolder;
import com.lorroro.m.ui.viewHolder.RecommendTopicWaterFallViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PureWaterFallAdapter extends BaseMultipleItemAdapter {
    private FromAnalysisInfo fromAnalysisInfo;
    /**
     * Held as passed, not copied, so every bind reads the caller's current list by index.
     */
    private ArrayList<ContentInfo> dataList;
    private View.OnClickListener topicItemClickListener;
    private View.OnClickListener collectClickListener;
    private View.OnClickListener articleDetailClickListener;
    private View.OnClickListener photoDetailClickListener;

    public PureWaterFallAdapter(Context context, ArrayList<ContentInfo> dataList, FromAnalysisInfo fromAnalysisInfo,
                                View.OnClickListener onClickTopicItemListener,
                                View.OnClickListener openArticleDetailClickListener,
                                View.OnClickListener openPhotoDetailClickListener,
                                View.OnClickListener collectClickListener){
        super(context);
        this.dataList = dataList;
        this.fromAnalysisInfo = fromAnalysisInfo;
        this.topicItemClickListener = onClickTopicItemListener;
        this.articleDetailClickListener = openArticleDetailClickListener;
        this.collectClickListener = collectClickListener;
        this.photoDetailClickListener = openPhotoDetailClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        int itemType = super.getItemViewType(position);
        // 9799 marks a data item; its real type comes from the content entry
        if (itemType == 9799) {
            // For example, with headerCount 1, position 3 reads index 2 and returns its type, so
            // an entry of type 63 becomes a topic holder.
            itemType = dataList.get(position - headerCount).type;
        }
        return itemType;
    }

    @Override
    public int getDataCount() {
        return dataList.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewGroup.LayoutParams itemParams = holder.itemView.getLayoutParams();
        // This cast requires the RecyclerView to use a StaggeredGridLayoutManager, and with any
        // other manager it throws ClassCastException.
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) itemParams;
        int dataPosition = position - headerCount;
        // Each matched holder is set to span a single column; a placeholder holder matches no
        // branch, so it is neither bound nor changed in span.
        if (holder instanceof BaseWaterFallViewHolder) {
            layoutParams.setFullSpan(false);
            BaseWaterFallViewHolder viewHolder = (BaseWaterFallViewHolder) holder;
            viewHolder.bindContent(dataList.get(dataPosition), headerCount, dataPosition, true);
        } else if (holder instanceof RecommendTopicWaterFallViewHolder) {
            layoutParams.setFullSpan(false);
            RecommendTopicWaterFallViewHolder viewHolder = (RecommendTopicWaterFallViewHolder) holder;
            viewHolder.bindWithFeedFlag(dataList.get(dataPosition), headerCount, dataPosition, true);
        } else if (holder instanceof NoteWaterFallViewHolder) {
            layoutParams.setFullSpan(false);
            NoteWaterFallViewHolder viewHolder = (NoteWaterFallViewHolder) holder;
            ContentInfo contentInfo = dataList.get(dataPosition);
            viewHolder.bindContent(contentInfo, headerCount, dataPosition, true);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Type 63 maps to a topic card, type 0 to a note card, and types 1, 5, 2, 8 and 1018 share
        // the general card.
        if (viewType == 63) {
            viewHolder = RecommendTopicWaterFallViewHolder.create(parent, topicItemClickListener);
        } else if (viewType == 0){
            viewHolder = NoteWaterFallViewHolder.createWithoutLongClick(parent, photoDetailClickListener, collectClickListener, fromAnalysisInfo);
        } else if (viewType == 1 ||
                viewType == 5 ||
                viewType == 2 ||
                viewType == 8 ||
                viewType == 1018){
            // viewType is passed along so the one general holder can tell the five types apart.
            viewHolder = BaseWaterFallViewHolder.createWithoutLongClick(viewType, parent, articleDetailClickListener, collectClickListener, fromAnalysisInfo);
        } else {
            // Any type not listed above, including unknown ones, falls back to this placeholder
            // instead of failing.
            viewHolder = new ContentViewHolder(this.inflater.inflate(R.layout.adapter_goods_titles, parent, false));
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full rebind was requested.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            int dataPosition = position - headerCount;
            if (holder instanceof BaseWaterFallViewHolder) {
                BaseWaterFallViewHolder viewHolder = (BaseWaterFallViewHolder) holder;
                // A payload bind on a general card updates only the favorite state from the same
                // entry, leaving the rest of the card as it is.
                viewHolder.bindFavoriteState(dataList.get(dataPosition));
            } else {
                // Other holders have no partial update, so any payload triggers a full bind.
                onBindViewHolder(holder, position);
            }
        }
    }

    // Placeholder for unsupported types, collapsed to a 1px title
    public static class ContentViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        ContentViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            ViewGroup.LayoutParams params = titleView.getLayoutParams();
            // A height of 1 pixel keeps the placeholder row in the grid while making it nearly
            // invisible.
            params.height = 1;
            titleView.setLayoutParams(params);

        }
    }
}
