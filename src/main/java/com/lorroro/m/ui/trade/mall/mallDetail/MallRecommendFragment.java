/*
 * Shows a paged feed of ContentInfo items for one of two mall tabs, chosen by the page_type
 * argument, and reports taps and behaviour with tab-specific analytics values. onViewCreated runs
 * a fixed order: reset state, initAna sets the analytics source and event, bindViewModel builds
 * view models and listeners and subscribes to results, initView builds the adapter over infoList,
 * then the first page loads. Each page arrives on listData and initList appends it and advances
 * mPage; failures go to errorData. The like, collect and attention listeners call back into this
 * fragment, which updates infoList and refreshes the adapter.
 */
package com.lorroro.m.ui.trade.mall.mallDetail;

import com.lorroro.m.utils.ToastUtil;
import com.lorroro.mobile.utils.ErrorUtils;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.jzvd.VideoStateInfo;

import com.entity.ApiList;
import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.entity.PhotoListInfo;
import com.entity.RecommendInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.analysis.gio.GioApi;
import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.analysis.gio.EventTracker;
import com.lorroro.base.base.BaseFragment;
import com.lorroro.m.R;
import com.lorroro.m.databinding.FragmentDecorateFullBinding;
import com.lorroro.m.router.Router;
import com.lorroro.m.ui.publish.video.util.VideoAutoPlayHelper;
import com.lorroro.m.ui.trade.mall.mallDetail.mvp.AttentionListener;
import com.lorroro.m.ui.trade.mall.mallDetail.mvp.CheckWikiByNoteListener;
import com.lorroro.m.ui.trade.mall.mallDetail.mvp.CollectListener;
import com.lorroro.m.ui.trade.mall.mallDetail.mvp.LikeListener;
import com.lorroro.m.ui.trade.mall.mallDetail.mvp.MallrecommendActionListener;
import com.lorroro.m.ui.trade.mall.mallDetail.mvp.OpenCommentDetailListener;
import com.lorroro.m.ui.trade.mall.mallDetail.mvp.OpenItemListener;
import com.lorroro.m.ui.trade.mall.mallDetail.mvp.OpenMiddlePageListener;
import com.lorroro.m.ui.trade.mall.mallDetail.mvp.ShareListener;
import com.lorroro.m.ui.trade.mall.mallDetail.net.MallDetailViewModel;
import com.lorroro.m.ui.viewModel.UserOperationViewModel;
import com.lorroro.m.ui.viewModel.BehaviorViewModel;
import com.lorroro.m.ui.viewModel.ImageDetailViewModel;
import com.lorroro.m.ui.viewModel.DeleteViewModel;
import com.lorroro.m.ui.common.listener.OpenTagListener;
import com.lorroro.mobile.utils.BehaviorActionHelper;
import com.lorroro.mobile.utils.HhzBizExtKt;
import com.lorroro.mobile.utils.VisiblePhotoTracker;
import com.lorroro.m.utils.SafeConsumer;
import com.lorroro.m.utils.DialogUtils;
import com.lorroro.mobile.utils.EditMyNoteHelper;
import com.lorroro.m.widget.HhzLoadMorePageHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MallRecommendFragment extends BaseFragment<FragmentDecorateFullBinding> implements MallrecommendActionListener {
    /**
     * Shared list: the adapter, VisiblePhotoTracker and BehaviorActionHelper all get this same
     * instance, so changes here appear after a notify call.
     */
    private ArrayList<ContentInfo> infoList = new ArrayList<>();
    MallDetailViewModel viewModel;
    private ImageDetailViewModel imageDetailViewModel;
    private DeleteViewModel deleteViewModel;
    private BehaviorViewModel behaviorViewModel;
    private LinearLayoutManager mLayoutManager;
    private MallDetailAdapter adapter;
    HhzLoadMorePageHelper<Integer> loadMorePageHelper;
    /**
     * Next page to request; 1 means the next response replaces the list instead of extending it.
     */
    int mPage = 1;
    private int type = 0;
    private VisiblePhotoTracker loadNoteListTagHelper;
    private VideoAutoPlayHelper videoAutoPlayHelper;
    private EditMyNoteHelper editMyNoteHelper;
    private static final String PAGE_TYPE = "page_type";
    public static final int PAGE_TYPE_MALL_RECOMMEND = 0;//推荐好物
    public static final int PAGE_TYPE_MALL_INTELLIGENCE = 1;//商家情报
    private LinearLayoutManager linearLayoutManager;

    /**
     * Empty until initAna runs; listeners built later capture its value at construction.
     */
    private String event = "";

    private FromAnalysisInfo fromAnalysisInfo;
    private LikeListener likeListener;
    private CollectListener collectListener;
    private ShareListener shareListener;
    private OpenCommentDetailListener openCommentDetailListener;
    private OpenItemListener openItemListener;
    private OpenTagListener openTagListener;
    private CheckWikiByNoteListener checkWikiByNoteListener;
    private AttentionListener attentionListener;
    private OpenMiddlePageListener openMiddlePageListener;

    public static MallRecommendFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(PAGE_TYPE, type);
        MallRecommendFragment fragment = new MallRecommendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Keeps each video's playback state on its ContentInfo, so VideoAutoPlayHelper can save it and
     * get it back by adapter position; the position is turned into an infoList index by
     * subtracting the header count.
     */
    private VideoAutoPlayHelper.VideoStateListener videoStateListener = new VideoAutoPlayHelper.VideoStateListener() {
        @Override
        public void saveState(int position, VideoStateInfo jzvd) {
            if (position < adapter.getContentItemCount()) {
                ContentInfo contentInfo = infoList.get(position - adapter.getHeaderCount());
                if (contentInfo != null && contentInfo.photo != null && contentInfo.photo.photo_info != null && contentInfo.photo.photo_info.video_info != null) {
                    contentInfo.photo.photo_info.video_info.videoStatus.videoStateInfo = jzvd;
                }
            }
        }

        @Override
        public VideoStateInfo getSavedState(int position) {
            ContentInfo contentInfo = infoList.get(position - adapter.getHeaderCount());
            if (contentInfo != null && contentInfo.photo != null && contentInfo.photo.photo_info != null && contentInfo.photo.photo_info.video_info != null) {
                return contentInfo.photo.photo_info.video_info.videoStatus.videoStateInfo;
            }
            return null;
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Selects the tab: PAGE_TYPE_MALL_RECOMMEND (0) or PAGE_TYPE_MALL_INTELLIGENCE (1);
            // with no arguments the recommend tab is used.
            type = (int) getArguments().get(PAGE_TYPE);
        } else {
            type = 0;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment instance can outlive its view, so the page counter and list are reset
        // whenever a new view is built.
        mPage = 1;
        infoList.clear();
        fromAnalysisInfo = new FromAnalysisInfo();
        // Must come before bindViewModel: the listeners receive event as a String value when
        // built, so building them first would give them "" for good.
        initAna();
        bindViewModel();
        // Comes after bindViewModel because the adapter is handed the listener fields, which would
        // still be null otherwise.
        initView();
        // The helper's page index is ignored; the fragment's own mPage, advanced in initList,
        // decides which page is requested.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(index -> viewModel.loadData(mPage, type), mPage);
        loadMorePageHelper.addScrollListener(getViewBinding().rlList);
        viewModel.loadData(mPage, type);
        // Needs linearLayoutManager and adapter, which initView creates.
        loadNoteListTagHelper = new VisiblePhotoTracker(getViewBinding().rlList, linearLayoutManager, adapter, infoList, imageDetailViewModel);
        editMyNoteHelper = new EditMyNoteHelper(deleteViewModel);
    }

    private void bindViewModel() {
        PublishSubject<Throwable> errorSubject = ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity());
        viewModel = new MallDetailViewModel(errorSubject);
        imageDetailViewModel = new ViewModelProvider(this).get(ImageDetailViewModel.class);
        deleteViewModel = new ViewModelProvider(this).get(DeleteViewModel.class);
        behaviorViewModel = new ViewModelProvider(this).get(BehaviorViewModel.class);
        userOperationViewModel = new ViewModelProvider(this).get(UserOperationViewModel.class);
        likeListener = new LikeListener(this, fromAnalysisInfo, event, this);
        collectListener = new CollectListener(this, fromAnalysisInfo, event, this);
        shareListener = new ShareListener(event, fromAnalysisInfo, this);
        openCommentDetailListener = new OpenCommentDetailListener(event, fromAnalysisInfo);
        openItemListener = new OpenItemListener(event, fromAnalysisInfo);
        openTagListener = new OpenTagListener(event, fromAnalysisInfo);
        checkWikiByNoteListener =
                new CheckWikiByNoteListener(event, fromAnalysisInfo);
        openMiddlePageListener = new OpenMiddlePageListener(event, fromAnalysisInfo);
        attentionListener = new AttentionListener(this, userOperationViewModel, fromAnalysisInfo, event, this);
        // Results are handled on the main thread and dropped once the lifecycle ends; an exception
        // thrown here is passed to handleError together with errorData, so it reaches the
        // errorData handler below.
        viewModel.listData.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(
                new SafeConsumer<>(resultModel -> {
                    initList(resultModel.data, null);
                    getViewBinding().loading.loadingComplete();
                    // initList has already advanced mPage, so after the first page this passes 2,
                    // the next page to load.
                    loadMorePageHelper.updateLoadState(resultModel.data.is_over, mPage);
                }, SafeConsumer.onError(throwable -> {
                    viewModel.handleError(throwable, viewModel.errorData);
                }))
        );
        viewModel.errorData.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(throwable -> {
            loadMorePageHelper.loadFailed();
            // The full-screen error with retry shows only when nothing is loaded; with items on
            // screen only the load-more failure state is set.
            if (infoList.size() == 0) {
                getViewBinding().loading.showError("网络异常", v -> {
                    viewModel.reload(type);
                });
            }
        });

        // Removes the first photo item (type 0) whose photo id equals the deleted id and redraws
        // the list; with no match the list is left as is. Items of other types are skipped since
        // only type 0 is checked for a photo.
        HhzBizExtKt.observeSafely(deleteViewModel.photoLiveData, this, pair -> {
                    int deleteIndex = -1;
                    for (int i = 0; i < infoList.size(); i++) {
                        ContentInfo contentInfo = infoList.get(i);
                        if (contentInfo.type == 0) {
                            if (TextUtils.equals(contentInfo.photo.photo_info.id, pair.second)) {
                                deleteIndex = i;
                                break;
                            }
                        }
                    }
                    if (deleteIndex >= 0) {
                        infoList.remove(deleteIndex);
                        adapter.notifyDataSetChanged();
                    }
                    // The callback must return a value, so null is returned once the list is
                    // updated.
                    return null;
                }).onError(throwable -> {
                    //显示错误
                    deleteViewModel.handleError(throwable);
                    return null;
                });
    }

    @Override
    public void onDisLikeSuccess(String databaseId) {
        // Same call as onLikeSuccess except for the last numeric argument, 0 instead of 1.
        BehaviorActionHelper.updateItemsByObjId(adapter, infoList, databaseId, 2, 0, event);
    }

    @Override
    public void onLikeSuccess(String databaseId) {
        BehaviorActionHelper.updateItemsByObjId(adapter, infoList, databaseId, 2, 1, event);
    }

    @Override
    public void collectSuccess(String databaseId) {
        // Opens the collect dialog in the child fragment manager before the matching items are
        // updated.
        DialogUtils.showCollectDialog(getChildFragmentManager(), getContext(), null, databaseId, fromAnalysisInfo);
        BehaviorActionHelper.updateItemsByObjId(adapter, infoList, databaseId, 1, 1, event);
    }

    @Override
    public void collectFailed(String databaseId) {
        // Same arguments as collectSuccess except the last number, 0 instead of 1; no dialog is
        // shown.
        BehaviorActionHelper.updateItemsByObjId(adapter, infoList, databaseId, 1, 0, event);
    }

    @Override
    public void onShare(DialogFragment dialogFragmentNew) {
        FragmentManager manager = getChildFragmentManager();
        // The dialog's class simple name is the fragment tag, so the same tag goes to the
        // GrowingIO VdsAgent call that reports the shown dialog.
        String tag = dialogFragmentNew.getClass().getSimpleName();
        dialogFragmentNew.show(manager, tag);
        VdsAgent.showDialogFragment(dialogFragmentNew, manager, tag);
    }

    @Override
    public void attentionSuccess() {
        ToastUtil.show((Context) getActivity(), "关注成功");
        adapter.notifyDataSetChanged();
    }

    @Override
    public void attentionFailed() {
        // Redraws even on failure, so follow controls show again what the data holds.
        adapter.notifyDataSetChanged();
    }

    private void initAna() {
        // Type 0 uses MallSuggest and goodstab; any other value gets storeNews for both.
        if (type == 0) {
            fromAnalysisInfo.act_from = "MallSuggest";
            event = "goodstab";
        } else {
            fromAnalysisInfo.act_from = "storeNews";
            event = "storeNews";
        }
    }

    private void initList(ApiList<ContentInfo> infos, Object data) {
        // The first page replaces the list, which is how onRefresh clears old items; the store
        // page view is tracked only then, and only for type 1.
        if (mPage == 1) {
            infoList.clear();
            if (type == 1) {
                EventTracker.INSTANCE.trackPageView(getActivity(), this, "storeNews", null, "goodsTab");
            }
        }
        infoList.addAll(infos.list);
        adapter.notifyDataSetChanged();
        // Pre-increment: after page 1 is added mPage becomes 2 and that value is passed on.
        loadMorePageHelper.updateLoadState(infos.is_over, ++mPage);
    }

    private void initView() {
        linearLayoutManager = new LinearLayoutManager(getContext());
        // The adapter holds infoList itself, not a copy of it, so later adds and removes need only
        // notify calls.
        adapter = new MallDetailAdapter(getContext(), infoList, null, null, null, null, null, null, null, null, null, null
                , userClickListener, attentionListener, collectListener, likeListener, shareListener, openCommentDetailListener, openItemListener, null, openTagListener, null,
                seeMoreTextListener, openMiddlePageListener, null, onMoreClickListener, checkWikiByNoteListener, openItemListener, event);
        getViewBinding().rlList.setAdapter(adapter);
        getViewBinding().rlList.setLayoutManager(linearLayoutManager);
        videoAutoPlayHelper = new VideoAutoPlayHelper();
        videoAutoPlayHelper.attachRecyclerView(getViewBinding().rlList, videoStateListener);
        // Stays until the first result calls loadingComplete or an error replaces it.
        getViewBinding().loading.showLoading();
    }

    View.OnClickListener onMoreClickListener = v -> {
        ContentInfo info = (ContentInfo) v.getTag(R.id.tag_item);
        String event = "default";
        // The local event shadows the field; each of the three known field values maps to
        // goodsTab, e.g. storeNews becomes goodsTab, and anything else stays default.
        switch (this.event) {
            case "storeNews":
                event = "goodsTab";
                break;
            case "recommendGoodsfeed":
                event = "goodsTab";
                break;
            case "goodstab":
                event = "goodsTab";
                break;
        }

        // Only photo items (type 0) open the share board; other types do nothing.
        if (info.type == 0) {
            editMyNoteHelper.showFragmentShareBoard(this, info.photo, event);
        }
    };

    View.OnClickListener seeMoreTextListener = v -> {
        // Refreshes act_params from the view tags before any navigation uses fromAnalysisInfo.
        getParamsTag(v);
        Object object = v.getTag(R.id.tag_item);
        if (object instanceof PhotoListInfo) {
            PhotoListInfo photoListInfo = (PhotoListInfo) v.getTag(R.id.tag_item);
            int position = (int) v.getTag(R.id.tag_position);
            // A collapsed text expands in place with a payload, so only that row is partly
            // rebound, and a browse is recorded; otherwise the item is opened.
            if (photoListInfo.photo_info.isCollaps) {
                photoListInfo.photo_info.isShowAllText = true;
                adapter.notifyItemChanged(position, new Object());
                imageDetailViewModel.browseAdd(photoListInfo.photo_info.id);
            } else {
                openItemListener.onClick(v);
            }
        }
    };

    UserOperationViewModel userOperationViewModel;
    /**
     * Both branches open the user page. The suggest branch changes act_from and suggestsign on
     * the shared fromAnalysisInfo only for this navigation, and puts the previous values back.
     */
    View.OnClickListener userClickListener = v -> {
        getParamsTag(v);
        HZUserInfo userInfo = (HZUserInfo) v.getTag(R.id.tag_item);
        String id = (String) v.getTag(R.id.tag_id);
        String itemNum = (String) v.getTag(R.id.tag_type);
        // Does nothing without a user or with an empty uid.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.uid)) {
            // The event name gets an _owner suffix, e.g. goodstab_owner on the recommend tab.
            ApiProxyFactory.getProxy(GioApi.class).trackParentedObjectEvent(event + "_owner", userInfo.uid, "user", id, itemNum);
            AnalysisProxyFactory.create3(AnalysisAPI.class).clickFeedAvatar(userInfo.uid, "Suggest");

            if (v.getTag(R.id.tag_suggest) != null) {
                String previousActFrom = fromAnalysisInfo.act_from;
                String previousSuggestSign = fromAnalysisInfo.suggestsign;
                fromAnalysisInfo.act_from = "MallSuggest";
                fromAnalysisInfo.suggestsign = userInfo.suggestsign;
                Router.openUserPage(userInfo.uid, MallDetailFragmentNew.class.getSimpleName(), null, null, fromAnalysisInfo);
                fromAnalysisInfo.act_from = previousActFrom;
                fromAnalysisInfo.suggestsign = previousSuggestSign;
            } else {
                Router.openUserPage(userInfo.uid, MallDetailFragmentNew.class.getSimpleName(), null, null, fromAnalysisInfo);
            }
        }
    };

    public void onRefresh() {
        // With mPage at 1 the response replaces the list in initList, so old items stay visible
        // until the new first page arrives.
        mPage = 1;
        loadMorePageHelper.reset();
        viewModel.loadData(mPage, type);
        linearLayoutManager.scrollToPositionWithOffset(0, 0);
    }

    public String getParamsTag(View v) {
        // Cleared on each call, so params from an earlier tap never carry over.
        fromAnalysisInfo.act_params.clear();
        String tag = "";

        if (v.getTag(R.id.tag_ad) != null) {
            fromAnalysisInfo.act_params.put("content", "ads");
        }

        RecommendInfo recommendInfo = (RecommendInfo) v.getTag(R.id.tag_recommend_suggest);
        if (recommendInfo != null) {
            fromAnalysisInfo.act_params.put("tag", recommendInfo.tag);
            tag = recommendInfo.tag;
        }

        if (v.getTag(R.id.tag_contents) != null) {
            Object contents = v.getTag(R.id.tag_contents);
            try {
                // The tag's string form is parsed as JSON; for {"contents":"abc"} act_params gets
                // contents=abc. Bad JSON is logged and skipped, and ads and tag stay set.
                JSONObject obj = new JSONObject(contents.toString());
                Iterator<String> iterator = obj.keys();
                while (iterator.hasNext()) {
                    String next = iterator.next();
                    if (TextUtils.equals("contents", next)) {
                        String text = obj.getString(next);
                        if (!TextUtils.isEmpty(text)) {
                            fromAnalysisInfo.act_params.put("contents", text);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The recommend tag, or "" when the view has no RecommendInfo.
        return tag;
    }
}
