/*
 * Renders a feed card for a signet entry. The constructor wires every click listener once. `bind`
 * rebuilds the card from a `ContentInfo` each time the holder is reused: it fills the user header,
 * time text, interaction bar, share button, cover images and title, then hands off to `bindAction`
 * and `bindComments`. The shared listeners tell items apart only by the view tags (`tag_uid`,
 * `tag_item`, `tag_id`, `tag_type`), which `bind` rewrites on every call. `bindOperation` is a
 * lighter refresh that touches only the interaction bar and the comment block tags. `fromFeed` is
 * fixed per holder and decides whether comments show and which time text appears.
 */
package com.lorroro.m.ui.viewHolder.feed;

import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.ActionInfo;
import com.entity.CommentInfo;
import com.entity.ContentInfo;
import com.entity.FeedSignetInfo;
import com.entity.HZUserInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.alvolia.commonui.widget.FeedLableView;
import com.lorroro.app.cache.CountCache;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.mobile.utils.AppConstants;
import com.lorroro.mobile.utils.TimeUtils;
import com.lorroro.m.widget.FeedUserInfoView;
import com.lorroro.m.widget.InterRactiveOperation;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.textview.AtUserTextView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.List;

import analysis.AnalysisReporter;

public class NewFeedsSignetViewHolder extends RecyclerView.ViewHolder {
    FeedUserInfoView userView;
    FeedLableView labelView;

    HhzImageView coverImage;
    HhzImageView coverBgImage;
    TextView desc;

    RelativeLayout commentContainer;
    LinearLayout commentLayout;
    InterRactiveOperation operation;

    /**
     * Fixed at construction. When false the comment block is always hidden; when true, and the
     * action has a user, the fixed description replaces the relative time.
     */
    private boolean fromFeed;

    /**
     * Listeners are attached once here and never replaced, so a recycled holder must depend on the
     * tags written by `bind`. The user listener fills both of the first two slots of
     * `setItemClickListener` and also serves the label view.
     */
    public NewFeedsSignetViewHolder(View itemView,
                                    View.OnClickListener addAttentionClickListener,
                                    View.OnClickListener userClickListener,
                                    View.OnClickListener openCommentDetailClickListener,
                                    View.OnClickListener shareClickListener,
                                    View.OnClickListener likePhotoClickListener,
                                    View.OnClickListener openSignetDetailClickListener,
                                    View.OnClickListener openSignetDesClickListener,
                                    boolean isFromFeed) {
        super(itemView);
        operation = itemView.findViewById(R.id.irOperation);
        coverBgImage = itemView.findViewById(R.id.iv_cover_bg);
        coverImage = itemView.findViewById(R.id.iv_cover);
        desc = itemView.findViewById(R.id.tvDesc);
        commentLayout = itemView.findViewById(R.id.ll_comment);
        commentContainer = itemView.findViewById(R.id.rl_comment);
        userView = itemView.findViewById(R.id.user_view);
        labelView = itemView.findViewById(R.id.rlFeedLable);
        this.fromFeed = isFromFeed;
        userView.setItemClickListener(userClickListener, userClickListener, addAttentionClickListener);

        // 收藏 分享 评论
        commentContainer.setOnClickListener(openCommentDetailClickListener);
        // The second listener slot is null, and the collect button is hidden straight afterwards.
        operation.setOperationListener(likePhotoClickListener, null, shareClickListener, openCommentDetailClickListener);
        operation.rlCollect.setVisibility(View.GONE);
        // Each `setVisibility` in this class is followed by the matching `VdsAgent` call, so the
        // GrowingIO SDK sees the same visibility change.
        VdsAgent.onSetViewVisibility(operation.rlCollect, View.GONE);

        itemView.setOnClickListener(openSignetDetailClickListener);
        labelView.setOnClickListener(userClickListener);

    }


    /**
     * Hides the block when the holder is not in the feed. Otherwise it clears and refills it,
     * because a recycled holder would keep the previous item's rows. A null or empty list hides
     * the block; for example, two comments make it visible with two rows in order.
     */
    private void bindComments(List<CommentInfo> comment_list) {
        if (!fromFeed) {
            commentContainer.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(commentContainer, View.GONE);
            return;
        }

        commentLayout.removeAllViews();
        if (comment_list != null && comment_list.size() > 0) {
            commentContainer.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(commentContainer, View.VISIBLE);
            for (CommentInfo commentInfo : comment_list) {
                View view = createCommentView(commentInfo);
                commentLayout.addView(view);
            }
        } else {
            commentContainer.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(commentContainer, View.GONE);
        }
    }


    /**
     * Copies the acting user's uid onto every clickable child so the shared listeners can read it
     * from the clicked view. With no user, every tag is set to null so a recycled holder does not
     * keep the previous uid. The label then shows the nick together with the string for the action
     * type.
     */
    private void bindAction(ActionInfo action_info) {
        if (action_info.user_info == null) {
            labelView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(labelView, View.GONE);
            userView.setChildTag(R.id.tag_uid, null);
            itemView.setTag(R.id.tag_uid, null);
            labelView.setTag(R.id.tag_uid, null);
            coverImage.setTag(R.id.tag_uid, null);
            operation.rlPraise.setTag(R.id.tag_uid, null);
            operation.rlCollect.setTag(R.id.tag_uid, null);
            operation.tvShare.setTag(R.id.tag_uid, null);
            operation.rlComment.setTag(R.id.tag_uid, null);

        } else {
            labelView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(labelView, View.VISIBLE);
            labelView.setText(action_info.user_info.nick, ActionInfo.getTypeString(action_info.type));

            userView.setChildTag(R.id.tag_uid, action_info.user_info.uid);
            itemView.setTag(R.id.tag_uid, action_info.user_info.uid);
            labelView.setTag(R.id.tag_uid, action_info.user_info.uid);
            coverImage.setTag(R.id.tag_uid, action_info.user_info.uid);
            operation.rlPraise.setTag(R.id.tag_uid, action_info.user_info.uid);
            operation.rlCollect.setTag(R.id.tag_uid, action_info.user_info.uid);
            operation.tvShare.setTag(R.id.tag_uid, action_info.user_info.uid);
            operation.rlComment.setTag(R.id.tag_uid, action_info.user_info.uid);
        }
    }

    /**
     * Inflates with attachToRoot false, so the caller adds the view. The prefix is the author's
     * nick, then the fixed reply word and the replied user's nick when there is a reply, then ":
     * ". For example, author A replying to B gives "A回复B: ", and with no reply it gives "A: ". A
     * null `commentInfo` returns the inflated view with no text set.
     */
    private View createCommentView(CommentInfo commentInfo) {
        AtUserTextView commentView = (AtUserTextView) LayoutInflater.from(itemView.getContext())
                .inflate(R.layout.view_feed_comment, commentLayout, false);
        if (commentInfo != null) {
            String content = "";
            String author = commentInfo.user_info.nick;
            CommentInfo replayInfo = commentInfo.replay_info;
            if (replayInfo != null && replayInfo.user_info != null) {
                content = content + author + "回复" + commentInfo.replay_info.user_info.nick;
            } else {
                content = content + author;
            }
            content = content + ": ";

            commentView.setData(content, commentInfo.comment.content, null, null);
        }

        return commentView;
    }

    /**
     * Returns early without touching any view when the signet or its `signet_info` is null, so the
     * holder keeps whatever it showed before.
     */
    public void bind(ContentInfo contentInfo) {
        FeedSignetInfo info = contentInfo.signet;
        if (info == null || info.signet_info == null) {
            return;
        }

        // Reports the view only when `statSign` is non-empty.
        if (!TextUtils.isEmpty(contentInfo.statSign)) {
            AnalysisReporter.reportViewClick(contentInfo.statSign, itemView);
        }
        HZUserInfo userInfo = info.user_info;
        if (userInfo != null) {
            // Stores the 28dp avatar size, converted to pixels, as a (width, height) pair under
            // `tag_resize` on the avatar view.
            int dip = DisplayUtils.dipToPx(userView.viewBinding.ivUIcon.getContext(), 28.0F);
            userView.viewBinding.ivUIcon.setTag(R.id.tag_resize, new Pair<>(dip, dip));
            // When `CountCache` holds a value for this uid, it overwrites `is_follow_new` and is
            // then removed. The cached value is therefore applied to one bind only.
            if (CountCache.getInstance().getPrimaryCounts().get(userInfo.uid) != null) {
                userInfo.is_follow_new = CountCache.getInstance().getPrimaryCounts().get(userInfo.uid);
                CountCache.getInstance().getPrimaryCounts().remove(userInfo.uid);
            }

            userView.setUserInfo(userInfo, fromFeed);
        } else {
            userView.viewBinding.ivUIcon.setUser(null);
            userView.viewBinding.tvUName.setText("");
            userView.showAttention(false);
        }

        // An action that carries a user, inside the feed, shows the fixed text. Every other case
        // shows `addtime` formatted as a relative time.
        if (contentInfo.action_info.user_info != null && fromFeed) {
            userView.setDesc("较早前发布");
        } else {
            userView.setDesc(TimeUtils.formatRelativeTimeLong(info.signet_info.addtime));
        }

        operation.initRactiveOperation(info);

        // Two separate tags: the keyed `tag_item` holds the signet info, and the unkeyed tag holds
        // `FEED_COMMENT_TAG`.
        commentContainer.setTag(R.id.tag_item, info);
        commentContainer.setTag(AppConstants.FEED_COMMENT_TAG);

        // Only `shareable == 1` shows the share button. Any other value makes it INVISIBLE, so it
        // still keeps its space in the layout.
        if (info.signet_info.shareable == 1) {
            operation.tvShare.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(operation.tvShare, View.VISIBLE);
        } else {
            operation.tvShare.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(operation.tvShare, View.INVISIBLE);
        }
        bindAction(contentInfo.action_info);
        bindComments(contentInfo.comment_list);

        BaseHhzImageLoader.loadImageWithPlaceholder(coverBgImage, info.signet_info.background, false, R.drawable.icon_single_note_def, true);
        BaseHhzImageLoader.loadImage(coverImage, info.signet_info.logo);

        desc.setText(info.signet_info.label_title);

        // The header children carry the user info, the signet id and the literal type "badge" for
        // the shared user listener.
        userView.setChildTag(R.id.tag_item, userInfo);
        userView.setChildTag(R.id.tag_id, info.signet_info.id);
        userView.setChildTag(R.id.tag_type, "badge");

        itemView.setTag(R.id.tag_item, info);
        // Holds the action's user info, which is null when the action has no user.
        labelView.setTag(R.id.tag_item, contentInfo.action_info.user_info);
        coverImage.setTag(R.id.tag_item, info);
    }


    /**
     * Refreshes only the interaction bar and the comment block tags, leaving the rest of the card
     * untouched. Unlike `bind`, it does not check `signet` for null.
     */
    public void bindOperation(ContentInfo contentInfo) {
        FeedSignetInfo info = contentInfo.signet;
        operation.initRactiveOperation(info);
        commentContainer.setTag(R.id.tag_item, info);
        commentContainer.setTag(AppConstants.FEED_COMMENT_TAG);
    }
}
