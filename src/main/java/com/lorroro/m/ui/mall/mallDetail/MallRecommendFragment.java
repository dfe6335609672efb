/*
 * Shows a paged feed of mall content in a RecyclerView: the recommend list or the intelligence
 * list, depending on the page type given to newInstance. onViewCreated wires things in a fixed
 * order: analytics fields, then view models and click listeners, then the adapter, then paging,
 * then the first request for page 1. Results from MallDetailViewModel arrive on the main thread
 * and are merged into infoList by initList, which also advances the page counter mPage. The
 * adapter and the helper classes share the one infoList and the one fromAnalysisInfo, so a helper
 * that edits either changes what the list shows.
 */
package com.lorroro.m.ui.mall.mallDetail;

import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.utils.SafeConsumer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.jzvd.VideoStateInfo;

import com.entity.ApiList;
import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.entity.PhotoListInfo;
import com.entity.RecommendInfo;
import com.entity.VideoInfo;
import com.lorroro.m.R;
import com.lorroro.m.analysis.AnalysisApi;
import com.lorroro.m.analysis.AnalysisLocator;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.analysis.AnalyticsService;
import com.lorroro.m.statistics.EventTracker;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog;
import com.lorroro.m.router.Router;
import com.lorroro.m.ui.mall.mallDetail.listener.MallAttentionListener;
import com.lorroro.m.ui.mall.mallDetail.listener.CheckWikiByNoteListener;
import com.lorroro.m.ui.mall.mallDetail.listener.CollectListener;
import com.lorroro.m.ui.mall.mallDetail.listener.LikeListener;
import com.lorroro.m.ui.mall.mallDetail.listener.MallRecommendCallback;
import com.lorroro.m.ui.mall.mallDetail.listener.OpenCommentDetailListener;
import com.lorroro.m.ui.mall.mallDetail.listener.OpenItemListener;
import com.lorroro.m.ui.mall.mallDetail.listener.OpenMiddlePageListener;
import com.lorroro.m.ui.mall.mallDetail.listener.OpenTagListener;
import com.lorroro.m.ui.mall.mallDetail.listener.MallShareListener;
import com.lorroro.m.ui.mall.mallDetail.listener.MallFeedUpdater;
import com.lorroro.m.ui.mall.mallDetail.net.MallDetailViewModel;
import com.lorroro.m.ui.publish.video.util.VideoAutoPlayHelper;
import com.lorroro.m.ui.viewModel.ImageDetailViewModel;
import com.lorroro.m.ui.viewModel.DeleteNoteViewModel;
import com.lorroro.m.ui.viewModel.BehaviorViewModel;
import com.lorroro.m.ui.viewModel.UserOperationViewModel;
import com.lorroro.m.utils.LifecycleUtils;
import com.lorroro.m.utils.DialogUtils;
import com.lorroro.m.utils.EditNoteHelper;
import com.lorroro.m.utils.NoteListTagHelper;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.lorroro.m.widget.HhzLoadMorePageHelper;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MallRecommendFragment extends BaseLifeCycleSupportFragment implements MallRecommendCallback {

    /**
     * initAna treats 0 as the recommend feed and any other value as the intelligence feed, while
     * initList logs a page view only for 1.
     */
    public final static int PAGE_TYPE_MALL_RECOMMEND = 0;
    public final static int PAGE_TYPE_MALL_INTELLIGENCE = 1;

    @BindView(R.id.rlList)
    BetterRecyclerView rlList;
    @BindView(R.id.loading)
    HHZLoadingView loading;

    UserOperationViewModel userOperationViewModel;
    MallDetailViewModel viewModel;
    private ImageDetailViewModel imageDetailViewModel;
    private DeleteNoteViewModel deleteViewModel;
    private BehaviorViewModel behaviorViewModel;

    private LinearLayoutManager mLayoutManager;
    private MallDetailAdapter adapter;
    private ArrayList<ContentInfo> infoList = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    private FromAnalysisInfo fromAnalysisInfo;
    private OpenCommentDetailListener openCommentDetailListener;
    private OpenItemListener openItemListener;
    private MallAttentionListener attentionListener;
    private OpenTagListener openTagListener;
    private CheckWikiByNoteListener checkWikiByNoteListener;
    private CollectListener collectListener;
    private MallShareListener shareListener;
    private LikeListener likeListener;
    private VideoAutoPlayHelper videoAutoPlayHelper;
    private NoteListTagHelper loadNoteListTagHelper;
    private OpenMiddlePageListener openMiddlePageListener;
    private EditNoteHelper editMyNoteHelper;

    /**
     * Next page to request. It is set to 1 on a fresh view or a refresh, and initList advances it
     * after each loaded page.
     */
    int mPage = 1;
    /**
     * Page type read from the arguments in onCreate and sent with every content request.
     */
    private int type = 0;
    private static final String PAGE_TYPE = "page_type";
    /**
     * Analytics event name chosen in initAna. The listeners copy this value when they are created,
     * so it must be set before bindViewModel runs.
     */
    private String event = "";

    /**
     * Stores the page type in the arguments so that it survives fragment recreation.
     */
    public static MallRecommendFragment newInstance(int pageType) {
        Bundle args = new Bundle();
        args.putInt(PAGE_TYPE, pageType);
        MallRecommendFragment fragment = new MallRecommendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an arguments bundle the fragment falls back to the recommend feed.
        if (getArguments() != null) {
            type = (int) getArguments().get(PAGE_TYPE);
        } else {
            type = PAGE_TYPE_MALL_RECOMMEND;
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.f_recommend;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment and infoList can outlive their view, so a recreated view starts over from
        // page 1 with an empty list.
        mPage = 1;
        infoList.clear();
        fromAnalysisInfo = new FromAnalysisInfo();
        // initAna must run before bindViewModel, because the listeners built there capture event
        // and act_from as they are at that moment.
        initAna();
        bindViewModel();
        // initView comes after bindViewModel because the adapter is built with the listeners
        // created there.
        initView();

        // The helper's callback ignores its argument and requests the current mPage, so the page
        // number always comes from initList's counter.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(integer -> viewModel.getContentList(mPage, type), mPage);
        loadMorePageHelper.addScrollListener(rlList);

        // First request for page 1. Its result reaches the contentListObs subscriber.
        viewModel.getContentList(mPage, type);
        // Built only after initView, since it needs the list, layout manager and adapter that
        // initView creates.
        loadNoteListTagHelper = new NoteListTagHelper(rlList, linearLayoutManager, adapter, infoList, imageDetailViewModel);
        editMyNoteHelper = new EditNoteHelper(deleteViewModel);
    }

    private void bindViewModel() {
        // One error subject, tied to this fragment's lifecycle, is shared by all four view models.
        io.reactivex.subjects.PublishSubject<Throwable> errorProcessor = LifecycleUtils.createErrorSubject(bindToLifecycle(), getActivity());
        viewModel = new MallDetailViewModel(errorProcessor);

        imageDetailViewModel = new ImageDetailViewModel(errorProcessor);
        deleteViewModel = new DeleteNoteViewModel(errorProcessor);
        behaviorViewModel = new BehaviorViewModel(errorProcessor);
        userOperationViewModel = new UserOperationViewModel(errorProcessor);

        likeListener = new LikeListener(this, fromAnalysisInfo, event, this);
        collectListener = new CollectListener(this, fromAnalysisInfo, event, this);
        shareListener = new MallShareListener(event, fromAnalysisInfo, this);
        openCommentDetailListener = new OpenCommentDetailListener(event, fromAnalysisInfo);
        openItemListener = new OpenItemListener(event, fromAnalysisInfo);
        openTagListener = new OpenTagListener(event, fromAnalysisInfo);
        checkWikiByNoteListener = new CheckWikiByNoteListener(event, fromAnalysisInfo);
        openMiddlePageListener = new OpenMiddlePageListener(event, fromAnalysisInfo);
        attentionListener = new MallAttentionListener(bindToLifecycle(), userOperationViewModel, fromAnalysisInfo, event, this);

        // The subscribers below use loadMorePageHelper, which onViewCreated assigns only after
        // this method returns. They rely on results being delivered later through the main-thread
        // scheduler.
        viewModel.contentListObs
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(apiModel -> {
                    initList(apiModel.data, null);
                    loading.loadingComplete();
                    loadMorePageHelper.updateLoadState(apiModel.data.is_over, mPage);
                }, SafeConsumer.errorConsumer(error -> viewModel.handleError(error, viewModel.errorObs))));
        viewModel.errorObs
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(throwable -> {
                    // Every error ends the pending load-more state, whatever page was being
                    // fetched.
                    loadMorePageHelper.loadFailed();
                    // The full-screen error with its retry action appears only while nothing is
                    // shown yet. With items already listed, the list stays visible.
                    if (infoList.size() == 0) {
                        loading.showError("网络异常", v -> viewModel.reload(type));
                    }
                });
        deleteViewModel.deleteNoteObs
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(data -> {
                    // Removes the first note whose photo id equals the deleted id in data.second.
                    // Only type 0 entries are compared, and when nothing matches the list is left
                    // as it is.
                    int deletePosition = -1;
                    for (int i = 0; i < infoList.size(); i++) {
                        ContentInfo contentInfo = infoList.get(i);
                        if (contentInfo.type == 0
                                && TextUtils.equals(contentInfo.photo.photo_info.id, data.second)) {
                            deletePosition = i;
                            break;
                        }
                    }

                    if (deletePosition >= 0) {
                        infoList.remove(deletePosition);
                        adapter.notifyDataSetChanged();
                    }
                }, SafeConsumer.errorConsumer(error -> deleteViewModel.handleError(error))));
    }

    /**
     * Opens the tapped user's page. The view carries the user, the label and the label id as tags.
     */
    View.OnClickListener userClickListener = v -> {
        // Refills fromAnalysisInfo.act_params from this view's tags before the tracking calls and
        // the navigation read it.
        getParamsTag(v);
        HZUserInfo userInfo = (HZUserInfo) v.getTag(R.id.tag_first);
        String label = (String) v.getTag(R.id.tag_note_label);
        String label_id = (String) v.getTag(R.id.tag_ad_info);

        // A tap without a user, or with an empty uid, does nothing, not even tracking.
        if (userInfo == null || TextUtils.isEmpty(userInfo.uid)) {
            return;
        }

        ((AnalyticsService) ServiceLocator.getService(AnalyticsService.class)).trackUserClick(event + "_owner", userInfo.uid, "user", label, label_id);
        AnalysisLocator.getService(AnalysisApi.class).clickToUserPage(userInfo.uid, "Suggest");
        // Both branches open the same page. A suggested user changes the shared fromAnalysisInfo
        // only for this navigation, and the previous values are put back afterwards.
        if (v.getTag(R.id.tag_suggest_sign) != null) {
            String previousActFrom = fromAnalysisInfo.act_from;
            String previousSuggestSign = fromAnalysisInfo.suggestsign;
            fromAnalysisInfo.act_from = "MallSuggest";
            fromAnalysisInfo.suggestsign = userInfo.suggestsign;
            Router.toUserCenter(userInfo.uid, MallDetailFragmentNew.class.getSimpleName(), null, null, fromAnalysisInfo);
            fromAnalysisInfo.act_from = previousActFrom;
            fromAnalysisInfo.suggestsign = previousSuggestSign;
        } else {
            Router.toUserCenter(userInfo.uid, MallDetailFragmentNew.class.getSimpleName(), null, null, fromAnalysisInfo);
        }
    };

    /**
     * Expands a collapsed note text in place. A tap on text that is not collapsed opens the note
     * instead.
     */
    View.OnClickListener seeMoreTextListener = v -> {
        getParamsTag(v);
        // The instanceof check also returns for a missing tag, so the casts below run only on
        // photo items.
        if (!(v.getTag(R.id.tag_first) instanceof PhotoListInfo)) {
            return;
        }
        PhotoListInfo photoListInfo = (PhotoListInfo) v.getTag(R.id.tag_first);
        int position = (int) v.getTag(R.id.tag_four);
        if (photoListInfo.photo_info.isCollaps) {
            photoListInfo.photo_info.isShowAllText = true;
            // Only the tapped row is refreshed, and the payload lets RecyclerView update the
            // existing holder rather than swap it.
            adapter.notifyItemChanged(position, new Object());
            imageDetailViewModel.recordReadMore(photoListInfo.photo_info.id);
        } else {
            openItemListener.onClick(v);
        }
    };

    /**
     * Opens the more dialog for a note, passing a feed source derived from event.
     */
    View.OnClickListener onMoreClickListener = v -> {
        ContentInfo contentInfo = (ContentInfo) v.getTag(R.id.tag_first);
        String feedFrom = "";
        // All three named events map to "goodsTab" and anything else maps to "default". With the
        // values initAna sets, both feeds get "goodsTab".
        switch (event) {
            case "goodstab":
                feedFrom = "goodsTab";
                break;
            case "recommendGoodsfeed":
                feedFrom = "goodsTab";
                break;
            case "storeNews":
                feedFrom = "goodsTab";
                break;
            default:
                feedFrom = "default";
                break;
        }
        // Only note items (type 0) open a dialog; other content types ignore the tap.
        if (contentInfo.type == 0) {
            editMyNoteHelper.showMoreDialog(this, contentInfo.photo, feedFrom);
        }
    };

    /**
     * Reloads from page 1. initList clears infoList only when that page arrives, so the old items
     * stay visible until then.
     */
    public void onRefresh() {
        mPage = 1;
        loadMorePageHelper.reset();
        viewModel.getContentList(mPage, type);
        // Jumps to the top at once, before the new first page is shown.
        linearLayoutManager.scrollToPositionWithOffset(0, 0);
    }


    /**
     * Type 0 gives act_from "MallSuggest" and event "goodstab". Any other type uses "storeNews"
     * for both.
     */
    private void initAna() {
        if (type == 0) {
            fromAnalysisInfo.act_from = "MallSuggest";
            event = "goodstab";
        } else {
            fromAnalysisInfo.act_from = "storeNews";
            event = "storeNews";

        }
    }


    /**
     * Page 1 replaces the list and later pages append to it. For example, the first response runs
     * with mPage 1: it clears the list, adds its items and leaves mPage at 2. The next load-more
     * then requests page 2 and appends.
     */
    private void initList(ApiList<ContentInfo> data, Object o) {
        if (mPage == 1) {
            infoList.clear();
            // The intelligence feed logs a page view each time its first page loads, including
            // after a refresh.
            if (type == 1) {
                EventTracker.INSTANCE.trackPageView(getActivity(), this, "storeNews", null, "goodsTab");
            }
        }
        infoList.addAll(data.list);
        adapter.notifyDataSetChanged();

        mPage++;
        loadMorePageHelper.updateLoadState(data.is_over, mPage);
    }

    /**
     * Sets up the list and shows the loading state until the first page or an error arrives.
     */
    private void initView() {
        linearLayoutManager = new LinearLayoutManager(getContext());
        // The adapter reads infoList directly, so each later change to that list needs a notify
        // call before it appears.
        adapter = new MallDetailAdapter(getContext(), infoList, null, null, null, null, null, null, null, null, null, null, userClickListener, attentionListener,
                collectListener, likeListener, shareListener, openCommentDetailListener, openItemListener, null, openTagListener, null, seeMoreTextListener, openMiddlePageListener, null, onMoreClickListener, checkWikiByNoteListener,
                openItemListener, event);


        rlList.setAdapter(adapter);
        rlList.setLayoutManager(linearLayoutManager);
        videoAutoPlayHelper = new VideoAutoPlayHelper();
        // The helper reads and stores each row's video play state through videoStateListener.
        videoAutoPlayHelper.bindRecyclerView(rlList, videoStateListener);

        // Cleared by loadingComplete after the first result, or replaced by showError if the first
        // load fails.
        loading.showLoading();
    }

    /**
     * Maps adapter positions to infoList by subtracting the header count. It keeps the play state
     * on the item's VideoInfo, so the state stays with the item when rows are recycled.
     */
    private VideoAutoPlayHelper.VideoStateListener videoStateListener = new VideoAutoPlayHelper.VideoStateListener() {
        @Override
        public void setVideoState(int position, VideoStateInfo videoState) {
            // Only positions below the content count store a state. Entries without a photo, photo
            // info or video info are skipped.
            if (position < adapter.getContentItemCount()) {
                ContentInfo contentInfo = infoList.get(position - adapter.getHeaderCount());
                if (contentInfo != null && contentInfo.photo != null && contentInfo.photo.photo_info != null) {
                    VideoInfo videoInfo = contentInfo.photo.photo_info.video_info;
                    if (videoInfo != null) {
                        videoInfo.videoStatus.playState = videoState;
                    }
                }

            }
        }

        @Override
        public VideoStateInfo getVideoState(int position) {
            ContentInfo contentInfo = infoList.get(position - adapter.getHeaderCount());
            if (contentInfo != null && contentInfo.photo != null && contentInfo.photo.photo_info != null) {
                VideoInfo videoInfo = contentInfo.photo.photo_info.video_info;
                if (videoInfo != null) {
                    return videoInfo.videoStatus.playState;
                }
            }
            // Rows with no video report null.
            return null;
        }
    };

    /**
     * Rebuilds act_params from the view's tags and returns the recommend tag, or an empty string
     * when the view has none.
     */
    public String getParamsTag(View view) {
        // Cleared first so that values from an earlier tap never carry over to this one.
        fromAnalysisInfo.act_params.clear();
        if (view.getTag(R.id.tag_ad) != null) {
            fromAnalysisInfo.act_params.put("content", "ads");
        }
        RecommendInfo recommendInfo = (RecommendInfo) view.getTag(R.id.tag_fourteen);
        String tag = "";
        if (recommendInfo != null) {
            fromAnalysisInfo.act_params.put("tag", recommendInfo.tag);
            tag = recommendInfo.tag;
        }
        // The tag_ten value is read as JSON text, and only a non-empty "contents" entry is copied
        // over.
        if (view.getTag(R.id.tag_ten) != null) {
            Object ten = view.getTag(R.id.tag_ten);
            try {
                JSONObject reader = new JSONObject(ten.toString());
                Iterator<String> keys = reader.keys();

                while (keys.hasNext()) {
                    String key = keys.next();

                    if (key.equals("contents")) {
                        String content = reader.getString(key);
                        if (!TextUtils.isEmpty(content))
                            fromAnalysisInfo.act_params.put("contents", content);


                    }
                }
            } catch (JSONException e) {
                // Invalid JSON is logged and skipped; the params added above stay in place.
                e.printStackTrace();
            }

        }
        return tag;
    }

    /**
     * Shows the share dialog through the child fragment manager, so the dialog belongs to this
     * fragment.
     */
    @Override
    public void onShare(ShareBoardDialog dialog) {
        dialog.show(getChildFragmentManager(), ShareBoardDialog.class.getSimpleName());
    }

    /**
     * Both follow outcomes redraw the whole list; success also shows a toast.
     */
    @Override
    public void attentionSuccess() {
        ToastUtil.show(getActivity(), "关注成功");
        adapter.notifyDataSetChanged();
    }

    @Override
    public void attentionFailed() {
        adapter.notifyDataSetChanged();
    }

    /**
     * After a successful collect, shows the collect dialog and marks the note collected in the
     * feed. A failure marks it not collected.
     */
    @Override
    public void collectSuccess(String noteId) {
        DialogUtils.showCollectDialog(getChildFragmentManager(), getContext(), null, noteId, fromAnalysisInfo);
        MallFeedUpdater.updateCollectState(adapter, infoList, noteId, true);
    }

    @Override
    public void collectFailed(String noteId) {
        MallFeedUpdater.updateCollectState(adapter, infoList, noteId, false);
    }

    /**
     * Like and unlike update the note's like state through the same list and adapter.
     */
    @Override
    public void onLikeSuccess(String noteId) {
        MallFeedUpdater.updateLikeState(adapter, infoList, noteId, true);
    }

    @Override
    public void onDisLikeSuccess(String noteId) {
        MallFeedUpdater.updateLikeState(adapter, infoList, noteId, false);
    }

    /**
     * Assigned in onViewCreated after bindViewModel. onRefresh and the subscribers need it to be
     * set.
     */
    HhzLoadMorePageHelper<Integer> loadMorePageHelper;
}
