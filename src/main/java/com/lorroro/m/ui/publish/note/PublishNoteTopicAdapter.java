/*
 * Lists topic suggestions as single text rows, each showing a PublishSearchTagEntity's title. The
 * caller's listener is set once per holder, and binding stores both the entity and its adapter
 * position as view tags so the listener can identify the click. Binding also sends a view report
 * for a topic the first time it is bound, and records that on the entity itself.
 */
package com.lorroro.m.ui.publish.note;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.PublishSearchTagEntity;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.R;

import java.util.List;

import analysis.AnalysisReporter;

public class PublishNoteTopicAdapter extends BaseMultipleItemAdapter {
    /**
     * Held by reference, and its entities are changed here when their isShow flag is set during
     * binding.
     */
    private List<PublishSearchTagEntity> topics;
    View.OnClickListener checkListener;

    public PublishNoteTopicAdapter(Context context, List<PublishSearchTagEntity> topics, View.OnClickListener checkListener) {
        super(context);
        this.topics = topics;
        this.checkListener = checkListener;
    }

    @Override
    public int getDataCount() {
        return topics.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof TopicViewHolder2) {
            ((TopicViewHolder2)holder).bindData(topics.get(position), position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        return TopicViewHolder2.create(parent, checkListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int bottomPosition) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerPosition) {
        return null;
    }

    static class TopicViewHolder2 extends RecyclerView.ViewHolder{
        TextView topicView;

        public TopicViewHolder2(View itemView, View.OnClickListener checkTopicListener) {
            super(itemView);
            topicView = (TextView) itemView.findViewById(R.id.tvTopic);
            topicView.setOnClickListener(checkTopicListener);
        }

        public static TopicViewHolder2 create(ViewGroup parent, View.OnClickListener checkTopicListener){
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_publish_tools_topic,parent,false);
            return new TopicViewHolder2(v, checkTopicListener);
        }

        public void bindData(PublishSearchTagEntity topic, int position){
            topicView.setTag(R.id.tag_item, topic);
            // Stored as a boxed Integer under tag_position. It is the position at bind time and is
            // not refreshed if rows move without a rebind.
            topicView.setTag(R.id.tag_position, position);
            topicView.setText(topic.title);
            // Report the topic only the first time it is shown.
            if (!topic.isShow) {
                AnalysisReporter.reportViewClick(topic.statSign, topicView);
                // The flag lives on the shared entity, not the holder, so a recycled or rebound
                // row skips the report as long as the same objects stay in the list.
                topic.isShow = true;
            }
        }
    }

}
