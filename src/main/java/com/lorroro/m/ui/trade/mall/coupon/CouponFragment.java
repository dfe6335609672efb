/*
 * Coupon screen made of a title, a tab strip and a view pager. An empty skuToken means browsing
 * one's own coupons with three tabs. A non-empty skuToken means choosing a coupon for an order
 * with two tabs, and the pager adapter then gets all five strings. The strings travel in the
 * arguments Bundle from newInstance to onCreate, which runs before onViewCreated reads skuToken.
 * Tab clicks switch pages and report an analytics key chosen by mode and tab index.
 */
package com.lorroro.m.ui.trade.mall.coupon;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.base.base.BaseFragment;
import com.lorroro.base.utils.KeyboardUtils;
import com.lorroro.m.R;
import com.lorroro.m.databinding.FragmentCouponBinding;
import com.lorroro.m.widget.TabLayoutHelper;

import java.util.Arrays;

import org.apache.commons.lang3.StringUtils;

public class CouponFragment extends BaseFragment<FragmentCouponBinding> {


    /**
     * A tab's index in these arrays is the page index that the click handler maps to an analytics
     * key.
     */
    public String[] myCouponTabs = {"未使用", "已使用", "已过期"};
    public String[] selectCouponTabs = {"可使用","不可用"};
    private String skuToken;
    private String shop_id;
    public String coupon_id;
    public String s_coupon_list;
    public String meal_id;

    private CouponViewPagerAdapter mCouponViewPagerAdapter;


    private View.OnClickListener mTabClickListener;

    public CouponFragment() {
    }

    /**
     * Values are stored as fragment arguments under CouponActivity's keys, so they are restored
     * when the fragment is recreated.
     */
    public static CouponFragment newInstance(String skuToken,String coupon_id, String shop_id, String s_coupon_list, String meal_id) {
        CouponFragment couponFragment = new CouponFragment();
        Bundle args = new Bundle();
        args.putString(CouponActivity.SKU_TOKEN, skuToken);
        args.putString(CouponActivity.COUPON_ID, coupon_id);
        args.putString(CouponActivity.SHOP_ID, shop_id);
        args.putString(CouponActivity.S_COUPON_LIST, s_coupon_list);
        args.putString(CouponActivity.MEAL_ID, meal_id);
        couponFragment.setArguments(args);
        return couponFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments every field stays null, and StringUtils.isEmpty(null) is true, so the
        // screen falls into own-coupons mode.
        if (getArguments() != null) {
            skuToken = getArguments().getString(CouponActivity.SKU_TOKEN);
            coupon_id = getArguments().getString(CouponActivity.COUPON_ID);
            shop_id = getArguments().getString(CouponActivity.SHOP_ID);
            s_coupon_list = getArguments().getString(CouponActivity.S_COUPON_LIST);
            meal_id = getArguments().getString(CouponActivity.MEAL_ID);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String[] tabs;
        if (StringUtils.isEmpty(skuToken)) {
            getViewBinding().vhTvTitle.setText("我的优惠券");
            tabs = myCouponTabs;
            mCouponViewPagerAdapter = new CouponViewPagerAdapter(getFragmentManager(), tabs, skuToken);
        } else {
            getViewBinding().vhTvTitle.setText("选择优惠券");
            tabs = selectCouponTabs;
            mCouponViewPagerAdapter = new CouponViewPagerAdapter(getFragmentManager(), tabs, skuToken, coupon_id, shop_id, s_coupon_list, meal_id);
        }
        // A limit of 3 keeps every page of either mode alive, since neither mode has more than
        // three tabs.
        getViewBinding().couponVp.setOffscreenPageLimit(3);
        getViewBinding().couponVp.setAdapter(mCouponViewPagerAdapter);
        getViewBinding().couponTab.setupWithViewPager(getViewBinding().couponVp);
        mTabClickListener = tabView -> {
            // The tab view's tag is unboxed as an Integer page index, so a missing or non-Integer
            // tag throws here.
            int tag = (int) tabView.getTag();
            // The pager only moves when the tapped tab differs from the current page.
            if (tag != getViewBinding().couponVp.getCurrentItem()) {
                getViewBinding().couponVp.setCurrentItem(tag);
            }
            // An index with no mapping, such as 2 in select mode, is still reported, with an empty
            // key.
            String key = "";
            if (!StringUtils.isEmpty(skuToken)) {
                if (tag == 0) {
                    key = "order_coupon_able";
                } else if (tag == 1) {
                    key = "order_coupon_disable";
                }
            }else{
                if (tag == 0) {
                    key = "my_coupon_able";
                } else if (tag == 1) {
                    key = "my_coupon_used";
                } else if (tag == 2) {
                    key = "my_coupon_expire";
                }
            }
            AnalysisProxyFactory.create3(AnalysisAPI.class).clickObject(key,"");
        };
        // Labels here are the tab array chosen above.
        TabLayoutHelper.setCustomTabViewsWithClick(getViewBinding().couponTab, Arrays.asList(tabs), R.color.black, R.color.color_36b4b5, R.layout.layout_tab_coupon, mTabClickListener);
        getViewBinding().couponVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The keyboard is hidden on every page change.
                KeyboardUtils.hideKeyboard(getContext());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        getViewBinding().vhIvBack.setOnClickListener(v -> getActivity().finish());
    }
}
