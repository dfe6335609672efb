/*
 * Shows a shop's home page of banners, goods and coupons in a two-column staggered grid through
 * ShopMainPageAdapter. onCreate reads the shop id that newInstance stored. onViewCreated builds
 * the list, wires the view models and then requests the page. That order puts the adapter and the
 * subscription in place before any response arrives. Click listeners read their data from view
 * tags. A coupon tap asks MallGoodsCouponDialogViewModel to claim the coupon. A successful claim
 * marks the matching coupons as received and redraws adapter position 0. Load errors from both
 * view models feed one shared error subject.
 */
package com.lorroro.m.ui.mall.shopDetail;

import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.utils.SafeConsumer;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.entity.ApiList;
import com.entity.CouponInfo;
import com.entity.FromAnalysisInfo;
import com.entity.GoodsListEntryParams;
import com.entity.ItemBannerInfo;
import com.entity.MallGoodsInfo;
import com.entity.ShopBannerInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorroro.m.R;
import com.lorroro.m.analysis.AnalyticsService;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.router.Router;
import com.lorroro.m.ui.trade.mall.spuDetail.viewmodel.MallGoodsCouponDialogViewModel;
import com.lorroro.mobile.utils.ErrorUtils;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

public class ShopInfoFragment extends BaseLifeCycleSupportFragment {
    /**
     * newInstance stores the id under this key and onCreate reads it back into shop_id, which
     * every listener and request uses.
     */
    public static final String BRAND_ID = "brand_id";
    ShopMainPageAdapter adapter;
    @BindView(R.id.loading)
    HHZLoadingView loading;
    MallGoodsCouponDialogViewModel mallGoodsDetailViewModel;
    @BindView(R.id.recycle_view)
    HhzRecyclerView recycleView;
    ShopDetailViewModel shopDetailViewModel;
    String shop_id;
    /**
     * These empty lists go to the adapter in initView; initData later replaces the fields with the
     * response lists and hands them over through updateData.
     */
    public ArrayList<ShopBannerInfo> banners = new ArrayList();
    public ArrayList<MallGoodsInfo> goodsInfos = new ArrayList();
    public ArrayList<CouponInfo> couponInfos = new ArrayList();

    /**
     * checkGoodsListener
     */
    View.OnClickListener checkGoodsListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            // Tags the navigation with the source "shopRecommend" and the shop id under "sup_1",
            // so goods opened from this page can be told apart.
            FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
            fromAnalysisInfo.act_from = "shopRecommend";
            fromAnalysisInfo.act_params.put("sup_1", shop_id);
            // Depends on the clicked view carrying its MallGoodsInfo under R.id.id_position_data.
            MallGoodsInfo info = (MallGoodsInfo) v.getTag(R.id.id_position_data);
            Router.toGoodsDetail(getActivity().getClass().getSimpleName(), info.id, info.activity_type, fromAnalysisInfo);
        }
    };

    /**
     * checkBannerListener
     */
    View.OnClickListener checkBannerListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            // Banner views carry an ItemBannerInfo under R.id.tag_item, a different key from the
            // one used for goods and coupons.
            ItemBannerInfo info = (ItemBannerInfo) v.getTag(R.id.tag_item);
            LinkRouter.openLink(v.getContext(), info.link, v.getContext().getClass().getSimpleName(), null, null);
        }
    };

    /**
     * checkMoreListener
     */
    View.OnClickListener checkMoreListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            // List type 1 with an empty filter and this shop's id opens the full goods list for
            // the shop; the click is then reported to analytics.
            GoodsListEntryParams params = new GoodsListEntryParams().setListType(1);
            params.filter_id = "";
            params.shop_id = shop_id;
            Router.openGoodsList(v.getContext().getClass().getSimpleName(), params);
            ServiceLocator.create(AnalyticsService.class).clickShopMoreGoods(shop_id);
        }
    };

    /**
     * checkCouponListener
     */
    View.OnClickListener checkCouponListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            // Views with no coupon tag ignore the tap. The single coupon card gets its tag in
            // ShopCouponViewHolder.bindCoupons.
            if (v.getTag(R.id.id_position_data) != null) {
                CouponInfo data = (CouponInfo) v.getTag(R.id.id_position_data);
                mallGoodsDetailViewModel.loadCoupon(data.coupon_id);
            }
        }
    };

    private void bindViewModel() {
        // One lifecycle-bound subject collects network errors: ShopDetailViewModel receives it at
        // construction, and coupon load errors are pushed into it below.
        PublishSubject<Throwable> netError = ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity());
        shopDetailViewModel = new ShopDetailViewModel(netError);
        // ViewModelProvider(this) scopes the coupon view model to this fragment, while
        // ShopDetailViewModel is created directly on each call.
        mallGoodsDetailViewModel = new ViewModelProvider(this).get(MallGoodsCouponDialogViewModel.class);
        // Results are delivered on the main thread and the subscription ends with the fragment's
        // lifecycle; failures are passed to handleError.
        shopDetailViewModel.getShopMainObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new SafeConsumer<>(listApiData -> {
            initData(listApiData.data.banners, listApiData.data.goods, listApiData.data.coupons);
        }, SafeConsumer.errorHandler(e -> {
            shopDetailViewModel.handleError(e);
        })));

        mallGoodsDetailViewModel.getCouponReceiveResult().observe(getViewLifecycleOwner(), data -> {
            // data.first is the received coupon's id; every coupon with that id is marked
            // received once the claim went through.
            if (data.getSecond() != null && data.getSecond().coupon_info != null) {
                refreshList(data.getFirst());
                ToastUtil.show(getContext(), "领取成功");
            }
        });
        mallGoodsDetailViewModel.getLoadError().observe(getViewLifecycleOwner(), netError::onNext);
    }

    /**
     * The empty state depends only on banners and goods. For example, 0 banners, 0 goods and 3
     * coupons show the empty view and skip updateData.
     */
    private void initData(ApiList<ShopBannerInfo> headerInfo, ApiList<MallGoodsInfo> goods, ApiList<CouponInfo> coupons) {
        banners = headerInfo.list;
        goodsInfos = goods.list;
        couponInfos = coupons.list;
        if (banners.size() == 0 && goods.list.size() == 0) {
            loading.showEmpty(R.drawable.bg_empty_light, "正在装修中");
        } else {
            adapter.updateData(banners, goodsInfos, couponInfos);
        }
    }

    private void initView() {
        // Two vertical columns; GAP_HANDLING_NONE stops the layout manager from moving items
        // around to fill gaps.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recycleView.setLayoutManager(layoutManager);
        // The adapter starts with the still-empty field lists and receives all four click
        // listeners.
        adapter = new ShopMainPageAdapter(getActivity(), banners, goodsInfos, couponInfos, checkGoodsListener, checkBannerListener, checkMoreListener, checkCouponListener);
        recycleView.setAdapter(adapter);
    }

    public static ShopInfoFragment newInstance(String brandId) {
        Bundle args = new Bundle();
        ShopInfoFragment fragment = new ShopInfoFragment();
        args.putString(BRAND_ID, brandId);
        fragment.setArguments(args);
        return fragment;
    }

    public void setAttention(int isCollection) {

    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_shop_info;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments shop_id stays null, and that null is what getShopHomePage and the
        // listeners receive.
        if (getArguments() != null) {
            shop_id = getArguments().getString(BRAND_ID);
        }
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // The adapter must exist before bindViewModel's subscription can deliver data to initData,
        // and the request is sent only after the subscription is in place.
        initView();
        bindViewModel();
        shopDetailViewModel.getShopHomePage(shop_id);
    }

    /**
     * Works on couponInfos as last set by initData. For example, ids "a", "b", "a" with "a"
     * received set the first and third to 1; only adapter position 0 is then redrawn.
     */
    private void refreshList(String coupon_id) {
        if (couponInfos.size() == 0) {
            return;
        }
        for (CouponInfo c : couponInfos) {
            if (c.coupon_id.equals(coupon_id)) {
                c.is_receive = 1;
            }
        }
        adapter.notifyItemChanged(0);
    }
}
