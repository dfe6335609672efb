/*
 * Binds a photo-note feed card inside a RecyclerView row: the header, label, image banner or
 * video, title and remark text, wiki strip, vote, topic, location, comments and like, collect,
 * share and comment buttons. The constructor resolves the views from the data binding and wires
 * the caller's click listeners once. bind(ContentInfo, int) then refills every part for each item
 * in turn, and refresh(ContentInfo) redraws only the counters and text. Most of the work is
 * storing the item model, stat sign, position and flags (tag_item, tag_ad, tag_uid,
 * tag_recommend_push, tag_topic) as view tags, because the shared listeners read those tags back
 * from whichever view was clicked.
 */
package com.lorroro.m.ui.viewHolder.feed;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;
import com.entity.ActionInfo;
import com.entity.CommentInfo;
import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.entity.LocationEvent;
import com.entity.PhotoInfo;
import com.entity.PhotoListInfo;
import com.entity.PicEntity;
import com.entity.TopicInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.alvolia.commonui.widget.FeedLableView;
import com.lorroro.analysis.gio.GioApi;
import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.app.cache.CountCache;
import com.lorroro.app.cache.StatLogCache;
import com.lorroro.app.cache.AppConfigCache;
import com.lorroro.m.databinding.ItemFeedPhotoNewBinding;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.common.listener.OnLikePhotoListener;
import com.lorroro.m.ui.homepage.home.feedRecommend.FeedRecommendAdapter;
import com.lorroro.m.ui.photo.imageBrowse.flipImage.PicImgViewHolder;
import com.lorroro.m.ui.photo.imageBrowse.flipImage.WikiBelongNoteAdapter;
import com.lorroro.m.ui.publish.video.FeedVideoPlayer;
import com.lorroro.m.utils.LogicalProcessing;
import com.lorroro.mobile.utils.RichTextSpans;
import com.lorroro.mobile.utils.ViewStateHelper;
import com.lorroro.m.widget.FeedCommentLayout;
import com.lorroro.m.widget.FeedUserInfoView;
import com.lorroro.m.widget.InterRactiveOperation;
import com.lorroro.m.widget.VoteView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;
import com.lorroro.m.widget.textview.MoreAtUserTextView;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import analysis.AnalysisReporter;

public class NewFeedsImageViewHolder extends RecyclerView.ViewHolder {

    /**
     * Display modes compared against viewFrom. MODE_RECOMMEND hides the label and shortens
     * collapsed text to 2 lines, and MODE_MORE_OPERATION switches the header and buttons to the
     * more-operation setup. MODE_TOPIC turns on topic click tracking, and modes 1, 3 and 4 pass
     * true to setUserInfo.
     */
    public static final int MODE_TYPE_FOUR = 4;
    public static final int MODE_RECOMMEND = 3;
    public static final int MODE_DEFAULT = 1;
    public static final int MODE_TOPIC = 2;
    public static final int MODE_MORE_OPERATION = 6;

    /**
     * Replaced by the constructor's fromWhere, so the default of 1 only holds until then.
     */
    private int viewFrom = 1;

    /**
     * These listeners are kept as fields, unlike the ones only wired in the constructor, because
     * each bind passes them to newly created objects: banner page holders, the wiki adapter, the
     * label and the photo click lambda.
     */
    private View.OnClickListener tagSearchListener;
    private View.OnClickListener checkWikiListener;
    private View.OnClickListener storeListener;
    private View.OnClickListener tagSwitchListener;
    private View.OnClickListener middlePageListener;
    private View.OnClickListener photoDetailListener;
    private OnLikePhotoListener likePhotoListener;
    private View.OnClickListener pushQuestionListener;
    FeedUserInfoView userInfoView;
    FeedLableView labelView;
    ConvenientBanner<PicEntity> imageBanner;
    RelativeLayout imageLayout;
    FrameLayout videoContainer;
    TextView pageIndexView;
    TextView titleView;
    MoreAtUserTextView contentView;
    TextView collapseView;
    InterRactiveOperation interactiveOperation;
    View bottomDivider;
    View topicLayout;
    TextView topicView;
    View addressLayout;
    TextView addressView;
    HhzRecyclerView wikiRecycler;
    FeedCommentLayout commentLayout;
    VoteView voteView;
    LinearLayout wikiLayout;
    LinearLayout extraLayout;
    HhzRecyclerView recyclerView;

    /**
     * Height-over-width ratio of the first image, used to size the image area. bindImages writes
     * it and the banner's page holders read it. bindVideo resets it to 1.
     */
    private float imageScale = 1;
    /**
     * Source info forwarded to the video player, the topic and link routers. It is never null
     * after construction.
     */
    private FromAnalysisInfo analysisInfo;
    private String prePage;

    /**
     * Takes one listener per clickable part. Each listener is attached here once, and bind only
     * updates the tags those listeners read. fromWhere becomes viewFrom, and pre_page is passed on
     * to the video player and the circle span.
     */
    public NewFeedsImageViewHolder(ItemFeedPhotoNewBinding binding,
                                   View.OnClickListener userClickListener,
                                   View.OnClickListener addAttentionClickListener,
                                   View.OnClickListener collectToIdeaBookClickListener,
                                   View.OnClickListener likePhotoClickListener,
                                   View.OnClickListener shareClickListener,
                                   View.OnClickListener openCommentDetailClickListener,
                                   View.OnClickListener doCommentClickListener,
                                   View.OnClickListener openPhotoDetailClickListener,
                                   OnLikePhotoListener onLikePhotoListener,
                                   View.OnClickListener openTagSearchClickListener,
                                   View.OnClickListener guessLikeListener,
                                   View.OnClickListener closeAdListener,
                                   View.OnClickListener seeMoreTextListener,
                                   View.OnClickListener openMiddlePageListener,
                                   View.OnClickListener tagSwitchListener,
                                   View.OnClickListener onMoreClickListener,
                                   View.OnClickListener pushQuestionClickListener,
                                   View.OnClickListener onCheckWikiListener,
                                   View.OnClickListener onStoreClickListener,
                                   int fromWhere, FromAnalysisInfo fromAnalysisInfo, String pre_page) {
        super(binding.getRoot());
        voteView = binding.voteView;
        commentLayout = binding.commentLayout;
        interactiveOperation = binding.irOperation;
        wikiRecycler = binding.bottom.rvWiki;
        addressView = binding.locationText;
        addressLayout = binding.locationLayout;
        topicView = binding.tagText;
        topicLayout = binding.topicLayout;
        bottomDivider = binding.tagLayout;
        videoContainer = binding.videoLayout;
        imageBanner = binding.picBinding.bannerFeeds;
        imageLayout = binding.picBinding.rlPic;
        pageIndexView = binding.picBinding.tvPage;
        collapseView = binding.readMoreText;
        contentView = binding.photoDescribeText;
        titleView = binding.titleText;
        userInfoView = binding.userView;
        labelView = binding.feedLableView;
        prePage = pre_page;

        // Without caller-supplied source info, a fresh one is made whose act_from is the simple
        // class name of the hosting context, such as the Activity.
        if (fromAnalysisInfo == null) {
            analysisInfo = new FromAnalysisInfo();
            analysisInfo.act_from = userInfoView.getContext().getClass().getSimpleName();
        } else {
            analysisInfo = fromAnalysisInfo;
        }
        viewFrom = fromWhere;
        this.tagSearchListener = openTagSearchClickListener;
        this.checkWikiListener = onCheckWikiListener;
        this.storeListener = onStoreClickListener;
        this.tagSwitchListener = tagSwitchListener;
        this.middlePageListener = openMiddlePageListener;
        this.likePhotoListener = onLikePhotoListener;
        pushQuestionListener = pushQuestionClickListener;
        photoDetailListener = openPhotoDetailClickListener;
        userInfoView.setItemClickListener(userClickListener, userClickListener, addAttentionClickListener, guessLikeListener, onMoreClickListener);
        interactiveOperation.setOperationListener(likePhotoClickListener, collectToIdeaBookClickListener, shareClickListener, openCommentDetailClickListener);
        interactiveOperation.setDoCommentClickListener(doCommentClickListener);
        commentLayout.setViewOnClickListener(openCommentDetailClickListener);
        // In recommend mode the label gets no user-click listener, so only its close action
        // responds there.
        labelView.setOnItemClickListener(fromWhere == MODE_RECOMMEND ? null : userClickListener, closeAdListener);
        // Both handlers read their data from tags set during bind, so they can be attached once
        // here even though the holder is rebound with other items.
        topicLayout.setOnClickListener(v -> onTopicClick(fromWhere, analysisInfo, v));
        addressLayout.setOnClickListener(v -> onLocationClick(analysisInfo, v));
        // The text view reports whether its text was cut to the max line count, and
        // onCollapseChanged shows or hides the read-more view to match.
        contentView.setMaxLinesCallback((t, isCollaps) -> onCollapseChanged(t, isCollaps));
        contentView.setOnClickListener(seeMoreTextListener);
        collapseView.setOnClickListener(seeMoreTextListener);
    }

    /**
     * An item counts as an ad when is_ad or is_advertisement equals 1. In that case the label
     * shows adv_text with style 2, and tag_ad = 1 is set on every clickable view so the shared
     * listeners can tell an ad click apart. Otherwise tag_ad is cleared on the same views.
     * isFromrecommend chooses between the recommend-mode and default-mode label handling.
     */
    private void bindAdState(ContentInfo feedinfo, boolean isFromrecommend) {
        if (feedinfo.is_ad == 1 || feedinfo.is_advertisement == 1) {
            userInfoView.showDesc(false);
            labelView.setVisibility(View.VISIBLE);
            labelView.setText(2, feedinfo.adv_text);
            // In recommend mode the triangle is hidden. Elsewhere it becomes a close icon, tagged
            // with the photo id so the close listener knows which item to remove.
            if (isFromrecommend) {
                labelView.showTriangle(false);
            } else {
                labelView.showTriangle(true, R.mipmap.ich_feed_close);
                labelView.setTriangleTag(R.id.tag_item, feedinfo.photo.photo_info.id);
            }
            labelView.setTag(R.id.tag_ad, 1);
            userInfoView.setChildTag(R.id.tag_ad, 1);
            imageLayout.setTag(R.id.tag_ad, 1);
            itemView.setTag(R.id.tag_ad, 1);
            contentView.setTag(R.id.tag_ad, 1);
            interactiveOperation.rlPraise.setTag(R.id.tag_ad, 1);
            interactiveOperation.rlCollect.setTag(R.id.tag_ad, 1);
            interactiveOperation.tvShare.setTag(R.id.tag_ad, 1);
            interactiveOperation.rlComment.setTag(R.id.tag_ad, 1);
        } else {
            // A non-ad item that carries recommend_info, outside recommend mode, returns here. The
            // label and tags are left as bindActionInfo set them.
            if (feedinfo.recommend_info != null && !isFromrecommend) {
                return;
            }
            // Outside recommend mode the label is hidden here, and its close tag is cleared so a
            // recycled row keeps no ad's photo id. In recommend mode bind has already hidden the
            // label.
            if (!isFromrecommend) {
                labelView.setTriangleTag(R.id.tag_item, null);
                labelView.setVisibility(View.GONE);
                userInfoView.showDesc(false);
            }
            userInfoView.showDesc(true);
            labelView.setTag(R.id.tag_ad, null);
            userInfoView.setChildTag(R.id.tag_ad, null);
            imageLayout.setTag(R.id.tag_ad, null);
            itemView.setTag(R.id.tag_ad, null);
            contentView.setTag(R.id.tag_ad, null);
            interactiveOperation.rlPraise.setTag(R.id.tag_ad, null);
            interactiveOperation.rlCollect.setTag(R.id.tag_ad, null);
            interactiveOperation.tvShare.setTag(R.id.tag_ad, null);
            interactiveOperation.rlComment.setTag(R.id.tag_ad, null);
        }
    }

    /**
     * The list is handed to the layout even when it is null or empty. Only visibility depends on
     * whether there are comments. The photo model is set as the item tag for the comment-detail
     * listener.
     */
    private void bindComments(ContentInfo contentInfo) {
        List<CommentInfo> comments = contentInfo.comment_list;
        if (comments == null || comments.size() == 0) {
            commentLayout.setVisibility(View.GONE);
        } else {
            commentLayout.setVisibility(View.VISIBLE);
        }
        commentLayout.setComments(comments);
        commentLayout.setItemTag(contentInfo.photo);
    }

    /**
     * Sets the label and tags from the action that brought this note into the feed. An action with
     * a user shows "nick + action type" and stores that uid under tag_uid on every clickable view.
     * Otherwise type 111 and type 511 get their own label and tags, and any other value hides the
     * label. Every path first clears tag_recommend_push, so a recycled row cannot keep the 111
     * flag.
     */
    private void bindActionInfo(PhotoInfo photoInfo, ActionInfo info) {
        if (info != null && info.user_info != null) {
            labelView.setVisibility(View.VISIBLE);
            labelView.setText(info.user_info.nick, ActionInfo.getTypeString(info.type));
            labelView.showTriangle(false);
            if (info.user_info != null) {
                // tag_uid carries the acting user's id to the click listeners. The other branch
                // resets it to null so a reused row drops the previous uid.
                labelView.setTag(R.id.tag_uid, info.user_info.uid);
                userInfoView.setChildTag(R.id.tag_uid, info.user_info.uid);
                imageLayout.setTag(R.id.tag_uid, info.user_info.uid);
                itemView.setTag(R.id.tag_uid, info.user_info.uid);
                contentView.setTag(R.id.tag_uid, info.user_info.uid);
                contentView.setTag(R.id.tag_uid, info.user_info.uid);
                interactiveOperation.rlPraise.setTag(R.id.tag_uid, info.user_info.uid);
                interactiveOperation.rlCollect.setTag(R.id.tag_uid, info.user_info.uid);
                interactiveOperation.tvShare.setTag(R.id.tag_uid, info.user_info.uid);
                interactiveOperation.rlComment.setTag(R.id.tag_uid, info.user_info.uid);

            }
            itemView.setTag(R.id.tag_recommend_push, null);
            userInfoView.viewBinding.ivAttention.setTag(R.id.tag_recommend_push, null);
            interactiveOperation.rlPraise.setTag(R.id.tag_recommend_push, null);
            interactiveOperation.rlCollect.setTag(R.id.tag_recommend_push, null);
            interactiveOperation.tvShare.setTag(R.id.tag_recommend_push, null);
            interactiveOperation.rlComment.setTag(R.id.tag_recommend_push, null);
        } else {
            // tag_recommend_push is cleared here, and set to 1 below for type 111.
            itemView.setTag(R.id.tag_recommend_push, null);
            userInfoView.viewBinding.ivAttention.setTag(R.id.tag_recommend_push, null);
            interactiveOperation.rlPraise.setTag(R.id.tag_recommend_push, null);
            interactiveOperation.rlCollect.setTag(R.id.tag_recommend_push, null);
            interactiveOperation.tvShare.setTag(R.id.tag_recommend_push, null);
            interactiveOperation.rlComment.setTag(R.id.tag_recommend_push, null);
            if (info != null && info.type == 111) {
                labelView.setVisibility(View.VISIBLE);
                labelView.setText(2, ActionInfo.getTypeString(info.type));
                labelView.showTriangle(false);
                ViewStateHelper.bindPublishTime(photoInfo.addtime, photoInfo.user_update_time, userInfoView.getDesc(), false);

                itemView.setTag(R.id.tag_recommend_push, 1);
                userInfoView.viewBinding.ivAttention.setTag(R.id.tag_recommend_push, 1);
                interactiveOperation.rlPraise.setTag(R.id.tag_recommend_push, 1);
                interactiveOperation.rlCollect.setTag(R.id.tag_recommend_push, 1);
                interactiveOperation.tvShare.setTag(R.id.tag_recommend_push, 1);
                interactiveOperation.rlComment.setTag(R.id.tag_recommend_push, 1);
            } else if (info != null && info.type == 511) {
                labelView.setVisibility(View.VISIBLE);
                labelView.showTriangle(true);
                labelView.setText(2, ActionInfo.getTypeString(info.type));
                labelView.setOnClickListener(pushQuestionListener);
                ViewStateHelper.bindPublishTime(photoInfo.addtime, photoInfo.user_update_time, userInfoView.getDesc(), false);

                labelView.setTag(R.id.tag_topic, photoInfo);
                userInfoView.viewBinding.ivAttention.setTag(R.id.tag_topic, photoInfo);
                interactiveOperation.rlCollect.setTag(R.id.tag_topic, photoInfo);
                interactiveOperation.rlPraise.setTag(R.id.tag_topic, photoInfo);
                interactiveOperation.rlComment.setTag(R.id.tag_topic, photoInfo);
                interactiveOperation.tvShare.setTag(R.id.tag_topic, photoInfo);
                itemView.setTag(R.id.tag_topic, photoInfo);
            } else {
                labelView.setVisibility(View.GONE);
            }

            // Only the branch with an acting user sets tag_uid, so every other case clears it on
            // the same views.
            labelView.setTag(R.id.tag_uid, null);
            userInfoView.setChildTag(R.id.tag_uid, null);
            imageLayout.setTag(R.id.tag_uid, null);
            itemView.setTag(R.id.tag_uid, null);
            contentView.setTag(R.id.tag_uid, null);
            contentView.setTag(R.id.tag_uid, null);
            interactiveOperation.rlPraise.setTag(R.id.tag_uid, null);
            interactiveOperation.rlCollect.setTag(R.id.tag_uid, null);
            interactiveOperation.tvShare.setTag(R.id.tag_uid, null);
            interactiveOperation.rlComment.setTag(R.id.tag_uid, null);
        }
    }

    /**
     * Full setup of the like, collect, share and comment counters. It is skipped when the model
     * has no counter object, because the setup reads it.
     */
    private void bindOperation(PhotoListInfo photoInfo) {
        if (photoInfo.counter == null) {
            return;
        }
        interactiveOperation.initRactiveOperation(photoInfo);
    }

    /**
     * Same guard as bindOperation, but calls the partial setup that refresh uses to update counts
     * in place.
     */
    private void bindPartialOperation(PhotoListInfo photoInfo) {
        if (photoInfo.counter == null) {
            return;
        }
        interactiveOperation.initPartialRefreshReactiveOperation(photoInfo);
    }

    /**
     * Shows the image area and hides the video container. It then hides the image area again when
     * image_list is null or empty, sizes it from the first image, and fills the banner starting at
     * the saved image_list_position.
     */
    private void bindImages(PhotoListInfo photoInfo, String statSign) {
        imageLayout.setVisibility(View.VISIBLE);
        videoContainer.setVisibility(View.GONE);

        if (photoInfo.photo_info.image_list == null || photoInfo.photo_info.image_list.size() == 0) {
            imageLayout.setVisibility(View.GONE);
        } else {
            imageLayout.setVisibility(View.VISIBLE);
            //图片页数
            if (photoInfo.photo_info.image_list.size() > 1) {
                pageIndexView.setVisibility(View.VISIBLE);
                // The page label is 1-based, so with image_list_position 0 and 3 images it reads
                // "1 / 3".
                pageIndexView.setText((photoInfo.photo_info.image_list_position + 1) + " / " + photoInfo.photo_info.image_list.size());
            } else {
                pageIndexView.setVisibility(View.GONE);
                pageIndexView.setText("");
            }
            PicEntity firstPhotoInfo = photoInfo.photo_info.image_list.get(0);
            // The ratio comes from the first image only. A ratio of 2 or more, or 0.5 or less, is
            // replaced by 1, which gives a square area.
            imageScale = (float) BitmapUtils.getImageHeight(firstPhotoInfo.pic_url) / BitmapUtils.getImageWidth(firstPhotoInfo.pic_url);
            if (imageScale >= 2.0f || imageScale <= 0.5) {
                imageScale = 1;
            }
            ViewGroup.LayoutParams imageParams = imageLayout.getLayoutParams();
            // Height is screen width divided by the ratio. For example, a 1080 px screen and a
            // 800×1000 first image give a ratio of 1.25 and a height of 864 px. A 500×1500 image
            // falls outside the allowed range, so its ratio becomes 1 and the height 1080 px.
            imageParams.height = (int) (DisplayUtils.getScreenWidth() / imageScale);
            imageLayout.setLayoutParams(imageParams);

            if (photoInfo.photo_info.image_list == null || photoInfo.photo_info.image_list.size() == 0) {
                imageBanner.setVisibility(View.GONE);
            } else {
                imageBanner.setVisibility(View.VISIBLE);
                // Each banner page gets a PicImgViewHolder built from image_list, the shared
                // listeners, this PhotoListInfo, the stat sign and the imageScale field as it is
                // when the holder is created.
                imageBanner.setPages(new CBViewHolderCreator() {

                    @Override
                    public Holder<?> createHolder(View itemView) {
                        return new PicImgViewHolder(itemView, photoInfo.photo_info.image_list.size(), tagSearchListener, tagSwitchListener, middlePageListener, likePhotoListener, null, photoInfo, statSign, imageScale);
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.image_item;
                    }
                }, photoInfo.photo_info.image_list);
                // Looping is off, and the banner jumps to the page stored in the model so a
                // rebound row keeps the image the user last viewed.
                imageBanner.setCanLoop(false);
                imageBanner.setCurrentItem(photoInfo.photo_info.image_list_position, true);
                // The listener from the previous item is removed first. Otherwise a row reused for
                // a single-image note would keep updating the old note's model.
                imageBanner.setOnPageChangeListener(null);
                if (photoInfo.photo_info.image_list.size() > 1) {
                    imageBanner.setOnPageChangeListener(new OnPageChangeListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                        }

                        @Override
                        public void onPageSelected(int i) {
                            if (photoInfo.photo_info.image_list.size() > 1) {
                                pageIndexView.setText((i + 1) + " / " + photoInfo.photo_info.image_list.size());
                                // The selected page is written back into the model, and into
                                // tag_index for click handlers, so the next bind and the detail
                                // screen start on this image.
                                photoInfo.photo_info.image_list_position = i;
                                imageLayout.setTag(R.id.tag_index, i);
                            }
                        }

                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                        }
                    });
                }
            }
        }
    }

    /**
     * The title is hidden when empty. When the remark is empty, the text from PhotoInfo.getRemark
     * is shown in full with no mentions, tags or addresses, read-more is hidden, and isShowAllText
     * is set. Otherwise the remark is shown in full when isShowAllText is set, or else cut to 2
     * lines in recommend mode and 7 in other modes. For a cut remark, read-more visibility is left
     * to onCollapseChanged.
     */
    private void bindTitleAndRemark(PhotoListInfo info) {
        String title = info.photo_info.getTitle(1);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        titleView.setText(title);
        if (TextUtils.isEmpty(info.photo_info.remark)) {
            contentView.setVisibility(View.VISIBLE);
            contentView.showAllText(PhotoInfo.getRemark(info.photo_info), null, null, null, null);
            collapseView.setVisibility(View.GONE);
            info.photo_info.isShowAllText = true;
        } else {
            PhotoInfo photo_info = info.photo_info;
            if (photo_info.isShowAllText) {
                contentView.showAllText(photo_info.remark, photo_info.mention_list, photo_info.remark_tags, photo_info.address_list);
            } else {
                if (viewFrom == MODE_RECOMMEND) {
                    contentView.showText(photo_info.remark, photo_info.mention_list, photo_info.remark_tags, photo_info.address_list, 2);
                } else {
                    contentView.showText(photo_info.remark, photo_info.mention_list, photo_info.remark_tags, photo_info.address_list, 7);
                }
            }
            contentView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing without a user. CountCache's primary counts map may hold a pending follow state
     * keyed by uid. When it does, that value overwrites is_follow_new and the entry is removed, so
     * it is applied once.
     */
    private void bindUserInfo(PhotoListInfo photoInfo) {
        HZUserInfo hzUserInfo = photoInfo.user_info;
        if (hzUserInfo == null) {
            return;
        }
        if (CountCache.getInstance().getPrimaryCounts().get(hzUserInfo.uid) != null) {
            hzUserInfo.is_follow_new = CountCache.getInstance().getPrimaryCounts().get(hzUserInfo.uid);
            CountCache.getInstance().getPrimaryCounts().remove(hzUserInfo.uid);
        }
        userInfoView.setUserInfo(hzUserInfo, viewFrom == MODE_DEFAULT || viewFrom == MODE_RECOMMEND || viewFrom == MODE_TYPE_FOUR);
    }

    /**
     * Runs only when the full chain feedInfo.photo.photo_info.video_info is present. It swaps the
     * image area for the video container and inflates a new FeedVideoPlayer into it. bind's
     * removeAllViews call beforehand keeps one player per row.
     */
    private void bindVideo(ContentInfo feedInfo) {
        if (feedInfo != null && feedInfo.photo != null && feedInfo.photo.photo_info != null && feedInfo.photo.photo_info.video_info != null) {
            PhotoListInfo photoListInfo = feedInfo.photo;
            imageLayout.setVisibility(View.GONE);
            videoContainer.setVisibility(View.VISIBLE);
            FeedVideoPlayer playerView = (FeedVideoPlayer) LayoutInflater.from(videoContainer.getContext())
                    .inflate(R.layout.item_feed_photo_video, videoContainer, false);
            videoContainer.addView(playerView);
            imageScale = 1;
            ViewGroup.LayoutParams videoParams = videoContainer.getLayoutParams();

            float imageHeight = BitmapUtils.getImageHeight(photoListInfo.photo_info.video_info.o_500_url);
            float imageWidth = BitmapUtils.getImageWidth(photoListInfo.photo_info.video_info.o_500_url);
            int screenWidth = DisplayUtils.getScreenWidth();

            videoParams.width = screenWidth;
            // With imageScale reset to 1, this checks whether the video cover is taller than it is
            // wide. For a 1080 px screen and a 720×1280 cover, height = 1080 / 1280 × 720 = 607
            // px. A cover as wide as or wider than it is tall gets a square 1080 px container.
            if (imageHeight / imageWidth > imageScale) {
                videoParams.height = (int) ((screenWidth / imageHeight) * imageWidth);
            } else {
                videoParams.height = screenWidth;
            }
            videoContainer.setLayoutParams(videoParams);
            playerView.setVideoData(feedInfo, analysisInfo, prePage);
        }
    }

    /**
     * Hidden when there is no wiki info or its list is empty. Otherwise a new horizontal layout
     * manager and adapter are set on each bind, with the list, the photo id and checkWikiListener.
     */
    private void bindWiki(PhotoListInfo photoInfo) {
        if (photoInfo.wiki_info == null || photoInfo.wiki_info.getList().size() == 0) {
            wikiLayout.setVisibility(View.GONE);
        } else {
            wikiLayout.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
            WikiBelongNoteAdapter noteWikiAdapter = new WikiBelongNoteAdapter(itemView.getContext(), photoInfo.wiki_info.getList(), photoInfo.photo_info.id, checkWikiListener);
            wikiRecycler.setLayoutManager(linearLayoutManager);
            wikiRecycler.setAdapter(noteWikiAdapter);
        }
    }

    /**
     * Rebinds the whole card. The label and tag state runs first, then the header, buttons and
     * media by show_type, then text, wiki, vote, topic, location and comments. It ends by writing
     * the tags the shared listeners read and attaching the row click. position is the caller's
     * index, which the recommend helpers and the row's tag_position use.
     */
    public void bind(ContentInfo feedinfo, int position) {
        // The view report runs before the null check below, so a card without photo data is still
        // reported when it has a stat sign.
        if(!TextUtils.isEmpty(feedinfo.statSign)) {
            AnalysisReporter.reportViewClick(feedinfo.statSign,itemView);
        }
        PhotoListInfo photoListInfo = feedinfo.photo;
        // Without a photo model nothing is bound and the row keeps whatever the previous item left
        // in it.
        if (photoListInfo == null || photoListInfo.photo_info == null) {
            return;
        }

        // Records a card impression for this photo id with the source page and stat sign.
        StatLogCache.getInstance().addCardShowStat(photoListInfo.photo_info.id, analysisInfo.act_from, feedinfo.statSign);

        PhotoInfo photoInfo = photoListInfo.photo_info;
        ViewStateHelper.bindPublishTime(photoInfo.addtime, photoInfo.user_update_time, userInfoView.getDesc(), false);

        // Recommend mode hides the label, sets up the header triangle, and lets
        // FeedRecommendAdapter tag the content and action views with position and recommend_info.
        // bindAdState then shows the label again for ads only.
        if (viewFrom == MODE_RECOMMEND) {
            labelView.setVisibility(View.GONE);
            userInfoView.initTriangle(feedinfo, photoListInfo.photo_info.id, LogicalProcessing.getObjType(photoListInfo.photo_info.id), position);
            FeedRecommendAdapter.tagRecommendContent(
                    position
                    , feedinfo
                    , itemView
                    , contentView
                    , imageLayout
                    , interactiveOperation.rlCollect
                    , interactiveOperation.rlComment
                    , interactiveOperation.rlPraise
                    , interactiveOperation.tvShare
                    , collapseView);
            FeedRecommendAdapter.tagRecommendSuggest(
                    feedinfo.recommend_info
                    , itemView
                    , contentView
                    , interactiveOperation.rlCollect
                    , interactiveOperation.rlComment
                    , interactiveOperation.rlPraise
                    , interactiveOperation.tvShare
                    , imageLayout);
            bindAdState(feedinfo, true);
        } else {
            // bindActionInfo runs before bindAdState, and bindAdState's non-ad branch can hide the
            // label.
            bindActionInfo(feedinfo.photo.photo_info, feedinfo.action_info);
            bindAdState(feedinfo, false);
            // Shows the label again after bindAdState for type 511 or an action with a user,
            // because bindActionInfo set its text and bindAdState may have hidden it.
            if (feedinfo.action_info != null && (feedinfo.action_info.type == 511 || feedinfo.action_info.user_info != null)) {
                labelView.setVisibility(View.VISIBLE);
            }
        }
        bindUserInfo(photoListInfo);

        // A circle link appears only when the app config's whitelist flag is 1 and the note
        // belongs to a circle. The label text plus the circle name get a click span.
        if (AppConfigCache.getInstance().getAppConfig().is_whitelist() == 1 && photoListInfo.photo_info.circle_info != null) {
            userInfoView.viewBinding.tvCircle.setVisibility(View.VISIBLE);
            SpannableStringBuilder builder = new SpannableStringBuilder("来自圈子");
            builder.append(photoListInfo.photo_info.circle_info.getCircleName());
            RichTextSpans.setCircleClickSpan(builder, photoListInfo.photo_info.circle_info, Color.parseColor("#41B7B7"), photoListInfo.statSign, prePage);
            userInfoView.viewBinding.tvCircle.setText(builder);
            // LinkMovementMethod is needed for the click span to receive taps. Without it the text
            // shows but does not respond.
            userInfoView.viewBinding.tvCircle.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            userInfoView.viewBinding.tvCircle.setVisibility(View.GONE);
        }

        // MODE_MORE_OPERATION uses the more-operation header and the standard counter setup. Every
        // other mode uses the merge header and the circle-style bottom bar.
        if (viewFrom == MODE_MORE_OPERATION) {
            userInfoView.initMoreOperation(feedinfo);
            bindOperation(photoListInfo);
        } else {
            userInfoView.initMergeOperation(feedinfo, position);
            interactiveOperation.setCircleBottomMode();
            interactiveOperation.initCircleReactiveOperation(feedinfo.photo);
        }

        // Clears any player added by an earlier bind before show_type decides whether bindVideo
        // adds a new one.
        videoContainer.removeAllViews();
        // 0 shows images, 1 shows text only with both media areas hidden, and 2 shows video. Any
        // other value leaves the media visibility from the previous bind.
        switch (photoListInfo.photo_info.show_type) {
            case 0:
                bindImages(photoListInfo, feedinfo.statSign);
                break;
            case 1:
                imageLayout.setVisibility(View.GONE);
                videoContainer.setVisibility(View.GONE);
                break;
            case 2:
                bindVideo(feedinfo);
                break;
        }

        bindTitleAndRemark(photoListInfo);

        bindWiki(photoListInfo);

        if (photoListInfo.vote_info != null) {
            voteView.setVisibility(View.VISIBLE);
            // The vote view registers a receiver on each bind that has a vote.
            voteView.registerReceiver();
            voteView.initVote(photoListInfo.vote_info);
        } else {
            voteView.setVisibility(View.GONE);
        }


        // The topic block runs before the location block. It hides the divider when there is no
        // titled topic, and the location block may then show it again, so the divider shows when
        // either is present.
        if (photoListInfo.photo_info.topic == null || TextUtils.isEmpty(photoListInfo.photo_info.topic.title)) {
            bottomDivider.setVisibility(View.GONE);
            topicLayout.setVisibility(View.GONE);
        } else {
            bottomDivider.setVisibility(View.VISIBLE);
            topicLayout.setVisibility(View.VISIBLE);
            topicLayout.setTag(R.id.tag_item, photoListInfo.photo_info.topic);
            topicLayout.setTag(R.id.tag_id, photoListInfo.photo_info.id);
            topicView.setText(photoListInfo.photo_info.topic.title);
        }

        // Only the first address is shown. The whole LocationEvent is stored as the tag that
        // onLocationClick reads.
        if (photoListInfo.photo_info.address_list == null || photoListInfo.photo_info.address_list.size() == 0) {
            addressLayout.setVisibility(View.GONE);
        } else {
            bottomDivider.setVisibility(View.VISIBLE);
            addressLayout.setVisibility(View.VISIBLE);
            LocationEvent locationEvent = photoListInfo.photo_info.address_list.get(0);
            addressLayout.setTag(R.id.tag_item, locationEvent);
            addressLayout.setTag(R.id.tag_id, photoListInfo.photo_info.id);
            addressView.setText(locationEvent.name);
        }

        bindComments(feedinfo);

        // Stores the model, stat sign, photo id and type "note" on the header's children, and the
        // same kind of data on the image area, row, text and read-more views. The listeners from
        // the constructor read these tags to find the item that was clicked.
        userInfoView.setChildTag(R.id.tag_item, photoListInfo.user_info);
        userInfoView.setChildTag(R.id.tag_stat_info, feedinfo.statSign);
        userInfoView.setChildTag(R.id.tag_id, photoListInfo.photo_info.id);
        userInfoView.setChildTag(R.id.tag_type, "note");
        imageLayout.setTag(R.id.tag_item, photoListInfo);
        // The image area and text views store getAdapterPosition(), while the row's tag_position
        // further down uses the position passed in.
        imageLayout.setTag(R.id.tag_position, getAdapterPosition());
        imageLayout.setTag(R.id.tag_index, photoListInfo.photo_info.image_list_position);
        imageLayout.setTag(R.id.tag_stat_info, feedinfo.statSign);
        itemView.setTag(R.id.tag_item, photoListInfo);
        itemView.setTag(R.id.tag_stat_info, feedinfo.statSign);
        contentView.setTag(R.id.tag_item, photoListInfo);
        contentView.setTag(R.id.tag_stat_info, feedinfo.statSign);
        contentView.setTag(R.id.tag_position, getAdapterPosition());
        collapseView.setTag(R.id.tag_item, photoListInfo);
        collapseView.setTag(R.id.tag_stat_info, feedinfo.statSign);
        collapseView.setTag(R.id.tag_position, getAdapterPosition());
        itemView.setTag(R.id.tag_position, position);
        interactiveOperation.initRactiveStatInfo(feedinfo.statSign);
        if (feedinfo.action_info != null) {
            // The label's item tag is only updated when there is an action, so without one it
            // keeps its earlier value.
            labelView.setTag(R.id.tag_item, feedinfo.action_info.user_info);
        }
        // Attached on every bind, replacing the previous lambda. It forwards to
        // photoDetailListener through onPhotoClick.
        itemView.setOnClickListener(v -> onPhotoClick(v));
    }

    static {
        // Static initializers run in source order. This block fills joinPoint, and the field's
        // later declaration has no initializer, so the value stays.
        initJoinPoints();
    }

    /**
     * A join point description built once with AspectJ's Factory. onPhotoClick uses it to make the
     * per-click join point.
     */
    private static JoinPoint.StaticPart joinPoint;
    private static void initJoinPoints() {
        Factory factory = new Factory("NewFeedsImageViewHolder.java", NewFeedsImageViewHolder.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$initFeedImageInfo$3", "com.lorroro.m.ui.viewHolder.feed.NewFeedsImageViewHolder", "android.view.View", "v", "", "void"), 0);
    }

    /**
     * Calls VdsAgent.lambdaOnClick, then forwards to photoDetailListener. The finally block hands
     * the join point to ViewOnClickListenerAspectj even if the listener throws.
     */
    private void onPhotoClick(View v) {
        JoinPoint joinPoint1 = Factory.makeJP(joinPoint, this, this, v);
        try {
            VdsAgent.lambdaOnClick(v);
            photoDetailListener.onClick(v);
        } finally {
            ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint1);
        }
    }

    /**
     * Reads the TopicInfo and photo id that bind stored on the topic layout, and ignores the click
     * when no topic is tagged. In MODE_TOPIC it also sends a GioApi tracking event. It then opens
     * the topic detail with the context's class name as source.
     */
    private static void onTopicClick(int fromWhere, FromAnalysisInfo analysisInfo, View v) {
        VdsAgent.lambdaOnClick(v);
        TopicInfo topicInfo = (TopicInfo) v.getTag(R.id.tag_item);
        String id = (String) v.getTag(R.id.tag_id);
        if (topicInfo == null) {
            return;
        }
        if (fromWhere == MODE_TOPIC) {
            ApiProxyFactory.getProxy(GioApi.class).trackObjectParentLink("userdetail_dynamic_topic", topicInfo.title, "topic", id, "note");
        }
        RouteNavigator.openTalkDetail(v.getContext().getClass().getSimpleName(), topicInfo.id, topicInfo.title, null, analysisInfo);
    }

    /**
     * Reads the LocationEvent from tag_item, ignores the click when none is set, and opens its
     * link through LinkRouter with the context's class name and analysisInfo.
     */
    private void onLocationClick(FromAnalysisInfo analysisInfo, View v) {
        VdsAgent.lambdaOnClick(v);
        LocationEvent locationEvent = (LocationEvent) v.getTag(R.id.tag_item);
        if (locationEvent == null) {
            return;
        }
        LinkRouter.openLink(
                itemView.getContext(),
                locationEvent.link, itemView.getContext().getClass().getSimpleName(),
                analysisInfo, null);
    }

    /**
     * Reads the model from the row's tag_item, which bind sets, so it depends on bind having run.
     * It shows read-more only when the text was cut, and saves the state in photo_info.isCollaps.
     */
    private void onCollapseChanged(TextView t, boolean isCollaps) {
        PhotoListInfo photoListInfo = (PhotoListInfo) itemView.getTag(R.id.tag_item);
        contentView.setVisibility(View.VISIBLE);
        collapseView.setVisibility(isCollaps ? View.VISIBLE : View.GONE);
        photoListInfo.photo_info.isCollaps = isCollaps;
    }

    /**
     * Light rebind that updates only the counters and the title and remark, for example after a
     * like or collect. Media, tags and listeners stay as they are, and an item without photo data
     * is ignored.
     */
    public void refresh(ContentInfo info) {
        PhotoListInfo photoListInfo = info.photo;
        if (photoListInfo != null && photoListInfo.photo_info != null) {
            bindPartialOperation(photoListInfo);
            bindTitleAndRemark(photoListInfo);
        }
    }

}
