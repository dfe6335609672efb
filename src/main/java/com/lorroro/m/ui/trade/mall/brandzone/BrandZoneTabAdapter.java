/*
 * Supplies the four brand-zone tab pages to a ViewPager: positions 0 to 3 map to the photo,
 * article, activity and goods fragments, each built once with the brand id and the current show
 * type. getCount follows the size of the title list passed in, so that list must not go past these
 * four positions. instantiateItem records the fragment the pager actually attaches, and
 * getFragment returns it. setShowType must be called before the first getItem to affect the pages.
 */
package com.lorroro.m.ui.trade.mall.brandzone;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorroro.m.ui.trade.mall.brandzone.activity.BrandZoneActivityFragment;
import com.lorroro.m.ui.trade.mall.brandzone.article.BrandZoneArticleFragment;
import com.lorroro.m.ui.trade.mall.brandzone.goods.BrandGoodsFragment;
import com.lorroro.m.ui.trade.mall.brandzone.photo.BrandZonePhotoFragment;

import java.util.List;

public class BrandZoneTabAdapter extends FragmentPagerAdapter {
    private List<String> tabs;

    /**
     * Fragments by position, as attached in instantiateItem; empty until the pager instantiates
     * them.
     */
    private SparseArray<Fragment> registeredFragments = new SparseArray<>();

    private BrandZonePhotoFragment mBrandZonePhotoFragment;
    private BrandZoneArticleFragment mHouseFragment;
    private BrandGoodsFragment mGoodsFragment;
    private BrandZoneActivityFragment mActiveiFragment;

    private String brandId;
    /**
     * Passed to each page when it is created; stays 1 if setShowType is never called.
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

    public Fragment getFragment(int index) {
        // Returns null for a position the pager has not instantiated yet.
        return registeredFragments.get(index);
    }

    @Override
    public Fragment getItem(int position) {
        // Each position caches its own fragment, so repeated calls return the same instance.
        // Positions outside 0 to 3 get null.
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
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super may return a fragment the FragmentManager already holds without calling getItem,
        // so the map stores that fragment rather than the cached field.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    public void setShowType(int showType) {
        this.mShowType = showType;
    }
}
