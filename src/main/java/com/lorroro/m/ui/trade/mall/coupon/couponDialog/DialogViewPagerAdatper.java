/*
 * Feeds the dialog's pager one coupon list fragment per tab label, turning each page index into a
 * 1-based tab state.
 */
package com.lorroro.m.ui.trade.mall.coupon.couponDialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class DialogViewPagerAdatper extends FragmentPagerAdapter {
    public String[] mTabs;
    private String mSkuToken;

    public DialogViewPagerAdatper(FragmentManager fragmentManager, String[] mTabs, String mSkuToken) {
        super(fragmentManager);
        this.mTabs = mTabs;
        this.mSkuToken = mSkuToken;
    }


    @Override
    public int getCount() {
        return mTabs.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Page 0 gets state 1 and page 1 gets state 2; all pages share the same sku token.
        return DialogListFragment.newInstance(position + 1, mSkuToken);
    }
}
