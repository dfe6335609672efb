/*
 * Shows one recommended topic in a feed list: a cover image sized to its own proportions, the
 * title, follower and content counts, and up to three participant avatars. The static factory
 * inflates the row layout and hands the click listener to the constructor, which looks up the
 * child views once. bind then refills those views from a ContentInfo each time the row is reused.
 * It also stores the TopicInfo as the row's tag, so the shared click listener can tell which topic
 * was tapped.
 */
package com.lorroro.m.ui.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.ContentInfo;
import com.entity.TopicInfo;
import com.entity.TopicListInfo;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;
import com.lorroro.piclooker.imageloader.SimpleHhzImageView;

public class RecommendTopicFeedViewHolder extends RecyclerView.ViewHolder {
    HhzImageView coverImage;
    TextView answerCount;
    TextView title;
    HhzImageView avatar1;
    HhzImageView avatar2;
    HhzImageView avatar3;
    TextView follow;


    /**
     * One listener serves every row; it tells rows apart only through the tag_item tag that bind
     * sets.
     */
    public RecommendTopicFeedViewHolder(View itemView, View.OnClickListener onClickTopicItemListener) {
        super(itemView);
        coverImage = itemView.findViewById(R.id.iv_photo);
        answerCount = itemView.findViewById(R.id.tvAnswerCount);
        title = itemView.findViewById(R.id.tvTitle);
        avatar1 = itemView.findViewById(R.id.ivAvatar1);
        avatar2 = itemView.findViewById(R.id.ivAvatar2);
        avatar3 = itemView.findViewById(R.id.ivAvatar3);
        follow = itemView.findViewById(R.id.tvFollow);


        itemView.setOnClickListener(onClickTopicItemListener);

    }

    public static RecommendTopicFeedViewHolder create(ViewGroup parent, View.OnClickListener onClickTopicItemListener) {
        // Passing the parent with attachToRoot false resolves the root's layout params but leaves
        // attaching the view to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed_recommend_topic, parent, false);
        return new RecommendTopicFeedViewHolder(view, onClickTopicItemListener);
    }

    public void bind(ContentInfo item) {
        TopicListInfo topic = item.topic;
        TopicInfo topicInfo = topic.topic_info;

        String pic_url = topicInfo.cover_pic_url;

        // The ratio is height divided by width, both read from the picture URL by BitmapUtils; a
        // picture 1200 high and 800 wide gives 1.5.
        float height = BitmapUtils.getImageHeight(pic_url);
        float width = BitmapUtils.getImageWidth(pic_url);
        float posRate = height / width;
        // The ratio is set again on every bind, because a recycled holder would otherwise keep the
        // previous topic's proportions.
        coverImage.setAspectRatio(posRate);
        BaseHhzImageLoader.loadImage(coverImage, pic_url);
        title.setText(topicInfo.title);
        follow.setText(topic.counter.follow + "人关注");
        answerCount.setText(topic.counter.answer + " 内容");

        // The avatar size is 22 dp in pixels, e.g. 66 px at a density of 3, and the loads below
        // request a square of that size.
        int avatarSize = DisplayUtils.dipToPx(itemView.getContext(), 22);
        // The options are read from avatar1, made circular with a 0.5 dp border in the app
        // background colour, and applied to all three avatars.
        SimpleHhzImageView.RoundingOptions options = avatar1.getRoundParams();
        options.setRoundAsCircle2(true);
        options.setBorderWidth(DisplayUtils.dipToPx(itemView.getContext(), 0.5f));
        options.setBorderColor(itemView.getResources().getColor(R.color.app_bg));
        avatar1.setRoundParams(options);
        avatar2.setRoundParams(options);
        avatar3.setRoundParams(options);

        // Visibility follows the list size on each bind: with two URLs, avatar1 and avatar2 show
        // and avatar3 is gone. This also clears avatars left over from an earlier topic.
        avatar1.setVisibility(topic.avater_list.size() > 0 ? View.VISIBLE : View.GONE);
        avatar2.setVisibility(topic.avater_list.size() > 1 ? View.VISIBLE : View.GONE);
        avatar3.setVisibility(topic.avater_list.size() > 2 ? View.VISIBLE : View.GONE);
        // only the first three avatars are shown
        for (int i = 0; i < topic.avater_list.size(); i++) {
            // The loop runs over the whole list, but entries after index 2 are read and ignored.
            String avatarUrl = topic.avater_list.get(i);

            if (i == 0) {
                BaseHhzImageLoader.loadImageSized(avatar1, avatarUrl, avatarSize, avatarSize);
            } else if (i == 1) {
                BaseHhzImageLoader.loadImageSized(avatar2, avatarUrl, avatarSize, avatarSize);
            } else if (i == 2) {
                BaseHhzImageLoader.loadImageSized(avatar3, avatarUrl, avatarSize, avatarSize);
            }
        }

        // The click listener reads the topic back from this tag.
        itemView.setTag(R.id.tag_item, topicInfo);
    }
}
