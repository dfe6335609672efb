/*
 * Shows a page with two tabs of favorites folders, opened on a chosen tab. A ViewPager holds the
 * user's own folder list on page 0 and the followed folder list on page 1. The adapter records
 * each page it instantiates. Activity results are routed to whichever page is currently shown, so
 * that page can refresh itself. The arguments must be set through newInstance before onCreate
 * reads them.
 */
package com.lorroro.m.ui.homepage.me.userFollow;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.databinding.FragmentTopicAndInspriationBinding;
import com.lorroro.m.ui.account.UserCacheManager;
import com.lorroro.m.ui.homepage.me.favorite.ideaBook.IdeaBookFragment;
import com.lorroro.m.widget.TabLayoutHelper;

import java.util.Arrays;

public class TopicAndInspirationFragment extends BaseLifeCycleSupportFragment{

    /**
     * Index of the page selected when the view is built: 0 opens the own-folders page and 1 opens
     * the followed-folders page.
     */
    private int tab;
    /**
     * Tab titles in page order; initTabs labels tab 0 with the first entry, matching the
     * IdeaBookFragment page.
     */
    private String[] tabs = {"我的收藏夹","关注的收藏夹"};
    private int contentCount;
    private int inspriation;

    private AttentionAndFansAdapter mAdapter;
    private FragmentTopicAndInspriationBinding viewBinding;

    public static TopicAndInspirationFragment newInstance(int tab, int contentCount, int inspriation) {

        Bundle args = new Bundle();
        args.putInt("tab", tab);
        args.putInt("contentCount", contentCount);
        args.putInt("inspriation", inspriation);
        TopicAndInspirationFragment fragment = new TopicAndInspirationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // If the current page has not been instantiated yet, getFragment returns null and neither
        // instanceof branch runs, so the result is dropped.
        Fragment registeredFragment = mAdapter.getFragment(viewBinding.viewPager.getCurrentItem());
        if (registeredFragment instanceof IdeaBookFragment) {
            ((IdeaBookFragment) registeredFragment).refreshFragment(requestCode, resultCode, data);
        }else if(registeredFragment instanceof FollowInspriationFragment){
            ((FollowInspriationFragment) registeredFragment).refreshFragment(requestCode, resultCode, data);
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_topic_and_inspriation;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments all three ints stay 0, so the first page opens and IdeaBookFragment
        // receives a count of 0.
        if (getArguments() != null) {
            tab = getArguments().getInt("tab");
            contentCount = getArguments().getInt("contentCount");
            inspriation = getArguments().getInt("inspriation");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewBinding = FragmentTopicAndInspriationBinding.bind(view);

        viewBinding.tvTitle.setText("收藏");

        mAdapter = new AttentionAndFansAdapter(getChildFragmentManager());
        viewBinding.viewPager.setAdapter(mAdapter);
        viewBinding.tabLayout.setupWithViewPager(viewBinding.viewPager);
        TabLayoutHelper.initTabs(viewBinding.tabLayout, Arrays.asList(tabs),false);
        // Runs after the adapter and tabs are attached; ViewPager clamps an out-of-range index
        // such as 5 to the last page, 1.
        viewBinding.viewPager.setCurrentItem(tab);


        viewBinding.ivBack.setOnClickListener(v -> getActivity().onBackPressed());

        bindViewModel();
    }

    private void bindViewModel(){

    }

    class AttentionAndFansAdapter extends FragmentPagerAdapter {

        /**
         * Page fragments keyed by position, filled in instantiateItem, so onActivityResult can
         * reach the live page.
         */
        private SparseArray<Fragment> registeredFragments = new SparseArray<>();

        AttentionAndFansAdapter(FragmentManager fm) {
            super(fm);
        }

        public Fragment getFragment(int key) {
            return registeredFragments.get(key);
        }

        @Override
        public Fragment getItem(int position) {
            // Called only when the child fragment manager has no fragment for this position yet;
            // only page 0 receives contentCount.
            if (position == 0)
                return IdeaBookFragment.newInstance(false,contentCount,0);
            else
                return FollowInspriationFragment.newInstance(UserCacheManager.INSTANCE.getCurrentUserCache().getCurrentUser(), 0 ,0);

        }


        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass returns either a fragment restored by the fragment manager or a new
            // one from getItem. Recording it here covers restored pages too, which never pass
            // through getItem.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            registeredFragments.put(position, fragment);
            return fragment;
        }
    }

}
