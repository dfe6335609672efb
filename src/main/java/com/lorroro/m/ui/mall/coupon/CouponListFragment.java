/*
 * Shows one tab of coupons and lets the user redeem a code. The coupons are either the user's own,
 * listed by status, or those usable or unusable for an order or shop. newInstance packs the tab
 * state and order parameters into arguments, and onCreate reads them back. onViewCreated registers
 * with EventBus, subscribes to the view model's two streams and starts the load that matches
 * mCouponState. A loaded list builds the adapter. A redeemed code becomes a CouponEvent on
 * EventBus, and each registered instance whose state equals the event's appends that coupon.
 */
package com.lorroro.m.ui.mall.coupon;

import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.utils.SafeConsumer;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.entity.CouponInfo;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.event.CouponEvent;
import com.lorroro.m.analysis.AnalyticsService;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.utils.CountDownUtils;
import com.lorroro.m.utils.LifecycleUtils;
import com.lorroro.m.widget.HHZLoadingView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import lib.common.text.util.StringUtils;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.lorroro.base.util.KeyboardUtils;

public class CouponListFragment extends BaseLifeCycleSupportFragment {

    /**
     * Argument key for the tab state; the other arguments use literal keys that newInstance and
     * onCreate must keep in step.
     */
    private static final String COUPON_STATE = "coupon_state";
    @BindView(R.id.rv_coupon)
    RecyclerView mList;
    @BindView(R.id.hhz_loading_view)
    HHZLoadingView mHHZLoadingView;
    @BindView(R.id.tv_nonuse_coupon)
    TextView mNonuseCouponTv;
    @BindView(R.id.ll_exchange_coupon)
    LinearLayout mExchangeCouponLl;
    @BindView(R.id.et_exchange_code)
    EditText mExchangeCodeEt;
    @BindView(R.id.tv_exchange)
    TextView mExchangeTv;
    @BindView(R.id.rl_coupon_tips)
    RelativeLayout mCouponTipsLl;
    private CouponListAdapter mCouponListAdapter;
    /**
     * Holds the tab title, one of the five state strings switched on below; it decides which
     * request runs, which empty message shows and which CouponEvents this instance accepts.
     */
    private String mCouponState = "";
    private CouponViewModel mCouponViewModel;
    /**
     * An empty skuToken means the user's own coupons rather than an order's, which changes
     * analytics event names and how exchangeCoupon routes a redeemed coupon.
     */
    private String skuToken = "";
    /**
     * A non-empty shop_id switches the 可使用 and 不可用 tabs to the shop coupon request and changes the
     * no-coupon button text.
     */
    private String shop_id = "";
    private String couponId = "";
    private String s_coupon_list = "";
    public String meal_id = "";

    public CouponListFragment() {
    }

    /**
     * Creates a new view model on each call and subscribes to both its streams on the main thread,
     * bound to this fragment's lifecycle. It must run before any load call, since onViewCreated
     * and the retry action both go through mCouponViewModel.
     */
    private void bindViewModel() {
        mCouponViewModel = new CouponViewModel(LifecycleUtils.bindLifecycle(bindToLifecycle(), getActivity()));
        mCouponViewModel.couponList
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new SafeConsumer<>(model -> {
            // b() runs on both success and failure before the list, the empty state or the retry
            // state is shown.
            mHHZLoadingView.b();
            // A null or empty list shows the state's empty image and message and leaves any
            // earlier adapter in place; a state outside the five cases shows nothing.
            if (model.data.list == null || model.data.list.size() <= 0) {
                switch (mCouponState) {
                    case "未使用":
                        mHHZLoadingView.a(R.drawable.page_img_no_coupons_list, "暂无可用的优惠券");
                        break;
                    case "已使用":
                        mHHZLoadingView.a(R.drawable.page_img_no_coupons_list, "暂无已使用的优惠券");
                        break;
                    case "已过期":
                        mHHZLoadingView.a(R.drawable.page_img_no_coupons_list, "暂无已过期的优惠券");
                        break;
                    case "可使用":
                        mHHZLoadingView.a(R.drawable.page_img_no_coupons_list, "暂无可使用的优惠券");
                        break;
                    case "不可用":
                        mHHZLoadingView.a(R.drawable.page_img_no_coupons_list, "暂无不可用的优惠券");
                        break;
                }
            } else {
                // Each non-empty result replaces the adapter, so a reload discards coupons
                // appended earlier through addCoupon.
                mCouponListAdapter = new CouponListAdapter(model.data.list, mCouponState, couponId, shop_id);
                mList.setLayoutManager(new LinearLayoutManager(getContext()));
                mList.setAdapter(mCouponListAdapter);
            }
        }, SafeConsumer.onError(e -> {
            mHHZLoadingView.b();
            // The retry action repeats the request onViewCreated picked for this state; for
            // example 不可用 with an empty shop_id calls loadCouponsWithCodes(2, ...), and with
            // shop_id set calls loadShopCoupons(shop_id, skuToken, "2").
            mHHZLoadingView.a(getString(R.string.qx_filter_select_brand_retry), v -> {
                switch (mCouponState) {
                    case "未使用":
                        mCouponViewModel.loadCouponsByStatus(1);
                        break;
                    case "已使用":
                        mCouponViewModel.loadCouponsByStatus(2);
                        break;
                    case "已过期":
                        mCouponViewModel.loadCouponsByStatus(3);
                        break;
                    case "可使用":
                        if (StringUtils.isEmpty(shop_id)) {
                            mCouponViewModel.loadCouponsWithCodes(1, skuToken, s_coupon_list, meal_id);
                        } else {
                            mCouponViewModel.loadShopCoupons(shop_id, skuToken, "1");
                        }
                        break;
                    case "不可用":
                        if (StringUtils.isEmpty(shop_id)) {
                            mCouponViewModel.loadCouponsWithCodes(2, skuToken, s_coupon_list, meal_id);
                        } else {
                            mCouponViewModel.loadShopCoupons(shop_id, skuToken, "2");
                        }
                        break;
                }
            });
            // The retry view is installed first, then the error goes to the view model's own
            // handling with its errorState.
            mCouponViewModel.handleError(e, mCouponViewModel.errorState);
        })));
        mCouponViewModel.exchangeResult
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new SafeConsumer<>(model -> {
            // A coupon_error with status -1 only shows its message; otherwise a present
            // coupon_info is tracked, shown with its can_use_tip and routed to a tab; a response
            // with neither does nothing.
            if (model.data.coupon_error != null && model.data.coupon_error.status == -1) {
                ToastUtil.show(getContext(), model.data.coupon_error.msg);
            } else if (model.data.coupon_info != null) {
                // Analytics event names separate redemptions on the user's coupon page (no
                // skuToken) from those made for an order.
                if (StringUtils.isEmpty(skuToken)) {
                    ServiceLocator.get(AnalyticsService.class).track("my_coupon_code", model.data.coupon_info.coupon_id);
                } else {
                    ServiceLocator.get(AnalyticsService.class).track("order_coupon_code", model.data.coupon_info.coupon_id);
                }
                ToastUtil.show(getContext(), model.data.coupon_info.can_use_tip);
                exchangeCoupon(model.data.coupon_info);
            }

        }, SafeConsumer.onError(e -> {
            mCouponViewModel.handleError(e, mCouponViewModel.errorState);
        })));
    }

    /**
     * Every tab gets the same order parameters and only couponState differs; values are stored as
     * given, null included.
     */
    public static CouponListFragment newInstance(String couponState, String skuToken, String couponId, String shop_id, String s_coupon_list, String meal_id) {
        CouponListFragment couponListFragment = new CouponListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(COUPON_STATE, couponState);
        bundle.putString("sku_token", skuToken);
        bundle.putString("coupon_id", couponId);
        bundle.putString("shop_id", shop_id);
        bundle.putString("s_coupon_list", s_coupon_list);
        bundle.putString("meal_id", meal_id);
        couponListFragment.setArguments(bundle);
        return couponListFragment;
    }

    /**
     * Delivered on the main thread to each registered instance; only one whose mCouponState equals
     * event.state reacts, so a redeemed coupon appears only in tabs with that state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addCoupon(CouponEvent event) {
        if (event.state.equals(mCouponState)) {
            // No adapter yet means nothing was shown, so a one-item adapter is built and the
            // loading view is set GONE so the list shows instead of the empty message.
            if (mCouponListAdapter == null) {
                List<CouponInfo> listcoupon = new ArrayList<>();
                listcoupon.add(event.info);
                mCouponListAdapter = new CouponListAdapter(listcoupon, mCouponState, couponId, shop_id);
                mList.setLayoutManager(new LinearLayoutManager(getContext()));
                mList.setAdapter(mCouponListAdapter);
                mHHZLoadingView.setVisibility(View.GONE);
            } else {
                mCouponListAdapter.addCoupon(event.info);
            }
        }
    }

    /**
     * Picks the tab a newly redeemed coupon belongs in and posts it; this instance receives the
     * event too. Without skuToken, stop_time is parsed as yyyy.MM.dd and compared with
     * System.currentTimeMillis: a time already past goes to 已过期, otherwise 未使用. With skuToken,
     * can_use equal to "1" goes to 可使用 and any other value to 不可用.
     */
    public void exchangeCoupon(CouponInfo couponInfo) {
        if (StringUtils.isEmpty(skuToken)) {
            if (CountDownUtils.parseTime("yyyy.MM.dd", couponInfo.stop_time) < System.currentTimeMillis()) {
                EventBus.getDefault().post(new CouponEvent(couponInfo, "已过期"));
            } else {
                EventBus.getDefault().post(new CouponEvent(couponInfo, "未使用"));
            }
        } else {
            if (couponInfo.can_use.equals("1")) {
                EventBus.getDefault().post(new CouponEvent(couponInfo, "可使用"));
            } else {
                EventBus.getDefault().post(new CouponEvent(couponInfo, "不可用"));
            }
        }
    }

    /**
     * One handler for both buttons, reached through the debouncing listeners set up in the view
     * binder.
     */
    @OnClick({R.id.tv_nonuse_coupon, R.id.tv_exchange})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_nonuse_coupon:
                ServiceLocator.get(AnalyticsService.class).track("order_coupon_no", "");
                // Returns RESULT_OK carrying only shop_id and closes the screen; the view's
                // context is cast to Activity, so the view must sit directly in one.
                Intent no = new Intent();
                no.putExtra("shop_id", shop_id);
                ((Activity) view.getContext()).setResult(Activity.RESULT_OK, no);
                ((Activity) view.getContext()).finish();
                break;
            case R.id.tv_exchange:
                if (StringUtils.isEmpty(skuToken)) {
                    ServiceLocator.get(AnalyticsService.class).track("my_coupon_button", "");
                } else {
                    ServiceLocator.get(AnalyticsService.class).track("order_coupon_button", "");
                }
                // The code is sent as typed, empty text included; the answer comes back through
                // the exchangeResult subscription made in bindViewModel.
                String code = mExchangeCodeEt.getText().toString();
                mCouponViewModel.exchangeCode(code, skuToken);
                KeyboardUtils.hideKeyboard((Context) getActivity());
                break;
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments the empty-string defaults stay; sku_token and coupon_id also fall back
        // to empty when their keys are absent.
        if (getArguments() != null) {
            mCouponState = getArguments().getString(COUPON_STATE);
            skuToken = getArguments().getString("sku_token", "");
            couponId = getArguments().getString("coupon_id", "");
            shop_id = getArguments().getString("shop_id");
            s_coupon_list = getArguments().getString("s_coupon_list");
            meal_id = getArguments().getString("meal_id");
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.frag_coupon_list;
    }

    @Override
    public void onDestroy() {
        // Pairs with the guarded registration in onViewCreated and removes it once when the
        // fragment itself is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The guard stops a second onViewCreated on the same instance from registering again,
        // which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Must come before the switch, which makes the first load through the view model created
        // here.
        bindViewModel();
        String shop_id = this.shop_id;
        // The coupon state is the tab title handed in by CouponViewPagerAdapter.
        switch (mCouponState) {
            // Own-coupon states load by status code 1, 2 or 3; only the 未使用 tab shows the code
            // redemption row.
            case "未使用":
                mCouponViewModel.loadCouponsByStatus(1);
                mExchangeCouponLl.setVisibility(View.VISIBLE);
                break;
            case "已使用":
                mCouponViewModel.loadCouponsByStatus(2);
                break;
            case "已过期":
                mCouponViewModel.loadCouponsByStatus(3);
                break;
            // Order tabs pick the request by shop_id: an empty one uses the coupon list and meal
            // id, otherwise the shop request with the status as a string.
            case "可使用":
                if (StringUtils.isEmpty(shop_id)) {
                    mCouponViewModel.loadCouponsWithCodes(1, skuToken, s_coupon_list, meal_id);
                    mExchangeCouponLl.setVisibility(View.VISIBLE);
                    mNonuseCouponTv.setText("不使用任何优惠券");
                } else {
                    mCouponViewModel.loadShopCoupons(shop_id, skuToken, "1");
                    mNonuseCouponTv.setText("不使用店铺优惠券");
                }
                // Only the 可使用 tab shows the no-coupon button, and its text depends on whether a
                // shop is set.
                mNonuseCouponTv.setVisibility(View.VISIBLE);
                break;
            case "不可用":
                if (StringUtils.isEmpty(shop_id)) {
                    mCouponViewModel.loadCouponsWithCodes(2, skuToken, s_coupon_list, meal_id);
                } else {
                    mCouponViewModel.loadShopCoupons(shop_id, skuToken, "2");
                }
                mCouponTipsLl.setVisibility(View.GONE);
                break;
        }
        mCouponTipsLl.setVisibility(View.GONE);
        // e() runs after the load call; the subscription made earlier calls b() once a result or
        // error arrives.
        mHHZLoadingView.e();
        // The scroll listener, added only on API 23 and above, hides the soft keyboard whenever
        // the scroll state changes, so dragging the list dismisses the code input's keyboard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mList.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    KeyboardUtils.hideKeyboard((Context) getActivity());
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });
        }
    }
}
