/*
 * Shows one tab of the coupon dialog as a list of coupons, loaded for a sku token, a city and a
 * coupon state. The arguments set by newInstance are read in onCreate. onViewCreated then
 * subscribes to the CouponViewModel's list observable and asks it for the list. The result either
 * fills the adapter, shows an empty message that depends on the state, or shows an error with a
 * retry. Tapping a coupon routes it, tracks the click and posts a CouponSelectedEvent.
 */
package com.lorroro.m.ui.mall.coupon.couponDialog;

import com.lorroro.m.utils.SafeConsumer;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.entity.CouponInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.analysis.AnalyticsService;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.event.CouponSelectedEvent;
import com.lorroro.m.location.LocationManager2;
import com.lorroro.m.router.Router;
import com.lorroro.m.ui.mall.coupon.CouponViewModel;
import com.lorroro.m.utils.LifecycleUtils;
import com.lorroro.m.utils.AcceptAreaUtil;
import com.lorroro.m.widget.HHZLoadingView;
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;

public class DialogListFragment extends BaseLifeCycleSupportFragment {

    /**
     * Argument key shared by newInstance and onCreate. It carries the state, 1 or 2, that the
     * pager passes in.
     */
    public static final String COUPON_STATE="coupon_state";

    @BindView(R.id.mLoadView)
    HHZLoadingView mLoadView;
    @BindView(R.id.coupon_list)
    RecyclerView mCouponList;
    private DialogListAdatper mDialogListAdatper;
    private CouponViewModel mCouponViewModel;
    public String skuToken;
    public String cityId;
    public int couponState;


    /**
     * Values go into the arguments Bundle instead of fields, so they are still there when the
     * system recreates the fragment.
     */
    public static DialogListFragment newInstance(int couponState,String skuToken) {
        DialogListFragment fragment = new DialogListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("sku_token", skuToken);
        bundle.putInt(COUPON_STATE,couponState);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getFragmentLayout() {
        return R.layout.mui_coupon_dialog_list_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, skuToken and cityId stay null and couponState stays 0. The city comes
        // from the location at creation time, not at load time.
        if (bundle != null) {
            skuToken = getArguments().getString("sku_token");
            cityId = AcceptAreaUtil.getCityId(getActivity(), LocationManager2.getInstance().getLocation());
            couponState = getArguments().getInt(COUPON_STATE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The subscription is set up before getCouponList is called, so the list observable
        // already has a subscriber when the request is made.
        bindViewModel();
        mCouponList.setLayoutManager(new WrapContentLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mLoadView.showLoading();
        mCouponViewModel.getCouponList(couponState,skuToken,cityId);
    }


    private void bindViewModel() {
        mCouponViewModel = new CouponViewModel(LifecycleUtils.bindLifecycle(bindToLifecycle(), getActivity()));
        // Results are moved to the main thread before views are touched. bindToLifecycle ends the
        // subscription with the fragment's lifecycle.
        mCouponViewModel.couponListObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>((model -> {
                    mLoadView.loadingComplete();
                            initData(model.data.list);
                })
                        , SafeConsumer.wrapError((throwable ->
                        {
                            mLoadView.loadingComplete();
                            // The retry action repeats the same request with the same state, token
                            // and city. Its result arrives through this same subscription.
                            mLoadView.showError(getString(R.string.fail_network_normal), view -> {
                                mCouponViewModel.getCouponList(couponState,skuToken,cityId);
                            });
                            mCouponViewModel.handleError(throwable, mCouponViewModel.errorObs);
                        }))));
    }

    private void initData(ArrayList<CouponInfo> list) {
        // Only a non-empty list creates an adapter. The list is passed as is, so the adapter reads
        // this same list.
        if (list.size() > 0) {
            mDialogListAdatper = new DialogListAdatper(couponState,list, mAddQuantityClickListener);
            mCouponList.setAdapter(mDialogListAdatper);
        } else {
            // State 1 asks the user to select more items in the cart. Any other state tells the
            // user there is no larger coupon in the account.
            if(couponState==1){
                mLoadView.showEmpty(R.drawable.ic_coupon_use_empty_state,"在购物车中多勾选一些商品，才可以使用优惠券哦");
            }else {
                mLoadView.showEmpty(R.drawable.ic_coupon_use_empty_state,"账户中没有更大的优惠券啦，放心下单吧");
            }
        }
    }

    /**
     * The clicked view must carry a CouponInfo under R.id.tag_data, because its coupon_id is read
     * for tracking.
     */
    View.OnClickListener mAddQuantityClickListener = view -> {
        VdsAgent.lambdaOnClick(view);
        // The current activity's simple class name is passed to the router along with the coupon.
        CouponInfo tag = (CouponInfo) view.getTag(R.id.tag_data);
        Router.onCouponClick(getActivity().getClass().getSimpleName(), tag);
        ServiceLocator.get(AnalyticsService.class).trackCouponClick(tag.coupon_id);
        // Posted after routing and tracking, so the CouponSelectedEvent is sent once both are
        // done.
        EventBus.getDefault().post(new CouponSelectedEvent());
    };
}
