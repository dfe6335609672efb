/*
 * Binds a list of followed topics to RecyclerView rows and adds one bottom row after them. Each
 * row shows a cover, a title, answer and follow counts, and an update hint. Each row view carries
 * its topic and content index as tags. The shared click listener reads those tags to find which
 * topic was tapped. The list is shared with the caller, so changes made there show after a notify
 * call.
 */
package com.lorroro.m.ui.homepage.me.userFollow;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.FromAnalysisInfo;
import com.entity.TopicListInfo;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.R;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;
import com.lorroro.m.utils.InitViewStatusUtil;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.List;

public class UserFollowAdapter extends BaseMultipleItemAdapter {
    private List<TopicListInfo> topicList;
    private View.OnClickListener clickListener;
    private FromAnalysisInfo fromAnalysisInfo;


    public UserFollowAdapter(Context c, List<TopicListInfo> topicList, View.OnClickListener clickListener) {
        super(c);
        this.topicList = topicList;
        this.clickListener = clickListener;
        // Reserves one footer slot, which onCreateBottomViewHolder fills with a BottomViewHolder.
        this.footerCount = 1;

        this.fromAnalysisInfo = new FromAnalysisInfo();
        this.fromAnalysisInfo.act_from = "PersonalCenter";
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomViewHolder(ViewGroup parent, int viewType) {
        return BottomViewHolder.create(parent);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        return new TopicViewHolder(inflater.inflate(R.layout.item_attent_topic, parent, false), clickListener, fromAnalysisInfo);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public int getContentItemCount() {
        return topicList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TopicViewHolder) {
            // The adapter position is shifted by headerCount to index topicList, so content rows
            // start at topicList index 0.
            TopicListInfo info = topicList.get(position - headerCount);
            TopicViewHolder topicViewHolder = (TopicViewHolder) holder;
            topicViewHolder.bindData(info, position - headerCount);
        }
    }

    static class TopicViewHolder extends RecyclerView.ViewHolder {

        HhzImageView icon;
        TextView title;
        TextView countText;
        TextView updateHint;
        RelativeLayout skuLayout;

        TopicViewHolder(View itemView, View.OnClickListener clickListener,FromAnalysisInfo fromAnalysisInfo) {
            super(itemView);
            this.icon = (HhzImageView) itemView.findViewById(com.lorroro.base.R.id.ivIcon);
            this.title = (TextView) itemView.findViewById(com.lorroro.base.R.id.tvTitle);
            this.countText = (TextView) itemView.findViewById(R.id.tv_count);
            this.updateHint = (TextView) itemView.findViewById(R.id.tvHint);
            this.skuLayout = itemView.findViewById(R.id.lin_sku);

            itemView.setOnClickListener(clickListener);
        }


        public void bindData(TopicListInfo info, int position) {
            // These tags are read back by the click listener to get the tapped topic and its index
            // without a lookup.
            itemView.setTag(R.id.tag_item,info);
            itemView.setTag(R.id.tag_position,position);

            // Uses the share picture whenever the cover URL is null or empty.
            String coverUrl = TextUtils.isEmpty(info.topic_info.cover_pic_url) ? info.topic_info.share_pic_url : info.topic_info.cover_pic_url;
            BaseHhzImageLoader.loadImage(icon, coverUrl);
            title.setText(info.topic_info.title);

            StringBuilder sb = new StringBuilder();
            sb.append("回答 ").append(InitViewStatusUtil.getNum(info.counter.answer)).append("   ")
                    .append("关注 ").append(InitViewStatusUtil.getNum(info.counter.follow));

            countText.setText(sb);

            // The hint shows only for a positive count; for example, update 3 shows it with the
            // number 3, while 0 hides it, although the text is still set.
            updateHint.setVisibility(info.counter.update > 0 ? View.VISIBLE : View.GONE);
            updateHint.setText("更新了" + info.counter.update + "条内容");

        }

    }

}
