/*
 * Shows the home feed as a paged list with swipe-to-refresh, a filter dialog, a message badge and
 * a banner with the count of new feeds. FeedsViewModel delivers pages on feedsObs. startId holds
 * the id of the last received feed: when it is empty, the next response replaces the list, and
 * otherwise the response is appended. pageLoadObs carries page requests from scrolling and is
 * deduplicated by distinctUntilChanged. currentFeedFilterType selects the feed, and a response
 * tagged with another type is dropped. Like, follow and subscription results arrive on other
 * view-model streams and update the lists or open follow-up screens, and resultListener refreshes
 * the feed when those screens return.
 */
package com.lorroro.m.ui.acitivty.homepage.feed;

import com.lorroro.lib.web.exception.HHZToastException;
import com.lorroro.m.router.RouterBase;
import com.lorroro.m.router.ModuleSwticher;
import com.lorroro.m.utils.AnalysisUtil;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import androidx.lifecycle.ViewModelProvider;
import androidx.core.view.ViewCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lorroro.m.DayAdminActivity;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.FeedNewInfo;
import com.lorroro.m.entity.HZUserInfo;
import com.lorroro.m.entity.PhotoHomeInfo;
import com.lorroro.m.entity.RowsInfo;
import com.entity.FromAnalysisInfo;
import com.entity.SubscribeInfo;
import com.lorroro.m.ui.NewDetialImage;
import com.lorroro.m.ui.UserGuideActivity;
import com.lorroro.m.ui.acitivty.controller.OpenActivityForResultHelper;
import com.lorroro.m.ui.acitivty.ideabook.chooseIdeaBook.ChooseIdeaBookActivity;
import com.lorroro.m.ui.acitivty.subscribeTag.CheckTimeActivity;
import com.lorroro.m.ui.acitivty.subscribeTag.SubTagActivity;
import com.lorroro.m.ui.acitivty.subscribeTag.SubscribeActivity;
import com.lorroro.m.ui.bean.FeedsListInfo;
import com.lorroro.m.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.m.utils.ReLoginUtils;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager;
import com.lorroro.m.ui.viewModel.FeedsViewModel;
import com.lorroro.m.ui.viewModel.ImageLikeViewModel;
import com.lorroro.m.ui.viewModel.UserOperationViewModel;
import com.lorroro.m.utils.CustomErrorAction;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.m.utils.ShareChangeableUtil;
import com.lorroro.m.utils.SharedPrefenceUtil;
import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.widget.HHZLoadingView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

public class FeedFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Request codes passed to the launch helpers, and resultListener branches on them.
     */
    private static final int REQUEST_RECOMMEND_USER = 10;
    private static final int REQUEST_SUBSCRIBE_LABLE = 11;
    private static final int REQUEST_FIRST_SUBSCRIBE_LABLE = 12;

    @BindView(R.id.flMessage)
    FrameLayout flMessage;
    @BindView(R.id.ivMessage)
    ImageView ivMessage;
    @BindView(R.id.tvMsgCount)
    TextView tvMsgCount;
    @BindView(R.id.tvNewFeedCount)
    TextView tvNewFeedCount;
    @BindView(R.id.rvFeeds)
    BetterRecyclerView rvFeeds;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.loadingView)
    HHZLoadingView loadingView;
    @BindView(R.id.tvFeedFilter)
    TextView tvFeedFilter;
    @BindView(R.id.ib_triangle)
    ImageButton ibTriangle;

    /**
     * After a first page, both lists hold the same rows. After a later page, feedsList holds only
     * the newest page while feedsFullList keeps every row since the last refresh; the like and
     * dislike handlers search feedsFullList for that reason.
     */
    ArrayList<FeedNewInfo> feedsList = new ArrayList<>();
    ArrayList<FeedNewInfo> feedsFullList = new ArrayList<>();
    ArrayList<PhotoHomeInfo> bannerList = new ArrayList<>();
    FeedsAdapter feedsAdapter;
    WrapContentLinearLayoutManager linearLayoutManager;
    FeedsViewModel feedsViewModel;
    /**
     * 1 stops paging, because the scroll listener only pushes a request while it is 0. onRefresh
     * sets it to 0, and each response overwrites it with the server's is_over.
     */
    int is_over = 1;
    /**
     * Empty means the next response is a first page. Otherwise it is the feed_id of the last row
     * received, used as the cursor for the next page.
     */
    String startId = "";
    /**
     * Pushing an empty string never loads anything, but it clears distinctUntilChanged's last
     * value so that a cursor already sent can be sent again.
     */
    PublishSubject<String> pageLoadObs = PublishSubject.create();
    UserOperationViewModel userOperationViewModel;
    ImageLikeViewModel imageLikeViewModel;
    /**
     * 1, 3 or 4, as tagged on the all, followed and subscribed options in showFilterDialog and
     * used as the filter argument of getFeedsList.
     */
    int currentFeedFilterType = 1;
    /**
     * Set from outside through setNewFeedCount and reset to 0 on every refresh.
     */
    int newFeedCount;

    /**
     * Set only when the host context implements the interface. It receives the first feed id after
     * a first page loads under filter 1.
     */
    OnNewestFeedIdRefreshListener onNewestFeedIdRefreshListener;


    public static FeedFragment newInstance() {
        FeedFragment fragment = new FeedFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_feed;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Fresco.getImagePipeline().clearMemoryCaches();
        linearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvFeeds.setLayoutManager(linearLayoutManager);
        rvFeeds.addOnScrollListener(onScrollListener);
        // The fragment later changes feedsList and bannerList in place, never reassigning them,
        // and then calls mergeList or notifyDataSetChanged on this adapter.
        feedsAdapter = new FeedsAdapter(getActivity(), feedsList, bannerList,
                addAttentionClickListener, collectToIdeaBookListClickListener,
                likePhotoClickListener, openPhotoDetailClickListener,
                userClickListener, shareClickListener, openArticleDetailClickListener, bannerClickListener
                , lableClickListener, onLikePhotoListener,descLongClickListener
        );
        rvFeeds.setAdapter(feedsAdapter);
        swipeRefresh.setColorSchemeResources(R.color.main_blue_color);
        swipeRefresh.setOnRefreshListener(this);

        // Runs before any request below, so that feedsViewModel exists when the page loader and
        // the first loads use it.
        bindViewModel();

        // Scroll-triggered page loads for the current filter. An empty id passes
        // distinctUntilChanged but is skipped here.
        pageLoadObs.distinctUntilChanged()
                .compose(this.bindToLifecycle())
                .subscribe(startId -> {
            if (!TextUtils.equals(startId, "")) {
                feedsViewModel.getFeedsList(JApplication.hhz_token, startId, currentFeedFilterType);
            }
        });
        loadingView.showLoading();
        // The answer arrives on isSubcribedObs, where checkState may open the first subscription
        // screens.
        feedsViewModel.reqIsSubscribed();
        // Resets startId to "" so the first page is loaded, also when the view is recreated.
        startId = "";
        // Requested directly, not through pageLoadObs, which ignores an empty id.
        feedsViewModel.getFeedsList(JApplication.hhz_token, startId, currentFeedFilterType);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the listener added in onViewCreated, so each view creation adds exactly one.
        rvFeeds.removeOnScrollListener(onScrollListener);

    }

    private void bindViewModel() {
        // FeedsViewModel and ImageLikeViewModel are constructed anew on each call, so a recreated
        // view gets fresh instances. UserOperationViewModel is fetched from a ViewModelProvider
        // scoped to this fragment.
        feedsViewModel = new FeedsViewModel();
        userOperationViewModel = new ViewModelProvider(this).get(UserOperationViewModel.class);
        imageLikeViewModel = new ImageLikeViewModel();

        // Toast errors from both view models share one handler: unless ReLoginUtils.LaunchLogin
        // takes over, the loading view is closed and the message is shown.
        Observable.merge(feedsViewModel.toastExceptionObs,
                imageLikeViewModel.toastExceptionObs
        )
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(o -> {
                    Throwable exc = o;
                    if (!ReLoginUtils.LaunchLogin(exc, getActivity())) {
                        loadingView.loadingComplete();
                        ToastUtil.show(getActivity(), exc.getMessage());
                    }
                });

        // The display depends on where the load failed. An HHZToastException is toasted. Any other
        // error shows a retry view on the first page (empty startId) and only a toast while
        // paging.
        feedsViewModel.loadingExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(o -> {
                    Throwable exc = o;
                    if (!ReLoginUtils.LaunchLogin(exc, getActivity())) {
                        if (exc instanceof HHZToastException) {
                            loadingView.loadingComplete();
                            ToastUtil.show(getActivity(), exc.getMessage());
                        } else {
                            if (TextUtils.isEmpty(startId)) {
                                loadingView.showError(getString(R.string.error_msg), view -> {
                                    loadingView.showLoading();
                                    // The retry asks for the first page directly with an empty id.
                                    feedsViewModel.getFeedsList(JApplication.hhz_token, "", currentFeedFilterType);
                                });
                            } else {
                                loadingView.loadingComplete();
                                ToastUtil.show(getActivity(), exc.getMessage());
                            }
                        }
                    }
                    // After a paging failure, clears distinctUntilChanged so that further
                    // scrolling can request the same startId again.
                    if (!TextUtils.isEmpty(startId)) {
                        pageLoadObs.onNext("");
                    }
                });


        feedsViewModel.feedsObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<Pair<ApiModel<FeedsListInfo>, Integer>>(o -> {
                    // Each response carries the filter type it was requested with. A response for
                    // a filter the user has since left is ignored, so it cannot overwrite the list
                    // now shown.
                    Pair<ApiModel<FeedsListInfo>, Integer> data = (Pair) o;
                    if (data.second == currentFeedFilterType) {
                        loadingView.loadingComplete();
                        // An empty startId marks a first page, for example after onRefresh. The
                        // app-wide followed-user ids are cleared, the rows and banners are
                        // replaced, and the adapter merges with true.
                        if (TextUtils.equals(startId, "")) {
                            JApplication.getInstance().getFollowUserIds().clear();
                            swipeRefresh.setRefreshing(false);
                            feedsList.clear();
                            feedsFullList.clear();
                            feedsList.addAll(data.first.data.rows.feeds);
                            feedsFullList.addAll(data.first.data.rows.feeds);
                            bannerList.clear();
                            bannerList.addAll(data.first.data.rows.recommend_banner);
                            feedsAdapter.mergeList(true);
                            // Only under filter 1 is the newest feed's id reported to the host.
                            if (feedsList.size() > 0 && currentFeedFilterType == 1) {
                                if (onNewestFeedIdRefreshListener != null) {
                                    onNewestFeedIdRefreshListener.onFeedIdRefresh(feedsList.get(0).feed_id);
                                }
                            }
                        } else {
                            // A later page replaces feedsList with the new rows only, while
                            // feedsFullList keeps growing, and the adapter merges with false.
                            feedsList.clear();
                            feedsList.addAll(data.first.data.rows.feeds);
                            feedsFullList.addAll(data.first.data.rows.feeds);
                            feedsAdapter.mergeList(false);
                        }
                        // The server's is_over decides whether the scroll listener may request
                        // another page.
                        is_over = data.first.data.is_over;
                        feedsAdapter.setIs_over(is_over);
                        // The cursor advances to the last id of this page. If a first page comes
                        // back empty, startId stays empty, so the next response is again treated
                        // as a first page.
                        if (feedsList.size() > 0) {
                            startId = feedsList.get(feedsList.size() - 1).feed_id;
                        } else if (bannerList.size() <= 0) {
                            // 只有列表和banner都为空的时候, 才显示empty view
                            if (currentFeedFilterType == 3) {
                                if (bannerList != null && bannerList.size() > 0) {
                                    // 有banner的前提下, 让loadingView向下偏移, 因为loadingView的父视图是relativeLayout
                                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) loadingView.getLayoutParams();
                                    layoutParams.setMargins(0, DensityUtil.dip2px(getActivity(), 200), 0, 0);
                                }
                                // Under filter 3 the empty view links to the recommended-user
                                // screen. Its return, under REQUEST_RECOMMEND_USER, shows the
                                // loading view and refreshes.
                                loadingView.showEmpty(R.mipmap.pic_follow,
                                        "小窝有很多有趣的人值得你去关注，来这里看看吧",
                                        view -> DayAdminActivity.LaunchDayAdminActivityForResult(this,
                                                REQUEST_RECOMMEND_USER, resultListener));
                            } else if (currentFeedFilterType == 4) {
                                if (bannerList != null && bannerList.size() > 0) {
                                    // 有banner的前提下, 让loadingView向下偏移, 因为loadingView的父视图是relativeLayout
                                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) loadingView.getLayoutParams();
                                    layoutParams.setMargins(0, DensityUtil.dip2px(getActivity(), 200), 0, 0);
                                }

                                // Under filter 4 the empty view links to the tag subscription
                                // screen, which returns under REQUEST_SUBSCRIBE_LABLE. No empty
                                // view is shown here for filter 1.
                                loadingView.showEmpty(R.mipmap.pic_rss,
                                        "点击左上角，订阅你感兴趣的内容吧",
                                        view -> SubTagActivity.LanuchSubTagActivityForResult(this,
                                                REQUEST_SUBSCRIBE_LABLE, resultListener));
                            }
                        }
                    }
                }, CustomErrorAction.recordError(o -> {
                    // A throwable from handling the response is forwarded to toastExceptionObs, so
                    // the shared toast handler reports it.
                    Throwable throwable = o;
                    feedsViewModel.toastExceptionObs.onNext(throwable);
                }))
                );

        feedsViewModel.isSubcribedObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<ApiModel<SubscribeInfo>>(o -> {
                    ApiModel<SubscribeInfo> isSubcribedModel = o;
                    checkState(isSubcribedModel.data);
                }, CustomErrorAction.recordError(o -> {
                    Throwable throwable = o;
                    feedsViewModel.toastExceptionObs.onNext(throwable);
                }))
                );

        // These LiveData observers follow the view lifecycle, like the Rx subscriptions bound with
        // bindToLifecycle.
        userOperationViewModel.errorLiveData.observe(getViewLifecycleOwner(), exc -> {
            if (!ReLoginUtils.LaunchLogin(exc, getActivity())) {
                loadingView.loadingComplete();
                ToastUtil.show(getActivity(), exc.getMessage());
            }
        });
        userOperationViewModel.followResult.observe(getViewLifecycleOwner(), data -> {
            // The follow state is stored app-wide in JApplication, not on the feed row, and then
            // the whole list is redrawn.
            JApplication.getInstance().addFollowUserId(data.second, UserOperationViewModel.FollowFrom.follow_from_feed);
            feedsAdapter.notifyDataSetChanged();
        });
        userOperationViewModel.unFollowResult.observe(getViewLifecycleOwner(), data -> {
            JApplication.getInstance().addFollowUserId(data.second, UserOperationViewModel.FollowFrom.unfollow);
            feedsAdapter.notifyDataSetChanged();
        });

        imageLikeViewModel.likePhotoObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<>(o -> {
                    // The photo id is in second. The first feedsFullList entry of type 11 whose
                    // photo_data id matches is marked liked and its like count is raised by one,
                    // and then the search stops. If nothing matches, only the redraw happens.
                    Pair<ApiModel<String>, String> data = o;
                    for (int i = 0; i < feedsFullList.size(); i++) {
                        FeedNewInfo feedNewInfo = feedsFullList.get(i);
                        if (feedNewInfo.type == 11 && TextUtils.equals(feedNewInfo.photo_data.id, data.second)) {
                            feedNewInfo.photo_data.photo_info.is_liked = 1;
                            feedNewInfo.photo_data.counter.like++;
                            break;
                        }
                    }
                    feedsAdapter.notifyDataSetChanged();
                }, CustomErrorAction.recordError(o -> {
                    Throwable throwable = o;
                    imageLikeViewModel.toastExceptionObs.onNext(throwable);
                }))
                );

        imageLikeViewModel.disLikePhotoObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<>(o -> {
                    // Mirrors the like case: the matching entry is unliked and its count is
                    // lowered by one.
                    Pair<ApiModel<String>, String> data = o;
                    for (int i = 0; i < feedsFullList.size(); i++) {
                        FeedNewInfo feedNewInfo = feedsFullList.get(i);
                        if (feedNewInfo.type == 11 && TextUtils.equals(feedNewInfo.photo_data.id, data.second)) {
                            feedNewInfo.photo_data.photo_info.is_liked = 0;
                            feedNewInfo.photo_data.counter.like--;
                            break;
                        }
                    }
                    feedsAdapter.notifyDataSetChanged();

                }, CustomErrorAction.recordError(o -> {
                    Throwable throwable = o;
                    imageLikeViewModel.toastExceptionObs.onNext(throwable);
                }))
                );
    }

    /**
     * With is_subscribed 0 and decoration_status 0, both screens are launched one after the other.
     * Both use REQUEST_FIRST_SUBSCRIBE_LABLE, so either one returning OK sets the filter to 1 and
     * refreshes.
     */
    private void checkState(SubscribeInfo data) {
        if (data.is_subscribed == 0) {
            SubscribeActivity.LanuchSubscribeActivityForResult(this,
                    REQUEST_FIRST_SUBSCRIBE_LABLE, resultListener);
            if (data.decoration_status == 0) {
                CheckTimeActivity.LanuchSubscribeActivityForResult(this, REQUEST_FIRST_SUBSCRIBE_LABLE, resultListener);
            }
        } else if (data.decoration_status == 0) {
            CheckTimeActivity.LanuchSubscribeActivityForResult(this, REQUEST_FIRST_SUBSCRIBE_LABLE, resultListener);
        }
    }

    /**
     * One handler for all five views bound with listeners. The triangle button and the filter
     * label both open the filter dialog.
     */
    @OnClick({R.id.flMessage, R.id.tvFeedFilter, R.id.ivSubscribe, R.id.tvNewFeedCount, R.id.ib_triangle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_triangle:
            case R.id.tvFeedFilter:
                showFilterDialog();
                break;
            case R.id.ivSubscribe:
                SubTagActivity.LanuchSubTagActivityForResult(this, REQUEST_SUBSCRIBE_LABLE, resultListener);
                break;
            case R.id.flMessage:
                // The badge is hidden as the message summary opens.
                tvMsgCount.setVisibility(View.GONE);
                RouterBase.toMsgSum(view.getContext().getClass().getSimpleName());
                break;
            case R.id.tvNewFeedCount:
                postRefresh();
                break;
        }
    }

    /**
     * The triangle turns from 0 to -180 while the dialog is open and back to 0 when it is
     * dismissed.
     */
    private void showFilterDialog() {
        rotateTriangle(0, -180);
        View v = View.inflate(getActivity(), R.layout.dialog_feed_filter, null);
        Dialog dialog = DialogUtil.showTopDialog(getActivity(), v);

        TextView tvAll = (TextView) dialog.findViewById(R.id.tvAll);
        TextView tvSubscribe = (TextView) dialog.findViewById(R.id.tvSubscribe);
        TextView tvFollowed = (TextView) dialog.findViewById(R.id.tvFollowed);
        // Highlights the active option, and a type other than 1, 3 or 4 leaves none selected.
        switch (currentFeedFilterType) {
            case 1:
                tvAll.setSelected(true);
                break;
            case 3:
                tvFollowed.setSelected(true);
                break;
            case 4:
                tvSubscribe.setSelected(true);
                break;
        }
        // Choosing an option scrolls to the top, reads the new type from the tag, updates the
        // label and refreshes. The swipe spinner shows progress when rows are visible, and the
        // full loading view shows it on an empty list.
        View.OnClickListener filterClickListener = view -> {
            linearLayoutManager.scrollToPositionWithOffset(0, 0);
            currentFeedFilterType = (int) view.getTag(R.id.tag_item);
            switch (currentFeedFilterType) {
                case 1:
                    tvFeedFilter.setText(getString(R.string.feed_filter_all));
                    break;
                case 3:
                    tvFeedFilter.setText(getString(R.string.feed_filter_follow));
                    break;
                case 4:
                    tvFeedFilter.setText(getString(R.string.feed_filter_subscribe));
                    break;
            }
            if (feedsList.size() > 0) {
                swipeRefresh.setRefreshing(true);
                onRefresh();
            } else {
                loadingView.showLoading();
                onRefresh();
            }
            dialog.cancel();
        };

        dialog.setOnDismissListener(dialogInterface -> {
            rotateTriangle(-180, 0);
        });
        // These tags hold each option's filter type and must match the cases of the switches in
        // this method.
        tvAll.setTag(R.id.tag_item, 1);
        tvSubscribe.setTag(R.id.tag_item, 4);
        tvFollowed.setTag(R.id.tag_item, 3);
        Observable.just(tvAll, tvSubscribe, tvFollowed).subscribe(textView -> textView.setOnClickListener(filterClickListener));
    }

    @Override
    public void onRefresh() {
        // Prepares a first-page load: the empty startId makes the next response replace the list,
        // is_over 0 re-enables paging, and pushing the empty id lets earlier cursors be requested
        // again.
        startId = "";
        is_over = 0;
        pageLoadObs.onNext(startId);
        feedsViewModel.getFeedsList(JApplication.hhz_token, startId, currentFeedFilterType);
        // The banner is hidden only under filter 1, the only filter in which showNewFeedCount
        // shows it.
        if (currentFeedFilterType == 1) {
            tvNewFeedCount.setVisibility(View.GONE);
        }
        newFeedCount = 0;
    }


    /**
     * Runs when a screen opened by this fragment returns. The recommended-user screen always
     * triggers a refresh. The tag screen refreshes on OK, but only under filter 1 or 4. The first
     * subscription screens set filter 1 and refresh on OK.
     */
    public OpenActivityForResultHelper.ResultListener resultListener = (requestCode, resultCode, data) -> {
        if (requestCode == REQUEST_RECOMMEND_USER) {
            loadingView.showLoading();
            onRefresh();
        } else if (requestCode == REQUEST_SUBSCRIBE_LABLE) {
            if (resultCode == Activity.RESULT_OK) {
                if (currentFeedFilterType == 4 || currentFeedFilterType == 1) {
                    if (feedsList.size() > 0) {
                        swipeRefresh.setRefreshing(true);
                        onRefresh();
                    } else {
                        loadingView.showLoading();
                        onRefresh();
                    }
                }
            }
        } else if (requestCode == REQUEST_FIRST_SUBSCRIBE_LABLE) {
            if (resultCode == Activity.RESULT_OK) {
                currentFeedFilterType = 1;
                if (feedsList.size() > 0) {
                    swipeRefresh.setRefreshing(true);
                    onRefresh();
                } else {
                    loadingView.showLoading();
                    onRefresh();
                }
            }
        }
    };


    View.OnClickListener addAttentionClickListener = view -> {

        // Reads the RowsInfo that the view carries in its tag_item tag.
        RowsInfo info = (RowsInfo) view.getTag(R.id.tag_item);
        Logger.t(view.getContext().getClass().getSimpleName()).e("uid " + info.user_info.uid);
        // An already followed user (is_follow_new 1) gets a confirmation: tv_one unfollows and
        // tv_two only closes the dialog. Otherwise the follow is sent with act_from set to feed.
        if (info.user_info.is_follow_new == 1) {
            View v = View.inflate(view.getContext(), R.layout.dialog_fonfirm_title, null);

            Dialog dialog = DialogUtil.getDialog(view.getContext(), v);

            TextView tv_one = (TextView) dialog.findViewById(R.id.tv_one);
            TextView tv_two = (TextView) dialog.findViewById(R.id.tv_two);

            tv_one.setOnClickListener(unfollowView -> {
                dialog.cancel();
                userOperationViewModel.unFollowPhotoUser(info.user_info.uid, new FromAnalysisInfo());
            });
            tv_two.setOnClickListener(cancelView -> {
                dialog.cancel();
            });
            dialog.show();
        } else {
            FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
            fromAnalysisInfo.act_from = "feed";
            userOperationViewModel.followPhotoUser(info.user_info.uid, fromAnalysisInfo);
        }
    };

    /**
     * The out-array for getLocationOnScreen, reused on each collect tap. onResume passes this
     * position to the user guide.
     */
    int[] collectLocation = new int[2];
    int collectWidth;
    View.OnClickListener collectToIdeaBookListClickListener = view -> {
        RowsInfo info = (RowsInfo) view.getTag(R.id.tag_item);
        view.getLocationOnScreen(collectLocation);
        collectWidth = view.getWidth();
        // Only the first image's url is passed, together with the remark and the photo id.
        ChooseIdeaBookActivity.LaunchChooseIdeaBookActivity(view.getContext(), info.photo_info.image_list.get(0).pic_url,
                info.photo_info.remark, info.id, "feed", null);
    };
    View.OnClickListener likePhotoClickListener = view -> {
        RowsInfo info = (RowsInfo) view.getTag(R.id.tag_item);
        // Passes true when the photo is not liked yet (is_liked 0) and false otherwise.
        imageLikeViewModel.photoLikeOrDisLike(JApplication.hhz_token,info.photo_info.is_liked == 0,
                info.id,"feed","");
    };
    NewDetialImage.OnLikePhotoListener onLikePhotoListener = new NewDetialImage.OnLikePhotoListener() {
        @Override
        public void onLike(View view) {
            RowsInfo info = (RowsInfo) view.getTag(R.id.tag_item);
            // Unlike the like button, this path never sends false, so an already liked photo stays
            // liked.
            if (info.photo_info.is_liked == 0) {
                imageLikeViewModel.photoLikeOrDisLike(JApplication.hhz_token,true,
                        info.id,"feed","");
            }
        }
    };


    View.OnClickListener openPhotoDetailClickListener = view -> {
        RowsInfo info = (RowsInfo) view.getTag(R.id.tag_item);
        RouterBase.toPhoto(info.id, null, false, view.getContext().getClass().getSimpleName(), null);
    };

    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Example: with 10 items at positions 0 to 9, reaching position 8 or 9 while scrolling
            // down pushes startId, and only while is_over is 0.
            int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            int totalItemCount = linearLayoutManager.getItemCount();
            //lastVisibleItem >= totalItemCount - 2 表示剩下2个item自动加载
            // dy>0 表示向下滑动
            if (lastVisibleItem >= totalItemCount - 2 && dy > 0) {
                if (is_over == 0) {
                    // Repeated scroll events push the same startId, and distinctUntilChanged turns
                    // them into a single request.
                    pageLoadObs.onNext(startId);
                }
            }
        }
    };

    View.OnClickListener openArticleDetailClickListener = v -> {
        FeedNewInfo info = (FeedNewInfo) v.getTag(R.id.tag_item);
        RouterBase.toArticleDetail(v.getContext().getClass().getSimpleName(), null, info.article_id, null, false);
    };

    View.OnClickListener userClickListener = v -> {
        HZUserInfo info = (HZUserInfo) v.getTag(R.id.tag_item);
        RouterBase.toUserCenter(info.uid, v.getContext().getClass().getSimpleName(), null, null, null);
    };
    View.OnClickListener lableClickListener = v -> {
        FeedNewInfo info = (FeedNewInfo) v.getTag(R.id.tag_item);
        // Only rows with photo_type 3 react, and they open today's recommendations.
        if (info.photo_type == 3) {
            showRecommendPhoto();
        }
    };
    View.OnLongClickListener descLongClickListener = v -> {
        DialogUtil.showLongClickDialog(v.getContext(),(TextView) v);
        // Returning true consumes the long click.
        return true;
    };
    View.OnClickListener shareClickListener = v -> {
        RowsInfo info = (RowsInfo) v.getTag(R.id.tag_item);
        // The share info is filled in place with the activity, a type and the photo id before the
        // board opens. A row without share info does nothing.
        if (info.share_info != null) {
            info.share_info.context = getActivity();
            info.share_info.type = "photo_stat";
            info.share_info.value = info.id;
            ShareChangeableUtil.showShareBoard(info.share_info, false);
        }
    };
    View.OnClickListener bannerClickListener = v -> {
        PhotoHomeInfo bannerInfo = (PhotoHomeInfo) v.getTag(R.id.tag_item);
        // The banner view carries its info, id and position as tags. The id and the position go
        // into the click statistic before the banner's link is opened.
        String id = (String) v.getTag(R.id.tag_id);
        int position = (int) v.getTag(R.id.tag_position);
        HashMap<String, String> param = new HashMap<>();
        param.put("banner_id", id);
        param.put("index", position + "");
        AnalysisUtil.clickStatic("home-recommend-banner", "1", param);
        ModuleSwticher.actionAction(v.getContext(), bannerInfo.link);
    };

    /**
     * 显示推荐的图片
     */
    private void showRecommendPhoto() {
        RouterBase.toTodayRecommend(getActivity().getClass().getSimpleName(), null, false);
    }

    /**
     * Stores the count and updates the banner at once. onResume calls showNewFeedCount again.
     */
    public void setNewFeedCount(int newCount){
        newFeedCount = newCount;
        showNewFeedCount();
    }

    public void showNewFeedCount() {
        // The banner appears only for a positive count under filter 1 and hides itself 2000 ms
        // later. The count is kept, so each later onResume shows it again until a refresh sets it
        // to 0.
        if (newFeedCount > 0 && currentFeedFilterType == 1) {
            tvNewFeedCount.setVisibility(View.VISIBLE);
            tvNewFeedCount.setText("有 " + newFeedCount + " 条新动态");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    tvNewFeedCount.setVisibility(View.GONE);
                }
            }, 2000);
        } else {
            tvNewFeedCount.setVisibility(View.GONE);
        }
    }

    public void setMessageCount(int messageCount){
        // Counts from 1 to 998 are shown as they are. 999 and above show 999+, and 0 or less hides
        // the badge.
        if (messageCount > 0) {
            tvMsgCount.setVisibility(View.VISIBLE);
            if (messageCount < 999) {
                tvMsgCount.setText(messageCount + "");
            } else {
                tvMsgCount.setText("999+");
            }
        } else {
            tvMsgCount.setVisibility(View.GONE);
        }
    }

    /**************
     * Life Cycle
     *********************/

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface gets no feed-id callbacks.
        if (context instanceof OnNewestFeedIdRefreshListener) {
            onNewestFeedIdRefreshListener = (OnNewestFeedIdRefreshListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to a detached host.
        onNewestFeedIdRefreshListener = null;
    }

    private void rotateTriangle(float fromDegrees, float toDegrees) {
        // The start angle is set before animating, so each 250 ms turn begins from a known angle.
        ViewCompat.setRotation(ibTriangle, fromDegrees);
        ViewCompat.animate(ibTriangle).rotation(toDegrees).setDuration(250).start();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When JApplication holds any follow ids or photo like statuses, the whole list is redrawn
        // so the rows reflect them.
        if ((JApplication.getInstance().getFollowUserIds().size() > 0
                || JApplication.getInstance().getPhotoLikedStatus().size() > 0) &&
                feedsAdapter != null) {
            feedsAdapter.notifyDataSetChanged();
        }
        // 显示取得灵感成功入口
        if (SharedPrefenceUtil.getBoolean(getContext(), JApplication.SHOWCOLLECTSUCCESS, false) &&
                SharedPrefenceUtil.getBoolean(getContext(), JApplication.SHOWCOLLECTFIRST, true)) {
            // Opens only when both preference flags allow it, at the last position recorded by a
            // collect tap, or at 0,0 if there was none.
            UserGuideActivity.LaunchActivity(getActivity(), 0, collectLocation[0], collectLocation[1]);
        }

        // Shows the banner again if a count is still pending.
        showNewFeedCount();
    }


    /**
     * Implemented by the host activity to receive the newest feed id after a first page loads
     * under filter 1.
     */
    public interface OnNewestFeedIdRefreshListener {
        void onFeedIdRefresh(String feedId);
    }

    /**
     * Public refresh entry, also used by the new-feed banner. It scrolls to the top and then
     * refreshes, showing the spinner when rows are visible or the loading view when the list is
     * empty.
     */
    public void postRefresh(){
        linearLayoutManager.scrollToPositionWithOffset(0, 0);

        if (feedsList.size() > 0) {
            swipeRefresh.setRefreshing(true);
            onRefresh();
        } else {
            loadingView.showLoading();
            onRefresh();
        }
    }



}
