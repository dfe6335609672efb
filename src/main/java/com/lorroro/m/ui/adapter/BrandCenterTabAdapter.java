/*
 * Maps pager positions to fragments, taking the page count and titles from the tabs array.
 * Position 0 is the photo tab, 1 the article tab, and anything further the idea book tab.
 */
package com.lorroro.m.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorroro.m.entity.HZUserInfo;
import com.lorroro.m.ui.fragment.ArticleFragment;
import com.lorroro.m.ui.fragment.IdeaFragment;
import com.lorroro.m.ui.homepage.me.photo.PhotoFragment;

/**
 * Pager for the brand centre tabs (tab_brand / tab_brand_mine): photos, articles and idea books.
 * The built photo tab lists the signed-in user's.
 */
public class BrandCenterTabAdapter extends FragmentPagerAdapter {
    private final String[] tabs;
    private final HZUserInfo userInfo;

    public BrandCenterTabAdapter(FragmentManager fm, String[] tabs, HZUserInfo userInfo) {
        super(fm);
        this.tabs = tabs;
        this.userInfo = userInfo;
    }

    @Override
    public Fragment getItem(int position) {
        // Only the photo tab ignores userInfo. Every position from 2 up gets an IdeaFragment, so a
        // four-entry tabs array shows two idea pages.
        switch (position) {
            case 0: return PhotoFragment.newInstance();
            case 1: return ArticleFragment.newInstance(userInfo);
            default: return IdeaFragment.newInstance(userInfo);
        }
    }

    @Override
    public int getCount() {
        // The count comes from the titles alone, so a two-entry array never builds the idea tab.
        return tabs.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs[position];
    }
}
