/*
 * Backs a pager of activity-detail fragments for one activity id, with titles and page count taken
 * from the tabs array. getItem creates each fragment once and reuses it, and instantiateItem
 * records whichever fragment the base adapter returns so getFragment can reach it. setPrimaryItem
 * logs a click statistic only when the visible page really changes, and destroyItem is a no-op, so
 * pages are never torn down.
 */
package com.lorroro.m.ui.acitivty.injoy;

import com.lorroro.m.utils.AnalysisUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.lorroro.mobile.utils.DialogUtil;

public class InjoyTabAdapter extends FragmentPagerAdapter {
    private String[] tabs;
    private ActivityDetailFragment fragmentHot;
    private ActivityDetailFragment fragmentLast;
    /**
     * Keyed by position; it holds what the base adapter returns, which can be a fragment the
     * manager already had rather than the one getItem built.
     */
    private SparseArray<Fragment> registeredFragments = new SparseArray<>();
    private String activity_id;
    /**
     * -1 means no page has been shown yet, so the first page shown is not logged as a click.
     */
    private int primaryPosition = -1;

    public InjoyTabAdapter(FragmentManager fm, String[] strings, String _id) {
        super(fm);
        this.activity_id = _id;
        tabs = strings;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);

        return fragment;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // Only positions 0 and 1 build a fragment and any other position returns null, so tabs
        // should hold at most two titles. The click statistic is logged in setPrimaryItem when the
        // current page changes.
        if (position == 0) {
            if (fragmentHot == null) {
                fragmentHot = ActivityDetailFragment.newInstance(position, activity_id);
            }
            fragment = fragmentHot;
        } else if (position == 1) {
            if (fragmentLast == null) {
                fragmentLast = ActivityDetailFragment.newInstance(position, activity_id);
            }
            fragment = fragmentLast;
        }
        return fragment;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // ViewPager calls this repeatedly for the same page, so only a change counts: showing 0
        // first logs nothing, then swiping to 1 logs "activityDetail-new" once.
        if (primaryPosition != -1 && position != primaryPosition) {
            if (position == 0) {
                AnalysisUtil.clickStatic("activityDetail-hot","1",null);
            } else if (position == 1) {
                AnalysisUtil.clickStatic("activityDetail-new","1",null);
            }
        }
        primaryPosition = position;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Fragments are kept alive; nothing is destroyed here.
    }

    @Override
    public int getCount() {
        return tabs.length;
    }

    /**
     * Null until that position has been instantiated.
     */
    public Fragment getFragment(int postion) {
        return registeredFragments.get(postion);
    }

    @Override
    public CharSequence getPageTitle(int postion) {
        // Position must be below tabs.length or this throws.
        return tabs[postion];
    }
}
