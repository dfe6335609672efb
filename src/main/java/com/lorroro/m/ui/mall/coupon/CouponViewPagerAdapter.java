/*
 * Feeds a ViewPager one CouponListFragment per tab title and passes each the same order or shop
 * parameters. The title becomes the fragment's coupon state, so titles must match the states that
 * fragment switches on.
 */
package com.lorroro.m.ui.mall.coupon;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class CouponViewPagerAdapter extends FragmentPagerAdapter {

    public String[] mTabs;
    private String mSkuToken;

    private String mCouponId;
    private String mShopId;
    private String mMealId;
    private String s_coupon_list;

    /**
     * With this constructor, coupon id, shop id, meal id and coupon list stay null and reach every
     * fragment as null.
     */
    public CouponViewPagerAdapter(FragmentManager fm, String[] mTabs, String skuToken) {
        super(fm);
        this.mTabs = mTabs;
        mSkuToken = skuToken;

    }


    public CouponViewPagerAdapter(FragmentManager fm, String[] mTabs, String skuToken, String coupon_id, String shop_id, String s_coupon_list, String meal_id) {
        super(fm);
        this.mTabs = mTabs;
        mSkuToken = skuToken;
        mCouponId = coupon_id;
        mShopId = shop_id;
        mMealId = meal_id;
        this.s_coupon_list = s_coupon_list;
    }

    @Override
    public int getCount() {
        return mTabs.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Builds a new fragment for the position; FragmentPagerAdapter calls this only when no
        // fragment for that position already exists.
        return CouponListFragment.newInstance(mTabs[position], mSkuToken, mCouponId, mShopId, s_coupon_list, mMealId);
    }

}
