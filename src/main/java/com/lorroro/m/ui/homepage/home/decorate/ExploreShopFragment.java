/*
 * Shows a city-specific local-store feed in a RecyclerView and keeps its rows in step with like,
 * favorite, follow, delete and onboarding-tag actions. onCreate builds the view models and
 * subscribes to their result streams before any view exists. onViewCreated then reads the selected
 * city, builds the adapter and load-more helper in initView, and requests page 1. Each feed
 * response fills feedsList, advances page and hands the server time back as timeStr for the next
 * request. Click listeners held as fields send requests through the view models; the subscribed
 * handlers find the matching row in feedsList by type and id, patch its state and notify the
 * adapter.
 */
package com.lorroro.m.ui.homepage.home.decorate;

import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.analysis.ServiceLocator;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.jzvd.JZUtils;

import com.entity.BannerArticle;
import com.entity.BannerGuide;
import com.entity.BlankInfo;
import com.entity.ContentInfo;
import com.entity.DesignerSearchEntity;
import com.entity.FeedIdeabook;
import com.entity.FeedMockInfo;
import com.entity.FeedSignetInfo;
import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.entity.ItemBannerInfo;
import com.entity.MallGoodsInfo;
import com.entity.NoteTagInfo;
import com.entity.PhotoInfo;
import com.entity.PhotoListInfo;
import com.entity.PicEntity;
import com.entity.QuestionInfoBean;
import com.entity.Rows;
import com.entity.ShareInfoWithAna;
import com.lorroro.base.net.ApiModel;
import com.lorroro.m.R;
import com.lorroro.m.stat.ClickLogHelper;
import com.lorroro.m.stat.StatTracker;
import com.lorroro.m.stat.ClassRouter;
import com.lorroro.m.manager.FollowStateManager;
import com.lorroro.m.base.BaseFragment;
import com.lorroro.m.analysis.AnalyticsTracker;
import com.lorroro.m.analytics.PageStatHelper;
import com.lorroro.m.databinding.FragmentExploreShopBinding;
import com.lorroro.m.task.follow.FollowTask;
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog;
import com.lorroro.m.router.DetailRouter;
import com.lorroro.m.ui.common.listener.OnPhotoDoubleClickListener;
import com.lorroro.m.ui.homepage.HomeCityViewModel;
import com.lorroro.m.ui.homepage.home.commodity.CommodityViewModel;
import com.lorroro.m.ui.homepage.home.feed.NewFeedsAdapter;
import com.lorroro.m.ui.homepage.home.feedRecommend.DislikeContentDialog;
import com.lorroro.m.ui.mall.mallDetail.source.FeedSourceParams;
import com.lorroro.m.ui.viewHolder.feed.NewFeedsTagViewHolder;
import com.lorroro.m.ui.viewModel.IdeaBookViewModel;
import com.lorroro.m.ui.viewModel.ImageDetailViewModel;
import com.lorroro.m.ui.viewModel.DeleteNoteViewModel;
import com.lorroro.m.ui.viewModel.OnBoardingViewModel;
import com.lorroro.m.ui.viewModel.BehaviorViewModel;
import com.lorroro.m.ui.viewModel.UserOperationViewModel;
import com.lorroro.m.ui.viewModel.RecommendUserViewModel;
import com.lorroro.m.ui.viewModel.FeedsViewModel;
import com.lorroro.m.utils.ConsumerWrapper;
import com.lorroro.m.utils.ErrorObservables;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.utils.DialogHelper;
import com.lorroro.m.utils.EditNoteHelper;
import com.lorroro.m.utils.UserTypeUtils;
import com.lorroro.m.utils.NoteTagHelper;
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager;
import com.lorroro.m.widget.LoadMorePageHelper;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Implements OnRefreshListener so that the swipe gesture, a city change and a parent refresh
 * signal all go through the single reset path in onRefresh.
 */
public class ExploreShopFragment extends BaseFragment<FragmentExploreShopBinding> implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Feed rows in server order, without the adapter's header rows. An adapter position maps to an
     * index here by subtracting getHeadSize(): position 4 with one header is index 3. Handlers
     * change this list in place and then notify feedsAdapter.
     */
    private ArrayList<ContentInfo> feedsList = new ArrayList();
    /**
     * Asks for the next page when the user scrolls near the end of the list. The callback built in
     * initView ignores the helper's String key and reads the page field instead.
     */
    private LoadMorePageHelper<String> loadMorePageHelper;
    private NewFeedsAdapter feedsAdapter;
    private WrapContentLinearLayoutManager linearLayoutManager;
    /**
     * Next page to request, starting at 1. It is increased only after a response with is_over ==
     * 0, and setFeedData treats page 1 as a fresh load that clears feedsList.
     */
    private int page = 1;
    private CommodityViewModel commodityViewModel;
    private FeedsViewModel feedsViewModel;
    /**
     * Analytics context passed to many requests and navigations here. act_from stays "localstore",
     * while getParamsTag and several listeners write extra act_params keys into it.
     */
    private FromAnalysisInfo fromAnalysisInfo;
    //选择城市
    private HomeCityViewModel homeCityViewModel;
    /**
     * Selected city whose lid and city_name are sent with each getFeeds call. This empty instance
     * is replaced in onViewCreated and again on each city change.
     */
    private DesignerSearchEntity isSelectEntity = new DesignerSearchEntity();
    private UserOperationViewModel userOperationViewModel;
    private RecommendUserViewModel recommendUserViewModel;
    private BehaviorViewModel behaviorViewModel;
    private ImageDetailViewModel imageDetailViewModel;
    private IdeaBookViewModel ideaBookViewModel;
    private EditNoteHelper editMyNoteHelper;
    private DeleteNoteViewModel deleteViewModel;
    /**
     * setFeedData calls its loadVisibleTags after each page has been applied to the adapter.
     */
    private NoteTagHelper loadNoteListTagHelper;
    private OnBoardingViewModel onBoardingViewModel;
    /**
     * Request time token made from the first ten digits of the millisecond clock, which are whole
     * seconds: 1234567890123 becomes "1234567890". After each response it is replaced by the
     * server's current_time, so later pages send the time the server returned. onRefresh
     * recomputes it locally.
     */
    private String timeStr = String.valueOf(System.currentTimeMillis()).substring(0, 10);

    public ExploreShopFragment() {
    }

    /**
     * Takes no arguments; the city and the refresh signals come at runtime from the
     * activity-scoped and parent-scoped view models.
     */
    public static ExploreShopFragment newInstance() {
        return new ExploreShopFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before bindViewModel, because the handlers and listeners wired there pass
        // fromAnalysisInfo on to later requests and dialogs.
        fromAnalysisInfo = new FromAnalysisInfo();
        fromAnalysisInfo.act_from = "localstore";
        // Subscriptions are made here, before onViewCreated, so results that arrive later find
        // their handlers. Those handlers use the view binding and feedsAdapter, which exist only
        // once initView has run.
        bindViewModel();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The loading state stays on until a feed response or an error handler calls
        // loadingComplete.
        getViewBinding().loadingView.showLoading();
        // Starts on the city already held by the activity-scoped HomeCityViewModel, not on the
        // empty entity the field was created with.
        isSelectEntity = homeCityViewModel.getSelectCity();
        fromAnalysisInfo.act_params.put("city", homeCityViewModel.getSelectCity().city_name);
        // initView must run before the first getFeeds call, because the feedsObs handler uses
        // feedsAdapter, loadMorePageHelper and loadNoteListTagHelper, and all three are created
        // there.
        initView();
        feedsViewModel.getFeeds(isSelectEntity.lid, isSelectEntity.city_name, timeStr, page);
        // The page view is reported with the city name as its page_id.
        Map<String, String> params = new HashMap<>();
        params.put("page_id", isSelectEntity.city_name);
        PageStatHelper.instance.trackPageView(getActivity(), "localstore", params, "");
    }

    @Override
    public void onRefresh() {
        // Clears the follow-state entries recorded by the follow and unfollow handlers before the
        // feed reloads.
        FollowStateManager.getInstance().getFollowMap().clear();
        // Both calls move the list back to the top; the layout manager call also resets the scroll
        // offset to 0.
        getViewBinding().recyclerView.scrollToPosition(0);
        linearLayoutManager.scrollToPositionWithOffset(0, 0);
        // With page back at 1, setFeedData clears feedsList only when the new response arrives, so
        // the old rows stay visible until then.
        page = 1;
        // Drops onboarding tag selections, because the tag rows that held them are about to be
        // replaced.
        tagList.clear();
        // A fresh local token replaces the server time left by the previous response.
        timeStr = String.valueOf(System.currentTimeMillis()).substring(0, 10);
        feedsViewModel.getFeeds(isSelectEntity.lid, isSelectEntity.city_name, timeStr, page);
        // Resets the load-more helper's paging state so it starts over together with page 1.
        loadMorePageHelper.reset();
    }

    @SuppressLint("CheckResult")
    private void bindViewModel() {
        // HomeCityViewModel is scoped to the activity and CommodityViewModel to the parent
        // fragment, so their LiveData carry state that reaches beyond this page.
        // getParentFragment() must not be null here, or the ViewModelProvider cannot be built.
        homeCityViewModel = new ViewModelProvider(getActivity()).get(HomeCityViewModel.class);
        commodityViewModel = new ViewModelProvider(getParentFragment()).get(CommodityViewModel.class);
        // One error subject is shared by the view models built below; every one of them gets it
        // except ImageDetailViewModel, which receives null.
        io.reactivex.subjects.PublishSubject errorSubject = ErrorObservables.create(bindToLifecycle(), getActivity());
        feedsViewModel = new FeedsViewModel(errorSubject, getActivity());
        ideaBookViewModel = new IdeaBookViewModel(errorSubject);
        recommendUserViewModel = new RecommendUserViewModel(errorSubject);
        userOperationViewModel = new UserOperationViewModel(errorSubject);
        behaviorViewModel = new BehaviorViewModel(errorSubject);
        imageDetailViewModel = new ImageDetailViewModel(null);
        onBoardingViewModel = new OnBoardingViewModel(errorSubject);
        deleteViewModel = new DeleteNoteViewModel(errorSubject);
        // A deletion result carries the note id in pair.second. The first photo row (type 0) with
        // that id is removed and the whole list is redrawn, so no header offset is needed. An id
        // that matches no row changes nothing.
        deleteViewModel.deleteObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new ConsumerWrapper<>(pair -> {
                    int delPos = -1;
                    for (int i = 0; i < feedsList.size(); i++) {
                        ContentInfo contentInfo = feedsList.get(i);
                        if (contentInfo.type == 0 && TextUtils.equals(contentInfo.photo.photo_info.id, pair.second)) {
                            delPos = i;
                            break;
                        }
                    }
                    if (delPos >= 0) {
                        feedsList.remove(delPos);
                        feedsAdapter.notifyDataSetChanged();
                    }
                }, ConsumerWrapper.wrapError(e -> deleteViewModel.handleError(e))));

        // Toast-type errors from the feed, user-operation and onboarding view models only end the
        // loading state in this handler.
        Observable.merge(feedsViewModel.toastExceptionObs, userOperationViewModel.toastExceptionObs, onBoardingViewModel.toastExceptionObs)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(m -> {
                    getViewBinding().loadingView.loadingComplete();
                });

        // A loading failure ends the loading state. It shows a retryable error page only when no
        // rows have loaded yet, and marks the load-more footer as failed when a later page was
        // being fetched.
        feedsViewModel.loadingExceptionObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(m -> {
                    getViewBinding().loadingView.loadingComplete();
                    if (feedsList.isEmpty()) {
                        getViewBinding().loadingView.showError(getString(R.string.msg_no_data), v -> {
                            getViewBinding().loadingView.showLoading();
                            // The retry sends the unchanged page and timeStr again, so it repeats
                            // the request that failed.
                            feedsViewModel.getFeeds(isSelectEntity.lid, isSelectEntity.city_name, timeStr, page);
                        });
                    }
                    // page > 1 means an earlier response already succeeded, because page grows
                    // only after a successful response.
                    if (page > 1) {
                        loadMorePageHelper.loadFailed();
                    }
                });


        onBoardingViewModel.submitTagsObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new ConsumerWrapper<>(pair -> {
                    // pair.second is the adapter position sent by tagConfirmListener, and the
                    // header count is subtracted before removeItem: position 6 with one header
                    // gives 5.
                    int index = pair.second - feedsAdapter.getHeadSize();

                    // Only code 1 removes the onboarding row and clears the selections. Any other
                    // code leaves both the row and tagList as they were.
                    if (pair.first.code == 1) {
                        feedsAdapter.removeItem(index);
                        tagList.clear();
                        ToastUtil.show(getContext(), "好的，刷新看看新内容");
                    }
                }, ConsumerWrapper.wrapError(e -> onBoardingViewModel.handleError(e))));

        // Handles each feed page. setFeedData must run before page is increased, because it checks
        // page == 1 to decide whether to clear the old rows.
        feedsViewModel.feedsObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new ConsumerWrapper<>(m -> {
                    setFeedData(m.data);
                    // The server time replaces the local token, so the next page request sends it.
                    timeStr = m.data.current_time;
                    // is_over == 0 means more pages follow. For example, page 1 with is_over 0
                    // makes page 2 and tells the helper "2". A non-zero is_over keeps page
                    // unchanged and passes that flag on to the helper.
                    if (m.data.is_over == 0) {
                        page++;
                    }

                    loadMorePageHelper.loadFinish(m.data.is_over, String.valueOf(page));
                }, ConsumerWrapper.wrapError(e -> feedsViewModel.dispatchError(e, feedsViewModel.loadingExceptionObs))));

        recommendUserViewModel.recommendUsersObs.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .subscribe(new ConsumerWrapper<>(m -> {
                    // Recommended users are written only into the first row of type 1003, and the
                    // row at list index i is notified; any later rows of that type keep their old
                    // list.
                    for (int i = 0; i < feedsList.size(); i++) {
                        ContentInfo contentInfo = feedsList.get(i);

                        if (1003 == contentInfo.type) {
                            contentInfo.recommend_user = m.list;
                            feedsAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }, ConsumerWrapper.wrapError(e -> recommendUserViewModel.dispatchError(e, recommendUserViewModel.loadingExceptionObs))));

        // The follow result's is_follow_new is stored under pair.second in the FollowStateManager
        // singleton's map, and the whole list is redrawn instead of a single row.
        userOperationViewModel.followObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new ConsumerWrapper<>(pair -> {
                    ToastUtil.show((Context) getActivity(), "关注成功");
                    FollowStateManager.getInstance().getFollowMap().put(pair.second, pair.first.data.is_follow_new);
                    feedsAdapter.notifyDataSetChanged();
                }, ConsumerWrapper.wrapError(e -> userOperationViewModel.dispatchError(e, userOperationViewModel.toastExceptionObs))));


        // Works like the follow handler above, but shows no toast.
        userOperationViewModel.unfollowObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new ConsumerWrapper<>(pair -> {
                    FollowStateManager.getInstance().getFollowMap().put(pair.second, pair.first.data.is_follow_new);
                    feedsAdapter.notifyDataSetChanged();
                }, ConsumerWrapper.wrapError(e -> userOperationViewModel.dispatchError(e, userOperationViewModel.toastExceptionObs))));

        // Like and unlike results carry the content id in pair.second; behaviorLike and
        // behaviorDislike find and patch the matching row.
        behaviorViewModel.likeObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new ConsumerWrapper<>(pair -> behaviorLike(pair), ConsumerWrapper.wrapError(e -> behaviorViewModel.handleError(e))));

        behaviorViewModel.unlikeObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new ConsumerWrapper<>(pair -> behaviorDislike(pair), ConsumerWrapper.wrapError(e -> behaviorViewModel.handleError(e))));

        // Result of favoriting a note: the first type-0 row with the id gets is_favorited 1 and
        // one more favorite. The non-null payload makes RecyclerView do a partial rebind of that
        // row. The collect result dialog is shown even when no row matched.
        behaviorViewModel.collectPhotoObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new ConsumerWrapper<>(pair -> {
                    int likePos = -1;
                    for (int i = 0; i < feedsList.size(); i++) {
                        ContentInfo contentInfo = feedsList.get(i);
                        if (contentInfo.type == 0 && TextUtils.equals(contentInfo.photo.photo_info.id, pair.second)) {
                            likePos = i;
                            contentInfo.photo.photo_info.is_favorited = 1;
                            contentInfo.photo.counter.favorite++;
                            break;
                        }
                    }
                    if (likePos >= 0) {
                        feedsAdapter.notifyItemChanged(likePos + feedsAdapter.getHeadSize(), new Object());
                    }
                    DialogHelper.showCollectResult(getChildFragmentManager(), getContext(), pair.first, pair.second, fromAnalysisInfo);
                }, ConsumerWrapper.wrapError(e -> behaviorViewModel.handleError(e))));

        // Note tag results are throttled: throttleFirst keeps only the first result in each 100 ms
        // window, and the Flowable drops items when its consumer is not ready.
        imageDetailViewModel.noteTagObs
                .throttleFirst(100, TimeUnit.MILLISECONDS)
                .toFlowable(BackpressureStrategy.DROP)
                .a(AndroidSchedulers.mainThread())
                .a(bindToLifecycle())
                .a(new ConsumerWrapper<Pair<ApiModel<NoteTagInfo>, PhotoInfo>>(pair -> {
                    // The note is flagged as requested whatever the result holds, before any tags
                    // are merged.
                    pair.second.is_request_tag = true; // 标记处理

                    List<PicEntity> pic_tag_list = pair.first.data.pic_tag_list;
                    List<PicEntity> image_list = pair.second.image_list;
                    boolean hasTag = false;

                    // Copies img_tags onto each local picture with the same pic_id. The inner
                    // break stops at the first local match, and remote pictures with no local
                    // match are ignored. hasTag becomes true if any copied list is non-empty.
                    for (PicEntity remote : pic_tag_list) {
                        for (PicEntity local : image_list) {
                            if (local.pic_id.equals(remote.pic_id)) {
                                local.img_tags = remote.img_tags;
                                if (local.img_tags != null && local.img_tags.size() > 0) {
                                    hasTag = true;
                                }
                                break;
                            }
                        }
                    }

                    // The row is refreshed only when some picture gained at least one tag; a
                    // result whose tag lists are all empty leaves the row as it is.
                    if (hasTag) {
                        int likePos = -1;
                        for (int i = 0; i < feedsList.size(); i++) {
                            ContentInfo contentInfo = feedsList.get(i);
                            if (contentInfo.type == 0 && TextUtils.equals(contentInfo.photo.photo_info.id, pair.second.id)) {
                                likePos = i;
                                break;
                            }
                        }
                        if (likePos >= 0) {
                            feedsAdapter.notifyItemChanged(likePos + feedsAdapter.getHeadSize());
                        }
                    }
                }, ConsumerWrapper.wrapError(e -> imageDetailViewModel.handleError(e))));

        // Reverse of the collect-photo handler: clears is_favorited and lowers the favorite count,
        // without showing the result dialog.
        behaviorViewModel.uncollectPhotoObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new ConsumerWrapper<>(pair -> {
                    int likePos = -1;
                    for (int i = 0; i < feedsList.size(); i++) {
                        ContentInfo contentInfo = feedsList.get(i);
                        if (contentInfo.type == 0 && TextUtils.equals(contentInfo.photo.photo_info.id, pair.second)) {
                            likePos = i;
                            contentInfo.photo.photo_info.is_favorited = 0;
                            contentInfo.photo.counter.favorite--;
                            break;
                        }
                    }
                    if (likePos >= 0) {
                        feedsAdapter.notifyItemChanged(likePos + feedsAdapter.getHeadSize(), new Object());
                    }
                }, ConsumerWrapper.wrapError(e -> behaviorViewModel.handleError(e))));

        // Favorites of content other than notes go through behaviorFav, which also shows the
        // result dialog.
        behaviorViewModel.collectObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new ConsumerWrapper<>(pair -> {
                    behaviorFav(pair);
                }, ConsumerWrapper.wrapError(e -> behaviorViewModel.handleError(e))));

        behaviorViewModel.uncollectObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new ConsumerWrapper<>(pair -> behaviorDisfav(pair), ConsumerWrapper.wrapError(e -> behaviorViewModel.handleError(e))));

        behaviorViewModel.feedbackObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new ConsumerWrapper<>(pair -> {

                }, ConsumerWrapper.wrapError(e -> behaviorViewModel.handleError(e))));

        // A closed idea-book row is removed from the adapter at the position carried in
        // pair.second.
        ideaBookViewModel.closeIdeaBookObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(pair -> {
                    feedsAdapter.removeItem(pair.second);
                });
        //城市选择监听
        homeCityViewModel.getSelectCityLiveData().observe(this, designerSearchEntity -> {
            isSelectEntity = designerSearchEntity;
            getViewBinding().tvCity.setText(isSelectEntity.city_name);
            fromAnalysisInfo.act_params.put("city", homeCityViewModel.getSelectCity().city_name);
            onRefresh();
        });

        //监听商品页面状态
        commodityViewModel.getRefreshLiveData().observe(this, integer -> {
            // Only the value 1 triggers a reload, and only while this fragment's user-visible hint
            // is true, so a fragment whose hint is false ignores the signal.
            if (integer == 1) {
                //刷新
                if (getUserVisibleHint()) {
                    onRefresh();
                }
            }
        });
    }

    /**
     * Undoes behaviorLike: finds the first row whose id for its type equals pair.second, sets
     * is_liked to 0 and lowers its like count. Row types map as 0 photo, 7 or 37 signet, 1
     * article, 5 blank, 2 guide and 8 mock; rows of other types never match.
     */
    private void behaviorDislike(Pair<ApiModel<String>, String> pair) {
        int delPos = -1;
        for (int i = 0; i < feedsList.size(); i++) {
            ContentInfo contentInfo = feedsList.get(i);
            if (contentInfo.type == 0) {
                if (TextUtils.equals(contentInfo.photo.photo_info.id, pair.second)) {
                    delPos = i;
                    contentInfo.photo.photo_info.is_liked = 0;
                    contentInfo.photo.counter.like--;
                    break;
                }
            } else if (contentInfo.type == 7 || contentInfo.type == 37) {
                if (TextUtils.equals(contentInfo.signet.signet_info.id, pair.second)) {
                    delPos = i;
                    contentInfo.signet.signet_info.is_liked = 0;
                    contentInfo.signet.counter.like--;
                    break;
                }
            } else if (contentInfo.type == 1) {
                if (TextUtils.equals(contentInfo.article.article_info.aid, pair.second)) {
                    delPos = i;
                    contentInfo.article.article_info.is_liked = 0;
                    contentInfo.article.counter.like--;
                    break;
                }
            } else if (contentInfo.type == 5) {
                if (TextUtils.equals(contentInfo.blank.blank_info.bid, pair.second)) {
                    delPos = i;
                    contentInfo.blank.blank_info.is_liked = 0;
                    contentInfo.blank.counter.like--;
                    break;
                }
            } else if (contentInfo.type == 2) {
                if (TextUtils.equals(contentInfo.guide.guide_info.id, pair.second)) {
                    delPos = i;
                    contentInfo.guide.guide_info.is_liked = 0;
                    contentInfo.guide.counter.like--;
                    break;
                }
            } else if (contentInfo.type == 8) {
                if (TextUtils.equals(contentInfo.mock.mock_info.id, pair.second)) {
                    delPos = i;
                    contentInfo.mock.mock_info.is_liked = 0;
                    contentInfo.mock.counter.like--;
                    break;
                }
            }
        }
        // Refreshes the row at delPos plus the header count, with a payload for a partial rebind.
        // For example, a match at index 3 with one header refreshes adapter position 4.
        feedsAdapter.notifyItemChanged(delPos + feedsAdapter.getHeadSize(), new Object());
    }

    /**
     * Finds the first row whose id for its type equals pair.second, marks it liked and adds one
     * like. These row types differ from the type strings sent by likePhotoClickListener: an
     * article row is type 1 but is liked with "2", and a guide row is type 2 but is liked with
     * "3".
     */
    private void behaviorLike(Pair<ApiModel<String>, String> pair) {
        int likePos = -1;
        for (int i = 0; i < feedsList.size(); i++) {
            ContentInfo contentInfo = feedsList.get(i);

            if (contentInfo.type == 0) {
                if (TextUtils.equals(contentInfo.photo.photo_info.id, pair.second)) {
                    likePos = i;
                    contentInfo.photo.photo_info.is_liked = 1;
                    contentInfo.photo.counter.like++;
                    break;
                }
            } else if (contentInfo.type == 7 || contentInfo.type == 37) {
                if (TextUtils.equals(contentInfo.signet.signet_info.id, pair.second)) {
                    likePos = i;
                    contentInfo.signet.signet_info.is_liked = 1;
                    contentInfo.signet.counter.like++;
                    break;
                }
            } else if (contentInfo.type == 1) {
                if (TextUtils.equals(contentInfo.article.article_info.aid, pair.second)) {
                    likePos = i;
                    contentInfo.article.article_info.is_liked = 1;
                    contentInfo.article.counter.like++;
                    break;
                }
            } else if (contentInfo.type == 5) {
                if (TextUtils.equals(contentInfo.blank.blank_info.bid, pair.second)) {
                    likePos = i;
                    contentInfo.blank.blank_info.is_liked = 1;
                    contentInfo.blank.counter.like++;
                    break;
                }
            } else if (contentInfo.type == 2) {
                if (TextUtils.equals(contentInfo.guide.guide_info.id, pair.second)) {
                    likePos = i;
                    contentInfo.guide.guide_info.is_liked = 1;
                    contentInfo.guide.counter.like++;
                    break;
                }
            } else if (contentInfo.type == 8) {
                if (TextUtils.equals(contentInfo.mock.mock_info.id, pair.second)) {
                    likePos = i;
                    contentInfo.mock.mock_info.is_liked = 1;
                    contentInfo.mock.counter.like++;
                    break;
                }
            }
        }
        feedsAdapter.notifyItemChanged(likePos + feedsAdapter.getHeadSize(), new Object());
    }

    /**
     * Covers only article (1), blank (5) and guide (2) rows; note favorites come back through
     * uncollectPhotoObs instead. When no row matches, the adapter is left untouched.
     */
    private void behaviorDisfav(Pair<ApiModel<String>, String> result) {
        int delPos = -1;
        for (int i = 0; i < feedsList.size(); i++) {
            ContentInfo contentInfo = feedsList.get(i);
            if (contentInfo.type == 1) {
                if (TextUtils.equals(contentInfo.article.article_info.aid, result.second)) {
                    delPos = i;
                    contentInfo.article.article_info.is_favorited = 0;
                    contentInfo.article.counter.favorite--;
                    break;
                }
            } else if (contentInfo.type == 5) {
                if (TextUtils.equals(contentInfo.blank.blank_info.bid, result.second)) {
                    delPos = i;
                    contentInfo.blank.blank_info.is_favorited = 0;
                    contentInfo.blank.counter.favorite--;
                    break;
                }
            } else if (contentInfo.type == 2) {
                if (TextUtils.equals(contentInfo.guide.guide_info.id, result.second)) {
                    delPos = i;
                    contentInfo.guide.guide_info.is_favorited = 0;
                    contentInfo.guide.counter.favorite--;
                    break;
                }
            }
        }
        if (delPos >= 0) {
            feedsAdapter.notifyItemChanged(delPos + feedsAdapter.getHeadSize(), new Object());
        }
    }

    /**
     * Mirror of behaviorDisfav that raises the favorite count. The result dialog is shown whether
     * or not a row matched.
     */
    private void behaviorFav(Pair<ApiModel<String>, String> result) {
        int likePos = -1;
        for (int i = 0; i < feedsList.size(); i++) {
            ContentInfo contentInfo = feedsList.get(i);
            if (contentInfo.type == 1) {
                if (TextUtils.equals(contentInfo.article.article_info.aid, result.second)) {
                    likePos = i;
                    contentInfo.article.article_info.is_favorited = 1;
                    contentInfo.article.counter.favorite++;
                    break;
                }
            } else if (contentInfo.type == 5) {
                if (TextUtils.equals(contentInfo.blank.blank_info.bid, result.second)) {
                    likePos = i;
                    contentInfo.blank.blank_info.is_favorited = 1;
                    contentInfo.blank.counter.favorite++;
                    break;
                }
            } else if (contentInfo.type == 2) {
                if (TextUtils.equals(contentInfo.guide.guide_info.id, result.second)) {
                    likePos = i;
                    contentInfo.guide.guide_info.is_favorited = 1;
                    contentInfo.guide.counter.favorite++;
                    break;
                }
            }
        }
        if (likePos >= 0) {
            feedsAdapter.notifyItemChanged(likePos + feedsAdapter.getHeadSize(), new Object());
        }
        DialogHelper.showCollectResult(getChildFragmentManager(), getContext(), result.first, result.second, fromAnalysisInfo);
    }

    /**
     * Adds a page of rows. When page is 1 the old rows are cleared first, so refresh results
     * replace them instead of being appended.
     */
    private void setFeedData(Rows<ContentInfo> results) {
        getViewBinding().loadingView.loadingComplete();
        if (page == 1) {
            feedsList.clear();
        }
        feedsList.addAll(results.rows);
        //判断feeds list
        if (feedsList.size() == 0) {
            getViewBinding().loadingView.showEmpty(R.mipmap.pic_empty, getString(R.string.no_package_goods, isSelectEntity.city_name));
            TextView textView = getViewBinding().loadingView.emptyLayout.findViewById(R.id.msg_empty);
            textView.setGravity(Gravity.START);
            textView.setTextColor(getResources().getColor(R.color.color_888888));
            textView.setTextSize(14);
        }
        feedsAdapter.notifyDataSetChanged();
        // Runs after notifyDataSetChanged, so the tag helper works on the updated rows.
        loadNoteListTagHelper.loadVisibleTags();
    }

    /**
     * Copies click context from the view's tags into the shared act_params: uid when non-empty,
     * content=ads for ad rows, topic_id from an attached PhotoInfo, and follow=0 for from_reverse
     * views. Keys are only added or overwritten here, so a key set by an earlier click keeps its
     * value until a later click sets it again.
     */
    public void getParamsTag(View v) {
        String uid = (String) v.getTag(R.id.uid);
        if (!TextUtils.isEmpty(uid)) {
            fromAnalysisInfo.act_params.put("uid", uid);
        }
        if (v.getTag(R.id.is_ads) != null) {
            fromAnalysisInfo.act_params.put("content", "ads");
        }
        if (v.getTag(R.id.photoinfo) != null) {
            PhotoInfo photoInfo = (PhotoInfo) v.getTag(R.id.photoinfo);
            fromAnalysisInfo.act_params.put("topic_id", photoInfo.id);
        }
        if (v.getTag(R.id.from_reverse) != null) {
            fromAnalysisInfo.act_params.put("follow", "0");
        }
    }

    public void initView() {
        // Vertical layout manager that onRefresh scrolls and NoteTagHelper is given.
        linearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        FeedSourceParams feedSource = (new FeedSourceParams("feed", null));
        getViewBinding().recyclerView.setLayoutManager(linearLayoutManager);

        // The listener fields passed here are instance fields set when the object is constructed,
        // so they are already assigned when initView runs; several slots receive null.
        feedsAdapter = new NewFeedsAdapter(getContext(), feedsList, userClickListener, addAttentionClickListener, likePhotoClickListener, collectToIdeaBookListClickListener,
                openCommentDetailClickListener, shareClickListener, openPhotoDetailClickListener, openArticleDetailClickListener, openTalkDetailClickListener, openSignetDetailClickListener,
                feedSource, openSignetDesClickListener, openChangeUsersListener, openMockLinkListener, null, pushQuestionClickListener, null, seeMoreTextListener, openMiddlePageListener, feedsTagClickListener,
                tagConfirmListener, tagSwitchListener, onLikePhotoListener, onMoreClickListener, onCheckWikiListener, onClickIdeaBookItemListener, onClickCloseIdeaBookItemListener,
                rollingMoreListener, rollingItemClickListener, null, fromAnalysisInfo);
        // Marks the adapter's rows as belonging to the localstore source.
        feedsAdapter.setFrom("localstore");
        feedsAdapter.setFeedStyle(0);
        getViewBinding().recyclerView.setAdapter(feedsAdapter);
        // The load-more callback ignores its key and requests the current page, which the feed
        // handler has already advanced.
        loadMorePageHelper = new LoadMorePageHelper<>(s -> {
                    feedsViewModel.getFeeds(isSelectEntity.lid, isSelectEntity.city_name, timeStr,page);
                }, "");
        loadMorePageHelper.attach(getViewBinding().recyclerView);
        // Sets the helper up with is_over 0 and page "1" before any response arrives.
        loadMorePageHelper.loadFinish(0, String.valueOf(page));

        // Built after the adapter and layout manager, which it is given. setFeedData uses it, so
        // it must exist before the first response arrives.
        loadNoteListTagHelper = new NoteTagHelper(getViewBinding().recyclerView, linearLayoutManager, feedsAdapter, feedsList, imageDetailViewModel);
        editMyNoteHelper = new EditNoteHelper(deleteViewModel);
        getViewBinding().tvCity.setText(isSelectEntity.city_name);
        // Tapping the city label posts 1 to the activity's city-picker LiveData instead of opening
        // a picker from this fragment.
        getViewBinding().tvCity.setOnClickListener(v -> homeCityViewModel.getCityPickerLiveData().postValue(1));
    }

    @Override
    public void onDestroy() {
        // getContext() returns null once the fragment is detached, and the saved-progress clear is
        // skipped in that case.
        if (getContext() != null) {
            JZUtils.clearSavedProgress(getContext(), null);
        }
        super.onDestroy();
    }

    /**
     * Toggles a like based on the item's cached state: is_liked 0 sends a like with tracking, any
     * other value sends an unlike. The type strings are 1 note, 7 signet, 2 article, 5 blank, 3
     * guide and 8 mock. The local flag changes only when behaviorLike or behaviorDislike receives
     * the result.
     */
    View.OnClickListener likePhotoClickListener = v -> {
        getParamsTag(v);
        Object tag = v.getTag(R.id.tag_item);
        if (tag instanceof PhotoListInfo) {
            PhotoListInfo photoListInfo = (PhotoListInfo) tag;
            if (photoListInfo.photo_info.is_liked == 0) {
                ServiceLocator.get(AnalyticsTracker.class).trackLike("localstore_like", photoListInfo.photo_info.id, "note");
                behaviorViewModel.like("1", photoListInfo.photo_info.id, "", fromAnalysisInfo);
            } else {
                behaviorViewModel.unlike("1", photoListInfo.photo_info.id, "", fromAnalysisInfo);
            }
        } else if (tag instanceof FeedSignetInfo) {
            FeedSignetInfo signetInfo = (FeedSignetInfo) tag;
            if (signetInfo.signet_info != null) {
                if (signetInfo.signet_info.is_liked == 0) {
                    ServiceLocator.get(AnalyticsTracker.class).trackLike("localstore_like", signetInfo.signet_info.id, "badge");
                    behaviorViewModel.like("7", signetInfo.signet_info.id, "", fromAnalysisInfo);
                } else {
                    behaviorViewModel.unlike("7", signetInfo.signet_info.id, "", fromAnalysisInfo);
                }
            }
        } else if (tag instanceof BannerArticle) {
            BannerArticle bannerArticle = (BannerArticle) tag;
            if (bannerArticle.article_info != null) {
                if (bannerArticle.article_info.is_liked == 0) {
                    ServiceLocator.get(AnalyticsTracker.class).trackLike("localstore_like", bannerArticle.article_info.aid, "article");
                    behaviorViewModel.like("2", bannerArticle.article_info.aid, "", fromAnalysisInfo);
                } else {
                    behaviorViewModel.unlike("2", bannerArticle.article_info.aid, "", fromAnalysisInfo);
                }
            }
        } else if (tag instanceof BlankInfo) {
            BlankInfo blankInfo = (BlankInfo) tag;
            if (blankInfo.blank_info != null) {
                if (blankInfo.blank_info.is_liked == 0) {
                    ServiceLocator.get(AnalyticsTracker.class).trackLike("localstore_like", blankInfo.blank_info.bid, "blank");
                    behaviorViewModel.like("5", blankInfo.blank_info.bid, "", fromAnalysisInfo);
                } else {
                    behaviorViewModel.unlike("5", blankInfo.blank_info.bid, "", fromAnalysisInfo);
                }
            }
        } else if (tag instanceof BannerGuide) {
            BannerGuide guideInfo = (BannerGuide) tag;
            if (guideInfo.guide_info != null) {
                if (guideInfo.guide_info.is_liked == 0) {
                    ServiceLocator.get(AnalyticsTracker.class).trackLike("localstore_like", guideInfo.guide_info.id, "guide");
                    behaviorViewModel.like("3", guideInfo.guide_info.id, "", fromAnalysisInfo);
                } else {
                    behaviorViewModel.unlike("3", guideInfo.guide_info.id, "", fromAnalysisInfo);
                }
            }
        } else if (tag instanceof FeedMockInfo) {
            FeedMockInfo feedMockInfo = (FeedMockInfo) tag;
            if (feedMockInfo.mock_info != null) {
                if (feedMockInfo.mock_info.is_liked == 0) {
                    ServiceLocator.get(AnalyticsTracker.class).trackLike("localstore_like", feedMockInfo.mock_info.id, "adsA");
                    behaviorViewModel.like("8", feedMockInfo.mock_info.id, "", fromAnalysisInfo);
                } else {
                    behaviorViewModel.unlike("8", feedMockInfo.mock_info.id, "", fromAnalysisInfo);
                }
            }
        }

    };

    /**
     * A double tap only likes and never unlikes. clickType is set to double_click so the like
     * request carries it, then cleared, because fromAnalysisInfo is shared with the other
     * listeners.
     */
    OnPhotoDoubleClickListener onLikePhotoListener = new OnPhotoDoubleClickListener() {
        @Override
        public void onDoubleClick(View v) {
            getParamsTag(v);
            fromAnalysisInfo.clickType = "double_click";
            PhotoListInfo photoListInfo = (PhotoListInfo) v.getTag(R.id.tag_item);
            if (photoListInfo != null && photoListInfo.photo_info != null) {
                if (photoListInfo.photo_info.is_liked == 0) {
                    behaviorViewModel.like("1", photoListInfo.photo_info.id, "", fromAnalysisInfo);
                }
                fromAnalysisInfo.clickType = "";
            }
        }
    };


    /**
     * Notes use collectPhoto and uncollectPhoto, whose results arrive on collectPhotoObs and
     * uncollectPhotoObs. Articles, blanks and guides use collect and uncollect with the type
     * strings 2, 5 and 3, handled by behaviorFav and behaviorDisfav. Signet and mock items are not
     * handled here.
     */
    View.OnClickListener collectToIdeaBookListClickListener = (v) -> {
        getParamsTag(v);
        Object tag = v.getTag(R.id.tag_item);
        if (tag instanceof PhotoListInfo) {
            PhotoListInfo listInfo = (PhotoListInfo) tag;
            if (listInfo.photo_info != null) {
                if (listInfo.photo_info.is_favorited == 0) {
                    behaviorViewModel.collectPhoto(listInfo.photo_info.id, fromAnalysisInfo);
                    ServiceLocator.get(AnalyticsTracker.class).trackFavorite("localstore_favorite", listInfo.photo_info.id, "note");
                } else {
                    behaviorViewModel.uncollectPhoto(listInfo.photo_info.id, fromAnalysisInfo);
                }
            }
        } else if (tag instanceof BannerArticle) {
            BannerArticle bannerArticle = (BannerArticle) tag;
            if (bannerArticle.article_info != null) {
                if (bannerArticle.article_info.is_favorited == 0) {
                    ServiceLocator.get(AnalyticsTracker.class).trackFavorite("localstore_favorite", bannerArticle.article_info.aid, "article");
                    behaviorViewModel.collect("2", bannerArticle.article_info.aid, fromAnalysisInfo);
                } else {
                    behaviorViewModel.uncollect("2", bannerArticle.article_info.aid, fromAnalysisInfo);
                }
            }
        } else if (tag instanceof BlankInfo) {
            BlankInfo blankInfo = (BlankInfo) tag;
            if (blankInfo.blank_info != null) {
                if (blankInfo.blank_info.is_favorited == 0) {
                    ServiceLocator.get(AnalyticsTracker.class).trackFavorite("localstore_favorite", blankInfo.blank_info.bid, "blank");
                    behaviorViewModel.collect("5", blankInfo.blank_info.bid, fromAnalysisInfo);
                } else {
                    behaviorViewModel.uncollect("5", blankInfo.blank_info.bid, fromAnalysisInfo);
                }
            }
        } else if (tag instanceof BannerGuide) {
            BannerGuide guideInfo = (BannerGuide) tag;
            if (guideInfo.guide_info != null) {
                if (guideInfo.guide_info.is_favorited == 0) {
                    ServiceLocator.get(AnalyticsTracker.class).trackFavorite("localstore_favorite", guideInfo.guide_info.id, "guide");
                    behaviorViewModel.collect("3", guideInfo.guide_info.id, fromAnalysisInfo);
                } else {
                    behaviorViewModel.uncollect("3", guideInfo.guide_info.id, fromAnalysisInfo);
                }
            }
        }
    };

    /**
     * Opens a note's detail page. Stats are sent first, ad notes get an extra ad-click stat, and
     * authors whose user type is "2" mark Feed as the merchant source.
     */
    View.OnClickListener openPhotoDetailClickListener = v -> {
        getParamsTag(v);
        final PhotoListInfo tag = (PhotoListInfo) v.getTag(R.id.tag_item);
        //统计
        ClassRouter.get(StatTracker.class).openDetail("detail_page", tag.photo_info.id, "0", "Feed");
        if (v.getTag(R.id.is_ads) != null) {
            ClassRouter.get(StatTracker.class).clickAdsNote(tag.photo_info.id, null, "Feed");
        }

        DetailRouter.openPhotoDetail(tag.photo_info.id, tag, false, "feed", fromAnalysisInfo);
        if (TextUtils.equals(tag.user_info.type, "2")) {
            PageStatHelper.instance.markMerchantFrom("Feed");
        }
        ServiceLocator.get(AnalyticsTracker.class).trackContentClick("localstore_contents", tag.photo_info.id, "note");
    };

    /**
     * Chooses the article, guide or blank detail page by the item's class, with the detail type
     * strings 1, 2 and 5. Items missing their info object are ignored.
     */
    View.OnClickListener openArticleDetailClickListener = v -> {
        getParamsTag(v);
        Object tag = v.getTag(R.id.tag_item);
        if (tag instanceof BannerArticle) {
            BannerArticle articleInfo = (BannerArticle) tag;
            if (articleInfo.article_info != null) {
                //统计
                ClassRouter.get(StatTracker.class).openDetail("detail_page", articleInfo.article_info.aid, "1", "Feed");
                if (v.getTag(R.id.is_ads) != null) {
                    ClassRouter.get(StatTracker.class).clickAds("suggest_ads", articleInfo.article_info.aid, "2", "");
                }
                ServiceLocator.get(AnalyticsTracker.class).trackContentClick("localstore_contents", articleInfo.article_info.aid, "article");
                DetailRouter.openArticleDetail("feed", null, articleInfo.article_info.aid, fromAnalysisInfo, false);
                if (TextUtils.equals(articleInfo.user_info.type, "2")) {
                    PageStatHelper.instance.markMerchantFrom("Feed");
                }
            }
        } else if (tag instanceof BannerGuide) {
            BannerGuide guideInfo = (BannerGuide) tag;
            if (guideInfo.guide_info != null) {
                ServiceLocator.get(AnalyticsTracker.class).trackContentClick("localstore_contents", guideInfo.guide_info.id, "guide");
                //统计
                ClassRouter.get(StatTracker.class).openDetail("detail_page", guideInfo.guide_info.id, "2", "Feed");
                DetailRouter.openGuideDetail("feed", guideInfo.guide_info.id, fromAnalysisInfo);
                if (TextUtils.equals(guideInfo.user_info.type, "2")) {
                    PageStatHelper.instance.markMerchantFrom("Feed");
                }
            }
        } else if (tag instanceof BlankInfo) {
            BlankInfo blankInfo = (BlankInfo) tag;
            if (blankInfo.blank_info != null) {
                //统计
                ClassRouter.get(StatTracker.class).openDetail("detail_page", blankInfo.blank_info.bid, "5", "Feed");

                if (v.getTag(R.id.is_ads) != null) {
                    ClassRouter.get(StatTracker.class).clickAds("suggest_ads", blankInfo.blank_info.bid, "5", "");
                }

                //跳转
                ServiceLocator.get(AnalyticsTracker.class).trackContentClick("localstore_contents", blankInfo.blank_info.bid, "blank");
                DetailRouter.openBlankDetail("feed", blankInfo.blank_info.bid, false, fromAnalysisInfo);
                if (TextUtils.equals(blankInfo.user_info.type, "2")) {
                    PageStatHelper.instance.markMerchantFrom("Feed");
                }
            }
        }
    };

    View.OnClickListener openMiddlePageListener = v -> {
        if (v.getTag(R.id.tag_item) != null && v.getTag(R.id.tag_item) instanceof PhotoListInfo) {
            // R.id.from holds the index of the tapped picture. It selects both the picture the
            // middle page opens on and the pic_id reported: index 2 reports
            // image_list.get(2).pic_id.
            int picPos = (int) v.getTag(R.id.from);
            PhotoListInfo tag = (PhotoListInfo) v.getTag(R.id.tag_item);
            // 有水印时带上作者昵称
            String watermark = tag.user_info.is_watermarking == 0 ? "" : tag.user_info.nick;
            ClassRouter.get(StatTracker.class).openDetail("transitional_page", tag.photo_info.id, "0", "Feed");
            DetailRouter.openPicMiddlePage("feed", tag, fromAnalysisInfo, picPos, watermark);
            if (TextUtils.equals(tag.user_info.type, "2")) {
                PageStatHelper.instance.markMerchantFrom("Feed");
            }
            ServiceLocator.get(AnalyticsTracker.class).trackPicClick("localstore_pic", tag.photo_info.image_list.get(picPos).pic_id, "pic", tag.photo_info.id, "note");
        }
    };

    /*
     * 点击关注
     * */
    View.OnClickListener addAttentionClickListener = v -> {
        getParamsTag(v);
        HZUserInfo userInfo = (HZUserInfo) v.getTag(R.id.tag_item);
        String from = (String) v.getTag(R.id.from);
        String from_detail = (String) v.getTag(R.id.from_detail);
        if (userInfo == null) {
            return;
        }
        if (v.getTag(R.id.from_reverse) != null) {
            fromAnalysisInfo.act_params.put("follow", "0");
        }
        // Three cases: users that need confirmation go through FollowTask after a login check,
        // users already followed get an unfollow bottom sheet, and anyone else is followed at
        // once.
        if (UserTypeUtils.needFollowConfirm(userInfo)) {
            // A true result from checkLogin ends the click without starting the follow task.
            if (DetailRouter.checkLogin()) {
                return;
            }
            FollowTask followTask = new FollowTask(getViewBinding().loadingView.getContext(), userInfo, new FollowResultCallback(this));
            followTask.start();

        } else if (UserTypeUtils.isFollowing(userInfo))
        {
            // The unfollow sheet is skipped when from_send_post is 1.
            if (v.getTag(R.id.from_send_post) == null || (int) v.getTag(R.id.from_send_post) != 1) {
                View view = View.inflate(v.getContext(), R.layout.view_unfollow_bottom_sheet, null);
                Dialog mBottomSheetDialog = DialogHelper.createBottomDialog(v.getContext(), view);
                TextView unfollow = mBottomSheetDialog.findViewById(R.id.tv_cancel);
                TextView cancel =  mBottomSheetDialog.findViewById(R.id.tv_sure);

                // The tv_cancel view performs the unfollow, and the tv_sure view only closes the
                // sheet.
                unfollow.setOnClickListener(view1 -> {
                    mBottomSheetDialog.cancel();
                    userOperationViewModel.unfollow(userInfo.uid, fromAnalysisInfo);
                });

                cancel.setOnClickListener(view12 -> mBottomSheetDialog.cancel());
                mBottomSheetDialog.show();
            }
        } else {
            // Items tagged with R.id.content send a separate FromAnalysisInfo, marked Suggest_Feed
            // and carrying the user's suggestsign, instead of the shared one.
            if (v.getTag(R.id.content) != null) {
                FromAnalysisInfo info = new FromAnalysisInfo();
                info.act_from = "Suggest_Feed";
                info.suggestsign = userInfo.suggestsign;
                userOperationViewModel.follow(userInfo.uid, info);
            } else {
                userOperationViewModel.follow(userInfo.uid, fromAnalysisInfo);
            }
            // Follow tracking is sent only from this direct-follow branch.
            ServiceLocator.get(AnalyticsTracker.class).trackFollow("localstore_follow", userInfo.uid, "user", from, from_detail);
        }
    };

    /*
     * 点击头像进入个人主页
     * */
    View.OnClickListener userClickListener = v -> {
        getParamsTag(v);
        HZUserInfo userInfo = (HZUserInfo) v.getTag(R.id.tag_item);
        String from = (String) v.getTag(R.id.from);
        String from_detail = (String) v.getTag(R.id.from_detail);
        // Ignores taps that carry no user or an empty uid.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.uid)) {
            //统计
            ClassRouter.get(StatTracker.class).clickUser(userInfo.uid, "Feed");
            ServiceLocator.get(AnalyticsTracker.class).trackUserClick("localstore_owner", userInfo.uid, "user", from, from_detail);

            // Suggested-user items open the user page with a separate Suggest_Feed context, the
            // same way the follow listener handles them.
            if (v.getTag(R.id.content) != null) {
                FromAnalysisInfo info = new FromAnalysisInfo();
                info.act_from = "Suggest_Feed";
                info.suggestsign = userInfo.suggestsign;
                DetailRouter.openUserCenter(userInfo.uid, "feed", null, null, info);
            } else {
                DetailRouter.openUserCenter(userInfo.uid, "feed",  null, null, fromAnalysisInfo);
            }
            if (TextUtils.equals(userInfo.type, "2")) {
                PageStatHelper.instance.markMerchantFrom("Feed");
            }
        }
    };

    View.OnClickListener onMoreClickListener = v -> {
        // Here R.id.tag_item holds the whole ContentInfo; only note rows (type 0) open the edit
        // menu, and other rows do nothing.
        ContentInfo contentInfo = (ContentInfo) v.getTag(R.id.tag_item);
        if (contentInfo.type == 0) {
            editMyNoteHelper.showEditMenu(this, contentInfo.photo, "feed");
        }
    };

    View.OnClickListener openCommentDetailClickListener = v -> {
        getParamsTag(v);
        Object tag = v.getTag(R.id.tag_item);
        // The view's plain tag from_comment_more separates the see-more link from the comment box
        // for stats.
        if (v.getTag() != null && TextUtils.equals((String) v.getTag(), "from_comment_more")) {
            ClassRouter.get(StatTracker.class).clickCommentMore();
        } else {
            ClassRouter.get(StatTracker.class).clickComment("comment_box");
        }

        // Comment screen type strings are 11 note, 12 article and blank, 13 guide, 17 signet and
        // 18 mock. An item missing its info or user object opens nothing.
        if (tag instanceof BannerArticle) {
            BannerArticle bannerArticle = (BannerArticle) tag;
            if (bannerArticle.article_info != null && bannerArticle.user_info != null) {
                DetailRouter.openComment("feed", bannerArticle.article_info.aid, false, "12", fromAnalysisInfo, null);
            }
        } else if (tag instanceof BlankInfo) {
            BlankInfo blankInfo = (BlankInfo) tag;
            if (blankInfo.blank_info != null && blankInfo.user_info != null) {
                DetailRouter.openComment("feed", blankInfo.blank_info.bid, false, "12", fromAnalysisInfo, null);
            }
        } else if (tag instanceof BannerGuide) {
            BannerGuide guideInfo = (BannerGuide) tag;
            if (guideInfo.guide_info != null && guideInfo.user_info != null) {
                DetailRouter.openComment("feed", guideInfo.guide_info.id, false, "13", fromAnalysisInfo, null);
            }
        } else if (tag instanceof PhotoListInfo) {
            PhotoListInfo photoListInfo = (PhotoListInfo) tag;
            if (photoListInfo.photo_info != null && photoListInfo.user_info != null) {
                DetailRouter.openComment("feed", photoListInfo.photo_info.id, false, "11", fromAnalysisInfo, null);
            }

        } else if (tag instanceof FeedSignetInfo) {
            FeedSignetInfo signetInfo = (FeedSignetInfo) tag;
            if (signetInfo.signet_info != null && signetInfo.user_info != null) {
                DetailRouter.openComment("feed", signetInfo.signet_info.id, false, "17", fromAnalysisInfo, null);
            }
        } else if (tag instanceof FeedMockInfo) {
            FeedMockInfo feedMockInfo = (FeedMockInfo) tag;
            if (feedMockInfo.mock_info != null && feedMockInfo.user_info != null) {
                DetailRouter.openComment("feed", feedMockInfo.mock_info.id, false, "18", fromAnalysisInfo, null);
            }
        }
    };

    /*
     * 呼转分享窗口
     * */
    View.OnClickListener shareClickListener = v -> {
        // Each branch fills the same ShareInfoWithAna with the event localstore_share, a type
        // string, the content id, the shared analytics and the item's share_info. Only notes use
        // the five-argument dialog factory, and mock items are not handled.
        Object tag = v.getTag(R.id.tag_item);
        ShareInfoWithAna shareInfoWithAna = new ShareInfoWithAna();
        shareInfoWithAna.event = "localstore_share";

        if (tag instanceof PhotoListInfo) {
            PhotoListInfo photoListInfo = (PhotoListInfo) v.getTag(R.id.tag_item);
            shareInfoWithAna.type = "note";
            shareInfoWithAna.value = photoListInfo.photo_info.id;
            shareInfoWithAna.fromAnalysisInfo = fromAnalysisInfo;
            shareInfoWithAna.shareInfo = photoListInfo.share_info;
            DialogFragment dialog = ShareBoardDialog.newInstance(shareInfoWithAna, null, null, false, false);
            dialog.show(getChildFragmentManager(), ShareBoardDialog.class.getSimpleName());
        } else if (tag instanceof BlankInfo) {
            BlankInfo blankInfo = (BlankInfo) tag;
            shareInfoWithAna.type = "blank";
            shareInfoWithAna.value = blankInfo.blank_info.bid;
            shareInfoWithAna.fromAnalysisInfo = fromAnalysisInfo;
            shareInfoWithAna.shareInfo = blankInfo.share_info;
            DialogFragment dialog = ShareBoardDialog.newInstance(shareInfoWithAna);
            dialog.show(getChildFragmentManager(), ShareBoardDialog.class.getSimpleName());
        } else if (tag instanceof BannerArticle) {
            BannerArticle bannerArticle = (BannerArticle) tag;
            shareInfoWithAna.type = "article";
            shareInfoWithAna.value = bannerArticle.article_info.aid;
            shareInfoWithAna.fromAnalysisInfo = fromAnalysisInfo;
            shareInfoWithAna.shareInfo = bannerArticle.share_info;
            DialogFragment dialog = ShareBoardDialog.newInstance(shareInfoWithAna);
            dialog.show(getChildFragmentManager(), ShareBoardDialog.class.getSimpleName());
        } else if (tag instanceof BannerGuide) {
            BannerGuide guideInfo = (BannerGuide) tag;
            shareInfoWithAna.type = "guide";
            shareInfoWithAna.value = guideInfo.guide_info.id;
            shareInfoWithAna.fromAnalysisInfo = fromAnalysisInfo;
            shareInfoWithAna.shareInfo = guideInfo.share_info;
            DialogFragment dialog = ShareBoardDialog.newInstance(shareInfoWithAna);
            dialog.show(getChildFragmentManager(), ShareBoardDialog.class.getSimpleName());
        } else if (tag instanceof FeedSignetInfo) {
            FeedSignetInfo signetInfo = (FeedSignetInfo) tag;
            shareInfoWithAna.type = "signet";
            shareInfoWithAna.value = signetInfo.signet_info.id;
            shareInfoWithAna.fromAnalysisInfo = fromAnalysisInfo;
            shareInfoWithAna.shareInfo = signetInfo.share_info;
            DialogFragment dialog = ShareBoardDialog.newInstance(shareInfoWithAna);
            dialog.show(getChildFragmentManager(), ShareBoardDialog.class.getSimpleName());
        }
    };

    View.OnClickListener seeMoreTextListener = v -> {
        getParamsTag(v);
        // A collapsed note expands in place: isShowAllText is set, the row at R.id.position is
        // partly rebound and its tags are fetched, with the answer arriving on noteTagObs. An
        // expanded note opens its detail page through openPhotoDetailClickListener, which runs
        // getParamsTag a second time.
        if (v.getTag(R.id.tag_item) instanceof PhotoListInfo) {
            PhotoListInfo photoListInfo = (PhotoListInfo) v.getTag(R.id.tag_item);
            int localPos = (int) v.getTag(R.id.position);

            if (photoListInfo.photo_info.isCollaps) {
                photoListInfo.photo_info.isShowAllText = true;
                feedsAdapter.notifyItemChanged(localPos, new Object());
                imageDetailViewModel.getNoteTags(photoListInfo.photo_info.id);
            } else {
                openPhotoDetailClickListener.onClick(v);
            }
        }
    };

    View.OnClickListener openMockLinkListener = v -> {
        getParamsTag(v);
        // The stat id comes from R.id.from and stays empty when that tag is not a String.
        String statId = "";
        if (v.getTag(R.id.from) != null && v.getTag(R.id.from) instanceof String) {
            statId = (String) v.getTag(R.id.from);
        }
        ServiceLocator.get(AnalyticsTracker.class).trackContentClick("localstore_contents", statId, "adsA");
        // A ContentInfo under R.id.contentinfo opens the mock answer page; failing that, a String
        // under R.id.tag_item is opened as an external link.
        if (v.getTag(R.id.contentinfo) != null && v.getTag(R.id.contentinfo) instanceof ContentInfo) {//获取解析
            ContentInfo contentInfo = (ContentInfo) v.getTag(R.id.contentinfo);
            ClassRouter.get(StatTracker.class).clickMockParse(statId);
            DetailRouter.openMockParse("feed", contentInfo, fromAnalysisInfo);
        } else if (v.getTag(R.id.tag_item) != null && v.getTag(R.id.tag_item) instanceof String)//跳转外部链接
        {
            String url = (String) v.getTag(R.id.tag_item);
            if (url == null) {
                return;
            }
            ClassRouter.get(StatTracker.class).clickAds("feed_ads", statId, "8", url);
            LinkRouter.openLink(getContext(), url, "localstore", fromAnalysisInfo, null);
        }
    };


    /*
     * 头部banner点击
     * */
    View.OnClickListener rollingItemClickListener = v -> {
        // Banner taps build their own FromAnalysisInfo from the banner's statType and id instead
        // of using the shared one.
        final ItemBannerInfo tag = (ItemBannerInfo) v.getTag(R.id.itembannerinfo);
        int pos = (int) v.getTag(R.id.position);
        FromAnalysisInfo info = new FromAnalysisInfo();
        info.act_from = tag.statType;
        info.act_params.put("banner_id", tag.id);
        ClickLogHelper.logClick(tag.statSign);
        ServiceLocator.get(AnalyticsTracker.class).trackBannerClick("localstore_contents", tag.id, "topic", pos, tag.statSign);
        LinkRouter.openLink(getContext(), tag.link, "localstore", info, null);
    };

    /*
     * 点击查看更多
     * */
    View.OnClickListener rollingMoreListener = v -> {
        String statId = (String) v.getTag(R.id.from);
        String link = (String) v.getTag(R.id.tag_item);
        ClassRouter.get(StatTracker.class).clickRollingMore("-2", statId);
        // Opens the link stored in R.id.tag_item without any FromAnalysisInfo.
        LinkRouter.openLink(getContext(), link, "localstore", null, null);
    };

    View.OnClickListener onClickIdeaBookItemListener = v -> {
        FeedIdeabook.IdeaBookInfoList infoList = (FeedIdeabook.IdeaBookInfoList) v.getTag(R.id.tag_item);
        String position = (String) v.getTag(R.id.from);
        // ideabook_id is joined to an empty string, so it is sent as text whatever its declared
        // type.
        ServiceLocator.get(AnalyticsTracker.class).trackContentClick("localstore_contents", "" + infoList.ideabook_info.ideabook_id, "ideabook");
        //统计
        ClassRouter.get(StatTracker.class).clickIdeaBook(position, "" + infoList.ideabook_info.ideabook_id);
        DetailRouter.openIdeaBook("localstore", infoList.ideabook_info, "", "", null, 0);
    };


    /*
     * 关闭收藏夹
     * */
    View.OnClickListener onClickCloseIdeaBookItemListener = v -> {
        // Only the view model is told about the close; the row leaves the adapter when
        // closeIdeaBookObs answers.
        int pos = (int) v.getTag(R.id.position);
        String openMethod = (String) v.getTag(R.id.from);
        ClassRouter.get(StatTracker.class).closeIdeaBook(openMethod);
        ideaBookViewModel.closeIdeaBook(pos);
    };

    View.OnClickListener onCheckWikiListener = v -> {
        // TYPE_WIKI items open the wiki page and all others open the mall goods page. The stat
        // kind differs between the two, but the tracking call reports wiki for both.
        MallGoodsInfo mallGoodsInfo = (MallGoodsInfo) v.getTag(R.id.tag_item);
        String statId = (String) v.getTag(R.id.from);

        //统计
        if (mallGoodsInfo.type == MallGoodsInfo.TYPE_WIKI) {
            ClassRouter.get(StatTracker.class).clickGoods(statId, "photo", mallGoodsInfo.id, "goods");
            DetailRouter.openWikiDetail("localstore", mallGoodsInfo.id, mallGoodsInfo.middle_link, fromAnalysisInfo);
        } else {
            ClassRouter.get(StatTracker.class).clickGoods(statId, "photo", mallGoodsInfo.id, "mall_goods");
            DetailRouter.openMallGoodsDetail("localstore", mallGoodsInfo.id, fromAnalysisInfo);
        }
        ServiceLocator.get(AnalyticsTracker.class).trackGoodsClick("localstore_goods", mallGoodsInfo.id, "wiki", statId, "note");
    };
    View.OnClickListener openTalkDetailClickListener = v -> {

        // Only QuestionInfoBean tags open a topic page; any other tag is ignored.
        Object tag = v.getTag(R.id.tag_item);
        if (tag instanceof QuestionInfoBean) {
            QuestionInfoBean info = (QuestionInfoBean) tag;
            if (info == null) {
                return;
            }
            ServiceLocator.get(AnalyticsTracker.class).trackContentClick("localstore_contents", info.id, "topic");
            ClassRouter.get(StatTracker.class).openDetail("detail_page", info.id, "63", "Feed");
            DetailRouter.openTalkDetail("localstore", info.id, null, fromAnalysisInfo);
        }
    };

    View.OnClickListener openSignetDetailClickListener = (v) -> {
        Object tag = v.getTag(R.id.tag_item);
        // Signet rows open their detail page; openSignetDesClickListener below opens the signet's
        // own link instead.
        if (tag instanceof FeedSignetInfo) {
            FeedSignetInfo signetInfo = (FeedSignetInfo) tag;
            if (signetInfo.signet_info != null) {
                ServiceLocator.get(AnalyticsTracker.class).trackContentClick("localstore_contents", signetInfo.signet_info.id, "badge");
                ClassRouter.get(StatTracker.class).openDetail("detail_page", signetInfo.signet_info.id, "7", "Feed");
                DetailRouter.openSignetDetail("feed", signetInfo, signetInfo.signet_info.id, fromAnalysisInfo);
            }
        }
    };

    View.OnClickListener openSignetDesClickListener = (v) -> {
        Object tag = v.getTag(R.id.tag_item);
        if (tag instanceof FeedSignetInfo) {
            FeedSignetInfo signetInfo = (FeedSignetInfo) tag;
            if (signetInfo.signet_info != null) {
                LinkRouter.openLink(getContext(), signetInfo.signet_info.link, "feed", fromAnalysisInfo, null);
            }
        }
    };

    // 标签切换
    View.OnClickListener tagSwitchListener = (v) -> {

    };

    //显示推荐用户
    View.OnClickListener openChangeUsersListener = (v) -> {
        // Asks for a new batch of recommended users; the result lands on the first 1003 row
        // through recommendUsersObs.
        ClassRouter.get(StatTracker.class).changeRecommendUsers();
        recommendUserViewModel.changeUsers();
    };

    View.OnClickListener pushQuestionClickListener = (v) -> {
        PhotoInfo photoInfo = (PhotoInfo) v.getTag(R.id.photoinfo);
        if (photoInfo == null) {
            return;
        }
        // The dislike dialog is placed just below the tapped view, at its window y plus its height
        // minus the status bar: 600 + 48 - 72 = 576.
        int[] location = new int[2];
        v.getLocationInWindow(location);
        DislikeContentDialog dislikeContentDialog = DialogHelper.createDislikeDialog(location[1] + v.getHeight() - DisplayUtils.getStatusBarHeight(getContext()));
        dislikeContentDialog.setCancelable(true);
        dislikeContentDialog.setTalkDislike(v1 -> {
            // Sends the topic dislike with the note id and topic id, then closes the dialog.
            behaviorViewModel.dislikeTalk(photoInfo.id, photoInfo.topic.id);
            dislikeContentDialog.dismiss();
            ClassRouter.get(StatTracker.class).dislikeTalk();
        });
        dislikeContentDialog.show(getChildFragmentManager(), "dislike");

        ClassRouter.get(StatTracker.class).showDislikeDialog(photoInfo.id, "4");
    };

    /**
     * Names of the onboarding tags the user has selected, in tap order. The list is cleared by
     * onRefresh and by a successful submit.
     */
    private ArrayList<String> tagList = new ArrayList();

    /**
     * Submits only when at least one tag is selected. position is an adapter position, which the
     * submitTagsObs handler converts by subtracting the header count.
     */
    private View.OnClickListener tagConfirmListener = v -> {
        int position = (int) v.getTag(R.id.position);
        if (tagList.size() >= 1) {
            onBoardingViewModel.submitTags(tagList, position);
        }
    };

    /**
     * Toggles one tag on an onboarding row. tagInfo.position is an adapter position, so 3 with one
     * header is list index 2. The Pair is replaced with its selection flipped, and the tag name is
     * added to or removed from tagList to match, before the adapter position is notified.
     */
    private View.OnClickListener feedsTagClickListener = v -> {
        NewFeedsTagViewHolder.TagInfo tagInfo = (NewFeedsTagViewHolder.TagInfo) v.getTag(R.id.tag_item);
        if (tagInfo != null) {
            ContentInfo contentInfo = feedsList.get(tagInfo.position - feedsAdapter.getHeadSize());
            if (contentInfo == null || contentInfo.tag_list_holder == null) {
                return;
            }

            int pos = tagInfo.position - feedsAdapter.getHeadSize();
            ContentInfo targetInfo = feedsList.get(pos);
            Pair<String, Boolean> kv = targetInfo.tag_list_holder.get(tagInfo.tagIndex);
            boolean isSelected = kv.second;
            if (isSelected) {
                tagList.remove(kv.first);
            } else {
                tagList.add(kv.first);
            }
            feedsList.get(pos).tag_list_holder.set(tagInfo.tagIndex, new Pair<>(kv.first, !isSelected));
            feedsAdapter.notifyItemChanged(tagInfo.position);
        }
    };
}
