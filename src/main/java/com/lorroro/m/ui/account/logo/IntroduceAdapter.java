/*
 * Serves a list of ready-made page views to a ViewPager, adding each view when its page is
 * instantiated and removing it when the page is destroyed.
 */
package com.lorroro.m.ui.account.logo;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class IntroduceAdapter extends PagerAdapter {

    private ArrayList<View> views;

    @Override
    public int getCount() {
        // A null list is treated as empty, so the pager shows no pages.
        return views != null ? views.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Identity comparison works because instantiateItem returns the page view itself as its
        // key.
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(views.get(position));
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(views.get(position), 0);
        return views.get(position);
    }

}
