/*
 * Shows a brand's activities as a paged, pull-to-refresh list, or an empty-state view when nothing
 * exists. onViewCreated first creates the view model and subscribes to its result and error
 * streams. It then builds the adapter over the shared rows list, adds the load-more helper and
 * asks for page 1. Each result stops the refresh spinner, adds its items to rows and moves mPage
 * on to the next page. Load-more and refresh reuse the same loadActivities call. Item clicks route
 * by item type to a topic, a web page or a generic link, and each click is logged.
 */
package com.lorroro.m.ui.mall.brandzone.activity;

import com.lorroro.m.utils.SafeConsumer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.entity.ExperienceInfo;
import com.entity.FromAnalysisInfo;
import com.entity.Rows;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.R;
import com.lorroro.m.analysis.AnalyticsService;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.router.Router;
import com.lorroro.m.analysis.ClickTracker;
import com.lorroro.m.ui.viewModel.BrandZoneArticleViewModel;
import com.lorroro.m.utils.ApiConstants;
import com.lorroro.m.ui.trade.mall.brandzone.activity.BrandZoneActivityAdapter;
import com.lorroro.mobile.utils.ErrorUtils;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzLoadMorePageHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BrandZoneActivityFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.ivBack) ImageView ivBack;
    @BindView(R.id.vhTvTitle) TextView vhTvTitle;
    private String brandId;

    @BindView(R.id.listPic) BetterRecyclerView listPic;
    @BindView(R.id.rlRefresh) SwipeRefreshLayout rlRefresh;
    private HhzLoadMorePageHelper<String> loadMorePageHelper;
    private BrandZoneActivityAdapter articleAdapter;
    private BrandZoneArticleViewModel viewModel;
    /**
     * This same list object is given to the adapter, so every add or clear must be followed by a
     * notify for the rows to stay in step.
     */
    private List<ExperienceInfo> rows = new ArrayList<>();
    /**
     * The next page to request. It is 1 before the first load, and it goes up by one after each
     * successful response.
     */
    private int mPage = 1;
    private FromAnalysisInfo fromAnalysisInfo;
    @BindView(R.id.mLoadingView) HHZLoadingView mLoadingView;

    public static BrandZoneActivityFragment newInstance(String brandId, int showType) {
        BrandZoneActivityFragment fragment = new BrandZoneActivityFragment();
        Bundle bundle = new Bundle();
        bundle.putString("brand_id", brandId);
        bundle.putInt("show_type", showType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getFragmentLayout() {
        return 2131558893;
    }

    /**
     * Stays 1 only when the fragment has no arguments; with arguments that lack show_type, getInt
     * gives 0.
     */
    private int mShowType = 1;

    @OnClick(R.id.ivBack)
    public void onClick() {
        getActivity().finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            brandId = getArguments().getString("brand_id");
            mShowType = getArguments().getInt("show_type");
        }
        // Built after the arguments are read, so brand_id is recorded in the tracking params; it
        // is null if no arguments were set.
        fromAnalysisInfo = new FromAnalysisInfo();
        fromAnalysisInfo.act_from = "BrandZone";
        fromAnalysisInfo.act_params.put("brand_id", brandId);
    }

    @Override
    public void onRefresh() {
        // The list is emptied and the adapter is told before paging resets, so the list never
        // shows rows from the old load.
        rows.clear();
        articleAdapter.notifyDataSetChanged();
        mPage = 1;
        loadMorePageHelper.reset();
        viewModel.loadActivities(brandId, mPage);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must come first: the view model is created and its streams are subscribed before the
        // load calls below, or the first response could be missed.
        bindViewHolder();
        rows.clear();
        mPage = 1;
        rlRefresh.setColorSchemeResources(2131100013);
        rlRefresh.setOnRefreshListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
        listPic.setLayoutManager(layoutManager);
        articleAdapter = new BrandZoneActivityAdapter(view.getContext(), rows, fromAnalysisInfo, bannerClickListener);
        listPic.setAdapter(articleAdapter);
        // The load-more callback reads mPage when it fires, so it requests whatever page the last
        // success set.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(aVoid -> viewModel.loadActivities(brandId, mPage), "");
        loadMorePageHelper.addScrollListener(listPic);
        // Runs after the helper exists, because the success handler calls
        // loadMorePageHelper.updateLoadState.
        viewModel.loadActivities(brandId, mPage);
    }


    View.OnClickListener bannerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The clicked view must carry its ExperienceInfo as a tag under this id; the item type
            // then picks the destination.
            ExperienceInfo info = (ExperienceInfo) v.getTag(R.id.vhIvBrandItem);
                if (2 == info.type) {
                    Router.toTopicDetail("brandDetail", info.id, null, fromAnalysisInfo);
                    ServiceLocator.get(AnalyticsService.class).logEvent("branddetail_events_contents", info.id, "topic");
                } else if (3 == info.type) {
                    // Type 3 builds its URL from the activity URL prefix plus the item id, not
                    // from info.link.
                    Router.toWebPage("brandDetail", ApiConstants.getActivityUrlPrefix() + info.id);
                    ServiceLocator.get(AnalyticsService.class).logEvent("branddetail_events_contents", info.id, "specialActivity");
                } else {
                    LinkRouter.openLink(v.getContext(), info.link, "", fromAnalysisInfo, null);
                    ServiceLocator.get(AnalyticsService.class).logEvent("branddetail_events_contents", info.id, "specialActivity");
                }
                // Runs for every branch, so each click is reported to the click tracker once,
                // whatever its type.
                ServiceLocator.get(ClickTracker.class)
                        .onContentClick(info.id, info.type, "BrandDetail", brandId);

        }
    };

    private void bindViewHolder(){
        viewModel = new BrandZoneArticleViewModel(ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity()));
        // Network work runs on the io scheduler and results come back on the main thread, since
        // they touch views. bindToLifecycle ends the subscription with the fragment.
        viewModel.activityListObs.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<ApiModel<Rows<ExperienceInfo>>>(model -> {
                    rlRefresh.setRefreshing(false);
                    checkData(model.data.list);
                    // ++mPage gives the page after the one just loaded: after page 1, mPage
                    // becomes 2 and "2" is passed on. is_over tells the helper whether to stop
                    // paging.
                    loadMorePageHelper.updateLoadState(model.data.is_over, String.valueOf(++mPage));
                }, SafeConsumer.errorHandler(throwable -> viewModel.handleError(throwable, viewModel.errorObs))));
        viewModel.errorObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribeOn(Schedulers.io()).subscribe(error -> {
            rlRefresh.setRefreshing(false);
            // Without a brandId the load-more helper is not told of the failure; only the spinner
            // is stopped.
            if (!TextUtils.isEmpty(brandId)) {
                loadMorePageHelper.loadFailed();
            }
        });
    }

    private void checkData(ArrayList<ExperienceInfo> list) {
        // The empty view appears only when nothing is loaded and the new page is also empty. An
        // empty later page leaves the rows already shown in place.
        if (rows.size() == 0 && list.size() == 0) {
            rlRefresh.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.VISIBLE);
            // Show type 2 uses its own image and message for the empty state; any other value uses
            // the general one.
            if (this.mShowType == 2) {
                mLoadingView.showEmpty(2131689581, "品牌建设中，敬请期待");
            } else {
                mLoadingView.showEmpty(2131689767, "没有相关内容");
            }
        } else {
            rlRefresh.setVisibility(View.VISIBLE);
            mLoadingView.loadingComplete();
            // Pages are added to the end; only onRefresh or onViewCreated clears the list.
            rows.addAll(list);
            articleAdapter.notifyDataSetChanged();
        }
    }

}
