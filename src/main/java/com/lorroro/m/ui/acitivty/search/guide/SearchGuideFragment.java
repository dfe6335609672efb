/*
 * Shows paged guide search results for a keyword and source type read from the fragment arguments.
 * onViewCreated builds the adapter over the shared guides list, subscribes to pageLoadObs and the
 * view model streams, then requests page 1. Each result reaches checkData, which appends rows and
 * advances mPage; scrolling near the end pushes mPage into pageLoadObs, whose distinctUntilChanged
 * filter keeps a page from being requested twice. refresh clears the list and restarts at page 1
 * for a new keyword.
 */
package com.lorroro.m.ui.acitivty.search.guide;

import com.lorroro.m.router.RouterBase;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.lorroro.m.R;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.ui.bean.BannerGuide;
import com.lorroro.m.entity.Rows;
import com.lorroro.m.ui.bean.Statistical;
import com.lorroro.m.ui.bean.StatisticalInfo;
import com.lorroro.m.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.m.utils.ReLoginUtils;
import com.lorroro.m.ui.viewModel.SearchGuideViewModel;
import com.lorroro.m.utils.CustomErrorAction;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.widget.HHZLoadingView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

/**
 * Fragment listing guide search results.
 * Use the {@link SearchGuideFragment#newInstance} factory method to
 * create an instance of this fragment.
 */


public class SearchGuideFragment extends BaseLifeCycleSupportFragment {
    /**
     * Key under which newInstance stores the keyword.
     */
    public static final String ARG_COUNT = "keyword";
    public static final String ARG_FROM = "from";
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.loadingView)
    HHZLoadingView loadingView;
    SearchGuideAdapter adapter;
    SearchGuideViewModel viewModel;
    LinearLayoutManager linearLayoutManager;
    String keyword = "";
    String fromType = "";
    /**
     * Shared with the adapter; checkData appends to it, while refresh and onViewCreated clear it.
     */
    List<BannerGuide> guides = new ArrayList<>();
    /**
     * Next page to request; it only advances after a page returns rows.
     */
    int mPage;
    /**
     * Carries page numbers; values above 1 start requests, and 0 and 1 only reset the distinct
     * filter.
     */
    PublishSubject<Integer> pageLoadObs = PublishSubject.create();
    /**
     * Last is_over from the server; any nonzero value stops scroll paging.
     */
    int is_over = 0;
    public void bindViewModel() {
        viewModel = new SearchGuideViewModel();
        viewModel.loadingExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(exc -> {
                    // Emitting 0 makes the distinct filter forget the failed page: if page 3
                    // fails, the last value becomes 0, so the next scroll's 3 passes and the page
                    // is retried.
                    pageLoadObs.onNext(0);
                    if (!ReLoginUtils.LaunchLogin(exc, getActivity())) {
                        ToastUtil.show(getActivity(), exc.getMessage());
                    } else {
                        // The retry asks again for the current mPage.
                        loadingView.showError(getString(R.string.error_msg), o -> {
                            viewModel.getTopicList(keyword, mPage,fromType);
                        });
                    }
                });
        viewModel.loadList.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<>(hArticleInfoListApiModel -> {
                    loadingView.loadingComplete();
                    checkData(hArticleInfoListApiModel.data);
                }, CustomErrorAction.recordError(throwable -> {
                    viewModel.loadingExceptionObs.onNext(throwable);
                })));
    }
    private void checkData(Rows<BannerGuide> data) {
        if (mPage == 1) {
            // An empty first page shows the empty state and leaves mPage at 1 and is_over
            // unchanged.
            if (data.rows.size() == 0) {
                loadingView.showEmpty(R.mipmap.icon_sleep, "没有找到相关结果，换个词试试吧");
            } else {
                is_over = data.is_over;
                loadingView.loadingComplete();
                guides.addAll(data.rows);
                adapter.notifyDataSetChanged();
                mPage++;
            }
        } else {
            is_over = data.is_over;
            loadingView.loadingComplete();
            guides.addAll(data.rows);
            adapter.notifyDataSetChanged();
            mPage++;
        }
    }

    public static SearchGuideFragment newInstance(String keyword,String from) {
        Bundle args = new Bundle();
        args.putString(ARG_COUNT, keyword);
        args.putString(ARG_FROM, from);
        SearchGuideFragment fragment = new SearchGuideFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Relies on adapter and viewModel, which are only set in onViewCreated, so it must be called
     * after that. Emitting 1 resets the distinct filter: if the old keyword reached page 2, the
     * next scroll's 2 would otherwise be dropped.
     */
    void refresh(String word,String from) {
        this.guides.clear();
        this.keyword = word;
        this.adapter.setKeyword(keyword);
        // Old rows are cleared on screen before the new request starts.
        this.adapter.notifyDataSetChanged();
        this.mPage=1;
        this.is_over=0;
        this.fromType = from;
        pageLoadObs.onNext(mPage);
        viewModel.getTopicList(keyword,mPage,fromType);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            keyword = getArguments().getString(ARG_COUNT);
            fromType = getArguments().getString(ARG_FROM);
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_search_guide;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // guides lives with the fragment instance, so rows from an earlier view are dropped here.
        this.guides.clear();
        mPage = 1;
        linearLayoutManager = new LinearLayoutManager(view.getContext());
        list.setLayoutManager(linearLayoutManager);
        adapter = new SearchGuideAdapter(getActivity(), guides, keyword,onTagClickListener,onClickListener);
        list.setAdapter(adapter);
        list.addOnScrollListener(this.listener);
        // Only pages above 1 are requested through this stream. Page 1 is requested directly
        // below and by refresh.
        pageLoadObs.distinctUntilChanged()
                .compose(this.bindToLifecycle())
                .subscribe(integer -> {
                    if (integer > 1) {
                        viewModel.getTopicList(keyword, (int) integer,fromType);
                    }
                });
        // The result and error subscriptions are made before the first request is sent.
        bindViewModel();
        loadingView.showLoading();
        viewModel.getTopicList(keyword, mPage,fromType);
    }
    View.OnClickListener onTagClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Statistical mStatistical = new Statistical();
            mStatistical.from = fromType;
            // Only the keyword from the view's tag_keyword tag is passed on to the tag search.
            mStatistical.keyword = (String)v.getTag(R.id.tag_keyword);
            mStatistical.ctx = v.getContext();
            mStatistical.class_name = v.getContext().getClass().getSimpleName();
            com.lorroro.m.entity.Statistical info = new com.lorroro.m.entity.Statistical();
        info.keyword = mStatistical.keyword;
        RouterBase.toTagSearch(mStatistical.class_name, info);
        }
    };
    public void setNewKeyword(String key,String from) {
        refresh(key,from);
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Rebinds rows when the page becomes visible; adapter is null before onViewCreated.
        if(isVisibleToUser){
            if(adapter!=null){
                adapter.notifyDataSetChanged();
            }
        }
    }
    

    @Override
    public void setMenuVisibility(final boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (menuVisible) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // These tags are set by the adapter's onBindViewHolder.
            String id = (String) v.getTag(R.id.tag_id);
            String tag = (String) v.getTag(R.id.tag_item);
            String index = (String) v.getTag(R.id.tag_position);
            StatisticalInfo statisticalInfo = new StatisticalInfo();
            statisticalInfo.type = "guide";
            statisticalInfo.tag = tag;
            statisticalInfo.obj_id = id;
            statisticalInfo.index = index;
            // The click is reported before opening the guide detail page.
            NetRequestUtil.statistical(statisticalInfo, "search_result_click");
            RouterBase.toLiveGuideDetails(v.getContext().getClass().getSimpleName(), id, null);
        }
    };


    RecyclerView.OnScrollListener listener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
            int totalCount = linearLayoutManager.getItemCount();
            // Request the next page when scrolling down near the end of the list
            if (lastPosition >= totalCount - 3 && dy > 0) {
                if (is_over == 0) {
                    pageLoadObs.onNext(mPage);
                }
            }
        }
    };
}
