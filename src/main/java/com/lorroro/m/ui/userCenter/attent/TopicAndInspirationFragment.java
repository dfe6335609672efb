/*
 * Hosts a two-page favourites screen: a ViewPager linked to a TabLayout labelled from tabs, with
 * page 0 an IdeaBookFragment and page 1 a FollowInspriationFragment for the signed-in user.
 * onCreate reads the arguments set by newInstance. onViewCreated then builds the adapter on the
 * child fragment manager and opens the page given by tab. Activity results that reach this
 * fragment are forwarded to the page currently shown, using the instances the adapter records as
 * it instantiates them.
 */
package com.lorroro.m.ui.userCenter.attent;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.ui.account.AccountHub;
import com.lorroro.m.ui.homepage.me.favorite.ideaBook.IdeaBookFragment;
import com.lorroro.m.ui.homepage.me.userFollow.FollowInspriationFragment;
import com.lorroro.m.widget.TabLayoutUtils;

import java.util.Arrays;

public class TopicAndInspirationFragment extends BaseLifeCycleSupportFragment {

    @BindView(R.id.vh_iv_back)
    ImageView mVhIvBack;
    @BindView(R.id.vh_tv_title)
    TextView mVhTvTitle;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private int tab;
    private int contentCount;
    private int inspriation;
    private AttentionAndFansAdapter mAdapter;
    private String [] tabs = new String[]{"我的收藏夹", "关注的收藏夹"};
    public TopicAndInspirationFragment() {
    }

    /**
     * The keys "tab", "contentCount" and "inspriation" must match the ones read back in onCreate;
     * arguments survive recreation, unlike plain fields.
     */
    public static TopicAndInspirationFragment newInstance(int tab, int contentCount, int inspriation) {
        TopicAndInspirationFragment fragment = new TopicAndInspirationFragment();
        Bundle args = new Bundle();
        args.putInt("tab", tab);
        args.putInt("contentCount", contentCount);
        args.putInt("inspriation", inspriation);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // getFragment returns null for a page not yet instantiated, and then neither instanceof
        // test matches, so the result is dropped; mAdapter exists only after onViewCreated has
        // run.
        Fragment f = mAdapter.getFragment(viewPager.getCurrentItem());
        if (f instanceof IdeaBookFragment) {
            ((IdeaBookFragment) f).refreshFragment(requestCode, resultCode, data);
        } else if (f instanceof FollowInspriationFragment) {
            ((FollowInspriationFragment) f).refreshFragment(requestCode, resultCode, data);
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_topic_insparation;
    }


    @OnClick(R.id.vh_iv_back)
    public void onClick() {
        getActivity().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the three fields keep their default of 0, which opens page 0.
        if (getArguments() != null) {
            tab = getArguments().getInt("tab");
            contentCount = getArguments().getInt("contentCount");
            inspriation = getArguments().getInt("inspriation");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mVhTvTitle.setText("收藏");
        mAdapter = new AttentionAndFansAdapter(getChildFragmentManager());
        viewPager.setAdapter(mAdapter);
        // The tabs are linked to the pager first; the labels in tabs passed to
        // TabLayoutUtils.setTabs follow the same order as the pages in getItem.
        tabLayout.setupWithViewPager(viewPager);
        TabLayoutUtils.setTabs(tabLayout, Arrays.asList(tabs), false);
        // ViewPager clamps tab into the range 0 to 1, so any larger value opens the second page.
        viewPager.setCurrentItem(tab);
        bindViewModel();
    }

    private void bindViewModel() {

    }

    class AttentionAndFansAdapter extends FragmentPagerAdapter {

        /**
         * Keyed by page position; FragmentPagerAdapter may reattach a fragment the manager already
         * holds instead of calling getItem, so caching here tracks the instance that is actually
         * shown.
         */
        private SparseArray<Fragment> registeredFragments = new SparseArray<>();

        AttentionAndFansAdapter(FragmentManager fm) {
            super(fm);
        }

        public Fragment getFragment(int position) {
            return registeredFragments.get(position);
        }
        @Override
        public Fragment getItem(int position) {
            // Every position other than 0 yields the follow page, and getCount limits positions to
            // 0 and 1.
            if (position == 0)
                return IdeaBookFragment.newInstance(false,contentCount, 0);
            return FollowInspriationFragment.newInstance(AccountHub.UserSession.getInstance().getCurrentUser(), 0, 0);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            registeredFragments.put(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
