/*
 * Shows one brand's activity list with pull-to-refresh and page-by-page loading. onCreate reads
 * the brand id and show type from the arguments, and onViewCreated wires up the list and asks the
 * view model for page 1. The subscriptions set up in bindViewHolder receive each page, append it
 * to rows and advance mPage. rows is the same list the adapter renders, so every change to it is
 * followed by notifyDataSetChanged. A tap on a card is routed by item type to a topic page, a web
 * page or a generic link, and is reported to two analytics services.
 */
package com.lorroro.m.ui.trade.mall.brandzone.activity;

import com.lorroro.mobile.utils.ErrorUtils;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.entity.ExperienceInfo;
import com.entity.FromAnalysisInfo;
import com.alvolia.commonui.widget.managerdecoration.NpaLinearLayoutManager;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.analysis.gio.GioApi;
import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.base.base.BaseFragment;
import com.lorroro.m.R;
import com.lorroro.m.databinding.FragmentCollectNewBinding;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.router.Router;
import com.lorroro.m.ui.viewModel.BrandZoneViewModel;
import com.lorroro.m.utils.AppConstants;
import com.lorroro.m.utils.SafeConsumer;
import com.lorroro.m.widget.HhzLoadMorePageHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class BrandZoneActivityFragment extends BaseFragment<FragmentCollectNewBinding> implements SwipeRefreshLayout.OnRefreshListener {

    private String brandId;
    private List<ExperienceInfo> rows = new ArrayList<>();
    private BrandZoneActivityAdapter articleAdapter;
    /**
     * The next page to request. It is reset to 1 on refresh and raised by one after each
     * successful page.
     */
    private int mPage = 1;
    private int  mShowType= 1;//1:普通二级页 2：未开通二级页

    private BrandZoneViewModel viewModel;
    private HhzLoadMorePageHelper<String> loadMorePageHelper;
    private FromAnalysisInfo fromAnalysisInfo;

    /**
     * The brand id and show type travel in the arguments so that onCreate can read them back.
     */
    public static BrandZoneActivityFragment newInstance(String brandId, int showType) {
        BrandZoneActivityFragment fragment = new BrandZoneActivityFragment();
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
            // If arguments exist but have no show_type key, getInt yields 0, which checkData
            // handles the same way as 1.
            mShowType = getArguments().getInt("show_type");
        }

        fromAnalysisInfo = new FromAnalysisInfo();
        fromAnalysisInfo.act_from = "BrandZone";
        // brandId is null here when no arguments were given. This info is passed as the source
        // when a tap opens a topic or a link.
        fromAnalysisInfo.act_params.put("brand_id",brandId);
    }

    @Override
    public void onRefresh() {
        // Clearing the rows and notifying the adapter before the request makes the old list
        // disappear at once, so the new page 1 is not appended after stale rows.
        rows.clear();
        articleAdapter.notifyDataSetChanged();
        mPage = 1;
        loadMorePageHelper.reset();
        viewModel.getActivityList(brandId, mPage);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This creates viewModel, so it must run before the first getActivityList call below.
        bindViewHolder();

        // Fields outlive a recreated view, so the list and the page counter restart along with it.
        rows.clear();
        mPage = 1;
        getViewBinding().swipeRefreshLayout.setColorSchemeResources(R.color.main_blue_color);
        getViewBinding().swipeRefreshLayout.setOnRefreshListener(this);
        NpaLinearLayoutManager layoutManager = new NpaLinearLayoutManager(view.getContext());
        getViewBinding().recyclerView.setLayoutManager(layoutManager);
        articleAdapter = new BrandZoneActivityAdapter(view.getContext(), rows,fromAnalysisInfo,bannerClickListener);
        getViewBinding().recyclerView.setAdapter(articleAdapter);
        // The lambda ignores its page argument and sends mPage, which the success handler has
        // already raised: after page 1 loads, mPage is 2 and the next scroll asks for page 2.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(page -> viewModel.getActivityList(brandId, mPage), "");
        loadMorePageHelper.attachToRecyclerView(getViewBinding().recyclerView);

        //刷新数据
        viewModel.getActivityList(brandId, mPage);

        getViewBinding().ivBack.setOnClickListener(v ->  getActivity().finish());
    }

    private void bindViewHolder() {
        viewModel = new BrandZoneViewModel(ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity()));
        viewModel.activityListObs.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(apiZzInfo -> {
                    // Stops the refresh spinner and appends the page, then raises mPage so the
                    // helper is told the next page number along with whether the list is over.
                    getViewBinding().swipeRefreshLayout.setRefreshing(false);
                    checkData(apiZzInfo.data.list);
                    mPage++;
                    loadMorePageHelper.onLoadFinished(apiZzInfo.data.is_over, String.valueOf(mPage));
                }, SafeConsumer.ofError(throwable -> viewModel.handleError(throwable, viewModel.loadErrorObs))));

        viewModel.loadErrorObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .subscribe(apiSimpleInfo -> {
                    getViewBinding().swipeRefreshLayout.setRefreshing(false);
                        // The load-more helper is marked as failed only when a brand id is set.
                        if (!TextUtils.isEmpty(brandId)) {
                            loadMorePageHelper.loadFailed();
                        }
                });
    }

    private void checkData(ArrayList<ExperienceInfo> rows) {
        // The parameter shadows the field. The empty view appears only when nothing is shown yet
        // and the new page is empty; a later empty page with rows already shown just adds nothing.
        if (this.rows.size() == 0 && rows.size() == 0) {
            getViewBinding().swipeRefreshLayout.setVisibility(View.GONE);
            getViewBinding().loadingView.setVisibility(View.VISIBLE);
            // Show type 2 uses the empty_search image with its own message, and any other value
            // uses ic_mall_error.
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
    View.OnClickListener bannerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // The card holder must have set the item as the R.id.tag_item tag. Type 2 opens a
            // topic, type 3 opens a web page built from the activity prefix and the id, and any
            // other type opens the item's link.
            ExperienceInfo tag = (ExperienceInfo) view.getTag(R.id.tag_item);
            if(2 == tag.type){
                Router.toTopicDetail("brandDetail" , tag.id ,(String) null,fromAnalysisInfo );
                ApiProxyFactory.getProxy(GioApi.class).trackContentClick("branddetail_events_contents",tag.id,"topic");
            }else if(3 == tag.type){
                Router.openWeb("brandDetail",AppConstants.getActivityUrlPrefix() + tag.id);
                ApiProxyFactory.getProxy(GioApi.class).trackContentClick("branddetail_events_contents",tag.id,"specialActivity");
            }else{
                LinkRouter.open(view.getContext(),tag.link,"",fromAnalysisInfo,null);
                ApiProxyFactory.getProxy(GioApi.class).trackContentClick("branddetail_events_contents",tag.id,"specialActivity");
            }

            // This is reported for every tap, whichever branch ran above.
            AnalysisProxyFactory.create3(AnalysisAPI.class).clickContent(tag.id, tag.type,"BrandDetail",brandId);

        }
    };

}
