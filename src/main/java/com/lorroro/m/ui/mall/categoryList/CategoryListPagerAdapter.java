/*
 * Gives a ViewPager one category goods-list fragment per entry of sub_cate. Each fragment gets the
 * shared category title, plus that entry's id and banner info. The adapter also records whichever
 * page the pager marks as primary, so callers can reach it through getCurrentFragment.
 */
package com.lorroro.m.ui.mall.categoryList;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.entity.GoodsListEntryParams;
import com.entity.MallCategory;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.ui.mall.goodsList.categoryGoodsList.CategoryGoodsListFragment;

import java.util.ArrayList;

public class CategoryListPagerAdapter extends FragmentPagerAdapter {
    /**
     * The page count follows this list's size, so after the list changes the pager has to be told
     * through notifyDataSetChanged.
     */
    public ArrayList<MallCategory> sub_cate;
    private BaseLifeCycleSupportFragment currentFragment;
    private String categoryTitle;

    public CategoryListPagerAdapter(FragmentManager fm, ArrayList<MallCategory> sub_cate, String categoryTitle) {
        super(fm);
        this.sub_cate = sub_cate;
        this.categoryTitle = categoryTitle;
    }

    @Override
    public int getCount() {
        return sub_cate.size();
    }

    public BaseLifeCycleSupportFragment getCurrentFragment() {
        return currentFragment;
    }

    @Override
    public Fragment getItem(int position) {
        // The pager calls this only for positions whose fragment the FragmentManager does not
        // already hold; list type 0 and need_sort 1 are the same for every page.
        GoodsListEntryParams params = new  GoodsListEntryParams().setListType( 0).setTitle(categoryTitle).setSub_cate_id(sub_cate.get(position).id);
        params.need_sort = 1;
        return CategoryGoodsListFragment.newInstance(
                sub_cate.get(position).banner_info, params);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Stays null until the pager first picks a primary page; the cast needs every fragment
        // from getItem to be a BaseLifeCycleSupportFragment, or it throws ClassCastException.
        currentFragment = (BaseLifeCycleSupportFragment) object;
        super.setPrimaryItem(container, position, object);
    }

}
