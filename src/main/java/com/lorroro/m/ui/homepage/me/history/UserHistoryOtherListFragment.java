/*
 * Shows other browsed content (articles, guides, blanks and photos) in a vertical list, grouped
 * under day titles and paged by a server cursor rather than a page number. onViewCreated builds
 * the list, subscribes to UserHistoryViewModel and requests with an empty start id.
 * initResponseData clears the list when mStartId is empty, appends rows via mergeList, stores the
 * returned start_id and passes it to HhzLoadMorePageHelper for the next load. Tapping an entry
 * reports an event and opens the detail screen chosen by its type.
 */
package com.lorroro.m.ui.homepage.me.history;

import com.lorroro.mobile.utils.ErrorUtils;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.entity.FromAnalysisInfo;
import com.entity.HistoryContentInfo;
import com.entity.ItemObjBean;
import com.entity.Rows;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.analysis.gio.GioApi;
import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.router.Router;
import com.lorroro.m.router.RouterBase;
import com.lorroro.m.ui.viewModel.UserHistoryViewModel;
import com.lorroro.mobile.utils.TimeUtils;
import com.lorroro.m.utils.SafeConsumer;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzLoadMorePageHelper;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class UserHistoryOtherListFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Static join-point descriptors set once in ajc$preClinit: tjp_0 is used by itemClickListener,
     * tjp_1 by the retry button.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;

    private BetterRecyclerView mRecycleView;
    private HHZLoadingView mLoadingView;
    private SwipeRefreshLayout mRefresh;
    /**
     * Day titles (-1) and content entries (-2) in display order, handed to the adapter.
     */
    private List<ItemObjBean> mDataList = new ArrayList<>();
    private UserHistoryOtherListAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;

    /**
     * Cursor for the list. Empty means the next response starts a new list; it is set from each
     * response that leaves the list non-empty and cleared by onRefresh.
     */
    private String mStartId = "";
    /**
     * Only labels the page-view report; paging itself follows mStartId.
     */
    private int mPage = 1;
    private HhzLoadMorePageHelper<String> loadMorePageHelper;
    private UserHistoryViewModel mViewModel;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("UserHistoryOtherListFragment.java", UserHistoryOtherListFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("100a", "lambda$new$5", "com.lorroro.m.ui.homepage.me.history.UserHistoryOtherListFragment", "android.view.View", "v", "", "void"), 0);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$null$1", "com.lorroro.m.ui.homepage.me.history.UserHistoryOtherListFragment", "android.view.View", "retryView", "", "void"), 0);
    }

    private void bindView(View view) {
        mRecycleView = (BetterRecyclerView) view.findViewById(R.id.rvFeeds);
        mRefresh     = (SwipeRefreshLayout) view.findViewById(R.id.refreshLayout);
        mLoadingView = (HHZLoadingView) view.findViewById(R.id.loading_view);
    }

    public static UserHistoryOtherListFragment newInstance() {
        Bundle bundle = new Bundle();
        UserHistoryOtherListFragment fragment = new UserHistoryOtherListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_me_history_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindView(view);

        // initView runs first so the adapter and paging helper exist when results arrive, and
        // bindViewModel subscribes before loadData sends the request.
        initView();
        bindViewModel();
        mLoadingView.showLoading();
        loadData(mStartId);

    }

    private void bindViewModel() {
        PublishSubject<Throwable> errorSubject = ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity());
        mViewModel = new UserHistoryViewModel(errorSubject);
        // On error the spinner and refresh indicator stop; the retry screen appears only when
        // nothing is loaded, so a failed later page keeps the current rows.
        mViewModel.errorObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(e -> {
                    mLoadingView.loadingComplete();
                    mRefresh.setRefreshing(false);
                    if (mDataList.isEmpty()) {
                        mLoadingView.showError(getString(R.string.error_msg), v -> {
                            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, v);
                            try {
                                VdsAgent.lambdaOnClick(v);
                                // Retries with the stored cursor, which a failure leaves
                                // unchanged.
                                loadData(mStartId);
                            } finally {
                                ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
                            }
                        });
                    }
                });
        // Exceptions from initResponseData go through SafeConsumer.wrapError to
        // mViewModel.handleError with the same subject.
        mViewModel.getHistoryInfoObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(entity -> initResponseData(entity.data),
                        SafeConsumer.wrapError(ex -> mViewModel.handleError(ex, errorSubject))));


    }

    private void initView() {
        mRefresh.setOnRefreshListener(this);
        mRefresh.setColorSchemeResources(R.color.main_blue_color);
        mLayoutManager = new LinearLayoutManager(getContext());
        mRecycleView.setLayoutManager(mLayoutManager);
        mRecycleView.setBackgroundColor(getResources().getColor(R.color.white));



        //适配器
        mAdapter = new UserHistoryOtherListAdapter(getContext(),mDataList,itemClickListener);

        mRecycleView.setAdapter(mAdapter);

        //分页加载
        loadMorePageHelper = new HhzLoadMorePageHelper<>(this::loadData, "");
        loadMorePageHelper.addScrollListener(mRecycleView);
    }

    @Override
    public void onRefresh() {
        mRefresh.setRefreshing(true);
        // Clearing the cursor makes the next response replace the list; the helper is reset so its
        // own cursor restarts as well.
        mStartId = "";
        mPage = 1;
        loadData(mStartId);
        loadMorePageHelper.reset();
    }

    private void loadData(String start_id) {
        // mPage only labels the analytics event; the request itself uses start_id and a fixed
        // first argument of 2.
        AnalysisProxyFactory.create3(AnalysisAPI.class).reportViewPage(mPage, "view_history_other");
        mViewModel.getHistoryInfo(2, start_id);
    }

    private void initResponseData(Rows<HistoryContentInfo> body) {
        mLoadingView.loadingComplete();
        mRefresh.setRefreshing(false);
        // An empty stored cursor means a first load or refresh; old rows stay visible until new
        // data arrives.
        if (TextUtils.equals(mStartId, "")) {
            mDataList.clear();

        }
        mergeList(body.rows);
        if (mDataList.size() > 0) {
            // Cursor and page advance only when the list is non-empty. For example, a first
            // response of 20 rows with start_id X sets mStartId to X and mPage to 2.
            mStartId = body.start_id;
            mPage++;
        } else {
            mLoadingView.showEmpty(0, "这里还没有浏览记录哦");
        }
        // The helper gets the body's start_id as it is, even when the list is empty.
        loadMorePageHelper.updateLoadState(body.is_over, body.start_id);
        mAdapter.notifyDataSetChanged();
    }

    // Inserts a date title (type -1) before each content item (type -2) whose date differs from the previous one
    private void mergeList(List<HistoryContentInfo> rows) {
        String currentTime="";
        if(mDataList.size()>0){
            // Seeded with the last entry's day label so that a page continuing the same day adds
            // no new title; the last entry is always content, because titles are only added right
            // before a content entry.
            currentTime=TimeUtils.formatDayLabel(((HistoryContentInfo) mDataList.get(mDataList.size()-1).getObjData()).addtime);
        }

        for(HistoryContentInfo historyContentInfo:rows){
            String timeLabel=TimeUtils.formatDayLabel(historyContentInfo.addtime);
            if(!TextUtils.equals(currentTime,timeLabel)){
                mDataList.add(new ItemObjBean(timeLabel, -1));
                currentTime=timeLabel;
            }
            mDataList.add(new ItemObjBean(historyContentInfo, -2));
        }
    }
    /**
     * Click handler given to the adapter for content rows. It reads the HistoryContentInfo from
     * the view's tag and reports browsinghistory_other_contents with the id and a kind name. It
     * then routes by type: 27 uses article_info, 37 guide_info, 57 blank_info and 177 photo_info,
     * and any other type does nothing.
     */
    View.OnClickListener itemClickListener=(v) -> {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, (Object)null, (Object)null, v);
        try {
            VdsAgent.lambdaOnClick(v);
            HistoryContentInfo historyContentInfo = (HistoryContentInfo)v.getTag();
            switch (historyContentInfo.type) {
                case 27:
                    ApiProxyFactory.getProxy(GioApi.class).trackObjectTypeEvent("browsinghistory_other_contents", historyContentInfo.article_info.aid, "article");
                    RouterBase.toArticleDetail("browsingHistory", null,historyContentInfo.article_info.aid,null,false,null);
                    // Returning here still runs the finally block, so this case ends like the
                    // breaks below.
                    return;
                case 37:
                    ApiProxyFactory.getProxy(GioApi.class).trackObjectTypeEvent("browsinghistory_other_contents", historyContentInfo.guide_info.id, "guide");
                    Router.toGuideDetail("browsingHistory",historyContentInfo.guide_info.id,(FromAnalysisInfo) null, null);
                    break;

                case 57:
                    ApiProxyFactory.getProxy(GioApi.class).trackObjectTypeEvent("browsinghistory_other_contents", historyContentInfo.blank_info.bid, "blank");
                    // For blank details the source passed is the clicked view's simple class name,
                    // not browsingHistory.
                    Router.toBlankDetail(v.getClass().getSimpleName(),historyContentInfo.blank_info.bid,false,null, null);
                    break;
                case 177:
                    ApiProxyFactory.getProxy(GioApi.class).trackObjectTypeEvent("browsinghistory_other_contents", historyContentInfo.photo_info.id, "topic");
                    Router.toPhotoDetail(historyContentInfo.photo_info.id, null, false,"browsingHistory",null, null);
                    break;
                default:
                    break;
            }
        } finally {
            ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
        }

    };


}
