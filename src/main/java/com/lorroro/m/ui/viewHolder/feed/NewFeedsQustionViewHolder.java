/*
 * Binds a topic card in the feed: author header, topic title, best answer or topic text, and
 * content and follower counts. The constructor wires the header and whole-card tap to adapter
 * listeners once. bindItem picks the acting user and sets the header description and menu by mode.
 * bindTopic then fills the text, and bindTags stores the user, topic and stat sign as view tags
 * for those listeners to read. bind is bindItem at position 0.
 */
package com.lorroro.m.ui.viewHolder.feed;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.ActionInfo;
import com.entity.ContentInfo;
import com.entity.HZUserInfo;
import com.entity.TopicInfo;
import com.entity.TopicListInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.alvolia.commonui.widget.FeedLableView;
import com.lorroro.lib.utils.StringUtil;
import com.lorroro.m.R;
import com.lorroro.app.cache.CountCache;
import com.lorroro.m.ui.homepage.home.feedRecommend.FeedRecommendAdapter;
import com.lorroro.m.utils.LogicalProcessing;
import com.lorroro.mobile.utils.ViewStateHelper;
import com.lorroro.m.widget.FeedUserInfoView;

import analysis.AnalysisReporter;

public class NewFeedsQustionViewHolder extends RecyclerView.ViewHolder {

    /**
     * Compared against fromWhere; FOLLOW, RECOMMEND and GUESS_LIKE pass true as setUserInfo's
     * second argument, and HOT passes false.
     */
    public static final int MODE_FOLLOW = 1;
    public static final int MODE_HOT = 2;
    public static final int MODE_RECOMMEND = 3;
    public static final int MODE_GUESS_LIKE = 4;

    private int fromWhere;

    FeedLableView feedLable;

    FeedUserInfoView userInfoView;

    TextView titleText;

    TextView contentText;

    TextView praiseText;

    TextView commentText;

    public NewFeedsQustionViewHolder(View view, OnClickListener addAttentionClickListener, OnClickListener
            userClickListener, OnClickListener openTalkDetailClickListener, OnClickListener guessLikeClickListener, OnClickListener onMoreClickListener, int fromwhere) {
        super(view);

        feedLable = view.findViewById(R.id.rlFeedLable);
        userInfoView = view.findViewById(R.id.user_view);
        titleText = view.findViewById(R.id.tvQustionTitle);
        contentText = view.findViewById(R.id.tvQustionContent);
        praiseText = view.findViewById(R.id.tv_praise);
        commentText = view.findViewById(R.id.tv_comm);

        this.fromWhere = fromwhere;

        userInfoView.setItemClickListener(userClickListener, userClickListener, addAttentionClickListener, guessLikeClickListener,onMoreClickListener);

        itemView.setOnClickListener(openTalkDetailClickListener);

    }

    private void bindTopic(ContentInfo feedInfo) {
        TopicListInfo bestTopicInfo = feedInfo.topic;
        // feedInfo.topic is dereferenced without a check; bindItem has already returned when it is
        // null.
        TopicInfo topicInfo = bestTopicInfo.topic_info;
        if (topicInfo == null) return;

        titleText.setText(topicInfo.title);
        contentText.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(contentText, View.VISIBLE);
        // The best note wins, shown as "nick: remark" with whitespace removed; otherwise the
        // topic's own content is shown.
        if (feedInfo.topic.best_note != null) {
            contentText.setText(bestTopicInfo.best_note.nick + ": " + StringUtil.removeWhitespace(bestTopicInfo.best_note.remark));
        } else {
            if (bestTopicInfo.topic_info != null) {
                contentText.setText(StringUtil.removeWhitespace(bestTopicInfo.topic_info.content));
            } else {
                contentText.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(contentText, View.GONE);
            }
        }

        // praiseText shows the answer count and commentText the follow count, both formatted
        // through formatCountWan.
        praiseText.setText("内容 " + ViewStateHelper.formatCountWan(bestTopicInfo.counter.answer));
        commentText.setText("关注 " + ViewStateHelper.formatCountWan(bestTopicInfo.counter.follow));

    }

    private void bindTags(ContentInfo feedInfo) {

        HZUserInfo actionUser;
        ActionInfo actionInfo = feedInfo.action_info;
        // The action user is preferred over the topic author, the same order bindItem uses for the
        // header.
        if (actionInfo != null) {
            actionUser = actionInfo.user_info;
        } else {
            actionUser = feedInfo.topic.user_info;
        }

        if (actionUser != null) {
            userInfoView.setChildTag(R.id.tag_item, actionUser);
            userInfoView.setChildTag(R.id.tag_uid, actionUser.uid);
            userInfoView.setChildTag(R.id.tag_stat_info, feedInfo.statSign);
        }


        if (feedInfo.topic != null) {
            // Whole-card tags give the detail listener the topic, its author uid and the stat
            // sign.
            itemView.setTag(R.id.tag_item, feedInfo.topic.topic_info);
            itemView.setTag(R.id.tag_uid, feedInfo.topic.topic_info.uid);
            itemView.setTag(R.id.tag_stat_info, feedInfo.statSign);
            userInfoView.setChildTag(R.id.tag_id, feedInfo.topic.topic_info.id);
            userInfoView.setChildTag(R.id.tag_type, "topic");
        }

    }

    private void bindUser(HZUserInfo userInfo) {
        if (userInfo == null) return;

        // A cached entry for this uid overrides is_follow_new once and is then removed.
        if (CountCache.getInstance().getPrimaryCounts().get(userInfo.uid) != null) {
            userInfo.is_follow_new = CountCache.getInstance().getPrimaryCounts().get(userInfo.uid);
            CountCache.getInstance().getPrimaryCounts().remove(userInfo.uid);
        }
        userInfoView.setUserInfo(userInfo, fromWhere == MODE_FOLLOW || fromWhere == MODE_RECOMMEND
                || fromWhere == MODE_GUESS_LIKE);


    }

    public void bindItem(ContentInfo feedInfo, int pos) {

        // The label is hidden on every bind, before the early return, whatever the mode.
        feedLable.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(feedLable, View.GONE);

        TopicListInfo topicListInfo = feedInfo.topic;
        // Returning here leaves the other views showing the previous item's data.
        if (topicListInfo == null || topicListInfo.topic_info == null) return;
        if (!TextUtils.isEmpty(feedInfo.statSign)) {
            AnalysisReporter.reportViewClick(feedInfo.statSign, itemView);
        }
        if (feedInfo.action_info != null) {
            bindUser(feedInfo.action_info.user_info);
        } else if (topicListInfo.user_info != null) {
            bindUser(topicListInfo.user_info);
        }
        // FOLLOW and HOT show the same description only when there is an action. RECOMMEND hides
        // the description, tags recommend data and sets up the triangle, and GUESS_LIKE changes
        // nothing here.
        if (fromWhere == MODE_FOLLOW) {
            if (feedInfo.action_info != null) {
                userInfoView.showDesc();
                userInfoView.setDesc("关注了话题");
            }
        } else if (fromWhere == MODE_HOT) {
            if (feedInfo.action_info != null) {
                userInfoView.showDesc();
                userInfoView.setDesc("关注了话题");
            }
        } else if (fromWhere == MODE_RECOMMEND) {
            userInfoView.showDesc(false);
            FeedRecommendAdapter.tagRecommendSuggest(feedInfo.recommend_info, itemView);
            FeedRecommendAdapter.tagRecommendContent(pos, feedInfo, itemView);
            userInfoView.initTriangle(feedInfo, topicListInfo.topic_info.id, LogicalProcessing.getObjType(topicListInfo
                    .topic_info.id), pos);
        }
        // HOT gets the more menu; every other mode gets the merge menu, which takes the position.
        if(fromWhere == MODE_HOT) {
            userInfoView.initMoreOperation(feedInfo);
        } else {
            userInfoView.initMergeOperation(feedInfo, pos);
        }

        bindTopic(feedInfo);
        bindTags(feedInfo);
    }

    public void bind(ContentInfo feedInfo){
        // Always passes position 0, so recommend tagging and the merge menu see 0.
        bindItem(feedInfo, 0);
    }
}
