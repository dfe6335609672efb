/*
 * Shows one topic row: its title, an optional best answer, and its content and follow counts, and
 * opens the topic's talk page when tapped. The constructor installs a single item listener.
 * bindTopic stores the TopicInfo and position in item tags, and the static click handler reads
 * them back, reports analytics and then navigates. A row whose tag_type is "tagAggregation" skips
 * the banner-click report that every other row sends.
 */
package com.lorroro.m.ui.viewHolder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.FromAnalysisInfo;
import com.entity.TopicInfo;
import com.entity.TopicListInfo;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.analysis.gio.GioApi;
import com.lorroro.lib.utils.StringUtil;
import com.lorroro.m.R;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.mobile.utils.DeviceApiHelper;
import com.lorroro.mobile.utils.ViewStateHelper;

import java.util.HashMap;
import java.util.Map;

public class DiscoveryTopicNewViewHolder extends RecyclerView.ViewHolder {

    TextView questionTitleView;
    TextView contentView;
    TextView praiseView;
    TextView commentCountView;
    LinearLayout contentLayout;

    /**
     * Requires bindTopic to have run first, because the TopicInfo comes from the R.id.tag_item
     * tag. The topic title, not its id, is sent as the object id to both analytics calls, while
     * navigation uses the id.
     */
    private static void onTopicClick(FromAnalysisInfo fromAnalysisInfo, View v) {
        TopicInfo topicInfo = (TopicInfo) v.getTag(R.id.tag_item);
        if ("tagAggregation".equals(v.getTag(R.id.tag_type))) {
            Map<String, String> dataMap = new HashMap<>();
            dataMap.put("index", (String) v.getTag(R.id.tag_position));
            dataMap.put("searchTag", (String) v.getTag(R.id.tag_keyword));
            dataMap.put("qid", topicInfo.title);
        } else {
            DeviceApiHelper.INSTANCE.reportBannerClick(v);
        }

        ApiProxyFactory.getProxy(GioApi.class).trackObjectTypeAction("myanswerlist_suggest_contents", topicInfo.title, "topic");
        AnalysisProxyFactory.create3(AnalysisAPI.class).clickMyAnswer(topicInfo.title, "topic");

        RouteNavigator.openTalkDetail(v.getContext().getClass().getSimpleName(), topicInfo.id, topicInfo.title, null, fromAnalysisInfo);
    }

    public DiscoveryTopicNewViewHolder(View itemView, FromAnalysisInfo fromAnalysisInfo) {
        this(itemView, false, fromAnalysisInfo);
    }

    /**
     * The helpToAnswer flag is accepted but not read by this constructor.
     */
    public DiscoveryTopicNewViewHolder(View itemView, boolean helpToAnswer, FromAnalysisInfo fromAnalysisInfo) {
        super(itemView);
        questionTitleView = itemView.findViewById(R.id.tvQustionTitle);
        contentView = itemView.findViewById(R.id.tvQustionContent);
        praiseView = itemView.findViewById(R.id.tv_praise);
        commentCountView = itemView.findViewById(R.id.tv_comm);
        contentLayout = itemView.findViewById(R.id.llContent);

        itemView.setOnClickListener(v -> onTopicClick(fromAnalysisInfo, v));
    }

    public void bindTopic(TopicListInfo listInfo, int pos) {
        itemView.setTag(R.id.tag_item, listInfo.topic_info);
        itemView.setTag(R.id.tag_position, pos);
        // The answer preview line appears only when there is a best note. It reads "nick: remark",
        // with whitespace removed from the remark.
        if (listInfo.best_note != null) {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(listInfo.best_note.nick + ": " + StringUtil.removeWhitespace(listInfo.best_note.remark));
        } else {
            contentView.setVisibility(View.GONE);
        }

        questionTitleView.setText(listInfo.topic_info.title);
        // Both counts go through formatCountWan, and the code reads listInfo.counter without a
        // null check.
        praiseView.setText("内容 " + ViewStateHelper.formatCountWan(listInfo.counter.answer));
        commentCountView.setText("关注 " + ViewStateHelper.formatCountWan(listInfo.counter.follow));
    }
}
