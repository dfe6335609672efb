/*
 * Supplies the daily pager with one RecommGridFragment per day offset in the dates list. It also
 * keeps the fragments currently instantiated, by position, so the host can reach a live page
 * through getFragment.
 */
package com.lorroro.m.ui.homepage.home.todayRcommend;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 每天精选的适配器
 */
public class RecommPhotoVPAdapter extends FragmentStatePagerAdapter {
    private Context mContext;
    private List<Integer> dates;
    /**
     * Filled in instantiateItem and emptied in destroyItem, so it only ever holds pages that are
     * currently attached.
     */
    private SparseArray<RecommGridFragment> registeredFragments = new SparseArray<RecommGridFragment>();

    public RecommPhotoVPAdapter(FragmentManager fm, List<Integer> dates, Context context) {
        super(fm);
        this.dates = dates;
        this.mContext = context;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        // Reads the caller's list live, so appending an offset and calling notifyDataSetChanged
        // adds a page.
        return dates.size();
    }

    /**
     * Returns null for a position whose page is not instantiated at the moment.
     */
    public Fragment getFragment(int postion) {
        return registeredFragments.get(postion);
    }
    @Override
    public Fragment getItem(int position) {
        RecommGridFragment newFragment = RecommGridFragment.newInstance(dates.get(position));
        return newFragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        RecommGridFragment fragment = (RecommGridFragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }
}
