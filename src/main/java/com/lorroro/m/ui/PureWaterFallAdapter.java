/*
 * Feeds a staggered-grid RecyclerView from a list of ContentInfo, choosing each item's view type
 * from the item's own type field. onCreateContentViewHolder maps those types to topic, note or
 * generic waterfall holders, with a placeholder holder for any other type; header and footer
 * factories return null. Binding subtracts headerCount from the adapter position to index
 * contentList and keeps every matched holder to one column. Binds that carry payloads refresh only
 * the favorite state of generic waterfall holders. The click listeners and analysis info given to
 * the constructor are passed into holders when they are created.
 */
package com.lorroro.m.ui;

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
    private ArrayList<ContentInfo> contentList;
    private View.OnClickListener topicClickListener;
    private View.OnClickListener waterFallClickListener;
    private View.OnClickListener cardClickListener;
    private View.OnClickListener noteClickListener;
    private FromAnalysisInfo analysisInfo;

    public PureWaterFallAdapter(Context context, ArrayList<ContentInfo> contentList, FromAnalysisInfo analysisInfo, View.OnClickListener topicClickListener, View.OnClickListener waterFallClickListener, View.OnClickListener noteClickListener, View.OnClickListener cardClickListener) {
        super(context);
        this.contentList = contentList;
        this.analysisInfo = analysisInfo;
        this.topicClickListener = topicClickListener;
        this.waterFallClickListener = waterFallClickListener;
        this.cardClickListener = cardClickListener;
        this.noteClickListener = noteClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int layout) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int layout) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        // Type 63 gets the topic holder, which receives only the topic click listener.
        if (viewType == 63) {
            return RecommendTopicWaterFallViewHolder.create(parent, topicClickListener);
        } else if (viewType == 0) {
            // Type 0 gets the note holder, wired with the note and card listeners plus the
            // analysis info.
            return NoteWaterFallViewHolder.createWithoutLongClick(parent, noteClickListener, cardClickListener, analysisInfo);
        } else if (viewType == 1
                || viewType == 5
                || viewType == 2
                || viewType == 8
                || viewType == 1018) {
            // These five types share the generic waterfall factory; viewType is passed through to
            // it along with the waterfall and card listeners.
            return BaseWaterFallViewHolder.create(viewType, parent, waterFallClickListener, cardClickListener, analysisInfo);
        } else {
            // Any other type gets a placeholder holder; onBindViewHolder matches none of its
            // branches, so it is never bound.
            return new ContentViewHolder(inflater.inflate(R.layout.adapter_goods_titles, parent, false));
        }
    }

    @Override
    public int getContentItemCount() {
        return contentList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The base class reports 9799 for content positions, while header and footer positions
        // keep the type it returns.
        int viewType = super.getItemViewType(position);
        // 9799 为内容区域的条目，实际类型取自数据
        if(viewType == 9799){
            // Converts the adapter position to a list index, e.g. headerCount 1 and position 3
            // give contentList index 2.
            position -= headerCount;
            viewType =contentList.get(position).type;
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast requires the RecyclerView to use a StaggeredGridLayoutManager; any other layout
        // manager throws ClassCastException here.
        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        // Same header shift as getItemViewType, so the bound item matches the type its holder was
        // created for.
        position -= headerCount;
        if (holder instanceof BaseWaterFallViewHolder) {
            // Span is set on every bind because layout params travel with a recycled holder and
            // could otherwise carry an earlier setting.
            lp.setFullSpan(false);
            ((BaseWaterFallViewHolder) holder).bindContent(contentList.get(position), headerCount, position, true);
        } else if (holder instanceof RecommendTopicWaterFallViewHolder) {
            lp.setFullSpan(false);
            ((RecommendTopicWaterFallViewHolder) holder).bindWithFeedFlag(contentList.get(position), headerCount, position, true);
        } else if (holder instanceof NoteWaterFallViewHolder) {
            lp.setFullSpan(false);
            ContentInfo contentInfo = contentList.get(position);
            ((NoteWaterFallViewHolder) holder).bindContent(contentInfo, headerCount, position, true);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // A plain rebind request arrives with no payloads and takes the full bind path.
        if(payloads.isEmpty()){
            onBindViewHolder(holder,position);
        }else{
            // Payload binds use the same header shift as full binds.
            int contentPosition = position - headerCount;
            if (holder instanceof BaseWaterFallViewHolder) {
                ((BaseWaterFallViewHolder) holder).bindFavoriteState(contentList.get(contentPosition));
            } else {
                // Holders other than the generic waterfall one have no partial update, so they are
                // fully rebound.
                onBindViewHolder(holder,position);
            }
        }
    }

    /**
     * Placeholder holder for unrecognised view types.
     */
    public class ContentViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;

        ContentViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(com.lorroro.base.R.id.tv_title);
            ViewGroup.LayoutParams p = titleView.getLayoutParams();
            // The title height is forced to one pixel so an unknown item takes almost no room in
            // the grid.
            p.height = 1;
            titleView.setLayoutParams(p);
        }
    }
}
