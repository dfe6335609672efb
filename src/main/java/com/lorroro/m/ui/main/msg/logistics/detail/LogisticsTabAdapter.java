/*
 * Supplies one LogisticsFragment page per package of an order to a ViewPager. Each page is built
 * the first time the pager asks for its position, and the same instance is returned afterwards.
 * The page count follows the package list given at construction, and every page gets the same
 * order number.
 */
package com.lorroro.m.ui.main.msg.logistics.detail;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.entity.PackageListEntity;

import java.util.ArrayList;

public class LogisticsTabAdapter extends FragmentPagerAdapter {

    private ArrayList<PackageListEntity.PackageList> mPackageLists;
    private String mOrderNo;

    /**
     * The constructor fills this with one null per package, so getItem can read and set any
     * position below getCount.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    public LogisticsTabAdapter(FragmentManager fm, ArrayList<PackageListEntity.PackageList> packageLists, String orderNo) {
        super(fm);
        mPackageLists = packageLists;
        mOrderNo = orderNo;

        for (int i = 0; i < packageLists.size(); i++) {
            mFragments.add(null);
        }
    }

    @Override
    public int getCount() {
        return mPackageLists.size();
    }

    @Override
    public Fragment getItem(int position) {
        if (mFragments.get(position) == null) {
            LogisticsFragment logisticsFragment = LogisticsFragment.newInstance(mPackageLists.get(position), mOrderNo);
            mFragments.set(position, logisticsFragment);
            return logisticsFragment;
        } else {
            return mFragments.get(position);
        }
    }
}
