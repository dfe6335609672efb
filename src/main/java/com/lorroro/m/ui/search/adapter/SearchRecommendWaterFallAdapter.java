/*
 * Feeds a RecyclerView with search-recommendation content, turning each ContentInfo into either a
 * photo waterfall card (type 0) or a whole-content card (any other type), with a bottom row after
 * them. updateData fills the list page by page. getItemViewType picks the card from each item's
 * own type. onBindViewHolder binds the card after subtracting headerPosition from the adapter
 * position.
 */
package com.lorroro.m.ui.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.ui.search.viewHolder.SearchWaterFallViewHolder;
import com.lorroro.m.ui.search.viewHolder.SearchWholeContentViewHolder;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;

import java.util.ArrayList;

public class SearchRecommendWaterFallAdapter extends BaseMultipleItemAdapter {
    private FromAnalysisInfo fromAnalysisInfo;
    private ArrayList<ContentInfo> contentList = new ArrayList<>();
    private View.OnClickListener clickListener;

    public SearchRecommendWaterFallAdapter(Context context, View.OnClickListener clickListener) {
        super(context);
        this.hasHeader = 0;
        this.clickListener = clickListener;
    }

    /**
     * Page 1 replaces the list and resets hasHeader to 0, while a later page appends. hasHeader
     * becomes 1 once any non-empty list arrives, so an empty later page keeps the rows and the
     * flag from earlier pages.
     */
    public void updateData(ArrayList<ContentInfo> list, int page) {
        if (page == 1) {
            contentList.clear();
            hasHeader = 0;
        }
        if (list != null && list.size() > 0) {
            contentList.addAll(list);
            hasHeader = 1;
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder createBottomViewHolder(ViewGroup parent, int viewType) {
        return BottomViewHolder.create(parent);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The type here is the ContentInfo.type returned by getItemViewType, so every non-zero
        // content type falls through to the whole-content holder.
        if (viewType == 0) {
            int layout = R.layout.item_search_photo_recommend_waterfall;
            View view = inflater.inflate(layout, parent, false);
            return new SearchWaterFallViewHolder(view, fromAnalysisInfo, clickListener);
        } else {
            return SearchWholeContentViewHolder.Companion.create(parent, clickListener, null);
        }
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = super.getItemViewType(position);
        // Only rows the base adapter reports as 9799 are content rows. Their type is the item's
        // own type, read after removing headerPosition, so with headerPosition 1 adapter position
        // 4 reads contentList[3].
        if (viewType == 9799) {
            return contentList.get(position - headerPosition).type;
        } else {
            return viewType;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        int contentPosition = position - headerPosition;
        if (holder instanceof SearchWaterFallViewHolder) {
            ContentInfo info = contentList.get(contentPosition);
            ((SearchWaterFallViewHolder) holder).bind(info, headerPosition, contentPosition);
        } else if (holder instanceof SearchWholeContentViewHolder) {
            ContentInfo info = contentList.get(contentPosition);
            ((SearchWholeContentViewHolder) holder).bind(info, headerPosition, contentPosition);
        }
    }

    @Override
    public int getContentItemCount() {
        return contentList.size();
    }

}
