/*
 * Shows a bottom dialog of coupons for a goods item or a shop, lets the user claim them and opens
 * the goods a coupon applies to. onCreate reads the spu and shop ids from the arguments.
 * onViewCreated shows the loading state, attaches an adapter over couponInfos, subscribes to the
 * view model's streams and then requests either spu coupons or shop coupons. Loaded coupons are
 * appended to couponInfos. A claim result either marks the matching coupon as received or removes
 * it and shows the server's error. Stream results are handled on the main thread and bound to the
 * fragment's lifecycle.
 */
package com.lorroro.m.ui.mall.spuDetail;

import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.utils.SafeConsumer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.entity.ApiList;
import com.entity.CouponInfo;
import com.entity.CouponReceiveInfo;
import com.entity.GoodsListEntryParams;
import com.lorroro.base.net.ApiModel;
import com.lorroro.m.R;
import com.lorroro.m.analysis.AnalyticsService;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.base.BaseBottomDialogFragment;
import com.lorroro.m.router.Router;
import com.lorroro.m.ui.mall.spuDetail.viewmodel.GoodsDetailViewModel;
import com.lorroro.m.utils.LifecycleUtils;
import com.lorroro.m.widget.HHZLoadingView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

public class MallGoodsCouponDialog extends BaseBottomDialogFragment {

    public static final String SPU_ID = "spu_id";
    public static final String SHOP_ID = "shop_id";

    @BindView(R.id.rl_list)
    RecyclerView rlList;
    @BindView(R.id.loading)
    HHZLoadingView loading;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_close)
    ImageView tvClose;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    /**
     * Handed to the adapter once, and the methods here change this list in place and then call
     * notifyDataSetChanged rather than building a new list.
     */
    ArrayList<CouponInfo> couponInfos = new ArrayList<>();

    GoodsDetailViewModel viewModel;
    MallGoodsParamsAdapter adapter;
    LinearLayoutManager linearLayoutManager;
    String spuId = "";
    String shopId ="";

    public static MallGoodsCouponDialog newInstance(String spu_id, String shop_id) {
        Bundle args = new Bundle();
        args.putString(SPU_ID, spu_id);
        args.putString(SHOP_ID, shop_id);
        MallGoodsCouponDialog fragment = new MallGoodsCouponDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.mll_fragment_coupon;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            spuId = getArguments().getString(SPU_ID);
            shopId = getArguments().getString(SHOP_ID);
        }
    }


    /**
     * Must run after the adapter exists, since the success handlers notify it. It also runs before
     * the load calls in onViewCreated, so the subscriptions are in place when results come back.
     */
    private void bindViewModel() {
        io.reactivex.subjects.PublishSubject lifecycle = LifecycleUtils.bindLifecycle(this.bindToLifecycle(), getActivity());
        viewModel = new GoodsDetailViewModel(lifecycle);
        viewModel.spuCoupons.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new SafeConsumer<>((msg) -> {
                    ApiModel<ApiList<CouponInfo>> model = msg;
                    initData(model.data);
                }, SafeConsumer.wrapErrorConsumer(ex -> {
                    // On failure the loading view shows an error whose retry repeats the same spu
                    // request with the same final argument 5.
                    loading.showError("网络异常", (v) -> {
                        viewModel.loadSpuCoupons(spuId, shopId, 5);
                    });
                })));

        viewModel.shopCoupons.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new SafeConsumer<>((msg) -> {
                    ApiModel<ApiList<CouponInfo>> model = msg;
                    initData(model.data);
                }, SafeConsumer.wrapErrorConsumer(ex -> {
                    // This retry asks for shop coupons only, matching the branch in onViewCreated
                    // taken when there is no spu id.
                    loading.showError("网络异常", (v) -> {
                        viewModel.loadShopCoupons(shopId, 5);
                    });
                })));

        viewModel.receiveResult.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new SafeConsumer<>((msg) -> {
                    Pair<ApiModel<CouponReceiveInfo>, String> model = msg;
                    // The pair's second element is matched against coupon_id in refreshList to
                    // find the row to update.
                    refreshList(model.first.data, model.second);
                    // The toast appears only when coupon_info is present; the failure message is
                    // shown by refreshList instead.
                    if (model.first.data.coupon_info != null) {
                        ToastUtil.show(getContext(), "领取成功");
                    }
                }, SafeConsumer.wrapErrorConsumer(ex -> {
                    // Claim errors go to the view model and leave the loading view untouched, so
                    // the list stays on screen.
                    viewModel.handleReceiveError(ex);
                })));
    }

    /**
     * Coupons are appended, not replaced, so each successful load adds its items to whatever is
     * already shown.
     */
    private void initData(ApiList<CouponInfo> data) {
        loading.loadingComplete();
        couponInfos.addAll(data.list);
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_close)
    public void onViewClicked() {
        dismiss();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loading.showLoading();

        linearLayoutManager = new LinearLayoutManager(getContext());
        // Three nulls and the value 3 go to the adapter's coupon constructor, and the two
        // listeners send row claims and row uses back here.
        adapter = new MallGoodsParamsAdapter(getContext(), "", null, null, null, couponInfos, 3, recevierCouponListener, useCouponListener);
        rlList.setLayoutManager(linearLayoutManager);
        rlList.setAdapter(adapter);
        bindViewModel();

        // Without a shop id nothing is requested, so the loading view stays in its loading state.
        // A spu id selects the goods-level request; otherwise the shop-level request is made.
        if(!TextUtils.isEmpty(shopId)){
            if(!TextUtils.isEmpty(spuId)){
                viewModel.loadSpuCoupons(spuId,shopId,5);
                tvTitle.setText("领券");
            }else{
                viewModel.loadShopCoupons(shopId,5);
                tvTitle.setText("领取店铺专享优惠券");
            }
        }
    }

    View.OnClickListener recevierCouponListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // This listener expects a coupon id String under the fixed tag key, while
            // useCouponListener expects a CouponInfo under the same key, so each row type must tag
            // accordingly.
            String couponId= (String)v.getTag(2131364449);
            viewModel.receiveCoupon(couponId);
            // The claim is tracked as soon as it is requested, before any result arrives.
            ServiceLocator.get(AnalyticsService.class).trackReceiveCoupon(couponId,spuId);
        }
    };

    View.OnClickListener useCouponListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CouponInfo couponInfo = (CouponInfo)v.getTag(2131364449);
            Router.openGoodsList(getActivity().getClass().getSimpleName(), new GoodsListEntryParams()
                    .setListType(6)
                    .setCoupon_id(couponInfo.coupon_id)
                    .setTitle(couponInfo.title)
                    .setNeed_sort(1));

            // The analytics source label depends only on whether a spu id was given:
            // "shop_coupon_list" with one and "cart_shop_coupon_list" without.
            if(!TextUtils.isEmpty(spuId)){
                ServiceLocator.get(AnalyticsService.class).trackUseCoupon(couponInfo.coupon_id,shopId,"shop_coupon_list");
            }else {
                ServiceLocator.get(AnalyticsService.class).trackUseCoupon(couponInfo.coupon_id,shopId,"cart_shop_coupon_list");
            }
        }
    };

    // On success the coupon is marked as received; otherwise it is dropped from the list and the error is shown.
    void refreshList(CouponReceiveInfo couponReceiveInfo, String couponId){
        // A non-null coupon_info marks the claim as successful, the same test the success toast
        // uses.
        if(couponReceiveInfo.coupon_info != null){
            // Only the first coupon with a matching id is marked, and is_receive is set to 1 on
            // it.
            for(int i = 0; i< couponInfos.size(); i++){
                if(TextUtils.equals(couponInfos.get(i).coupon_id, couponId)) {
                    couponInfos.get(i).is_receive = 1;
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        }else{
            if(couponInfos.size() != 0){
                for(int i=0; i< couponInfos.size(); i++){
                    // remove(i--) steps the index back after a removal, so the element shifted
                    // into slot i is checked too. With ids [a, b, b] and couponId b, both b
                    // entries are removed and [a] remains.
                    if(TextUtils.equals(couponInfos.get(i).coupon_id, couponId))
                        couponInfos.remove(i--);
                }

            }
            adapter.notifyDataSetChanged();
            // In this branch the response must carry coupon_error, whose msg is shown as a toast
            // after the list is refreshed.
            ToastUtil.show(getContext(), couponReceiveInfo.coupon_error.msg);
        }
    }

}
