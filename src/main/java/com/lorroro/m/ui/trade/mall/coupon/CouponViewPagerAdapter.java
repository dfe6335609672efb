/*
 * Supplies one CouponListFragment per tab title, using the title itself as that tab's coupon state
 * and giving every tab the same token, coupon id, shop id, list and meal id.
 */
package com.lorroro.m.ui.trade.mall.coupon;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class CouponViewPagerAdapter extends FragmentPagerAdapter {
    public String[] mTabs;
    private String mSkuToken;
    private String mCouponId;
    private String mShopId;
    private String s_coupon_list;
    private String mMealId;

    /**
     * Leaves the id, shop, list and meal fields null. newInstance then stores nulls, and the
     * fragment reads coupon_id back as "" and treats a null shop_id as order scope.
     */
    public CouponViewPagerAdapter(FragmentManager fm, String[] mTabs, String skuToken) {
        super(fm);
        this.mTabs = mTabs;
        this.mSkuToken = skuToken;
    }

    public CouponViewPagerAdapter(FragmentManager fragmentManager, String[] mTitles, String skuToken, String id, String shopId, String s_coupon_list, String meal_id) {
        super(fragmentManager);
        this.mTabs = mTitles;
        this.mSkuToken = skuToken;
        this.mCouponId = id;
        this.mShopId = shopId;
        this.mMealId = meal_id;
        this.s_coupon_list = s_coupon_list;
    }

    @Override
    public int getCount() {
        return mTabs.length;
    }

    @Override
    public Fragment getItem(int position) {
        // The title must equal one of the fragment's literal state strings, or the tab requests
        // nothing.
        return CouponListFragment.newInstance(mTabs[position], mSkuToken, mCouponId, mShopId, s_coupon_list,mMealId);
    }

}
