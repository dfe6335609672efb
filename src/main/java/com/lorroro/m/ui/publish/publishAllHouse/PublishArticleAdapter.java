/*
 * Supplies a pager with three fixed tabs for a house article: house info, space pictures and Q&A.
 * Each tab is built from the article id, houseInfo and isInit held by the adapter. instantiateItem
 * records each page so getRegisteredFragment can reach it, and the empty destroyItem keeps pages
 * from being detached or dropped from that map. setArticleId and setByDesigner change only the
 * values given to pages built after they are called.
 */
package com.lorroro.m.ui.publish.publishAllHouse;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.entity.HouseInfo;

public class PublishArticleAdapter extends FragmentPagerAdapter {
    /**
     * Titles are read by position, so this array must keep the three entries that getCount
     * reports.
     */
    String[] tabTitles = {"房屋信息", "空间", "问答"};
    String article_id;
    HouseInfo houseInfo;
    boolean isInit;
    int byDesigner;
    SparseArray<Fragment> registeredFragments = new SparseArray<>();
    public PublishArticleAdapter(FragmentManager fm,String article_id,HouseInfo houseInfo,boolean isInit) {
        super(fm);
        this.article_id = article_id;
        this.houseInfo = houseInfo;
        this.isInit= isInit;
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return PublishHouseInfoFragment.newInstance(article_id,houseInfo);
            case 1:
                return PublishHousePicFragment.newInstance(isInit,article_id,houseInfo);
            case 2:
                // byDesigner is read only when this page is built, so setByDesigner must run
                // before the Q&A tab is first created.
                return PublishHouseQAFragment.newInstance(isInit,article_id, byDesigner);
            default:
                return null;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    public Fragment getRegisteredFragment(int position) {
        return registeredFragments.get(position);
    }

    public void setArticleId(String assds) {
        article_id =assds;
    }

    public void setByDesigner(int byDesigner){
        this.byDesigner = byDesigner;
    }
}
