/*
 * Hosts a horizontal list of related topics nested inside one talk feed row. On every bind it
 * installs a new horizontal NpaLinearLayoutManager and a new TopicCardAdapter over the given list.
 * A recycled row therefore shows the new item's topics and never keeps the previous adapter's
 * data.
 */
package com.lorroro.m.ui.topic.talkdetail.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.TopicListInfo;
import com.alvolia.commonui.widget.managerdecoration.NpaLinearLayoutManager;
import com.lorroro.m.R;
import com.lorroro.m.ui.topic.talkdetail.TopicCardAdapter;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TopicViewHolder extends RecyclerView.ViewHolder {
    HhzRecyclerView topicRecyclerView;
    TopicCardAdapter cardAdapter;
    List<TopicListInfo> topicList = new ArrayList<>();

    public TopicViewHolder(View itemView) {
        super(itemView);
        // The nested list comes from the adapter_topic_list layout inflated in create.
        topicRecyclerView = itemView.findViewById(R.id.topicList);
    }

    public static TopicViewHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_topic_list,parent, false);
        return new TopicViewHolder(view);
    }


    public void bind(ArrayList<TopicListInfo> relative_topic_list, String topicId) {
        // A new manager is built per bind because setLayoutManager replaces the one the recycled
        // row already had.
        LinearLayoutManager layoutManager2 = new NpaLinearLayoutManager(itemView.getContext());
        layoutManager2.setOrientation(OrientationHelper.HORIZONTAL);
        // The list is passed by reference, so the cards reflect the ContentInfo's own
        // relative_question_list.
        cardAdapter = new TopicCardAdapter(topicRecyclerView.getContext(),topicId,relative_topic_list );
        topicRecyclerView.setLayoutManager(layoutManager2);
        topicRecyclerView.setAdapter(cardAdapter);
    }
}
