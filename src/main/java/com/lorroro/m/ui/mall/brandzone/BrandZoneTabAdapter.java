/*
 * Supplies the four brand zone pages to the ViewPager. getItem maps positions 0 to 3 to the photo,
 * article, activity and goods fragments, each created once with the brand id and current show type
 * and then cached. instantiateItem records whatever fragment the base class returns, which after a
 * state restore can be one the FragmentManager already held rather than a getItem result, and
 * getFragment reads that record. The page count and titles come from the list passed in, so it
 * must line up with those four positions.
 */
package com.lorroro.m.ui.mall.brandzone;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorroro.m.ui.mall.brandzone.activity.BrandZoneActivityFragment;
import com.lorroro.m.ui.mall.brandzone.article.BrandZoneArticleFragment;
import com.lorroro.m.ui.mall.brandzone.goods.BrandGoodsFragment;
import com.lorroro.m.ui.mall.brandzone.photo.BrandZonePhotoFragment;

import java.util.List;

public class BrandZoneTabAdapter extends FragmentPagerAdapter {


    private BrandZoneActivityFragment mActiveiFragment;
    private BrandZonePhotoFragment mBrandZonePhotoFragment;
    private BrandZoneArticleFragment mHouseFragment;

    /**
     * Keyed by position and filled only in instantiateItem, so getFragment returns null for a page
     * the pager has not created yet.
     */
    private SparseArray<Fragment> registeredFragments = new SparseArray<>();
    private List<String> tabs;
    private String brandId;//品牌id

    private BrandGoodsFragment mGoodsFragment;
    /**
     * Defaults to 1; setShowType must run before the pager first asks for pages, since each page
     * receives the value only when it is created.
     */
    private int mShowType = 1;

    public BrandZoneTabAdapter(FragmentManager fm, List<String> tabs, String brandId) {
        super(fm);
        this.brandId = brandId;
        this.tabs = tabs;
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    public Fragment getFragment(int i) {
        return registeredFragments.get(i);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            if (mBrandZonePhotoFragment == null) {
                mBrandZonePhotoFragment = BrandZonePhotoFragment.newInstance(brandId, mShowType);
            }
            return mBrandZonePhotoFragment;
        } else if (position == 1) {
            if (mHouseFragment == null) {
                mHouseFragment = BrandZoneArticleFragment.newInstance(brandId, mShowType);
            }
            return mHouseFragment;
        } else if (position == 2) {
            if (mActiveiFragment == null) {
                mActiveiFragment = BrandZoneActivityFragment.newInstance(brandId, mShowType);
            }
            return mActiveiFragment;
        } else if (position == 3) {
            if (mGoodsFragment == null) {
                mGoodsFragment = BrandGoodsFragment.newInstance(brandId, mShowType);
            }
            return mGoodsFragment;
        }

        // A position past 3 gets no fragment.
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base class reuses a fragment already attached under this position's tag and calls
        // getItem only when none exists.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    public void setShowType(int showType) {
        this.mShowType = showType;
    }
}
