/*
 * Shows the topic results of a search and pages through them. onViewCreated builds the list around
 * the shared guides list, subscribes to the page stream and the view model, then asks for page 1.
 * Each successful response reaches checkData, which appends rows and advances mPage. Scrolling to
 * the end pushes the next page number into pageLoadObs, whose repeats are dropped, so a page is
 * requested once until it loads or fails. refresh and setNewKeyword clear the rows and restart at
 * page 1, and they must run after onViewCreated has created the adapter and view model.
 */
package com.lorroro.m.ui.acitivty.search.topic;

import com.lorroro.m.router.RouterBase;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.lorroro.m.R;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.ui.bean.BannerQuestion;
import com.lorroro.m.entity.Rows;
import com.lorroro.m.ui.bean.Statistical;
import com.lorroro.m.ui.bean.StatisticalInfo;
import com.lorroro.m.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.m.utils.ReLoginUtils;
import com.lorroro.m.ui.viewModel.SearchTopicViewModel;
import com.lorroro.m.utils.CustomErrorAction;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.widget.HHZLoadingView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

/**
 * 搜索结果中的话题列表
 */
public class SearchTopicFragment extends BaseLifeCycleSupportFragment {

    @BindView(R.id.list)
    RecyclerView list;

    @BindView(R.id.loadingView)
    HHZLoadingView loadingView;

    /**
     * ARG_COUNT is the argument key under which the search keyword is stored.
     */
    public static final String ARG_COUNT = "keyword";
    public static final String ARG_FROM = "from";
    SearchTopicViewModel viewModel;

    String keyword = "";
    String fromType = "";

    SearchTopicAdapter adapter;
    LinearLayoutManager linearLayoutManager;

    List<BannerQuestion> guides = new ArrayList<>();

    /**
     * The next page to request; it starts at 1 and moves up only after a page's rows are appended.
     */
    int mPage;

    /**
     * Carries page numbers to load; the subscriber in onViewCreated requests only pages above 1,
     * because page 1 is always requested directly.
     */
    PublishSubject<Integer> pageLoadObs = PublishSubject.create();

    /**
     * Copied from each response; scrolling asks for more pages only while it is 0.
     */
    int is_over = 0;

    /**
     * Reports a search result click with the 1-based position, keyword and question id tagged on
     * the row, then opens that question's detail.
     */
    View.OnClickListener onCheckClickListener = v -> {
        String qid = (String) v.getTag(R.id.tag_id);
        String tag = (String) v.getTag(R.id.tag_item);
        String position = (String) v.getTag(R.id.tag_position);
        StatisticalInfo statisticalInfo = new StatisticalInfo();
        statisticalInfo.type = "question";
        statisticalInfo.tag = tag;
        statisticalInfo.obj_id = qid;
        statisticalInfo.index = position;
        NetRequestUtil.statistical(statisticalInfo, "search_result_click");
        RouterBase.toTalkDetail(v.getContext().getClass().getSimpleName(), qid, null, null);
    };

    /**
     * Opens a tag search for the keyword in the clicked view's tag_keyword tag; only that keyword
     * is passed on to the router.
     */
    View.OnClickListener onTagClickListener = v -> {
        Statistical statistical = new Statistical();
        statistical.from = fromType;
        statistical.keyword =  (String) v.getTag(R.id.tag_keyword);
        statistical.ctx = v.getContext();
        statistical.class_name = v.getContext().getClass().getSimpleName();
        com.lorroro.m.entity.Statistical info = new com.lorroro.m.entity.Statistical();
        info.keyword = statistical.keyword;
        RouterBase.toTagSearch(statistical.class_name, info);
    };

    /**
     * 刷新搜索话题列表
     * @param keyword
     * @param from
     */
    void refresh(String keyword,String from) {
        guides.clear();
        this.keyword = keyword;
        adapter.setKeyword(keyword);
        adapter.notifyDataSetChanged();
        mPage = 1;
        // Emitting 1 resets the distinct filter, so page 2 can pass again after a new search; the
        // subscriber ignores 1, since page 1 is requested below.
        pageLoadObs.onNext(mPage);
        is_over = 0;
        fromType = from;
        viewModel.getTopicList(this.keyword,mPage,fromType);
    }

    public static SearchTopicFragment newInstance(String keyword,String from) {
        Bundle args = new Bundle();
        args.putString(ARG_COUNT, keyword);
        args.putString(ARG_FROM, from);
        SearchTopicFragment fragment = new SearchTopicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            keyword = getArguments().getString(ARG_COUNT);
            fromType = getArguments().getString(ARG_FROM);
        }
    }

    public void bindViewModel(){
        viewModel = new SearchTopicViewModel();
        viewModel.loadingExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe((e) -> {
                    // Emitting 0 lets the failed page number pass the distinct filter on the next
                    // scroll, so that page can be tried again.
                    pageLoadObs.onNext(0);
                    if(!ReLoginUtils.LaunchLogin(e, getActivity())){
                        ToastUtil.show(getActivity(), e.getMessage());
                    } else {
                        // The retry asks for mPage, which still holds the page that failed,
                        // because mPage advances only on success.
                        loadingView.showError(getString(R.string.error_msg), (view) -> viewModel.getTopicList(keyword, mPage, fromType));
                    }
                });
        // Successful responses end the loading state and go to checkData, and errors are forwarded
        // to loadingExceptionObs and handled by the subscriber above.
        viewModel.loadList
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(answerRowsResultHHZApiModel -> {
                    loadingView.loadingComplete();
                    checkData(answerRowsResultHHZApiModel.data);
                }, CustomErrorAction.recordError(throwable -> viewModel.loadingExceptionObs.onNext(throwable))));
    }

    private void checkData(Rows<BannerQuestion> rowsData) {
        // On page 1, a null or empty row list shows the empty state and leaves mPage and is_over
        // unchanged. Otherwise rows are appended and mPage moves on, as for later pages, for
        // example from 2 to 3.
        if (mPage == 1) {
            if (rowsData.rows == null || rowsData.rows.size() == 0) {
                loadingView.showEmpty(R.mipmap.icon_sleep, "没有找到相关结果，换个词试试吧");
            } else {
                is_over = rowsData.is_over;
                loadingView.loadingComplete();
                guides.addAll(rowsData.rows);
                adapter.notifyDataSetChanged();
                mPage++;
            }
        } else {
            is_over = rowsData.is_over;
            loadingView.loadingComplete();
            guides.addAll(rowsData.rows);
            adapter.notifyDataSetChanged();
            mPage++;
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_search_topic;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment can keep its field values while its view is rebuilt, so the rows and page
        // are reset before the new adapter is made.
        guides.clear();
        mPage = 1;
        linearLayoutManager = new LinearLayoutManager(view.getContext());
        list.setLayoutManager(linearLayoutManager);
        adapter = new SearchTopicAdapter(getActivity(), guides,keyword,onTagClickListener,onCheckClickListener);
        list.setAdapter(adapter);
        list.addOnScrollListener(listener);
        // Example: after page 1 loads, mPage is 2. The first scroll to the end emits 2 and
        // requests it. Later scrolls emit 2 again and are dropped until that load raises mPage to
        // 3.
        pageLoadObs.distinctUntilChanged()
                .compose(bindToLifecycle())
                .subscribe(page -> {
                    if (page > 1) {
                        viewModel.getTopicList(keyword, page, fromType);
                    }
                });
        bindViewModel();
        loadingView.showLoading();
        viewModel.getTopicList(keyword, mPage, fromType);
    }

    RecyclerView.OnScrollListener listener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The check runs on every downward scroll step while the last item is visible, and the
            // distinct filter turns these repeats into a single request.
            int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            int totalItemCount = linearLayoutManager.getItemCount();

            // dy > 0 表示向下滑动
            if (lastVisibleItem >= totalItemCount - 1 && dy > 0) {
                if (is_over == 0) {
                    pageLoadObs.onNext(mPage);
                }
            }
        }
    };

    /**
     * 更新搜索
     * @param keyword
     * @param from
     */
    public void setNewKeyword(String keyword,String from){
        refresh(keyword,from);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The adapter is null until onViewCreated; once it exists, rows are bound again when the
        // fragment becomes visible.
        if (isVisibleToUser && adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (menuVisible && adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
