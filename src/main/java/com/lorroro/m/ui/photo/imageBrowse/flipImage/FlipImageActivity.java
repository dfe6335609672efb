/*
 * Displays a vertically scrolling feed of content items (photos, articles, guides, blanks and
 * topics) that opens on a chosen entry and lets the user like, favourite, follow, share, comment
 * on and open each one. The starting items are copied from PhotoCache. More items arrive in two
 * ways: from the list page over a local broadcast channel keyed by contextId, or from the
 * recommendation feed observed in bindViewModel. Click listeners read the item and its ids from
 * view tags, reset the shared fromAna analytics object through getParamsTag, and call view models.
 * The LiveData observers then patch the matching ContentInfo in photoList and notify the adapter
 * at that index plus the header count. onCreate must call initView before bindViewModel, because
 * the observers use the adapter and load-more helper that initView creates.
 */
package com.lorroro.m.ui.photo.imageBrowse.flipImage;

import cn.jzvd.JZUtils;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.VideoStateInfo;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.BannerArticle;
import com.entity.BannerArticleInfo;
import com.entity.BannerGuide;
import com.entity.BlankInfo;
import com.entity.BlankInfoDetail;
import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.entity.LiveGuideInfo;
import com.entity.MallGoodsInfo;
import com.entity.PhotoInfo;
import com.entity.PhotoListInfo;
import com.entity.PicEntity;
import com.entity.RecommendInfo;
import com.entity.ShareInfoWithAna;
import com.entity.StoreInfo;
import com.entity.TopicInfo;
import com.entity.UserManagerBean;
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.analysis.gio.EventTracker;
import com.lorroro.analysis.gio.GioApi;
import com.lorroro.base.statusbarHelper.StatusBarHelper;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.app.cache.CountCache;
import com.lorroro.app.cache.PhotoCache;
import com.lorroro.m.databinding.ActivityFlipimageBinding;
import com.lorroro.m.decorationTask.DecorationTaskUtilsKt;
import com.lorroro.m.im.helper.IMTalkHelper;
import com.lorroro.m.logicwidget.collectWidget.CollectionDialog;
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.common.listener.OpenTagListener;
import com.lorroro.m.ui.common.listener.OnLikePhotoListener;
import com.lorroro.m.ui.community.circle.viewholder.CircleMoreDialogs;
import com.lorroro.m.ui.homepage.home.feedRecommend.RecommendDislikeDialog;
import com.lorroro.m.ui.photo.cover.HHZImageBrowseBottomCommentCover;
import com.lorroro.m.ui.photo.cover.HHZImageBrowseTopCover;
import com.lorroro.m.ui.publish.video.util.VideoAutoPlayHelper;
import com.lorroro.m.ui.trade.mall.MallGoodsNavKt;
import com.lorroro.m.ui.viewModel.BehaviorViewModel;
import com.lorroro.m.ui.viewModel.DeleteViewModel;
import com.lorroro.m.ui.viewModel.ImageDetailViewModel;
import com.lorroro.m.ui.viewModel.ResearchViewModel;
import com.lorroro.m.ui.viewModel.UserOperationViewModel;
import com.lorroro.mobile.utils.AppConstants;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.mobile.utils.EditMyNoteHelper;
import com.lorroro.mobile.utils.EventBusUtils;
import com.lorroro.mobile.utils.FollowUtils;
import com.lorroro.mobile.utils.HhzBizExtKt;
import com.lorroro.mobile.utils.ImageConvertUtils;
import com.lorroro.mobile.utils.TimeUtils;
import com.lorroro.mobile.utils.VisiblePhotoTracker;
import com.lorroro.m.utils.action.CommentActions;
import com.lorroro.m.utils.action.DeleteActions;
import com.lorroro.m.widget.GuideDialog;
import com.lorroro.m.widget.HhzLoadMorePageHelper;
import com.lorroro.piclooker.entity.ImageBrowseConfig;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;
import com.lorroro.piclooker.ui.HHZImageBrowseActivity;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import analysis.AnalysisReporter;

/**
 * 竖向浏览的图片详情列表页
 */
@Deprecated
@Route(path = "/photo/FlipPhotoDetailsActivity")
public class FlipImageActivity extends BaseLifyCycleActivity {

    /**
     * Backing list, shared by reference with the adapter and the VisiblePhotoTracker, so each
     * change here must be followed by an adapter notify. An index in this list plus the adapter's
     * header count gives the adapter position. Type codes seen in this file: 0 photo, 1 article, 2
     * guide, 5 blank, 63 topic, and -1 for the placeholder added on the first recommendation page.
     */
    private List<ContentInfo> photoList = new ArrayList<>();
    /**
     * Scratch list for one recommendation response. It is cleared, filled from insert_list and
     * sorted by index before its items are spliced into photoList.
     */
    private ArrayList<ContentInfo> recommendInsertList = new ArrayList<>();
    /**
     * Holds recommended inserts whose target index lay beyond photoList's length when their page
     * arrived. It is cleared at the start of each recommendation response.
     */
    private ArrayList<ContentInfo> indexOutOfBoundsList = new ArrayList<>();

    /**
     * Base action for the local broadcasts. contextId is appended both when the receiver is
     * registered and when a message is sent, so this page only exchanges messages with senders and
     * receivers that use the same contextId.
     */
    public static final String LIST_LOADMORE_BROARDCAST_ACTION = "com.zhuqu.m.flip.rceiver";
    public static final String ARG_FRONT_PAGE_TYPE = "type";
    public static final String ARG_FRONT_PAGE_CONTEXT_ID = "contextId";
    public static final String ARG_IMAGE_POSITION = "selectedPosition";
    /**
     * Extra set to true on the load-more request this page sends.
     */
    public static final String LOAD_MOEW = "loadMore";
    /**
     * When a received broadcast carries this extra as true, mBroadcastReceiver appends the current
     * PhotoCache content to the feed.
     */
    public static final String NEED_REFRESH_VP = "needRefreshVp";
    private static final String FROM_NAME = "-PhotoDetailHor";

    /**
     * TAG_HOT_ACTIVITY, TAG_SEARCH and TAG_LAST_ACTIVITY share one value, so an equality test
     * against any of them matches all three.
     */
    public static final String TAG_HOT_ACTIVITY = "tag_search";
    public static final String TAG_SEARCH = "tag_search";
    public static final String TAG_LAST_ACTIVITY = "tag_search";
    /**
     * Values compared against the type field. TAG_TODAY and TAG_IDEABOOK turn on gio tracking and
     * pick the event names. TAG_RECOMMEND also turns on the delete-item broadcast.
     */
    public static final String TAG_SEARCH_TIME = "tag_search_time";
    public static final String TAG_MY_PHOTO = "tag_my_photo";
    public static final String TAG_All_COLLECT = "tag_all_collect";
    public static final String TAG_IDEABOOK = "tag_ideabook";
    public static final String TAG_GOODS_DETAIL = "tag_goods";
    public static final String TAG_GOODS_IMGS = "tag_goods_imgs";
    public static final String TAG_BROWERLISET = "tag_brower_list";
    public static final String TAG_OTHER = "tag_other";
    public static final String TAG_RECOMMEND = "tag_recommend";
    public static final String TAG_TODAY = "tag_today";


    public static final String ARG_TITLE = "title";
    public static final String ARG_FROM = "from";
    public static final String ARG_USER_SERVER_DATA = "useServerData";
    public static final String TYPE = "type";


    /**
     * Analytics context passed to nearly every navigation and view-model call. onCreate replaces a
     * null value and rewrites act_from. getParamsTag rebuilds act_params before most tracked
     * clicks, and several listeners overwrite its statSign, so its state at any moment reflects
     * the latest click.
     */
    @Autowired
    public FromAnalysisInfo fromAna;
    @Autowired
    public String from;
    @Autowired
    public String title = "";
    /**
     * Index into photoList of the item to open on. onCreate ignores it unless it is below the list
     * size.
     */
    @Autowired
    public int selectedPosition = 0;
    /**
     * Suffix appended to LIST_LOADMORE_BROARDCAST_ACTION for both registering and sending, which
     * ties this page to one list page instance.
     */
    @Autowired
    public int contextId;
    /**
     * The value 1 turns on reportSuggestRelate tracking in the open-detail and topic listeners,
     * but only when the start item is a photo.
     */
    @Autowired
    public int useServerData;
    /**
     * Entry-source tag. It decides which broadcasts are sent and whether the gio helpers track
     * anything.
     */
    @Autowired
    public String type = TAG_OTHER;

    /**
     * Dialog closed by dialogClickListener; both calls skip the dismiss while it is null.
     */
    private GuideDialog guideDialog;
    private View.OnClickListener dialogClickListener = v -> {
        if (guideDialog != null) {
            guideDialog.dismiss();
        }
    };
    /**
     * Snapshot of fromAna.act_params taken in onCreate. getParamsTag restores act_params from it
     * before adding the clicked view's own parameters, so values set for one click do not leak
     * into the next. TreeMap keeps the keys sorted.
     */
    private TreeMap<String, String> lastPageActParams = new TreeMap<>();
    private WrapContentLinearLayoutManager linearLayoutManager;
    /**
     * Next recommendation page number, starting at 1. Page 1 is the only page on which the start
     * item is put at the top of the list, and each response pre-increments this value before
     * handing it to the load-more helper.
     */
    private int mPage = 1;
    private HhzLoadMorePageHelper<String> loadMorePageHelper;
    /**
     * The dislike dialog currently shown, or null. guessLikeClickListener uses it as an
     * open/closed toggle, onCancelListener clears it, and a successful feedback result dismisses
     * it.
     */
    private RecommendDislikeDialog dislikeDialog;
    private ResearchViewModel researchViewModel;
    private VisiblePhotoTracker loadNoteListTagHelper;


    private ActivityFlipimageBinding binding;
    private EditMyNoteHelper editMyNoteHelper;

    /**
     * Set in onCreate to the item at selectedPosition when that index exists. It serves as the
     * source object in related-content tracking and is placed at the top of the first
     * recommendation page.
     */
    private ContentInfo contentInfo = null;

    private VideoAutoPlayHelper videoAutoPlayHelper;

    private FlipImageAdapter mAdapter;

    BehaviorViewModel behaviorViewModel;
    DeleteViewModel deleteViewModel;
    ImageDetailViewModel imageDetailViewModel;
    UserOperationViewModel userOperationViewModel;

    /**
     * Lets the video helper store and restore each video's playback state on its ContentInfo, so a
     * recycled row can resume where it left off. Adapter positions include header rows, so the
     * header count is subtracted to index photoList. For example, with one header, adapter
     * position 3 reads photoList index 2.
     */
    private VideoAutoPlayHelper.VideoStateListener videoStateListener = new VideoAutoPlayHelper.VideoStateListener() {
        @Override
        public void saveState(int position, VideoStateInfo state) {
            // The position is checked against the adapter's data count before photoList is
            // indexed. Items without video_info are skipped silently.
            if (position < mAdapter.getDataCount()) {
                ContentInfo contentInfo = photoList.get(position - mAdapter.getHeaderCount());
                if (contentInfo != null && contentInfo.photo != null && contentInfo.photo.photo_info != null
                        && contentInfo.photo.photo_info.video_info != null) {
                    contentInfo.photo.photo_info.video_info.videoStatus.videoStateInfo = state;
                }
            }
        }

        @Override
        public VideoStateInfo getSavedState(int position) {
            // Reads back the same nested field that saveState writes, and returns null when the
            // item has no video info.
            ContentInfo contentInfo = photoList.get(position - mAdapter.getHeaderCount());
            if (contentInfo != null && contentInfo.photo != null && contentInfo.photo.photo_info != null
                    && contentInfo.photo.photo_info.video_info != null) {
                return contentInfo.photo.photo_info.video_info.videoStatus.videoStateInfo;
            }

            return null;
        }
    };

    /**
     * Handles messages on the contextId channel and acts only on those carrying NEED_REFRESH_VP.
     * Messages arriving once the activity is finishing are dropped, so the list and adapter are
     * not touched during teardown.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (isFinishing()){
                return;
            }
            if (intent.getBooleanExtra(NEED_REFRESH_VP, false)) {
                if (!PhotoCache.getInstance().isEmpty()) {
                    // Appends the whole current cache content to the end of photoList, with no
                    // de-duplication against existing rows, then rebinds every row.
                    photoList.addAll(PhotoCache.getInstance().getContentList());
                    mAdapter.notifyDataSetChanged();
                    Logger.t(getClass().getSimpleName()).e("得到更多图片");
                }
            }
        }
    };

    /**
     * Opens the tapped user's profile. When the view carries a tag_suggest marker, a fresh
     * analytics object with act_from Suggest_Feed and the user's suggestsign is used instead of
     * the shared fromAna. Users with an empty uid are ignored.
     */
    View.OnClickListener userClickListener = v -> {
        getParamsTag(v);
        HZUserInfo userInfo = (HZUserInfo) v.getTag(R.id.tag_item);
        String id = (String) v.getTag(R.id.tag_id);
        String type = (String) v.getTag(R.id.tag_type);
        if (userInfo != null && !TextUtils.isEmpty(userInfo.uid)) {
            String event = "";
            // The event stays empty unless type is TAG_TODAY or TAG_IDEABOOK. gio sends nothing
            // for any other type, so an empty event name is never tracked.
            if (TextUtils.equals(this.type, TAG_TODAY)) {
                event = "today_single_owner";
            } else if (TextUtils.equals(this.type, TAG_IDEABOOK)) {
                event = "collectiondetail_single_owner";
            }
            gio(event, userInfo.uid, "user", id, type);
            if (v.getTag(R.id.tag_suggest) != null) {
                FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
                fromAnalysisInfo.act_from = "Suggest_Feed";
                fromAnalysisInfo.suggestsign = userInfo.suggestsign;
                RouteNavigator.openUserCenter(userInfo.uid, FlipImageActivity.class.getSimpleName(), null, null, DecorationTaskUtilsKt.inheritStatSign(fromAnalysisInfo, userInfo));

            } else {
                RouteNavigator.openUserCenter(userInfo.uid, FlipImageActivity.class.getSimpleName(), null, null, DecorationTaskUtilsKt.inheritStatSign(fromAna, userInfo));
            }
            // User type "2" also logs the SearchResultPhoto text event; the same check recurs in
            // the detail-opening listeners.
            if (TextUtils.equals(userInfo.type, "2")) {
                EventTracker.INSTANCE.logText("SearchResultPhoto");
            }
        }
    };

    View.OnClickListener openAnswerDetailClickListener = v -> {
    };

    /**
     * Handles the follow button in three branches. Users for whom FollowUtils.canShowConsult holds
     * get an IM consult session instead of a follow. Already-followed users get an unfollow
     * confirmation dialog. Everyone else is followed at once. The result arrives later through the
     * followResult and unFollowResult observers.
     */
    View.OnClickListener addAttentionClickListener = v -> {
        getParamsTag(v);
        HZUserInfo userInfo = (HZUserInfo) v.getTag(R.id.tag_item);
        String id = (String) v.getTag(R.id.tag_id);
        String type = (String) v.getTag(R.id.tag_type);

        if (userInfo != null) {
            if (v.getTag(R.id.tag_recommend_push) != null) {
                fromAna.act_params.put("follow", "0");
            }

            if (FollowUtils.canShowConsult(userInfo)) {
                // 关注客服逻辑
                if (!RouteNavigator.needLogin()) {
                    // Tracks and starts the IM session only for a logged-in user. The branch
                    // returns in either case, so no gio event is sent for consult taps.
                    GioApi gioApi = ApiProxyFactory.getProxy(GioApi.class);
                    gioApi.trackImConsult(HHZAccountKitKt.currentUserUid(), userInfo.uid, id, type);
                    IMTalkHelper imTalkHelper = new IMTalkHelper(binding.listRecyclerView.getContext(), userInfo);
                    imTalkHelper.start();
                }
                return;
            } else if (FollowUtils.isFollowing(userInfo)) {//已关注  取消关注
                // A tag_rec_user value of 1 blocks unfollowing from this button; the tap then does
                // nothing.
                if (v.getTag(R.id.tag_rec_user) != null && (int) v.getTag(R.id.tag_rec_user) == 1) {
                    return;
                }
                View layout_dialog = View.inflate(v.getContext(), R.layout.dialog_fonfirm_title, null);
                Dialog dialog = com.lorroro.m.utils.DialogUtils.createDialog(v.getContext(), layout_dialog);
                TextView tv_1 = dialog.findViewById(R.id.tv_one);
                TextView tv_2 = dialog.findViewById(R.id.tv_two);
                // tv_one confirms the unfollow and tv_two only closes the dialog. Both cancel the
                // dialog first.
                tv_1.setOnClickListener(v1 -> {
                    dialog.cancel();
                    userOperationViewModel.unFollowPhotoUser(userInfo.uid, fromAna);
                });
                tv_2.setOnClickListener(v12 -> dialog.cancel());
                dialog.show();
            } else {
                // Suggested-user follows get their own analytics object. The other path writes the
                // user's statSign into the shared fromAna, which later clicks keep carrying until
                // something overwrites it.
                if (v.getTag(R.id.tag_suggest) != null) {
                    FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
                    fromAnalysisInfo.act_from = "Suggest_Feed";
                    fromAnalysisInfo.suggestsign = userInfo.suggestsign;
                    fromAnalysisInfo.statSign = userInfo.statSign;
                    userOperationViewModel.followPhotoUser(userInfo.uid, fromAnalysisInfo);
                } else {
                    fromAna.statSign = userInfo.statSign;
                    userOperationViewModel.followPhotoUser(userInfo.uid, fromAna);
                }
                String event = "";
                if (TextUtils.equals(this.type, TAG_TODAY)) {
                    event = "today_single_follow";
                } else if (TextUtils.equals(this.type, TAG_IDEABOOK)) {
                    event = "collectiondetail_single_follow";
                }
                gio(event, userInfo.uid, "user", id, type);
            }

        }
    };

    /**
     * Reports every goods click under "tuku_vert" and navigates only for wiki items. It then
     * reports the item's stat sign whether or not it navigated.
     */
    View.OnClickListener goodsClickListener = v -> {
        MallGoodsInfo mallGoodsInfo = (MallGoodsInfo) v.getTag(R.id.tag_item);
        String noteId = (String) v.getTag(R.id.tag_id);
        AnalysisProxyFactory.create3(AnalysisAPI.class).clickGoods(mallGoodsInfo.id, "商品", noteId, "tuku_vert");
        if (mallGoodsInfo.type == MallGoodsInfo.TYPE_WIKI) {
            RouteNavigator.openWikiDetail(v.getContext().getClass().getSimpleName(), mallGoodsInfo.id, fromAna);
        }
        AnalysisReporter.reportStat(mallGoodsInfo.statSign);
    };

    /**
     * Toggles the like on the tapped item from its current is_liked flag, where 0 means not yet
     * liked. The first argument to like/dislike is a content-type code: "1" notes, "2" articles,
     * "5" blanks, "3" guides. Flags and counts are not changed here; the behavior observers update
     * them once the server answers.
     */
    View.OnClickListener likePhotoClickListener = v -> {
        getParamsTag(v);
        Object object = v.getTag(R.id.tag_item);
        PhotoListInfo listInfo = getPhotoListInfo(object);
        String id = "";
        String type = "";
        // A PhotoListInfo, or a ContentInfo with a photo, is handled first. The other item types
        // are matched by class, and an item with missing inner info returns before any tracking.
        if (listInfo != null) {
            PhotoInfo photoInfo = getPhotoListInfo(object).photo_info;
            if (photoInfo == null) {
                return;
            }
            id = photoInfo.id;
            type = "note";
            if (photoInfo.is_liked == 0) { //点赞
                behaviorViewModel.like("1", id, "", fromAna);
            } else {
                behaviorViewModel.dislike("1", id, "", fromAna);
            }
        } else if (object instanceof BannerArticle) {
            BannerArticle banner = (BannerArticle) object;
            BannerArticleInfo articleInfo = banner.article_info;
            if (articleInfo == null) {
                return;
            }
            id = articleInfo.aid;
            type = "article";

            if (articleInfo.is_liked == 0) {
                behaviorViewModel.like("2", id, "", fromAna);
            } else {
                behaviorViewModel.dislike("2", id, "", fromAna);
            }
        } else if (object instanceof BlankInfo) {
            BlankInfo blankInfo = (BlankInfo) object;
            BlankInfoDetail detail = blankInfo.blank_info;
            if (detail == null) {
                return;
            }
            id = detail.bid;
            type = "blank";

            if (detail.is_liked == 0) {
                behaviorViewModel.like("5", id, "", fromAna);
            } else {
                behaviorViewModel.dislike("5", id, "", fromAna);
            }
        } else if (object instanceof BannerGuide) {
            BannerGuide banner = (BannerGuide) object;
            LiveGuideInfo liveGuideInfo = banner.guide_info;
            if (liveGuideInfo == null) {
                return;
            }
            id = liveGuideInfo.id;
            type = "guide";
            if (liveGuideInfo.is_liked == 0) {
                behaviorViewModel.like("3", id, "", fromAna);
            } else {
                behaviorViewModel.dislike("3", id, "", fromAna);
            }
        }
        String event = "";
        if (TextUtils.equals(this.type, TAG_TODAY)) {
            event = "today_single_like";
        } else if (TextUtils.equals(this.type, TAG_IDEABOOK)) {
            event = "collectiondetail_single_like";
        }
        gio(event, id, type);
    };

    /**
     * 不感兴趣反馈
     */
    private View.OnClickListener feedbackListener = v -> {
        // Acts only when the tags hold a FeedBackInfo and a String id; the type and position tags
        // are then cast to int. The report adds 1 to the zero-based feed position, so the first
        // row is reported as 1.
        if (v.getTag(R.id.tag_item) instanceof RecommendInfo.FeedBackInfo && v.getTag(R.id.tag_id) instanceof String) {
            RecommendInfo.FeedBackInfo feedBackInfo = (RecommendInfo.FeedBackInfo) v.getTag(R.id.tag_item);
            String objId = (String) v.getTag(R.id.tag_id);
            int objType = (int) v.getTag(R.id.tag_type);
            int position = (int) v.getTag(R.id.tag_position);
            String contentTag = (String) v.getTag(R.id.tag);

            // The row position travels with the request so the feedbackResult observer can remove
            // that row through mAdapter.removeFeed once the server accepts the feedback.
            researchViewModel.loadFeedback(feedBackInfo.type, feedBackInfo.param, position);

            AnalysisProxyFactory.create3(AnalysisAPI.class).reportDislike(feedBackInfo.type, contentTag, objId, objType , position +1);
        }
    };

    /**
     * Dropping the reference lets the next tap on the dislike button open a new dialog instead of
     * dismissing a closed one.
     */
    private RecommendDislikeDialog.OnCancelListener onCancelListener = () -> dislikeDialog = null;

    /**
     * 猜你喜欢
     */
    private View.OnClickListener guessLikeClickListener = v -> {
        // Ad rows never open the dislike dialog.
        if (v.getTag(R.id.tag_ad) != null){
            return;
        }
        // A tap while the dialog is open only closes it. A tap on a view whose plain tag is empty
        // does nothing.
        if (dislikeDialog != null) {
            dislikeDialog.dismiss();
        } else if (v.getTag() != null) {
            int location[] = new int[2];
            v.getLocationInWindow(location);
            String technology = ((RecommendInfo) v.getTag()).tag;
            int feedPosition = (int) v.getTag(R.id.tag_position);
            String objId = (String) v.getTag(R.id.tag_id);
            int objType = (int) v.getTag(R.id.tag_type);

            AnalysisProxyFactory.create3(AnalysisAPI.class).clickFeedDislike(objId, objType, technology, feedPosition + 1);
            // The dialog's y offset is the bottom edge of the tapped view in window coordinates,
            // minus the status bar height. For example, a view whose top is at 900 px and that is
            // 48 px tall, with a 72 px status bar, gives 900 + 48 - 72 = 876.
            dislikeDialog = DialogUtil.showRecommendDislikeDialog(getSupportFragmentManager(),
                    location[1] + v.getHeight() - DisplayUtils.getStatusBarHeight(),
                    (RecommendInfo) v.getTag(), feedPosition, objId, objType, feedbackListener, onCancelListener);
        }
    };

    /**
     * Same shape as likePhotoClickListener but toggles favourites from is_favorited, using the
     * same type codes and no extra argument. The favourite observers update the rows and may show
     * the collection dialog.
     */
    View.OnClickListener collectToIdeaBookListClickListener = v -> {
        getParamsTag(v);
        Object object = v.getTag(R.id.tag_item);
        PhotoListInfo listInfo = getPhotoListInfo(object);
        String id = "";
        String type = "";
        if (listInfo != null) {
            PhotoInfo photoInfo = getPhotoListInfo(object).photo_info;
            if (photoInfo == null) {
                return;
            }
            id = photoInfo.id;
            type = "note";
            if (photoInfo.is_favorited == 0) {
                behaviorViewModel.favourite("1", id, fromAna);
            } else {
                behaviorViewModel.disFavourite("1", id, fromAna);
            }
        } else if (object instanceof BannerArticle) {
            BannerArticle banner = (BannerArticle) object;
            BannerArticleInfo articleInfo = banner.article_info;
            if (articleInfo == null) {
                return;
            }
            id = articleInfo.aid;
            type = "article";

            if (articleInfo.is_favorited == 0) {
                behaviorViewModel.favourite("2", id, fromAna);
            } else {
                behaviorViewModel.disFavourite("2", id, fromAna);
            }
        } else if (object instanceof BlankInfo) {
            BlankInfo blankInfo = (BlankInfo) object;
            BlankInfoDetail detail = blankInfo.blank_info;
            if (detail == null) {
                return;
            }
            id = detail.bid;
            type = "blank";

            if (detail.is_favorited == 0) {
                behaviorViewModel.favourite("5", id, fromAna);
            } else {
                behaviorViewModel.disFavourite("5", id, fromAna);
            }
        } else if (object instanceof BannerGuide) {
            BannerGuide banner = (BannerGuide) object;
            LiveGuideInfo liveGuideInfo = banner.guide_info;
            if (liveGuideInfo == null) {
                return;
            }
            id = liveGuideInfo.id;
            type = "guide";

            if (liveGuideInfo.is_favorited == 0) {
                behaviorViewModel.favourite("3", id, fromAna);
            } else {
                behaviorViewModel.disFavourite("3", id, fromAna);
            }
        }

        String event = "";
        if (TextUtils.equals(this.type, TAG_TODAY)) {
            event = "today_single_favorite";
        } else if (TextUtils.equals(this.type, TAG_IDEABOOK)) {
            event = "collectiondetail_single_favorite";
        }
        gio(event, id, type);
    };

    /**
     * Only wiki goods report the goods click and open the buy page. The gio event is sent for any
     * goods tapped, with "wiki" as the object type and the note as parent.
     */
    View.OnClickListener onCheckWikiListener = v -> {
        MallGoodsInfo mallGoodsInfo = (MallGoodsInfo) v.getTag(R.id.tag_item);
        String noteId = (String) v.getTag(R.id.tag_id);
        if (mallGoodsInfo.type == MallGoodsInfo.TYPE_WIKI) {
            AnalysisProxyFactory.create3(AnalysisAPI.class).reportPhotoGoodsVer(noteId, "photo", mallGoodsInfo.id, "goods");
            MallGoodsNavKt.openBuyPage(mallGoodsInfo, "localstore", noteId, "localstore",fromAna);
        }
        String event = "";
        if (TextUtils.equals(this.type, TAG_TODAY)) {
            event = "today_single_goods";
        } else if (TextUtils.equals(this.type, TAG_IDEABOOK)) {
            event = "collectiondetail_single_goods";
        }
        gio(event, mallGoodsInfo.id, "wiki", noteId, "note");
    };

    /**
     * Opens the store owner's profile, with "photoDetail" as the source page.
     */
    View.OnClickListener onStoreClickListener = v -> {
        StoreInfo storeInfo = (StoreInfo) v.getTag(R.id.tag_item);
        String uid = storeInfo.getUid();
        RouteNavigator.openUserCenter(uid, "photoDetail", null, null, fromAna);
    };

    /**
     * Records which entry point was used — the comment icon, marked by a plain tag equal to
     * COMMENT_ICON_TAG, or the comment box — then opens the comment list. The code passed is "11"
     * for notes, "12" for articles and blanks, and "13" for guides. Items missing their info or
     * user object are tracked but open nothing.
     */
    View.OnClickListener openCommentDetailClickListener = v -> {
        getParamsTag(v);
        Object object = v.getTag(R.id.tag_item);
        if (v.getTag() != null && TextUtils.equals((String) v.getTag(), AppConstants.COMMENT_ICON_TAG)) {
            AnalysisProxyFactory.create3(AnalysisAPI.class).clickCommentIcon();
        } else {
            AnalysisProxyFactory.create3(AnalysisAPI.class).clickButton("comment_box");
        }
        if (object instanceof BannerArticle) {
            BannerArticle banner = (BannerArticle) object;
            if (banner.article_info != null && banner.user_info != null) {
                // A non-empty statSign on the item replaces the one on the shared fromAna before
                // navigating.
                if (banner.statSign != null && !TextUtils.isEmpty(banner.statSign)) {
                    fromAna.statSign = banner.statSign;
                }
                RouteNavigator.openCommentList(this.getClass().getSimpleName(), banner.article_info.aid, false, "12", fromAna, null);
            }
        } else if (object instanceof BlankInfo) {
            BlankInfo blankInfo = (BlankInfo) object;
            if (blankInfo.blank_info != null && blankInfo.user_info != null) {
                if (blankInfo.statSign != null && !TextUtils.isEmpty(blankInfo.statSign)) {
                    fromAna.statSign = blankInfo.statSign;
                }
                RouteNavigator.openCommentList(getClass().getSimpleName(), blankInfo.blank_info.bid, false, "12", fromAna, null);
            }
        } else if (object instanceof BannerGuide) {
            BannerGuide bannerGuide = (BannerGuide) object;
            if (bannerGuide.guide_info != null && bannerGuide.user_info != null) {
                if (bannerGuide.statSign != null && !TextUtils.isEmpty(bannerGuide.statSign)) {
                    fromAna.statSign = bannerGuide.statSign;
                }
                RouteNavigator.openCommentList(getClass().getSimpleName(), bannerGuide.guide_info.id, false, "13", fromAna, null);
            }
        } else if (getPhotoListInfo(object) != null) {
            PhotoListInfo photoListInfo = getPhotoListInfo(object);
            if (photoListInfo.photo_info != null && photoListInfo.user_info != null) {
                if (photoListInfo.statSign != null && !TextUtils.isEmpty(photoListInfo.statSign)) {
                    fromAna.statSign = photoListInfo.statSign;
                }
                RouteNavigator.openCommentList(this.getClass().getSimpleName(), photoListInfo.photo_info.id, false, "11", fromAna, null);
            }
        }
    };

    /**
     * Requests a note's picture tags at most once per PhotoInfo. The noteTagLiveData observer sets
     * is_request_tag as soon as a response arrives, so later taps skip the request even when that
     * response held no tags.
     */
    View.OnClickListener tagSwitchListener = v -> {
        PhotoInfo photoInfo = (PhotoInfo) v.getTag(R.id.tag_item);
        int pos = (int) v.getTag(R.id.tag_position);
        PicEntity picEntity = photoInfo.image_list.get(pos);
        if (!photoInfo.is_request_tag) {
            imageDetailViewModel.getNoteTagInfo(photoInfo.id, photoInfo);
        }
    };

    /**
     * 分享
     */
    View.OnClickListener shareClickListener = v -> {
        getParamsTag(v);
        Object object = v.getTag(R.id.tag_item);
        // info.fromAnalysisInfo refers to fromAna itself, so setting its statSign below also
        // changes the shared object used by later clicks.
        ShareInfoWithAna info = new ShareInfoWithAna();
        if (TextUtils.equals(this.type, TAG_TODAY)) {
            info.event = "today_single_share";
        } else if (TextUtils.equals(this.type, TAG_IDEABOOK)) {
            info.event = "collectiondetail_single_share";
        }
        // Notes open the share board through the five-argument newInstance. Blanks, articles and
        // guides use the single-argument form. Anything else shows no board.
        if (getPhotoListInfo(object) != null) {
            PhotoListInfo photoListInfo = getPhotoListInfo(object);
            info.type = "note";
            info.value = photoListInfo.photo_info.id;
            info.fromAnalysisInfo = fromAna;
            if (photoListInfo.statSign!=null && !TextUtils.isEmpty(photoListInfo.statSign)){
                info.fromAnalysisInfo.statSign = photoListInfo.statSign;
            }
            info.shareInfo = photoListInfo.share_info;
            ShareBoardDialog.newInstance(info, null, null, false, false).show(getSupportFragmentManager(),
                    ShareBoardDialog.class.getSimpleName());
        } else if (object instanceof BlankInfo) {
            BlankInfo blankInfo = (BlankInfo) object;
            info.type = "blank";
            info.value = blankInfo.blank_info.bid;
            info.fromAnalysisInfo = fromAna;
            info.shareInfo = blankInfo.share_info;
            if (blankInfo.statSign!=null && !TextUtils.isEmpty(blankInfo.statSign)){
                info.fromAnalysisInfo.statSign = blankInfo.statSign;
            }
            ShareBoardDialog.newInstance(info).show(getSupportFragmentManager(),
                    ShareBoardDialog.class.getSimpleName());
        } else if (object instanceof BannerArticle) {
            BannerArticle BannerArticle = (BannerArticle) object;
            info.type = "article";
            info.value = BannerArticle.article_info.aid;
            info.fromAnalysisInfo = fromAna;
            info.shareInfo = BannerArticle.share_info;
            if (BannerArticle.statSign!=null && !TextUtils.isEmpty(BannerArticle.statSign)){
                info.fromAnalysisInfo.statSign = BannerArticle.statSign;
            }
            ShareBoardDialog.newInstance(info).show(getSupportFragmentManager(),
                    ShareBoardDialog.class.getSimpleName());
        } else if (object instanceof BannerGuide) {
            BannerGuide bannerGuide = (BannerGuide) object;
            info.type = "guide";
            info.value = bannerGuide.guide_info.id;
            info.fromAnalysisInfo = fromAna;
            info.shareInfo = bannerGuide.share_info;
            if (bannerGuide.statSign!=null && !TextUtils.isEmpty(bannerGuide.statSign)){
                info.fromAnalysisInfo.statSign = bannerGuide.statSign;
            }
            ShareBoardDialog.newInstance(info).show(getSupportFragmentManager(),
                    ShareBoardDialog.class.getSimpleName());
        }
    };

    /**
     * 更多
     */
    View.OnClickListener onMoreClickListener = v -> {
        // Builds a comment-routing listener for the item and hands it to the more dialog along
        // with the share, favourite and delete listeners. The dialog's actions therefore run
        // through the same code paths as the row buttons.
        ContentInfo contentInfo = (ContentInfo) v.getTag(R.id.tag_item);
        int pos = (int) v.getTag(R.id.tag_position);
        View.OnClickListener commentClickListener = CommentActions.routeClickListener(CommentActions.getContentId(contentInfo),
                CommentActions.getContentIdKey(contentInfo), "", false);
        CircleMoreDialogs.showMoreDialog(FlipImageActivity.this.getClass().getSimpleName(), contentInfo, v.getContext(), pos,
                shareClickListener, collectToIdeaBookListClickListener, DeleteActions.deleteClickListener(deleteViewModel),
                commentClickListener);
    };

    /**
     * 跳转到图片详情
     */
    View.OnClickListener openPhotoDetailClickListener = v -> {
        getParamsTag(v);
        PhotoListInfo photoListInfo = getPhotoListInfo(v.getTag(R.id.tag_item));
        // Rows tagged as ads also report a "suggest_ads" link click with type code "1".
        Object ad = v.getTag(R.id.tag_ad);
        if (ad != null) {
            AnalysisProxyFactory.create3(AnalysisAPI.class).reportLinkClickUrl("suggest_ads", photoListInfo.photo_info.id, "1", "");
        }
        // Related-content clicks are tracked only when server data is used and the page opened on
        // a photo item.
        if (useServerData == 1 && contentInfo != null && contentInfo.photo != null) {
            AnalysisProxyFactory.create3(AnalysisAPI.class).reportSuggestRelate(contentInfo.photo.photo_info.id,
                    "0", photoListInfo.photo_info.id, "0");
        }
        if (TextUtils.equals(photoListInfo.user_info.type, "2")) {
            EventTracker.INSTANCE.logText("SearchResultPhoto");
        }
        // The item's statSign is passed separately from fromAna, so the detail page receives both.
        RouteNavigator.openPhotoDetail(photoListInfo.photo_info.id, photoListInfo, false, v.getContext().getClass().getSimpleName(),
                fromAna, photoListInfo.statSign);
        addSearchResultClickStatistic(v, "photo", photoListInfo.photo_info.id);
        String event = "";
        if (TextUtils.equals(this.type, TAG_TODAY)) {
            event = "today_single_contents";
        } else if (TextUtils.equals(this.type, TAG_IDEABOOK)) {
            event = "collectiondetail_single_contents";
        }

        gio(event, photoListInfo.photo_info.id, "note");
    };

    /**
     * 跳转到文章详情页
     */
    View.OnClickListener openArticleDetailClickListener = v -> {
        // Opens articles, guides and blanks. Ad-click reporting applies to articles and blanks
        // only. The related-content codes are "1" for articles, "2" for guides and "5" for blanks.
        // An item with missing inner info returns before any tracking.
        getParamsTag(v);
        Object object = v.getTag(R.id.tag_item);
        String id = "";
        String type = "";
        if (object instanceof BannerArticle) {
            BannerArticle bannerArticle = (BannerArticle) object;
            if (bannerArticle.article_info == null) {
                return;
            }
            Object ad = v.getTag(R.id.tag_ad);
            if (ad != null) {
                AnalysisProxyFactory.create3(AnalysisAPI.class).reportLinkClickUrl("suggest_ads", bannerArticle.article_info.aid, "2", "");
            }
            if (useServerData == 1 && contentInfo != null && contentInfo.photo != null) {
                AnalysisProxyFactory.create3(AnalysisAPI.class).reportSuggestRelate(contentInfo.photo.photo_info.id,
                        "0", bannerArticle.article_info.aid, "1");
            }
            if (TextUtils.equals(bannerArticle.user_info.type, "2")) {
                EventTracker.INSTANCE.logText("SearchResultPhoto");
            }
            type = "article";
            id = bannerArticle.article_info.aid;
            RouteNavigator.openArticleDetail(v.getContext().getClass().getSimpleName(), null, bannerArticle.article_info.aid, fromAna, false,bannerArticle.statSign);
            addSearchResultClickStatistic(v, "article", bannerArticle.article_info.aid);
        } else if (object instanceof BannerGuide) {
            BannerGuide bannerGuide = (BannerGuide) object;
            LiveGuideInfo guideInfo = bannerGuide.guide_info;
            if (guideInfo == null) {
                return;
            }
            if (useServerData == 1 && contentInfo != null && contentInfo.photo != null) {
                AnalysisProxyFactory.create3(AnalysisAPI.class).reportSuggestRelate(contentInfo.photo.photo_info.id,
                        "0", bannerGuide.guide_info.id, "2");
            }
            if (TextUtils.equals(bannerGuide.user_info.type, "2")) {
                EventTracker.INSTANCE.logText("SearchResultPhoto");
            }
            type = "guide";
            id = bannerGuide.guide_info.id;
            RouteNavigator.openGuideDetail(v.getContext().getClass().getSimpleName(), bannerGuide.guide_info.id, fromAna,bannerGuide.statSign);
            addSearchResultClickStatistic(v, "guide", bannerGuide.guide_info.id);
        } else if (object instanceof BlankInfo) {
            BlankInfo blankInfo = (BlankInfo) object;
            BlankInfoDetail detail = blankInfo.blank_info;
            if (detail == null) {
                return;
            }
            Object ad = v.getTag(R.id.tag_ad);
            if (ad != null) {
                AnalysisProxyFactory.create3(AnalysisAPI.class).reportLinkClickUrl("suggest_ads", blankInfo.blank_info.bid, "5", "");
            }
            if (useServerData == 1 && contentInfo != null && contentInfo.photo != null) {
                AnalysisProxyFactory.create3(AnalysisAPI.class).reportSuggestRelate(contentInfo.photo.photo_info.id,
                        "0", blankInfo.blank_info.bid, "5");
            }
            if (TextUtils.equals(blankInfo.user_info.type, "2")) {
                EventTracker.INSTANCE.logText("SearchResultPhoto");
            }
            type = "blank";
            id = blankInfo.blank_info.bid;
            RouteNavigator.openBlankDetail(this.getClass().getSimpleName(), blankInfo.blank_info.bid, false, fromAna,blankInfo.statSign);
            addSearchResultClickStatistic(v, "blank", blankInfo.blank_info.bid);
        }

        // The event name here is always the collection-detail one, whatever the page type. Because
        // gio only sends for the today and ideabook types, nothing is tracked elsewhere, and an
        // unrecognised item sends empty id and type.
        gio("collectiondetail_single_contents", id, type);


    };

    /**
     * 跳转到话题详情
     */
    View.OnClickListener openTalkDetailClickListener = v -> {
        // Topic clicks report the topic title, not its id, as the related object, with code "63" —
        // the same code getId uses for topics.
        if (v.getTag(R.id.tag_item) instanceof TopicInfo) {
            TopicInfo topicInfo = (TopicInfo) v.getTag(R.id.tag_item);
            if (topicInfo != null) {
                if (useServerData == 1 && contentInfo != null && contentInfo.photo != null) {
                    AnalysisProxyFactory.create3(AnalysisAPI.class).reportSuggestRelate(contentInfo.photo.photo_info.id,
                            "0", topicInfo.title, "63");
                }
                RouteNavigator.openTopicDetail(this.getClass().getSimpleName(), topicInfo.id, topicInfo.title, null,fromAna);
            }
        }
    };

    /**
     * A ContentInfo in tag_video opens the video page and takes priority over a link String in
     * tag_item. Link clicks are reported as "feed_ads" with code "8", and the link is routed
     * through LinkRouter. noteId falls back to an empty string when the id tag is absent or not a
     * String.
     */
    View.OnClickListener openMockLinkListener = v -> {
        getParamsTag(v);
        String noteId = "";
        if (v.getTag(R.id.tag_id) != null && v.getTag(R.id.tag_id) instanceof String) {
            noteId = (String) v.getTag(R.id.tag_id);
        }

        if (v.getTag(R.id.tag_video) != null && v.getTag(R.id.tag_video) instanceof ContentInfo) {
            ContentInfo contentInfo = (ContentInfo) v.getTag(R.id.tag_video);

            AnalysisProxyFactory.create3(AnalysisAPI.class).clickVideo(noteId);
            RouteNavigator.openVideoDetail(v.getContext().getClass().getSimpleName(),  contentInfo,fromAna);
        } else if (v.getTag(R.id.tag_item) != null && v.getTag(R.id.tag_item) instanceof String) {
            String link = (String) v.getTag(R.id.tag_item);
            if (link != null) {
                AnalysisProxyFactory.create3(AnalysisAPI.class).reportLinkClickUrl("feed_ads", noteId, "8", link);
                LinkRouter.openLink(this, link, v.getContext().getClass().getSimpleName(), fromAna, null);
            }
        }
    };

    /**
     * Opens the full-screen image browser on the tapped picture. Here tag_id holds the int index
     * of the picture inside the note, unlike the String ids other listeners read from it.
     */
    View.OnClickListener openMiddlePageListener = v -> {
        getParamsTag(v);
        if (v.getTag(R.id.tag_item) != null) {
            int pos = -1;
            if (v.getTag(R.id.tag_position) != null) {
                pos = (int) v.getTag(R.id.tag_position);
            }
            PhotoListInfo pl = getPhotoListInfo(v.getTag(R.id.tag_item));
            if (pl != null) {
                int i = (int) v.getTag(R.id.tag_id);
                String uid = pl.user_info.uid;
                String wart = "";
                // The watermark text is the poster's nickname when is_watermarking is non-zero,
                // and empty otherwise.
                if (pl.user_info.is_watermarking != 0) {
                    wart = pl.user_info.nick;
                }
                // A failure while building the browser is printed, and the tracking below still
                // runs.
                try {
                    openPicDetail(uid, wart, i, pl);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String event = "";
                if (TextUtils.equals(this.type, TAG_TODAY)) {
                    event = "today_single_pic";
                } else if (TextUtils.equals(this.type, TAG_IDEABOOK)) {
                    event = "collectiondetail_single_pic";
                }
                // The same picture index selects the pic_id reported as the object, with the note
                // as parent.
                gio(event, pl.photo_info.image_list.get(i).pic_id, "pic", pl.photo_info.id, "note");
            }
        }
    };

    /**
     * On a collapsed caption, the first tap expands the text in place through a payload change on
     * that row and counts a browse of the note. Otherwise the tap behaves like
     * openPhotoDetailClickListener.
     */
    View.OnClickListener seeMoreTextListener = v -> {
        getParamsTag(v);
        PhotoListInfo listInfo = getPhotoListInfo(v.getTag(R.id.tag_item));
        if (listInfo != null) {
            int pos = (int) v.getTag(R.id.tag_position);
            if (listInfo.photo_info.isCollaps) {
                listInfo.photo_info.isShowAllText = true;
                mAdapter.notifyItemChanged(pos, new Object());
                imageDetailViewModel.browseAdd(listInfo.photo_info.id);
            } else {
                openPhotoDetailClickListener.onClick(v);
            }
        }
    };

    /**
     * A double tap only ever likes, never unlikes. clickType is set to "double_click" while the
     * like call is made so the request carries it, and is reset to empty afterwards.
     */
    OnLikePhotoListener onLikePhotoListener = new OnLikePhotoListener() {
        @Override
        public void onLikeClick(View v) {
            getParamsTag(v);
            fromAna.clickType = "double_click";
            PhotoListInfo listInfo = getPhotoListInfo(v.getTag(R.id.tag_item));
            if (listInfo == null) {
                return;
            }
            PhotoInfo photoInfo = listInfo.photo_info;
            if (photoInfo == null) {
                return;
            }
            if (photoInfo.is_liked == 0) {
                String event = "";
                if (TextUtils.equals(type, TAG_TODAY)) {
                    event = "today_single_doublelike";
                } else if (TextUtils.equals(type, TAG_IDEABOOK)) {
                    event = "collectiondetail_single_doublelike";
                }
                gio(event, listInfo.photo_info.id, "note");
                behaviorViewModel.like("1", listInfo.photo_info.id, "", fromAna);
            }
            fromAna.clickType = "";
        }
    };

    /**
     * Id of the start photo, recorded in onCreate when the start item is a photo.
     */
    private String mObjId;

    public FlipImageActivity() {
    }

    /**
     * Clears the favourite on the first article (1), blank (5) or guide (2) whose id equals
     * modelPair.second, and decrements its favourite count. Photos are not handled here. The row
     * notified is index plus header count; index 4 with one header notifies position 5. Without a
     * match nothing is notified.
     */
    private void behaviorDisfav(Pair<ApiModel<String>, String> modelPair) {
        int position = -1;
        for (int i = 0; i < photoList.size(); i++) {
            ContentInfo contentInfo = photoList.get(i);
            if (contentInfo.type == 1) {
                if (TextUtils.equals(contentInfo.article.article_info.aid, modelPair.second)) {
                    contentInfo.article.article_info.is_favorited = 0;
                    contentInfo.article.counter.favorite--;
                    position = i;
                    break;
                }
            } else if (contentInfo.type == 5) {
                if (TextUtils.equals(contentInfo.blank.blank_info.bid, modelPair.second)) {
                    contentInfo.blank.blank_info.is_favorited = 0;
                    contentInfo.blank.counter.favorite--;
                    position = i;
                    break;
                }
            } else if (contentInfo.type == 2) {
                if (TextUtils.equals(contentInfo.guide.guide_info.id, modelPair.second)) {
                    contentInfo.guide.guide_info.is_favorited = 0;
                    contentInfo.guide.counter.favorite--;
                    position = i;
                    break;
                }
            }
        }
        if (position >= 0) {
            mAdapter.notifyItemChanged(position + mAdapter.getHeaderCount(), new Object());
        }

    }

    /**
     * Clears the like on the first photo, article, blank or guide whose id equals
     * modelPair.second, decrements its like count and refreshes that row with a payload. Later
     * duplicates of the same id are left unchanged because the loop stops at the first match.
     */
    private void behaviorDislike(Pair<ApiModel<String>, String> modelPair) {
        int position = -1;
        for (int i = 0; i < photoList.size(); i++) {
            ContentInfo contentInfo = photoList.get(i);
            if (contentInfo.type == 0) {
                if (TextUtils.equals(contentInfo.photo.photo_info.id, modelPair.second)) {
                    contentInfo.photo.photo_info.is_liked = 0;
                    contentInfo.photo.counter.like--;
                    position = i;
                    break;
                }
            } else if (contentInfo.type == 1) {
                if (TextUtils.equals(contentInfo.article.article_info.aid, modelPair.second)) {
                    contentInfo.article.article_info.is_liked = 0;
                    contentInfo.article.counter.like--;
                    position = i;
                    break;
                }
            } else if (contentInfo.type == 5) {
                if (TextUtils.equals(contentInfo.blank.blank_info.bid, modelPair.second)) {
                    contentInfo.blank.blank_info.is_liked = 0;
                    contentInfo.blank.counter.like--;
                    position = i;
                    break;
                }
            } else if (contentInfo.type == 2) {
                if (TextUtils.equals(contentInfo.guide.guide_info.id, modelPair.second)) {
                    contentInfo.guide.guide_info.is_liked = 0;
                    contentInfo.guide.counter.like--;
                    position = i;
                    break;
                }
            }
        }
        if (position >= 0) {
            mAdapter.notifyItemChanged(position + mAdapter.getHeaderCount(), new Object());
        }

    }

    /**
     * Marks the first matching article, blank or guide as favourited and increments its count. The
     * collection dialog is then shown with the server model and the id even when no row matched.
     */
    private void behaviorFav(Pair<ApiModel<String>, String> modelPair) {
        int position = -1;
        for (int i = 0; i < photoList.size(); i++) {
            ContentInfo contentInfo = photoList.get(i);
            if (contentInfo.type == 1) {
                if (TextUtils.equals(contentInfo.article.article_info.aid, modelPair.second)) {
                    contentInfo.article.article_info.is_favorited = 1;
                    contentInfo.article.counter.favorite++;
                    position = i;
                    break;
                }
            } else if (contentInfo.type == 5) {
                if (TextUtils.equals(contentInfo.blank.blank_info.bid, modelPair.second)) {
                    contentInfo.blank.blank_info.is_favorited = 1;
                    contentInfo.blank.counter.favorite++;
                    position = i;
                    break;
                }
            } else if (contentInfo.type == 2) {
                if (TextUtils.equals(contentInfo.guide.guide_info.id, modelPair.second)) {
                    contentInfo.guide.guide_info.is_favorited = 1;
                    contentInfo.guide.counter.favorite++;
                    position = i;
                    break;
                }
            }
        }
        if (position >= 0) {
            mAdapter.notifyItemChanged(position + mAdapter.getHeaderCount(), new Object());
        }

        DialogUtil.showCollectionDialog(getSupportFragmentManager(), FlipImageActivity.this,
                modelPair.first, modelPair.second, fromAna);
    }

    /**
     * Marks the first matching photo, article, blank or guide as liked and increments its like
     * count, then refreshes only that row.
     */
    private void behaviorLike(Pair<ApiModel<String>, String> modelPair) {
        int position = -1;
        for (int i = 0; i < photoList.size(); i++) {
            ContentInfo contentInfo = photoList.get(i);
            if (contentInfo.type == 0) {
                if (TextUtils.equals(contentInfo.photo.photo_info.id, modelPair.second)) {
                    contentInfo.photo.photo_info.is_liked = 1;
                    contentInfo.photo.counter.like++;
                    position = i;
                    break;
                }
            } else if (contentInfo.type == 1) {
                if (TextUtils.equals(contentInfo.article.article_info.aid, modelPair.second)) {
                    contentInfo.article.article_info.is_liked = 1;
                    contentInfo.article.counter.like++;
                    position = i;
                    break;
                }
            } else if (contentInfo.type == 5) {
                if (TextUtils.equals(contentInfo.blank.blank_info.bid, modelPair.second)) {
                    contentInfo.blank.blank_info.is_liked = 1;
                    contentInfo.blank.counter.like++;
                    position = i;
                    break;
                }
            } else if (contentInfo.type == 2) {
                if (TextUtils.equals(contentInfo.guide.guide_info.id, modelPair.second)) {
                    contentInfo.guide.guide_info.is_liked = 1;
                    contentInfo.guide.counter.like++;
                    position = i;
                    break;
                }
            }
        }

        if (position >= 0) {
            mAdapter.notifyItemChanged(position + mAdapter.getHeaderCount(), new Object());
        }
    }

    /**
     * Creates activity-scoped view models and registers observers through observeSafely. Each
     * error branch forwards the error to that view model's own error path. This must run after
     * initView because the observers call mAdapter and loadMorePageHelper.
     */
    private void bindViewModel() {
        userOperationViewModel = new ViewModelProvider(this).get(UserOperationViewModel.class);
        behaviorViewModel = new ViewModelProvider(this).get(BehaviorViewModel.class);
        imageDetailViewModel = new ViewModelProvider(this).get(ImageDetailViewModel.class);
        deleteViewModel = new ViewModelProvider(this).get(DeleteViewModel.class);
        researchViewModel = new ViewModelProvider(this).get(ResearchViewModel.class);

        // Removes the first photo whose id matches the deleted note and rebinds every row. The
        // delete broadcast to the list page is sent even when no row matched.
        HhzBizExtKt.observeSafely(deleteViewModel.photoLiveData, this, photoPair -> {
            int position = -1;
            for (int i = 0; i < photoList.size(); i++) {
                ContentInfo contentInfo = photoList.get(i);
                if (contentInfo.type == 0) {
                    if (TextUtils.equals(contentInfo.photo.photo_info.id, photoPair.second)) {
                        position = i;
                        break;
                    }
                }
            }
            if (position >= 0) {
                photoList.remove(position);
                mAdapter.notifyDataSetChanged();
            }
            sendDeleteNoteBroadcast(photoPair.second);
            return null;
        }).onError(error -> {
            deleteViewModel.postError(error);
            return null;
        });

        // Stores the new follow flag in CountCache's primary counts, keyed by the value in
        // model.second, then rebinds every row rather than one, since the flag is kept in the
        // cache and not on a single item.
        HhzBizExtKt.observeSafely(userOperationViewModel.followResult, this, model -> {
            ToastUtil.showToastText(FlipImageActivity.this, "关注成功");
            CountCache.getInstance().getPrimaryCounts().put(model.second, model.first.data.is_follow_new);
            mAdapter.notifyDataSetChanged();
            return null;
        }).onError(error -> {
            userOperationViewModel.postErrorTo(error, userOperationViewModel.errorLiveData);
            return null;
        });

        HhzBizExtKt.observeSafely(userOperationViewModel.unFollowResult, this, model -> {
            CountCache.getInstance().getPrimaryCounts().put(model.second, model.first.data.is_follow_new);
            mAdapter.notifyDataSetChanged();
            return null;
        }).onError(error -> {
            userOperationViewModel.postErrorTo(error, userOperationViewModel.errorLiveData);
            return null;
        });

        // Results from clocsAdLiveData are handed to behaviorLike, which marks the matching item
        // as liked.
        HhzBizExtKt.observeSafely(behaviorViewModel.clocsAdLiveData, this, modelPair -> {
            behaviorLike(modelPair);
            return null;
        }).onError(error -> {
            behaviorViewModel.postError(error);
            return null;
        });

        // Results from disFavouriteLiveData are handed to behaviorDislike.
        HhzBizExtKt.observeSafely(behaviorViewModel.disFavouriteLiveData, this, modelPair -> {
            behaviorDislike(modelPair);
            return null;
        }).onError(error -> {
            behaviorViewModel.postError(error);
            return null;
        });

        // Marks the first photo with the returned id as favourited and increments its count. The
        // default collection dialog is shown only when such a photo was found, and its dismiss
        // callback does nothing.
        HhzBizExtKt.observeSafely(behaviorViewModel.favWikiLiveData, this, modelPair -> {
            int position = -1;
            for (int i = 0; i < photoList.size(); i++) {
                ContentInfo contentInfo = photoList.get(i);
                if (contentInfo.type == 0 && TextUtils.equals(contentInfo.photo.photo_info.id, modelPair.second)) {
                    contentInfo.photo.photo_info.is_favorited = 1;
                    contentInfo.photo.counter.favorite++;
                    position = i;
                    break;
                }
            }
            if (position >= 0) {
                mAdapter.notifyItemChanged(position + mAdapter.getHeaderCount(), new Object());
                DialogUtil.showCollectionDialogDefault(getSupportFragmentManager(), FlipImageActivity.this,
                        modelPair.second, modelPair.first, new CollectionDialog.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                            }
                        }, fromAna);
            }
            return null;
        }).onError(error -> {
            behaviorViewModel.postError(error);
            return null;
        });

        // Clears the favourite flag on the first photo with the returned id and decrements its
        // favourite count.
        HhzBizExtKt.observeSafely(behaviorViewModel.favouriteLiveData, this, modelPair -> {
            int position = -1;
            for (int i = 0; i < photoList.size(); i++) {
                ContentInfo contentInfo = photoList.get(i);
                if (contentInfo.type == 0 && TextUtils.equals(contentInfo.photo.photo_info.id, modelPair.second)) {
                    contentInfo.photo.photo_info.is_favorited = 0;
                    contentInfo.photo.counter.favorite--;
                    position = i;
                    break;
                }
            }
            if (position >= 0) {
                mAdapter.notifyItemChanged(position + mAdapter.getHeaderCount(), new Object());
            }
            return null;
        }).onError(error -> {
            behaviorViewModel.postError(error);
            return null;
        });

        // Marks the note as requested before anything else, so an empty result still stops repeat
        // requests. Tags and the note id are copied onto each picture with a matching pic_id, each
        // returned entry stopping at its first match. The row is refreshed, with a full rebind and
        // no payload, only when at least one picture received a non-empty tag list.
        HhzBizExtKt.observeSafely(imageDetailViewModel.noteTagLiveData, this, modelRPhotoInfoPair -> {
            modelRPhotoInfoPair.second.is_request_tag = true;
            List<PicEntity> picIds = modelRPhotoInfoPair.first.data.pic_tag_list;
            List<PicEntity> listItems = modelRPhotoInfoPair.second.image_list;
            boolean hasTags = false;
            for (PicEntity a : picIds) {
                for (PicEntity b : listItems) {
                    if (b.pic_id.equals(a.pic_id)) {
                        b.img_tags = a.img_tags;
                        b.note_id = modelRPhotoInfoPair.first.data.note_id;
                        if (a.img_tags != null && a.img_tags.size() > 0) {
                            hasTags = true;
                        }
                        break;
                    }
                }
            }
            if (!hasTags) {
                return null;
            }
            int position = -1;
            for (int i = 0; i < photoList.size(); i++) {
                ContentInfo contentInfo = photoList.get(i);
                if (contentInfo.type == 0) {
                    if (TextUtils.equals(contentInfo.photo.photo_info.id, modelRPhotoInfoPair.second.id)) {
                        position = i;
                        break;
                    }
                }
            }
            if (position >= 0) {
                mAdapter.notifyItemChanged(position + mAdapter.getHeaderCount());
            }

            return null;
        }).onError(error -> {
            imageDetailViewModel.postError(error);
            return null;
        });


        // Results from disLikePhotoLiveData are handed to behaviorFav, which also shows the
        // collection dialog.
        HhzBizExtKt.observeSafely(behaviorViewModel.disLikePhotoLiveData, this, modelPair -> {
            behaviorFav(modelPair);
            return null;
        }).onError(error -> {
            behaviorViewModel.postError(error);
            return null;
        });

        // Results from dislikeLiveData are handed to behaviorDisfav.
        HhzBizExtKt.observeSafely(behaviorViewModel.dislikeLiveData, this, modelPair -> {
            behaviorDisfav(modelPair);
            return null;
        }).onError(error -> {
            behaviorViewModel.postError(error);
            return null;
        });


        // On code 1, removes the row at the recorded position, broadcasts the removed item's type
        // and id (getId yields -1 and empty for null), and closes the dislike dialog. Other codes
        // leave the list and dialog as they are.
        HhzBizExtKt.observeSafely(researchViewModel.feedbackResult, this, modelIntegerPair -> {
            if (modelIntegerPair.first.code == 1) {
                sendDeleteItemBroadcast(getId(mAdapter.removeFeed(modelIntegerPair.second)));
                if (dislikeDialog != null) {
                    dislikeDialog.dismiss();
                }
            }

            return null;
        }).onError(error -> {
            researchViewModel.postError(error);
            return null;
        });


        // Appends one page of recommendations, splices in insert items at their requested
        // positions, puts the start item on top of the first page, and advances the page number. A
        // null data payload changes nothing, including the page counter.
        HhzBizExtKt.observeSafely(researchViewModel.feedRecommend, this, listModel -> {
            if (listModel.data != null) {
                indexOutOfBoundsList.clear();
                recommendInsertList.clear();
                photoList.addAll(listModel.data.list);
                recommendInsertList.addAll(listModel.data.insert_list);
                if (recommendInsertList.size() > 0) {
                    // Inserts are sorted by ascending index so each lands at its final one-based
                    // position in the whole photoList. For example, with 10 items after the append
                    // and inserts at index 3 and 15: the first goes to slot 2, growing the list to
                    // 11, and the second needs slot 14, which is beyond 11, so it is parked in
                    // indexOutOfBoundsList.
                    Collections.sort(recommendInsertList, new Comparator<ContentInfo>() {
                        @Override
                        public int compare(ContentInfo o1, ContentInfo o2) {
                            return o1.index - o2.index;
                        }
                    });
                    for (ContentInfo contentInfo : recommendInsertList) {
                        // 首先判断当前 数据集 的长度是否到达标记位置
                        if (photoList.size() >= contentInfo.index - 1) {
                            photoList.add(contentInfo.index - 1, contentInfo);
                        } else {
                            indexOutOfBoundsList.add(contentInfo);
                        }
                    }
                }

                // Only on the first page and only when a start item exists, the list becomes
                // [start item, placeholder of type -1, ...]. The placeholder carries nothing but
                // its type.
                if (contentInfo !=null && mPage == 1){
                    ContentInfo contentInfo1 = new ContentInfo();
                    contentInfo1.type = -1;
                    photoList.add(0, contentInfo1);
                    photoList.add(0, contentInfo);
                }
                mAdapter.notifyDataSetChanged();
                // mPage is incremented before use, so after the first page the helper is given
                // "2". is_over tells the helper whether further loads should happen.
                loadMorePageHelper.updateLoadState(listModel.data.is_over, String.valueOf(++mPage));
            }
            return null;
        }).onError(error -> {
            researchViewModel.postErrorTo(error, researchViewModel.errorEvent);
            return null;
        });

    }

    /**
     * Returns (type, id) for a content item; null gives (-1, ""). Types other than 0, 1, 2, 5 and
     * 63 get an empty id. Articles take article.article_id here, while the listeners read
     * article_info.aid.
     */
    public static Pair<Integer, String> getId(ContentInfo contentInfo) {
        if (contentInfo == null) {
            return new Pair<Integer, String>(-1, "");
        }
        String id = "";
        switch (contentInfo.type) {
            case 0:
                id = contentInfo.photo.photo_info.id;
                break;
            case 1:
                id = contentInfo.article.article_id;
                break;
            case 5:
                id = contentInfo.blank.blank_info.bid;
                break;
            case 2:
                id = contentInfo.guide.guide_info.id;
                break;
            case 63:
                id = contentInfo.topic.topic_info.id;
                break;
        }

        return new Pair<Integer, String>(contentInfo.type, id);
    }

    /**
     * Accepts either a PhotoListInfo or a ContentInfo, returning the latter's photo field, which
     * may itself be null. Anything else gives null, so callers use null as "not a photo".
     */
    private PhotoListInfo getPhotoListInfo(Object object) {
        if (object instanceof PhotoListInfo) {
            return ((PhotoListInfo) object);
        } else if (object instanceof ContentInfo) {
            return ((ContentInfo) object).photo;
        }
        return null;
    }

    /**
     * Sends a click with a parent object (for example a picture inside a note), but only when type
     * is TAG_IDEABOOK or TAG_TODAY.
     */
    private void gio(String event, String objId, String objType, String parentId, String parentType) {
        if (TextUtils.equals(type, TAG_IDEABOOK) || TextUtils.equals(type, TAG_TODAY)) {
            GioApi gioApi = ApiProxyFactory.getProxy(GioApi.class);
            gioApi.trackObjectParentClick(event, objId, objType, parentId, parentType);
        }
    }

    /**
     * Sends a plain object click under the same type restriction as the parent-click overload.
     */
    private void gio(String event, String objId, String objType) {
        if (TextUtils.equals(type, TAG_IDEABOOK) || TextUtils.equals(type, TAG_TODAY)) {
            GioApi gioApi = ApiProxyFactory.getProxy(GioApi.class);
            gioApi.trackClick(event, objId, objType);
        }
    }

    /**
     * Builds the list: the layout manager, the video auto-play helper, the adapter over the shared
     * photoList, and the load-more triggers.
     */
    private void initView() {
        binding.titleText.setText(title);
        linearLayoutManager = new WrapContentLinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.listRecyclerView.setLayoutManager(linearLayoutManager);

        videoAutoPlayHelper = new VideoAutoPlayHelper();
        videoAutoPlayHelper.attachRecyclerView(binding.listRecyclerView, videoStateListener);

        OpenTagListener autoPlayListener = new OpenTagListener(getClass().getSimpleName(), fromAna);
        // The adapter gets the same photoList reference and every listener defined above, plus
        // type, fromAna and from. Changes to photoList therefore show up once the adapter is
        // notified.
        mAdapter = new FlipImageAdapter(this, photoList, userClickListener, addAttentionClickListener, likePhotoClickListener,
                collectToIdeaBookListClickListener, openCommentDetailClickListener,
                CommentActions.commentClickListener(fromAna, this.getClass().getSimpleName()),
                shareClickListener,
                openPhotoDetailClickListener, openArticleDetailClickListener, openTalkDetailClickListener, autoPlayListener,
                seeMoreTextListener, openMiddlePageListener, tagSwitchListener, onLikePhotoListener, onMoreClickListener, openAnswerDetailClickListener,
                goodsClickListener, openMockLinkListener, guessLikeClickListener, onCheckWikiListener, onStoreClickListener, type, fromAna,from);
        binding.listRecyclerView.setAdapter(mAdapter);
        // The helper's page argument is not used; each load request goes out as a broadcast to the
        // list page, starting from page string "1".
        loadMorePageHelper = new HhzLoadMorePageHelper<>(page -> sendImageBroadcast(), String.valueOf(mPage));

        binding.listRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Requests more content when scrolling down within the last four items. With 20
                // items, the request fires once the last visible position reaches 16. It fires on
                // every downward onScrolled callback while in that range.
                if (linearLayoutManager.findLastVisibleItemPosition() >= (linearLayoutManager.getItemCount() - 4) && dy > 0) {
                    sendImageBroadcast();
                }
            }
        });
    }

    /**
     * Launches the full-screen browser for the note's pictures, starting at index, with the top
     * and bottom cover views built from the same note and analytics.
     */
    private void openPicDetail(String uid, String wart, int index, PhotoListInfo pl) {
        HHZImageBrowseBottomCommentCover bottomCommentCover =new HHZImageBrowseBottomCommentCover(this, pl,fromAna);
        HHZImageBrowseTopCover topCover =new HHZImageBrowseTopCover(this, index, pl, fromAna);
        // The analytics object id falls back to the photo id when the PhotoListInfo's own id is
        // empty.
        String object_id = TextUtils.isEmpty(pl.id) ? pl.photo_info.id : pl.id;
        try {
            ImageBrowseConfig config = new ImageBrowseConfig();
            config.setTopCover(topCover.getViewBinding().getRoot());
            config.setBottomCover(bottomCommentCover.getActionView());
            config.setCanGroup(false);
            config.setShowPosition(index);
            config.setImageBrowseListener(topCover);
            config.setImageUrlList(ImageConvertUtils.INSTANCE.buildImageEntities(uid, pl.photo_info.image_list, wart));
            config.setAnalysis(ImageConvertUtils.INSTANCE.buildAnalysisParam(uid, object_id, this.getClass().getSimpleName(), fromAna.statSign));
            HHZImageBrowseActivity.launch(this, config);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sent only for TAG_RECOMMEND pages; carries the removed item's type code and id from getId.
     */
    private void sendDeleteItemBroadcast(Pair object) {
        if (type.equals(TAG_RECOMMEND)) {
            Intent intent = null;
            intent = new Intent(LIST_LOADMORE_BROARDCAST_ACTION + contextId);
            intent.putExtra("deleteType", (Integer) object.first);
            intent.putExtra("deleteNoteId", (String) object.second);
            LocalBroadcastManager.getInstance(FlipImageActivity.this).sendBroadcast(intent);
            Logger.t(getClass().getSimpleName()).e("LaunchFilpImageActivity ----- SENDSEND ");
        }
    }

    private void sendDeleteNoteBroadcast(String deleteNoteId) {
        // The repeated TAG_SEARCH test also covers TAG_HOT_ACTIVITY and TAG_LAST_ACTIVITY, which
        // share its value. TAG_TODAY and TAG_SEARCH_TIME are not in the list, so those pages never
        // send this broadcast.
        if (type.equals(TAG_SEARCH) || type.equals(TAG_SEARCH) ||
                type.equals(TAG_SEARCH) || type.equals(TAG_All_COLLECT) ||
                type.equals(TAG_IDEABOOK) || type.equals(TAG_MY_PHOTO) ||
                type.equals(TAG_GOODS_DETAIL) || type.equals(TAG_GOODS_IMGS) ||
                type.equals(TAG_BROWERLISET) || type.equals(TAG_OTHER) ||
                type.equals(TAG_RECOMMEND)) {
            Intent intent = null;
            intent = new Intent(LIST_LOADMORE_BROARDCAST_ACTION + contextId);
            intent.putExtra("deleteNoteId", deleteNoteId);
            LocalBroadcastManager.getInstance(FlipImageActivity.this).sendBroadcast(intent);
            Logger.t(getClass().getSimpleName()).e("LaunchFilpImageActivity ----- SENDSEND ");
        }
    }

    /**
     * Asks the list page on the contextId channel for more items, naming the page type. Replies
     * flagged NEED_REFRESH_VP are handled by mBroadcastReceiver. The same type list as the delete
     * broadcast decides whether anything is sent.
     */
    private void sendImageBroadcast() {
        if (type.equals(TAG_SEARCH) || type.equals(TAG_SEARCH) ||
                type.equals(TAG_SEARCH) || type.equals(TAG_All_COLLECT) ||
                type.equals(TAG_IDEABOOK) || type.equals(TAG_MY_PHOTO) ||
                type.equals(TAG_GOODS_DETAIL) || type.equals(TAG_GOODS_IMGS) ||
                type.equals(TAG_BROWERLISET) || type.equals(TAG_OTHER) ||
                type.equals(TAG_RECOMMEND)) {
            Intent intent = null;
            intent = new Intent(LIST_LOADMORE_BROARDCAST_ACTION + contextId);
            intent.putExtra(LOAD_MOEW, true);
            intent.putExtra(ARG_FRONT_PAGE_TYPE, type);
            LocalBroadcastManager.getInstance(FlipImageActivity.this).sendBroadcast(intent);
            Logger.t(getClass().getSimpleName()).e("LaunchFilpImageActivity ----- SENDSEND ");
        }
    }

    /**
     * Reports a search-result click only when the view carries a stat-info tag.
     */
    public void addSearchResultClickStatistic(View v, String objType, String objId) {
        if (v != null && v.getTag(R.id.tag_stat_info) != null) {
            String statInfo = (String) v.getTag(R.id.tag_stat_info);
            AnalysisProxyFactory.create3(AnalysisAPI.class).clickSearchResult(statInfo, objType, objId);
        }
    }

    /**
     * Resets act_params to the launch snapshot, then adds the clicked view's own values. For
     * example, a snapshot {k=v} plus a view tagged with uid 42 and as an ad gives {content=ads,
     * k=v, uid=42}. Listeners call this before tracking or navigating so the shared fromAna
     * matches the tapped view.
     */
    public void getParamsTag(View v) {
        String uid = (String) v.getTag(R.id.tag_uid);
        fromAna.act_params.clear();
        fromAna.act_params.putAll(lastPageActParams);
        if (!TextUtils.isEmpty(uid)) {
            fromAna.act_params.put("uid", uid);
        }
        if (v.getTag(R.id.tag_ad) != null) {
            fromAna.act_params.put("content", "ads");
        }
        if (v.getTag(R.id.tag_recommend_push) != null) {
            fromAna.act_params.put("follow", "0");
        }

        if (v.getTag(R.id.tag_stat_info) != null) {
            fromAna.act_params.put("statSign", (String) v.getTag(R.id.tag_stat_info));
        }
    }

    /**
     * Request code 200 with an ideaBook_name extra shows a toast naming the collection the item
     * was added to.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && data != null) {
            if (data.hasExtra("ideaBook_name")) {
                String selectIdeabookName = data.getStringExtra("ideaBook_name");
                ToastUtil.showToastText(FlipImageActivity.this, "已添加到 「" + selectIdeabookName + "」");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.detectStatusBarType(this);
        EventBusUtils.registerSubscriber(this);
        binding = ActivityFlipimageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Without incoming analytics, a fresh object with act_from "Photo" is used, so later code
        // can assume fromAna is non-null.
        if (fromAna == null) {
            fromAna = new FromAnalysisInfo();
            fromAna.act_from = "Photo";
        }
        // "collection_interactive" sources track a page view and keep act_from unchanged. All
        // others get "Vert" appended, so "Photo" becomes "PhotoVert".
        if ("collection_interactive".equals(fromAna.act_from)) {
            EventTracker.INSTANCE.trackPage(this, "collectiondetail_single_creator", null, pre_page);
        } else {
            fromAna.act_from = fromAna.act_from + "Vert";
        }
        // The snapshot is taken after act_from is settled, and getParamsTag restores act_params
        // from it on most clicks.
        lastPageActParams.putAll(fromAna.act_params);
        // Cached items get their stat signs filled before they are added, so the rows and the
        // share and comment listeners can read statSign.
        if (!PhotoCache.getInstance().isEmpty()) {
            List<ContentInfo> list = PhotoCache.getInstance().getContentList();
            DecorationTaskUtilsKt.fillStatSigns(list);
            photoList.addAll(list);
        }
        // initView must precede bindViewModel, and both must precede the tracker and the position
        // lookup below, which use linearLayoutManager, mAdapter and the filled photoList.
        initView();
        bindViewModel();
        // A title containing "今日推荐" also tracks a todayVert page view, with today's dash-formatted
        // date as page_id.
        if (title.contains("今日推荐")) {
            Map<String, String> params = new HashMap<>();
            params.put("page_id", TimeUtils.getDashDateDaysAgo(0));
            EventTracker.INSTANCE.trackPage(this, "todayVert", params, pre_page);
        }
        // Registered on the same contextId-suffixed action used for sending; onDestroy unregisters
        // it.
        IntentFilter intentFilter = new IntentFilter(LIST_LOADMORE_BROARDCAST_ACTION + contextId);
        LocalBroadcastManager.getInstance(FlipImageActivity.this).registerReceiver(mBroadcastReceiver, intentFilter);

        // The tracker shares the list, layout manager and adapter. triggerScrollCheck runs once
        // here so rows visible before any scroll are also checked.
        loadNoteListTagHelper = new VisiblePhotoTracker(binding.listRecyclerView, linearLayoutManager, mAdapter, photoList, imageDetailViewModel);
        loadNoteListTagHelper.triggerScrollCheck();

        editMyNoteHelper =new EditMyNoteHelper(deleteViewModel);

        // An out-of-range selectedPosition leaves contentInfo null, skips the scroll, and disables
        // the browse count and related-content tracking.
        if (linearLayoutManager != null && photoList.size() > selectedPosition) {

            contentInfo = photoList.get(selectedPosition);
            linearLayoutManager.scrollToPosition(selectedPosition);
        }

        // Counts a browse of the start item only when it is a photo, and keeps its id.
        if (contentInfo != null && contentInfo.photo != null && contentInfo.photo.photo_info != null) {
            imageDetailViewModel.browseAdd(contentInfo.photo.photo_info.id);
            mObjId = contentInfo.photo.photo_info.id;
        }
    }

    /**
     * Clears the image loader's memory cache, stops listening for broadcasts, releases the video
     * helper and saved video progress, and leaves EventBus.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseHhzImageLoader.clearMemoryCache();
        LocalBroadcastManager.getInstance(FlipImageActivity.this).unregisterReceiver(mBroadcastReceiver);
        videoAutoPlayHelper.release();
        // Passes null as the url argument when clearing saved progress.
        JZUtils.clearSavedProgress(this, null);

        EventBusUtils.unregisterSubscriber(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoAutoPlayHelper.pausePlayback();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoAutoPlayHelper.resumePlayback();
    }

    /**
     * Handles photo-management events on the main thread. The loop keeps the last matching index,
     * so when the same photo id appears more than once only the last copy is removed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(UserManagerBean managerBean) {
        if (managerBean.getType() == UserManagerBean.TYPE_PHOTO) {
            int delIndex = -1;
            for (int i = 0; i < photoList.size(); i++) {
                ContentInfo contentInfo = photoList.get(i);
                if (contentInfo.type == 0) {
                    if (TextUtils.equals(contentInfo.photo.photo_info.id, managerBean.getObj_id())) {
                        delIndex = i;
                    }
                }
            }
            if (delIndex >= 0) {
                photoList.remove(delIndex);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

}
