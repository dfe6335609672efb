/*
 * Feeds a tabbed pager from a fixed table of positions: a goods list at 0 and two
 * MallRecommendFragment pages at 1 and 2. The page count and titles come from the tabs array,
 * while getItem builds pages only for positions 0 to 2 and returns null beyond them.
 * instantiateItem records each fragment the pager hands back, and setPrimaryItem keeps the visible
 * one for getCurrentFragment.
 */
package com.lorroro.m.ui.mall.mallDetail;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.entity.GoodsListEntryParams;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.ui.homepage.home.decorate.ui.DecorateGoodsFragment;
import com.trello.rxlifecycle2.components.support.RxFragment;

public class MallPageAdapter extends FragmentPagerAdapter {
    private String[] tabs;
    SparseArray<Fragment> registeredFragments = new SparseArray<>();

    public MallPageAdapter(FragmentManager fm, String[] tabs) {
        super(fm);
        this.tabs = tabs;
    }

    @Override
    public int getCount() {
        return tabs.length;
    }

    private BaseLifeCycleSupportFragment currentFragment;

    public RxFragment getCurrentFragment() {
        return currentFragment;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                GoodsListEntryParams params = new GoodsListEntryParams();
                params.listType = 14;
                return DecorateGoodsFragment.newInstance(params);
            case 1:
                return MallRecommendFragment.newInstance(0);
            case 2:
                return MallRecommendFragment.newInstance(1);
        }
        return null;
    }


    @Override
    @Nullable
    public CharSequence getPageTitle(int position) {
        return tabs[position];
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // super may hand back a fragment the FragmentManager already holds instead of calling
        // getItem, so recording it here also catches restored pages.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast requires every page to be a BaseLifeCycleSupportFragment; getCurrentFragment
        // returns null until the pager first sets a primary item.
        currentFragment = (BaseLifeCycleSupportFragment) object;
        super.setPrimaryItem(container, position, object);
    }
}
