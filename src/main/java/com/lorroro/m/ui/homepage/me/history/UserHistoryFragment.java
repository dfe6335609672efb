/*
 * Browsing-history screen with three tabs (photos and videos, goods, other), each a child list
 * fragment in a ViewPager linked to a TabLayout. tabNames, filled in onCreate, drives the tab
 * count and the tab names sent with page-view events, so its order must match the cases in
 * HistoryPageAdapter.getItem. The first tab's page view is reported in onViewCreated; each later
 * selection reports again and, for the third tab, may show a one-time user guide. The back button
 * finishes the host activity.
 */
package com.lorroro.m.ui.homepage.me.history;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.analysis.gio.EventTracker;
import com.lorroro.base.utils.SpUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.mobile.utils.AppConstants;
import com.lorroro.m.widget.TabLayoutHelper;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class UserHistoryFragment extends BaseLifeCycleSupportFragment {
    /**
     * Join-point metadata for the back-click lambda, filled by the static initializer before any
     * instance can exist.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private HistoryPageAdapter mAdapter;
    private View mVhIvBack;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private List<String> tabNames = new ArrayList<>();

    static {
        ajc$preClinit();
    }

    // join point describing the back button click lambda, handed to the click aspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("UserHistoryFragment.java", UserHistoryFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$bindView$0", "com.lorroro.m.ui.homepage.me.history.UserHistoryFragment",
                "android.view.View", "v", "", "void"), 0);
    }

    private void bindView(View view) {
        this.mTabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
        this.mViewPager = (ViewPager) view.findViewById(R.id.vp_history);
        this.mVhIvBack = view.findViewById(R.id.vh_iv_back);
        this.mVhIvBack.setOnClickListener(view2 -> {
            // The join point is built before the click work and handed to the aspect in finally,
            // so the aspect runs even if finishing throws.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view2);
            try {
                VdsAgent.lambdaOnClick(view2);
                onViewClicked();
            } finally {
                ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
            }
        });
    }

    public static UserHistoryFragment newInstance() {
        Bundle args = new Bundle();
        UserHistoryFragment fragment = new UserHistoryFragment();
        // Gives the fragment a non-null, empty arguments bundle.
        fragment.setArguments(args);
        return fragment;
    }

    private void onViewClicked() {
        // Closes the whole host activity rather than removing only this fragment.
        getActivity().finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Insertion order is tab order: indices 0 to 2 must match getItem's cases and the
        // analytics switch in onPageSelected.
        this.tabNames.add("图片与视频");
        this.tabNames.add("商品");
        this.tabNames.add("其他");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindView(view);
        // The child fragment manager ties the page fragments to this fragment's lifecycle.
        this.mAdapter = new HistoryPageAdapter(getChildFragmentManager());
        this.mViewPager.setAdapter(this.mAdapter);
        this.mTabLayout.setupWithViewPager(this.mViewPager);
        TabLayoutHelper.setDefaultSizedTabsWithClick(this.mTabLayout, this.tabNames, false, null);
        // ViewPager does not call onPageSelected for the page shown after setAdapter, so the first
        // tab's view is tracked here by hand.
        Map gioMap = new HashMap<>();
        gioMap.put("tab", this.tabNames.get(0));
        EventTracker.INSTANCE.trackPageView(getActivity(), this, "browsingHistory", gioMap, "tab5");
        // With three pages, a limit of 3 keeps every built page alive, so switching tabs does not
        // recreate the lists.
        this.mViewPager.setOffscreenPageLimit(3);
        this.mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                Map gioMap2 = new HashMap<>();
                // Each selection reports a fresh page view under the same page name, varying only
                // the tab attribute.
                gioMap2.put("tab", UserHistoryFragment.this.tabNames.get(position));
                EventTracker.INSTANCE.trackPageView(UserHistoryFragment.this.getActivity(), UserHistoryFragment.this, "browsingHistory", gioMap2, "tab5");
                switch (position) {
                    case 0:
                        AnalysisProxyFactory.create3(AnalysisAPI.class).reportViewPage(1, "view_history_photo");
                        return;
                    case 1:
                        AnalysisProxyFactory.create3(AnalysisAPI.class).reportViewPage(1, "view_history_goods");
                        return;
                    case 2:
                        // the user guide for this tab is shown only once
                        if (SpUtils.getBoolean(UserHistoryFragment.this.getContext(), AppConstants.KEY_SHOW_HISTORY_OTHER_GUIDE, true)) {
                            // The flag is cleared before the guide is added; the host is cast to
                            // BaseLifyCycleActivity, so this fragment must sit in one, and the
                            // offsets are 40dp and 80dp converted to pixels.
                            SpUtils.putBoolean(UserHistoryFragment.this.getContext(), AppConstants.KEY_SHOW_HISTORY_OTHER_GUIDE, false);
                            ((BaseLifyCycleActivity) UserHistoryFragment.this.getActivity()).addUserGuideFragment(304, DisplayUtils.dip2px(UserHistoryFragment.this.getContext(), 40.0f), DisplayUtils.dip2px(UserHistoryFragment.this.getContext(), 80.0f));
                        }
                        AnalysisProxyFactory.create3(AnalysisAPI.class).reportViewPage(1, "view_history_other");
                        return;
                    default:
                        return;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_me_history;
    }

    public class HistoryPageAdapter extends FragmentPagerAdapter {
        public HistoryPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Pages are created by index; any index outside 0 to 2 falls back to the photo list.
            switch (position) {
                case 0:
                    return UserHistoryPhotoListFragment.newInstance();
                case 1:
                    return UserHistoryMallGoodsListFragment.newInstance();
                case 2:
                    return UserHistoryOtherListFragment.newInstance();
                default:
                    return UserHistoryPhotoListFragment.newInstance();
            }
        }

        @Override
        public int getCount() {
            // The page count follows tabNames, so a new tab name without a matching getItem case
            // shows another photo list.
            return UserHistoryFragment.this.tabNames.size();
        }
    }
}
