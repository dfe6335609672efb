/*
 * Shows a recommended topic as a waterfall card with a cover image, title, participant count and
 * up to three avatars. Both factories inflate the same layout; create just calls
 * createWithLongClick with no long-click listener. bind calls bindWithFeedFlag with the flag set
 * to false. bindWithFeedFlag registers the card with AnalysisReporter, fills the views, and stores
 * the item, topic, position and stat sign as tags for the listeners to read.
 */
package com.lorroro.m.ui.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.ContentInfo;
import com.entity.TopicInfo;
import com.entity.TopicListInfo;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;
import com.lorroro.piclooker.imageloader.SimpleHhzImageView;

import analysis.AnalysisReporter;

public class RecommendTopicWaterFallViewHolder extends RecyclerView.ViewHolder {
    HhzImageView coverImage;
    HhzImageView avatar1;
    HhzImageView avatar2;
    HhzImageView avatar3;
    RelativeLayout userLayout;
    TextView topicTitle;
    TextView follow;


    public RecommendTopicWaterFallViewHolder(View itemView, View.OnClickListener onClickTopicItemListener, View.OnLongClickListener onLongClickListener) {
        super(itemView);
        coverImage = itemView.findViewById(R.id.iv_photo);
        avatar1 = itemView.findViewById(R.id.ivAvatar1);
        avatar2 = itemView.findViewById(R.id.ivAvatar2);
        avatar3 = itemView.findViewById(R.id.ivAvatar3);
        userLayout = itemView.findViewById(R.id.rlUser);
        topicTitle = itemView.findViewById(R.id.tvTopicTitle);
        follow = itemView.findViewById(R.id.tvFollow);


        // The click listener is always set. The long-click listener is set only when one is given,
        // so cards made through create keep the view's default long-click behaviour.
        itemView.setOnClickListener(onClickTopicItemListener);
        if (null != onLongClickListener) {
            itemView.setOnLongClickListener(onLongClickListener);
        }

    }

    public static RecommendTopicWaterFallViewHolder create(ViewGroup parent, View.OnClickListener onClickTopicItemListener) {
        return createWithLongClick(parent, onClickTopicItemListener, null);
    }

    public static RecommendTopicWaterFallViewHolder createWithLongClick(ViewGroup parent, View.OnClickListener onClickTopicItemListener,
                                                                        View.OnLongClickListener onLongClickListener) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_waterfall_recommend_topic, parent, false);
        RecommendTopicWaterFallViewHolder holder = new RecommendTopicWaterFallViewHolder(view, onClickTopicItemListener, onLongClickListener);
        return holder;
    }

    /**
     * Callers that don't pass the feed flag use this entry point, which forwards false.
     */
    public void bind(ContentInfo item, int size, int position) {
        bindWithFeedFlag(item, size, position, false);
    }

    public void bindWithFeedFlag(ContentInfo item, int size, int position, boolean isRecommendFeeds) {
        // This runs on every bind, so a recycled card is registered with the stat sign of the
        // topic it now shows.
        AnalysisReporter.reportViewClick(item.statSign, itemView);

        TopicListInfo topic = item.topic;
        TopicInfo topicInfo = topic.topic_info;

        // This card uses cover_pic_url_double, a different field from the cover_pic_url that the
        // feed row reads.
        String pic_url = topicInfo.cover_pic_url_double;

        // Unlike the feed row, the ratio here is a fixed 0.75 rather than one derived from the
        // picture URL.
        coverImage.setAspectRatio(0.750f);

        BaseHhzImageLoader.loadImage(coverImage, pic_url);
        topicTitle.setText(topicInfo.title);
        // The count shown is joiner_all followed by a fixed suffix.
        follow.setText(topic.counter.joiner_all + "人参与");

        int avatarSize = DisplayUtils.dipToPx(itemView.getContext(), 22);
        // The border width and colour go into avatar1's options object, and that same object is
        // then applied to all three avatars.
        SimpleHhzImageView.RoundingOptions options = avatar1.getRoundParams();
        avatar1.setRoundAsCircle(true);
        options.setBorderWidth(DisplayUtils.dipToPx(itemView.getContext(), 0.5f));
        options.setBorderColor(itemView.getResources().getColor(R.color.app_bg));
        avatar1.setRoundParams(options);
        avatar2.setRoundParams(options);
        avatar3.setRoundParams(options);

        // All three avatars are hidden first, and the loop reveals one per URL. One URL leaves
        // only avatar1 visible, and an empty list leaves all three hidden.
        avatar1.setVisibility(View.GONE);
        avatar2.setVisibility(View.GONE);
        avatar3.setVisibility(View.GONE);
        // only the first three avatars are shown
        for (int i = 0; i < topic.avater_list.size(); i++) {
            String avatarUrl = topic.avater_list.get(i);
            if (i == 0) {
                avatar1.setVisibility(View.VISIBLE);
                BaseHhzImageLoader.loadImageSized(avatar1, avatarUrl, avatarSize, avatarSize);
            } else if (i == 1) {
                avatar2.setVisibility(View.VISIBLE);
                BaseHhzImageLoader.loadImageSized(avatar2, avatarUrl, avatarSize, avatarSize);
            } else if (i == 2) {
                avatar3.setVisibility(View.VISIBLE);
                BaseHhzImageLoader.loadImageSized(avatar3, avatarUrl, avatarSize, avatarSize);
            }
        }

        // The listeners read the whole item, the topic, the adapter position and the stat sign
        // from these tags. Each tag is rewritten on every bind, so a recycled card never reports
        // its old topic.
        itemView.setTag(R.id.tag_item, item);
        itemView.setTag(R.id.tag_topic, topicInfo);
        itemView.setTag(R.id.tag_position, position);
        itemView.setTag(R.id.tag_stat_sign, item.statSign);
    }
}
