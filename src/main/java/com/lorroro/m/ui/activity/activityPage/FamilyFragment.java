/*
 * Shows a pull-to-refresh list of activities with an optional banner, loading pages through
 * FamilyViewModel. onViewCreated empties the shared lists, builds the adapter over them,
 * subscribes to the view model's streams, requests the first page and attaches a load-more helper
 * that calls viewModel.loadMore. First-page results replace both lists in initData, later pages
 * are appended in addData, and errors from either are routed to loadErrorObs, which decides
 * between a full-screen retry and a load-more failure. The page counter is shared by both loads
 * and reset to 1 on refresh. Click handlers pass AspectJ join points, built once in a static
 * initializer, to an aspect.
 */
package com.lorroro.m.ui.activity.activityPage;

import com.lorroro.mobile.utils.ErrorUtils;
import android.os.Bundle;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.entity.BannerActivity;
import com.entity.FromAnalysisInfo;
import com.entity.ItemBannerInfo;
import com.entity.Rows;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.base.base.BaseFragment;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.R;
import com.lorroro.m.databinding.FragmentFamilyBinding;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.ui.viewModel.FamilyViewModel;
import com.lorroro.m.utils.SafeConsumer;
import com.lorroro.m.widget.HhzLoadMorePageHelper;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FamilyFragment extends BaseFragment<FragmentFamilyBinding> implements SwipeRefreshLayout.OnRefreshListener{
    FamilyViewModel viewModel;
    HhzLoadMorePageHelper<Integer> loadMorePageHelper;
    WrapContentLinearLayoutManager linearLayoutManager;
    FamilyAdapter adapter;
    List<ItemBannerInfo> bannerInfo = new ArrayList<>();
    List<BannerActivity> activityInfo = new ArrayList<>();
    /**
     * Incremented before every updateLoadState call, e.g. 1 becomes 2 after the first page loads
     * and 3 after one more page.
     */
    int page = 1;

    public static FamilyFragment newInstance() {
        Bundle args = new Bundle();
        FamilyFragment fragment = new FamilyFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //初始化控件
        bannerInfo.clear();
        activityInfo.clear();
        initView();
        //初始化ViewModel, 逻辑处理
        bindViewModel();
        //启动页面
        getViewBinding().loadingView.showLoading();
        // initData uses loadMorePageHelper, which is only created below; this relies on results
        // being delivered through observeOn(mainThread) after this method returns.
        viewModel.loadData();
        //加载更多的监听 可以传入闭包进行返回
        loadMorePageHelper = new HhzLoadMorePageHelper<>(requestPage -> viewModel.loadMore(requestPage), page);
        loadMorePageHelper.addScrollListener(getViewBinding().guideList);
    }

    private void initView() {
        getViewBinding().headerBinding.mainTitleText.setText("正在征集");
        getViewBinding().refreshLayout.setOnRefreshListener(this);
        getViewBinding().refreshLayout.setColorSchemeResources(R.color.main_blue_color);
        linearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        getViewBinding().guideList.setHasFixedSize(true);
        getViewBinding().guideList.setLayoutManager(linearLayoutManager);
        // The adapter shares these list instances, so later clear and addAll calls plus
        // notifyDataSetChanged are what update the rows.
        adapter = new FamilyAdapter(getActivity(), activityInfo, bannerInfo, onBannerClickListener);
        getViewBinding().guideList.setAdapter(adapter);
        getViewBinding().headerBinding.backIcon.setOnClickListener(v -> {
            // The finally block makes sure the aspect receives the join point even if finishing
            // the activity throws.
            JoinPoint joinPoint = Factory.makeJP(clickRefreshJoinPoint, this, this, v);
            try {
                VdsAgent.lambdaOnClick(v);
                getActivity().finish();
            } finally {
                ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
            }
        });
    }

    public void bindViewModel() {
        // The error subject is tied to this fragment's lifecycle and handed to the view model.
        PublishSubject<Throwable> errorSubject = ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity());
        viewModel = new FamilyViewModel(errorSubject);
        // compose(bindToLifecycle()) ties each subscription to the fragment's lifecycle.
        viewModel.loadDataObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>((ApiModel apiModel) -> {
                    initData((FamilyBase) apiModel.data);
                }, SafeConsumer.errorConsumer(e -> {
                    // Load and load-more errors both go to loadErrorObs, so a single subscriber
                    // updates the UI for either.
                    viewModel.handleError(e, viewModel.loadErrorObs);
                })));

        viewModel.loadMoreObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>((ApiModel apiModel) -> {
                    addData((Rows<BannerActivity>) apiModel.data);
                }, SafeConsumer.errorConsumer(e -> {
                    viewModel.handleError(e, viewModel.loadErrorObs);
                })));

        viewModel.loadErrorObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(e -> {
                    getViewBinding().refreshLayout.setRefreshing(false);
                    getViewBinding().loadingView.loadingComplete();
                    // An empty activity list means nothing is on screen yet, so a full-screen
                    // error is shown whose retry requests the first page again; otherwise the
                    // loaded rows stay and the load-more helper is told the page failed.
                    if (activityInfo.isEmpty()) {
                        getViewBinding().loadingView.showError(getString(R.string.error_msg), v -> {
                            JoinPoint joinPoint = Factory.makeJP(clickRetryJoinPoint, this, this, v);
                            try {
                                VdsAgent.lambdaOnClick(v);
                                viewModel.loadData();
                            } finally {
                                ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
                            }
                        });
                    } else {
                        loadMorePageHelper.loadFailed();
                    }
                });
    }
    private void addData(Rows<BannerActivity> rows) {
        // The load state and page counter are updated before the new rows are appended.
        loadMorePageHelper.updateLoadState(rows.is_over, ++page);
        activityInfo.addAll(rows.rows);
        adapter.notifyDataSetChanged();
    }

    private void initData(FamilyBase data) {
        getViewBinding().refreshLayout.setRefreshing(false);
        getViewBinding().loadingView.loadingComplete();
        // The first page replaces the old contents instead of appending, which is what makes a
        // pull-to-refresh start over.
        activityInfo.clear();
        bannerInfo.clear();
        bannerInfo.addAll(data.bannerInfoList);
        activityInfo.addAll(data.bannerActivities);
        adapter.notifyDataSetChanged();
        loadMorePageHelper.updateLoadState(data.is_over, ++page);
    }

    @Override
    public void onRefresh() {
        // After page is reset to 1, initData bumps it to 2 when the reload arrives, and the helper
        // is reset for the new sequence.
        page = 1;
        viewModel.loadData();
        loadMorePageHelper.reset();
    }

    /**
     * 广告栏点击埋点
     */
    View.OnClickListener onBannerClickListener = view -> {
        // Unlike the other two join points, this one passes null as both this and target.
        JoinPoint joinPoint = Factory.makeJP(clickBannerJoinPoint, null, null, view);
        try {
            VdsAgent.lambdaOnClick(view);
            // Only the banner row bound by FamilyAdapter carries tag_item, and info is
            // dereferenced without a null check.
            ItemBannerInfo info = (ItemBannerInfo) view.getTag(R.id.tag_item);
            FromAnalysisInfo analysisInfo = new FromAnalysisInfo();
            analysisInfo.act_from = info.statType;
            // The click is reported with the banner id and stat type, then banner_id is added to
            // the analysis params passed to LinkRouter with the banner's link.
            AnalysisProxyFactory.create3(AnalysisAPI.class).reportBannerClick(info.id, info.statType);
            analysisInfo.act_params.put("banner_id", info.id);
            LinkRouter.openLink(view.getContext(), info.link, "", analysisInfo, null);
        } finally {
            ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
        }
    };

    static {
        // Static initializers run in textual order; the fields below have no initializers of their
        // own, so the values set here are not overwritten.
        initJoinPoints();
    }

    private static JoinPoint.StaticPart clickBannerJoinPoint;
    private static JoinPoint.StaticPart clickRefreshJoinPoint;
    private static JoinPoint.StaticPart clickRetryJoinPoint;

    private static void initJoinPoints() {
        // One factory builds all three static parts for method-execution join points, each given
        // as a method signature written out in strings.
        Factory factory = new Factory("FamilyFragment.java", FamilyFragment.class);
        clickBannerJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("100a", "lambda$new$8", "com.lorroro.m.ui.activity.activityPage.FamilyFragment", "android.view.View", "view", "", "void"), 0);

        clickRefreshJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$initView$7", "com.lorroro.m.ui.activity.activityPage.FamilyFragment", "android.view.View", "v", "", "void"), 0);

        clickRetryJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$null$4", "com.lorroro.m.ui.activity.activityPage.FamilyFragment", "android.view.View", "retryView", "", "void"), 0);
    }

}
