/*
 * Pages through a list of RowsInfo, making one RecommBigFragment per page with that RowsInfo
 * passed as the "info" argument. Each page title is the item's location plus one.
 */
package com.lorroro.m.adapter;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lorroro.m.entity.RowsInfo;
import com.lorroro.m.fragment.RecommBigFragment;

import java.util.List;

public class RecommBigPhotoAdapter extends FragmentStatePagerAdapter {
    private List<RowsInfo> mData;

    public RecommBigPhotoAdapter(FragmentManager fm, List<RowsInfo> data, Context context) {
        super(fm);
        mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A zero-based location becomes a one-based title, so location 0 gives "1".
        String title = "" + (mData.get(position).location + 1);
        return title ;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is made on each call. Its input travels only in the argument Bundle,
        // which the framework keeps when it recreates the fragment.
        RecommBigFragment fragment = new RecommBigFragment();
        Bundle b = new Bundle();
        b.putParcelable("info", mData.get(position));
        fragment.setArguments(b);
        return fragment;
    }
}
