/*
 * Shows a shop's main page: coupons, banners and goods in a two-column grid, with clicks that open
 * goods, banner links or the shop's full goods list and that claim coupons. The shop id arrives
 * through the arguments bundle built by newInstance and is read in onCreate. onViewCreated must
 * build the adapter first, then subscribe to the two view models, and only then request the shop
 * info. The shop info reply replaces the three lists and hands them to the adapter. A coupon claim
 * reply marks matching coupons as received in those shared lists and redraws the coupon row.
 */
package com.lorroro.m.ui.trade.mall.shopDetail;

import com.lorroro.m.utils.ToastUtil;
import com.lorroro.mobile.utils.ErrorUtils;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.entity.ApiList;
import com.entity.CouponInfo;
import com.entity.FromAnalysisInfo;
import com.entity.GoodsListEntryParams;
import com.entity.ItemBannerInfo;
import com.entity.MallGoodsInfo;
import com.entity.ShopBannerInfo;
import com.entity.ShopBaseInfo;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.base.base.BaseFragment;
import com.lorroro.m.R;
import com.lorroro.m.databinding.FragmentShopMainPageBinding;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.router.Router;
import com.lorroro.m.ui.trade.mall.spuDetail.viewModel.MallGoodsDetailViewModel;
import com.lorroro.m.utils.SafeConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;

public class ShopInfoFragment extends BaseFragment<FragmentShopMainPageBinding> {
    public static final String BRAND_ID = "brand_id";
    /**
     * Read from the BRAND_ID argument in onCreate; used as the shop id for the request, analytics
     * and the "more goods" list.
     */
    String shop_id;
    ShopMainPageAdapter adapter;
    ShopDetailViewModel shopDetailViewModel;
    MallGoodsDetailViewModel mallGoodsDetailViewModel;

    /**
     * These start empty so the adapter can be built before data arrives; initData later swaps in
     * the server lists.
     */
    public ArrayList<ShopBannerInfo> banners = new ArrayList<>();
    public ArrayList<MallGoodsInfo> goodsInfos = new ArrayList<>();
    public ArrayList<CouponInfo> couponInfos = new ArrayList<>();
    /**
     * The goods row's view carries its MallGoodsInfo under R.id.tag_item; the analytics info
     * records this shop as the source of the visit.
     */
    View.OnClickListener checkGoodsListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            FromAnalysisInfo info = new FromAnalysisInfo();
            info.act_from = "shopRecommend";
            info.act_params.put("sup_1", shop_id);

            MallGoodsInfo item = (MallGoodsInfo) v.getTag(R.id.tag_item);
            Router.openGoodsDetail(getActivity().getClass().getSimpleName(), item.id, (item).activity_type, info);
        }
    };

    /**
     * The banner view's tag is read as an ItemBannerInfo, and its link goes to LinkRouter with the
     * context's class name as the source page.
     */
    View.OnClickListener checkBannerListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ItemBannerInfo item = (ItemBannerInfo) v.getTag(R.id.tag_item);
            LinkRouter.open(v.getContext(), (item).link, v.getContext().getClass().getSimpleName(), null,null);
        }
    };

    /**
     * Used by the footer row; it opens the goods list filtered only by this shop (list type 1,
     * empty filter id) and logs the click.
     */
    View.OnClickListener checkMoreListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            GoodsListEntryParams goodsListEntryParams = new GoodsListEntryParams();
            goodsListEntryParams.setListType(1);
            goodsListEntryParams.filter_id = "";
            goodsListEntryParams.shop_id = shop_id;
            Router.openGoodsList(v.getContext().getClass().getSimpleName(), goodsListEntryParams);
            AnalysisProxyFactory.create3(AnalysisAPI.class).clickShopMoreGoods(shop_id);
        }
    };

    View.OnClickListener checkCouponListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clicks on views without an item tag are ignored; otherwise the claim result comes
            // back through receiveCouponObs.
            if (v.getTag(R.id.tag_item) != null) {
                final CouponInfo couponInfo = (CouponInfo) v.getTag(R.id.tag_item);
                mallGoodsDetailViewModel.receiveCoupon(couponInfo.coupon_id);
            }
        }
    };

    public void setAttention(int attention) {
    }

    private void bindViewModel() {
        // Both view models share this one subject, so errors from either one go through the same
        // handler, which is tied to this fragment's lifecycle.
        PublishSubject<Throwable> errorSubject = ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity());

        shopDetailViewModel = new ShopDetailViewModel(errorSubject);
        mallGoodsDetailViewModel = new MallGoodsDetailViewModel(errorSubject);

        shopDetailViewModel.shopInfoObs.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new SafeConsumer<>(apiModel -> {
                            ShopBaseInfo entity = apiModel.data;
                            // The reply's banners, goods and coupons each carry a list; all three
                            // are read without null checks.
                            initData(entity.banners, entity.goods, entity.coupons);
                        },
                        SafeConsumer.onError(throwable -> shopDetailViewModel.handleError(throwable))));

        mallGoodsDetailViewModel.receiveCouponObs.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new SafeConsumer<>(pair -> {
                            // The pair's second value is the claimed coupon id, which refreshList
                            // matches against the loaded coupons.
                            refreshList(pair.second);
                            ToastUtil.show(getContext(), "领取成功");
                        },
                        SafeConsumer.onError(throwable -> mallGoodsDetailViewModel.handleError(throwable))));
    }

    /**
     * Replaces the fragment's lists and, when there is content, passes the same list objects to
     * the adapter, so later edits such as refreshList show up in the adapter.
     */
    private void initData(ApiList<ShopBannerInfo> banners, ApiList<MallGoodsInfo> brand_goods, ApiList<CouponInfo> coupons) {
        this.banners = banners.list;
        this.goodsInfos = brand_goods.list;
        this.couponInfos = coupons.list;

        // Coupons alone do not count as content: with no banners and no goods the empty
        // placeholder is shown and the adapter is left as it was.
        if (banners.list.size() == 0 && brand_goods.list.size() == 0) {
            getViewBinding().loadingView.showEmpty(R.mipmap.empty_mall_shop, "正在装修中");
        } else {
            adapter.updateData(this.banners, goodsInfos, couponInfos);
        }
    }

    private void initView() {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the layout manager from moving items between the two columns to
        // fill gaps.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        getViewBinding().recyclerView.setLayoutManager(layoutManager);

        adapter = new ShopMainPageAdapter(getActivity(), banners, goodsInfos, couponInfos,
                checkGoodsListener, checkBannerListener, checkMoreListener, checkCouponListener);
        getViewBinding().recyclerView.setAdapter(adapter);
    }

    /**
     * The id is stored under BRAND_ID, the key that onCreate reads back into shop_id.
     */
    public static ShopInfoFragment newInstance(String brand_id) {
        Bundle args = new Bundle();
        ShopInfoFragment fragment = new ShopInfoFragment();
        args.putString(BRAND_ID, brand_id);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Every coupon whose id equals the claimed id is set to received, duplicates included; with no
     * coupons loaded nothing is redrawn.
     */
    private void refreshList(String coupon_id) {
        if (couponInfos.size() != 0) {
            for (CouponInfo couponInfo :
                    couponInfos) {
                if (couponInfo.coupon_id.equals(coupon_id)) {
                    couponInfo.is_receive=1;
                }
            }
            // The coupon row is always at adapter position 0 whenever coupons exist, so only that
            // row is rebound.
            adapter.notifyItemChanged(0);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            shop_id = getArguments().getString(BRAND_ID);

        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter has to exist before the subscriptions, since a shop info reply calls
        // adapter.updateData.
        initView();
        bindViewModel();

        // Runs after bindViewModel so that the view models exist and the reply has a subscriber.
        shopDetailViewModel.getShopInfo(shop_id);
    }

}
