/*
 * Shows a two-tab pager of followed users and followers for a user passed in the arguments, with a
 * count in each tab header. onCreate reads the arguments. onViewCreated builds the pager and tabs,
 * fills the counts from the user's counter, opens the second tab when isFollow is false and
 * subscribes to the view model's counter stream. Each onResume asks the view model to reload, and
 * results rewrite both tab counts on the main thread. Follow events from the event bus adjust the
 * following count in place between registration in onViewCreated and unregistration in onDestroy.
 */
package com.lorroro.m.ui.userCenter.fans;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.entity.HZUserInfo;
import com.google.android.material.tabs.TabLayout;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.event.FollowCountEvent;
import com.lorroro.mobile.utils.SafeConsumer;
import com.lorroro.m.widget.TabCountUpdater;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AttentionAndFansFragment extends BaseLifeCycleSupportFragment {

    @BindView(R.id.tabLayout) TabLayout tabLayout;
    @BindView(R.id.viewPager) ViewPager viewPager;

    /**
     * Tab titles in pager order: index 0 is the following list and 1 the followers list, matching
     * the adapter pages and the order of the count lists.
     */
    private String[] tabs = {"关注", "被关注"};

    private HZUserInfo userInfo;
    boolean isFollow; // 是否跳转到关注页面

    boolean isFromUsercenter;
    boolean isFromUserManager;
    public String pre_page;

    AttentionAndFansViewModel attentionAndFansViewModle;

    /**
     * Creates the view model that onResume uses, so onResume relies on onViewCreated having run
     * first.
     */
    private void bindViewModel() {
        attentionAndFansViewModle = new AttentionAndFansViewModel(null);
        // Each emitted result rewrites both tab counts from result.data.follow and
        // result.data.fans. The stream is bound to the fragment lifecycle, and the error handler
        // does nothing, so a failed load leaves the counts shown before.
        attentionAndFansViewModle.userCounterData.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(result -> TabCountUpdater.update(tabLayout, Arrays.asList(tabs),
                        Arrays.asList("" + result.data.follow, "" + result.data.fans),
                        R.id.tv_tab,
                        R.id.tv_count
                ), SafeConsumer.wrapErrorConsumer(e -> {})));
    }

    /**
     * Arguments are stored under the keys that onCreate reads back; the manager flag is stored as
     * "isFromManager" and read into isFromUserManager.
     */
    public static AttentionAndFansFragment newInstance(boolean isFollow, boolean isFromUserCenter, boolean isFromManager, HZUserInfo hzUserInfo, String pre_page) {
        AttentionAndFansFragment fragment = new AttentionAndFansFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("userInfo", hzUserInfo);
        bundle.putBoolean("isFollow", isFollow);
        bundle.putBoolean("isFromUsercenter", isFromUserCenter);
        bundle.putBoolean("isFromManager", isFromManager);
        bundle.putString("pre_page", pre_page);
        fragment.setArguments(bundle);
        return fragment;
    }



    @OnClick(R.id.iv_back)
    public void onClick() {
        getActivity().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onViewCreated and onResume read userInfo.counter and userInfo.uid, so a non-null
        // userInfo argument is required.
        if (getArguments() != null) {
            userInfo = getArguments().getParcelable("userInfo");
            isFollow = getArguments().getBoolean("isFollow");

            isFromUsercenter = getArguments().getBoolean("isFromUsercenter");
            isFromUserManager = getArguments().getBoolean("isFromManager");

            pre_page = getArguments().getString("pre_page");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume(){
        super.onResume();
        // The uid selects whose counts to reload; results arrive through the subscription set up
        // in bindViewModel.
        attentionAndFansViewModle.loadUserCounter(userInfo.uid);
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.c_fragment_attention_fans;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
        viewPager.setAdapter(new AttentionAndFansAdapter(getChildFragmentManager(), userInfo));
        tabLayout.setupWithViewPager(viewPager);

        // A missing counter shows a single space instead of a number; updateCount skips tabs whose
        // trimmed text is empty, so such a tab is not adjusted until a reload fills it.
        String followCount = userInfo.counter == null ? " " : String.valueOf(userInfo.counter.follow);
        String fansCount = userInfo.counter == null ? " " : String.valueOf(userInfo.counter.fans);
        TabCountUpdater.update(tabLayout, Arrays.asList(tabs),
                Arrays.asList(followCount, fansCount),
                R.layout.c_layout_tab_layout
        );

        // When isFollow is true the pager stays on tab 0, the following list; otherwise it opens
        // on the followers tab.
        if (!isFollow) {
            viewPager.setCurrentItem(1);
        }
        bindViewModel();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCount(FollowCountEvent event) {
        if (event == null || tabLayout == null) {
            return;
        }
        // only the logged-in user's own counts change
        if (!JApplication.getInstance().getCurrentUserCache().isCurrentUser(userInfo.uid)) {
            return;
        }
        // positive is the tab index: 0 for a following event, 1 otherwise. count is the +1 or -1
        // change.
        int positive = event.isFollowing() ? 0 : 1;
        int count = event.isIncrease() ? 1 : -1;

        TabLayout.Tab tabAt = tabLayout.getTabAt(positive);
        // Only the following tab is adjusted, so events with isFollowing false change nothing
        // here. Example: a follow increase with the tab showing "12" sets it to "13".
        if (0 == positive && tabAt != null && tabAt.getCustomView() != null) {
            TextView countView = tabAt.getCustomView().findViewById(R.id.tv_count);
            if (countView == null) {
                return;
            }
            String countText = countView.getText().toString().trim();
            if (countText.isEmpty()) {
                return;
            }
            // Integer.parseInt throws NumberFormatException on text that is not a whole number.
            countView.setText(String.valueOf(Integer.parseInt(countText) + count));
        }
    }

    class AttentionAndFansAdapter extends FragmentPagerAdapter {

        private HZUserInfo userInfo;

        public AttentionAndFansAdapter(FragmentManager fm, HZUserInfo userInfo) {
            super(fm);
            this.userInfo = userInfo;
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 builds a FansFragment with true as its first flag and position 1 with
            // false; both pages share the fragment's source flags, user and pre_page.
            return position == 0 ?
                FansFragment.newInstance(true, isFromUsercenter, isFromUserManager, userInfo, pre_page) : FansFragment.newInstance(false, isFromUsercenter, isFromUserManager, userInfo, pre_page);
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
