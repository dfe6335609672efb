/*
 * Bottom-anchored dialog that holds the cart's coupon tabs. onCreate reads the sku token and
 * starting tab, and onCreateView finds the tab bar, pager and back button. onViewCreated then
 * builds the pager with custom tab views and registers on the event bus. onStart sizes and anchors
 * the window each time the dialog starts. The dialog closes from its back button or when a list
 * fragment posts CouponSelectedEvent, and onDestroyView unregisters from the bus to match the
 * registration.
 */
package com.lorroro.m.ui.trade.mall.coupon.couponDialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.event.CouponSelectedEvent;
import com.lorroro.m.widget.TabLayoutHelper;
import com.trello.rxlifecycle2.components.support.RxDialogFragment;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShippingCartCouponDialog extends RxDialogFragment {
    public String[] mtabs = {"当前可用", "凑单可用"};
    public DialogViewPagerAdatper mDialogViewPagerAdatper;

    public String skuToken;
    TabLayout mTableLayout;
    ViewPager mViewPager;
    ImageView mVhIvBack;
    public static final String SKU_TOKEN = "sku_token";
    public static final String CITY_ID = "city_id";
    public static final String TAB = "tab";
    public int tab = 1;

    public static ShippingCartCouponDialog newInstance(String skuToken, int tab ) {
        ShippingCartCouponDialog dialogFragment = new ShippingCartCouponDialog();
        Bundle bundle = new Bundle();
        bundle.putString(SKU_TOKEN, skuToken);
        bundle.putInt(TAB, tab);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getArguments()!=null){
            skuToken = getArguments().getString(SKU_TOKEN);
            tab = getArguments().getInt(TAB);
        }
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_shipping_cart_coupon, container);
        mTableLayout = view.findViewById(R.id.tableLayout);
        mViewPager = view.findViewById(R.id.viewPager);
        mVhIvBack = view.findViewById(R.id.vh_iv_back);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reapplied on every start: the window is pinned to the bottom edge at full screen width
        // and 600dp height, and its default background is replaced with a transparent one.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = DisplayUtils.getScreenWidth();
        params.height = DisplayUtils.dipToPx(getContext(), 600.0F);
        window.setWindowAnimations(R.style.AnimBottom);//添加动画
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
    /**
     * The tab view's tag is read as its page index, and the pager moves only when that index
     * differs from the current page. The tip sent to analytics stays empty for any index other
     * than 0 or 1.
     */
    View.OnClickListener mTabClickListener = v -> {
        String tip = "";
        int tabIndex = (int) v.getTag();
        if (tabIndex != mViewPager.getCurrentItem()) {
            mViewPager.setCurrentItem(tabIndex);
        }
        switch (tabIndex) {
            case 0:
                tip = "cart_coupon_info_able";
                break;
            case 1:
                tip = "cart_coupon_info_all";
        }
        AnalysisProxyFactory.create3(AnalysisAPI.class).couponTabClick(tip);
    };


    private void initView() {
        // With two pages, a limit of 3 keeps both list fragments alive, so switching tabs does not
        // recreate a page and reload its coupons.
        mViewPager.setOffscreenPageLimit(3);

        // The child fragment manager makes the page fragments belong to this dialog rather than to
        // the activity.
        mDialogViewPagerAdatper = new DialogViewPagerAdatper(getChildFragmentManager(), mtabs, skuToken);
        mViewPager.setAdapter(mDialogViewPagerAdatper);
        mTableLayout.setupWithViewPager(mViewPager);
        // The custom tab views use the same labels as the pager, and taps on them go to
        // mTabClickListener.
        TabLayoutHelper.setCustomTabViewsWithClick(mTableLayout, Arrays.asList(mtabs), R.color.black, R.color.mall_category_color,
                R.layout.layout_tab_coupon, mTabClickListener);
        // Converts the 1-based tab to a page index, so tab 2 opens page 1.
        mViewPager.setCurrentItem(tab-1);
        mVhIvBack.setOnClickListener(v -> {
            dismiss();
        });

    }

    /**
     * MAIN thread mode delivers the event on the UI thread, which dismiss needs whichever thread
     * posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dismiss(CouponSelectedEvent couponSelectedEvent) {
        dismiss();
    }
}
