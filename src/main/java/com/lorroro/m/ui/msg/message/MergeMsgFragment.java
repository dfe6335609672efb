/*
 * Shows a refreshable list of follow messages that it gets from MergeDetailsViewModel.
 * onCreateView binds the views, and onViewCreated sets up the list and loading view, subscribes to
 * the view model's streams and starts a load. Each detail result clears mDataList and refills it,
 * then either shows an empty state or fills the list: the first time it attaches a new
 * MergeMsgAdapter, later it notifies the existing one. Swipe-to-refresh, the error retry button
 * and firstLoadData all call loadData again. The first scroll that reaches the end of the list
 * sends a single load-more report.
 */
package com.lorroro.m.ui.msg.message;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.FollowMessageEntity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.analysis.ActionTracker;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.viewModel.MergeDetailsViewModel;
import com.lorroro.mobile.utils.SafeConsumer;
import com.lorroro.m.utils.MediaPlayerUtils;
import com.lorroro.m.widget.BetterSwipeRefreshLayout;
import com.lorroro.lib.widget.float_button.FloatingActionButton;
import com.lorroro.m.widget.HHZLoadingView;
import com.alvolia.commonui.widget.managerdecoration.NpaLinearLayoutManager;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MergeMsgFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Static join point descriptors, filled once by ajc$preClinit and passed to Factory.makeJP
     * inside the two click lambdas.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    /**
     * Set true in onCreate and cleared after the first load-more report, so one fragment instance
     * sends that report at most once.
     */
    boolean isFirst;
    /**
     * Created in onViewCreated; the scroll listener reads its last visible position, so the
     * listener must not fire before this is set.
     */
    private NpaLinearLayoutManager listManager;
    /**
     * Stays null until the first non-empty response, and firstLoadData treats null as "nothing
     * loaded yet".
     */
    private MergeMsgAdapter mAdapter;
    @BindView(2131362028)
    FloatingActionButton mBtnFloat;
    @BindView(2131363267)
    LinearLayout mLlAggreagtion;
    @BindView(2131363383)
    HHZLoadingView mLoadingView;
    private MergeDetailsViewModel mMergeDetailsViewModel;
    @BindView(2131363552)
    RecyclerView mRecycleView;
    @BindView(2131364081)
    BetterSwipeRefreshLayout mSwipeRefresh;
    @BindView(2131365168)
    TextView mTvSmallTitle;
    @BindView(2131364804)
    TextView mTvTitle;
    @BindView(2131365287)
    ImageView mVhIvBack;
    @BindView(2131365288)
    ImageView mVhIvNote;
    @BindView(2131365289)
    ImageView mVhIvRight;
    @BindView(2131365290)
    ImageView mVhIvShare;
    @BindView(2131365291)
    TextView mVhTvRight;
    @BindView(2131365292)
    TextView mVhTvTitle;
    @BindView(2131365344)
    RelativeLayout mViewHead;
    /**
     * The same list instance is passed to the adapter's constructor; the fragment clears and
     * refills it in place and never assigns a new list.
     */
    private List<FollowMessageEntity.FollowMessagesInfo.FollowMessageInfo> mDataList = new ArrayList<>();
    /**
     * Registered on the RecyclerView from initResponseData, so it only starts listening once a
     * non-empty response has arrived.
     */
    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            MergeMsgFragment mergeMsgFragment = MergeMsgFragment.this;
            // Reported only once, the first time the list is scrolled to its end
            if (mergeMsgFragment.isFirst && mergeMsgFragment.listManager.findLastVisibleItemPosition() == MergeMsgFragment.this.mDataList.size()) {
                ServiceLocator.get(ActionTracker.class).reportLoadMore();
                MergeMsgFragment.this.isFirst = false;
            }
        }
    };

    static {
        // Fills the join point descriptors when the class loads, before any click lambda can use
        // them.
        ajc$preClinit();
    }

    /**
     * Builds one descriptor per click lambda: the first for the error retry view, the second for
     * the empty-state action.
     */
    private static void ajc$preClinit() {
        Factory joinPointFactory = new Factory("MergeMsgFragment.java", MergeMsgFragment.class);
        ajc$tjp_0 = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1002", "lambda$null$1", "com.lorroro.m.ui.msg.message.MergeMsgFragment", "android.view.View", "retryView", "", "void"), 0);
        ajc$tjp_1 = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("100a", "lambda$initResponseData$0", "com.lorroro.m.ui.msg.message.MergeMsgFragment", "android.view.View", "view", "", "void"), 0);
    }

    /**
     * Creates the view model and subscribes to three of its streams on the main thread, each tied
     * to this fragment's lifecycle through bindToLifecycle.
     */
    private void bindViewModel() {
        this.mMergeDetailsViewModel = new ViewModelProvider(this).get(MergeDetailsViewModel.class);
        // Each listResult emission ends the refresh spinner and the loading state; the error view
        // appears only when no rows are currently shown.
        this.mMergeDetailsViewModel.listResult.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(obj -> {
            this.mSwipeRefresh.setRefreshing(false);
            this.mLoadingView.loadingComplete();
            if (this.mDataList.isEmpty()) {
                this.mLoadingView.showError(getString(2131886516), retryView -> {
                    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, retryView);
                    try {
                        VdsAgent.lambdaOnClick(retryView);
                        // Retry simply asks for a new load; the result comes back through the
                        // subscriptions made above.
                        this.mMergeDetailsViewModel.loadData();
                    } finally {
                        ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
                    }
                });
            }
        });
        // A successful detail response ends loading and rebuilds the list from apiModel.data.
        this.mMergeDetailsViewModel.detailResult.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new SafeConsumer<>(apiModel -> {
            this.mLoadingView.loadingComplete();
            initResponseData(apiModel.data);
        }, SafeConsumer.wrapErrorConsumer(throwable -> {
            MergeDetailsViewModel mergeDetailsViewModel = this.mMergeDetailsViewModel;
            mergeDetailsViewModel.handleError(throwable, mergeDetailsViewModel.loadingDone);
        })));
        // Any loadingDone emission just ends the loading state.
        this.mMergeDetailsViewModel.loadingDone.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(obj -> this.mLoadingView.loadingComplete());
    }

    /**
     * Rebuilds the list from one response. mDataList is cleared first, so if there are no rows,
     * nothing from the previous load stays visible. rows must not be null, because its size is
     * read without a check.
     */
    private void initResponseData(FollowMessageEntity.FollowMessagesInfo followMessagesInfo) {
        this.mDataList.clear();
        this.mSwipeRefresh.setRefreshing(false);
        int size = followMessagesInfo.rows.size();
        if (size <= 0) {
            // The adapter is notified only if it exists, so after the clear above it shows no
            // rows.
            if (this.mAdapter != null) {
                this.mAdapter.notifyDataSetChanged();
            }
            SpannableString spannableString = new SpannableString("你还没有关注任何人，去找到你喜欢的住友吧~\n去看看 >\n");
            // Colours characters 22 to 27 of the message.
            spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(2131099970)), 22, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The empty state's action records a click and then opens the recommended users route.
            this.mLoadingView.showEmpty(2131689561, spannableString, view -> {
                JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, null, null, view);
                try {
                    VdsAgent.lambdaOnClick(view);
                    ServiceLocator.get(ActionTracker.class).reportClick("happening");
                    RouteNavigator.openRecommendUsers("happening", true, null, "");
                } finally {
                    ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
                }
            });
            return;
        }
        // Counts rows whose is_new is the string "1". TextUtils.equals gives false for null, so
        // rows with is_new "1", "0" and null produce newCount 1.
        int newCount = 0;
        for (int i = 0; i < size; i++) {
            if (TextUtils.equals("1", followMessagesInfo.rows.get(i).is_new)) {
                newCount++;
            }
        }
        this.mDataList.addAll(followMessagesInfo.rows);
        this.mRecycleView.addOnScrollListener(this.scrollListener);
        // A new adapter is built when none exists or the RecyclerView holds another one. The early
        // return means initMsgVoice runs only when an existing adapter is reused.
        if (this.mAdapter == null || this.mRecycleView.getAdapter() != this.mAdapter) {
            this.mAdapter = new MergeMsgAdapter(getActivity(), this.mDataList);
            this.mRecycleView.setAdapter(this.mAdapter);
            return;
        }
        MediaPlayerUtils.initMsgVoice(getActivity(), newCount);
        this.mAdapter.notifyDataSetChanged();
    }

    /**
     * Makes this fragment the refresh listener and sets the spinner colour.
     */
    private void initView() {
        this.mSwipeRefresh.setOnRefreshListener(this);
        this.mSwipeRefresh.setRefreshing(false);
        this.mSwipeRefresh.setColorSchemeResources(2131099970);
    }

    public static MergeMsgFragment newInstance() {
        return new MergeMsgFragment();
    }

    /**
     * Does nothing once an adapter exists, or before onViewCreated has created the view model.
     */
    public void firstLoadData() {
        if (this.mAdapter == null) {
            MergeDetailsViewModel mergeDetailsViewModel = this.mMergeDetailsViewModel;
            if (mergeDetailsViewModel != null) {
                mergeDetailsViewModel.loadData();
            }
        }
    }

    @Override
    protected int getFragmentLayout() {
        // Layout id passed to the base fragment's onCreateView.
        return 2131558924;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset on each creation, so a new instance can send the load-more report once again.
        this.isFirst = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the inflated view; onViewCreated reads them right after
        // this.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        // Expects the view model to exist, which is true once onViewCreated has run.
        this.mMergeDetailsViewModel.loadData();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.mVhTvTitle.setText("正在发生");
        initView();
        this.listManager = new NpaLinearLayoutManager(view.getContext());
        this.mRecycleView.setPadding(0, 0, 0, 0);
        this.mRecycleView.setLayoutManager(this.listManager);
        this.mRecycleView.setBackgroundColor(getResources().getColor(2131100111));
        // The loading state is shown and the streams are subscribed before loadData, so the first
        // result finds its observers in place.
        this.mLoadingView.showLoading();
        bindViewModel();
        this.mMergeDetailsViewModel.loadData();
    }
}
