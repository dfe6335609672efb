/*
 * Shows a two-column staggered grid of photo rows for an optional keyword. The rows are fetched
 * page by page through MapDeportViewModel and filled in from its LiveData results. Requests go out
 * through loadData: directly on refresh, on a keyword or type change, or on a broadcast, and
 * through pageLoadObs when scrolling near the end, where distinctUntilChanged lets each page
 * number start at most one request. Each response appends rows, splices banners in, sets hasMore
 * from is_over, increments mPage and broadcasts a refresh keyed by the activity's hash code.
 */
package com.lorroro.m.ui.acitivty.mapdepot;

import androidx.lifecycle.ViewModelProvider;
import com.lorroro.lib.web.exception.HHZToastException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.InjoyActivityInfo;
import com.lorroro.m.entity.RowsInfo;
import com.lorroro.m.ui.acitivty.taglist.TagSearchResultAdapter;
import com.lorroro.m.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.m.utils.ReLoginUtils;
import com.lorroro.m.widget.BetterSwipeRefreshLayout;
import com.lorroro.m.ui.viewModel.MapDeportViewModel;
import com.lorroro.m.utils.CustomErrorAction;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.utils.HHZLOG;
import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.managerdecoration.RecycleItemDecoration;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

/**
 * Implementing OnRefreshListener lets initView register this fragment, so the pull gesture on
 * mSwipeRefresh calls onRefresh().
 */
public class MapDeportFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.swipe_refresh)
    BetterSwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.loadingView)
    HHZLoadingView mLoadingView;
    private MapDeportViewModel mMapDeportViewModel;

    private StaggeredGridLayoutManager mLayoutManager;
    private TagSearchResultAdapter mAdapter;

    /**
     * A null keyword means the unfiltered list. A keyword equal to "推荐" is turned into null both
     * in onCreate and in onRefresh(String, String, int).
     */
    private String mKeyword;
    private List<RowsInfo> mDataList = new ArrayList<>();
    /**
     * Carries page numbers as strings. The subscriber in onViewCreated turns only a new value
     * other than "1" into loadData.
     */
    private PublishSubject<String> pageLoadObs = PublishSubject.create();
    private Subscription mPageLoadSubscription;
    /**
     * This is set from is_over on each response. It stays false until then, so scrolling cannot
     * ask for more pages before the first page arrives.
     */
    private boolean hasMore = false;

    public static final String PARAM_FROM = "from";
    public static final String PARAM_INDEX = "index";
    private String mFrom = "tuku";
    /**
     * The next page to request. It is reset to 1 on refresh and incremented only after a response
     * has been handled.
     */
    private int mPage = 1;
    private int mSearchType = 1;
    private int mIndex = 0;

    public static final String PARAM_KEYWORD = "keyword";

    public static MapDeportFragment newInstance(String keyword, String from,int index) {
        MapDeportFragment fragment = new MapDeportFragment();
        Bundle args = new Bundle();
        args.putString(PARAM_KEYWORD, keyword);
        args.putString(PARAM_FROM, from);
        args.putInt(PARAM_INDEX, index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mKeyword = getArguments().getString(PARAM_KEYWORD);
            mFrom = getArguments().getString(PARAM_FROM);
            mIndex = getArguments().getInt(PARAM_INDEX);
            if ("推荐".equals(mKeyword)) {
                mKeyword = null;
            }
        }
        // The observers bind to the fragment's lifecycle in onCreate, before any view exists. As a
        // result they are registered once per fragment instance, not once per view.
        bindViewModel();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_mapdepot;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        int padd = DensityUtil.dip2px(getActivity(), 0f);
        RecycleItemDecoration itemDecoration;
        // The fourth decoration argument is 1 only when a keyword is set. This matches the 0/1
        // value passed to the adapter below and later to setHeaderCount.
        if (TextUtils.isEmpty(mKeyword)) {
            itemDecoration = new RecycleItemDecoration(padd, padd, 2, 0, 1);
        } else {
            itemDecoration = new RecycleItemDecoration(padd, padd, 2, 1, 1);
        }

        mRecycleView.addItemDecoration(itemDecoration);

        mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Together with invalidateSpanAssignments in onScrollStateChanged, items are re-spread
        // over the columns when scrolling stops.
        mLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecycleView.setLayoutManager(mLayoutManager);
        mRecycleView.setBackgroundColor(getResources().getColor(R.color.recomm_head_color));
        mAdapter = new TagSearchResultAdapter(this, mKeyword != null ? 1 : 0, mDataList);
        mAdapter.setSearchType(String.valueOf(mSearchType));
        mAdapter.setKeyword(mKeyword);
        mRecycleView.setAdapter(mAdapter);
        mLoadingView.showLoading();
        // Example: after page 2 loads, mPage is 3. The first scroll near the end emits "3" and
        // starts a load, and later scrolls emit "3" again and are dropped. The response then
        // raises mPage to 4, so the next emission passes.
        mPageLoadSubscription = pageLoadObs.distinctUntilChanged().subscribe(item -> {
            HHZLOG.e(getActivity(), mPage + " distinctUntilChanged " + hasMore);
            if (!TextUtils.isEmpty(item) && !item.equals("1")) {
                loadData();
            }
        });
        // The first page is requested directly because the subscriber ignores "1".
        loadData();
        IntentFilter intentFilter = new IntentFilter("com.zhuqu.m.flip.rceiver");
        // Registered here and unregistered in onDestroyView, so each view lifetime holds exactly
        // one registration.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mBroadcastReceiver, intentFilter);
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // This path calls loadData without going through pageLoadObs, so page numbers do not
            // filter it. Only hasMore gates it.
            if (intent.hasExtra("loadMore")) {
                if (intent.hasExtra("type") && intent.getStringExtra("type").equals("tag_search")) {
                    HHZLOG.e(getActivity(), " ------加载第二页----- ");
                    if (hasMore) {
                        loadData();
                    }
                }
            }
            if (intent.hasExtra("search_type") && intent.hasExtra("keyword")) {
                String search_type = intent.getStringExtra("search_type");
                // Only a change of search type is acted on, and only when the sender's keyword
                // matches this fragment's: both null, or equal strings. Integer.valueOf throws if
                // search_type is not numeric.
                if (!String.valueOf(mSearchType).equals(search_type)) {
                    String keyword = intent.getStringExtra("keyword");
                    if (mKeyword == null && keyword == null) {
                        mSearchType = Integer.valueOf(search_type);
                        mPage = 1;
                        mDataList.clear();
                        mAdapter.setSearchType(String.valueOf(mSearchType));
                        mAdapter.clearBanner();
                        // Emitting "1" replaces distinctUntilChanged's last value. Without it, a
                        // scroll-triggered "2" after the reset would be dropped as a repeat of an
                        // earlier "2".
                        pageLoadObs.onNext(String.valueOf(mPage));
                        loadData();
                    } else if (mKeyword != null && keyword != null) {
                        if (keyword.equals(mKeyword)) {
                            HHZLOG.e(getActivity(), mKeyword + " ----keyword----- " + keyword);
                            mSearchType = Integer.valueOf(search_type);
                            mPage = 1;
                            mDataList.clear();
                            mAdapter.setSearchType(String.valueOf(mSearchType));
                            mAdapter.clearBanner();
                            pageLoadObs.onNext(String.valueOf(mPage));
                            loadData();
                        }
                    }
                }
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        localBroadcastManager.unregisterReceiver(mBroadcastReceiver);
        // The subscription exists only once onViewCreated has run.
        if (mPageLoadSubscription != null) {
            mPageLoadSubscription.unsubscribe();
        }
    }

    /**
     * Requests mPage with the current type but leaves mPage unchanged. initResponseData increments
     * it once the result arrives.
     */
    public void loadData() {
        if (mKeyword == null) {
            mMapDeportViewModel.getTagSearchResult(null, mPage, mSearchType);
        } else {
            mMapDeportViewModel.getTagSearchResult(mKeyword, mPage, mSearchType);
        }
        HHZLOG.e(getActivity(), getActivity().hashCode() + " loadData " + mKeyword);
    }

    private void initView() {
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setRefreshing(false);
        mSwipeRefresh.setColorSchemeResources(R.color.main_blue_color);

        mRecycleView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof StaggeredGridLayoutManager) {
                    // The array holds one slot per column. Index 1 is the last visible position in
                    // the second column.
                    int[] into = new int[2];
                    int[] lastVisibleItem = mLayoutManager.findLastVisibleItemPositions(into);
                    int totalItemCount = mLayoutManager.getItemCount();
                    // Example: with 40 items the threshold is 32, so reaching position 33 while
                    // scrolling down emits the current page.
                    if (lastVisibleItem[1] >= totalItemCount - 8 && dy > 0) {
                        HHZLOG.e(getActivity(), getActivity().hashCode() + " 到底部 " + hasMore);
                        if (hasMore) {
                            pageLoadObs.onNext(String.valueOf(mPage));
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                mLayoutManager.invalidateSpanAssignments();
            }
        });
    }

    private void initResponseData(InjoyActivityInfo data) {
        mSwipeRefresh.setRefreshing(false);//刷新结束
        // New rows are appended after the pages already loaded. Refreshes clear the list
        // beforehand.
        mDataList.addAll(data.rows);
        List<RowsInfo> bannerList = data.recommend_banner;
        if (bannerList != null && bannerList.size() > 0) {
            // Banners are inserted one after another, so each index counts positions in a list
            // that already holds the earlier banners. Example: with 10 rows, banners at 3 and 5
            // end up at 3 and 5 of a 12-item list. parseInt throws on a non-numeric index, and add
            // throws if the index is larger than the list size.
            for (int i = 0; i < bannerList.size(); i++) {
                int index = Integer.parseInt(bannerList.get(i).index);
                // banner中的index表示该banner位置，例如index=5，则放在第5个位置
                mDataList.add(index, bannerList.get(i));
            }
        }
        if (data.is_over == 1) {
            hasMore = false;
        } else {
            hasMore = true;
        }
        mAdapter.notifyDataSetChanged();
        // Because the increment happens only after handling a response, the next emission of mPage
        // differs from the last one and gets past distinctUntilChanged.
        mPage++;
        HHZLOG.e(getActivity(), mPage + " initResponseData " + hasMore);
        //全局的
        JApplication.getInstance().setPhotoList(data.rows);
        // The action has the activity's hash code appended, so it reaches only receivers
        // registered for that suffixed name, not this fragment's own receiver.
        Intent intent = new Intent("com.zhuqu.m.flip.rceiver" + getActivity().hashCode());
        intent.putExtra("needRefreshVp", true);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        HHZLOG.e(getActivity(), getActivity().hashCode() + " 发送更多图片 ");
        // Keeps requesting pages until the grid holds at least 18 items or is_over ends paging.
        // This emits the page number that was just incremented.
        if (mDataList.size() < 18 && hasMore) {
            pageLoadObs.onNext(String.valueOf(mPage));
        }
    }

    private void bindViewModel() {
        mMapDeportViewModel = new ViewModelProvider(this).get(MapDeportViewModel.class);
        mMapDeportViewModel.listError.observe(this, throwable -> {
                    // When LaunchLogin returns true, nothing else is shown for the error.
                    if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                        if (throwable instanceof HHZToastException) {
                            mLoadingView.loadingComplete();
                            ToastUtil.show(getActivity(), throwable.getMessage());
                        } else {
                            // Retry asks again for the same mPage and type. A failed request never
                            // reached initResponseData, so mPage was not incremented.
                            mLoadingView.showError(getString(R.string.error_msg), view1 -> mMapDeportViewModel.getTagSearchResult(mKeyword, mPage, mSearchType));
                        }
                    }
                });
        // The whole list (no keyword) and a tag's list are the same request, Search/photos2_0.
        mMapDeportViewModel.tagSearchResult.observe(this, apiModel -> {
                    // The data is applied before the loading view is dismissed.
                    initResponseData(apiModel.data);
                    mLoadingView.loadingComplete();
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Views must be bound here because onViewCreated and initView use the fields right away.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Switches to a new keyword, resetting the type, page, rows and banners. Setting hasMore to
     * false blocks scroll-triggered loads until the first response arrives.
     */
    public void onRefresh(String keyword, String from,int index) {
        mRecycleView.scrollToPosition(0);
        mFrom = from;
        mIndex = index;
        mSearchType = 1;
        if ("推荐".equals(keyword)) {
            keyword = null;
            mIndex = 0;
        }
        mDataList.clear();
        mKeyword = keyword;
        // The adapter shows one header only when a keyword is set, matching the decoration rule in
        // onViewCreated.
        mAdapter.setHeaderCount(mKeyword == null ? 0 : 1);
        mAdapter.setSearchType(String.valueOf(mSearchType));
        mAdapter.setKeyword(mKeyword);
        mAdapter.clearBanner();
        hasMore = false;
        mPage = 1;
        pageLoadObs.onNext(String.valueOf(mPage));
        loadData();
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        mDataList.clear();
        mAdapter.clearBanner();
        // Notifying now makes the emptied list show at once, before the new page arrives.
        mAdapter.notifyDataSetChanged();
        pageLoadObs.onNext(String.valueOf(mPage));
        loadData();
    }

    public void postRefresh() {
        // mLayoutManager is created in onViewCreated and so is checked for null. mSwipeRefresh is
        // not checked, so this must be called after the view is bound.
        if (mLayoutManager != null) mLayoutManager.scrollToPositionWithOffset(0, 0);
        mSwipeRefresh.setRefreshing(true);
        onRefresh();
    }
}
