/*
 * Builds each tab's TalkFragment from the shared topicListInfo and that tab's id, and uses the
 * tab's title as the page title. instantiateItem records the fragment the pager actually holds at
 * each position. This lets getFragment return a fragment restored by the FragmentManager, not only
 * one made by getItem.
 */
package com.lorroro.m.ui.topic.talkdetail;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.entity.TablayoutTitleBean;
import com.entity.TopicListInfo;

import java.util.List;

/**
 * One TalkFragment per tab of the topic, each showing the topic's contents sorted by the tab's id.
 */
public class TalkTabAdapter extends FragmentPagerAdapter {

    /**
     * Filled only by instantiateItem, by position; no entry is removed here.
     */
    private SparseArray<Fragment> registeredFragments = new SparseArray<>();
    private List<TablayoutTitleBean> tabs;
    private TopicListInfo topicListInfo;

    public TalkTabAdapter(FragmentManager fm, List<TablayoutTitleBean> tabs, TopicListInfo topicListInfo) {
        super(fm);
        this.tabs = tabs;
        this.topicListInfo = topicListInfo;
    }

    @Override
    public int getCount() {
        // The count follows the list passed in, so the list must not be null.
        return tabs.size();
    }

    public Fragment getFragment(int i) {
        // Null for a position that has not been instantiated yet.
        return registeredFragments.get(i);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment exists for the position yet.
        return TalkFragment.newInstance(topicListInfo, tabs.get(position).getId(), null);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getTitle();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super returns the existing fragment when there is one, so the map records the live
        // instance.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }
}
