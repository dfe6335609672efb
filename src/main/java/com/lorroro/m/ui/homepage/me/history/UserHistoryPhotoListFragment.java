/*
 * Shows the user's photo browsing history in a three-column staggered grid, fetched page by page
 * through UserHistoryViewModel using a start id cursor. onViewCreated wires the views, then the
 * adapter and load-more helper, then the view-model subscriptions, and only then requests the
 * first page, since responses touch all of them. Each response is merged into mDataList with a
 * date title inserted wherever the day label changes. The list is then handed to the adapter by
 * reference and refreshed. Pull-to-refresh resets the cursor so the next response replaces the
 * list instead of appending.
 */
package com.lorroro.m.ui.homepage.me.history;

import com.lorroro.mobile.utils.ErrorUtils;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.entity.HistoryContentInfo;
import com.entity.ItemObjBean;
import com.entity.Rows;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.ui.viewModel.UserHistoryViewModel;
import com.lorroro.mobile.utils.TimeUtils;
import com.lorroro.m.utils.SafeConsumer;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzLoadMorePageHelper;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class UserHistoryPhotoListFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout
        .OnRefreshListener {

    private BetterRecyclerView mRecycleView;
    private StaggeredGridLayoutManager mLayoutManager;
    private UserHistoryPhotoListAdapter mAdapter;
    private SwipeRefreshLayout mRefresh;
    private HHZLoadingView mLoadingView;

    /**
     * Shared with the adapter; only mutated on the main thread before notifyDataSetChanged.
     */
    private List<ItemObjBean> mDataList = new ArrayList<>();

    private UserHistoryViewModel mViewModel;

    /**
     * Empty means the next response is a first page and clears the list; it advances only when the
     * merged list is non-empty.
     */
    private String mStartId = "";
    /**
     * Page counter reported with each page-view event; reset to 1 on refresh and incremented after
     * each non-empty response.
     */
    private int mPage = 1;
    private HhzLoadMorePageHelper<String> loadMorePageHelper;

    public static UserHistoryPhotoListFragment newInstance() {
        Bundle args = new Bundle();
        UserHistoryPhotoListFragment fragment = new UserHistoryPhotoListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void bindView(View rootView) {
        mRecycleView = (BetterRecyclerView) rootView.findViewById(R.id.rvFeeds);
        mRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.refresh);
        mLoadingView = (HHZLoadingView) rootView.findViewById(R.id.hhz_loading_view);
    }

    private void bindViewModel() {
        PublishSubject errorSubject = ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity());
        mViewModel = new UserHistoryViewModel(errorSubject);
        // On errors the spinners stop, and the error view with a retry is shown only when nothing
        // has been loaded yet, so a failed next-page load keeps the existing items.
        mViewModel.errorObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(response -> {
                    mLoadingView.loadingComplete();
                    mRefresh.setRefreshing(false);
                    if (mDataList.isEmpty()) {
                        // Retry reuses mStartId, which stays empty until some data has arrived.
                        mLoadingView.showError(getString(R.string.error_msg), v -> loadData(mStartId));
                    }
                });

        mViewModel.getHistoryInfoObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(response -> {
                    Rows<HistoryContentInfo> rows = response.data;
                    initResponseData(rows);
                }, SafeConsumer.errorConsumer(throwable -> mViewModel.handleError(throwable, errorSubject))));
    }

    private void initResponseData(Rows<HistoryContentInfo> rows) {
        mLoadingView.loadingComplete();
        mRefresh.setRefreshing(false);

        // Works for both the initial load and a refresh, since both leave mStartId empty.
        if (TextUtils.equals(mStartId, "")) {
            mDataList.clear();
        }
        mergeList(rows.rows);

        // When the merged list is still empty the cursor and page stay unchanged and the
        // empty-state message is shown instead.
        if (mDataList.size() > 0) {
            mStartId = rows.start_id;
            mPage++;
        } else {
            mLoadingView.showEmpty(0, "这里还没有浏览记录哦");
        }
        // The helper keeps the next start id and the over flag and calls loadData with that id
        // when scrolling reaches the end.
        loadMorePageHelper.updateLoadState(rows.is_over, rows.start_id);
        mAdapter.notifyDataSetChanged();

    }

    private void initView() {
        mRefresh.setOnRefreshListener(this);
        mRefresh.setColorSchemeResources(R.color.main_blue_color);

        // Horizontal padding of 7.5 dp works together with the adapter's per-tile margins to space
        // the columns.
        mRecycleView.setPadding(DisplayUtils.dip2px(getContext(), 7.5f),0,DisplayUtils.dip2px(getContext(), 7.5f),0);
        mLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the layout from moving items between spans once they are placed.
        mLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecycleView.setLayoutManager(mLayoutManager);
        mRecycleView.setBackgroundColor(getResources().getColor(R.color.white));
        mAdapter = new UserHistoryPhotoListAdapter(getContext(), mDataList);
        mRecycleView.setAdapter(mAdapter);

        // Starts with an empty id, the same value used for a first page.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(startId -> {
            loadData(startId);
        }, "");
        loadMorePageHelper.addScrollListener(mRecycleView);
    }

    @Override protected int getFragmentLayout() {
        return R.layout.fragment_me_history_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindView(view);
        initView();
        bindViewModel();
        mLoadingView.showLoading();
        loadData(mStartId);
    }

    private void loadData(String startId) {
        AnalysisProxyFactory.create3(AnalysisAPI.class).reportViewPage(mPage, "view_history_photo");
        mViewModel.getHistoryInfo(1, startId);
    }

    @Override
    public void onRefresh() {
        mRefresh.setRefreshing(true);
        // The cursor is cleared before the request so the response takes the clearing branch in
        // initResponseData.
        mStartId = "";
        mPage = 1;
        loadData(mStartId);
        loadMorePageHelper.reset();
    }

    /**
     * Appends photo entries (type -2) and puts a title entry (type -1) before each one whose day
     * label differs from the previous entry. For example, labels A, A, B add title A, photo,
     * photo, title B, photo.
     */
    private void mergeList(List<HistoryContentInfo> list) {
        String curDate = "";
        // A title is only ever added directly before a photo, so the last entry always holds a
        // HistoryContentInfo. Seeding curDate from it stops a page that continues the same day
        // from repeating its title.
        if (mDataList.size() > 0) {
            curDate = TimeUtils.formatDayLabel(((HistoryContentInfo) mDataList.get(mDataList.size() - 1).getObjData()).addtime);
        }
        for (HistoryContentInfo item : list) {
            String date = TimeUtils.formatDayLabel(item.addtime);
            if (!TextUtils.equals(curDate, date)) {
                curDate = date;
                mDataList.add(new ItemObjBean(curDate, -1));
            }
            mDataList.add(new ItemObjBean(item, -2));
        }
    }
}
