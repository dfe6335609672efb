/*
 * Custom bottom action bar with like, collect, comment and share controls plus a comment-entry
 * area. It inflates its own layout and binds counts and selected state from several feed entity
 * types through ViewStateHelper. Each bind method stores the bound entity under R.id.tag_item on
 * the clickable views, so click listeners can read which item was acted on. setOperationListener
 * wires throttled clicks. For like and collect, a Lottie animation plays over the static icon, and
 * the icon reappears when the animation finishes. iconStyle, read from XML or set later, picks the
 * like animation and the styled count bindings.
 */
package com.lorroro.m.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.entity.Album;
import com.entity.BannerArticle;
import com.entity.BannerGuide;
import com.entity.BlankInfo;
import com.entity.FeedMockInfo;
import com.entity.FeedSignetInfo;
import com.entity.PhotoDeedInfo;
import com.entity.PhotoListInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.mobile.utils.HhzBizUtils;
import com.lorroro.mobile.utils.LottieUtils;
import com.lorroro.mobile.utils.RemindUtils;
import com.lorroro.mobile.utils.ViewStateHelper;
import com.jakewharton.rxbinding3.view.RxView;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * Only the two-argument constructor inflates the layout and looks up the children. An instance
 * made with the one-argument constructor has all view fields null.
 */
public class InterRactiveOperation extends RelativeLayout {

    public View rlPraise;
    public View rlCollect;
    public View rlComment;
    public View blockView;
    public TextView tvShare;
    private TextView praiseCountView;
    private TextView collectCountView;
    private TextView commentCountView;
    private TextView commentLabel;
    public ImageView ivPraise;
    private ImageView ivCollect;
    private ImageView ivComment;
    private View editCommentLayout;
    private LottieAnimationView collectAnimationView;
    public LottieAnimationView privateAnimation;
    /**
     * 0, 1 and 2 select the gray, white and black like animations in setDefaultLottieAnimation;
     * other values leave the current animation unchanged.
     */
    private int iconStyle = 0;

    /**
     * Called from the constructor, so the comment-entry area starts visible. The visibility is
     * also reported to VdsAgent.
     */
    public void setCircleBottomMode(){
        editCommentLayout.setVisibility( View.VISIBLE);
        VdsAgent.onSetViewVisibility(editCommentLayout, View.VISIBLE);
    }

    /**
     * INVISIBLE rather than GONE keeps the share view's space in the layout.
     */
    public void setCommentUI() {
        editCommentLayout.setBackground(ContextCompat.getDrawable(editCommentLayout.getContext(),R.drawable.bg_80white_corner_90));
        tvShare.setVisibility(INVISIBLE);
        VdsAgent.onSetViewVisibility(tvShare, INVISIBLE);
    }

    public interface OnOperationListener{
        void onLikeClick(View view);
        void onCollectClick(View view);
        void onShareClick(View view);
        void onCommentClick(View view);
    }



    public InterRactiveOperation(Context context) {
        super(context);
    }

    public InterRactiveOperation(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_interactive_operation, this, true);
        rlPraise = findViewById(R.id.rlPraise);
        rlCollect = findViewById(R.id.rlCollect);
        rlComment = findViewById(R.id.rlComment);
        blockView = findViewById(R.id.view_block);
        tvShare = findViewById(R.id.tvShare);
        praiseCountView = findViewById(R.id.tvPraise);
        collectCountView = findViewById(R.id.tvCollect);
        commentCountView = findViewById(R.id.tvComment);
        commentLabel = findViewById(R.id.tv_comment);
        ivPraise = findViewById(R.id.ivPraise);
        ivCollect = findViewById(R.id.ivCollect);
        ivComment = findViewById(R.id.ivComment);
        editCommentLayout = findViewById(R.id.cl_edit_comment);
        collectAnimationView = findViewById(R.id.collectAnimation);
        privateAnimation = findViewById(R.id.privateAnimation);
        // Attributes are read from the HhzBottomWithWikiActionView styleable. Entry 2 is read as a
        // color int and used as the icon style number. The finally block recycles the TypedArray
        // even if the animation setup throws.
        TypedArray typedArray =  getContext().obtainStyledAttributes(attrs, R.styleable.HhzBottomWithWikiActionView);
        try {
            iconStyle = typedArray.getColor(2, 0);
            setDefaultLottieAnimation(privateAnimation,iconStyle);

        }finally {
            typedArray.recycle();
        }
        // Runs after the style is read, so the comment icon is always replaced with the gray
        // message icon whatever the style.
        initNewCommentIcon();
        setCircleBottomMode();
    }

    /**
     * Notifies VdsAgent of the click before the listener runs. A null listener throws here.
     */
    private static void dispatchClick(View.OnClickListener onDoComment, View x) {
        VdsAgent.lambdaOnClick(x);
        onDoComment.onClick(x);
    }

    /**
     * Static so other views can apply the same style-to-animation mapping to their own
     * LottieAnimationView.
     */
    public static void setDefaultLottieAnimation(LottieAnimationView lottieAnimationView,int iconStyle) {
        switch (iconStyle){
            case 0:
                lottieAnimationView.setAnimation(R.raw.lottie_like_gray_with_dot);
                 break;
            case 1:
                lottieAnimationView.setAnimation(R.raw.lottie_like_white_with_dot);
                break;
            case 2:
                lottieAnimationView.setAnimation(R.raw.lottie_like_black_with_dot);
                break;
            default:
                break;
        }
    }

    public int getIconStyle() {
        return iconStyle;
    }

    /**
     * The listener receives rlComment, the view carrying the tag_item entity. A null listener is
     * ignored.
     */
    private void onCommentClicked(View.OnClickListener onCommentClickListener,Unit unit) throws Exception {
        if (onCommentClickListener != null) {
            onCommentClickListener.onClick(rlComment);
        }
    }

    /**
     * Runs when the collect animation finishes and restores the static icon that onCollectClicked
     * hid.
     */
    private Unit showCollectIcon(){
        ivCollect.setVisibility(VISIBLE);
        return Unit.INSTANCE;
    }

    private Unit showPraiseIcon(){
        ivPraise.setVisibility(VISIBLE);
        return Unit.INSTANCE;
    }

    private void onShareClicked(View.OnClickListener onShareClickListener,Unit unit) throws Exception {
        if (onShareClickListener != null) {
            onShareClickListener.onClick(tvShare);
        }
    }

    /**
     * The animation and vibration play only when the icon is not selected. Un-collecting goes
     * straight to the listener. They play even when no listener is given.
     */
    private void onCollectClicked(View.OnClickListener onCollectClickListener,Unit unit) throws Exception {
        if (!ivCollect.isSelected()){
            ivCollect.setVisibility(INVISIBLE);
            collectAnimationView.setVisibility(VISIBLE);
            collectAnimationView.playAnimation();
            RemindUtils.vibrateTick();
        }

        if (onCollectClickListener != null) {
            onCollectClickListener.onClick(rlCollect);
        }
    }

    /**
     * Same flow as collect: animate and vibrate only when not already liked, then pass rlPraise to
     * the listener. showPraiseIcon brings the static icon back afterwards.
     */
    private void onPraiseClicked(View.OnClickListener onLikeClickListener,Unit unit) throws Exception {
        if (!ivPraise.isSelected()){
            ivPraise.setVisibility(INVISIBLE);
            privateAnimation.setVisibility(VISIBLE);
            privateAnimation.playAnimation();
            RemindUtils.vibrateTick();
        }

        if (onLikeClickListener != null) {
            onLikeClickListener.onClick(rlPraise);
        }
    }

    /**
     * throttleFirst lets the first click in each two-second window through and drops the rest, so
     * rapid taps cannot send duplicate like or collect actions. Any of the four listeners may be
     * null. The animation-finished hooks are registered here, so the static icons reappear only
     * after this method has been called.
     */
    public void setOperationListener(
            final View.OnClickListener onLikeClickListener,
            final View.OnClickListener onCollectClickListener,
            final View.OnClickListener onShareClickListener,
            final View.OnClickListener onCommentClickListener
    ) {

        RxView.clicks(rlComment).throttleFirst(2, TimeUnit.SECONDS).subscribe(unit -> onCommentClicked(onCommentClickListener,unit));
        RxView.clicks(tvShare).throttleFirst(2, TimeUnit.SECONDS).subscribe(unit -> onShareClicked(onShareClickListener,unit));
        RxView.clicks(rlCollect).throttleFirst(2, TimeUnit.SECONDS).subscribe(unit -> onCollectClicked(onCollectClickListener,unit));
        RxView.clicks(rlPraise).throttleFirst(2, TimeUnit.SECONDS).subscribe(unit -> onPraiseClicked(onLikeClickListener,unit));
        LottieUtils.onUpdateFinished(collectAnimationView,()->showCollectIcon());
        LottieUtils.onUpdateFinished(privateAnimation,()->showPraiseIcon());
    }

    /**
     * Returns before touching any view when counter is null, so the views keep the previous item's
     * counts and tags. A null info throws.
     */
    public void initRactiveOperation(PhotoListInfo info){
        if(info.counter==null){
            return;
        }

        // Items with circle info get a circle-specific animation. The else branch clears the image
        // assets folder and restores the default animation, so a view reused after a circle item
        // does not keep the circle animation.
        if(HhzBizUtils.Companion.isCircleInfoPresent(info)){
            //设置圈子小动画
            HhzBizUtils.Companion.bindPrivateAnimation(privateAnimation,info);
            ViewStateHelper.bindCircleCountWithStyle(info.photo_info.circle_info,info.photo_info.is_liked,info.counter.like,praiseCountView,ivPraise, iconStyle);
        }else {
            privateAnimation.setImageAssetsFolder(null);
            setDefaultLottieAnimation(privateAnimation,iconStyle);
            ViewStateHelper.bindTypedCount(info.photo_info.is_liked,info.counter.like, 2,praiseCountView,ivPraise, iconStyle);
        }

        // The number argument pairs with the view passed: 2 with praise, 1 with collect, 3 with
        // comment, 4 with share. The styled bindings also take iconStyle.
        ViewStateHelper.bindTypedCount(info.photo_info.is_favorited,info.counter.favorite, 1,collectCountView,ivCollect, iconStyle);

        ViewStateHelper.bindTypedCount(0,info.counter.comments, 3,commentCountView,ivComment, iconStyle);

        ViewStateHelper.bindCountTextWithIcon(0,0, 4,tvShare,null);

        ViewStateHelper.setCommentHint(commentLabel,false);

        // Tags every clickable view, including the comment-entry area, with the entity for
        // listeners to read.
        rlPraise.setTag(R.id.tag_item,info);
        rlCollect.setTag(R.id.tag_item,info);
        rlComment.setTag(R.id.tag_item,info);
        tvShare.setTag(R.id.tag_item,info);
        editCommentLayout.setTag(R.id.tag_item,info);
    }

    /**
     * Unlike initRactiveOperation, this one tolerates a null info, and uses the count bindings
     * that take no iconStyle.
     */
    public void initCircleReactiveOperation(PhotoListInfo info){
        if(info==null||info.counter==null){
            return;
        }
        if(HhzBizUtils.Companion.isCircleInfoPresent(info)){
            HhzBizUtils.Companion.bindPrivateAnimation(privateAnimation,info);
            ViewStateHelper.bindCircleCount(info.photo_info.circle_info,info.photo_info.is_liked,info.counter.like,praiseCountView,ivPraise);
        }else {
            privateAnimation.setImageAssetsFolder(null);
            setDefaultLottieAnimation(privateAnimation,iconStyle);
            ViewStateHelper.bindCountTextWithIcon(info.photo_info.is_liked,info.counter.like, 2,praiseCountView,ivPraise);
        }
        ViewStateHelper.bindCountTextWithIcon(info.photo_info.is_favorited,info.counter.favorite, 1,collectCountView,ivCollect);
        ViewStateHelper.bindCountTextWithIcon(0,info.counter.comments, 3,commentCountView,ivComment);
        ViewStateHelper.bindCountText(0,0, 4,tvShare);
        ViewStateHelper.setCommentHint(commentLabel,false);
        rlPraise.setTag(R.id.tag_item,info);
        rlCollect.setTag(R.id.tag_item,info);
        rlComment.setTag(R.id.tag_item,info);
        tvShare.setTag(R.id.tag_item,info);
        editCommentLayout.setTag(R.id.tag_item,info);
    }

    /**
     * The caller supplies the like and favorite flags and the counts separately. Any object can be
     * stored as the tag.
     */
    public void initCircleReactiveOperation(Object item, PhotoDeedInfo counter, int isLike, int isFavorite){

        if(counter==null){
            return;
        }
        ViewStateHelper.bindCountTextWithIcon(isLike,counter.like, 2,praiseCountView,ivPraise);
        ViewStateHelper.bindCountTextWithIcon(isFavorite,counter.favorite, 1,collectCountView,ivCollect);
        ViewStateHelper.bindCountTextWithIcon(0,counter.comments, 3,commentCountView,ivComment);
        ViewStateHelper.bindCountTextWithIcon(0,0, 4,tvShare,null);
        ViewStateHelper.setCommentHint(commentLabel,false);
        rlPraise.setTag(R.id.tag_item,item);
        rlCollect.setTag(R.id.tag_item,item);
        rlComment.setTag(R.id.tag_item,item);
        tvShare.setTag(R.id.tag_item,item);
        editCommentLayout.setTag(R.id.tag_item,item);
    }

    /**
     * Refreshes counts and selection only. It does not rebind or reset the Lottie animation, so an
     * animation that is already set stays as it is.
     */
    public void initPartialRefreshCircleReactiveOperation(PhotoListInfo info){
        if (info.counter == null) return;
        if(HhzBizUtils.Companion.isCircleInfoPresent(info)){
            ViewStateHelper.bindCircleCount(info.photo_info.circle_info,info.photo_info.is_liked,info.counter.like,praiseCountView,ivPraise);
        }else {
            ViewStateHelper.bindCountTextWithIcon(info.photo_info.is_liked,info.counter.like, 2,praiseCountView,ivPraise);
        }
        ViewStateHelper.bindCountTextWithIcon(info.photo_info.is_favorited,info.counter.favorite, 1,collectCountView,ivCollect);
        ViewStateHelper.bindCountTextWithIcon(0,info.counter.comments, 3,commentCountView,ivComment);
        ViewStateHelper.bindCountText(0,0, 4,tvShare);
        ViewStateHelper.setCommentHint(commentLabel,false);
        rlPraise.setTag(R.id.tag_item,info);
        rlCollect.setTag(R.id.tag_item,info);
        rlComment.setTag(R.id.tag_item,info);
        tvShare.setTag(R.id.tag_item,info);
        editCommentLayout.setTag(R.id.tag_item,info);
    }

    /**
     * Binds only like, comment and share. The collect views keep whatever was bound before.
     * requireNonNull throws when album_info is missing, but only after the counter null check.
     */
    public void initPartialRefreshReactiveOperation(Album info){
        if (info.getCounter() == null) return;
        Objects.requireNonNull(info.getAlbum_info());
        ViewStateHelper.bindTypedCount(info.getAlbum_info().is_liked(),info.getCounter().like, 2,praiseCountView,ivPraise, iconStyle);
        ViewStateHelper.bindTypedCount(0,info.getCounter().comments, 3,commentCountView,ivComment, iconStyle);
        ViewStateHelper.bindCountTextWithIcon(0,0, 4,tvShare,null);
        rlPraise.setTag(R.id.tag_item,info);
        rlComment.setTag(R.id.tag_item,info);
        tvShare.setTag(R.id.tag_item,info);
        editCommentLayout.setTag(R.id.tag_item,info);
    }

    /**
     * Styled counterpart of initPartialRefreshCircleReactiveOperation. It also leaves the
     * animation untouched.
     */
    public void initPartialRefreshReactiveOperation(PhotoListInfo info){
        if (info.counter == null) return;
        if(HhzBizUtils.Companion.isCircleInfoPresent(info)){
            ViewStateHelper.bindCircleCountWithStyle(info.photo_info.circle_info,info.photo_info.is_liked,info.counter.like,praiseCountView,ivPraise, iconStyle);
        }else {
            ViewStateHelper.bindTypedCount(info.photo_info.is_liked,info.counter.like, 2,praiseCountView,ivPraise, iconStyle);
        }
        ViewStateHelper.bindTypedCount(info.photo_info.is_favorited,info.counter.favorite, 1,collectCountView,ivCollect, iconStyle);
        ViewStateHelper.bindTypedCount(0,info.counter.comments, 3,commentCountView,ivComment, iconStyle);
        ViewStateHelper.bindCountTextWithIcon(0,0, 4,tvShare,null);
        ViewStateHelper.setCommentHint(commentLabel,false);
        rlPraise.setTag(R.id.tag_item,info);
        rlCollect.setTag(R.id.tag_item,info);
        rlComment.setTag(R.id.tag_item,info);
        tvShare.setTag(R.id.tag_item,info);
        editCommentLayout.setTag(R.id.tag_item,info);
    }

    /**
     * Does not tag the comment-entry area, so it keeps the previous item's tag.
     */
    public void initRactiveOperation(BlankInfo blankInfo){
        PhotoDeedInfo counter = blankInfo.counter;
        if(counter==null){
            return;
        }
        ViewStateHelper.bindCountTextWithIcon(blankInfo.blank_info.is_liked,counter.like, 2,praiseCountView,ivPraise);
        ViewStateHelper.bindCountTextWithIcon(blankInfo.blank_info.is_favorited,blankInfo.counter.favorite, 1,collectCountView,ivCollect);
        ViewStateHelper.bindCountTextWithIcon(0,blankInfo.counter.comments, 3,commentCountView,ivComment);
        ViewStateHelper.bindCountText(0,0, 4,tvShare);
        ViewStateHelper.setCommentHint(commentLabel,false);

        rlPraise.setTag(R.id.tag_item,blankInfo);
        rlCollect.setTag(R.id.tag_item,blankInfo);
        rlComment.setTag(R.id.tag_item,blankInfo);
        tvShare.setTag(R.id.tag_item,blankInfo);
    }

    /**
     * The collect count, icon and tag are not touched and keep the previous binding.
     */
    public void initRactiveOperation(FeedSignetInfo signetInfo){
        PhotoDeedInfo counter = signetInfo.counter;
        if(counter==null){
            return;
        }

        ViewStateHelper.bindCountTextWithIcon(signetInfo.signet_info.is_liked,counter.like, 2,praiseCountView,ivPraise);
        ViewStateHelper.bindCountTextWithIcon(0,signetInfo.counter.comments, 3,commentCountView,ivComment);
        ViewStateHelper.bindCountText(0,0, 4,tvShare);
        ViewStateHelper.setCommentHint(commentLabel,false);

        rlPraise.setTag(R.id.tag_item,signetInfo);
        rlComment.setTag(R.id.tag_item,signetInfo);
        tvShare.setTag(R.id.tag_item,signetInfo);

    }

    public void initRactiveOperation(BannerArticle bannerArticle){
        PhotoDeedInfo counter = bannerArticle.counter;
        if(counter==null){
            return;
        }
        ViewStateHelper.bindCountTextWithIcon(bannerArticle.article_info.is_liked,counter.like, 2,praiseCountView,ivPraise);
        ViewStateHelper.bindCountTextWithIcon(bannerArticle.article_info.is_favorited,bannerArticle.counter.favorite, 1,collectCountView,ivCollect);
        ViewStateHelper.bindCountTextWithIcon(0,bannerArticle.counter.comments, 3,commentCountView,ivComment);
        ViewStateHelper.bindCountText(0,0, 4,tvShare);
        ViewStateHelper.setCommentHint(commentLabel,false);

        rlPraise.setTag(R.id.tag_item,bannerArticle);
        rlCollect.setTag(R.id.tag_item,bannerArticle);
        rlComment.setTag(R.id.tag_item,bannerArticle);
        tvShare.setTag(R.id.tag_item,bannerArticle);

    }

    public void initRactiveOperation(BannerGuide bannerGuide){
        PhotoDeedInfo counter = bannerGuide.counter;
        if(counter==null){
            return;
        }
        ViewStateHelper.bindCountTextWithIcon(bannerGuide.guide_info.is_liked,counter.like, 2,praiseCountView,ivPraise);
        ViewStateHelper.bindCountTextWithIcon(bannerGuide.guide_info.is_favorited,bannerGuide.counter.favorite, 1,collectCountView,ivCollect);
        ViewStateHelper.bindCountTextWithIcon(0,bannerGuide.counter.comments, 3,commentCountView,ivComment);
        ViewStateHelper.bindCountText(0,0, 4,tvShare);
        ViewStateHelper.setCommentHint(commentLabel,false);

        rlPraise.setTag(R.id.tag_item,bannerGuide);
        rlCollect.setTag(R.id.tag_item,bannerGuide);
        rlComment.setTag(R.id.tag_item,bannerGuide);
        tvShare.setTag(R.id.tag_item,bannerGuide);
    }

    /**
     * Collect is shown with zero and not selected. Only praise and comment are tagged, so share
     * and collect keep older tags.
     */
    public void initRactiveOperation(FeedMockInfo feedMockInfo){
        PhotoDeedInfo counter = feedMockInfo.counter;
        if(counter==null){
            return;
        }

        ViewStateHelper.bindCountTextWithIcon(feedMockInfo.mock_info.is_liked,counter.like, 2,praiseCountView,ivPraise);
        ViewStateHelper.bindCountTextWithIcon(0,feedMockInfo.counter.comments, 3,commentCountView,ivComment);
        ViewStateHelper.bindCountText(0,0, 4,tvShare);
        ViewStateHelper.bindCountTextWithIcon(0,0, 1,collectCountView,ivCollect);
        ViewStateHelper.setCommentHint(commentLabel,false);

        rlPraise.setTag(R.id.tag_item,feedMockInfo);
        rlComment.setTag(R.id.tag_item,feedMockInfo);
    }

    /**
     * Stored under a separate tag key alongside the entity. The comment-entry area does not get
     * it.
     */
    public void initRactiveStatInfo(String statInfo){
        rlPraise.setTag(R.id.tag_stat_info,statInfo);
        rlCollect.setTag(R.id.tag_stat_info,statInfo);
        rlComment.setTag(R.id.tag_stat_info,statInfo);
        tvShare.setTag(R.id.tag_stat_info,statInfo);
    }

    /**
     * Skips the change when the context is null and leaves the layout's icon.
     */
    public void initNewCommentIcon(){
        Context context = ivComment.getContext();
        if(context!=null){
            Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_message_gray);
            ivComment.setImageDrawable(drawable);
        }
    }

    /**
     * Affects only later bind calls. Views and the animation already bound are not restyled.
     */
    public void setIconStyle(int iconStyle) {
        this.iconStyle = iconStyle;
    }

    public void setDoCommentClickListener(View.OnClickListener onDoCommentListener){
        // Unlike the other actions, this click has no throttle.
        editCommentLayout.setOnClickListener(v -> dispatchClick(onDoCommentListener, v));
    }

    /**
     * GONE removes the share view's space, unlike the INVISIBLE used in setCommentUI.
     */
    public void showShareItem(boolean show){
        int visibility = show ?  VISIBLE   :  GONE ;
        tvShare.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(tvShare, visibility);
    }
}
