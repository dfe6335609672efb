/*
 * Binds one topic entry to a discovery card. It tags the item view with the topic info and
 * position for the shared click listener and registers the view with AnalysisReporter for click
 * reporting. It then lays out either a regular topic, with a remote picture and an answer counter,
 * or the fixed opt-out entry, with a local image and no counter.
 */
package com.lorroro.m.ui.topic;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.FromAnalysisInfo;
import com.entity.TopicListInfo;
import com.lorroro.m.R;
import com.lorroro.m.databinding.DiscoveryCardTopicBinding;
import com.lorroro.mobile.utils.ViewStateHelper;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import analysis.AnalysisReporter;

public class DiscoveryTopicViewHolder extends RecyclerView.ViewHolder {
    DiscoveryCardTopicBinding binding;
    public DiscoveryTopicViewHolder(View itemView, View.OnClickListener onClickItemListener, FromAnalysisInfo fromAnalysisInfo) {
        super(itemView);
        binding=DiscoveryCardTopicBinding.bind(itemView);
        itemView.setOnClickListener(onClickItemListener);
    }

    public void bind(TopicListInfo topicListInfo,int position) {
        // The click listener reads these two tags to learn which topic and index was tapped.
        itemView.setTag(R.id.tag_item, topicListInfo.topic_info);
        itemView.setTag(R.id.tag_position, position);
        AnalysisReporter.reportViewClick(topicListInfo.statSign,itemView);
        String title = topicListInfo.topic_info.title;
        // The "no topic" entry has no counter and a centered title
        if (title.equals("不参与任何话题")) {
            binding.tvNumber.setVisibility(View.GONE);
            BaseHhzImageLoader.loadResourceImage(binding.ivPic,R.mipmap.ich_non_activity);
            // The layout params are changed in place. Since holders are recycled, the centering
            // rule added here has to be cleared again in the other branch.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.tvTitle.getLayoutParams();
            lp.addRule(RelativeLayout.CENTER_VERTICAL);
            binding.tvTitle.setLayoutParams(lp);
        } else {
            BaseHhzImageLoader.loadImage(binding.ivPic,topicListInfo.topic_info.share_pic_url);
            binding.tvNumber.setVisibility(View.VISIBLE);
            binding.tvNumber.setText("内容 " + ViewStateHelper.formatCountWan(topicListInfo.counter.answer));
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.tvTitle.getLayoutParams();
            // Passing 0 as the subject removes CENTER_VERTICAL, undoing what an earlier opt-out
            // bind on this recycled view may have set.
            lp.addRule(RelativeLayout.CENTER_VERTICAL, 0);
            binding.tvTitle.setLayoutParams(lp);
        }
        // The tag icon is shown only when icon_url is non-empty. Otherwise it is set to GONE so a
        // recycled card does not keep a stale icon.
        if (!TextUtils.isEmpty(topicListInfo.topic_info.icon_url)) {
            binding.ivTag.setVisibility(View.VISIBLE);
            BaseHhzImageLoader.loadImage(binding.ivTag, topicListInfo.topic_info.icon_url);
        } else {
            binding.ivTag.setVisibility(View.GONE);
        }
        binding.tvTitle.setText(title);
    }
}
