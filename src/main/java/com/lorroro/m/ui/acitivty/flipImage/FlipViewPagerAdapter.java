/*
 * Supplies one BrowseImgFragment per photo, working from the list it shares with the activity. It
 * also tracks which fragments are instantiated, so the activity can call into the visible one.
 */
package com.lorroro.m.ui.acitivty.flipImage;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.lorroro.m.entity.RowsInfo;

import java.util.List;

public class FlipViewPagerAdapter extends FragmentStatePagerAdapter {
    private String actFrom;
    private String actParams;


    private List<RowsInfo> mData;
    /**
     * Filled in instantiateItem and emptied in destroyItem, so it holds only live pages, keyed by
     * position.
     */
    SparseArray<BrowseImgFragment> registeredFragments = new SparseArray<>();
    private int mChildCount = 0;


    public FlipViewPagerAdapter(FragmentManager fm, List<RowsInfo> mData, String act_from, String act_params) {
        super(fm);
        this.actFrom = act_from;
        this.actParams = act_params;
        this.mData = mData;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        BrowseImgFragment fragment = (BrowseImgFragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void notifyDataSetChanged() {
        // Records the page count before the base refresh starts calling getItemPosition.
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    // 数据刷新后让现有页面重新创建
    @Override
    public int getItemPosition(Object object) {
        // After a refresh, each query returns POSITION_NONE until the counter runs out. With 20
        // photos, the first 20 queries make their pages be rebuilt from the current data, and
        // later queries use the default result.
        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Fragment getItem(int position) {
        return BrowseImgFragment.newInstance(
                mData.get(position), actFrom, actParams);
    }

}
