/*
 * Shows paged search results for a keyword in a two-column staggered grid, with pull to refresh, a
 * floating button that opens a photo wall for the keyword, and a loading, empty and error view.
 * onCreate first reads the fragment arguments, optionally a Statistical parcel. initParams then
 * lets the host activity's intent or deep link override them, and both run before the adapter is
 * built. Every fetch calls MapDeportViewModel.getTagSearchResult with the shared mKeyword, mPage
 * and mSearchType. LiveData observers append the returned rows, advance mPage and set hasMore.
 * Further pages are requested on scrolling near the end, after a short first load and from local
 * broadcasts, with page numbers passed through a subject that drops repeats.
 */
package com.lorroro.m.ui.acitivty.taglist;

import com.lorroro.lib.web.exception.HHZToastException;
import com.lorroro.m.utils.AnalysisUtil;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.InjoyActivityInfo;
import com.lorroro.m.entity.RowsInfo;
import com.lorroro.m.multimedia.activity.PhotoWallActivity;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.bean.Statistical;
import com.lorroro.m.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.m.utils.ReLoginUtils;
import com.lorroro.m.ui.viewModel.MapDeportViewModel;
import com.lorroro.m.utils.CustomErrorAction;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.m.utils.HHZLOG;
import com.lorroro.m.utils.MTextUtils;
import com.lorroro.m.utils.ToastUtil;
import com.lorroro.lib.widget.float_button.FloatingActionButton;
import com.lorroro.m.widget.HHZLoadingView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

public class TagSearchResultFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Used both as the argument key and as the intent extra or deep-link query parameter that
     * carries the keyword.
     */
    public static final String PARAM_KEYWORD = "keyword";
    @BindView(R.id.vh_iv_back)
    ImageView mVhIvBack;
    @BindView(R.id.vh_tv_title)
    TextView mVhTvTitle;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tv_small_title)
    TextView mTvSmallTitle;
    @BindView(R.id.ll_aggreagtion)
    LinearLayout mLlAggreagtion;
    @BindView(R.id.vh_iv_note)
    ImageView mVhIvNote;
    @BindView(R.id.vh_iv_right)
    ImageView mVhIvRight;
    @BindView(R.id.vh_tv_right)
    TextView mVhTvRight;
    @BindView(R.id.vh_iv_share)
    ImageView mVhIvShare;
    @BindView(R.id.view_head)
    RelativeLayout mViewHead;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.fab)
    FloatingActionButton mFab;
    @BindView(R.id.loadingView)
    HHZLoadingView mLoadingView;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    /**
     * When true, the title becomes a two-line related-images heading. It is set from the
     * Statistical parcel and can be overridden by an intent extra.
     */
    boolean isAboutPhoto;
    private MapDeportViewModel mMapDeportViewModel;
    private TagSearchResultAdapter mAdapter;
    private List<RowsInfo> mDataList = new ArrayList<>();
    /**
     * Carries page numbers as strings. Its subscriber ignores empty and "1", and
     * distinctUntilChanged drops a value equal to the previous one, so repeated scroll events near
     * the end request each page only once.
     */
    private PublishSubject<String> pageLoadObs = PublishSubject.create();
    private Subscription mPageLoadSubscription;
    private StaggeredGridLayoutManager mLayoutManager;
    /**
     * Stays false until a response arrives, so scrolling cannot trigger a page load before the
     * first result. Afterwards it is true unless the response's is_over equals 1.
     */
    private boolean hasMore = false;
    private String mKeyword = "";
    private String mFrom = null;
    private String mIndex = null;
    /**
     * The 1-based number of the next page to fetch. It is reset to 1 by a refresh or a search-type
     * change and incremented after each appended response.
     */
    public int mPage = 1;
    public int mSearchType = 1;
    private String actFrom; // 来源
    private String actParams;  // 来源详情

    private boolean hideTag = false;
    private boolean hideCamera = false;
    private String class_name = "";

    public static final String PARAM_FROM_SEARCH = "fromSearch";
    // 来自搜索时隐藏头部、禁用下拉刷新
    private boolean fromSearch = false;


    /**
     * Gives an empty argument bundle, so onCreate reads a null keyword and the keyword must come
     * from the host intent in initParams.
     */
    public static TagSearchResultFragment newInstance() {

        TagSearchResultFragment fragment = new TagSearchResultFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The Statistical parcel under "key" supplies the keyword, source details and search type.
     * fromSearch hides the header and turns off pull to refresh.
     */
    public static TagSearchResultFragment newInstance(Statistical statistical, boolean fromSearch) {

        Bundle args = new Bundle();
        args.putParcelable("key", statistical);
        args.putBoolean(PARAM_FROM_SEARCH, fromSearch);
        TagSearchResultFragment fragment = new TagSearchResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mKeyword = getArguments().getString(PARAM_KEYWORD);
            // The recommendation keyword is mapped to null, which later makes the adapter start in
            // mode 0 instead of 1.
            if ("推荐".equals(mKeyword)) { //处理推荐的情况(被引用的话)
                mKeyword = null;
            }
            // A Statistical parcel, when present, overrides the plain keyword argument read above.
            if (getArguments().getParcelable("key") != null) {
                statistical = getArguments().getParcelable("key");
                hideTag = statistical.hideTag;
                mKeyword = statistical.keyword;
                actFrom = statistical.act_from;
                isAboutPhoto = statistical.isAboutPhoto;
                actFrom = statistical.act_from;
                actParams = statistical.act_params;
                searchType = statistical.search_type;
                // The search type arrives as a string and is parsed, so "2" becomes mSearchType 2.
                // A non-numeric value makes Integer.valueOf throw.
                if (!TextUtils.isEmpty(searchType))
                    mSearchType = Integer.valueOf(searchType);
                class_name = statistical.class_name;
            }
            fromSearch = getArguments().getBoolean(PARAM_FROM_SEARCH, false);
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_search_result;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initParams has to run before the adapter is built, because it can replace mKeyword,
        // actFrom and actParams, and the adapter copies those values when it is set up.
        initView();
        initParams();
        mFab.attachToRecyclerView(mRecycleView);
        // Two vertical columns. GAP_HANDLING_NONE stops the manager from moving items between
        // columns to close gaps, so span assignments are invalidated by hand in the scroll
        // listener instead.
        mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecycleView.setLayoutManager(mLayoutManager);
        mRecycleView.setBackgroundColor(getResources().getColor(R.color.recomm_head_color));
        // The mode argument is 0 when there is no keyword, as in the recommendation case, and 1
        // otherwise.
        mAdapter = new TagSearchResultAdapter(this, mKeyword == null ? 0 : 1, mDataList);
        mAdapter.setSearchType(String.valueOf(mSearchType));
        mAdapter.setKeyword(mKeyword);
        mAdapter.setFromParams(actFrom, actParams);
        mRecycleView.setAdapter(mAdapter);
        mLoadingView.showLoading();
        bindViewModel();
        // Page 1 is ignored here because the first load below and onRefresh fetch it directly. Any
        // other new page number fetches with the current mPage.
        mPageLoadSubscription = pageLoadObs.distinctUntilChanged().subscribe(lastId -> {
            if (TextUtils.isEmpty(lastId) || lastId.equals("1")) {
                return;
            }
            mMapDeportViewModel.getTagSearchResult(mKeyword, mPage, mSearchType);
        });
        mMapDeportViewModel.getTagSearchResult(mKeyword, mPage, mSearchType);

        // Other screens broadcast on this action to ask for the next page or a different search
        // type. The receiver is unregistered in onDestroyView.
        IntentFilter intentFilter = new IntentFilter("com.zhuqu.m.flip.rceiver");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mBroadcastReceiver, intentFilter);

        // When the fragment is embedded in search, the header is hidden, pull to refresh is off,
        // the list gets 4dp side margins and the loading view's margins are zeroed. The casts
        // require both views to sit directly in a CoordinatorLayout.
        if (fromSearch) {
            mViewHead.setVisibility(View.GONE);
            mSwipeRefresh.setEnabled(false);
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mSwipeRefresh.getLayoutParams();
            layoutParams.setMargins(DensityUtil.dip2px(getActivity(), 4), 0, DensityUtil.dip2px(getActivity(), 4), 0);
            CoordinatorLayout.LayoutParams loadingLayouParams = (CoordinatorLayout.LayoutParams) mLoadingView.getLayoutParams();
            loadingLayouParams.setMargins(0, 0, 0, 0);
            mSwipeRefresh.setLayoutParams(layoutParams);
            mLoadingView.setLayoutParams(loadingLayouParams);
        }
    }

    /**
     * Reads the host activity's intent, and each extra that is present overrides the value taken
     * from the arguments in onCreate. A VIEW deep link takes precedence over a plain keyword
     * extra.
     */
    private void initParams() {
        Intent intent = getActivity().getIntent();
        String action = intent.getAction();
        mVhTvTitle.setText(mKeyword);

        if (intent.hasExtra("hideCamera")) {
            hideCamera = intent.getBooleanExtra("hideCamera", false);
            if (hideCamera) {
                mFab.setVisibility(View.GONE);
            }
        }
        if (intent.hasExtra("hideTag")) {
            hideTag = intent.getBooleanExtra("hideTag", false);
        }
        // A deep link supplies the keyword as a query parameter. Otherwise a plain "keyword" extra
        // is used. The title is updated either way.
        if (Intent.ACTION_VIEW.equals(action)) {
            Uri uri = intent.getData();
            if (uri != null) {
                mKeyword = uri.getQueryParameter(PARAM_KEYWORD);
                mVhTvTitle.setText(mKeyword);
            }
        } else if (intent.hasExtra(PARAM_KEYWORD)) {
            mKeyword = intent.getStringExtra(PARAM_KEYWORD);
            mVhTvTitle.setText(mKeyword);
        }

        if (intent.hasExtra("isAboutPhoto")) {
            isAboutPhoto = intent.getBooleanExtra("isAboutPhoto", false);
        }

        // For example, the keyword "sofa" gives the title "相关图片\n#sofa", which is 10 characters
        // long. The font span then covers indices 5 to 10, the "#sofa" part.
        if (isAboutPhoto) {
            mVhTvTitle.setMaxLines(2);
            String title = "相关图片\n" + "#" + mKeyword;
            SpannableStringBuilder ssb = new SpannableStringBuilder(title);
            MTextUtils.addFontSpan(mVhTvTitle, ssb, title.indexOf("#"), title.length(), getResources().getColor(R.color.comm_color), 10);
        }

        if (intent.hasExtra("from")) {
            mFrom = intent.getStringExtra("from");
        }
        if (intent.hasExtra("index")) {
            mIndex = intent.getStringExtra("index");
        }
        // Parsed with Integer.valueOf like the argument value, so a non-numeric extra throws here.
        if (intent.hasExtra("search_type")) {
            searchType = intent.getStringExtra("search_type");
            mSearchType = Integer.valueOf(searchType);
        }

        if (intent.hasExtra("act_from")) {
            actFrom = intent.getStringExtra("act_from");
        }
        if (intent.hasExtra("act_params")) {
            actParams = intent.getStringExtra("act_params");
        }
        Logger.t(getActivity().getClass().getSimpleName()).e(actFrom + " ----------- " + actParams);
    }

    /**
     * Stops the broadcast receiver and the page subscription so that no fetch starts after the
     * view is gone. The subject itself survives, and a fresh subscription is made on the next
     * onViewCreated.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mBroadcastReceiver);
        if (mPageLoadSubscription != null)
            mPageLoadSubscription.unsubscribe();

    }

    /**
     * Switches the search type and reloads from page 1 through onRefresh.
     */
    public void initSearchType(int search_type) {
        mSearchType = search_type;
        onRefresh();
    }

    private void initView() {
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setRefreshing(false);
        mSwipeRefresh.setColorSchemeResources(R.color.main_blue_color);
        // findLastVisibleItemPositions returns one position per column, and only the second
        // column's value is checked. For example, with 20 items and position 12 last visible
        // there, 12 >= 20 - 8 holds, so a downward scroll emits the current mPage.
        mRecycleView.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                    int[] into = new int[2];
                    int[] lastVisibleItem = mLayoutManager.findLastVisibleItemPositions(into);
                    int totalItemCount = mLayoutManager.getItemCount();
                    if (lastVisibleItem[1] >= totalItemCount - 8 && dy > 0 && hasMore) {
                        pageLoadObs.onNext(String.valueOf(mPage));
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Because gap handling is off, span assignments are recomputed whenever the scroll
                // state changes so the columns rebalance.
                mLayoutManager.invalidateSpanAssignments();
            }
        });
    }

    /**
     * Appends the rows, sets hasMore, advances mPage and hands the rows to the application-wide
     * photo list. For example, a first response of 10 rows with is_over 0 leaves 10 items and
     * mPage 2, and because 10 < 18 it immediately emits "2" to fill the screen.
     */
    private void initResponseData(InjoyActivityInfo data) {
        mSwipeRefresh.setRefreshing(false);
        mDataList.addAll(data.rows);
        if (data.is_over == 1) {
            hasMore = false;
        } else
            hasMore = true;
        mAdapter.notifyDataSetChanged();
        mPage++;
        JApplication.getInstance().setPhotoList(data.rows);
        //广播 通知当前Activity刷新图片
        Intent intent = new Intent("com.zhuqu.m.flip.rceiver" + getActivity().hashCode());
        intent.putExtra("needRefreshVp", true);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        HHZLOG.e(getActivity(), getActivity().hashCode() + " 发送更多图片 ");

        mLoadingView.loadingComplete();
        if (mDataList.size() < 18 && hasMore) {
            pageLoadObs.onNext(String.valueOf(mPage));
        }
    }

    String searchType;

    private Statistical statistical;

    private void bindViewModel() {
        mMapDeportViewModel = new ViewModelProvider(this).get(MapDeportViewModel.class);
        // A login-related error is handed to ReLoginUtils first. A toast exception clears the
        // loader and shows its message, and any other error shows a retry that refetches the
        // current mPage.
        mMapDeportViewModel.listError.observe(getViewLifecycleOwner(), throwable -> {
            if (ReLoginUtils.LaunchLogin(throwable, getActivity()))
                return;
            if (throwable instanceof HHZToastException) {
                mLoadingView.loadingComplete();
                ToastUtil.show(getActivity(), throwable.getMessage());
            } else {
                mLoadingView.showError(getString(R.string.error_msg), view -> mMapDeportViewModel.getTagSearchResult(mKeyword, mPage, mSearchType));
            }
        });
        mMapDeportViewModel.tagSearchResult.observe(getViewLifecycleOwner(), data -> {
            InjoyActivityInfo info = data.data;
            // Only an empty first page shows the empty state. Responses for later pages always go
            // to initResponseData.
            if (mPage == 1 && (info.rows == null || info.rows.size() == 0)) {
                mSwipeRefresh.setRefreshing(false);
                mLoadingView.showEmpty(R.mipmap.icon_sleep, "没有找到相关结果，换个词试试吧");
            } else
                initResponseData(info);
        });
    }

    /**
     * Logs an analytics click with the keyword, then opens the photo wall tagged with the keyword,
     * using request code 22 so the result returns to this fragment.
     */
    @OnClick({R.id.fab})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fab:
                HashMap<String, String> param = new HashMap<>();
                param.put("keyword", mKeyword);
                AnalysisUtil.clickStatic("search-postPhoto", "1", param);
                PhotoWallActivity.EntryParams entryParams = new PhotoWallActivity.EntryParams("activity");
                entryParams.activityTag = mKeyword;
                RouteNavigator.toPhotoWall(getActivity().getClass().getSimpleName(), entryParams, getActivity(), this, 22);
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views must be bound here, before onViewCreated, because that method and initView use the
        // bound fields immediately.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onRefresh() {
        // Emitting "1" after the reset is what lets a later "2" pass distinctUntilChanged again.
        // The subscriber ignores "1" itself, and page 1 is fetched directly on the next line.
        mPage = 1;
        mDataList.clear();
        mAdapter.setKeyword(mKeyword);
        mAdapter.notifyDataSetChanged();
        pageLoadObs.onNext(String.valueOf(mPage));
        mMapDeportViewModel.getTagSearchResult(mKeyword, mPage, mSearchType);
    }

    /**
     * Stores the new keyword and source, shows the loader, then reloads from page 1 with an empty
     * list.
     */
    public void setNewKeyword(String keyword, String type) {
        this.mKeyword = keyword;
        this.mFrom = type;
        mLoadingView.showLoading();
        onRefresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // mAdapter is null until onViewCreated, because visibility callbacks can arrive before
            // the view exists.
            if (mAdapter != null)
                mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (menuVisible) { // 切换为可见时刷新列表
            if (mAdapter != null)
                mAdapter.notifyDataSetChanged();
        }
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A load-more request is honoured only when its type is "tag_search" and more pages
            // exist. It fetches the current mPage directly, without going through the
            // deduplicating subject.
            if (intent.hasExtra("loadMore") && intent.hasExtra("type") && intent.getStringExtra("type").equals("tag_search")) {
                Logger.t(getActivity().getClass().getSimpleName()).e(" ------加载第二页----- ");
                if (hasMore) {
                    mMapDeportViewModel.getTagSearchResult(mKeyword, mPage, mSearchType);
                }
            }
            if (intent.hasExtra("search_type")) {
                searchType = intent.getStringExtra("search_type");
                // A different search type resets the list as onRefresh does. mSearchType is
                // updated before the fetch, so page 1 is requested with the new type.
                if (!(String.valueOf(mSearchType)).equals(searchType)) {
                    mPage = 1;
                    mDataList.clear();
                    mAdapter.notifyDataSetChanged();
                    pageLoadObs.onNext(String.valueOf(mPage));
                    mSearchType = Integer.valueOf(searchType);
                    mMapDeportViewModel.getTagSearchResult(mKeyword, mPage, mSearchType);
                }
            }
        }
    };
}
