/*
 * Lists topics matching a search keyword, with pull-to-refresh and paged loading. Keyword and
 * caller tag arrive as fragment arguments; onViewCreated wires the list, binds
 * DiscoveryTopicViewModel and requests page 1. Each result passes through initResponseData, which
 * replaces or appends rows and advances mPage, the next key for HhzLoadMorePageHelper. The search
 * bar opens a SearchFragment overlay, and tapping a topic either returns it to the calling
 * activity or opens its detail page, depending on mFrom. setNewKeyword and onRefresh restart
 * paging at page 1.
 */
package com.lorroro.m.ui.topic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.entity.ApiList;
import com.entity.FromAnalysisInfo;
import com.entity.TopicInfo;
import com.entity.TopicListInfo;
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.base.utils.KeyboardUtils;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.search.fragment.SearchFragment;
import com.lorroro.m.ui.viewModel.DiscoveryTopicViewModel;
import com.lorroro.mobile.utils.DeviceApiHelper;
import com.lorroro.mobile.utils.HhzBizExtKt;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzLoadMorePageHelper;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

/**
 * 专题搜索——发现tab
 */
public class DiscoverySearchTopicFragment extends BaseLifeCycleSupportFragment implements
        SwipeRefreshLayout.OnRefreshListener {
    TextView mTvSearch;
    HHZLoadingView mLoadingView;
    HhzRecyclerView mRecyclerView;
    SwipeRefreshLayout mRlRefresh;
    private WrapContentLinearLayoutManager linearLayoutManager;
    private String mKeyword = "";
    private String mFrom = "";
    /**
     * Next page to request, starting at 1; advanced only when a response has rows, and reset to 1
     * by onRefresh and setNewKeyword.
     */
    private int mPage = 1;
    HhzLoadMorePageHelper<Integer> loadMorePageHelper;
    private DiscoveryTopicViewModel discoveryTopicViewModel;
    private DiscoveryTopicAdapter discoveryTopicAdapter;
    /**
     * Analytics context shared with the adapter; setNewKeyword edits its tag in place rather than
     * replacing the object.
     */
    private FromAnalysisInfo fromAnalysisInfo;

    @Override protected int getFragmentLayout() {
        return R.layout.activity_search_guide;
    }

    public static DiscoverySearchTopicFragment getInstance() {
        DiscoverySearchTopicFragment fragment = new DiscoverySearchTopicFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return new DiscoverySearchTopicFragment();
    }

    /**
     * Both values are read back in onCreate.
     */
    public static DiscoverySearchTopicFragment getInstance(String keyword, String from) {
        DiscoverySearchTopicFragment fragment = new DiscoverySearchTopicFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Without arguments the empty-string defaults stay; with arguments, a missing key yields null.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mKeyword = getArguments().getString("keyword");
            mFrom = getArguments().getString("from");
        }
    }

    /**
     * bindViewModel must run before the first load, since it creates discoveryTopicViewModel.
     */
    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTvSearch = view.findViewById(R.id.tv_search);
        mRecyclerView = view.findViewById(R.id.list_guide);
        mRlRefresh = view.findViewById(R.id.rl_refresh);
        mLoadingView = view.findViewById(R.id.loadingView);
        view.findViewById(R.id.ivCancel).setOnClickListener(this::onClick);
        view.findViewById(R.id.tv_search).setOnClickListener(this::onClick);
        mRlRefresh.setOnRefreshListener(this);
        mRlRefresh.setColorSchemeResources(R.color.main_blue_color);
        mTvSearch.setText(mKeyword);
        // Tags analytics as TopicList with the keyword; the same object goes to the adapter.
        fromAnalysisInfo = new FromAnalysisInfo();
        fromAnalysisInfo.act_from = "TopicList";
        fromAnalysisInfo.act_params.put("tag", mKeyword);
        linearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        discoveryTopicAdapter = new DiscoveryTopicAdapter(getActivity(), topicItemClickListener, fromAnalysisInfo);
        mRecyclerView.setAdapter(discoveryTopicAdapter);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        bindViewModel();
        // The helper requests page nextKey through the view model, starting from mPage, which is 1
        // here.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(
                nextKey -> discoveryTopicViewModel.loadTopicSearchList(mKeyword, nextKey), mPage);
        loadMorePageHelper.addScrollListener(mRecyclerView);
        discoveryTopicViewModel.loadTopicSearchList(mKeyword, mPage);
        mLoadingView.showLoading();
    }

    /**
     * Successful responses clear the loading view and go to initResponseData; errors from the
     * topicList stream are forwarded to the view model's postError.
     */
    private void bindViewModel() {
        discoveryTopicViewModel = new ViewModelProvider(this).get(DiscoveryTopicViewModel.class);
        HhzBizExtKt.observeSafely(discoveryTopicViewModel.topicList, this, apiModel -> {
            mLoadingView.loadingComplete();
            initResponseData(apiModel.data);
            return null;
        }).onError(throwable -> {
            discoveryTopicViewModel.postError(throwable);
            return null;
        });
        // On page 1 the error view offers a retry that calls onRefresh; for later pages the
        // load-more helper's refresh() runs instead.
        discoveryTopicViewModel.topicSearchError.observe(getViewLifecycleOwner(), error -> {
            if (mPage == 1) {
                mLoadingView.showError(getString(R.string.error_msg), view -> onRefresh());
            } else {
                loadMorePageHelper.refresh();
            }
        });
    }

    /**
     * Page 1 replaces the adapter rows and later pages append. When 20 rows arrive for page 1,
     * mPage becomes 2 and the helper gets is_over plus next key 2. An empty page 1 shows the empty
     * view; an empty later page changes nothing and keeps mPage.
     */
    private void initResponseData(ApiList<TopicListInfo> data) {
        mRlRefresh.setRefreshing(false);
        if (data.list != null && data.list.size() != 0) {
            if (mPage == 1) {
                discoveryTopicAdapter.setTopics(data.list, true);
            } else {
                discoveryTopicAdapter.setTopics(data.list, false);
            }
            mPage++;
            loadMorePageHelper.updateLoadState(data.is_over, mPage);
        } else {
            if (mPage == 1) {
                mLoadingView.showEmpty(R.mipmap.empty_search, "没有找到你要的，换个词试试吧");
            }
        }
    }

    /**
     * The search text opens the SearchFragment overlay; the cancel icon finishes the hosting
     * activity.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_search) {
            openSearch();
        } else if (id == R.id.ivCancel) {
            getActivity().finish();
        }
    }

    /**
     * Removes the SearchFragment overlay registered under its class-name tag, hiding the keyboard
     * first; returns whether one was removed.
     */
    public boolean closeSearch() {
        if (getFragmentManager() == null) {
            return false;
        }
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        SearchFragment searchFragment = (SearchFragment) getFragmentManager().findFragmentByTag(
                SearchFragment.class.getSimpleName());
        if (searchFragment == null) {
            return false;
        } else {
            KeyboardUtils.hideKeyboard(getActivity());
            fragmentTransaction.remove(searchFragment).commit();
        }
        return true;
    }

    /**
     * An already added overlay is only shown again; otherwise the found or new instance, seeded
     * with the current keyword, is added to fl_content and shown. commitAllowingStateLoss lets
     * this run after state is saved.
     */
    public void openSearch() {
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        SearchFragment searchFragment = (SearchFragment) getFragmentManager().findFragmentByTag(
                SearchFragment.class.getSimpleName());
        if (searchFragment == null) {
            searchFragment = SearchFragment.newInstance(mKeyword);
        } else if (searchFragment.isAdded()) {
            fragmentTransaction.show(searchFragment).commitAllowingStateLoss();
            return;
        }
        fragmentTransaction.add(R.id.fl_content, searchFragment, SearchFragment.class.getSimpleName());
        fragmentTransaction.show(searchFragment).commitAllowingStateLoss();
    }

    /**
     * Reads the row's TopicInfo from tag_item. From talk_publish the topic goes back as the
     * "activity" extra with RESULT_OK and the activity finishes; otherwise the click is reported
     * (banner report skipped for tagAggregation rows), logged and the detail page opened.
     */
    View.OnClickListener topicItemClickListener = v -> {
        TopicInfo topicInfo = (TopicInfo) v.getTag(R.id.tag_item);

        if (mFrom.equals("talk_publish")) {
            Intent intent = new Intent();
            intent.putExtra("activity", topicInfo);
            if (getActivity() != null) {
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }

        } else {
            Object tagType = v.getTag(R.id.tag_type);
            if (!"tagAggregation".equals(tagType)) {
                DeviceApiHelper.INSTANCE.reportBannerClick(v);
            }
            AnalysisProxyFactory.create3(AnalysisAPI.class).clickMyAnswer(topicInfo.title, "topic");
            RouteNavigator.openTalkDetail("searchResultTopic", topicInfo.id, topicInfo.title, null, fromAnalysisInfo);
        }
    };

    /**
     * Restarts for a new keyword: shows loading, resets paging and the helper, and rewrites the
     * analytics tag so later clicks carry the new keyword.
     */
    public void setNewKeyword(String keyWords, String from) {
        mLoadingView.showLoading();
        mTvSearch.setText(keyWords);
        mKeyword = keyWords;
        mPage = 1;
        mFrom = from;

        discoveryTopicViewModel.loadTopicSearchList(keyWords, 1);
        loadMorePageHelper.reset();
        fromAnalysisInfo.act_params.clear();
        fromAnalysisInfo.act_params.put("tag", mKeyword);

    }

    /**
     * Pull-to-refresh and the error view's retry both restart from page 1, so initResponseData
     * replaces the list.
     */
    @Override public void onRefresh() {
        mPage = 1;
        loadMorePageHelper.reset();
        discoveryTopicViewModel.loadTopicSearchList(mKeyword, mPage);
    }
}
