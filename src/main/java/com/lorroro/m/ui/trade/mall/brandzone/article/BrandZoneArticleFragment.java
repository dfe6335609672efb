/*
 * Shows one brand's article list with pull-to-refresh and paged loading, following the same flow
 * as the activity list. The arguments give the brand id and show type, and onViewCreated requests
 * page 1. The articleListObs subscription appends each page to rows, which the adapter renders
 * directly. mPage holds the next page to ask for, and both refresh and the load-more helper read
 * it.
 */
package com.lorroro.m.ui.trade.mall.brandzone.article;

import com.lorroro.mobile.utils.ErrorUtils;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.entity.DiscoveryInfo;
import com.entity.FromAnalysisInfo;
import com.alvolia.commonui.widget.managerdecoration.NpaLinearLayoutManager;
import com.lorroro.base.base.BaseFragment;
import com.lorroro.m.R;
import com.lorroro.m.databinding.FragmentCollectNewBinding;
import com.lorroro.m.ui.viewModel.BrandZoneViewModel;
import com.lorroro.m.utils.SafeConsumer;
import com.lorroro.m.widget.HhzLoadMorePageHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class BrandZoneArticleFragment extends BaseFragment<FragmentCollectNewBinding> implements SwipeRefreshLayout.OnRefreshListener {

    private String brandId;
    /**
     * Shared with the adapter, so every change must be followed by notifyDataSetChanged.
     */
    private List<DiscoveryInfo> rows = new ArrayList<>();
    private BrandZoneArticleAdapter articleAdapter;
    private int mPage = 1;
    private int  mShowType= 1;//1:普通二级页 2：未开通二级页

    private BrandZoneViewModel viewModel;
    private HhzLoadMorePageHelper<String> loadMorePageHelper;
    private FromAnalysisInfo fromAnalysisInfo;

    public static BrandZoneArticleFragment newInstance(String brandId, int showType) {
        BrandZoneArticleFragment fragment = new BrandZoneArticleFragment();
        Bundle args = new Bundle();
        args.putString("brand_id", brandId);
        args.putInt("show_type", showType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            brandId = getArguments().getString("brand_id");
            mShowType = getArguments().getInt("show_type");
        }

        fromAnalysisInfo = new FromAnalysisInfo();
        // The source label and brand id are passed to the adapter's card holders; brandId is null
        // if no arguments were set.
        fromAnalysisInfo.act_from = "BrandDetail";
        fromAnalysisInfo.act_params.put("brand_id",brandId);
    }

    @Override
    public void onRefresh() {
        // Clearing and notifying first keeps stale rows from showing while page 1 reloads, and the
        // helper is reset along with the page counter.
        rows.clear();
        articleAdapter.notifyDataSetChanged();
        mPage = 1;
        loadMorePageHelper.reset();
        viewModel.getArticleList(brandId, mPage);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // viewModel is created here, so this must come before any getArticleList call.
        bindViewHolder();

        rows.clear();
        mPage = 1;
        getViewBinding().swipeRefreshLayout.setColorSchemeResources(R.color.main_blue_color);
        getViewBinding().swipeRefreshLayout.setOnRefreshListener(this);
        NpaLinearLayoutManager layoutManager = new NpaLinearLayoutManager(view.getContext());
        getViewBinding().recyclerView.setLayoutManager(layoutManager);
        articleAdapter = new BrandZoneArticleAdapter(view.getContext(), rows,fromAnalysisInfo);
        getViewBinding().recyclerView.setAdapter(articleAdapter);
        // The page argument is ignored and mPage, already raised by the last success, is sent
        // instead: after page 2 loads, the next scroll requests page 3.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(page -> viewModel.getArticleList(brandId, mPage), "");
        loadMorePageHelper.attachToRecyclerView(getViewBinding().recyclerView);

        //刷新数据
        viewModel.getArticleList(brandId, mPage);

        getViewBinding().ivBack.setOnClickListener(v ->  getActivity().finish());
    }

    private void bindViewHolder() {
        viewModel = new BrandZoneViewModel(ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity()));
        viewModel.articleListObs.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(apiZzInfo -> {
                    getViewBinding().swipeRefreshLayout.setRefreshing(false);
                    // Order matters here: the page is added first, then mPage is raised so
                    // onLoadFinished gets the next page number, for example "2" after page 1.
                    checkData(apiZzInfo.data.list);
                    mPage++;
                    loadMorePageHelper.onLoadFinished(apiZzInfo.data.is_over, String.valueOf(mPage));
                }, SafeConsumer.ofError(throwable -> viewModel.handleError(throwable, viewModel.loadErrorObs))));

        viewModel.loadErrorObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .subscribe(apiSimpleInfo -> {
                    getViewBinding().swipeRefreshLayout.setRefreshing(false);
                        // Without a brand id the spinner stops, but the helper is not told of the
                        // failure.
                        if (!TextUtils.isEmpty(brandId)) {
                            loadMorePageHelper.loadFailed();
                        }
                });
    }

    private void checkData(ArrayList<DiscoveryInfo> rows) {
        // The parameter shadows the field. The empty view shows only if both the rows already
        // shown and the new page are empty, so an empty later page keeps the list.
        if (this.rows.size() == 0 && rows.size() == 0) {
            getViewBinding().swipeRefreshLayout.setVisibility(View.GONE);
            getViewBinding().loadingView.setVisibility(View.VISIBLE);
            // Show type 2 picks the empty_search image and its message, and other values use
            // ic_mall_error.
            if(mShowType == 2){
                getViewBinding().loadingView.showEmpty(R.mipmap.empty_search, "品牌建设中，敬请期待");
            }else {
                getViewBinding().loadingView.showEmpty(R.mipmap.ic_mall_error, "没有相关内容");
            }

        } else {
            getViewBinding().swipeRefreshLayout.setVisibility(View.VISIBLE);
            getViewBinding().loadingView.loadingComplete();
            this.rows.addAll(rows);
            articleAdapter.notifyDataSetChanged();
        }
    }

}
