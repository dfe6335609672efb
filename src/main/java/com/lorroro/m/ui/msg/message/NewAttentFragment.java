/*
 * Shows two pages of new-follow details in a ViewPager with fixed tabs, and marks tabs with badges
 * based on counts passed in. newInstance packs the tab index and two counts into arguments, and
 * onCreate reads them back. onViewCreated then wires the adapter, tabs and listener, and picks the
 * first page and its badge state. The adapter records each page fragment it instantiates, which
 * lets onActivityResult forward results to whichever page is showing.
 */
package com.lorroro.m.ui.msg.message;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.ui.homepage.me.favorite.ideaBook.IdeaBookFragment;
import com.lorroro.m.ui.homepage.me.userFollow.FollowInspriationFragment;
import com.lorroro.m.ui.msg.detail.MergeDetailsFragment;
import com.lorroro.m.widget.TabLayoutHelper;
import com.lorroro.m.widget.TabView;

import java.util.Arrays;

public class NewAttentFragment extends BaseLifeCycleSupportFragment {


    @BindView(R.id.vh_iv_back)
    ImageView mVhIvBack;
    @BindView(R.id.vh_tv_title)
    TextView  mVhTvTitle;
    @BindView(R.id.vh_tv_right)
    TextView  mVhTvRight;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Copied from the arguments in onCreate; each stays 0 if no arguments were set.
     */
    private int                 tab;
    private int                 meNewCount;
    private int                 ideaNewCount;
    private AttentionAndFansAdapter mAdapter;
    /**
     * Tab titles; their order matches adapter positions 0 and 1.
     */
    private String[] tabs = {"关注我", "关注我的收藏夹"};

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_comment_and_notifiation;
    }

    /**
     * The argument keys here must match the ones onCreate reads; a missing key yields 0.
     */
    public static NewAttentFragment newInstance(int tab, int meNewCount, int ideaNewCount) {
        NewAttentFragment fragment = new NewAttentFragment();
        Bundle args = new Bundle();
        args.putInt("tab", tab);
        args.putInt("meNewCount", meNewCount);
        args.putInt("ideaNewCount", ideaNewCount);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The result is only handed on when the current page has been instantiated and is one of the
     * two types checked. Otherwise, including when no fragment is recorded for that position, it
     * is ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Fragment mCreatedFragment = mAdapter.getFragment(viewPager.getCurrentItem());
        if (mCreatedFragment instanceof IdeaBookFragment) {
            IdeaBookFragment ideaBookFragment = (IdeaBookFragment) mCreatedFragment;
            ideaBookFragment.refreshFragment(requestCode,resultCode,data);
        }else if(mCreatedFragment instanceof FollowInspriationFragment){
            FollowInspriationFragment followInspriationFragment = (FollowInspriationFragment) mCreatedFragment;
            followInspriationFragment.refreshFragment(requestCode,resultCode,data);
        }
    }

    @OnClick(R.id.vh_iv_back)
    public void onClick() {
        getActivity().onBackPressed();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            tab = getArguments().getInt("tab");
            meNewCount = getArguments().getInt("meNewCount");
            ideaNewCount = getArguments().getInt("ideaNewCount");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mVhTvRight.setVisibility(View.GONE);
        mVhTvTitle.setText("新增关注");
        mAdapter = new AttentionAndFansAdapter(getChildFragmentManager());
        viewPager.setAdapter(mAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Custom tab views are set up after setupWithViewPager has created the tabs, so each tab
        // can carry a view that setTitleNotify later casts to TabView.
        TabLayoutHelper.setupCustomTabs(tabLayout, Arrays.asList(tabs), false);
        ((RelativeLayout.LayoutParams)tabLayout.getLayoutParams()).width = ViewGroup.LayoutParams.MATCH_PARENT;
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.addOnTabSelectedListener(mOnTabSelectedListener);
        // Worked cases: me=3, idea=2 opens page 0 and shows tab 1's badge. me=3, idea=0 opens page
        // 0 and passes 0, hiding tab 1's badge. me=0, idea=2 opens page 1 and hides tab 0's badge.
        if(meNewCount > 0&&ideaNewCount>0){
            viewPager.setCurrentItem(0);
            setTitleNotify(1,ideaNewCount);
        }else if(meNewCount > 0){
            viewPager.setCurrentItem(0);
            setTitleNotify(1,ideaNewCount);
        }else if(ideaNewCount > 0){
            viewPager.setCurrentItem(1);
            setTitleNotify(0,meNewCount);
        }else{
            // With no new counts the requested tab is used; ViewPager clamps values outside 0..1
            // to the nearest page.
            viewPager.setCurrentItem(tab);
        }
    }

    /**
     * Selecting a tab passes a count of 0, which clears that tab's badge.
     */
    TabLayout.OnTabSelectedListener mOnTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            setTitleNotify(tab.getPosition(), 0);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * An index with no tab, or a tab without a custom view, does nothing. Only counts above zero
     * show the badge; zero or negative counts hide it.
     */
    public void setTitleNotify(int index, int follow_num1) {
        TabLayout.Tab tabAt = tabLayout.getTabAt(index);
        if (tabAt != null && tabAt.getCustomView() != null) {
            TabView tabView = (TabView) tabAt.getCustomView();
            if (follow_num1 > 0) {
                tabView.showBadge();
            } else {
                tabView.hideBadge();
            }
        }
    }


    class AttentionAndFansAdapter extends FragmentPagerAdapter {


        /**
         * Filled in instantiateItem rather than getItem so it also holds fragments that the
         * FragmentManager restored without calling getItem.
         */
        private SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();


        public AttentionAndFansAdapter(FragmentManager fm) {
            super(fm);
        }

        public Fragment getFragment(int position) {
            return registeredFragments.get(position);
        }


        @Override
        public Fragment getItem(int position) {
            // Both pages use the same fragment type and differ only in the string id passed in.
            if(position == 0){
                return MergeDetailsFragment.Companion.newInstance("17");
            }else{
                return MergeDetailsFragment.Companion.newInstance("10");
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super returns the existing fragment for this position or creates one through
            // getItem; either way it is recorded under its position.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            registeredFragments.put(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            // Fixed at two pages, matching the two tab titles.
            return 2;
        }
    }
}
