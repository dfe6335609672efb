/*
 * Feeds a RecyclerView with topic rows, optionally preceded by one extra header row that stands
 * for choosing no topic. setTopics replaces the whole topic list and also decides whether that
 * header exists, while getDataCount reports only the real topics. Header and data rows use the
 * same layout and TagViewHolder, and both get the click listener passed to the constructor, so the
 * caller handles a click on either the same way.
 */
package com.lorroro.m.ui.publish.choiceTag;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.TopicInfo;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.R;

import java.util.ArrayList;
import java.util.List;

public class ActivityTagAdapter extends BaseMultipleItemAdapter {

    private List<TopicInfo> topicList = new ArrayList<>();
    private View.OnClickListener clickListener;

    public ActivityTagAdapter(Context context, View.OnClickListener clickListener) {
        super(context);
        // The header starts switched on; setTopics can switch it off.
        this.headerCount = 1;
        this.clickListener = clickListener;
    }

    @Override
    public int getDataCount() {
        return topicList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TagViewHolder) {
            // With the header on, adapter position 0 is the header row. It gets a new TopicInfo
            // whose only set field is a fixed title.
            if (headerCount == 1 && position == headerCount - 1) {
                TopicInfo topicInfo = new TopicInfo();
                topicInfo.title = "不参与任何话题";
                ((TagViewHolder) holder).bindTopic(topicInfo, position);
            } else {
                // Data rows are shifted by headerCount. With the header on, position 3 reads
                // topicList index 2; with it off, it reads index 3.
                TopicInfo topicInfo = topicList.get(position - headerCount);
                ((TagViewHolder) holder).bindTopic(topicInfo, position - headerCount);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int dataItemType) {
        View itemView = inflater.inflate(R.layout.adapter_recommend_tag, parent, false);
        return new TagViewHolder(itemView, clickListener, null, 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerViewType) {
        View itemView = inflater.inflate(R.layout.adapter_recommend_tag, parent, false);
        return new TagViewHolder(itemView, clickListener, null, 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int footerViewType) {
        return null;
    }


    public void setTopics(List<TopicInfo> topics, boolean isHelp) {
        // isHelp turns the no-topic header on or off. The fragment passes true for recommendations
        // and false for search results.
        headerCount = isHelp ? 1 : 0;
        topicList.clear();
        // Null or empty input leaves the list empty. Otherwise the elements are added into
        // topicList, so later changes to the caller's list are not shown until setTopics runs
        // again.
        if (topics != null && topics.size() > 0) {
            topicList.addAll(topics);
        }
        notifyDataSetChanged();

    }
}
