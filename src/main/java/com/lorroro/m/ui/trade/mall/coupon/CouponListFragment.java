/*
 * Shows one tab of coupons, whose state string comes from the fragment arguments, and lets the
 * user redeem a code. onCreate reads the arguments. onViewCreated registers with EventBus, builds
 * the view model and subscribes to its list and exchange streams, then requests the list for its
 * state. A successful redeem posts a CouponEvent tagged with a state worked out from the coupon.
 * Every registered fragment receives that event, and a fragment adds the coupon only when the tag
 * equals its own state. An empty skuToken marks the my-coupons screen and a non-empty one the
 * order screen, while an empty shop_id picks order scope over shop scope.
 */
package com.lorroro.m.ui.trade.mall.coupon;

import com.lorroro.m.utils.ToastUtil;
import com.lorroro.mobile.utils.ErrorUtils;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.CouponInfo;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.base.base.BaseFragment;
import com.lorroro.base.utils.KeyboardUtils;
import com.lorroro.m.R;
import com.lorroro.m.databinding.FragmentCouponListBinding;
import com.lorroro.m.event.CouponEvent;
import com.lorroro.mobile.utils.TimeUtils;
import com.lorroro.m.utils.SafeConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CouponListFragment extends BaseFragment<FragmentCouponListBinding> {
    private static final String COUPON_STATE = "coupon_state";
    /**
     * The tab's state string. It is matched against the literal states in several switches and
     * against each CouponEvent's state.
     */
    private String mCouponState = "";
    private CouponListAdapter mCouponListAdapter;
    private CouponViewModel mCouponViewModel;
    /**
     * Empty means the my-coupons screen, which changes the analytics keys and which pair of states
     * a redeemed coupon is sorted into.
     */
    private String skuToken = "";
    /**
     * Empty or null selects order-wide requests. Otherwise the fragment makes shop-scoped requests
     * and labels its no-coupon button for the shop.
     */
    private String shop_id = "";
    private String couponId = "";
    private String s_coupon_list = "";
    public String meal_id = "";

    /**
     * Creates the view model with an error subject tied to this fragment's lifecycle. Both
     * subscriptions are bound to the lifecycle and observed on the main thread, so their handlers
     * can touch views directly.
     */
    private void bindViewModel() {
        mCouponViewModel = new CouponViewModel(
                ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity()));

        mCouponViewModel.couponListObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(model -> {
                    getViewBinding().loadView.loadingComplete();
                    //数据不为空
                    if (model.data.list != null && model.data.list.size() > 0) {
                        // A non-empty result builds a fresh adapter each time, so a retry replaces
                        // the list rather than appending to it.
                        mCouponListAdapter = new CouponListAdapter(model.data.list, mCouponState, couponId, shop_id);
                        getViewBinding().couponList.setLayoutManager(new LinearLayoutManager(getContext()));
                        getViewBinding().couponList.setAdapter(mCouponListAdapter);
                    } else {
                        //数据为空
                        switch (mCouponState) {
                            case "未使用":
                                getViewBinding().loadView.showEmpty(R.mipmap.icon_coupon_empty, "暂无可用的优惠券");
                                break;
                            case "已使用":
                                getViewBinding().loadView.showEmpty(R.mipmap.icon_coupon_empty, "暂无已使用的优惠券");
                                break;
                            case "已过期":
                                getViewBinding().loadView.showEmpty(R.mipmap.icon_coupon_empty, "暂无已过期的优惠券");
                                break;
                            case "可使用":
                                getViewBinding().loadView.showEmpty(R.mipmap.icon_coupon_empty, "暂无可使用的优惠券");
                                break;
                            case "不可用":
                                getViewBinding().loadView.showEmpty(R.mipmap.icon_coupon_empty, "暂无不可用的优惠券");
                                break;
                            default:
                        }
                    }
                }, SafeConsumer.wrapError(e -> {
                    getViewBinding().loadView.loadingComplete();
                    // Retry sends the same request by state as the first request did.
                    getViewBinding().loadView.showError(getString(R.string.error_msg), v -> requestCoupons());
                    mCouponViewModel.handleError(e, mCouponViewModel.errorObs);
                })));

        mCouponViewModel.exchangeCouponObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(model -> {
                    // A coupon_error with status -1 shows its msg and stops there. Otherwise a
                    // returned coupon_info is logged, toasted and routed to a tab. When neither is
                    // present, nothing happens.
                    if (model.data.coupon_error != null && model.data.coupon_error.status == -1) {
                        ToastUtil.show(getContext(), model.data.coupon_error.msg);
                    } else if (model.data.coupon_info != null) {
                        if (org.apache.commons.lang3.StringUtils.isEmpty(skuToken)) {
                            AnalysisProxyFactory.create3(AnalysisAPI.class).clickObject("my_coupon_code", model.data.coupon_info.coupon_id);
                        } else {
                            AnalysisProxyFactory.create3(AnalysisAPI.class).clickObject("order_coupon_code", model.data.coupon_info.coupon_id);
                        }
                        ToastUtil.show(getContext(), model.data.coupon_info.can_use_tip);
                        // The posted event reaches this fragment and every other registered tab
                        // through addCoupon.
                        exchangeCoupon(model.data.coupon_info);
                    }
                }, SafeConsumer.wrapError(e -> {
                    mCouponViewModel.handleError(e, mCouponViewModel.errorObs);
                })));

    }

    /**
     * Packs all six values into the argument bundle, so onCreate can read them again when the
     * fragment is recreated.
     */
    public static CouponListFragment newInstance(String status, String skuToken, String id, String shop_id, String s_coupon_list, String meal_id) {
        CouponListFragment fragment = new CouponListFragment();
        Bundle args = new Bundle();
        args.putString(COUPON_STATE, status);
        args.putString("sku_token", skuToken);
        args.putString("coupon_id", id);
        args.putString("shop_id", shop_id);
        args.putString("s_coupon_list", s_coupon_list);
        args.putString("meal_id", meal_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addCoupon(CouponEvent couponEvent) {
        // Every registered tab gets each event, so the state check lets only the matching tab take
        // the coupon.
        if (couponEvent.state.equals(mCouponState)) {
            // There is no adapter yet when the last result was empty, so a one-item adapter is
            // built and the empty view is hidden.
            if (mCouponListAdapter == null) {
                List<CouponInfo> list = new ArrayList<>();
                list.add(couponEvent.mCouponInfo);
                mCouponListAdapter = new CouponListAdapter(list, mCouponState, couponId, shop_id);
                getViewBinding().couponList.setLayoutManager(new LinearLayoutManager(getContext()));
                getViewBinding().couponList.setAdapter(mCouponListAdapter);
                getViewBinding().loadView.setVisibility(View.GONE);
            } else {
                mCouponListAdapter.addCoupon(couponEvent.mCouponInfo);
            }
        }
    }

    /**
     * Picks the target tab. On the my-coupons screen, a stop_time (pattern yyyy.MM.dd) earlier
     * than now sends the coupon to "已过期" and any other time to "未使用". On the order screen, can_use
     * equal to "1" sends it to "可使用" and any other value to "不可用".
     */
    public void exchangeCoupon(CouponInfo data) {
        if (org.apache.commons.lang3.StringUtils.isEmpty(skuToken)) {
            //我的优惠券页面
            if (TimeUtils.parseUtcTime("yyyy.MM.dd", data.stop_time) < System.currentTimeMillis()) {
                EventBus.getDefault().post(new CouponEvent(data, "已过期"));
            } else {
                EventBus.getDefault().post(new CouponEvent(data, "未使用"));
            }
        } else {
            //订单页
            if (data.can_use.equals("1")) {
                EventBus.getDefault().post(new CouponEvent(data, "可使用"));
            } else {
                EventBus.getDefault().post(new CouponEvent(data, "不可用"));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Unlike sku_token and coupon_id, the state, shop_id, list and meal id get no ""
            // default here.
            mCouponState = getArguments().getString(COUPON_STATE);
            skuToken = getArguments().getString("sku_token", "");
            couponId = getArguments().getString("coupon_id", "");
            shop_id = getArguments().getString("shop_id");
            s_coupon_list = getArguments().getString("s_coupon_list");
            meal_id = getArguments().getString("meal_id");
        }
    }

    @Override
    public void onDestroy() {
        // Ends the registration made in onViewCreated, so the bus keeps no reference to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This is done once the view exists, because addCoupon writes to the view binding. It is
        // paired with the EventBus call in onDestroy. A view made again for the same fragment
        // finds it registered already.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // This must run before requestCoupons and before setEvent, because both call
        // mCouponViewModel, which is created here.
        bindViewModel();
        setEvent();
        requestCoupons();
        // "未使用" shows the code entry. "可使用" shows the no-coupon button, and shows the code entry
        // only for order scope.
        switch (mCouponState) {
            case "未使用":
                getViewBinding().exchangeCouponLayout.setVisibility(View.VISIBLE);
                break;
            case "不可用":
                // The tips layout is hidden again just below for every state.
                getViewBinding().couponTipsLayout.setVisibility(View.GONE);
                break;
            case "可使用":
                if (org.apache.commons.lang3.StringUtils.isEmpty(shop_id)) {
                    getViewBinding().exchangeCouponLayout.setVisibility(View.VISIBLE);
                    getViewBinding().nonuseCouponText.setText("不使用任何优惠券");
                } else {
                    getViewBinding().nonuseCouponText.setText("不使用店铺优惠券");
                }
                getViewBinding().nonuseCouponText.setVisibility(View.VISIBLE);
                break;
        }
        getViewBinding().couponTipsLayout.setVisibility(View.GONE);
        // Showing loading after the request still works: results are observed on the main thread,
        // so the subscriber runs only after this method returns.
        getViewBinding().loadView.showLoading();
        // Added only on API 23 and up. Any change in scroll state hides the keyboard, for example
        // one left open after typing a code.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            getViewBinding().couponList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    KeyboardUtils.hideKeyboard((Context) getActivity());
                    super.onScrollStateChanged(recyclerView, newState);
                }
            });
        }
    }

    /**
     * Sends this tab's request: 1, 2 or 3 for my coupons, and 1 or 2 for order or shop coupons.
     * onViewCreated and the retry on the error view both call it.
     */
    private void requestCoupons() {
        // A state outside these five sends no request, and the loading view stays.
        switch (mCouponState) {
            case "未使用":
                mCouponViewModel.getMyCoupons(1);
                break;
            case "已使用":
                mCouponViewModel.getMyCoupons(2);
                break;
            case "已过期":
                mCouponViewModel.getMyCoupons(3);
                break;
            case "不可用":
                // "不可用" asks for category 2 and "可使用" for category 1. Order scope takes an int
                // with skuToken, s_coupon_list and meal_id, while shop scope takes a string with
                // shop_id and skuToken.
                if (org.apache.commons.lang3.StringUtils.isEmpty(shop_id)) {
                    //按订单纬度请求数据
                    mCouponViewModel.getOrderCoupons(2,skuToken,s_coupon_list,meal_id);
                } else {
                    //按店铺纬度请求数据
                    mCouponViewModel.getShopCoupons(shop_id, skuToken, "2");
                }
                break;
            case "可使用":
                if (org.apache.commons.lang3.StringUtils.isEmpty(shop_id)) {
                    //按订单纬度请求数据
                    mCouponViewModel.getOrderCoupons(1,skuToken,s_coupon_list,meal_id);
                } else {
                    //按店铺纬度请求数据
                    mCouponViewModel.getShopCoupons(shop_id, skuToken, "1");
                }
                break;
            default:
        }
    }

    /**
     * Needs mCouponViewModel, so it runs after bindViewModel.
     */
    public void setEvent() {
        // Gives the hosting activity RESULT_OK with this tab's shop_id and finishes it. With an
        // empty shop_id the label offers no coupon at all.
        getViewBinding().nonuseCouponText.setOnClickListener(v -> {
            AnalysisProxyFactory.create3(AnalysisAPI.class).clickObject("order_coupon_no", "");
            Intent intent = new Intent();
            intent.putExtra("shop_id", shop_id);
            ((Activity) v.getContext()).setResult(Activity.RESULT_OK, intent);
            ((Activity) v.getContext()).finish();
        });
        //兑换优惠券
        getViewBinding().exchangeText.setOnClickListener(view -> {
            if (org.apache.commons.lang3.StringUtils.isEmpty(skuToken)) {
                AnalysisProxyFactory.create3(AnalysisAPI.class).clickObject("my_coupon_button", "");
            } else {
                AnalysisProxyFactory.create3(AnalysisAPI.class).clickObject("order_coupon_button", "");
            }
            // The code is sent as typed, even when empty. The reply arrives on exchangeCouponObs,
            // which shows errors or routes the coupon.
            String coupon_code = getViewBinding().exchangeCodeEdit.getText()
                    .toString();
            mCouponViewModel.exchangeCoupon(coupon_code,skuToken);
            KeyboardUtils.hideKeyboard((Context) getActivity());


        });
    }
}
