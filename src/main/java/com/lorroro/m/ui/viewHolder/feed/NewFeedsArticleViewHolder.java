/*
 * Renders one feed card for an article, blank or guide item held in a ContentInfo, reusing the
 * same child views for all three kinds. The constructor finds the views and wires every click
 * listener once. Each bind path fills the text, image and counters. It then stamps view tags
 * (tag_item, tag_ad, tag_uid, tag_stat_info, tag_id, tag_type) on the card and its buttons so the
 * shared listeners can read which item and author were clicked. fromWhere picks between the
 * recommend path (triangle menu, recommend tags) and the action-label path. A DataChangeBinder is
 * then bound to the item's counters, and its callback writes changes back into the ContentInfo and
 * redraws the interaction bar.
 */
package com.lorroro.m.ui.viewHolder.feed;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.ActionInfo;
import com.entity.ArticleLivingAwards;
import com.entity.BannerArticle;
import com.entity.BannerGuide;
import com.entity.BlankInfo;
import com.entity.CommentInfo;
import com.entity.ContentInfo;
import com.entity.HZUserInfo;
import com.alvolia.commonui.widget.FeedLableView;
import com.lorroro.base.utils.location.HHZAreaKit;
import com.lorroro.m.R;
import com.lorroro.app.cache.AreaCacheManager;
import com.lorroro.app.cache.CountCache;
import com.lorroro.m.ui.homepage.home.feedRecommend.FeedRecommendAdapter;
import com.lorroro.mobile.utils.AreaUtils2;
import com.lorroro.mobile.utils.ViewStateHelper;
import com.lorroro.m.utils.LogicalProcessing;
import com.lorroro.mobile.utils.PriceUtils;
import com.lorroro.m.vmmaping.CounterEntity;
import com.lorroro.m.vmmaping.DataChangeBinder;
import com.lorroro.m.vmmaping.EntityMappingsKt;
import com.lorroro.m.widget.FeedCommentLayout;
import com.lorroro.m.widget.FeedUserInfoView;
import com.lorroro.m.widget.InterRactiveOperation;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;
import analysis.AnalysisReporter;

import java.util.List;

import kotlin.Unit;

/**
 * The holder is rebound to different items as the list scrolls, so each fill step writes both the
 * shown and the hidden state of a view rather than only setting it when data is present.
 */
public class NewFeedsArticleViewHolder extends RecyclerView.ViewHolder {

    // 用来标识进入的来源
    public static final int FROM_HOME = 1;
    public static final int FROM_SEARCH = 2;
    public static final int FROM_RECOMMEND = 3;
    public static final int FROM_TOPIC = 4;
    /**
     * The values skip 5; inside this class fromWhere is only compared with FROM_RECOMMEND,
     * FROM_HOME and FROM_TOPIC.
     */
    public static final int FROM_USER = 6;
    public static final int FROM_COLLECT = 7;
    public static final int FROM_FOLLOW = 8;


    /**
     * These strings are written as the tag_type child tag on the user view and passed to
     * FeedRecommendAdapter.tagRecommendType, so listeners and the adapter compare against these
     * exact values.
     */
    public static final String ARTICLE_TYPE = "article";
    public static final String BLANK_TYPE = "blank";
    public static final String GUIDE_TYPE = "guide";

    /**
     * Compared with the public tag field in bindGuideAt; the caller must pass this exact string as
     * tag to get the alternate triangle type.
     */
    public static final String SPECIAL_ITEM_TYPE = "spacial_item";
    /**
     * Set from the constructor argument and never changed afterwards, so one holder serves a
     * single source screen for its whole life.
     */
    private int fromWhere = FROM_HOME;

    FeedLableView feedLableView;

    FeedUserInfoView userInfoView;

    HhzImageView coverImage;
    TextView titleText;
    TextView subheadText;
    TextView contentText;

    ImageView houseIcon;
    TextView tagText;
    TextView evaluationText;
    InterRactiveOperation interactiveOperation;
    FeedCommentLayout commentLayout;

    /**
     * Only read in bindGuideAt, where it selects the triangle image type.
     */
    public String tag;


    /**
     * The area-code callback in fillArticleInfo reads this field instead of the local size. A
     * lambda may only capture effectively final locals, and size is reassigned. The callback shows
     * whatever value the field holds when it runs.
     */
    private float houseSize = 0;
    /**
     * One binder per holder; each bind call rebinds it to the new item's counters and replaces its
     * callback.
     */
    private DataChangeBinder operationHelper;

    public NewFeedsArticleViewHolder(View itemView, View.OnClickListener addAttentionClickListener,
                                     View.OnClickListener userClickListener,
                                     View.OnClickListener openArticleDetailClickListener,
                                     View.OnClickListener doCommentClickListener,
                                     View.OnClickListener collectToIdeaBookClickListener,
                                     View.OnClickListener openCommentDetailClickListener,
                                     View.OnClickListener likeClickListener,
                                     View.OnClickListener shareClickListener,
                                     View.OnClickListener guessLikeListener,
                                     View.OnClickListener closeAdListener,
                                     View.OnClickListener onMoreClickListener,
                                     String tag,int fromWhere) {
        super(itemView);
        this.operationHelper = new DataChangeBinder();
        // The casts assume the item layout contains these ids with these view classes; a layout
        // without them fails here when the holder is created.
        feedLableView = (FeedLableView) itemView.findViewById(R.id.rlFeedLable);
        userInfoView = (FeedUserInfoView) itemView.findViewById(R.id.user_view);
        coverImage = (HhzImageView) itemView.findViewById(R.id.ivArticleCover);
        titleText = (TextView) itemView.findViewById(R.id.tvArticleTitle);
        subheadText = (TextView) itemView.findViewById(R.id.tvArticleSubhead);
        contentText = (TextView) itemView.findViewById(R.id.tvArticleContent);
        houseIcon = (ImageView) itemView.findViewById(R.id.tvHouseIcon);
        tagText = (TextView) itemView.findViewById(R.id.tv_tag);
        evaluationText = (TextView) itemView.findViewById(R.id.tv_evaluation);
        interactiveOperation = (InterRactiveOperation) itemView.findViewById(R.id.irOperation);
        commentLayout = (FeedCommentLayout) itemView.findViewById(R.id.commentLayout);

        this.fromWhere = fromWhere;

        // userClickListener fills the first two slots, so both of those user-view targets open the
        // same handler.
        userInfoView.setItemClickListener(userClickListener, userClickListener, addAttentionClickListener, guessLikeListener, onMoreClickListener);
        // A tap anywhere on the card that no child consumes opens the detail page.
        itemView.setOnClickListener(openArticleDetailClickListener);
        // openCommentDetailClickListener is also given to the comment list on the next lines, so
        // the comment button and a tap on a shown comment go to the same handler.
        interactiveOperation.setOperationListener(likeClickListener, collectToIdeaBookClickListener, shareClickListener, openCommentDetailClickListener);
        interactiveOperation.setDoCommentClickListener(doCommentClickListener);
        commentLayout.setViewOnClickListener(openCommentDetailClickListener);
        // On the recommend screen the label gets no user click handler, so only the close-ad
        // action on it responds; other screens let a tap on the label open the user.
        feedLableView.setOnItemClickListener(fromWhere == FROM_RECOMMEND ?null:userClickListener, closeAdListener);

        this.tag = tag;
        // Limits the remark text to three lines for every item kind.
        contentText.setMaxLines(3);
    }


    /**
     * 更新广告位的状态信息
     */
    private void updateAdState(ContentInfo feedinfo, boolean isFromrecommend) {
        // is_ad == 1 is the only case treated as an ad; any other value falls to the else-if
        // branch.
        if (feedinfo.is_ad == 1) {
            //广告
            userInfoView.showDesc(false);
            feedLableView.setVisibility(View.VISIBLE);
            feedLableView.setText(2, feedinfo.adv_text);
            // On the recommend screen the label shows no triangle here, because bind paths there
            // use the user view's triangle instead.
            if (isFromrecommend) {
                feedLableView.showTriangle(false);
            } else {
                feedLableView.showTriangle(true, R.mipmap.ich_feed_close);

                //关闭广告的id
                switch (feedinfo.type) {
                    case 1:
                        if (null != feedinfo.article && null != feedinfo.article.article_info) {
                            feedLableView.setTriangleTag(R.id.tag_item, feedinfo.article.article_info.aid);
                        }
                        break;

                    case 5:
                        if (null != feedinfo.blank && null != feedinfo.blank.blank_info) {
                            feedLableView.setTriangleTag(R.id.tag_item, feedinfo.blank.blank_info.bid);
                        }
                        break;

                    case 2:
                        if (null != feedinfo.guide && null != feedinfo.guide.guide_info) {
                            feedLableView.setTriangleTag(R.id.tag_item, feedinfo.guide.guide_info.id);
                        }
                        break;

                }
            }
            // tag_ad = 1 on the card, label, user view and all four action buttons lets each
            // shared listener tell an ad click from a normal one.
            feedLableView.setTag(R.id.tag_ad, 1);
            itemView.setTag(R.id.tag_ad, 1);
            userInfoView.setChildTag(R.id.tag_ad, 1);
            this.interactiveOperation.rlPraise.setTag(R.id.tag_ad, 1);
            this.interactiveOperation.tvShare.setTag(R.id.tag_ad, 1);
            this.interactiveOperation.rlComment.setTag(R.id.tag_ad, 1);
            this.interactiveOperation.rlCollect.setTag(R.id.tag_ad, 1);

        } else if (feedinfo.recommend_info == null || isFromrecommend) {
            //清除广告信息
            if (!isFromrecommend) {
                // Off the recommend screen the label is hidden and its close target cleared. The
                // bind paths show the label again afterwards if an action user exists. The last
                // showDesc call in this branch is showDesc(true).
                feedLableView.setTag(R.id.tag_item, null);
                feedLableView.setVisibility(View.GONE);
                userInfoView.showDesc(false);
            }
            userInfoView.showDesc(true);
            userInfoView.setChildTag(R.id.tag_ad, null);
            feedLableView.setTag(R.id.tag_ad, null);
            itemView.setTag(R.id.tag_ad, null);
            this.interactiveOperation.rlPraise.setTag(R.id.tag_ad, null);
            this.interactiveOperation.rlCollect.setTag(R.id.tag_ad, null);
            this.interactiveOperation.tvShare.setTag(R.id.tag_ad, null);
            this.interactiveOperation.rlComment.setTag(R.id.tag_ad, null);
        }
    }

    private void fillArticleInfo(BannerArticle info) {

        // article_info is non-null here because bindArticleAt returns before calling this when it
        // is null.
        titleText.setText(info.article_info.title);
        subheadText.setVisibility(View.VISIBLE);


        float size = 0;
        // An empty house_size leaves size at 0. A non-numeric value makes Float.parseFloat throw
        // NumberFormatException. For example, "89.5" gives 89.5f.
        if (!TextUtils.isEmpty(info.article_info.house_size)) {
            size = Float.parseFloat(info.article_info.house_size);
        }
        // With an area code the city name is resolved through HHZAreaKit's callback, and the
        // subhead is written when the callback runs. Without one, the name is looked up at once
        // from the area list held by AreaCacheManager.
        if (!TextUtils.isEmpty(info.article_info.area_code)) {
            houseSize = size;
            HHZAreaKit.INSTANCE.getCityNameByCode(info.article_info.area_code, true, s -> {
                // The first character of house_construction becomes the room number. For "3室2厅",
                // substring(0, 1) is "3", Integer.valueOf gives 3, and num2word converts it. An
                // empty value uses "0". A first character that is not a digit makes
                // Integer.valueOf throw.
                subheadText.setText(subheadText.getContext().getString(R.string.feed_article_content,
                        s,
                        LogicalProcessing.num2word(Integer.valueOf(TextUtils.isEmpty(info.article_info.house_construction) ?
                                "0" : info.article_info.house_construction.substring(0, 1))),
                        PriceUtils.formatFloatTrim(houseSize)));

                // Returning null satisfies the Kotlin callback's Unit return type from Java.
                return null;
            });
        } else {
            subheadText.setText(subheadText.getContext().getString(R.string.feed_article_content,
                    AreaUtils2.getCityNameFromList(info.article_info.area, AreaCacheManager.getInstance().getAreaData().data),
                    LogicalProcessing.num2word(Integer.valueOf(TextUtils.isEmpty(info.article_info.house_construction) ?
                            "0" : info.article_info.house_construction.substring(0, 1))),
                    PriceUtils.formatFloatTrim(size)));
        }

        String image_url;
        // Cover choice order: cover_pic_2_0_url, then cover_pic_url, else an empty string. The
        // loader then shows the placeholder drawable.
        if (!TextUtils.isEmpty(info.article_info.cover_pic_2_0_url)) {
            image_url = info.article_info.cover_pic_2_0_url;
        } else {
            image_url = !TextUtils.isEmpty(info.article_info.cover_pic_url) ? info.article_info.cover_pic_url : "";
        }
        BaseHhzImageLoader.loadImageWithPlaceholder(coverImage, image_url, false, R.drawable.icon_single_note_def, true);

        tagText.setText(R.string.u_all_house);
        contentText.setText(info.article_info.remark);

        //设置获奖标签
        ArticleLivingAwards nice_living_awards = info.nice_living_awards;
        // The award icon takes precedence over editor's choice. The else branch hides the icon so
        // a recycled view does not keep a previous item's badge.
        if (null != nice_living_awards && !TextUtils.isEmpty(nice_living_awards.sub_title)) {
            houseIcon.setVisibility(View.VISIBLE);
            houseIcon.setImageResource(R.mipmap.icon_home_award);
        } else if (info.article_info.is_example == 1) {
            houseIcon.setVisibility(View.VISIBLE);
            houseIcon.setImageResource(R.mipmap.icon_editor_choice);
        } else {
            houseIcon.setVisibility(View.GONE);
        }
    }

    private void fillBlankInfo(BlankInfo info) {

        // blank_info is non-null here because bindBlankAt checks it before calling.
        titleText.setText(info.blank_info.title);

        // Blanks have no subhead. It is hidden here, and fillArticleInfo sets it back to
        // visible.
        subheadText.setVisibility(View.GONE);

        contentText.setText(info.blank_info.remark);

        // Only is_excellent == 1 shows the badge; any other value hides it so a recycled view is
        // reset.
        if (1 == info.blank_info.is_excellent) {
            houseIcon.setVisibility(View.VISIBLE);
            houseIcon.setImageResource(R.mipmap.icon_editor_choice);
        } else {
            houseIcon.setVisibility(View.GONE);
        }

        BaseHhzImageLoader.loadImageWithPlaceholder(coverImage, !TextUtils.isEmpty(info.blank_info.cover_pic_url) ? info.blank_info.cover_pic_url : "", false, R.drawable.icon_single_note_def, true);

        tagText.setText(R.string.u_paper);

    }


    /**
     * tag is the bound BannerArticle, BlankInfo or BannerGuide, handed to the comment layout so
     * its click handler can identify the item.
     */
    private void fillComments(ContentInfo contentInfo, Object tag) {
        List<CommentInfo> comment_list = contentInfo.comment_list;
        // A null or empty list hides the layout, but setComments still receives the list, null
        // included.
        if (null == comment_list || comment_list.size() == 0) {

            commentLayout.setVisibility(View.GONE);
        } else {
            commentLayout.setVisibility(View.VISIBLE);
        }
        commentLayout.setComments(comment_list);
        commentLayout.setItemTag(tag);
    }

    /**
     * Guides have no subhead and no badge. Both views are hidden here because an earlier article
     * bind may have shown them.
     */
    private void fillGuideInfo(BannerGuide info) {

        titleText.setText(info.guide_info.title);

        subheadText.setVisibility(View.GONE);

        contentText.setText(info.guide_info.remark);


        BaseHhzImageLoader.loadImageWithPlaceholder(coverImage, !TextUtils.isEmpty(info.guide_info.cover_pic_url) ? info.guide_info.cover_pic_url : "", false, R.drawable.icon_single_note_def, true);

        tagText.setText(R.string.u_paper);

        houseIcon.setVisibility(View.GONE);
    }


    private void fillActionInfo(ActionInfo info) {

        // With no action or no acting user, the label is hidden and tag_uid is cleared on every
        // tagged view, so a listener cannot pick up the previous item's user id.
        if (null == info || info.user_info == null) {
            feedLableView.setVisibility(View.GONE);

            feedLableView.setTag(R.id.tag_uid, null);
            itemView.setTag(R.id.tag_uid, null);
            userInfoView.setChildTag(R.id.tag_uid, null);
            this.interactiveOperation.rlPraise.setTag(R.id.tag_uid, null);
            this.interactiveOperation.tvShare.setTag(R.id.tag_uid, null);
            this.interactiveOperation.rlComment.setTag(R.id.tag_uid, null);
            this.interactiveOperation.rlCollect.setTag(R.id.tag_uid, null);

            return;
        }

        feedLableView.setVisibility(View.VISIBLE);
        // Shows the acting user's nick next to the action's type text. In the bind paths
        // updateAdState runs after this, so an ad's label text is the one written last.
        feedLableView.setText(info.user_info.nick, ActionInfo.getTypeString(info.type));
        if (null != info.user_info) {
            feedLableView.setTag(R.id.tag_uid, info.user_info.uid);
            itemView.setTag(R.id.tag_uid, info.user_info.uid);
            userInfoView.setChildTag(R.id.tag_uid, info.user_info.uid);
            this.interactiveOperation.rlPraise.setTag(R.id.tag_uid, info.user_info.uid);
            this.interactiveOperation.tvShare.setTag(R.id.tag_uid, info.user_info.uid);
            this.interactiveOperation.rlComment.setTag(R.id.tag_uid, info.user_info.uid);
            this.interactiveOperation.rlCollect.setTag(R.id.tag_uid, info.user_info.uid);
        }
    }

    private void fillUserInfo(HZUserInfo user_info) {

        if (user_info == null)
            return;

        // CountCache holds pending follow-state changes by uid. A pending value is copied into
        // is_follow_new and then removed, so it is applied to one bind only. Later binds of the
        // same user use the server value again.
        if (CountCache.getInstance().getPrimaryCounts().get(user_info.uid) != null) {
            user_info.is_follow_new = CountCache.getInstance().getPrimaryCounts().get(user_info.uid);
            CountCache.getInstance().getPrimaryCounts().remove(user_info.uid);
        }
        // The second argument is true on the home, recommend and topic screens and false on the
        // others.
        userInfoView.setUserInfo(user_info, fromWhere == FROM_HOME || fromWhere == FROM_RECOMMEND||fromWhere==FROM_TOPIC);
    }

    public void bindArticle(ContentInfo feedinfo) {
        // Position 0 is passed, so position-dependent triangle and recommend tags are built as if
        // the item were first in the list.
        bindArticleAt(feedinfo, 0);
    }

    public void bindArticleAt(ContentInfo feedinfo, int pos) {
        BannerArticle info = feedinfo.article;
        // On missing article data the method returns before touching any view, so the holder keeps
        // showing whatever it was last bound to.
        if (info == null || info.article_info == null) {
            return;
        }
        // A non-empty statSign is reported against this card view before any drawing.
        if (!TextUtils.isEmpty(feedinfo.statSign)) {
            AnalysisReporter.reportViewClick(feedinfo.statSign, itemView);
        }
        // Recommend screen: the action label stays hidden. The user view's triangle and the
        // recommend type and suggestion tags take its place on the card and buttons.
        if (fromWhere == FROM_RECOMMEND) {
            feedLableView.setVisibility(View.GONE);
            userInfoView.initTriangle(feedinfo, info.article_info.aid
                    , LogicalProcessing.getObjType(info.article_info.aid), pos);

            FeedRecommendAdapter.tagRecommendType(pos, ARTICLE_TYPE, feedinfo,
                    itemView, interactiveOperation.tvShare, interactiveOperation.rlPraise,
                    interactiveOperation.rlComment, interactiveOperation.rlCollect);

            FeedRecommendAdapter.tagRecommendSuggest(feedinfo.recommend_info,
                    itemView
                    , interactiveOperation.rlCollect
                    , interactiveOperation.rlComment
                    , interactiveOperation.rlPraise
                    , interactiveOperation.tvShare

            );

            //显示广告信息
            updateAdState(feedinfo, true);

        } else {
            // fillActionInfo must run before updateAdState. In the non-ad case without
            // recommend_info, updateAdState hides the label again, and the check below re-shows it
            // when an acting user exists.
            fillActionInfo(feedinfo.action_info);
            //显示广告信息
            updateAdState(feedinfo, false);

            if (null != feedinfo.action_info && feedinfo.action_info.user_info != null) {
                feedLableView.setVisibility(View.VISIBLE);
            }
        }

        // user_info comes from the same BannerArticle as info, which the guard above proved
        // non-null.
        fillUserInfo(feedinfo.article.user_info);
        userInfoView.initMergeOperation(feedinfo, pos);
        interactiveOperation.setCircleBottomMode();
        interactiveOperation.initCircleReactiveOperation(info, info.counter, info.article_info.is_liked, info.article_info.is_favorited);
        // addtime and user_update_time are passed as strings, and the result is written into the
        // user view's description text.
        ViewStateHelper.bindPublishTime(String.valueOf(info.article_info.addtime), String.valueOf(info.article_info.user_update_time), userInfoView.getDesc(), false);
        fillArticleInfo(info);

        // The BannerArticle is the tag handed to the comment layout.
        fillComments(feedinfo, info);

        if(null != feedinfo.action_info){
            feedLableView.setTag(R.id.tag_item, feedinfo.action_info.user_info);
            if (feedinfo.action_info.user_info != null) {
                feedLableView.setVisibility(View.VISIBLE);
            }
        }
        // tag_item carries the BannerArticle on the card and on each action button, so the shared
        // listeners read the clicked item from the view. tag_stat_info carries the statistics
        // sign.
        itemView.setTag(R.id.tag_item, info);
        itemView.setTag(R.id.tag_stat_info, feedinfo.statSign);

        userInfoView.setChildTag(R.id.tag_item, info.user_info);
        userInfoView.setChildTag(R.id.tag_stat_info, feedinfo.statSign);
        // tag_id and tag_type identify the item to the user view's children as an article with
        // this aid.
        userInfoView.setChildTag(R.id.tag_id, info.article_info.aid);
        userInfoView.setChildTag(R.id.tag_type, ARTICLE_TYPE);
        interactiveOperation.rlPraise.setTag(R.id.tag_item, info);
        interactiveOperation.tvShare.setTag(R.id.tag_item, info);
        interactiveOperation.rlComment.setTag(R.id.tag_item, info);
        interactiveOperation.rlCollect.setTag(R.id.tag_item, info);
        interactiveOperation.initRactiveStatInfo(feedinfo.statSign);

        if(null != feedinfo.action_info){
            feedLableView.setTag(R.id.tag_item, feedinfo.action_info.user_info);
        }
        // The article path builds its counter entity from the BannerArticle, while the blank and
        // guide paths build it from the whole ContentInfo. The callback is set after bind, and it
        // only runs for a holder that passed the null guard above.
        operationHelper.bind(EntityMappingsKt.toCounterEntity(info));
        operationHelper.setCallback(o -> initArticleCircleOp(feedinfo, o));
    }


    public void bindBlank(ContentInfo feedinfo) {
        // Position 0 is used, as in bindArticle.
        bindBlankAt(feedinfo, 0);
    }

    public void bindBlankAt(ContentInfo feedinfo, int pos) {
        BlankInfo info = feedinfo.blank;
        // Returns without touching views when the blank data is missing, leaving the previous item
        // on screen.
        if (info == null || info.blank_info == null) {
            return;
        }

        if (!TextUtils.isEmpty(feedinfo.statSign)) {
            AnalysisReporter.reportViewClick(feedinfo.statSign, itemView);
        }
        if (fromWhere == FROM_RECOMMEND) {
            feedLableView.setVisibility(View.GONE);
            // The blank's triangle type is derived from its bid by LogicalProcessing.getObjType,
            // as the article path does with aid.
            userInfoView.initTriangle(feedinfo, info.blank_info.bid, LogicalProcessing.getObjType(info.blank_info.bid), pos);

            FeedRecommendAdapter.tagRecommendType(pos, BLANK_TYPE, feedinfo,
                    itemView, interactiveOperation.tvShare,
                    interactiveOperation.rlPraise, interactiveOperation.rlComment, interactiveOperation.rlCollect);

            FeedRecommendAdapter.tagRecommendSuggest(feedinfo.recommend_info,
                    itemView,
                    interactiveOperation.rlCollect,
                    interactiveOperation.rlComment,
                    interactiveOperation.rlPraise,
                    interactiveOperation.tvShare
            );

            //显示广告信息
            updateAdState(feedinfo, true);

        } else {
            // Same order as the article path: action label first, then ad state, then re-show the
            // label when an acting user exists.
            fillActionInfo(feedinfo.action_info);

            //显示广告信息
            updateAdState(feedinfo, false);

            if (null != feedinfo.action_info && feedinfo.action_info.user_info != null) {
                feedLableView.setVisibility(View.VISIBLE);
            }
        }

        fillUserInfo(feedinfo.blank.user_info);
        userInfoView.initMergeOperation(feedinfo, pos);
        interactiveOperation.setCircleBottomMode();
        interactiveOperation.initCircleReactiveOperation(info, info.counter, info.blank_info.is_liked, info.blank_info.is_favorited);
        ViewStateHelper.bindPublishTime(String.valueOf(info.blank_info.addtime), String.valueOf(info.blank_info.user_update_time), userInfoView.getDesc(), false);
        // fillBlankInfo hides the subhead, which fillArticleInfo shows again if this holder later
        // gets an article.
        fillBlankInfo(info);

        fillComments(feedinfo, info);
        if (null != feedinfo.action_info) {
            feedLableView.setTag(R.id.tag_item, feedinfo.action_info.user_info);
            if (feedinfo.action_info.user_info != null) {
                feedLableView.setVisibility(View.VISIBLE);
            }
        }

        itemView.setTag(R.id.tag_item, info);
        itemView.setTag(R.id.tag_stat_info, feedinfo.statSign);

        userInfoView.setChildTag(R.id.tag_id, info.blank_info.bid);
        userInfoView.setChildTag(R.id.tag_type, BLANK_TYPE);
        userInfoView.setChildTag(R.id.tag_stat_info, feedinfo.statSign);
        userInfoView.setChildTag(R.id.tag_item, info.user_info);
        interactiveOperation.rlPraise.setTag(R.id.tag_item, info);
        interactiveOperation.tvShare.setTag(R.id.tag_item, info);
        interactiveOperation.rlComment.setTag(R.id.tag_item, info);
        interactiveOperation.rlCollect.setTag(R.id.tag_item, info);
        interactiveOperation.initRactiveStatInfo(feedinfo.statSign);
        if(null != feedinfo.action_info){
            feedLableView.setTag(R.id.tag_item, feedinfo.action_info.user_info);
        }

        // evaluationText is changed only in this method. Article and guide binds leave it as the
        // last blank bind set it.
        if(feedinfo.blank.blank_info.is_evaluation==1){
            evaluationText.setVisibility(View.VISIBLE);
        }else{
            evaluationText.setVisibility(View.GONE);
        }

        // Counter changes go through initBlankCircleOp, which rewrites this ContentInfo and
        // redraws the action bar.
        operationHelper.bind(EntityMappingsKt.toCounterEntity(feedinfo));
        operationHelper.setCallback(o -> initBlankCircleOp(feedinfo, o));
    }


    public void bindGuide(ContentInfo feedinfo) {
        bindGuideAt(feedinfo, 0);
    }

    public void bindGuideAt(ContentInfo contentinfo, int pos) {
        BannerGuide info = contentinfo.guide;
        // Returns without touching views when the guide data is missing.
        if (info == null || info.guide_info == null) {
            return;
        }

        if (!TextUtils.isEmpty(contentinfo.statSign)) {
            AnalysisReporter.reportViewClick(contentinfo.statSign, itemView);
        }
        if (fromWhere == FROM_RECOMMEND) {

            // The guide path passes a fixed triangle type instead of calling getObjType: 20 when
            // tag equals SPECIAL_ITEM_TYPE, otherwise 2.
            int imgtype = 2;
            if (TextUtils.equals(this.tag, SPECIAL_ITEM_TYPE)) {
                imgtype = 20;
            }
            feedLableView.setVisibility(View.GONE);
            userInfoView.initTriangle(contentinfo, info.guide_info.id, imgtype, pos);

            FeedRecommendAdapter.tagRecommendType(pos, GUIDE_TYPE, contentinfo,
                    itemView, interactiveOperation.tvShare,
                    interactiveOperation.rlPraise, interactiveOperation.rlComment, interactiveOperation.rlCollect);
            FeedRecommendAdapter.tagRecommendSuggest(contentinfo.recommend_info,
                    itemView,
                    interactiveOperation.rlCollect,
                    interactiveOperation.rlComment,
                    interactiveOperation.rlPraise,
                    interactiveOperation.tvShare
            );

            //显示广告信息
            updateAdState(contentinfo, true);

        } else {
            // Same label and ad ordering as the article and blank paths.
            fillActionInfo(contentinfo.action_info);

            //显示广告信息
            updateAdState(contentinfo, false);

            if (null != contentinfo.action_info && contentinfo.action_info.user_info != null) {
                feedLableView.setVisibility(View.VISIBLE);
            }
        }


        // Unlike the other two paths, the publish time and body text are filled here before
        // initMergeOperation and the action bar.
        fillUserInfo(contentinfo.guide.user_info);
        ViewStateHelper.bindPublishTime(String.valueOf(info.guide_info.addtime), String.valueOf(info.guide_info.user_update_time), userInfoView.getDesc(), false);
        fillGuideInfo(info);

        fillComments(contentinfo, info);
        userInfoView.initMergeOperation(contentinfo, pos);
        interactiveOperation.setCircleBottomMode();
        interactiveOperation.initCircleReactiveOperation(info, info.counter, info.guide_info.is_liked, info.guide_info.is_favorited);
        if(null != contentinfo.action_info){
            feedLableView.setTag(R.id.tag_item, contentinfo.action_info.user_info);
            if (contentinfo.action_info.user_info != null) {
                feedLableView.setVisibility(View.VISIBLE);
            }
        }
        // The BannerGuide is the tag_item on the card and buttons, with tag_id holding
        // guide_info.id.
        itemView.setTag(R.id.tag_item, info);
        itemView.setTag(R.id.tag_stat_info, contentinfo.statSign);

        userInfoView.setChildTag(R.id.tag_item, info.user_info);
        userInfoView.setChildTag(R.id.tag_stat_info, contentinfo.statSign);

        userInfoView.setChildTag(R.id.tag_id, info.guide_info.id);
        userInfoView.setChildTag(R.id.tag_type, GUIDE_TYPE);
        interactiveOperation.rlPraise.setTag(R.id.tag_item, info);
        interactiveOperation.tvShare.setTag(R.id.tag_item, info);
        interactiveOperation.rlComment.setTag(R.id.tag_item, info);
        interactiveOperation.rlCollect.setTag(R.id.tag_item, info);
        interactiveOperation.initRactiveStatInfo(contentinfo.statSign);
        if(null != contentinfo.action_info){
            feedLableView.setTag(R.id.tag_item, contentinfo.action_info.user_info);
        }
        // The counter entity is built from the ContentInfo, and changes go through
        // initGuideCircleOp.
        operationHelper.bind(EntityMappingsKt.toCounterEntity(contentinfo));
        operationHelper.setCallback(o -> initGuideCircleOp(contentinfo, o));

    }


    /**
     * 用文章数据刷新互动操作栏
     */
    public void initArticleReactive(ContentInfo feedInfo) {
        BannerArticle info = feedInfo.article;
        if (info == null) {
            return;
        }

        // The guard checks only the BannerArticle, not article_info. This uses
        // initRactiveOperation rather than the circle variant that the bind paths use.
        this.interactiveOperation.initRactiveOperation(info);
    }

    /**
     * 用图集数据刷新互动操作栏
     */
    public void initBlankReactive(ContentInfo feedInfo) {
        BlankInfo info = feedInfo.blank;
        if (info == null) {
            return;
        }
        // Only feedInfo.blank is null-checked before the action bar is refreshed from it.
        this.interactiveOperation.initRactiveOperation(info);
    }

    /**
     * 用指南数据刷新互动操作栏
     */
    public void initGuideReactive(ContentInfo feedInfo) {
        BannerGuide info = feedInfo.guide;
        if (info == null) {
            return;
        }
        // Only feedInfo.guide is null-checked before the action bar is refreshed from it.
        this.interactiveOperation.initRactiveOperation(info);
    }


    /**
     * Binder callback. Values that are not a CounterEntity are ignored. A CounterEntity is written
     * into feedinfo, and the action bar is redrawn from the updated counter, liked and favorited
     * fields. It returns null for the Kotlin Unit return type.
     */
    private Unit initArticleCircleOp(ContentInfo feedinfo, Object o) {
        if (o instanceof CounterEntity) {
            EntityMappingsKt.applyToContentInfo(feedinfo, (CounterEntity) o);
            interactiveOperation.initCircleReactiveOperation(feedinfo.article, feedinfo.article.counter, feedinfo.article.article_info.is_liked, feedinfo.article.article_info.is_favorited);
        }
        return null;
    }

    /**
     * Same as the article callback but reads the blank fields, which bindBlankAt checked for null
     * before registering it.
     */
    private Unit initBlankCircleOp(ContentInfo feedinfo, Object o) {
        if (o instanceof CounterEntity) {
            EntityMappingsKt.applyToContentInfo(feedinfo, (CounterEntity) o);
            interactiveOperation.initCircleReactiveOperation(feedinfo.blank, feedinfo.blank.counter, feedinfo.blank.blank_info.is_liked, feedinfo.blank.blank_info.is_favorited);
        }
        return null;
    }

    /**
     * Same as the article callback but reads the guide fields, which bindGuideAt checked for null
     * before registering it.
     */
    private Unit initGuideCircleOp(ContentInfo feedinfo, Object o) {
        if (o instanceof CounterEntity) {
            EntityMappingsKt.applyToContentInfo(feedinfo, (CounterEntity) o);
            interactiveOperation.initCircleReactiveOperation(feedinfo.guide, feedinfo.guide.counter, feedinfo.guide.guide_info.is_liked, feedinfo.guide.guide_info.is_favorited);
        }
        return null;
    }
}
