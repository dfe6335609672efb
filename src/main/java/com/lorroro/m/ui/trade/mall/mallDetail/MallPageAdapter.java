/*
 * Supplies the pages of a mall tab pager. Page 0 is a DecorateGoodsFragment built with listType
 * 14, pages 1 and 2 are MallRecommendFragment instances built with arguments 0 and 1, and the tab
 * array gives the page count and titles. instantiateItem records each page fragment by position,
 * and setPrimaryItem keeps the one currently shown for getCurrentFragment.
 */
package com.lorroro.m.ui.trade.mall.mallDetail;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.entity.GoodsListEntryParams;
import com.lorroro.m.ui.homepage.home.decorate.ui.DecorateGoodsFragment;
import com.trello.rxlifecycle2.components.support.RxFragment;

public class MallPageAdapter extends FragmentPagerAdapter {
    private String[] tabs;
    /**
     * Filled in instantiateItem; this class only adds or replaces entries and never removes them.
     */
    SparseArray<Fragment> registeredFragments = new SparseArray<>();
    private RxFragment currentFragment;

    public MallPageAdapter(FragmentManager fm, String[] tabs) {
        super(fm);
        this.tabs = tabs;
    }

    @Override
    public int getCount() {
        return tabs.length;
    }

    public RxFragment getCurrentFragment() {
        return currentFragment;
    }

    @Override
    public Fragment getItem(int position) {
        // Only positions 0 to 2 build a page. The tab array must list its titles in this same
        // order, since getPageTitle reads tabs by the same position.
        Fragment fragment ;
        switch (position) {
            case 0:
                GoodsListEntryParams params = new GoodsListEntryParams();
                params.listType = 14;
                fragment = DecorateGoodsFragment.newInstance(params);
                break;
            case 1:
                fragment = MallRecommendFragment.newInstance(0);
                break;
            case 2:
                fragment = MallRecommendFragment.newInstance(1);
                break;
            default:
                fragment = null;
                break;
        }
        return fragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return tabs[position];
    }


    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // FragmentPagerAdapter reuses a fragment that the FragmentManager already holds for this
        // position and calls getItem only when there is none. The map therefore stores the
        // instance actually shown, including one restored after recreation.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Every page fragment must be an RxFragment (the pages' BaseFragment is one), or this cast throws.
        // getCurrentFragment returns null until this method first runs.
        currentFragment = (RxFragment) object;
        super.setPrimaryItem(container, position, object);
    }
}
