/*
 * Shows a two-column staggered photo feed for one activity and fetches either hot or latest rows
 * page by page. newInstance stores the tab and activity id, and onCreate reads them back.
 * onViewCreated builds the list, subscribes to the view model's streams and requests the first
 * page. Later pages come from scrolling near the end (through pageLoadObs) or from a local
 * broadcast carrying loadMore. Each response appends rows, advances mStartId and hasMore, and
 * broadcasts the rows for a photo flip view. Pull-to-refresh clears the list and restarts from an
 * empty start id.
 */
package com.lorroro.m.ui.acitivty.injoy;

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
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.alibaba.fastjson.JSON;
import com.entity.PhotoListInfo;
import com.entity.Rows;
import com.lorroro.m.entity.RowsInfo;
import com.lorroro.m.ui.acitivty.taglist.TagSearchResultAdapter;
import com.lorroro.m.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.m.utils.ReLoginUtils;
import com.lorroro.m.ui.viewModel.ActivityDetailViewModel;
import com.lorroro.m.utils.CustomErrorAction;
import com.lorroro.m.utils.HHZLOG;
import com.lorroro.m.utils.ToastUtil;
import com.lorroro.lib.widget.float_button.FloatingActionButton;
import com.lorroro.m.widget.HHZLoadingView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

public class ActivityDetailFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.base_layout)
    LinearLayout mBaseLayout;
    @BindView(R.id.loadingView)
    HHZLoadingView mLoadingView;
    public static final String PARAM_ACTID = "activity_id";
    public static final String PARAM_TAB = "tab";
    private List<RowsInfo> mDataList = new ArrayList<>();
    private FloatingActionButton mBtnFloat;
    private StaggeredGridLayoutManager mLayoutManager;
    private TagSearchResultAdapter mAdapter; //瀑布流adapter
    /**
     * Carries the cursor of the page to fetch next. Refresh and error handlers push an empty
     * string, which is never loaded but resets distinctUntilChanged so the same cursor can be
     * requested again.
     */
    private PublishSubject<String> pageLoadObs = PublishSubject.create();
    private Subscription mPageLoadSub;
    private ActivityDetailViewModel mViewModel;
    /**
     * Stays false until the first response, so scrolling and broadcasts cannot request pages
     * before then.
     */
    private boolean hasMore = false;

    /**
     * Paging cursor: empty means the first page, and each response replaces it with its last_id.
     */
    private String mStartId = "";
    private String mActivityId = "";

    /**
     * 0 selects the hot list and any other value the latest list. The default of 1 holds only when
     * no arguments are set.
     */
    private int mTab = 1;


    public static ActivityDetailFragment newInstance(int tab, String activity_id) {
        ActivityDetailFragment fragment = new ActivityDetailFragment();
        Bundle args = new Bundle();
        args.putInt(PARAM_TAB, tab);
        args.putString(PARAM_ACTID, activity_id);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the defaults stay in place: latest list and an empty activity id.
        if (getArguments() != null) {
            mTab = getArguments().getInt(PARAM_TAB);
            mActivityId = getArguments().getString(PARAM_ACTID);
        }

    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.activity_injoy;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        //设置瀑布流layout（2，纵向）
        mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With no gap handling the layout manager leaves items where they are. The scroll listener
        // instead invalidates span assignments on each scroll state change.
        mLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecycleView.setLayoutManager(mLayoutManager);
        mRecycleView.setBackgroundColor(getResources().getColor(R.color.recomm_head_color));
        mAdapter = new TagSearchResultAdapter(this, 0, mDataList);
        mRecycleView.setAdapter(mAdapter);

        mLoadingView.showLoading();
        // Must run before any loadData, because loadData calls straight into mViewModel.
        bindViewModel();
        // distinctUntilChanged drops repeated cursors, so fast scrolling near the end requests
        // each page only once.
        mPageLoadSub = pageLoadObs.distinctUntilChanged()
                .subscribe(s -> {
                    if (!TextUtils.isEmpty(s)) {
                        loadData(mStartId, mActivityId, mTab);
                    }
                });
        // The first page bypasses pageLoadObs, so the empty start cursor is not filtered out.
        loadData(mStartId, mActivityId, mTab);
        IntentFilter intentFilter = new IntentFilter(
                "com.zhuqu.m.flip.rceiver");
        // Listens on the bare action. initResponseData sends on that action plus the activity's
        // hash code, so the fragment does not receive its own broadcast.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(
                mBroadcastReceiver, intentFilter);
    }

    /**
     * Results are not returned here; they arrive on getActivityListObs, whichever list is
     * requested.
     */
    private void loadData(String start_id, String activity_id, int tab) {
        if (tab == 0) {
            mViewModel.getHotList(start_id, activity_id);
        } else {
            mViewModel.getLatestList(start_id, activity_id);

        }
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A load needs both the loadMore extra and type "tag_search". It calls loadData
            // directly, skipping the distinct filter on pageLoadObs.
            if (intent.hasExtra("loadMore")) {
                if (intent.hasExtra("type"))
                    if (intent.getStringExtra("type").equals("tag_search")) {
                        if (hasMore)
                            loadData(mStartId, mActivityId, mTab);
                    }
            }
        }

    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPageLoadSub != null) {
            mPageLoadSub.unsubscribe();
        }
        // Pairs with the registration in onViewCreated, so the receiver lives only as long as the
        // view.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mBroadcastReceiver);
    }

    private void initView() {
        // The button lives in the host activity's layout, so this fails if the activity has no
        // btn_float.
        mBtnFloat = (FloatingActionButton) getActivity().findViewById(R.id.btn_float);
        mBtnFloat.attachToRecyclerView(mRecycleView);

        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setRefreshing(false);
        mSwipeRefresh.setColorSchemeResources(R.color.main_blue_color);

        mRecycleView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                    // Size 2 matches the span count, and index 1 is the last visible position in
                    // the second column. For example, with 40 items a position of 32 or more while
                    // scrolling down emits the cursor.
                    int[] into = new int[2];
                    int[] lastVisibleItem = mLayoutManager.findLastVisibleItemPositions(into);
                    int totalItemCount = mLayoutManager.getItemCount();
                    if (lastVisibleItem[1] >= totalItemCount - 8 && dy > 0) {
                        if (hasMore) {
                            pageLoadObs.onNext(mStartId);
                        }
                    }

                }
                // Any downward scroll hides the button, and it shows again once scrolling goes
                // idle.
                if (dy > 0 || (dy < 0 && mBtnFloat.isShown())) {
                    mBtnFloat.hide();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mBtnFloat.show();
                }

                super.onScrollStateChanged(recyclerView, newState);
                mLayoutManager.invalidateSpanAssignments();
            }
        });

    }

    private void initResponseData(Rows<PhotoListInfo> data) {
        // Clears the pull-to-refresh spinner whether this was a refresh or a next page.
        mSwipeRefresh.setRefreshing(false);
        // The list request hands out photo rows; the waterfall adapter and the photo flip read RowsInfo (the same JSON).
        List<RowsInfo> rows = JSON.parseArray(JSON.toJSONString(data.rows), RowsInfo.class);
        // Appends rows, so a refresh relies on onRefresh having cleared the list first.
        mDataList.addAll(rows);
        mAdapter.notifyDataSetChanged();
        mStartId = data.last_id;
        // Only is_over == 1 ends paging; any other value lets the next page load.
        if (data.is_over == 1)
            hasMore = false;
        else
            hasMore = true;

        //通知图片流更新数据
        JApplication.getInstance().setPhotoList(rows);
        Intent intent = new Intent("com.zhuqu.m.flip.rceiver"
                + getActivity().hashCode());
        intent.putExtra("needRefreshVp", true);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        HHZLOG.e(getActivity(), getActivity()
                .hashCode() + " 发送更多图片 ");
    }

    private void bindViewModel() {
        // Every stream below is observed on the main thread and bound to the fragment lifecycle.
        mViewModel = new ActivityDetailViewModel(PublishSubject.create());
        mViewModel.showErrorObs1.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(exc -> {
                    pageLoadObs.onNext("");
                    // When ReLoginUtils launches login, nothing else is shown. Toast exceptions
                    // dismiss the loader, and other errors show an error view whose retry reloads
                    // from the current cursor.
                    if (!ReLoginUtils.LaunchLogin(exc, getActivity())) {
                        if (exc instanceof HHZToastException) {
                            mLoadingView.loadingComplete();
                            ToastUtil.show(getActivity(), exc.getMessage());
                        } else {
                            mLoadingView.showError(getString(R.string.error_msg), retryView -> {
                                loadData(mStartId, mActivityId, mTab);
                            });
                        }
                    }
                });
        // Hot and latest responses share one handler. Errors inside it go to toastExceptionObs, so
        // they toast instead of showing the full error view.
        // Hot and latest lists both come out on getActivityListObs.
        mViewModel.getActivityListObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(data -> {
                    // The loading view is dismissed only after the rows are applied.
                    initResponseData(data.data);
                    mLoadingView.loadingComplete();

                }, CustomErrorAction.recordError(throwable -> {
                    mViewModel.toastExceptionObs.onNext(throwable);
                })));
        mViewModel.toastExceptionObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(exc -> {
                    // This path only toasts and never shows the full error view.
                    pageLoadObs.onNext("");
                    if (!ReLoginUtils.LaunchLogin(exc, getActivity())) {
                        mLoadingView.loadingComplete();
                        ToastUtil.show(getActivity(), exc.getMessage());
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Assigns the four @BindView fields through the generated binder; onViewCreated depends on
        // them being set.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onRefresh() {
        mDataList.clear();
        mAdapter.notifyDataSetChanged();
        mStartId = "";
        // Resets the distinct filter, so a later scroll that emits the same cursor as before still
        // loads.
        pageLoadObs.onNext("");
        loadData(mStartId, mActivityId, mTab);
    }
}
