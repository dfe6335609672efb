/*
 * Shows a topic list with a horizontal tag filter bar and an optional banner, and requests the
 * tags, the first topic page and the banner together once the view exists. bindViewModel
 * subscribes to the view models' streams on the main thread. Their results fill the two adapters
 * and set completion flags, and the loading view is dismissed once tags and topics have both
 * arrived. Refresh, tag changes and paging all re-request the listing, with lastId and pageLoadObs
 * driving later pages. EventBus events keep the top filter bar and the in-list filter row scrolled
 * together.
 */
package com.lorroro.m.ui.acitivty.discoveryTopic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.DiscoveryTopic;
import com.lorroro.m.entity.RecommendDiscoveryTopic;
import com.lorroro.m.ui.bean.Rows;
import com.lorroro.m.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.m.ui.utils.ReLoginUtils;
import com.lorroro.m.ui.view.BetterRecyclerView;
import com.lorroro.m.ui.view.WrapContentLinearLayoutManager;
import com.lorroro.m.ui.viewModel.DiscoveryTopicViewModel;
import com.lorroro.m.ui.viewModel.ItemBannerViewModel;
import com.lorroro.m.utils.CustomErrorAction;
import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.widget.HHZLoadingView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

public class DiscoveryTopicFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Action of the broadcast that myReceiver listens for; the receiver is registered in onCreate
     * and unregistered in onDestroy.
     */
    public static  final String ACTION = "com.lorroro.m.ui.acitivty.discoveryTopic";

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rvFeeds)
    BetterRecyclerView rv;
    @BindView(R.id.loading_view)
    HHZLoadingView hhzLoadingView;
    @BindView(R.id.iv_back)
    ImageView backView;
    @BindView(R.id.filter_rv)
    RecyclerView filterRecyclerView;
    @BindView(R.id.relative_layout)
    LinearLayout relativeLayout;

    private DiscoveryTopicAdapter discoveryTopicAdapter;
    private FilterAdapter filterAdapter;
    private DiscoveryTopicViewModel discoveryTopicViewModel;
    private ItemBannerViewModel itemBannerViewModel;
    /**
     * Page counter for load-more: reset to 0 whenever a first page is requested or arrives, and
     * incremented once per page request in onScrollListener.
     */
    private int lastId;
    /**
     * Current filter tag sent with listing requests; empty gives the same request as the initial
     * unfiltered load.
     */
    private String tag="";
    /**
     * Completion flags: both must be true before the loading view is dismissed and isAllCompleted
     * is set, and retry clears all of them.
     */
    private boolean isFilterContentCompleted = false;
    private boolean isContentCompleted = false;
    /**
     * Carries the page number as a string; an empty string is pushed after each first-page
     * response so that the next "1" differs from the last value seen by distinctUntilChanged.
     */
    private PublishSubject<String> pageLoadObs = PublishSubject.create();
    /**
     * Parsed from is_over of the latest page; paging continues only while it is 0.
     */
    private int isOver;
    private boolean isHasBanner;
    private WrapContentLinearLayoutManager linearLayoutManager;
    private LinearLayoutManager filterLinearLayoutManager;
    /**
     * Posts the short delayed visibility check in scrollTopWithoutBanner.
     */
    private Handler handler = new Handler();
    private boolean isAllCompleted;
    /**
     * Set when a page request is emitted and cleared by any listing response or error, so no new
     * page request is emitted while one is pending.
     */
    private boolean isLoadingMore;

    public static DiscoveryTopicFragment getInstance() {
        DiscoveryTopicFragment findDesignerFragment = new DiscoveryTopicFragment();
        Bundle args = new Bundle();
        findDesignerFragment.setArguments(args);
        return new DiscoveryTopicFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps the EventBus and broadcast
        // subscriptions for the fragment's whole lifetime, not just while its view exists.
        EventBus.getDefault().register(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION);
        getActivity().registerReceiver(myReceiver,intentFilter);
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_discovery_topic;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        backView.setOnClickListener(v -> getActivity().finish());
        Fresco.getImagePipeline().clearMemoryCaches();
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.main_blue_color);
        linearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        discoveryTopicAdapter = new DiscoveryTopicAdapter(getActivity());
        rv.setAdapter(discoveryTopicAdapter);
        rv.setLayoutManager(linearLayoutManager);
        filterLinearLayoutManager = new LinearLayoutManager(getActivity());
        filterLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        filterAdapter = new FilterAdapter(getActivity(),true);
        filterRecyclerView.setLayoutManager(filterLinearLayoutManager);
        filterRecyclerView.setAdapter(filterAdapter);
        filterRecyclerView.addOnScrollListener(onFilterScrollListener);
        // The view models are created and subscribed here, before the three requests below use
        // them.
        bindViewModel();
        // The loading view stays up until both the tag list and the first topic page have arrived;
        // the banner request is not waited on.
        hhzLoadingView.showLoading();
        discoveryTopicViewModel.getRecommendTags(JApplication.hhz_token);
        discoveryTopicViewModel.getQuestionListing(JApplication.hhz_token, "");
        itemBannerViewModel.getBanner(String.valueOf(6));
    }

    private void bindViewModel() {
        discoveryTopicViewModel = new DiscoveryTopicViewModel();
        itemBannerViewModel = new ItemBannerViewModel();
        discoveryTopicViewModel.recommendTagsObs.observeOn(AndroidSchedulers
                .mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<ApiModel<RecommendDiscoveryTopic>>(data -> {
                    // A null or empty tag list leaves isFilterContentCompleted false, so this path
                    // does not dismiss the loading view.
                    if (data.getData().rows != null && data.getData().rows.size() > 0) {
                        filterAdapter.setData(data.getData().rows);
                        discoveryTopicAdapter.setFilterData(data.getData().rows);
                        isFilterContentCompleted = true;
                    }
                    // Either response may arrive first, so both handlers check both flags and
                    // whichever lands second finishes loading.
                    if (isContentCompleted && isFilterContentCompleted) {
                        hhzLoadingView.loadingComplete();
                        isAllCompleted = true;
                    }
                }, CustomErrorAction.recordError(throwable -> {
                    discoveryTopicViewModel.loadingExceptionObs.onNext(throwable);
                })));

        discoveryTopicViewModel.questionListingObs.observeOn(AndroidSchedulers
                .mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<ApiModel<DiscoveryTopic>>(data -> {
                    // A first-page response resets paging: lastId goes back to 0 and an empty
                    // string goes into pageLoadObs. Example: page "1" was requested, then a
                    // refresh arrives; without the empty value, the next "1" would equal the last
                    // value and distinctUntilChanged would drop it.
                    lastId = 0;
                    isLoadingMore = false;
                    pageLoadObs.onNext("");
                    if (data.getData().rows != null && data.getData().rows.size() > 0) {
                        // true is passed for a first page and false for later pages; the else
                        // branch sets an empty list so topics from an earlier tag are cleared.
                        discoveryTopicAdapter.setTopicData(data.getData().rows,true);
                        // is_over is updated only when rows are present, so an empty first page
                        // keeps the previous value.
                        isOver = Integer.parseInt(data.getData().is_over);
                        isContentCompleted = true;
                    } else {
                        discoveryTopicAdapter.setTopicData(new ArrayList<>(),true);
                        isContentCompleted = true;
                    }
                    scrollTopWithoutBanner();
                    swipeRefreshLayout.setRefreshing(false);
                    if (isContentCompleted && isFilterContentCompleted) {
                        hhzLoadingView.loadingComplete();
                        isAllCompleted = true;
                    }
                }, CustomErrorAction.recordError(throwable -> {
                    discoveryTopicViewModel.loadingExceptionObs.onNext(throwable);
                })));

        discoveryTopicViewModel.questionListingLoadMoreObs.observeOn(AndroidSchedulers
                .mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<ApiModel<DiscoveryTopic>>(data -> {
                    // Clearing the flag lets onScrollListener request the next page once the user
                    // nears the end again.
                    isLoadingMore = false;
                    discoveryTopicAdapter.setTopicData(data.getData().rows,false);
                    isOver = Integer.parseInt(data.getData().is_over);
                }, CustomErrorAction.recordError(throwable -> {
                    discoveryTopicViewModel.loadingExceptionObs.onNext(throwable);
                })));

        // Shared error handler for all three listing streams. When LaunchLogin returns true
        // nothing more happens here; otherwise a full-screen error with retry is shown until the
        // first load has completed, and a toast is shown afterwards.
        discoveryTopicViewModel.loadingExceptionObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(t -> {
                    isLoadingMore = false;
                    if (!ReLoginUtils.LaunchLogin(t, getActivity())) {
                        if (!isAllCompleted) {
                            hhzLoadingView.showError(getString(R.string.error_msg), retryView -> {
                                retry();
                            });
                        } else {
                            ToastUtil.show(getActivity(), t.getMessage());
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                });

        // Same handling as loadingExceptionObs, for errors the view model reports on its load-more
        // stream.
        discoveryTopicViewModel.loadMoreExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(t -> {
                    isLoadingMore = false;
                    if (!ReLoginUtils.LaunchLogin(t, getActivity())) {
                        if (!isAllCompleted) {
                            hhzLoadingView.showError(getString(R.string.error_msg), retryView -> {
                                retry();
                            });
                        } else {
                            ToastUtil.show(getActivity(), t.getMessage());
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                });

        itemBannerViewModel.loadBanner.observeOn(AndroidSchedulers
                .mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction(data -> {
                    // The banner stream is subscribed without type arguments, so the payload is
                    // cast to ApiModel and then to Rows.
                    Rows rows = (Rows) ((ApiModel) data).getData();
                    if (rows.getRows() != null && rows.getRows().size() > 0) {
                        discoveryTopicAdapter.setBannerData(rows.getRows());
                        // isHasBanner decides the scroll target in scrollTopWithoutBanner and the
                        // visibility thresholds in onScrollListener.
                        isHasBanner = true;
                    }
                    swipeRefreshLayout.setRefreshing(false);
                }, CustomErrorAction.recordError(throwable -> {
                    itemBannerViewModel.loadingExceptionObs.onNext(throwable);
                })));

        // Banner errors use the same decision as the listing errors, keyed on isAllCompleted.
        itemBannerViewModel.loadingExceptionObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(t -> {
                    if (!ReLoginUtils.LaunchLogin(t, getActivity())) {
                        if (!isAllCompleted) {
                            hhzLoadingView.showError(getString(R.string.error_msg), retryView -> {
                                retry();
                            });
                        } else {
                            ToastUtil.show(getActivity(), t.getMessage());
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                });

        // The lambda's lastId is the emitted string, not the field; empty strings only reset the
        // filter and start no request.
        pageLoadObs.distinctUntilChanged()
                .subscribe(lastId -> {
                    if (!TextUtils.isEmpty(lastId)) {
                        discoveryTopicViewModel.getQuestionListing(JApplication.hhz_token, tag, lastId);
                    }
                });
    }

    /**
     * Clears every completion flag so the loading view behaves as on first load, then repeats the
     * three initial requests; the tag field is kept, but the listing is requested with an empty
     * tag.
     */
    private void retry() {
        isFilterContentCompleted = false;
        isContentCompleted = false;
        isAllCompleted = false;
        isHasBanner = false;
        lastId = 0;
        hhzLoadingView.showLoading();
        discoveryTopicViewModel.getRecommendTags(JApplication.hhz_token);
        discoveryTopicViewModel.getQuestionListing(JApplication.hhz_token, "");
        itemBannerViewModel.getBanner(String.valueOf(6));
    }

    /**
     * After a first page arrives, moves the list to position 1 when a banner exists and to
     * position 0 otherwise, but only once loading has completed. The 10 ms delayed check then
     * hides relativeLayout if a banner exists and item 0 is still the first visible one.
     */
    private void scrollTopWithoutBanner(){
        if (isHasBanner && isAllCompleted) {
            linearLayoutManager.scrollToPositionWithOffset(1, 0);
        } else if(!isHasBanner && isAllCompleted) {
            linearLayoutManager.scrollToPositionWithOffset(0, 0);
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isHasBanner
                        && linearLayoutManager.findFirstVisibleItemPosition() == 0) {
                    relativeLayout.setVisibility(View.GONE);
                }
            }
        }, 10);
    }

    /**
     * Until this broadcast is received, the list has no scroll listener, so relativeLayout does
     * not reappear and no further pages are requested. Each receipt hides relativeLayout and adds
     * onScrollListener.
     */
    private BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            relativeLayout.setVisibility(View.GONE);
            rv.addOnScrollListener(onScrollListener);
        }
    };

    /**
     * Pull-to-refresh reloads the first page for the current tag; the response or error handler
     * stops the spinner.
     */
    @Override
    public void onRefresh() {
        discoveryTopicViewModel.getQuestionListing(JApplication.hhz_token, tag);
        lastId = 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Matches the registerReceiver call in onCreate; FilterAdapter's static reset is then
        // called as the screen is torn down.
        getActivity().unregisterReceiver(myReceiver);
        FilterAdapter.reset();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void positionEventBus(PositionEvent positionEvent) {
        // tag 0 marks events posted by onFilterScrollListener from the top filter bar, which are
        // applied to the filter row held by the list adapter; other values move the top bar
        // itself.
        if (positionEvent.tag == 0) {
            discoveryTopicAdapter.filterViewHolder.linearLayoutManager.scrollToPositionWithOffset(positionEvent.position,
                    positionEvent.padding);
        } else {
            filterLinearLayoutManager.scrollToPositionWithOffset(positionEvent.position, positionEvent.padding);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateEventBus(UpdateEvent updateEvent) {
        // Both filter adapters are redrawn, then the tag is stored, paging is reset, and the first
        // page for that tag is requested with the refresh spinner showing.
        filterAdapter.notifyDataSetChanged();
        discoveryTopicAdapter.mFilterAdapter.notifyDataSetChanged();
        tag = updateEvent.tag;
        lastId = 0;
        // This label is sent as an empty tag, giving the same request as the unfiltered initial
        // load.
        if ("全部".equals(tag)) {
            tag = "";
        }
        discoveryTopicViewModel.getQuestionListing(JApplication.hhz_token, tag);
        swipeRefreshLayout.setRefreshing(true);
    }

    // Mirrors the filter bar's scroll position to the filter row inside the list.
    RecyclerView.OnScrollListener onFilterScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The first visible index and its left edge are sent so the other filter row can
            // scroll to the same item at the same pixel offset; if the view is not found, the
            // offset stays 0.
            int position = filterLinearLayoutManager.findFirstVisibleItemPosition();
            int padding = 0;
            View view = filterLinearLayoutManager.findViewByPosition(position);
            if (view != null) {
                padding = view.getLeft();
            }
            EventBus.getDefault().post(new PositionEvent(position, padding,0));
        }
    };

    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Scrolling down shows relativeLayout once the list is past item 0 when a banner
            // exists, or as soon as any item is fully visible without one. Scrolling up hides it
            // when item 0 is back at the top.
            if (dy > 0) {
                if (isHasBanner) {
                    if (linearLayoutManager.findFirstVisibleItemPosition() >= 1) {
                        relativeLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() >= 0) {
                        relativeLayout.setVisibility(View.VISIBLE);
                    }
                }
            } else if (dy < 0) {
                if (isHasBanner) {
                    if (linearLayoutManager.findFirstVisibleItemPosition() == 0) {
                        relativeLayout.setVisibility(View.GONE);
                    }
                } else {
                    if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                        relativeLayout.setVisibility(View.GONE);
                    }
                }
            }

            // Request the next page when scrolling down near the end of the list.
            int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            int totalItemCount = linearLayoutManager.getItemCount();
            // Paging fires once the last visible index is within 4 of the end, scrolling down, and
            // is_over is 0 with no page request pending. Example: 20 items, last visible index 16 → 16 >= 16, so lastId goes
            // from 0 to 1 and "1" is emitted.
            if (lastVisibleItem >= totalItemCount - 4 && dy > 0 && isOver == 0 && !isLoadingMore) {
                isLoadingMore = true;
                lastId = lastId + 1;
                pageLoadObs.onNext(String.valueOf(lastId));
            }
        }
    };
}
