/*
 * Shows one tab of paged search results and appends pages as the user scrolls to the bottom.
 * Keyword, type and origin arrive as arguments in onCreate, and onViewCreated builds the adapter,
 * binds the view model and requests page 1 directly. Later pages flow through pageLoadObs: the
 * scroll listener emits the next page number, distinctUntilChanged drops repeats, and the
 * subscriber asks the view model only for pages above 1. Results come back on loadList and are
 * appended by checkData, which advances mPage; errors go to loadingExceptionObs, whose handler
 * also emits 0 to clear the repeat filter.
 */
package com.lorroro.m.ui.acitivty.search.user;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.lorroro.m.R;
import com.lorroro.m.entity.HZUserInfo;
import com.lorroro.m.ui.acitivty.userCenter.UserCenterActivity;
import com.lorroro.m.ui.bean.Rows;
import com.lorroro.m.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.m.ui.utils.ReLoginUtils;
import com.lorroro.m.ui.viewModel.SearchUserViewModel;
import com.lorroro.m.utils.CustomErrorAction;
import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.widget.HHZLoadingView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

public class SearchUserFragment extends BaseLifeCycleSupportFragment {
    public static final String ARG_COUNT = "keyword";
    public static final String ARG_type = "user_type";
    public static final String ARG_FROM = "from";
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.loadingView)
    HHZLoadingView loadingView;

    SearchUserViewModel viewModel;
    String keyword;
    String type ;
    String fromType = "";
    SearchUserAdapter adapter;
    List<HZUserInfo> guides = new ArrayList<>();
    /**
     * Carries page numbers to load; emitting 0 clears the distinct filter so the same page can be
     * asked for again after a failure or a new search.
     */
    PublishSubject<Integer> pageLoadObs = PublishSubject.create();
    LinearLayoutManager linearLayoutManager;

    /**
     * 0 while the server reports more pages; the scroll listener stops asking once it becomes
     * non-zero.
     */
    int is_over = 0 ;
    /**
     * Next page to request; starts at 1 and grows only after a page's rows have been appended.
     */
    int mPage;


    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_search_user;
    }

    /**
     * Must run before the first getTopicList call, since it creates the view model those calls
     * use.
     */
    public void bindViewModel() {
        viewModel = new SearchUserViewModel();
        viewModel.loadingExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe((exc) -> {
                    // Resets the page filter so scrolling can retry the failed page, e.g. page 3
                    // fails, 0 is emitted, the next scroll emits 3 again and it passes.
                    pageLoadObs.onNext(0);
                    if (!ReLoginUtils.LaunchLogin(exc, getActivity()))
                        ToastUtil.show(getActivity(), exc.getMessage());
                    else {
                        // The retry button reloads mPage, which still names the page that failed
                        // because mPage only advances on success.
                        loadingView.showError(getString(R.string.error_msg), v ->
                                {
                                    viewModel.getTopicList(keyword, mPage, type, fromType);
                                }
                        );
                    }
                });
        // Errors thrown while handling a result are fed into loadingExceptionObs, so they reach
        // the same handler as load failures.
        viewModel.loadList
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<>(
                        hArticleInfoListApiModel -> {
                            loadingView.loadingComplete();
                            checkData(hArticleInfoListApiModel.data);
                        },
                        CustomErrorAction.recordError(
                                (throwable) -> viewModel.loadingExceptionObs.onNext(throwable)
                        )));

    }

    /**
     * An empty first page shows the empty state and keeps mPage at 1; any other page, even an
     * empty one, is appended and advances mPage, e.g. 20 rows on page 1 make mPage 2.
     */
    private void checkData(Rows<HZUserInfo> rows) {
        if (mPage == 1) {
            if (rows.getRows().size() == 0) {
                loadingView.showEmpty(R.mipmap.icon_sleep, "没有找到相关结果，换个词试试吧");
            } else {
                is_over = rows.getIs_over();
                loadingView.loadingComplete();
                guides.addAll(rows.getRows());
                adapter.notifyDataSetChanged();
                mPage++;
            }
        } else {
            is_over = rows.getIs_over();
            loadingView.loadingComplete();
            guides.addAll(rows.getRows());
            adapter.notifyDataSetChanged();
            mPage++;
        }
    }

    public static SearchUserFragment newInstance(String keyword, String type, String from) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_COUNT, keyword);
        bundle.putString(ARG_type, type);
        bundle.putString(ARG_FROM, from);
        SearchUserFragment fragment = new SearchUserFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Clears the rows and notifies before loading so old results vanish at once; page 1 is fetched
     * directly because the pageLoadObs subscriber ignores pages at or below 1.
     */
    void refresh(String key, String userType, String from){
        guides.clear();
        keyword = key;
        adapter.setKeyword(keyword);
        adapter.notifyDataSetChanged();
        mPage = 1;
        is_over = 0 ;
        // Emitting 0 lets page 2 through distinctUntilChanged again for the new keyword.
        pageLoadObs.onNext(0);
        type = userType;
        fromType = from;
        viewModel.getTopicList(keyword, mPage, type, fromType);
    }

    public static String TYPE_USER = "0";
    public static String TYPE_DESIGNER = "2";
    public static String TYPE_BRAND = "1";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            keyword = getArguments().getString(ARG_COUNT);
            type = getArguments().getString(ARG_type);
            fromType = getArguments().getString(ARG_FROM);

        }

    }


    /**
     * Reads the uid the adapter stored under R.id.tag_id on each row and opens that user's center.
     */
    View.OnClickListener onChoiceListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String uid = (String)v.getTag(R.id.tag_id);
            UserCenterActivity.LaunchUserCenterActivity(v.getContext(), uid);
        }
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        guides.clear();
        mPage = 1;
        linearLayoutManager = new LinearLayoutManager(view.getContext());
        list.setLayoutManager(linearLayoutManager);

        adapter = new SearchUserAdapter(getActivity(), guides, keyword,type,onChoiceListener);
        list.setAdapter(adapter);
        list.addOnScrollListener(listener);
        // Page 1 is loaded directly below, so only later pages are requested here.
        pageLoadObs.distinctUntilChanged().compose(this.bindToLifecycle()).subscribe(page -> {
            if (page > 1) {
                viewModel.getTopicList(keyword, page, type, fromType);
            }
        });

        bindViewModel();
        loadingView.showLoading();
        viewModel.getTopicList(keyword, mPage, type, fromType);
    }

    RecyclerView.OnScrollListener listener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int lastItem = linearLayoutManager.findLastVisibleItemPosition();
            int totalCount = linearLayoutManager.getItemCount();
            // Fires when the last item, footer included, is visible while scrolling down, e.g. 20
            // rows plus footer give 21 items and position 20 triggers it.
            if (lastItem >= totalCount - 1 && dy > 0) {
                if (is_over == 0) {
                    pageLoadObs.onNext(mPage);
                }
            }
        }

    };


    public void setNewKeyword(String key, String userType, String from) {
        refresh(key,userType,from);
    }

    /**
     * The adapter null check covers calls made before onViewCreated has built the adapter; once
     * visible, all rows are rebound.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && adapter != null)
            adapter.notifyDataSetChanged();
    }

    /**
     * Same rebinding as setUserVisibleHint, triggered when the menu becomes visible.
     */
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);
        if (visible && adapter != null)
            adapter.notifyDataSetChanged();
    }
}
