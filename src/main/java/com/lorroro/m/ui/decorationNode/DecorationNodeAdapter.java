/*
 * Drives a decoration-node page made of an optional header row with the node description, followed
 * by one row per content item. updateData is the entry point for new data: it sets the header
 * count, replaces the items and redraws. getItemViewType turns a position into the item's own
 * type, and onCreateContentViewHolder maps that type to a layout, a holder and one of the
 * constructor's listeners. onBindViewHolder chooses what to bind by the holder's class and shifts
 * positions back by the header count.
 */
package com.lorroro.m.ui.decorationNode;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.DecorationNodeContent;
import com.entity.DecorationNodeInfo;
import com.entity.FromAnalysisInfo;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.ui.decorationNode.viewHolder.BlankViewHolder;
import com.lorroro.m.ui.decorationNode.viewHolder.CarouselViewHolder;
import com.lorroro.m.ui.decorationNode.viewHolder.ContributorViewHolder;
import com.lorroro.m.ui.decorationNode.viewHolder.HeadViewHolder;
import com.lorroro.m.ui.decorationNode.viewHolder.ListViewHolder;
import com.lorroro.m.ui.decorationNode.viewHolder.PicViewHolder;
import com.lorroro.m.ui.decorationNode.viewHolder.TagViewHolder;
import com.lorroro.m.ui.viewHolder.feed.NewFeedsScrollViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DecorationNodeAdapter extends BaseMultipleItemAdapter {

    private DecorationNodeInfo.Basic basicInfo;
    /**
     * The adapter owns this list. updateData copies the caller's items into it, so later edits to
     * the caller's list are not seen.
     */
    private List<DecorationNodeContent> contents = new ArrayList<>();

    /**
     * Each listener is passed only to the holders of certain content types, as assigned in
     * onCreateContentViewHolder.
     */
    private View.OnClickListener listClickListener;
    private View.OnClickListener emptyClickListener;
    private View.OnClickListener blankClickListener;
    private View.OnClickListener contributorClickListener;
    private View.OnClickListener tagClickListener;
    private View.OnClickListener picClickListener;
    private View.OnClickListener carouselClickListener;
    private FromAnalysisInfo analysisInfo;

    /**
     * source is passed to the feed, list and blank holders. On the feed row it is also tagged onto
     * the view.
     */
    private String source;

    public DecorationNodeAdapter(Context context, String source, View.OnClickListener listClickListener,
                                 View.OnClickListener emptyClickListener, View.OnClickListener blankClickListener,
                                 View.OnClickListener contributorClickListener, View.OnClickListener tagClickListener,
                                 View.OnClickListener picClickListener, View.OnClickListener carouselClickListener,
                                 FromAnalysisInfo analysisInfo) {
        super(context);
        this.source = source;
        this.listClickListener = listClickListener;
        this.emptyClickListener = emptyClickListener;
        this.blankClickListener = blankClickListener;
        this.contributorClickListener = contributorClickListener;
        this.tagClickListener = tagClickListener;
        this.picClickListener = picClickListener;
        this.carouselClickListener = carouselClickListener;
        this.analysisInfo = analysisInfo;
    }

    public void updateData(List<DecorationNodeContent> contentList, DecorationNodeInfo.Basic basic) {
        // Without basic there is no header. With basic, headerCount is 1 and content item 0 sits
        // at position 1.
        headerCount = basic == null ? 0 : 1;
        basicInfo = basic;
        contents.clear();
        // contentList must be non-null because addAll reads it.
        contents.addAll(contentList);
        notifyDataSetChanged();
    }

    @Override
    public int getContentItemCount() {
        return contents.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(final ViewGroup parent, int viewType) {
        // viewType is the content item's own type. Each branch picks a layout, a holder and the
        // listener meant for that type.
        if (20 == viewType) {
            View view = inflater.inflate(2131559556, parent, false);
            // The feed row's view carries source under tag_entity_type, and the row also receives
            // analysisInfo.
            view.setTag(R.id.tag_entity_type, source);
            return new NewFeedsScrollViewHolder(view, 1002, 5, analysisInfo);
        } else if (viewType == 2) {
            View itemView = inflater.inflate(R.layout.item_decoration_node_guide, parent, false);
            return new ListViewHolder(itemView, listClickListener, null, source, analysisInfo);
        } else if (viewType == 56 || viewType == 55) {
            View itemView = inflater.inflate(R.layout.item_decoration_node_blank, parent, false);
            return new BlankViewHolder(itemView, emptyClickListener, source, viewType, analysisInfo);
        } else if (viewType == 1) {
            View itemView = inflater.inflate(R.layout.item_decoration_node_blank, parent, false);
            return new BlankViewHolder(itemView, blankClickListener, source, viewType, analysisInfo);
        } else if (viewType == 50) {
            View itemView = inflater.inflate(R.layout.item_decoration_node_contributor, parent, false);
            return new ContributorViewHolder(itemView, contributorClickListener);
        } else if (viewType == 51) {
            View itemView = inflater.inflate(R.layout.item_decoration_node_elevator, parent, false);
            return new TagViewHolder(itemView, tagClickListener);
        } else if (viewType == 0) {
            View itemView = inflater.inflate(R.layout.item_decoration_node_pic, parent, false);
            return new PicViewHolder(itemView, picClickListener);
        } else if (viewType == 1001) {
            View itemView = inflater.inflate(2131558701, parent, false);
            return new CarouselViewHolder(itemView, carouselClickListener);
        }
        // A type that matches none of the branches gets no holder.
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        // The header row always uses the head layout and a HeadViewHolder.
        View itemView = inflater.inflate(R.layout.item_decoration_node_head, parent, false);
        return new HeadViewHolder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = super.getItemViewType(position);
        // content rows take their view type from the item itself
        if (viewType == 9799) {
            // The content index is position minus headerCount; for example, with a header,
            // position 2 reads contents[1].
            return contents.get(position - headerCount).type;
        } else {
            return viewType;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Computed for every holder, but the header branch never uses it, so the -1 it gives at
        // position 0 with a header is never used as an index.
        int location = position - headerCount;
        // Dispatch goes by holder class, so types 1, 55 and 56, which all build BlankViewHolder,
        // bind through the same branch. The header branch reads basicInfo, which updateData sets
        // together with headerCount.
        if (holder instanceof HeadViewHolder) {
            ((HeadViewHolder) holder).bindDescribe(basicInfo.description);
        } else if (holder instanceof NewFeedsScrollViewHolder) {
            ((NewFeedsScrollViewHolder) holder).bindBanners(contents.get(location).sitem_data);
        } else if (holder instanceof ListViewHolder) {
            ((ListViewHolder) holder).bindData(contents.get(location));
        } else if (holder instanceof BlankViewHolder) {
            ((BlankViewHolder) holder).bind(contents.get(location));
        } else if (holder instanceof ContributorViewHolder) {
            ((ContributorViewHolder) holder).bind(contents.get(location), basicInfo);
        } else if (holder instanceof TagViewHolder) {
            ((TagViewHolder) holder).bindData(contents.get(location));
        } else if (holder instanceof PicViewHolder) {
            ((PicViewHolder) holder).bindData(contents.get(location));
        } else if (holder instanceof CarouselViewHolder){
            ((CarouselViewHolder) holder).bind(contents.get(location));
        }
    }
}
