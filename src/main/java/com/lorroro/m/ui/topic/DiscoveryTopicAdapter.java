/*
 * Shows topic entries as cards in a RecyclerView, built on the header, data and footer split of
 * BaseMultipleItemAdapter. Only data rows and a trailing footer row are created; no header holder
 * is ever built. Every data row is a DiscoveryTopicViewHolder that shares one click listener and
 * one FromAnalysisInfo. setTopics either appends to the list or replaces it, then turns the footer
 * on or off.
 */
package com.lorroro.m.ui.topic;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.FromAnalysisInfo;
import com.entity.TopicListInfo;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.R;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryTopicAdapter extends BaseMultipleItemAdapter {

    private View.OnClickListener itemClickListener;
    private List<TopicListInfo> topics;
    FromAnalysisInfo fromAnalysisInfo;


    public DiscoveryTopicAdapter(Context mContext, View.OnClickListener onClickItemListener, FromAnalysisInfo fromAna) {
        super(mContext);
        itemClickListener = onClickItemListener;
        topics = new ArrayList<>();
        fromAnalysisInfo = fromAna;
    }

    @Override
    public int getDataCount() {
        return topics == null ? 0 : topics.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerViewtype) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int footerViewtype) {
        return BottomViewHolder.create(parent);
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int dataViewtype) {
        // Every card gets the same listener, so the listener tells rows apart by the tags the
        // holder sets in bind.
        return new DiscoveryTopicViewHolder(inflater.inflate(R.layout.discovery_card_topic, parent, false), itemClickListener,fromAnalysisInfo);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DiscoveryTopicViewHolder) {
            // The list is indexed with the raw adapter position, while the holder receives
            // position minus headerCount as the index it stores in its tag.
            TopicListInfo top = topics.get(position);
            ((DiscoveryTopicViewHolder) holder).bind(top, position - headerCount);
        }
    }

    public void setTopics(List<TopicListInfo> topicData, boolean isNeedClear) {
        if (isNeedClear) {
            topics.clear();
        }
        // topicData must be non-null, because ArrayList.addAll throws a NullPointerException on
        // null.
        topics.addAll(topicData);
        // The footer is shown only while there is data. For example, a clearing call with an empty
        // list leaves 0 topics and footerCount 0, so no footer row appears.
        footerCount = topics.size() > 0 ? 1 : 0;
        notifyDataSetChanged();
    }

}
