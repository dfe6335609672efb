/*
 * Row holder whose layout holds one HhzRecyclerView, topicList, which it fills with topic cards
 * laid out horizontally. create inflates the row, and the constructor binds topicList through
 * Butter Knife. initData, which needs that binding, then attaches a layout manager and a
 * TopicCardAdapter built from the passed list and unit id.
 */
package com.lorroro.m.ui.topic.talkdetail;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.m.R;
import com.entity.TopicListInfo;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;
import com.alvolia.commonui.widget.managerdecoration.NpaLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class TopicViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.topicList)
    HhzRecyclerView topicList;

    TopicCardAdapter adapter;
    List<TopicListInfo> listInfos = new ArrayList<>();

    public TopicViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public static TopicViewHolder create(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row view itself, and attaching
        // it here would give it a parent twice.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_topic_list, parent, false);
        return new TopicViewHolder(view);
    }

    /**
     * Each call builds a new layout manager and adapter and replaces the previous ones. The passed
     * list goes to the adapter as given, so no adapter state from an earlier binding carries over.
     */
    void initData(ArrayList<TopicListInfo> relative_question_list,String unit_id) {

        NpaLinearLayoutManager linearLayoutManager = new NpaLinearLayoutManager(itemView.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        adapter = new TopicCardAdapter(topicList.getContext(),unit_id, relative_question_list);
        topicList.setLayoutManager(linearLayoutManager);
        topicList.setAdapter(adapter);
    }
}
