/*
 * Pager adapter with one LogisticsFragment page per package, each built from that package and the
 * shared order number. The constructor fills a cache with one null per package. getItem creates a
 * page's fragment on its first request and returns the cached one after that.
 */
package com.lorroro.m.ui.msg.logistics.detail;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.entity.PackageListEntity;

import java.util.ArrayList;

public class LogisticsTabAdapter extends FragmentPagerAdapter {
    private ArrayList<PackageListEntity.PackageList> mPackageLists;
    private String mOrderNo;
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    public LogisticsTabAdapter(FragmentManager fm, ArrayList<PackageListEntity.PackageList> packageLists, String orderNo) {
        super(fm);
        mPackageLists = packageLists;
        mOrderNo = orderNo;
        // Filling the cache with nulls makes it the same size as the package list, so get and set
        // by position in getItem stay in range.
        for (int i = 0; i < mPackageLists.size(); i++) {
            mFragments.add(null);
        }
    }
    
    @Override
    public int getCount() {
        return mPackageLists.size();
    }
    
    @Override
    public Fragment getItem(int position) {
        // Create each page's fragment on first use and cache it
        if(mFragments.get(position) == null) {
            Fragment fragment = LogisticsFragment.newInstance(mPackageLists.get(position), mOrderNo);
            mFragments.set(position, fragment);
        }
        return mFragments.get(position);
    }
}
