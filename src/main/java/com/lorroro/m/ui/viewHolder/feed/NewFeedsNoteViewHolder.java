/*
 * Binds one feed "note" card (user header, action label, text, images or video, vote, wiki strip,
 * location and lego chips, comments and counters) from a ContentInfo into a view-binding layout,
 * for feeds whose kind is given by one of the MODE constants. The constructor wires
 * caller-supplied click listeners once, and bind() is then called for each item the RecyclerView
 * shows, so every view state and tag it sets for one item must be reset for the next. Much of the
 * per-item data is handed to click handlers through view tags (tag_item, tag_ad, tag_uid,
 * tag_recommend_push, tag_topic and others) rather than fields. DataChangeBinder events feed back
 * into handleVmEvent, which updates the bound PhotoListInfo and redraws the follow state and
 * counters. PhotoAdapter and PhotoViewHolder draw the three-column thumbnail grid used when a note
 * has more than one image.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.ActionInfo;
import com.entity.BaseHouseInfo;
import com.entity.CommentInfo;
import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.entity.LegoEvent;
import com.entity.LocationEvent;
import com.entity.PhotoInfo;
import com.entity.PhotoListInfo;
import com.entity.PicEntity;
import com.entity.RecommendInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.alvolia.commonui.widget.managerdecoration.GridSpacingItemDecoration;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.lib.widget.Corner;
import com.lorroro.m.R;
import com.lorroro.app.cache.AppConfigCache;
import com.lorroro.app.cache.CountCache;
import com.lorroro.app.cache.StatLogCache;
import com.lorroro.m.databinding.ItemFeedNoteBinding;
import com.lorroro.m.databinding.ItemNoteSingleImageBinding;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.ui.homepage.home.feedRecommend.FeedRecommendAdapter;
import com.lorroro.m.ui.photo.imageBrowse.flipImage.WikiAndStoreBelongNoteAdapter;
import com.lorroro.m.ui.publish.video.FeedVideoPlayer;
import com.lorroro.mobile.utils.AreaUtils2;
import com.lorroro.mobile.utils.FollowUtils;
import com.lorroro.m.utils.LogicalProcessing;
import com.lorroro.mobile.utils.RichTextSpans;
import com.lorroro.mobile.utils.ViewStateHelper;
import com.lorroro.m.vmmaping.CounterEntity;
import com.lorroro.m.vmmaping.DataChangeBinder;
import com.lorroro.m.vmmaping.EntityMappingsKt;
import com.lorroro.m.vmmaping.UserFollowEntity2;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import analysis.AnalysisReporter;

public class NewFeedsNoteViewHolder extends RecyclerView.ViewHolder {
    /**
     * Public so the owning adapter can reach the card's child views directly; it is bound once to
     * the holder's root view in the constructor and reused for every item.
     */
    public ItemFeedNoteBinding binding;
    /**
     * Never null after construction; bind() overwrites its obj_id with each item's photo id, so it
     * always describes the most recently bound note.
     */
    private FromAnalysisInfo analysisInfo;
    private String prePage;
    /**
     * Feed kinds passed in as sourceType; bind, updateUserInfo and getStatSign branch on them,
     * with RECOMMEND, PROFILE, WIKI, FOLLOW, NEARBY and HOME having their own paths here and the
     * rest taking the default ones.
     */
    public static final int MODE_FOLLOW = 1;
    public static final int MODE_HOME = 2;
    public static final int MODE_RECOMMEND = 3;
    public static final int MODE_NEARBY = 4;
    public static final int MODE_TOPIC = 5;
    public static final int MODE_PROFILE = 6;
    public static final int MODE_WIKI = 7;
    public static final int MODE_SEARCH = 8;
    /**
     * Filled once in the static block at the end of the class and passed to Factory.makeJP by the
     * three aspect-wrapped click handlers.
     */
    private static JoinPoint.StaticPart itemClickPoint;
    private static JoinPoint.StaticPart legoClickPoint;
    private static JoinPoint.StaticPart locationClickPoint;
    /**
     * Starts as MODE_FOLLOW but the constructor always replaces it with the caller's value.
     */
    private int sourceType = MODE_FOLLOW;
    /**
     * Kept as fields because they are attached during bind() to views that are rebuilt per item
     * (image cells, wiki strip, action label), not once in the constructor.
     */
    private View.OnClickListener photoDetailListener;
    private View.OnClickListener middlePageListener;
    private View.OnClickListener pushQuestionListener;
    private View.OnClickListener checkWikiListener;
    private View.OnClickListener storeClickListener;

    public NewFeedsNoteViewHolder(View view,
                                  View.OnClickListener userClickListener,
                                  View.OnClickListener addAttentionClickListener,
                                  View.OnClickListener collectToIdeaBookClickListener,
                                  View.OnClickListener likePhotoClickListener,
                                  View.OnClickListener shareClickListener,
                                  View.OnClickListener openCommentDetailClickListener,
                                  View.OnClickListener doCommentClickListener,
                                  View.OnClickListener openPhotoDetailClickListener,
                                  View.OnClickListener guessLikeListener,
                                  View.OnClickListener closeAdListener,
                                  View.OnClickListener seeMoreTextListener,
                                  View.OnClickListener openMiddlePageListener,
                                  View.OnClickListener onMoreClickListener,
                                  View.OnClickListener pushQuestionClickListener,
                                  View.OnClickListener onCheckWikiListener,
                                  View.OnClickListener onStoreClickListener,
                                  int sourceType,
                                  FromAnalysisInfo analysisInfo,
                                  String prePage
    ) {
        super(view);

        // bind() rather than inflate(): the caller has already inflated the view, and this only
        // looks up its children.
        binding = ItemFeedNoteBinding.bind(view);

        this.prePage = prePage;
        // A null analysisInfo gets a fresh object whose act_from is the simple class name of the
        // hosting context, so link routing and stats always have a non-null source.
        if (analysisInfo == null) {
            analysisInfo = new FromAnalysisInfo();
            analysisInfo.act_from = binding.userView.getContext().getClass().getSimpleName();         //就算传过来的参数是null，那这个act_from也就不能是null
        }
        this.analysisInfo = analysisInfo;

        this.sourceType = sourceType;

        checkWikiListener = onCheckWikiListener;
        storeClickListener = onStoreClickListener;
        middlePageListener = openMiddlePageListener;
        this.pushQuestionListener = pushQuestionClickListener;
        photoDetailListener = openPhotoDetailClickListener;

        // The same user listener is passed for the first two slots, so both targets react the same
        // way.
        binding.userView.setItemClickListener(
                userClickListener,
                userClickListener,
                addAttentionClickListener,
                guessLikeListener,
                onMoreClickListener);

        binding.irOperation.setOperationListener(
                likePhotoClickListener,
                collectToIdeaBookClickListener,
                shareClickListener,
                openCommentDetailClickListener);
        binding.irOperation.setDoCommentClickListener(
                doCommentClickListener);

        binding.commentLayout.setViewOnClickListener(openCommentDetailClickListener);
        // In recommend mode the label gets no user listener, only the close listener.
        binding.rlFeedLable.setOnItemClickListener(sourceType == NewFeedsNoteViewHolder.MODE_RECOMMEND ? null : userClickListener, closeAdListener);

        // These two listeners are temporary: bind() replaces them with onAddressClick and
        // onLegoTagClick, which route the same tag but also report to the click aspect.
        binding.llLocation.setOnClickListener(e -> onLocationClick(e));
        binding.llLego.setOnClickListener(e -> onLegoClick(e));
        // The description view calls back whenever its collapsed state changes, which decides
        // whether the "read more" view is shown.
        binding.tvPhotoDescribe.setMaxLinesCallback((e, o) -> onCollapseChanged(e, o));
        binding.tvPhotoDescribe.setOnClickListener(seeMoreTextListener);
        binding.tvReadMore.setOnClickListener(seeMoreTextListener);
    }

    /**
     * Opens the link of the LocationEvent stored under tag_item by bind(); with no tag nothing
     * happens, so a click before the first bind is ignored.
     */
    private void onLocationClick(View v) {
        VdsAgent.lambdaOnClick(v);
        LocationEvent locationEvent = (LocationEvent) v.getTag(R.id.tag_item);
        if (locationEvent == null) {
            return;
        }

        LinkRouter.openLink(itemView.getContext(), locationEvent.link,
                itemView.getContext().getClass().getSimpleName(), analysisInfo, null);
    }

    /**
     * Same routing as onLocationClick but wrapped in a join point so the click aspect sees it, and
     * it uses the clicked view's context instead of itemView's.
     */
    private void onAddressClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(locationClickPoint, this, this, v);
        try {
            VdsAgent.lambdaOnClick(v);
            if (v.getTag(R.id.tag_item) != null) {
                LocationEvent locationEvent = (LocationEvent) v.getTag(R.id.tag_item);
                LinkRouter.openLink(v.getContext(), locationEvent.link,
                        v.getContext().getClass().getSimpleName(), analysisInfo, null);
            }
        } finally {
            // Runs in finally so the aspect is told about the click even when opening the link
            // throws.
            ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
        }
    }

    /**
     * Opens the LegoEvent link that bind() stored under tag_item on llLego; a missing tag means no
     * action.
     */
    private void onLegoClick(View v) {
        VdsAgent.lambdaOnClick(v);
        LegoEvent locationEvent = (LegoEvent) v.getTag(R.id.tag_item);
        if (locationEvent == null) {
            return;
        }

        LinkRouter.openLink(itemView.getContext(), locationEvent.link,
                itemView.getContext().getClass().getSimpleName(), analysisInfo, null);

    }

    /**
     * Aspect-reported version of onLegoClick, installed by bind(); the join point is built before
     * the work and handed to the aspect in finally.
     */
    private void onLegoTagClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(legoClickPoint, this, this, v);
        try {
            VdsAgent.lambdaOnClick(v);
            if (v.getTag(R.id.tag_item) != null) {
                LegoEvent legoEvent = (LegoEvent) v.getTag(R.id.tag_item);
                LinkRouter.openLink(v.getContext(), legoEvent.link,
                        v.getContext().getClass().getSimpleName(), analysisInfo, null);
            }
        } finally {
            ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
        }
    }


    /**
     * Sets the ad label and tags the card's clickable views with tag_ad, either 1 for an ad or
     * null otherwise, so any handler reading that tag from these views sees the current item's ad
     * status after recycling.
     */
    private void updateAdState(ContentInfo feedinfo, boolean isFromrecommend) {
        // Either ad flag being 1 is enough to treat the note as an ad.
        if (feedinfo.is_ad == 1 || feedinfo.is_advertisement == 1) {
            binding.userView.showDesc(false);
            binding.rlFeedLable.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(binding.rlFeedLable, View.VISIBLE);
            binding.rlFeedLable.setText(2, feedinfo.adv_text);
            // From the recommend feed the label shows no close triangle; elsewhere the triangle
            // carries the photo id under tag_item so its click can tell which ad to close.
            if (isFromrecommend) {
                binding.rlFeedLable.showTriangle(false);
            } else {
                binding.rlFeedLable.showTriangle(true, R.mipmap.ich_feed_close);
                binding.rlFeedLable.setTriangleTag(R.id.tag_item, feedinfo.photo.photo_info.id);
            }
            // Every view that takes a click gets the same tag_ad value, so all click paths agree
            // on whether the card is an ad.
            binding.rlFeedLable.setTag(R.id.tag_ad, 1);

            binding.userView.setChildTag(R.id.tag_ad, 1);
            binding.flNote.setTag(R.id.tag_ad, 1);
            itemView.setTag(R.id.tag_ad, 1);
            binding.tvPhotoDescribe.setTag(R.id.tag_ad, 1);
            binding.irOperation.rlPraise.setTag(R.id.tag_ad, 1);
            binding.irOperation.rlCollect.setTag(R.id.tag_ad, 1);
            binding.irOperation.tvShare.setTag(R.id.tag_ad, 1);
            binding.irOperation.rlComment.setTag(R.id.tag_ad, 1);


        } else if (feedinfo.recommend_info != null && !isFromrecommend) {

        } else {
            // Outside the recommend feed the label is hidden and its triangle tag cleared; in
            // recommend mode bind() has already hidden it.
            if (!isFromrecommend) {
                binding.rlFeedLable.setTriangleTag(R.id.tag_item, null);
                binding.rlFeedLable.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(binding.rlFeedLable, View.GONE);
                binding.userView.showDesc(false);
            }
            binding.userView.showDesc(true);
            binding.rlFeedLable.setTag(R.id.tag_ad, null);

            binding.userView.setChildTag(R.id.tag_ad, null);
            binding.flNote.setTag(R.id.tag_ad, null);
            itemView.setTag(R.id.tag_ad, null);
            binding.tvPhotoDescribe.setTag(R.id.tag_ad, null);
            binding.irOperation.rlPraise.setTag(R.id.tag_ad, null);
            binding.irOperation.rlCollect.setTag(R.id.tag_ad, null);
            binding.irOperation.tvShare.setTag(R.id.tag_ad, null);
            binding.irOperation.rlComment.setTag(R.id.tag_ad, null);
        }
    }

    /**
     * Stores the new collapsed state on the PhotoInfo taken from itemView's tag_item, so it
     * survives recycling; before the first bind the tag is null and only the views change.
     */
    private void onCollapseChanged(TextView textView, boolean isCollaps) {
        PhotoListInfo data = (PhotoListInfo) itemView.getTag(R.id.tag_item);
        binding.tvPhotoDescribe.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(binding.tvPhotoDescribe, View.VISIBLE);
        binding.tvReadMore.setVisibility(isCollaps ? View.VISIBLE : View.GONE);
        VdsAgent.onSetViewVisibility(binding.tvReadMore, isCollaps ? View.VISIBLE : View.GONE);
        // Example: text that overflows its line limit reports isCollaps true, which shows
        // tvReadMore and saves true on the model.
        if (data != null && data.photo_info != null) {
            data.photo_info.isCollaps = isCollaps;
        }
    }

    /**
     * Forwards the whole-card click to the caller's photo-detail listener inside a join point
     * reported to the click aspect.
     */
    private void onItemClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(itemClickPoint, this, this, v);
        try {
            VdsAgent.lambdaOnClick(v);
            photoDetailListener.onClick(v);
        } finally {
            ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
        }
    }

    /**
     * Picks the stat sign for the circle link: in MODE_HOME it comes from the note's circle info
     * and stays "" when there is none; in every other mode it is the PhotoListInfo's own statSign.
     */
    private String getStatSign(PhotoListInfo photoInfo) {
        String statSign = "";
        if (sourceType == MODE_HOME) {
            if (photoInfo.photo_info != null && photoInfo.photo_info.circle_info != null) {
                statSign = photoInfo.photo_info.circle_info.getStatSign();
            }
        } else {
            statSign = photoInfo.statSign;
        }
        return statSign;
    }

    /**
     * Fills the whole card for one item; position is the adapter index supplied by the caller and
     * is stored in tags and passed to the header and recommend helpers.
     */
    public void bind(ContentInfo feedinfo, int position) {
        final PhotoListInfo photo = feedinfo.photo;

        // A note without photo or photo_info returns before any view changes, so the card keeps
        // whatever the previous item left in it.
        if (photo == null || photo.photo_info == null) {
            return;
        }
        if (!TextUtils.isEmpty(feedinfo.statSign)) {
            AnalysisReporter.reportViewClick(feedinfo.statSign, itemView);
        }
        // Written into the shared analysisInfo before any link or video setup below, so those
        // calls see this note's id.
        analysisInfo.obj_id = photo.photo_info.id;
        // Records that this card was shown, keyed by photo id, the source page and the item's stat
        // sign.
        StatLogCache.getInstance().addCardShowStat(photo.photo_info.id, analysisInfo.act_from, feedinfo.statSign);

        // The counter entity is bound first and the follow entity added to it; the callback
        // captures this bind's photo, so later events change this note and not an earlier one that
        // used the same holder.
        vmEventHelper.bind(EntityMappingsKt.toCounterEntity(photo));
        vmEventHelper.add(EntityMappingsKt.toFollowEntity(photo.user_info));
        vmEventHelper.setCallback(e -> handleVmEvent(photo, e));

        // The header's description line shows publish time by default; ad, action and profile
        // paths below may hide it or replace its text.
        ViewStateHelper.bindPublishTime(
                photo.photo_info.addtime,
                photo.photo_info.user_update_time,
                binding.userView.getDesc(), false);
        // Recommend mode hides the action label and lets FeedRecommendAdapter tag the clickable
        // views with recommend data; other modes go through ad and action-label handling instead.
        if (sourceType == MODE_RECOMMEND) {
            binding.rlFeedLable.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(binding.rlFeedLable, View.GONE);
            binding.userView.initTriangle(feedinfo, photo.photo_info.id, LogicalProcessing.getObjType(photo.photo_info.id), position);
            FeedRecommendAdapter.tagRecommendContent(position, feedinfo,
                    itemView, binding.tvPhotoDescribe, binding.flNote,
                    binding.irOperation.rlCollect, binding.irOperation.rlComment,
                    binding.irOperation.rlPraise, binding.irOperation.tvShare,
                    binding.tvReadMore
            );
            RecommendInfo info = feedinfo.recommend_info;
            FeedRecommendAdapter.tagRecommendSuggest(info,
                    itemView, binding.tvPhotoDescribe, binding.irOperation.rlCollect,
                    binding.irOperation.rlComment, binding.irOperation.rlPraise,
                    binding.irOperation.tvShare, binding.flNote
            );
            // Called with true so the ad branch shows no close triangle and the non-ad branch
            // leaves the label hidden as set just above.
            updateAdState(feedinfo, true);
        } else {
            updateAdState(feedinfo, false);
            // Runs after updateAdState, so an action with a user can overwrite the label text and
            // triangle that the ad branch set.
            updateActionInfo(feedinfo.photo.photo_info, feedinfo.action_info);

            ActionInfo actionInfo = feedinfo.action_info;
            // Keeps the label visible for ad notes, type 511 or an acting user after the two calls above.
            if (feedinfo.is_ad == 1 || feedinfo.is_advertisement == 1
                    || (actionInfo != null && (actionInfo.type == 511 || actionInfo.user_info != null))) {
                binding.rlFeedLable.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(binding.rlFeedLable, View.VISIBLE);
            }
        }
        // Done after the label work because the profile path inside may override the header
        // description set earlier.
        updateUserInfo(photo);

        // Only for whitelisted app configs and notes that belong to a circle: the header shows a
        // fixed prefix plus the circle name, with a click span that opens the circle.
        if (AppConfigCache.getInstance().getAppConfig().is_whitelist() == 1 && photo.photo_info.circle_info != null) {
            binding.userView.viewBinding.tvCircle.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(binding.userView.viewBinding.tvCircle, View.VISIBLE);
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder("来自圈子");
            stringBuilder.append(photo.photo_info.circle_info.getCircleName());
            RichTextSpans.setCircleClickSpan(stringBuilder, photo.photo_info.circle_info, Color.parseColor("#41B7B7"), getStatSign(photo), prePage);
            binding.userView.viewBinding.tvCircle.setText(stringBuilder);
            // LinkMovementMethod is what makes the click span inside the text respond to taps.
            binding.userView.viewBinding.tvCircle.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            binding.userView.viewBinding.tvCircle.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(binding.userView.viewBinding.tvCircle, View.GONE);
        }


        // The localstore page never shows the circle line, even when the check above made it
        // visible.
        if (prePage.equals("localstore")) {
            binding.userView.viewBinding.tvCircle.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(binding.userView.viewBinding.tvCircle, View.GONE);
        }

        // Profile and wiki feeds use the "more" menu and full counter setup, which is skipped when
        // counter is null; the other feeds use the merged menu and the circle-style bottom bar.
        if (sourceType == MODE_PROFILE || sourceType == MODE_WIKI) {
            binding.userView.initMoreOperation(feedinfo);
            initReactiveOperation(photo);
        } else {
            binding.userView.initMergeOperation(feedinfo, position);
            binding.irOperation.setCircleBottomMode();
            binding.irOperation.initCircleReactiveOperation(feedinfo.photo);
        }

        // show_type 0 builds images, 2 builds the video and 1 hides the media area; any other
        // value matches no case and flNote is not touched here.
        switch (photo.photo_info.show_type) {
            case 0:
                initPhotoImages(feedinfo, feedinfo.statSign);
                break;
            case 2:
                initVideo(feedinfo);
                break;
            case 1:
                binding.flNote.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(binding.flNote, View.GONE);
                break;
        }
        // Title and description run for every show_type, after the media area is set up.
        bindTitleAndRemark(photo);
        initWikiList(photo);
        // A vote is drawn only when vote_info exists; otherwise the view is hidden so a recycled
        // card does not keep an old vote.
        if (photo.vote_info != null) {
            binding.voteView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(binding.voteView, View.VISIBLE);
            binding.voteView.registerReceiver();
            binding.voteView.initVote(photo.vote_info);
        } else {
            binding.voteView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(binding.voteView, View.GONE);
        }

        // hasLego and hasLocation together decide whether the llTag row that holds both chips is
        // shown.
        boolean hasLego = false;
        if (photo.photo_info.lego_page != null && !photo.photo_info.lego_page.name.isEmpty()) {
            binding.llLego.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(binding.llLego, View.VISIBLE);
            binding.llLego.setTag(R.id.tag_item, photo.photo_info.lego_page);
            binding.llLego.setTag(R.id.tag_id, photo.photo_info.id);
            binding.tvLego.setText(photo.photo_info.lego_page.name);
            hasLego = true;
        } else {
            binding.llLego.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(binding.llLego, View.GONE);
        }

        // Starts true and is cleared only when the address list is null or empty; only the first
        // address is shown and used as the link.
        boolean hasLocation = true;
        if (photo.photo_info.address_list != null && photo.photo_info.address_list.size() != 0) {
            binding.llLocation.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(binding.llLocation, View.VISIBLE);
            LocationEvent locationEvent = photo.photo_info.address_list.get(0);
            binding.llLocation.setTag(R.id.tag_item, locationEvent);
            binding.llLocation.setTag(R.id.tag_id, photo.photo_info.id);
            binding.tvLocation.setText(locationEvent.name);
        } else {
            binding.llLocation.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(binding.llLocation, View.GONE);
            hasLocation = false;
        }
        // The row is hidden only when neither chip is present; example: lego present and no
        // address gives true || false, so the row shows.
        if (!(hasLego || hasLocation)) {
            binding.llTag.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(binding.llTag, View.GONE);
        } else {
            binding.llTag.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(binding.llTag, View.VISIBLE);
        }

        // Replaces the constructor's listeners with the aspect-reported handlers; both read the
        // same tag_item set just above.
        binding.llLocation.setOnClickListener(e -> onAddressClick(e));
        binding.llLego.setOnClickListener(e -> onLegoTagClick(e));

        // Comments are refreshed on every bind, including an empty state, so old comments never
        // stay on a recycled card.
        updateComments(feedinfo);
        binding.userView.setChildTag(R.id.tag_item, photo.user_info);
        binding.userView.setChildTag(R.id.tag_stat_info, feedinfo.statSign);
        binding.userView.setChildTag(R.id.tag_id, photo.photo_info.id);
        binding.userView.setChildTag(R.id.tag_type, "note");
        binding.flNote.setTag(R.id.tag_item, photo);
        // getAdapterPosition() is stored on flNote and the text views, while itemView's
        // tag_position below gets the position argument.
        binding.flNote.setTag(R.id.tag_position, getAdapterPosition());
        binding.flNote.setTag(R.id.tag_index, photo.photo_info.image_list_position);
        binding.flNote.setTag(R.id.tag_stat_info, feedinfo.statSign);
        itemView.setTag(R.id.tag_item, photo);
        itemView.setTag(R.id.tag_stat_info, feedinfo.statSign);
        binding.tvPhotoDescribe.setTag(R.id.tag_item, photo);
        binding.tvPhotoDescribe.setTag(R.id.tag_stat_info, feedinfo.statSign);
        binding.tvPhotoDescribe.setTag(R.id.tag_position, getAdapterPosition());

        binding.tvReadMore.setTag(R.id.tag_item, photo);
        binding.tvReadMore.setTag(R.id.tag_stat_info, feedinfo.statSign);
        binding.tvReadMore.setTag(R.id.tag_position, getAdapterPosition());

        // tag_position and tag_recommend_position both hold the caller's position, and
        // tag_recommend_content holds the whole item.
        itemView.setTag(R.id.tag_position, position);
        itemView.setTag(R.id.tag_recommend_position, position);
        itemView.setTag(R.id.tag_recommend_content, feedinfo);

        // The label's tag_item is updated only when an action exists, so without one it keeps its
        // earlier value.
        if (feedinfo != null && feedinfo.action_info != null) {
            binding.rlFeedLable.setTag(R.id.tag_item, feedinfo.action_info.user_info);
        }

        // Gives the operation bar this item's stat sign so its clicks report against it.
        binding.irOperation.initRactiveStatInfo(feedinfo.statSign);
        // Set on each bind; the whole-card click goes to the photo-detail listener through
        // onItemClick.
        itemView.setOnClickListener(e -> onItemClick(e));
    }

    /**
     * Light refresh for an already bound card: counters and text, then the user header, without
     * rebuilding media, labels or tags.
     */
    public void refreshBinding(ContentInfo info) {
        bindPartial(info);
        updateUserInfo(info.photo);
    }

    /**
     * Same early exit as bind() for a note missing photo or photo_info.
     */
    public void bindPartial(ContentInfo feedinfo) {
        final PhotoListInfo photo = feedinfo.photo;
        if (photo == null || photo.photo_info == null) {
            return;
        }
        initPartialReactiveOperation(photo);
        bindTitleAndRemark(photo);
    }

    /**
     * A note with no counter object skips counter setup entirely, leaving the bar as it was.
     */
    private void initReactiveOperation(PhotoListInfo photoInfo) {
        if (photoInfo.counter == null) {
            return;
        }

        binding.irOperation.initRactiveOperation(photoInfo);
    }

    /**
     * Partial counterpart of initReactiveOperation, used by refresh paths; also skipped when
     * counter is null.
     */
    private void initPartialReactiveOperation(PhotoListInfo photoInfo) {
        if (photoInfo.counter == null) {
            return;
        }

        binding.irOperation.initPartialRefreshReactiveOperation(photoInfo);
    }

    /**
     * Builds the image area for show_type 0: nothing for an empty list, one sized image for a
     * single picture, a three-column grid for more.
     */
    private void initPhotoImages(ContentInfo feedinfo, String statSign) {
        PhotoListInfo photo = feedinfo.photo;
        // Views are always removed first because flNote is reused across items and each bind adds
        // new children.
        binding.flNote.removeAllViews();
        if (photo.photo_info.image_list == null || photo.photo_info.image_list.size() == 0) {
            binding.flNote.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(binding.flNote, View.GONE);
        } else {
            binding.flNote.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(binding.flNote, View.VISIBLE);
            // A single image gets its own layout with size derived from its pixel dimensions; two
            // or more go to the grid.
            if (photo.photo_info.image_list.size() == 1) {
                PicEntity info = photo.photo_info.image_list.get(0);
                // Inflated with flNote as parent but not attached, so it receives
                // FrameLayout.LayoutParams, which the cast below relies on.
                View view = LayoutInflater.from(itemView.getContext())
                        .inflate(R.layout.item_note_single_image, binding.flNote, false);
                binding.flNote.addView(view);
                FrameLayout.LayoutParams vlp = (FrameLayout.LayoutParams) view.getLayoutParams();
                vlp.leftMargin = DisplayUtils.dipToPxSystem(20);
                view.setLayoutParams(vlp);
                HhzImageView imageView = view.findViewById(R.id.ivPic);
                TextView tvLongPic = view.findViewById(R.id.tvLongPic);
                Corner corner = view.findViewById(R.id.corner);
                // Width and height come from BitmapUtils working on the image URL, not from the
                // loaded image.
                int imgHeight = BitmapUtils.getImageHeight(info.pic_url);
                int imgWidth = BitmapUtils.getImageWidth(info.pic_url);
                // size is height divided by width; the branches below treat at most 0.4, between
                // 0.4 and 2, and 2 or more as three different shapes.
                float size = (float) imgHeight / (float) imgWidth;
                int maxSize = 240;
                int targetHeight = DisplayUtils.dipToPxSystem(120);
                int targetWidth = DisplayUtils.dipToPxSystem(150);
                maxSize = DisplayUtils.dipToPxSystem(maxSize);
                tvLongPic.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tvLongPic, View.GONE);
                // For size up to 0.4, an image at least maxSize pixels wide gets maxSize as height
                // and shows the long-picture label; this is the only place that label appears for
                // a single image.
                if (size <= 0.4f) {
                    if (imgWidth < maxSize) {
                        targetHeight = (int) (targetWidth * ((float) imgWidth / (float) imgHeight));
                    } else {
                        targetHeight = maxSize;
                        tvLongPic.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(tvLongPic, View.VISIBLE);
                    }
                } else if (size > 0.4 && size < 2) {
                    if (imgHeight > imgWidth) {
                        targetWidth = maxSize;
                        targetHeight = (int) (targetWidth / size);
                    } else {
                        targetHeight = maxSize;
                        targetWidth = (int) (targetHeight * size);
                    }
                } else {
                    targetWidth = Math.min((int) (targetHeight * size), maxSize);
                }
                // The image and its corner overlay get identical sizes so the overlay lines up
                // with the picture.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                //设置控件宽度
                layoutParams.height = targetHeight;
                layoutParams.width = targetWidth;
                imageView.setLayoutParams(layoutParams);
                FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) corner.getLayoutParams();
                //设置控件宽度
                layoutParams2.height = targetHeight;
                layoutParams2.width = targetWidth;
                corner.setLayoutParams(layoutParams2);
                // Loads the image with a default placeholder drawable while it downloads.
                BaseHhzImageLoader.loadImageWithPlaceholder(imageView, info.pic_url, false, R.drawable.icon_single_note_def, true);
                // 点击事件
                view.setTag(R.id.tag_id, 0);
                view.setTag(R.id.tag_stat_info, statSign);
                view.setTag(R.id.tag_item, photo);
                view.setOnClickListener(middlePageListener);
            } else {
                // A new grid is created on every bind; the earlier one was removed with
                // removeAllViews above.
                HhzRecyclerView recyclerView = new HhzRecyclerView(itemView.getContext());
                // Nested scrolling is off so the grid does not take scroll gestures from the feed
                // list around it.
                recyclerView.setNestedScrollingEnabled(false);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                lp.leftMargin = lp.rightMargin = DisplayUtils.dipToPxSystem(20);
                recyclerView.setLayoutParams(lp);
                // Three columns with 5dp spacing; no edge spacing is added.
                recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
                recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DisplayUtils.dipToPxSystem(5),
                        GridSpacingItemDecoration.EdgeType.NONE, false));
                // The three-argument constructor keeps maxCount at 3, so at most three cells are
                // shown and the third gets the "+N" overlay when there are more.
                recyclerView.setAdapter(new PhotoAdapter(photo, statSign, middlePageListener));
                binding.flNote.addView(recyclerView);
            }
        }

    }

    /**
     * Sets the title and description; the empty-description case also forces isShowAllText so a
     * later remark edit would show in full.
     */
    private void bindTitleAndRemark(PhotoListInfo photo) {
        String title = photo.photo_info.getTitle(1);
        // An empty title hides the view instead of leaving a blank line.
        binding.tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        VdsAgent.onSetViewVisibility(binding.tvTitle, TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        binding.tvTitle.setText(title);

        // Without a description the media area loses its top padding; with one it gets 15dp so the
        // text and media do not touch.
        if (TextUtils.isEmpty(PhotoInfo.getRemark(photo.photo_info))) {
            binding.flNote.setPadding(binding.flNote.getPaddingLeft(), 0, binding.flNote.getPaddingRight(),
                    binding.flNote.getPaddingBottom());
            binding.tvPhotoDescribe.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(binding.tvPhotoDescribe, View.GONE);
            binding.tvReadMore.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(binding.tvReadMore, View.GONE);
            // Stored on the model, so the choice persists across rebinds of the same note.
            photo.photo_info.isShowAllText = true;
        } else {
            binding.flNote.setPadding(binding.flNote.getPaddingLeft(), DisplayUtils.dipToPxSystem(15)
                    , binding.flNote.getPaddingRight(), binding.flNote.getPaddingBottom());
            PhotoInfo photoInfo = photo.photo_info;
            // Collapsed text shows at most three lines; overflowing text triggers
            // onCollapseChanged, which shows tvReadMore.
            int maxLines = 3;
            // When the model says expanded, the full text is shown without the line limit.
            if (photoInfo.isShowAllText) {
                binding.tvPhotoDescribe.showAllText(photoInfo.remark, photoInfo.mention_list, photoInfo.remark_tags,
                        photoInfo.address_list, analysisInfo);
            } else {
                binding.tvPhotoDescribe.showText(photoInfo.remark, photoInfo.mention_list, photoInfo.remark_tags,
                        photoInfo.address_list, maxLines, analysisInfo);
            }
            binding.tvPhotoDescribe.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(binding.tvPhotoDescribe, View.VISIBLE);
        }
    }

    /**
     * Shows a horizontal strip of wiki entries, or hides it when there are none; a new layout
     * manager and adapter are created each bind.
     */
    private void initWikiList(PhotoListInfo photo) {
        ArrayList mLabelList = new ArrayList<>();
        // Copies the entries into a new list so the adapter does not hold the note's own list.
        if (photo.wiki_info != null && photo.wiki_info.getList().size() > 0) {
            mLabelList.addAll(photo.wiki_info.getList());
        }
        if (mLabelList.size() == 0) {
            binding.layoutNoteBottom.rvWiki.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(binding.layoutNoteBottom.rvWiki, View.GONE);
        } else {
            binding.layoutNoteBottom.rvWiki.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(binding.layoutNoteBottom.rvWiki, View.VISIBLE);
            // The adapter is given the note id and the wiki and store listeners kept from the
            // constructor.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
            WikiAndStoreBelongNoteAdapter wikiAndStoreBelongNoteAdapter = new WikiAndStoreBelongNoteAdapter(mLabelList, photo.photo_info.id, checkWikiListener, storeClickListener, null);
            binding.layoutNoteBottom.rvWiki.setLayoutManager(linearLayoutManager);
            binding.layoutNoteBottom.rvWiki.setAdapter(wikiAndStoreBelongNoteAdapter);
        }
    }

    /**
     * Builds the video area; a missing photo, photo_info or video_info returns before
     * removeAllViews, so flNote is left unchanged.
     */
    private void initVideo(ContentInfo feedInfo) {
        if (feedInfo == null || feedInfo.photo == null || feedInfo.photo.photo_info == null || feedInfo.photo.photo_info.video_info == null) {
            return;
        }
        // Old children are removed before the video layout is added, since flNote is reused.
        binding.flNote.removeAllViews();
        binding.flNote.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(binding.flNote, View.VISIBLE);
        PhotoListInfo photo = feedInfo.photo;
        View view = LayoutInflater.from(itemView.getContext()).inflate(
                R.layout.item_feed_video, binding.flNote, false);
        RelativeLayout relativeLayout = view.findViewById(R.id.rl_video);
        FeedVideoPlayer videoPlayer = view.findViewById(R.id.videoPlayer);
        Corner corner = view.findViewById(R.id.corner);
        ViewGroup.LayoutParams relativeLp = relativeLayout.getLayoutParams();
        ViewGroup.LayoutParams params = videoPlayer.getLayoutParams();
        // Video dimensions are read from the o_500_url string by BitmapUtils, as for images.
        float imgHeight = BitmapUtils.getImageHeight(photo.photo_info.video_info.o_500_url);
        float imgWidth = BitmapUtils.getImageWidth(photo.photo_info.video_info.o_500_url);
        // Width is the screen width minus 40dp converted to pixels, and both container and player
        // use it.
        int screenWidth = DisplayUtils.getScreenWidth() - DisplayUtils.dipToPxSystem(40);
        relativeLp.width = params.width = screenWidth;
        if (imgHeight / imgWidth > 1) {
            relativeLp.height = params.height = (int) (screenWidth / imgHeight * imgWidth);
        } else {
            relativeLp.height = params.height = screenWidth;
        }
        //重新设置corner
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                corner.getLayoutParams();
        // The corner overlay copies the player's final size so it covers the video exactly.
        layoutParams.height = params.height;
        layoutParams.width = params.width;
        corner.setLayoutParams(layoutParams);
        relativeLayout.setLayoutParams(relativeLp);
        videoPlayer.setLayoutParams(params);
        // The player receives the whole item plus the shared analysisInfo and prePage.
        videoPlayer.setVideoData(feedInfo, analysisInfo, prePage);
        binding.flNote.addView(view);
    }

    /**
     * Sets the action label and two tag families on the clickable views: tag_uid holds the acting
     * user's uid when there is one, tag_recommend_push is 1 only for type 111, and type 511 adds
     * tag_topic.
     */
    private void updateActionInfo(PhotoInfo photoInfo, ActionInfo actionInfo) {
        // An action with a user takes priority over its type; the 111 and 511 cases are reached
        // only when user_info is null.
        if (actionInfo != null && actionInfo.user_info != null) {
            binding.rlFeedLable.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(binding.rlFeedLable, View.VISIBLE);
            // The label shows the acting user's nickname next to the text for the action type,
            // without a triangle.
            binding.rlFeedLable.setText(actionInfo.user_info.nick, ActionInfo.getTypeString(actionInfo.type));
            binding.rlFeedLable.showTriangle(false);

            if (actionInfo.user_info != null) {
                binding.rlFeedLable.setTag(R.id.tag_uid, actionInfo.user_info.uid);
                binding.userView.setChildTag(R.id.tag_uid, actionInfo.user_info.uid);
                binding.flNote.setTag(R.id.tag_uid, actionInfo.user_info.uid);
                itemView.setTag(R.id.tag_uid, actionInfo.user_info.uid);
                binding.tvPhotoDescribe.setTag(R.id.tag_uid, actionInfo.user_info.uid);
                binding.tvPhotoDescribe.setTag(R.id.tag_uid, actionInfo.user_info.uid);
                binding.irOperation.rlPraise.setTag(R.id.tag_uid, actionInfo.user_info.uid);
                binding.irOperation.rlCollect.setTag(R.id.tag_uid, actionInfo.user_info.uid);
                binding.irOperation.tvShare.setTag(R.id.tag_uid, actionInfo.user_info.uid);
                binding.irOperation.rlComment.setTag(R.id.tag_uid, actionInfo.user_info.uid);
            }
            // tag_recommend_push is cleared here and without an acting user, where type 111 sets it
            // to 1.
            itemView.setTag(R.id.tag_recommend_push, null);
            binding.userView.viewBinding.ivAttention.setTag(R.id.tag_recommend_push, null);
            binding.irOperation.rlPraise.setTag(R.id.tag_recommend_push, null);
            binding.irOperation.rlCollect.setTag(R.id.tag_recommend_push, null);
            binding.irOperation.tvShare.setTag(R.id.tag_recommend_push, null);
            binding.irOperation.rlComment.setTag(R.id.tag_recommend_push, null);
        } else {
            // tag_recommend_push is cleared here, and set to 1 below for type 111.
            itemView.setTag(R.id.tag_recommend_push, null);
            binding.userView.viewBinding.ivAttention.setTag(R.id.tag_recommend_push, null);
            binding.irOperation.rlPraise.setTag(R.id.tag_recommend_push, null);
            binding.irOperation.rlCollect.setTag(R.id.tag_recommend_push, null);
            binding.irOperation.tvShare.setTag(R.id.tag_recommend_push, null);
            binding.irOperation.rlComment.setTag(R.id.tag_recommend_push, null);
            // Type 111 shows the type text and publish time, and marks the views with
            // tag_recommend_push 1.
            if (actionInfo != null && actionInfo.type == 111) {
                binding.rlFeedLable.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(binding.rlFeedLable, View.VISIBLE);
                binding.rlFeedLable.setText(2, ActionInfo.getTypeString(actionInfo.type));
                binding.rlFeedLable.showTriangle(false);
                ViewStateHelper.bindPublishTime(
                        photoInfo.addtime,
                        photoInfo.user_update_time,
                        binding.userView.getDesc(), false);

                itemView.setTag(R.id.tag_recommend_push, 1);
                binding.userView.viewBinding.ivAttention.setTag(R.id.tag_recommend_push, 1);
                binding.irOperation.rlPraise.setTag(R.id.tag_recommend_push, 1);
                binding.irOperation.rlCollect.setTag(R.id.tag_recommend_push, 1);
                binding.irOperation.tvShare.setTag(R.id.tag_recommend_push, 1);
                binding.irOperation.rlComment.setTag(R.id.tag_recommend_push, 1);
            } else if (actionInfo != null && actionInfo.type == 511) {
                binding.rlFeedLable.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(binding.rlFeedLable, View.VISIBLE);
                binding.rlFeedLable.showTriangle(true);
                binding.rlFeedLable.setText(2, ActionInfo.getTypeString(actionInfo.type));
                binding.rlFeedLable.setOnClickListener(pushQuestionListener);
                ViewStateHelper.bindPublishTime(
                        photoInfo.addtime,
                        photoInfo.user_update_time,
                        binding.userView.getDesc(), false);
                binding.rlFeedLable.setTag(R.id.tag_topic, photoInfo);
                binding.userView.viewBinding.ivAttention.setTag(R.id.tag_topic, photoInfo);
                binding.irOperation.rlCollect.setTag(R.id.tag_topic, photoInfo);
                binding.irOperation.rlPraise.setTag(R.id.tag_topic, photoInfo);
                binding.irOperation.rlComment.setTag(R.id.tag_topic, photoInfo);
                binding.irOperation.tvShare.setTag(R.id.tag_topic, photoInfo);
                itemView.setTag(R.id.tag_topic, photoInfo);
            } else {
                // No action, or a type other than 111 and 511, hides the label.
                binding.rlFeedLable.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(binding.rlFeedLable, View.GONE);
            }
            // With no acting user the uid tags are cleared, so a recycled card does not carry the
            // previous item's user.
            binding.rlFeedLable.setTag(R.id.tag_uid, null);
            binding.userView.setChildTag(R.id.tag_uid, null);
            binding.flNote.setTag(R.id.tag_uid, null);
            itemView.setTag(R.id.tag_uid, null);
            binding.tvPhotoDescribe.setTag(R.id.tag_uid, null);
            binding.tvPhotoDescribe.setTag(R.id.tag_uid, null);
            binding.irOperation.rlPraise.setTag(R.id.tag_uid, null);
            binding.irOperation.rlCollect.setTag(R.id.tag_uid, null);
            binding.irOperation.tvShare.setTag(R.id.tag_uid, null);
            binding.irOperation.rlComment.setTag(R.id.tag_uid, null);
        }
    }

    /**
     * Hides the comment block for a null or empty list but still passes that list and the note to
     * it.
     */
    private void updateComments(ContentInfo feedinfo) {
        List<CommentInfo> commentList = feedinfo.comment_list;
        if (commentList == null || commentList.size() == 0) {
            binding.commentLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(binding.commentLayout, View.GONE);
        } else {
            binding.commentLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(binding.commentLayout, View.VISIBLE);
        }
        binding.commentLayout.setComments(commentList);
        binding.commentLayout.setItemTag(feedinfo.photo);
    }

    /**
     * Fills the user header; a null user_info returns early and leaves the header as it was.
     */
    private void updateUserInfo(PhotoListInfo photo) {
        HZUserInfo userInfo = photo.user_info;

        if (userInfo == null) {
            return;
        }

        // A pending follow state in CountCache for this uid overrides is_follow_new once and is
        // then removed, so later binds use the value stored on the user.
        if (CountCache.getInstance().getPrimaryCounts().get(userInfo.uid) != null) {
            userInfo.is_follow_new = CountCache.getInstance().getPrimaryCounts().get(userInfo.uid);
            CountCache.getInstance().getPrimaryCounts().remove(userInfo.uid);
        }

        // The follow feed has its own header setup; recommend and nearby feeds pass true to
        // setUserInfo, the other modes false.
        if (sourceType == MODE_FOLLOW) {
            binding.userView.setUserInfoInFollowFeed(userInfo);
        } else {
            binding.userView.setUserInfo(userInfo, sourceType == MODE_RECOMMEND || sourceType == MODE_NEARBY);
        }

        // Only the profile feed binds the attention view and replaces the description with a house
        // summary, hiding the description when the summary is empty or there is no house info.
        if (sourceType == NewFeedsNoteViewHolder.MODE_PROFILE) {
            FollowUtils.bindAttentionViewSimple(binding.userView.viewBinding.ivAttention, userInfo);
            HZUserInfo info = photo.user_info;
            if (info != null && info.house_info != null) {
                BaseHouseInfo houseInfo = info.house_info;
                String desc = buildHouseDesc(houseInfo);
                if (!TextUtils.isEmpty(desc)) {
                    binding.userView.setDesc(desc);
                    binding.userView.showDesc(true);
                } else {
                    binding.userView.showDesc(false);
                }
            } else {
                binding.userView.showDesc(false);
            }
        }
    }

    /**
     * Callback for DataChangeBinder: follow changes update user_info and redraw the header,
     * counter changes update the note and refresh the bar; the two checks are independent.
     */
    private Unit handleVmEvent(PhotoListInfo photo, Object event) {
        if (event instanceof UserFollowEntity2) {
            EntityMappingsKt.applyFollowToUserInfo(photo.user_info, (UserFollowEntity2) event);
            updateUserInfo(photo);
        }
        if (event instanceof CounterEntity) {
            EntityMappingsKt.applyToPhotoList(photo, (CounterEntity) event);
            binding.irOperation.initPartialRefreshReactiveOperation(photo);
        }
        // Returns null because the callback is typed to return Kotlin Unit and the value is not
        // used here.
        return null;
    }

    /**
     * Joins room type, floor space and area name with " | ", skipping separators next to empty
     * parts; example: type "X", space "90㎡", area "A" gives "X | 90㎡ | A", and only an area gives
     * "A".
     */
    private String buildHouseDesc(BaseHouseInfo houseInfo) {
        String areaStr = AreaUtils2.getFullAreaName(houseInfo.area, false);
        String tyepStr = "";
        String spaceStr = "";
        if (!TextUtils.isEmpty(houseInfo.space)) {
            // Space is parsed as a decimal and rounded half up to a whole number, so "89.5"
            // becomes "90㎡" and "89.4" becomes "89㎡"; a non-numeric value makes BigDecimal throw
            // NumberFormatException.
            spaceStr = new BigDecimal(houseInfo.space).setScale(0, BigDecimal.ROUND_HALF_UP) + "㎡";
        }
        String houseTypeStr = houseInfo.house_type;
        if (houseTypeStr != null) {
            // Only the first comma-separated part is used; an empty first part becomes "0", and a
            // non-numeric one makes Integer.parseInt throw.
            String[] houseTypes = houseTypeStr.split(",");
            if (houseTypes.length > 0) {
                if (TextUtils.isEmpty(houseTypes[0])) {
                    houseTypes[0] = "0";
                }
                // Example: house_type "3,2,1" passes 3 to num2word.
                tyepStr = com.lorroro.m.utils.LogicalProcessing.num2word(Integer.parseInt(houseTypes[0]));
            }
        }

        // An empty result is what makes updateUserInfo hide the description.
        String desc = tyepStr;
        if (!TextUtils.isEmpty(desc) && !TextUtils.isEmpty(spaceStr)) {
            desc = desc + " | ";
        }
        desc = desc + spaceStr;
        if (!TextUtils.isEmpty(desc) && !TextUtils.isEmpty(areaStr)) {
            desc = desc + " | ";
        }
        desc = desc + areaStr;
        return desc;
    }

    /**
     * Field initializers run before the constructor body, so this binder exists before bind()
     * first uses it, despite being declared at the end of the class.
     */
    private DataChangeBinder vmEventHelper = new DataChangeBinder();


    /**
     * One grid cell: a square thumbnail with a corner overlay, a long-picture label and a "+N"
     * overlay for extra images.
     */
    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        private ItemNoteSingleImageBinding itemBinding;
        private View.OnClickListener clickListener;
        /**
         * Index of the last cell that may show the "+N" overlay; PhotoAdapter passes its own
         * maxCount here.
         */
        private int maxPicCount = 9;

        public PhotoViewHolder(ItemNoteSingleImageBinding binding, View.OnClickListener listener, int maxPicCount) {
            super(binding.getRoot());
            this.itemBinding = binding;
            this.clickListener = listener;
            this.maxPicCount = maxPicCount;
            // Cell side is the screen width minus 55dp converted to pixels, split in three;
            // example: if dipToPxSystem(55) gave 165 on a 1080-pixel-wide screen, each cell would
            // be 305 by 305.
            int tmp = (DisplayUtils.getScreenWidth() - DisplayUtils.dipToPxSystem(55)) / 3;

            ViewGroup.LayoutParams params1 = binding.ivPic.getLayoutParams();
            params1.height = tmp;
            params1.width = tmp;
            // The image, its corner overlay and the "more" overlay all get the same square size so
            // they stack exactly.
            binding.ivPic.getLayoutParams().height = binding.ivPic.getLayoutParams().width = tmp;

            ViewGroup.LayoutParams params = binding.corner.getLayoutParams();
            params.height = tmp;
            params.width = tmp;
            binding.corner.getLayoutParams().height = binding.corner.getLayoutParams().width = tmp;

            params = binding.ivMore.getLayoutParams();
            params.height = tmp;
            params.width = tmp;
            binding.ivMore.getLayoutParams().height = binding.ivMore.getLayoutParams().width = tmp;
            itemView.setOnClickListener(clickListener);
        }

        /**
         * position and size are the cell index and the full picture count, not the shown count,
         * which lets the last cell know how many images are hidden.
         */
        public void bindPic(PicEntity picEntity, int position, int size) {
            int height = BitmapUtils.getImageHeight(picEntity.thumb_pic_url);
            int width = BitmapUtils.getImageWidth(picEntity.thumb_pic_url);
            itemBinding.tvLongPic.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(itemBinding.tvLongPic, View.GONE);
            // The long-picture label shows when the thumbnail is at least three times as wide as
            // it is tall; example: 900 by 300 shows it, 899 by 300 does not.
            if (width >= height * 3) {
                itemBinding.tvLongPic.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(itemBinding.tvLongPic, View.VISIBLE);
            }

            // Example: with maxPicCount 3 and 7 pictures, only the cell at position 2 shows the
            // overlay, with text "+4".
            if (size > maxPicCount && position == maxPicCount - 1) {
                itemBinding.flMore.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(itemBinding.flMore, View.VISIBLE);
                itemBinding.tvMore.setText("+" + (size - maxPicCount));
            } else {
                itemBinding.flMore.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(itemBinding.flMore, View.GONE);
            }
            BaseHhzImageLoader.loadImageWithPlaceholder(itemBinding.ivPic, picEntity.thumb_pic_url, false, R.drawable.icon_single_note_def, false);
        }
    }


    /**
     * Grid adapter over a copy of the note's image list, showing at most maxCount cells that all
     * share one click listener.
     */
    public static class PhotoAdapter extends RecyclerView.Adapter {
        private PhotoListInfo photoInfo;
        private List<PicEntity> picList = new ArrayList<>();
        private View.OnClickListener clickListener;
        /**
         * Stays 3 unless the four-argument constructor sets it.
         */
        private int maxCount = 3;
        private String statSign;

        /**
         * A null note, photo_info or image list leaves picList empty, which makes getItemCount
         * return 0.
         */
        public PhotoAdapter(PhotoListInfo photoInfo, String statSign, View.OnClickListener listener, int maxCount) {
            if (photoInfo != null && photoInfo.photo_info != null && photoInfo.photo_info.image_list != null) {
                picList.addAll(photoInfo.photo_info.image_list);
            }
            this.photoInfo = photoInfo;
            this.clickListener = listener;
            this.statSign = statSign;
            this.maxCount = maxCount;
        }

        public PhotoAdapter(PhotoListInfo photoInfo, String statSign, View.OnClickListener listener) {
            if (photoInfo != null && photoInfo.photo_info != null && photoInfo.photo_info.image_list != null) {
                picList.addAll(photoInfo.photo_info.image_list);
            }
            this.photoInfo = photoInfo;
            this.clickListener = listener;
            this.statSign = statSign;
        }

        @Override
        public int getItemCount() {

            // Caps the count, so a note with 7 images shows 3 cells and a note with 2 shows 2.
            if (picList.size() > maxCount) {
                return maxCount;
            } else {
                return picList.size();
            }
        }

        @Override
        @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each cell inflates the single-image layout and gets the adapter's listener and
            // maxCount.
            ItemNoteSingleImageBinding itemBinding = ItemNoteSingleImageBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            PhotoViewHolder photoHolder = new PhotoViewHolder(itemBinding, clickListener, maxCount);

            return photoHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The full list size is passed so the last visible cell can count the hidden pictures.
            if (holder instanceof PhotoViewHolder) {
                ((PhotoViewHolder) holder).bindPic(picList.get(position), position, picList.size());
                // All cells share one listener, so these tags are what tell one cell's click from
                // another: index, stat sign, the note, position and its show_type.
                holder.itemView.setTag(R.id.tag_id, position);
                holder.itemView.setTag(R.id.tag_stat_info, statSign);
                holder.itemView.setTag(R.id.tag_item, photoInfo);
                holder.itemView.setTag(R.id.tag_position, position);
                holder.itemView.setTag(R.id.tag_type, photoInfo.photo_info.show_type);
                if(photoInfo != null) {
                    holder.itemView.setTag(R.id.tag_item, photoInfo);
                }
            }
        }
    }

    // Join point metadata for the click handlers woven by the click aspect
    static {
        // Builds the three static join-point parts once at class load; onItemClick, onLegoTagClick
        // and onAddressClick use them in that order to report their clicks to the click aspect.
        Factory factory = new Factory("NewFeedsNoteViewHolder.java", NewFeedsNoteViewHolder.class);
        itemClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$initFeedImageInfo$6", "com.lorroro.m.ui.viewHolder.feed.NewFeedsNoteViewHolder", "android.view.View", "v", "", "void"), 0);
        legoClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$initFeedImageInfo$5", "com.lorroro.m.ui.viewHolder.feed.NewFeedsNoteViewHolder", "android.view.View", "v", "", "void"), 0);
        locationClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$initFeedImageInfo$4", "com.lorroro.m.ui.viewHolder.feed.NewFeedsNoteViewHolder", "android.view.View", "v", "", "void"), 0);
    }
}
