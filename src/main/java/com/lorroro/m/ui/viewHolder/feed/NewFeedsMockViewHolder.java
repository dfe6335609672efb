/*
 * Binds a mock feed card: author header, description, a still photo or an inline video player, a
 * reference link, the like/collect/share/comment bar and an optional block of inline comments. The
 * constructor stores the adapter's click listeners and wires the bar buttons once. bind calls
 * bindUser, bindMockContent, bindOperation and bindComments in turn, and puts ids and links on
 * views as tags so the shared listeners can tell which item was tapped. refreshOperation re-runs
 * only the counter binding. Collect and share only show a toast, and each passes a join point to a
 * click aspect when it finishes.
 */
package com.lorroro.m.ui.viewHolder.feed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.CommentInfo;
import com.entity.ContentInfo;
import com.entity.FeedMockInfo;
import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.entity.VideoInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.alvolia.commonui.widget.FeedLableView;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.m.R;
import com.lorroro.app.cache.CountCache;
import com.lorroro.m.ui.publish.video.FeedVideoPlayer;
import com.lorroro.mobile.utils.AppConstants;
import com.lorroro.mobile.utils.LottieUtils;
import com.lorroro.m.widget.FeedUserInfoView;
import com.lorroro.m.widget.InterRactiveOperation;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.textview.AtUserTextView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import java.util.List;

import kotlin.Unit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import analysis.AnalysisReporter;

public class NewFeedsMockViewHolder extends RecyclerView.ViewHolder {

    /**
     * Analysis context handed to the inline video player on each bind that shows a video.
     */
    private FromAnalysisInfo analysisInfo;
    private OnClickListener mockDetailListener;
    private OnClickListener userClickListener;
    private OnClickListener addAttentionListener;
    private OnClickListener commentDetailListener;
    FeedLableView feedLable;
    FeedUserInfoView userInfoView;

    TextView describeText;

    HhzImageView photoImage;
    View linkView;
    TextView linkText;
    InterRactiveOperation operation;
    LinearLayout commentContainer;
    RelativeLayout commentLayout;
    FrameLayout videoContainer;

    private String prePage;
    /**
     * Source mode from the adapter: only 1 shows inline comments, and 3 hides the label's close
     * triangle while any other value turns it into a close button.
     */
    private int fromWhere;
    private int counter;

    public NewFeedsMockViewHolder(View view, OnClickListener userClickListener, OnClickListener likePhotoClickListener, OnClickListener openCommentDetailClickListener,
                                  OnClickListener openMockDetailClickListener,
                                  OnClickListener addAttentionClickListener, OnClickListener closeAdListener, FromAnalysisInfo
                                          fromAnalysisInfo, int fromwhere, String pre_page) {
        super(view);
        feedLable = view.findViewById(R.id.rlFeedLable);
        userInfoView = view.findViewById(R.id.user_view);
        describeText = view.findViewById(R.id.tv_photo_describe);
        photoImage = view.findViewById(R.id.iv_photo);
        linkView = view.findViewById(R.id.rl_link);
        linkText = view.findViewById(R.id.tv_link);
        operation = view.findViewById(R.id.irOperation);

        commentContainer = view.findViewById(R.id.ll_comment);
        commentLayout = view.findViewById(R.id.rl_comment);

        videoContainer = view.findViewById(R.id.rl_video);

        this.prePage = pre_page;
        this.analysisInfo = fromAnalysisInfo;
        this.fromWhere = fromwhere;
        this.userClickListener = userClickListener;
        this.addAttentionListener = addAttentionClickListener;
        this.commentDetailListener = openCommentDetailClickListener;
        this.mockDetailListener = openMockDetailClickListener;

        // 点赞
        operation.rlPraise.setOnClickListener(v -> onPraiseClick(likePhotoClickListener, v));


        //点赞动画播放完毕
        LottieUtils.onUpdateFinished(operation.privateAnimation, this::onPraiseAnimationEnd);

        // Collect and share use static handlers because they read no holder state and only show a
        // toast.
        operation.rlCollect.setOnClickListener(NewFeedsMockViewHolder::onCollectClick);

        //分享
        operation.tvShare.setOnClickListener(NewFeedsMockViewHolder::onShareClick);


        photoImage.setOnClickListener(openMockDetailClickListener);
        // In mode 3 closeAdListener is never attached, so the hidden triangle cannot close
        // anything.
        if (fromwhere == 3) {
            feedLable.showTriangle(false);
        } else {
            feedLable.setOnItemClickListener(closeAdListener);
            feedLable.showTriangle(true, R.mipmap.ich_feed_close);
        }

        counter = 0;
    }

    /**
     * Inflates one comment row without attaching it, leaving the add to the caller. The text is
     * the author's nick, then a reply marker and the replied-to nick when the reply has a user,
     * then ": " before the body; a null info leaves the row empty.
     */
    private View createCommentView(CommentInfo info) {
        AtUserTextView view = (AtUserTextView) LayoutInflater.from(itemView.getContext()).inflate(R.layout.view_feed_comment,
                commentContainer, false);
        if (info != null) {
            String msg = info.user_info.nick;
            if (info.replay_info != null && info.replay_info.user_info != null) {
                msg += "回复" + info.replay_info.user_info.nick;
            }
            view.setData(msg + ": ", info.comment.content, null, null);

        }

        return view;
    }

    private void bindComments(List<CommentInfo> comment_list) {

        // Outside mode 1 the block is hidden and returns early, so old child rows are not cleared.
        if (fromWhere != 1) {
            commentLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(commentLayout, View.GONE);
            return;
        }

        // Clearing first is needed because holders are recycled; without it the previous item's
        // comments would remain above the new ones.
        commentContainer.removeAllViews();
        if (comment_list != null && comment_list.size() > 0) {
            commentLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(commentLayout, View.VISIBLE);
            for (CommentInfo item : comment_list) {
                View view = createCommentView(item);
                commentContainer.addView(view);
            }
        } else {
            commentLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(commentLayout, View.GONE);
        }
    }

    private void bindMockContent(ContentInfo feedinfo, String adv_text) {
        FeedMockInfo mockInfo = feedinfo.mock;
        describeText.setText(mockInfo.mock_info.remark);
        linkText.setText(mockInfo.refer_info.title);

        // Whether video_info is present decides video or photo; with a video, its cover pic_url
        // replaces the mock picture as the URL loaded below.
        boolean shouldShowVideo = mockInfo.mock_info.video_info != null;
        String photoUrl = mockInfo.mock_info.pic_url;
        if (shouldShowVideo) {
            photoUrl = mockInfo.mock_info.video_info.pic_url;
        }

        // The previous player is removed on every bind so a recycled holder never ends up with two
        // players.
        videoContainer.removeAllViews();
        if (shouldShowVideo) {
            VideoInfo videoInfo = mockInfo.mock_info.video_info;
            photoImage.setVisibility(View.GONE);
            videoContainer.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(videoContainer, View.VISIBLE);
            // The cast requires the root of item_feed_photo_video to be a FeedVideoPlayer.
            FeedVideoPlayer video = (FeedVideoPlayer) LayoutInflater.from(videoContainer.getContext()).inflate(R.layout
                    .item_feed_photo_video, videoContainer, false);
            videoContainer.addView(video);

            String videoUrl;
            // Sizing uses o_500_url when it is non-empty, otherwise the video cover pic_url.
            if (TextUtils.isEmpty(videoInfo.o_500_url)) {
                videoUrl = videoInfo.pic_url;
            } else {
                videoUrl = videoInfo.o_500_url;
            }
            ViewGroup.LayoutParams params = videoContainer.getLayoutParams();
            // Floats keep the height/width ratio from being truncated by integer division.
            float imageHeight = BitmapUtils.getImageHeight(videoUrl);
            float imageWidth = BitmapUtils.getImageWidth(videoUrl);

            int screenWidth = DisplayUtils.getScreenWidth();
            params.width = screenWidth;
            // Example on a 1080 px screen: a 1000x2000 image has ratio 2 > 1, so height = 1080 /
            // 2000 * 1000 = 540; an image no taller than wide gets a 1080 x 1080 box.
            if (imageHeight / imageWidth > 1) {
                int realHeight = (int) (screenWidth / imageHeight * imageWidth);
                params.height = realHeight;
            } else {
                params.height = screenWidth;
            }
            videoContainer.setLayoutParams(params);

            video.setMockData(feedinfo, analysisInfo, prePage);

        } else {

            videoContainer.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(videoContainer, View.GONE);
            photoImage.setVisibility(View.VISIBLE);

            int screenWidth = DisplayUtils.getScreenWidth();

            // Integer arithmetic; Math.max keeps a zero or unreadable height from causing a
            // division by zero.
            photoImage.getLayoutParams().height = screenWidth * BitmapUtils.getImageWidth(photoUrl) /
                    Math.max(1, BitmapUtils.getImageHeight(photoUrl));
        }
        // The cover is loaded in both branches, even though photoImage is GONE when a video is
        // shown.
        BaseHhzImageLoader.loadImage(photoImage, photoUrl);

        // One listener serves both the bar's comment button and the whole comment block, and it
        // captures this item's mockInfo so a recycled holder checks the right is_commentable.
        View.OnClickListener onCommentButtonClickListener = v -> onCommentButtonClick(mockInfo, v);
        operation.rlComment.setOnClickListener(onCommentButtonClickListener);
        commentLayout.setOnClickListener(onCommentButtonClickListener);

        feedLable.setText(2, adv_text);
    }

    private void bindOperation(FeedMockInfo photoInfo) {
        // Without counter data nothing is bound, so the bar keeps whatever the previous item set.
        if (photoInfo.counter == null) return;

        operation.initRactiveOperation(photoInfo);
        // The keyed tag carries the item for the shared listeners, while the plain tag marks the
        // block with FEED_COMMENT_TAG.
        commentLayout.setTag(R.id.tag_item, photoInfo);
        commentLayout.setTag(AppConstants.FEED_COMMENT_TAG);
    }

    private void bindUser(FeedMockInfo mockInfo) {

        HZUserInfo userInfo = mockInfo.user_info;
        if (userInfo == null) return;

        // When the shared cache holds an entry for this uid, it overrides is_follow_new once and
        // is then removed, so later binds use the item's own value.
        if (CountCache.getInstance().getPrimaryCounts().get(userInfo.uid) != null) {
            userInfo.is_follow_new = CountCache.getInstance().getPrimaryCounts().get(userInfo.uid);
            CountCache.getInstance().getPrimaryCounts().remove(userInfo.uid);
        }
        userInfoView.setUserInfo(userInfo, true);

        // With an empty uid the follow button is hidden and all header listeners are cleared, so
        // header taps do nothing.
        if (!TextUtils.isEmpty(userInfo.uid)) {
            userInfoView.setItemClickListener(userClickListener, userClickListener, addAttentionListener);
        } else {
            userInfoView.showAttention(false);
            userInfoView.setItemClickListener(null, null, null);
        }
    }


    public void bind(ContentInfo feedinfo) {
        FeedMockInfo mockInfo = feedinfo.mock;
        // Returning before any view is touched means an item without mock data leaves the previous
        // content on screen.
        if (mockInfo == null || mockInfo.mock_info == null) return;

        if (!TextUtils.isEmpty(feedinfo.statSign)) {
            AnalysisReporter.reportViewClick(feedinfo.statSign, itemView);
        }
        bindUser(mockInfo);
        bindMockContent(feedinfo, feedinfo.adv_text);
        bindOperation(mockInfo);

        userInfoView.showDesc(false);
        userInfoView.setChildTag(R.id.tag_item, mockInfo.user_info);
        // The constructor's listeners are shared, so ids and links are put on the tapped views as
        // tags for those listeners to identify the item.
        feedLable.setTriangleTag(R.id.tag_item, mockInfo.mock_info.id);

        describeText.setTag(R.id.tag_item, mockInfo.mock_info.link);
        photoImage.setTag(R.id.tag_item, mockInfo.mock_info.link);
        // linkView carries the reference link while describeText and photoImage carry the mock's
        // own link.
        linkView.setTag(R.id.tag_item, mockInfo.refer_info.link);
        photoImage.setTag(R.id.tag_id, mockInfo.mock_info.id);
        linkView.setTag(R.id.tag_id, mockInfo.mock_info.id);
        describeText.setTag(R.id.tag_id, mockInfo.mock_info.id);


        // tag_video holds the item when it has a video and is cleared otherwise.
        if (mockInfo.mock_info.video_info != null) {
            describeText.setTag(R.id.tag_video, feedinfo);
            photoImage.setTag(R.id.tag_video, feedinfo);
        } else {
            describeText.setTag(R.id.tag_video, null);
            photoImage.setTag(R.id.tag_video, null);
        }

        // tag_ad = 1 and tag_type "adsA" mark the header children and bar buttons as ad content
        // for the shared listeners.
        userInfoView.setChildTag(R.id.tag_ad, 1);
        userInfoView.setChildTag(R.id.tag_id, mockInfo.mock_info.id);
        userInfoView.setChildTag(R.id.tag_type, "adsA");

        operation.rlComment.setTag(R.id.tag_ad, 1);
        operation.rlPraise.setTag(R.id.tag_ad, 1);

        bindComments(feedinfo.comment_list);

        // Both handlers report the stat sign and forward to the mock detail listener, which tells
        // the two apart only by the tags set above.
        describeText.setOnClickListener(v -> onDescribeClick(feedinfo, v));
        linkView.setOnClickListener(v -> onLinkClick(feedinfo, v));

    }

    private void onDescribeClick(ContentInfo info, View v) {
        VdsAgent.lambdaOnClick(v);
        AnalysisReporter.reportStat(info.statSign);
        mockDetailListener.onClick(v);
    }

    private void onLinkClick(ContentInfo info, View v) {
        VdsAgent.lambdaOnClick(v);
        AnalysisReporter.reportStat(info.statSign);
        mockDetailListener.onClick(v);
    }

    private void onCommentButtonClick(FeedMockInfo mock, View v) {
        VdsAgent.lambdaOnClick(v);
        // Only is_commentable == 1 opens the comment detail; any other value shows a toast
        // instead.
        if (mock.mock_info.is_commentable == 1) {
            commentDetailListener.onClick(v);
        } else {
            ToastUtil.showToastText(v.getContext(), "该内容暂不支持发表评论");
        }
    }

    private void onPraiseClick(OnClickListener likePhotoClickListener, View v) {
        VdsAgent.lambdaOnClick(v);
        // The animation plays only when the like is not yet selected, with the static icon hidden
        // until onPraiseAnimationEnd restores it; the listener runs in both cases, so un-liking is
        // also forwarded.
        if (!operation.ivPraise.isSelected()) {
            operation.ivPraise.setVisibility(View.INVISIBLE);
            operation.privateAnimation.setVisibility(View.VISIBLE);
            operation.privateAnimation.playAnimation();
        }
        likePhotoClickListener.onClick(v);
    }

    /**
     * Returns Unit because LottieUtils takes a Kotlin function type as its finish callback.
     */
    private Unit onPraiseAnimationEnd() {
        operation.ivPraise.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }

    /**
     * Built once in the static initializer, so they exist before any handler can run.
     */
    private static JoinPoint.StaticPart collectClickPoint;
    private static JoinPoint.StaticPart shareClickPoint;

    /**
     * Each static part describes a method-execution signature taking a View named v and returning
     * void.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("NewFeedsMockViewHolder.java", NewFeedsMockViewHolder.class);
        shareClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig
                ("100a", "lambda$new$3", "com.lorroro.m.ui.viewHolder.feed.NewFeedsMockViewHolder",
                        "android.view.View", "v", "", "void"), 0);
        collectClickPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("100a", "lambda$new$2", "com.lorroro.m.ui.viewHolder.feed" +
                        ".NewFeedsMockViewHolder", "android.view.View", "v", "", "void"), 0);
    }

    static {
        initJoinPoints();
    }

    private static void onCollectClick(View v) {
        // The join point is made before the work and handed to the aspect in finally, so the
        // aspect runs even if showing the toast throws.
        JoinPoint makeJP = Factory.makeJP(collectClickPoint, null, null, v);
        try {
            VdsAgent.lambdaOnClick(v);
            ToastUtil.showToastText(v.getContext(), "该内容暂不支持收藏");
        } finally {
            ViewOnClickListenerAspectj.aspectOf().dealWithLambda(makeJP);
        }
    }

    private static void onShareClick(View v) {
        JoinPoint makeJP = Factory.makeJP(shareClickPoint, null, null, v);
        try {
            VdsAgent.lambdaOnClick(v);
            ToastUtil.showToastText(v.getContext(), "该内容不支持分享");

        } finally {
            ViewOnClickListenerAspectj.aspectOf().dealWithLambda(makeJP);
        }
    }

    /**
     * Rebinds only the counters, for example after a like, without calling bindMockContent, which
     * would remove and re-inflate the video player.
     */
    public void refreshOperation(ContentInfo feedinfo) {
        FeedMockInfo mockInfo = feedinfo.mock;
        if (mockInfo == null || mockInfo.mock_info == null) return;

        bindOperation(mockInfo);

    }
}
