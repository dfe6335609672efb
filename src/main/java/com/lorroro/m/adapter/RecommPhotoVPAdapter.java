/*
 * Builds one RecommGridFragment per page from two parallel lists. The RecommendInfo at a position
 * is passed as "info", and the date string at the same position as "date". The page count follows
 * data, so dates needs at least as many entries.
 */
package com.lorroro.m.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.entity.RecommendEntity;
import com.lorroro.m.fragment.RecommGridFragment;

import java.util.List;

public class RecommPhotoVPAdapter extends FragmentStatePagerAdapter {
    private List<RecommendEntity.RecommendInfo> mData;
    private List<String> dates;
    private Context mContext;

    public RecommPhotoVPAdapter(FragmentManager fm, List<RecommendEntity.RecommendInfo> data, List<String> dates, Context context) {
        super(fm);
        this.mData = data;
        this.dates = dates;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is made on each call. Its inputs live only in the argument Bundle, so the
        // framework can rebuild the page after its state was saved.
        RecommGridFragment fragment = new RecommGridFragment();
        Bundle b = new Bundle();
        b.putParcelable("info", mData.get(position));
        // Reads dates at the same index as data; if dates is shorter, get throws
        // IndexOutOfBoundsException here.
        b.putString("date", dates.get(position));
        fragment.setArguments(b);
        return fragment;
    }
}
