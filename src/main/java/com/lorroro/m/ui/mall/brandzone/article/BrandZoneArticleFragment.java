/*
 * Shows a brand's articles as a paged list with pull-to-refresh. newInstance stores the brand id
 * and show type as arguments, and onCreate reads them back. onViewCreated binds the view model,
 * builds the adapter over the shared rows list, attaches the load-more helper and requests page 1.
 * Each response from brandArticleObs stops the spinner, passes the list to checkData, which
 * appends it to rows, and moves mPage forward for the next request. A load error stops the spinner
 * and marks the helper as failed.
 */
package com.lorroro.m.ui.mall.brandzone.article;

import com.lorroro.m.utils.SafeConsumer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.entity.DiscoveryAndBannerInfo;
import com.entity.DiscoveryInfo;
import com.entity.FromAnalysisInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.ui.viewModel.BrandZoneArticleViewModel;
import com.lorroro.m.ui.trade.mall.brandzone.article.BrandZoneArticleAdapter;
import com.lorroro.mobile.utils.ErrorUtils;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.lorroro.m.widget.HhzLoadMorePageHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class BrandZoneArticleFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.vh_tv_title)
    TextView vhTvTitle;
    @BindView(R.id.list_pic)
    BetterRecyclerView listPic;
    @BindView(R.id.rl_refresh)
    SwipeRefreshLayout rlRefresh;

    /**
     * Next page to request. It is reset to 1 on refresh and on view creation, and pre-incremented
     * after each successful response.
     */
    private int mPage = 1;
    private BrandZoneArticleViewModel viewModel;
    private HhzLoadMorePageHelper<String> loadMorePageHelper;
    /**
     * The same list object is handed to the adapter, so every change here must be followed by a
     * notify call.
     */
    private List<DiscoveryInfo> rows = new ArrayList<>();
    private String brandId;
    private BrandZoneArticleAdapter articleAdapter;
    /**
     * A value of 2 selects the brand-specific empty image and message in checkData; any other
     * value selects the generic one.
     */
    private int mShowType = 1;

    /**
     * The first argument is stored as the brand id, despite its parameter name.
     */
    public static BrandZoneArticleFragment newInstance(String title, int show) {
        BrandZoneArticleFragment fragment = new BrandZoneArticleFragment();
        Bundle args = new Bundle();
        args.putString("brand_id", title);
        args.putInt("show_type", show);
        fragment.setArguments(args);
        return fragment;
    }

    private FromAnalysisInfo fromAnalysisInfo;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null){
            brandId = getArguments().getString("brand_id");
            mShowType = getArguments().getInt("show_type");
        }
        // Tracking info passed to the adapter. It is built here so it exists before onViewCreated
        // creates the adapter. brandId may be null if no arguments were set.
        fromAnalysisInfo = new FromAnalysisInfo();
        fromAnalysisInfo.act_from = "BrandDetail";
        fromAnalysisInfo.act_params.put("brand_id", brandId);
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        getActivity().finish();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_brand_zone_article;
    }

    private void bindViewHolder() {


        // The view model reports errors through a subject that is tied to this fragment's
        // lifecycle.
        viewModel = new BrandZoneArticleViewModel(ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity()));
        // Results are delivered on the main thread and stop once the lifecycle ends. Errors raised
        // inside the consumer are passed to handleError with loadingExceptionObs, which the next
        // subscription handles.
        viewModel.brandArticleObs.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(bindToLifecycle()).subscribe(new SafeConsumer<ApiModel<DiscoveryAndBannerInfo>>(discoveryAndBannerInfoApiModel -> {
            rlRefresh.setRefreshing(false);
            checkData(discoveryAndBannerInfoApiModel.data.list);
            // The pre-increment means that after page 1 arrives, mPage is 2 and the string "2"
            // goes to the helper. The helper's callback ignores that string and reads mPage
            // directly.
            loadMorePageHelper.updateLoadState(discoveryAndBannerInfoApiModel.data.is_over, String.valueOf(++mPage));

        }, SafeConsumer.wrapErrorConsumer(throwable -> viewModel.handleError(throwable, viewModel.loadingExceptionObs))));
        viewModel.loadingExceptionObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribeOn(Schedulers.io()).subscribe(throwable -> {
            rlRefresh.setRefreshing(false);
            // Without a brand id, the helper is left as it is and only the spinner is stopped.
            if (!TextUtils.isEmpty(brandId)) {
                loadMorePageHelper.loadFailed();
            }
        });
    }
    @BindView(R.id.loadingView)
    HHZLoadingView mLoadingView;
    /**
     * If both rows and the new page are empty, the list is hidden and the loading view shows an
     * empty state chosen by mShowType. Otherwise the list is shown and the page is appended. An
     * empty later page, when rows already holds items, still takes the append branch and simply
     * adds nothing.
     */
    private void checkData(ArrayList<DiscoveryInfo> list) {
        if(rows.size() == 0 && list.size() == 0){
            rlRefresh.setVisibility(View.GONE);
            // Each visibility change is also reported to VdsAgent's tracking hook.
            VdsAgent.onSetViewVisibility(rlRefresh, View.GONE);
            mLoadingView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mLoadingView, View.VISIBLE);
            if(mShowType == 2){
                mLoadingView.showEmpty(R.drawable.pic_brand_cue, "品牌建设中，敬请期待");
            }else {
                mLoadingView.showEmpty(R.drawable.img_zhanwu, "没有相关内容");
            }
        }else {
            rlRefresh.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(rlRefresh, View.VISIBLE);
            mLoadingView.loadingComplete();
            // Appending to rows changes the adapter's own list, and notifyDataSetChanged redraws
            // it.
            rows.addAll(list);
            articleAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh() {
        // The list is emptied before the request so that checkData sees rows as empty and can show
        // the empty state if page 1 comes back empty.
        rows.clear();
        articleAdapter.notifyDataSetChanged();
        mPage = 1;
        // The helper is reset so load-more can fire again after a previous page reported is_over.
        loadMorePageHelper.reset();
        viewModel.getBrandArticles(brandId, mPage);

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The subscriptions must exist before the first getBrandArticles call at the end of this
        // method.
        bindViewHolder();
        // Fragment fields outlive the view, so a recreated view starts again from an empty list
        // and page 1.
        rows.clear();
        mPage = 1;
        rlRefresh.setColorSchemeResources(R.color.brand_color);
        rlRefresh.setOnRefreshListener(this);

        LinearLayoutManager npaLinearLayoutManager = new LinearLayoutManager(view.getContext());
        listPic.setLayoutManager(npaLinearLayoutManager);
        articleAdapter = new BrandZoneArticleAdapter(view.getContext(), rows, fromAnalysisInfo);
        listPic.setAdapter(articleAdapter);

        // The callback ignores its argument and requests mPage, which the response handler has
        // already moved to the next page.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(s -> viewModel.getBrandArticles(brandId, mPage), "");
        loadMorePageHelper.addScrollListener(listPic);
        viewModel.getBrandArticles(brandId, mPage);
    }

}
