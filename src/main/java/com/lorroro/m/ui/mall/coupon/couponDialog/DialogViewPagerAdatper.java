/*
 * Supplies one DialogListFragment per tab title, with every tab sharing the same sku token.
 */
package com.lorroro.m.ui.mall.coupon.couponDialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class DialogViewPagerAdatper extends FragmentPagerAdapter {

    public String[] mTabs;
    private String mSkuToken;

    public DialogViewPagerAdatper(FragmentManager fm, String[] mTabs, String skuToken) {
        super(fm);
        this.mTabs = mTabs;
        mSkuToken = skuToken;
    }

    @Override
    public int getCount() {
        return mTabs.length;
    }

    @Override
    public Fragment getItem(int position) {
        // The position is shifted by one to give the coupon state. For example, tab 0 loads state
        // 1 and tab 1 loads state 2.
        return DialogListFragment.newInstance(position + 1, mSkuToken);
    }


}
