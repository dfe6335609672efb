/*
 * Shows the discovery feed: a pull-to-refresh list of DiscoveryInfo rows and a banner list, both
 * drawn by one DiscoveryAdapter, plus a search entry that opens SearchFragment. onViewCreated
 * wires the views, creates the two view models through bindViewModel, and requests page 1 and the
 * banners. Responses arrive on the main thread and fill the shared lists. Scrolling near the end
 * emits the next page number on pageLoadObs, whose subscriber requests only pages above 1, and
 * each successful response advances page. Scroll distance is also turned into a screen count that
 * addStatic reports for statistics.
 */
package com.lorroro.m.ui.acitivty.homepage.discovery;

import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.ui.search.fragment.SearchFragment;
import com.lorroro.m.ui.bean.DiscoveryInfo;
import com.lorroro.m.ui.bean.ItemBannerInfo;
import com.lorroro.m.ui.bean.SettledData;
import com.lorroro.m.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.m.utils.ReLoginUtils;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.lorroro.m.ui.viewModel.DiscoverViewModel;
import com.lorroro.m.ui.viewModel.ItemBannerViewModel;
import com.lorroro.m.utils.CustomErrorAction;
import com.lorroro.m.utils.AnalysisUtil;
import com.lorroro.base.utils.KeyboardUtils;
import com.lorroro.m.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

public class NewDiscoveryFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.tvSearchHint)
    TextView tvSearchHint;
    @BindView(R.id.rvDiscovery)
    BetterRecyclerView rvDiscovery;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    LinearLayoutManager linearLayoutManager;
    DiscoveryAdapter discoveryAdapter;
    /**
     * Starts at 1, so scroll paging stays off until a response or onRefresh sets is_over to 0.
     */
    int is_over = 1;
    /**
     * Next page to request. When a response arrives while this is 1, the list is replaced instead
     * of appended to.
     */
    int page = 1;
    private int mLastVisibleItem = 0;//已滑动的屏数，用于上报曝光统计
    /**
     * Last screen count sent by addStatic, so the same count is not reported twice in a row.
     */
    private int mPreviousSendItem = 0;
    /**
     * Carries page numbers to load. distinctUntilChanged filters it, so repeated scroll events for
     * one page send only one request.
     */
    PublishSubject<Integer> pageLoadObs = PublishSubject.create();
    private ArrayList<DiscoveryInfo> discoveryInfos = new ArrayList<>();
    private ArrayList<ItemBannerInfo> banners = new ArrayList<>();
    /**
     * Total downward scroll, never reduced by upward scrolls. height is the display height used to
     * turn it into screens.
     */
    float scrollsize = 0;
    float height ;

    public static NewDiscoveryFragment newInstance() {
        NewDiscoveryFragment fragment = new NewDiscoveryFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        height = JApplication.displayHeight;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            int totalItemCount = linearLayoutManager.getItemCount();

            // Fires within two items of the end, while scrolling down, with more pages left. With
            // 20 items and last visible position 18, page is emitted; later events repeat the same
            // number and are dropped by distinctUntilChanged.
            if (lastVisibleItem >= totalItemCount -2 && dy > 0 && is_over == 0) {
                pageLoadObs.onNext(page);
            }

            if (dy>0){
                scrollsize = scrollsize + dy;
                Log.d("scrolltrace",scrollsize+"滑动距离");
                Log.d("scrolltrace","滑动了"+(scrollsize/height)+"屏幕");
                Log.d("scrolltrace","滑动了"+Math.ceil(scrollsize/height)+"屏幕");
                // Screens reached, counting the first one. With height 1920 and scrollsize 2500,
                // ceil(1.30) is 2, which gives 3.
                mLastVisibleItem = (int) Math.ceil(scrollsize/height) + 1;

            }
        }
    };

    public void addStatic(){
        // Reports only past the first screen and only when the count has changed. Resetting
        // mLastVisibleItem to 0 makes the next report wait until further downward scrolling
        // recomputes it.
        if (mLastVisibleItem > 1 && mPreviousSendItem != mLastVisibleItem) {
            mPreviousSendItem = mLastVisibleItem;
            HashMap<String, String> param = new HashMap<>();
            param.put("screen", "" + mLastVisibleItem);
            AnalysisUtil.clickStatic("card_list_screen", "1", param);
            mLastVisibleItem = 0;
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_new_discovery;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SettledData mSettledData = JApplication.getInstance().getSettledData();
        // Leaves the hint text unchanged when no default search text is set.
        if (mSettledData != null && mSettledData.getSearchDefault() != null) {
            tvSearchHint.setText(mSettledData.getSearchDefault().getSearch());
        }
        swipeRefresh.setColorSchemeResources(R.color.main_blue_color);
        swipeRefresh.setOnRefreshListener(this);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvDiscovery.setLayoutManager(linearLayoutManager);
        rvDiscovery.addOnScrollListener(onScrollListener);
        discoveryAdapter = new DiscoveryAdapter(getActivity(),discoveryInfos, banners);
        rvDiscovery.setAdapter(discoveryAdapter);
        bindViewModel();
        // Page 1 is fetched directly below and in onRefresh, so the subscriber ignores it.
        // Emitting 1 still matters, because it lets distinctUntilChanged pass a repeat of the
        // previous page.
        pageLoadObs.distinctUntilChanged().compose(bindToLifecycle()).subscribe(pageNumber -> {
            if (pageNumber > 1){
                discoverViewModel.getDiscoveryInfo(JApplication.hhz_token,pageNumber);
            }
        });
        // Must follow bindViewModel, which creates discoverViewModel and subscribes to its
        // results.
        discoverViewModel.getDiscoveryInfo(JApplication.hhz_token,page);
        itemBannerViewModel.getBanner("30");
    }

    DiscoverViewModel discoverViewModel;
    ItemBannerViewModel itemBannerViewModel;

    private void bindViewModel() {
        discoverViewModel = new DiscoverViewModel();
        itemBannerViewModel =new ItemBannerViewModel(getActivity().getApplication());
        discoverViewModel.toastExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(exc -> {
                    // When the error does not lead to the login screen, the message is shown, the
                    // spinner stops, and 1 is emitted so the page that failed can be requested
                    // again on the next scroll.
                    if (!ReLoginUtils.LaunchLogin(exc, getActivity())) {
                        ToastUtil.show(getActivity(), exc.getMessage());
                        swipeRefresh.setRefreshing(false);
                        pageLoadObs.onNext(1);
                    }
                });
        discoverViewModel.getDiscoveryInfoObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(data -> {
                    // page still holds the number just loaded, so 1 means a first load or a
                    // refresh. It is incremented only after a successful response.
                    is_over = data.data.is_over;
                    discoveryAdapter.setIs_over(is_over);
                    if (page == 1) {
                        discoveryInfos.clear();
                        discoveryInfos.addAll(data.data.rows);
                    }else {
                        discoveryInfos.addAll(data.data.rows);
                    }
                    page++;
                    swipeRefresh.setRefreshing(false);
                    discoveryAdapter.notifyDataSetChanged();
                },CustomErrorAction.recordError(throwable ->
                        discoverViewModel.toastExceptionObs.onNext(throwable))));
        itemBannerViewModel.loadBanner
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(bannerData -> {
                    // The banner list is replaced whole on each response, and then the shared
                    // adapter redraws.
                    banners.clear();
                    banners.addAll(bannerData.data.rows);
                    discoveryAdapter.notifyDataSetChanged();
                },CustomErrorAction.recordError(throwable ->
                        itemBannerViewModel.loadingExceptionObs.onNext(throwable))));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener field outlives the view, so it is detached when the view is torn down.
        rvDiscovery.removeOnScrollListener(onScrollListener);
    }

    @OnClick({R.id.ivSearch, R.id.tvSearchHint})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivSearch:
                openSearch();

                break;
            case R.id.tvSearchHint:
                openSearch();

                break;
        }
    }
    public void openSearch() {
        FragmentTransaction searchFragmentTransaction = getFragmentManager().beginTransaction();

        SearchFragment searchFragment = (SearchFragment) getFragmentManager().findFragmentByTag(SearchFragment.class.getSimpleName());
        // A SearchFragment that exists and is added is only shown. One that is found but not added
        // falls through and is added again, and a missing one is created with a null argument.
        if (searchFragment != null) {
            if (searchFragment.isAdded()) {
                searchFragmentTransaction.show(searchFragment).commitAllowingStateLoss();
                return;
            }
        } else {
            searchFragment = SearchFragment.newInstance((String) null);
        }
        // The fragment goes into the flContent container under its class name, which is the tag
        // that both openSearch and closeSearch use to find it.
        searchFragmentTransaction
                .add(R.id.flContent, searchFragment, SearchFragment.class.getSimpleName())
                .show(searchFragment)
                .commitAllowingStateLoss();
    }
    /**
     * Returns true only when a SearchFragment was found and removed. It hides the keyboard first,
     * using the context of the fragment's search field.
     */
    public boolean closeSearch() {
        if (getFragmentManager() != null) {
            FragmentTransaction searchFragmentTransaction = getFragmentManager().beginTransaction();
            SearchFragment searchFragment = (SearchFragment) getFragmentManager().findFragmentByTag(SearchFragment.class.getSimpleName());
            if (searchFragment != null) {
                KeyboardUtils.hideKeyboard(searchFragment.getEtSearch().getContext());
                searchFragmentTransaction.remove(searchFragment).commit();
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
    @Override
    public void onRefresh() {
        // Resets paging and turns scroll loading back on, then fetches page 1 and the banners
        // again. The emitted 1 is ignored by the page subscriber.
        page = 1;
        is_over = 0;
        pageLoadObs.onNext(page);
        discoverViewModel.getDiscoveryInfo(JApplication.hhz_token,page);
        itemBannerViewModel.getBanner("30");
    }

    public void postRefresh(){
        // Scrolls to the top and shows the spinner before refreshing, because calling onRefresh
        // directly does not display it.
        linearLayoutManager.scrollToPositionWithOffset(0,0);
        swipeRefresh.setRefreshing(true);
        onRefresh();
    }
}
