/*
 * Pages a fixed list of views: instantiateItem adds the view at index 0 of the pager and returns
 * that same view as its key, which is why isViewFromObject compares by identity. destroyItem
 * removes it again, and a null list counts as zero pages.
 */
package com.lorroro.m.ui.logo;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class IntroduceAdapter extends PagerAdapter {

    private ArrayList<View> views;

    public IntroduceAdapter(ArrayList<View> views) {
        this.views = views;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(views.get(position));
    }

    @Override
    public int getCount() {
        if (views != null) {
            return (views.size());
        }
        return 0;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(views.get(position), 0);
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
