/*
 * Supplies a ViewPager2 with one category goods-list page for each sub-category in the list it is
 * given. Each page's fragment is built on demand from the sub-category at that position, with the
 * parent category title shared by every page. getCurrentCategoryFragment finds the page now in
 * front by scanning the same fragment manager for a resumed goods-list fragment.
 */
package com.lorroro.m.ui.trade.mall.categoryList;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.entity.GoodsListEntryParams;
import com.entity.MallCategory;
import com.lorroro.m.ui.trade.mall.goodsList.categoryGoodsList.CategoryGoodsListFragment;

import java.util.ArrayList;
import java.util.List;

public class CategoryListPagerAdapter extends FragmentStateAdapter {

    /**
     * Page count and page contents are both read from this list each time they are asked for, so
     * the caller's list is held by reference.
     */
    public ArrayList<MallCategory> subCategories;
    private String categoryTitle;
    private FragmentManager fragmentManager;


    public CategoryListPagerAdapter(FragmentManager fragment, Lifecycle lifecycle, ArrayList<MallCategory> sub_cate, String categoryTitle) {
        super(fragment, lifecycle);
        // Kept so getCurrentCategoryFragment can look through the fragments this adapter adds.
        fragmentManager = fragment;
        subCategories = sub_cate;
        this.categoryTitle = categoryTitle;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Only the sub-category id differs from page to page; the list type and title are the same
        // for every page.
        GoodsListEntryParams entryParams = new GoodsListEntryParams()
                .setListType(0)
                .setTitle(categoryTitle)
                .setSub_cate_id(subCategories.get(position).id);
        entryParams.need_sort = 1;
        return CategoryGoodsListFragment.newInstance(subCategories.get(position).banner_info, entryParams, subCategories.get(position).sub_cate);
    }

    @Override
    public int getItemCount() {
        return subCategories.size();
    }


    /**
     * FragmentStateAdapter keeps off-screen pages below RESUMED, so the first resumed match is
     * normally the visible page. Returns null when no goods-list fragment is resumed.
     */
    public CategoryGoodsListFragment getCurrentCategoryFragment() {
        List<Fragment> fragments = fragmentManager.getFragments();
        for (Fragment f : fragments) {
            if (f instanceof CategoryGoodsListFragment && f.isResumed()) {
                return (CategoryGoodsListFragment) f;
            }
        }

        return null;
    }

}
