/*
 * Shows related topics as title cards in a list with data rows only, since the header and footer
 * factories return null. Each row binds one TopicListInfo from the list passed in, which is held
 * by reference and counted on every getDataCount. Tapping a card opens that topic's talk detail,
 * then reports the tap to the AnalysisAPI and GioApi proxies.
 */
package com.lorroro.m.ui.topic.talkdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.FromAnalysisInfo;
import com.entity.TopicListInfo;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.analysis.gio.GioApi;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.R;
import com.lorroro.m.router.RouteNavigator;

import java.util.ArrayList;

public class TopicCardAdapter extends BaseMultipleItemAdapter {
    ArrayList<TopicListInfo> listInfos;
    /**
     * Handed to every TopicItemViewHolder.bind call.
     */
    public String topicId;

    public TopicCardAdapter(Context activity, String topicId, ArrayList<TopicListInfo> listInfos) {
        super(activity);
        this.listInfos = listInfos;
        this.topicId = topicId;
    }


    @Override
    public int getDataCount() {
        return listInfos.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TopicItemViewHolder) {
            ((TopicItemViewHolder) holder).bind(listInfos.get(position),topicId);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerPosition) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // All data rows share one holder type, whatever viewType is.
        return TopicItemViewHolder.create(parent);
    }


    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int bottomPosition) {
        return null;
    }


    static class TopicItemViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        public TopicItemViewHolder(View itemView) {
            super(itemView);
            titleView =  itemView.findViewById(R.id.tvTitle);
        }

        public static TopicItemViewHolder create(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_relative_topic, parent, false);
            return new TopicItemViewHolder(view);
        }

        /**
         * The click listener is replaced on every bind, so a recycled card opens the topic it now
         * shows, not the one it showed before.
         */
        void bind(TopicListInfo topicListInfo,String topicId) {
            titleView.setText(topicListInfo.topic_info.title);
             itemView.setOnClickListener(v -> handleItemClick(topicListInfo,v));
        }

        /**
         * Navigation runs first, with the simple class name of the view's context as the source
         * and null for the fourth argument. The analysis info carries act_from "RelateTopic" and
         * the clicked id under "tid". Both analytics reports then send the clicked title with
         * object type "topic".
         */
        private static void handleItemClick(TopicListInfo topicListInfo,View v) {
            FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
            fromAnalysisInfo.act_from = "RelateTopic";
            fromAnalysisInfo.act_params.put("tid", topicListInfo.topic_info.id);
            RouteNavigator.openTalkDetail(v.getContext().getClass().getSimpleName(),
                    topicListInfo.topic_info.id, topicListInfo.topic_info.title,
                    null, fromAnalysisInfo);

            AnalysisAPI analysisAPI1 = AnalysisProxyFactory.create3(AnalysisAPI.class);
            analysisAPI1.reportTopicCorrelation(topicListInfo.topic_info.title,
                    topicListInfo.topic_info.title, "topic");
            ApiProxyFactory.getProxy(GioApi.class).trackObjectTypeAction(
                    "topicdetail_relatesuggest_contents",topicListInfo.topic_info.title,"topic"
            );
        }
    }


}
