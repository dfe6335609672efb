/*
 * Shows one tab's coupon list inside the cart coupon dialog. onCreate reads the sku token and tab
 * state from the arguments and resolves the current city. onViewCreated subscribes to the view
 * model's list stream, then requests the list with those three values. A result either installs a
 * new adapter or shows a state-specific empty message, and a failure shows an error view whose
 * retry repeats the same request. Tapping a coupon routes to it, logs the click and posts an event
 * that closes the dialog.
 */
package com.lorroro.m.ui.trade.mall.coupon.couponDialog;

import com.lorroro.mobile.utils.ErrorUtils;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.CouponInfo;
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.base.base.BaseFragment;
import com.lorroro.m.R;
import com.lorroro.m.databinding.FragmentShippingCartCouponListLayoutBinding;
import com.lorroro.m.event.CouponSelectedEvent;
import com.lorroro.m.location.LocationCenter;
import com.lorroro.m.router.Router;
import com.lorroro.m.ui.trade.mall.coupon.CouponViewModel;
import com.lorroro.m.utils.LocationUtils;
import com.lorroro.m.utils.SafeConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class DialogListFragment extends BaseFragment<FragmentShippingCartCouponListLayoutBinding> {
    private DialogListAdatper mDialogListAdatper;
    public String cityId;

    public String skuToken;

    /**
     * 1 for the dialog's first tab and 2 for the second; it stays 0 when no arguments were set.
     */
    public int couponState;
    public static final String COUPON_STATE = "coupon_state";
    private CouponViewModel mCouponViewModel;

    public static DialogListFragment newInstance(int couponState, String skuTaken) {
        DialogListFragment dialogListFragment = new DialogListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ShippingCartCouponDialog.SKU_TOKEN, skuTaken);
        bundle.putInt(COUPON_STATE, couponState);
        dialogListFragment.setArguments(bundle);
        return dialogListFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            skuToken = getArguments().getString(ShippingCartCouponDialog.SKU_TOKEN);
            // The city comes from the current location each time the fragment is created, not from
            // the arguments.
            cityId = LocationUtils.getCityId(getActivity(), LocationCenter.getInstance().getLocationInfo());
            couponState = getArguments().getInt(COUPON_STATE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subscribing before the request below puts the observer in place before the request's
        // result arrives.
        bindViewModel();
        getViewBinding().couponList.setLayoutManager(new WrapContentLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        getViewBinding().loadView.showLoading();
        mCouponViewModel.getCouponList(couponState, skuToken, cityId);
    }

    private void bindViewModel() {
        // bindToLifecycle ties both the error subject and the list subscription to this fragment's
        // lifecycle, so they are disposed with it.
        mCouponViewModel = new CouponViewModel(ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity()));
        mCouponViewModel.couponListObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(resultModel -> {
                            getViewBinding().loadView.loadingComplete();
                            initData(resultModel.data.list);
                        }, SafeConsumer.onError(throwable -> {
                            getViewBinding().loadView.loadingComplete();
                            // Retry reuses the fields read in onCreate, so it repeats exactly the
                            // same request.
                            getViewBinding().loadView.showError(getString(R.string.error_msg), v -> mCouponViewModel.getCouponList(couponState, skuToken,cityId));
                            mCouponViewModel.handleError(throwable, mCouponViewModel.errorObs);
                        }))
                );
    }

    private void initData(ArrayList<CouponInfo> list ) {
        // Each non-empty result builds a fresh adapter instead of updating the old one. An empty
        // list shows a message chosen by couponState: 1 gets the first message and every other
        // value gets the second.
        if (list.size() > 0) {
            mDialogListAdatper = new DialogListAdatper(couponState,list, mAddQuantityClickListener);
            getViewBinding().couponList.setAdapter(mDialogListAdatper);
        } else {
            if (couponState == 1){
                getViewBinding().loadView.showEmpty(R.mipmap.icon_coupon_empty,"在购物车中多勾选一些商品，才可以使用优惠券哦");
            } else {
                getViewBinding().loadView.showEmpty(R.mipmap.icon_coupon_empty,"账户中没有更大的优惠券啦，放心下单吧");
            }
        }
    }

    /**
     * Expects the clicked view to carry its CouponInfo under R.id.tag_item. The event posted at
     * the end is what ShippingCartCouponDialog listens for to dismiss itself.
     */
    View.OnClickListener mAddQuantityClickListener = v -> {
        CouponInfo couponInfo = (CouponInfo) v.getTag(R.id.tag_item);
        Router.onCouponClick(getActivity().getClass().getSimpleName(), couponInfo);
        AnalysisProxyFactory.create3(AnalysisAPI.class).clickCartCouponGather(couponInfo.coupon_id);
        //通知dialog关闭
        EventBus.getDefault().post(new CouponSelectedEvent());
    };

}
