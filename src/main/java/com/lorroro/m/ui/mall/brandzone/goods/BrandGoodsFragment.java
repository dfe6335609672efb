/*
 * Shows a brand's goods in a two-column staggered grid with pull-to-refresh and paging.
 * onViewCreated sets up the layout manager, binds the view models, shows the loading state,
 * creates the load-more helper and requests page 1. The adapter is created lazily by checkData on
 * the first response. A page-1 response replaces the data, later pages append, and page moves
 * forward after each response. BehaviorViewModel favorite and unfavorite events flip is_fav on
 * rows with a matching content id.
 */
package com.lorroro.m.ui.mall.brandzone.goods;

import com.lorroro.m.utils.SafeConsumer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.entity.FromAnalysisInfo;
import com.entity.GoodsList;
import com.entity.MallGoodsInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.ui.homepage.me.favorite.collectGoods.GoodsAdapter;
import com.lorroro.m.ui.trade.mall.spuDetail.listener.CheckWikiListener;
import com.lorroro.m.ui.trade.mall.spuDetail.listener.CollectWikiListener;
import com.lorroro.m.ui.viewModel.BehaviorViewModel;
import com.lorroro.m.ui.viewModel.BrandGoodsViewModel;
import com.lorroro.mobile.utils.ErrorUtils;
import com.lorroro.m.utils.RecyclerViewHelper;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.lorroro.m.widget.HhzLoadMorePageHelper;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;


public class BrandGoodsFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.recycler_view)
    BetterRecyclerView recyclerView;
    @BindView(R.id.loading_view)
    HHZLoadingView loadingView;
    /**
     * Created in onViewCreated, but attached to the RecyclerView only when checkData creates the
     * adapter.
     */
    private StaggeredGridLayoutManager mStaggeredGridLayoutManager;
    private String brandId;
    private int page = 1;
    private BrandGoodsViewModel viewModel;
    private BehaviorViewModel behaviorViewModel;
    private GoodsAdapter adapter;
    /**
     * Holds the next page number as an Integer and passes it back to getBrandGoods when the list
     * scrolls near its end.
     */
    private HhzLoadMorePageHelper<Integer> loadMorePageHelper;
    private FromAnalysisInfo fromAnalysisInfo;
    private int mShowType = 1;


    /**
     * Both listeners are handed to the adapter. initListener configures them once
     * behaviorViewModel exists.
     */
    CollectWikiListener collectWikiListener = new CollectWikiListener();
    CheckWikiListener checkWikiListener = new CheckWikiListener();


    private void bindViewModel() {
        // One error subject serves the goods view model and also receives behavior errors through
        // exceptionLiveData.
        PublishSubject<Throwable> errorSubject = ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity());
        viewModel = new BrandGoodsViewModel(errorSubject);
        // ViewModelProvider scopes this view model to the fragment, so anything that asks the same
        // owner gets the same instance.
        behaviorViewModel = new ViewModelProvider(this).get(BehaviorViewModel.class);
        viewModel.brandGoodsObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new SafeConsumer<ApiModel<GoodsList>>(goodsListResultApiWrapper -> {
            checkData(goodsListResultApiWrapper.data);

            // page is incremented only after checkData, so the first response still sees page 1
            // and replaces the data. For example, after page 1, page becomes 2 and the helper will
            // request 2 next.
            loadMorePageHelper.updateLoadState(goodsListResultApiWrapper.data.is_over, ++page);
        }, SafeConsumer.wrapErrorConsumer(throwable -> viewModel.handleError(throwable, viewModel.loadingExceptionObs))));

        viewModel.loadingExceptionObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(throwable -> {
                    swipeLayout.setRefreshing(false);
                    // The retry screen appears only when nothing is listed yet: either no adapter,
                    // or no content and no footer. Otherwise the rows stay visible and only the
                    // helper is told the page failed.
                    if (adapter == null || (adapter.getContentItemCount() <= 0 && adapter.getFooterCount() <= 0)) {
                        loadingView.showError(getString(R.string.loading_view_error), view -> {
                            // Click tracking hooks around the retry action
                            JoinPoint joinPoint = Factory.makeJP(retryViewJoinPoint, this, this, view);
                            try {
                                VdsAgent.lambdaOnClick(view);
                                onRefresh();
                            } finally {
                                ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
                            }
                        });
                    } else {
                        loadMorePageHelper.loadFailed();
                    }

                }
        );
        // Every row whose content id equals pair.second is updated, not just the first one. The
        // header count is added to get the adapter position, and a payload object is passed with
        // the change.
        behaviorViewModel.unfavWikiLiveData.observe(getViewLifecycleOwner(), pair -> {
            int size = adapter.getDataList().size();
            for (int i = 0; i < size; i++) {
                if (TextUtils.equals(adapter.getDataList().get(i).getContent().id, pair.second)) {
                    adapter.getDataList().get(i).getContent().is_fav = 0;
                    adapter.notifyItemChanged(adapter.getHeaderCount() + i, new Object());
                }
            }
        });

        // This mirrors the unfavorite observer but sets is_fav to 1.
        behaviorViewModel.favWikiLiveData.observe(getViewLifecycleOwner(), pair -> {
            int size = adapter.getDataList().size();
            for (int i = 0; i < size; i++) {
                if (TextUtils.equals(adapter.getDataList().get(i).getContent().id, pair.second)) {
                    adapter.getDataList().get(i).getContent().is_fav = 1;
                    adapter.notifyItemChanged(adapter.getHeaderCount() + i, new Object());
                }
            }
        });
        // Behavior errors go to the same subject as load errors, so both are reported the same
        // way.
        behaviorViewModel.exceptionLiveData.observe(getViewLifecycleOwner(), errorSubject::onNext);
    }

    /**
     * The adapter is built only once. is_has_nogoods_wiki is therefore taken from the first
     * response after the view was created, and the deferred layout manager is attached at the same
     * time.
     */
    private void checkData(GoodsList goodsListResultApiWrapper) {
        if(adapter == null) {
            adapter = new GoodsAdapter(getActivity(), collectWikiListener, fromAnalysisInfo, checkWikiListener, goodsListResultApiWrapper.is_has_nogoods_wiki);
            recyclerView.setLayoutManager(mStaggeredGridLayoutManager);
            recyclerView.setAdapter(adapter);
        }
        // page still holds the number that was requested. A value of 1 means first load or refresh
        // and replaces the rows; higher values append.
        if (page == 1) {
            adapter.setData(goodsListResultApiWrapper.list);
        } else {
            adapter.appendData(goodsListResultApiWrapper.list);
        }


        // The refresh spinner stops here for successful responses. The error path stops it
        // separately.
        swipeLayout.setRefreshing(false);
        // The empty state is shown only when there is no content and no footer row.
        if (adapter.getFooterCount() <= 0 && adapter.getContentItemCount() == 0) {
            if(mShowType == 2){
                loadingView.showEmpty(R.drawable.img_zhanwu, "没有相关商品");
            }else {
                loadingView.showEmpty(R.drawable.img_zhanwu, "没有相关商品");
            }
        } else {
            loadingView.loadingComplete();
        }

    }
    /**
     * Static join point describing the retry click lambda. It is filled once by the static
     * initializer below.
     */
    private static JoinPoint.StaticPart retryViewJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory retryViewJoinPointFactory = new Factory("BrandGoodsFragment.java", BrandGoodsFragment.class);
        // The signature strings describe the lambda method to the AspectJ runtime, so the click
        // hook can match it.
        retryViewJoinPoint = retryViewJoinPointFactory.makeSJP("method-execution", retryViewJoinPointFactory.makeMethodSig("1002", "lambda$null$3", "com.lorroro.m.ui.mall.brandzone.goods.BrandGoodsFragment", "android.view.View", "retryView", "", "void"), 0);
    }
    /**
     * Must run after bindViewModel, because collectWikiListener is bound to behaviorViewModel.
     * onViewCreated calls it last.
     */
    private void initListener() {

        collectWikiListener.bind(behaviorViewModel, fromAnalysisInfo, "FavGoods");
        checkWikiListener.setFromInfo(fromAnalysisInfo, 6);

    }

    /**
     * The first argument is stored as the brand id, despite its parameter name.
     */
    public static BrandGoodsFragment newInstance(String title, int show) {
        BrandGoodsFragment fragment = new BrandGoodsFragment();
        Bundle args = new Bundle();
        args.putString("brand_id", title);
        args.putInt("show_type", show);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null){
            brandId = getArguments().getString("brand_id");
            mShowType = getArguments().getInt("show_type");
        }
        // Tracking info shared by the adapter and both listeners. brandId may be null when no
        // arguments were set.
        fromAnalysisInfo = new FromAnalysisInfo();
        fromAnalysisInfo.act_from = "BrandDetail";
        fromAnalysisInfo.act_params.put("brand_id", brandId);
    }


    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_brand_zone_goods;
    }

    @Override
    public void onRefresh() {
        // The list is not cleared here. The page-1 response replaces it through setData in
        // checkData.
        page = 1;
        loadMorePageHelper.reset();
        viewModel.getBrandGoods(brandId, 1);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRlTitle.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mRlTitle, View.GONE);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.brand_color);
        // Two vertical columns. GAP_HANDLING_NONE keeps the manager from moving items to fill gaps
        // between columns.
        mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mStaggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        // Cleared so a recreated view gets a new adapter attached to the new RecyclerView when the
        // first response arrives.
        adapter = null;
        page = 1;

        // RecyclerViewHelper applies its shared configuration to the list before any adapter
        // exists.
        RecyclerViewHelper.configure(recyclerView);
        bindViewModel();
        loadingView.showLoading();
        // The helper starts from page 1 and, on load-more, passes whatever page number
        // updateLoadState last gave it.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(integer -> viewModel.getBrandGoods(brandId, integer), page);
        loadMorePageHelper.addScrollListener(recyclerView);
        viewModel.getBrandGoods(brandId, page);
        // Called last because it needs behaviorViewModel, which bindViewModel created above.
        initListener();
    }
}
