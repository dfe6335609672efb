/*
 * Shows a brand's goods in a two-column staggered grid with pull-to-refresh and paged loading.
 * Requests go through BrandGoodsViewModel, and each page response arrives on goodsObs. There
 * checkData builds the adapter on first use and then replaces or appends the list, after which the
 * page counter moves forward for HhzLoadMorePageHelper. Load failures come back on
 * loadGoodsErrorObs, and favorite or unfavorite results from BehaviorViewModel change the is_fav
 * flag of matching items in place. bindViewModel must run before the first request and before
 * initListener, because both use the view models it creates.
 */
package com.lorroro.m.ui.trade.mall.brandzone.goods;

import com.lorroro.mobile.utils.ErrorUtils;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.entity.FromAnalysisInfo;
import com.entity.GoodsList;
import com.entity.MallGoodsInfo;
import com.lorroro.base.base.BaseFragment;
import com.lorroro.m.R;
import com.lorroro.m.databinding.ExampleLayoutBinding;
import com.lorroro.m.ui.homepage.me.favorite.collectGoods.GoodsAdapter;
import com.lorroro.m.ui.trade.mall.spuDetail.listener.CheckWikiListener;
import com.lorroro.m.ui.trade.mall.spuDetail.listener.CollectWikiListener;
import com.lorroro.m.ui.viewModel.BehaviorViewModel;
import com.lorroro.m.ui.viewModel.BrandGoodsViewModel;
import com.lorroro.m.utils.RecyclerViewHelper;
import com.lorroro.m.utils.SafeConsumer;
import com.lorroro.m.widget.HhzLoadMorePageHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class BrandGoodsFragment extends BaseFragment<ExampleLayoutBinding> implements SwipeRefreshLayout.OnRefreshListener {
    private GoodsAdapter adapter;
    /**
     * Number of the page whose response arrives next. checkData reads it to choose between
     * replacing the list (1) and appending to it, and the goods observer increments it after each
     * page.
     */
    private int page = 1;

    private BrandGoodsViewModel viewModel;
    private BehaviorViewModel behaviorViewModel;

    CollectWikiListener collectWikiListener = new CollectWikiListener();
    CheckWikiListener checkWikiListener = new CheckWikiListener();

    private String brandId;

    private FromAnalysisInfo fromAnalysisInfo;
    private HhzLoadMorePageHelper<Integer> loadMorePageHelper;
    private StaggeredGridLayoutManager mStaggeredGridLayoutManager;
    /**
     * Set from the show_type argument; checkData's empty state branches on the value 2.
     */
    private int mShowType = 1;

    /**
     * Puts the brand id and show type in the arguments Bundle so that onCreate can read them back,
     * also after the framework recreates the fragment.
     */
    public static BrandGoodsFragment newInstance(String brand_id, int showType) {

        Bundle args = new Bundle();
        args.putString("brand_id", brand_id);
        args.putInt("show_type", showType);

        BrandGoodsFragment fragment = new BrandGoodsFragment();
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

        // Analytics source shared by the wiki listeners and the adapter; it records the brand id,
        // which stays null when no arguments were set.
        fromAnalysisInfo = new FromAnalysisInfo();
        fromAnalysisInfo.act_from = "BrandDetail";
        fromAnalysisInfo.act_params.put("brand_id", brandId);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getViewBinding().headerLayout.setVisibility(View.GONE);
        getViewBinding().swipeRefresh.setOnRefreshListener(this);
        getViewBinding().swipeRefresh.setColorSchemeResources(R.color.main_blue_color);
        mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mStaggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        // Resetting the adapter and page on every new view makes the next response build a fresh
        // adapter for the new RecyclerView and start again from page 1, instead of appending to
        // data from an earlier view.
        adapter = null;
        page = 1;

        RecyclerViewHelper.init(getViewBinding().recyclerView);
        // Must come before the helper and the first request, since both call viewModel, which
        // bindViewModel creates.
        bindViewModel();

        getViewBinding().loadingView.showLoading();
        // The lambda's page is the key the helper supplies for a later load; this.page only seeds
        // it. It starts at 1 here, and the goods observer hands the helper each incremented value.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(page -> viewModel.getBrandGoods(brandId, page), this.page);
        loadMorePageHelper.attachTo(getViewBinding().recyclerView);
        // The first page is requested directly; later pages come through the helper's callback.
        viewModel.getBrandGoods(brandId, page);

        initListener();
    }

    /**
     * Restarts from page 1 and clears the helper's state. The adapter is kept, so the next
     * response replaces its list in checkData rather than appending to it.
     */
    public void onRefresh() {
        page = 1;
        loadMorePageHelper.reset();
        viewModel.getBrandGoods(brandId, page);
    }

    private void initListener() {
        // Runs after bindViewModel, so the behaviorViewModel passed here already exists.
        collectWikiListener.init(behaviorViewModel, fromAnalysisInfo, "FavGoods");
        checkWikiListener.init(fromAnalysisInfo, 6);
    }

    private void bindViewModel() {
        // Both view models share one error subject that is bound to this fragment's lifecycle.
        PublishSubject<Throwable> errorSubject = ErrorUtils.createErrorSubject(bindToLifecycle(), this.getActivity());
        viewModel = new BrandGoodsViewModel(errorSubject);
        behaviorViewModel = new BehaviorViewModel(errorSubject);
        viewModel.goodsObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(response -> {
                    // checkData runs while page still holds the number of this response, and the
                    // increment after it gives the key of the next page. For example, page 1 is
                    // shown by replacing the list, then page becomes 2 and is passed to the helper
                    // together with is_over.
                    checkData(response.data);

                    page++;
                    loadMorePageHelper.onLoadSuccess(response.data.is_over, this.page);
                }, SafeConsumer.wrapError(throwable -> {
                    // A failure while handling a response is routed to loadGoodsErrorObs, the same
                    // path that load failures take.
                    viewModel.dispatchError(throwable, viewModel.loadGoodsErrorObs);
                })));

        viewModel.loadGoodsErrorObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(throwable -> {
                    getViewBinding().swipeRefresh.setRefreshing(false);

                    // The full-screen error shows when no response has created the adapter yet, or
                    // it has no content and no footer. Otherwise the failure goes to the helper.
                    if (adapter == null || (adapter.getContentItemCount() <= 0 && adapter.getBottomCount() <= 0)) {
                        // Retrying goes through onRefresh, so it restarts from page 1.
                        getViewBinding().loadingView.showError(getString(R.string.error_msg), view -> {
                            onRefresh();
                        });
                    } else {
                        // When content is already shown, the failure is left to the helper.
                        loadMorePageHelper.onLoadFailed();
                    }
                });

        behaviorViewModel.cancelFavGoodsObs
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(response -> {
                    // Scans every item without stopping at the first match, so all entries whose
                    // id equals response.second are marked unfavorited.
                    int size = adapter.getData().size();
                    for (int i = 0; i < size; i++) {
                        if (TextUtils.equals(adapter.getData().get(i).id, response.second)) {
                            adapter.getData().get(i).is_fav = 0;
                            // The adapter position adds the header count to the data index. The
                            // non-null payload marks this as a partial change of the same item.
                            adapter.notifyItemChanged(adapter.getHeaderCount() + i, new Object());
                        }
                    }

                }, SafeConsumer.wrapError(throwable -> {
                    behaviorViewModel.handleError(throwable);
                })));

        behaviorViewModel.favGoodsObs
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(response -> {
                    // Same as the unfavorite handler, but sets is_fav to 1 on every item whose id
                    // matches response.second.
                    int size = adapter.getData().size();
                    for (int i = 0; i < size; i++) {
                        if (TextUtils.equals(adapter.getData().get(i).id, response.second)) {
                            adapter.getData().get(i).is_fav = 1;
                            adapter.notifyItemChanged(adapter.getHeaderCount() + i, new Object());
                        }
                    }

                }, SafeConsumer.wrapError(throwable -> {
                    behaviorViewModel.handleError(throwable);
                })));
    }

    /**
     * Called once per successful page. The adapter is created lazily because the
     * is_has_nogoods_wiki flag it needs comes from the first response, and the layout manager is
     * attached at that same point.
     */
    private void checkData(GoodsList response) {
        if (adapter == null) {
            adapter = new GoodsAdapter(getActivity(), collectWikiListener, fromAnalysisInfo, checkWikiListener, response.is_has_nogoods_wiki);

            getViewBinding().recyclerView.setLayoutManager(mStaggeredGridLayoutManager);
            getViewBinding().recyclerView.setAdapter(adapter);
        }
        if (page == 1) {
            adapter.setData(response.list);
        } else {
            // Later pages are appended to the adapter's current list, which is then set back on
            // the adapter.
            List<MallGoodsInfo> list = adapter.getData();
            list.addAll(response.list);
            adapter.setData(list);
        }
        getViewBinding().swipeRefresh.setRefreshing(false);
        // Content counts as present when the adapter has items or a footer; otherwise the empty
        // state is shown.
        if (adapter.getBottomCount() > 0 || adapter.getContentItemCount() != 0) {
            getViewBinding().loadingView.loadingComplete();
        } else {
            // Show type 2 and any other value lead to the same empty icon and message here.
            if (mShowType == 2) {
                getViewBinding().loadingView.showEmpty(R.mipmap.ic_mall_error, "没有相关商品");
            } else {
                getViewBinding().loadingView.showEmpty(R.mipmap.ic_mall_error, "没有相关商品");
            }
        }

    }
}
