/*
 * Shows a top bar with a search box, a message icon and its counts over a tab strip and a pager of
 * child pages, whose tabs come from ResearchViewModel. onViewCreated registers with EventBus,
 * observes the view models and requests the tab list; when the list arrives, initTabLayout builds
 * the adapter and the custom tab views and picks the starting tab. When the pager settles on a tab
 * whose style differs, a Handler message restyles the bar on the main thread with that tab's
 * colors; tabs, currentIndex and feedTabIndex are shared across these steps. Public methods
 * forward refresh, publish and badge updates to the child page of the matching type, selecting
 * that tab first when it is not showing.
 */
package com.lorroro.m.ui.homepage.home.research;

import com.lorroro.mobile.utils.ErrorUtils;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorroro.m.entity.BackgroundPublishInfo;
import com.lorroro.m.entity.BackgroundPublishVideoInfo;
import com.lorroro.m.entity.Statistical;
import com.entity.TabInfo;
import com.entity.TabList;
import com.entity.TabListInfo;
import com.utils.aop.aop.ViewOnClickListenerAspectj;
import com.lorroro.base.utils.SpUtils;
import com.lorroro.m.R;
import com.lorroro.m.analysis.ActionTracker;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.app.cache.AppConfigCache;
import com.lorroro.m.analysis.SensorsTracker;
import com.lorroro.m.event.PublishRefreshEvent;
import com.lorroro.m.event.TagKeywordEvent;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.router.RouterBase;
import com.lorroro.m.analysis.PageTracker;
import com.lorroro.m.ui.homepage.HomepageActivity;
import com.lorroro.m.ui.homepage.home.feed.NewFeedFragment;
import com.lorroro.m.ui.homepage.home.feed.RecommendUserTestActivity;
import com.lorroro.m.ui.homepage.home.feedRecommend.FeedRecommendWaterFallFragment1;
import com.lorroro.m.ui.homepage.home.feedRecommend.FeedRecommendWaterFallFragment;
import com.lorroro.m.ui.homepage.home.todayRcommend.RecommendFragment;
import app.color.TabColorKt;
import com.lorroro.m.ui.viewModel.NoCatchViewModel;
import com.lorroro.m.ui.viewModel.ResearchViewModel;
import com.lorroro.mobile.utils.TimeUtils;
import com.lorroro.m.utils.SafeConsumer;
import com.lorroro.m.widget.CanNotScrollViewPager;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.transition.TransUtils;
import com.lorroro.m.widget.xtablayout.XTabLayout;
import com.lorroro.m.widget.xtablayout.image.XImageTab;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * View fields below have package access so that ResearchFragment$$ViewBinder can assign them and
 * clear them again.
 */
@Deprecated
public class ResearchFragment extends BaseLifeCycleSupportFragment {
    @BindView(R.id.rl_base)
    RelativeLayout rl_base;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * An empty interface; onAttach keeps the activity in researchHeadRefreshFinishListener only
     * when the activity implements it.
     */
    public interface ResearchHeadRefreshListener {

    }

    @BindView(R.id.search_ll)
    LinearLayout search_ll;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.transView)
    View transView;
    @BindView(R.id.tvMsgCountTitle)
    TextView tvMsgCountTitle;
    @BindView(R.id.ivMessageTitle)
    ImageView ivMessageTitle;
    @BindView(R.id.tvNoticeNumNotify)
    View tvNoticeNumNotify;
    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;
    @BindView(R.id.viewPager)
    CanNotScrollViewPager viewPager;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.loadAnimationView)
    HHZLoadingView loadAnimationView;

    ResearchHeadRefreshListener researchHeadRefreshFinishListener;

    ResearchViewAdapter researchViewAdapter;
    ResearchViewModel researchViewModel;
    NoCatchViewModel noCatchViewModel;

    /**
     * Tab definitions in display order; once initTabLayout has run, an index into this list is
     * also the pager position and the tab strip position.
     */
    ArrayList<TabInfo> tabs = new ArrayList<>();
    /**
     * Position of the last tab with type 0, or -1 when there is none; hideFeedNotify and
     * setNewFeedCount use it to find the feed tab's badge.
     */
    int feedTabIndex = -1;
    /**
     * Starting tab reported by the view model, which a pending foucsTag can replace; only a value
     * above 0 moves the pager.
     */
    private int selectedIndex = -1;

    /**
     * Index of the tab whose style is currently applied; it stays -1 until a tab is styled, and
     * onResume then falls back to white.
     */
    private int currentIndex = -1;//previously selected
    /**
     * Set in onPageSelected when the new page's style differs from currentIndex's style, and read
     * when scrolling settles.
     */
    private boolean isChangeStyle = false;

    /**
     * Tab name requested through jump2TabByTabName before any tabs had arrived; initTabLayout
     * applies it and resets it to empty.
     */
    private String foucsTag = "";
    String currentDate;

    /**
     * Receives a TabInfo in msg.obj and restyles the fragment with it; the weak reference keeps
     * queued messages from holding the fragment alive.
     */
    private static class StyleHandler extends Handler {
        private WeakReference<ResearchFragment> fragment;

        /**
         * Must run before any message is handled; onCreateView calls it each time a view is
         * created.
         */
        public void setFragment(ResearchFragment fragment) {
            this.fragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            TabInfo info = (TabInfo) msg.obj;
            // scheduleDirect on the RxAndroid main-thread scheduler runs tabStyleChange on the UI
            // thread.
            AndroidSchedulers.mainThread().scheduleDirect(() -> fragment.get().tabStyleChange(info));
        }
    }

    /**
     * The no-argument Handler constructor ties this handler to the looper of the thread that
     * constructs the fragment.
     */
    private StyleHandler themeHandler = new StyleHandler();

    /**
     * Both view models are scoped to this fragment, and every observer uses the view lifecycle
     * owner, so delivery stops when the view is destroyed; this must run after binding, because
     * the observers touch bound views.
     */
    private void bindViewModel() {
        researchViewModel = new ViewModelProvider(this).get(ResearchViewModel.class);
        noCatchViewModel = new ViewModelProvider(this).get(NoCatchViewModel.class);
        researchViewModel.getTabList().observe(getViewLifecycleOwner(), data -> {
                    loadAnimationView.loadingComplete();

                    // The list is rebuilt from scratch on each delivery, so a reload replaces the
                    // tabs instead of appending to them.
                    tabs.clear();
                    for (TabList tab : data.getList()) tabs.add(tab.getTag());
                    selectedIndex = data.getSelected_index();
                    initTabLayout(2);
                });

        noCatchViewModel.getSearchHintLiveData().observe(getViewLifecycleOwner(), apiList -> {
                    AppConfigCache configManager = AppConfigCache.getInstance();
                    // An empty hint list returns early and leaves the current search text
                    // unchanged.
                    if (apiList.data.getList().isEmpty()) return;
                    // Only the first hint is stored, and the text shown is read back from the
                    // cache's searchHintTag after setSearchHint.
                    configManager.setSearchHint(apiList.data.getList().get(0));
                    tvSearch.setText(configManager.searchHintTag);

                });

        // On error, the loading view shows the message with a retry action that shows loading
        // again and re-requests the tab list; the join point goes to the aspect in finally, so it
        // is reported even if loadTabList throws.
        researchViewModel.getLastError().observe(getViewLifecycleOwner(), error -> loadAnimationView.showError(error.getMessage(), v -> {
                    JoinPoint joinPoint = Factory.makeJP(errorRetryJoinPoint, this, this, v);
                    try {
                        loadAnimationView.showLoading();
                        researchViewModel.loadTabList(getActivity());
                    } finally {
                        ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
                    }
                }));

        // Builds the tab layout from whatever tabs currently holds, which is empty if no list has
        // arrived yet.
        researchViewModel.errorEvent.observe(getViewLifecycleOwner(), data -> {
                    initTabLayout(1);
                });
    }

    /**
     * The first pass turns a pending foucsTag into selectedIndex, clearing foucsTag on the first
     * match, and records the last type-0 tab as feedTabIndex. Example: tabs A, B, C with foucsTag
     * "C" give selectedIndex 2 and foucsTag "".
     */
    private void initTabLayout(int type) {
        int index = 0;
        for (int i = 0; i < tabs.size(); i++) {
            if (!TextUtils.isEmpty(foucsTag) && TextUtils.equals(tabs.get(i).name, foucsTag)) {
                selectedIndex = i;
                foucsTag = "";
            }

            if (tabs.get(i).type == 0) {
                feedTabIndex = i;
            }
        }
        // A new adapter is built on each call, with the child fragment manager, so its pages
        // belong to this fragment.
        researchViewAdapter = new ResearchViewAdapter(getChildFragmentManager(), tabs, 2);
        viewPager.setAdapter(researchViewAdapter);
        tabLayout.setupWithViewPager(viewPager);

        // After the strip is linked to the pager, each tab gets an XImageTab custom view built
        // from its TabInfo, matched by position through index.
        for (TabInfo tab : tabs) {
            int textSize = 9;
            if (index == feedTabIndex) {
                textSize = 12;
            }
            XImageTab xImageTab = new XImageTab(tabLayout.getContext())
                    .setImageBean(TabColorKt.toTabImageInfo(tab), 0, 0);
            tabLayout.getTabAt(index).setCustomView(xImageTab);
            index++;
        }

        // Reselecting the tab that is showing asks the adapter's refresh listener to refresh; when
        // a tab other than the pager's current item is unselected, the adapter's current fragment
        // is resumed.
        tabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
                if (tab.getPosition() == viewPager.getCurrentItem()) {
                    if (researchViewAdapter.getResearchRefreshListener() != null) {
                        researchViewAdapter.getResearchRefreshListener().onRefresh();
                    }
                }
            }

            @Override
            public void onTabSelected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
                if (tab.getPosition() != viewPager.getCurrentItem()) {
                    if (researchViewAdapter.getCurrentFragment() != null) {
                        researchViewAdapter.getCurrentFragment().onResume();
                    }
                }
            }
        });

        // A selectedIndex of 0 or -1 leaves the pager on its first page with no style applied, so
        // currentIndex stays -1. Example: selectedIndex 2 moves the pager to 2, sets currentIndex
        // to 2 and applies the style of tabs[2] at once instead of through the handler.
        if (selectedIndex > 0) {
            viewPager.setCurrentItem(selectedIndex);
            currentIndex = selectedIndex;
            tabStyleChange(tabs.get(currentIndex));
        }
    }

    /**
     * Two positions share a style when they are equal or their TabInfo toString values match; a
     * negative index, such as currentIndex -1 before any styling, always counts as different, so
     * the first settled page gets restyled.
     */
    private boolean isSameStyle(int i1, int i2) {
        if (i1 >= 0 && i2 >= 0) {
            if (i1 == i2) {
                return true;
            }
            TabInfo t1 = tabs.get(i1);
            TabInfo t2 = tabs.get(i2);
            return TextUtils.equals(t1.toString(), t2.toString());
        }
        return false;
    }

    public static ResearchFragment newInstance() {
        return new ResearchFragment();
    }

    /**
     * Applies the tab's colors to the bar background and status-bar strip, the search text, the
     * search and message icons with their alpha, the search box tint and the tab indicator; each
     * empty field falls back to a fixed resource color or the default icon. Color.parseColor
     * throws IllegalArgumentException for a string it cannot parse, even after trimming.
     */
    private void tabStyleChange(TabInfo tab) {
        if (TextUtils.isEmpty(tab.background_color)) {
            rl_base.setBackgroundColor(ContextCompat.getColor(tabLayout.getContext(), R.color.bg_EEE));
        } else {
            rl_base.setBackgroundColor(Color.parseColor(tab.background_color.trim()));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (TextUtils.isEmpty(tab.background_color)) {
                whiteStatusBar(ContextCompat.getColor(tabLayout.getContext(), R.color.bg_EEE));
            } else {
                whiteStatusBar(Color.parseColor(tab.background_color.trim()));
            }
        }

        if (TextUtils.isEmpty(tab.search_font_color)) {
            tvSearch.setTextColor(ContextCompat.getColor(tabLayout.getContext(), R.color.black_999999));
        } else {
            tvSearch.setTextColor(TabColorKt.parseColorWithAlpha(tab.search_font_opacity, tab.search_font_color));
        }

        // Icon type "0" or empty selects the first drawable; any other value selects the alternate
        // one.
        if (TextUtils.equals(tab.search_icon_type, "0") || TextUtils.isEmpty(tab.search_icon_type)) {
            ivSearch.setImageResource(R.drawable.icon_search_all36);
        } else {
            ivSearch.setImageResource(R.drawable.icon_search_all36_2);
        }
        ivSearch.setImageAlpha(TabColorKt.alphaFromPercent(tab.search_icon_opacity));

        if (TextUtils.equals(tab.message_icon_type, "0") || TextUtils.isEmpty(tab.message_icon_type)) {
            ivMessageTitle.setImageResource(R.drawable.btn_message);
        } else {
            ivMessageTitle.setImageResource(R.drawable.icon_message_title2);
        }
        ivMessageTitle.setImageAlpha(TabColorKt.alphaFromPercent(tab.message_icon_opacity));

        Drawable drawable = ContextCompat.getDrawable(search_ll.getContext(), R.drawable.bg_66_round_all25);
        // mutate after wrapping gives this drawable its own state, so tinting it does not change
        // other users of the same resource.
        drawable = DrawableCompat.wrap(drawable).mutate();
        if (!TextUtils.isEmpty(tab.search_background_color)) {
            DrawableCompat.setTint(drawable, TabColorKt.parseColorWithAlpha(tab.search_background_opacity, tab.search_background_color));
        } else {
            DrawableCompat.setTint(drawable, ContextCompat.getColor(search_ll.getContext(), R.color.white));
        }
        search_ll.setBackground(drawable);

        if (TextUtils.isEmpty(tab.text_under_color)) {
            tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(tabLayout.getContext(), R.color.black_999999));
        } else {
            // The indicator color always uses opacity 100.
            tabLayout.setSelectedTabIndicatorColor(TabColorKt.parseColorWithAlpha(100, tab.text_under_color));
        }
    }

    /**
     * Does nothing while no type-0 tab has been found.
     */
    public void hideFeedNotify() {
        if (feedTabIndex >= 0) {
            XTabLayout.Tab tab = tabLayout.getTabAt(feedTabIndex);
            if(tab!=null) {
                tab.removeBadge();
            }
        }
    }

    /**
     * True while a fragment tagged with RecommendFragment's simple class name is attached to the
     * child fragment manager.
     */
    public boolean isTowFloorShow() {
        return getChildFragmentManager().findFragmentByTag(RecommendFragment.class.getSimpleName())!=null;
    }

    /**
     * While tabs is still empty, the name is stored in foucsTag so that initTabLayout can apply it
     * later. Otherwise the last tab with that name is selected with a smooth scroll; for tabs A
     * and B, "B" selects position 1, and a name with no match leaves the pager as it is.
     */
    public void jump2TabByTabName(String tagName) {
         if(tabs!=null && tabs.size()==0){
            foucsTag = tagName;
        }
        if(viewPager == null) return;
        if(TextUtils.isEmpty(tagName)) return;
        int index = 0;
        int tabIndex = -1;
        for (TabInfo tab : tabs) {
            if (TextUtils.equals(tab.name, tagName)) {
                foucsTag = "";
                tabIndex = index;
            }
            index++;
        }
        if (tabIndex >= 0) {
            viewPager.setCurrentItem(tabIndex, true);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept only when the activity implements the interface; onDetach clears it again.
        if (activity instanceof ResearchHeadRefreshListener) {
            researchHeadRefreshFinishListener = (ResearchHeadRefreshListener) activity;
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_research;
    }

    /**
     * Binding happens here, so the fields are set before onViewCreated uses them, and the style
     * handler gets this fragment before any page change can post to it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        themeHandler.setFragment(this);
        return view;
    }

    /**
     * Undoes what onCreateView and onViewCreated set up: the EventBus registration, the view
     * bindings and any queued style messages, so no queued restyle runs after the views are
     * cleared.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        themeHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        researchHeadRefreshFinishListener = null;
    }

    /**
     * Being sticky, this is delivered on registration if a PublishRefreshEvent was posted earlier;
     * removing the sticky copy keeps it from being delivered again at the next registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(PublishRefreshEvent event) {
        AppConfigCache.getInstance();
        PublishRefreshEvent stickyEvent = EventBus.getDefault().getStickyEvent(PublishRefreshEvent.class);
        if (stickyEvent != null) {// 存在粘性事件
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Forwarded only when the current child page is a FeedRecommendWaterFallFragment.
        if (researchViewAdapter != null && researchViewAdapter.getCurrentFragment() != null) {
            if (researchViewAdapter.getCurrentFragment() instanceof FeedRecommendWaterFallFragment) {
                researchViewAdapter.getCurrentFragment().onHiddenChanged(hidden);
            }
        }
    }

    /**
     * Resumes the visible child page, repaints the status-bar strip with the current tab's
     * background or white, and requests a fresh search hint; it relies on bindViewModel having set
     * noCatchViewModel.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (researchViewAdapter != null) {
            if (researchViewAdapter.getCurrentFragment() != null) {
                researchViewAdapter.getCurrentFragment().onResume();
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // These checks keep currentIndex -1, an index past the end of tabs, or an empty
            // background color from reaching parseColor.
            if (currentIndex >= 0 && tabs.size() > 0 && currentIndex < tabs.size() && !TextUtils.isEmpty(tabs.get(currentIndex).background_color)) {
                whiteStatusBar(Color.parseColor(tabs.get(currentIndex).background_color.trim()));
            } else {
                whiteStatusBar(Color.parseColor("#FFFFFF"));
            }
        }
        noCatchViewModel.getSearchHint(1);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        currentDate = TimeUtils.getDotDateDaysAgo(0);
        TransUtils.setStateBarHeight(getContext(), transView);
        // EventBus registration must come before a sticky PublishRefreshEvent can be delivered;
        // onDestroyView undoes it.
        EventBus.getDefault().register(this);
        bindViewModel();

        // Loading shows until the tab-list observer calls loadingComplete or the error observer
        // replaces it.
        loadAnimationView.showLoading();
        researchViewModel.loadTabList(getActivity());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (getActivity() instanceof HomepageActivity) {
                    ((HomepageActivity) getActivity()).setResearchPageIndex(position);
                }

                if (position == 0) {
                    if (SpUtils.getBoolean(getContext(), "need_recommend_user")) {
                        SpUtils.putBoolean(getContext(), "need_recommend_user", false);
                        SpUtils.putBoolean(getContext(), "is_showed_recommend_user", true);
                        if (AppConfigCache.getInstance().getAbTest().abtest_map.is_recommend_user == 0 && getActivity() != null) {
                            RouterBase.toRecommendUsers(getActivity().getClass().getSimpleName(), false, null);
                        } else {
                            RecommendUserTestActivity.LaunchActivity(getActivity(), 14);
                        }
                    }
                }

                if (position == 1) {
                    if (getActivity() instanceof HomepageActivity) {
                        ((HomepageActivity) getActivity()).changeResearchIcon();
                    }
                } else {
                    if (getActivity() instanceof HomepageActivity) {
                        ((HomepageActivity) getActivity()).changeResearchIcon();
                    }
                }

                // Example: moving from currentIndex 0 to position 2 when their TabInfo text
                // differs sets isChangeStyle to true; the restyle itself waits for the idle scroll
                // state.
                isChangeStyle = !isSameStyle(currentIndex, position);

                // Analytics are sent only for pages 0 and 1.
                if(position == 0) {
                    SensorsTracker.track("feed_visit", new HashMap<>());
                } else if(position == 1) {
                    SensorsTracker.track("recommend_visit", new HashMap<>());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The style of the settled page is posted to the handler, and currentIndex advances
                // only here, so it tracks the last restyled page.
                if (state == ViewPager.SCROLL_STATE_IDLE && isChangeStyle) {
                    Message message = Message.obtain();
                    message.obj = tabs.get(viewPager.getCurrentItem());
                    // A delay of 0 still queues the message, so the restyle runs after this scroll
                    // callback returns.
                    themeHandler.sendMessageDelayed(message, 0);
                    currentIndex = viewPager.getCurrentItem();
                }
            }
        });


        // Casts the host activity to HomepageActivity; a page index of 0 opens search with tab 11
        // and tracks FollowingTab, and any other index uses 12 and SuggestTab.
        tvSearch.setOnClickListener(v -> {
            JoinPoint joinPoint = Factory.makeJP(searchClickJoinPoint, this, this, v);
            try {
                if (((HomepageActivity) getActivity()).getResearchPageIndex() == 0) {
                    ServiceLocator.get(ActionTracker.class).clickSearch("FollowingTab");
                    RouteNavigator.toSearchWithTab(getActivity().getClass().getSimpleName(), 11);
                } else {
                    ServiceLocator.get(ActionTracker.class).clickSearch("SuggestTab");
                    RouteNavigator.toSearchWithTab(getActivity().getClass().getSimpleName(), 12);
                }
            } finally {
                ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
            }
        });
    }


    /**
     * Asks the adapter's refresh listener to refresh its header, and does nothing when there is no
     * adapter or no listener.
     */
    public void postRefresh() {
        if (researchViewAdapter != null) {
            if (researchViewAdapter.getResearchRefreshListener() != null) {
                researchViewAdapter.getResearchRefreshListener().onRefreshHeader(true);
            }
        }
    }

    /**
     * Refreshes the feed page directly if it is showing; otherwise each type-0 tab is selected and
     * the adapter's current fragment is refreshed as a NewFeedFragment.
     */
    public void postRefreshFeed() {
        if (researchViewAdapter != null) {
            if (researchViewAdapter.getCurrentFragment() != null) {
                if (researchViewAdapter.getCurrentFragment() instanceof NewFeedFragment) {
                    ((NewFeedFragment) researchViewAdapter.getCurrentFragment()).onRefresh();
                    return;
                }
            }

            for (int i = 0; i < tabs.size(); i++) {
                if (tabs.get(i).type == 0) {
                    viewPager.setCurrentItem(i);
                    ((NewFeedFragment) researchViewAdapter.getCurrentFragment()).onRefresh();
                }
            }
        }
    }

    /**
     * FeedRecommendWaterFallFragment1 always refreshes with false, while
     * FeedRecommendWaterFallFragment gets isClick. When another page is showing, each type-1 tab
     * is selected and the refresh runs 500 ms later, giving the pager time to make that page
     * current.
     */
    public void postRefreshRecommend(boolean isClick) {
        if (researchViewAdapter != null) {
            if (researchViewAdapter.getCurrentFragment() != null) {
                if (researchViewAdapter.getCurrentFragment() instanceof FeedRecommendWaterFallFragment1 || researchViewAdapter.getCurrentFragment() instanceof FeedRecommendWaterFallFragment) {
                    if (researchViewAdapter.getCurrentFragment() instanceof FeedRecommendWaterFallFragment1) {
                        ((FeedRecommendWaterFallFragment1) researchViewAdapter.getCurrentFragment()).refreshData(false);
                    } else {
                        ((FeedRecommendWaterFallFragment) researchViewAdapter.getCurrentFragment()).refreshData(isClick);
                    }
                    return;
                }
            }

            for (int i = 0; i < tabs.size(); i++) {
                if (tabs.get(i).type == 1) {
                    viewPager.setCurrentItem(i);
                    viewPager.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (researchViewAdapter.getCurrentFragment() instanceof FeedRecommendWaterFallFragment1) {
                                ((FeedRecommendWaterFallFragment1) researchViewAdapter.getCurrentFragment()).refreshData(false);
                            }

                            if (researchViewAdapter.getCurrentFragment() instanceof FeedRecommendWaterFallFragment) {
                                ((FeedRecommendWaterFallFragment) researchViewAdapter.getCurrentFragment()).refreshData(isClick);
                            }
                        }
                    }, 500);
                }
            }
        }
    }

    /**
     * A null info returns early only once an adapter exists; the photo goes to the feed page, and
     * a type-0 tab is selected first if the feed is not showing.
     */
    public void publishSinglePhoto(BackgroundPublishInfo info) {
        if (researchViewAdapter != null) {
            if (info == null) {
                return;
            }
            if (researchViewAdapter.getCurrentFragment() != null) {
                if (researchViewAdapter.getCurrentFragment() instanceof NewFeedFragment) {
                    ((NewFeedFragment) researchViewAdapter.getCurrentFragment()).publishSinglePhoto(info);
                    return;
                }
            }

            for (int i = 0; i < tabs.size(); i++) {
                if (tabs.get(i).type == 0) {
                    viewPager.setCurrentItem(i);
                    ((NewFeedFragment) researchViewAdapter.getCurrentFragment()).publishSinglePhoto(info);
                }
            }
        }
    }

    /**
     * Same routing as publishSinglePhoto, but for a video.
     */
    public void publishVideo(BackgroundPublishVideoInfo info) {
        if (researchViewAdapter != null) {
            if (info == null) {
                return;
            }
            if (researchViewAdapter.getCurrentFragment() != null) {
                if (researchViewAdapter.getCurrentFragment() instanceof NewFeedFragment) {
                    ((NewFeedFragment) researchViewAdapter.getCurrentFragment()).publishVideo(info);
                    return;
                }
            }

            for (int i = 0; i < tabs.size(); i++) {
                if (tabs.get(i).type == 0) {
                    viewPager.setCurrentItem(i);
                    ((NewFeedFragment) researchViewAdapter.getCurrentFragment()).publishVideo(info);
                }
            }
        }
    }

    /**
     * A tab whose name matches the keyword is selected; with no match, a tag search opens with a
     * Statistical built from the event, with its index turned into a string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(TagKeywordEvent tagJumpEvent) {
        for (int i = 0; i < tabs.size(); i++) {
            if (TextUtils.equals(tabs.get(i).name, tagJumpEvent.tagKeyword)) {
                viewPager.setCurrentItem(i);
                return;
            }
        }

        Statistical statistical = new Statistical();
        statistical.keyword = tagJumpEvent.tagKeyword;
        statistical.is_vaild = "0";
        statistical.fromAnalysisInfo.from = "tagList";
        statistical.index = "" + tagJumpEvent.index;
        statistical.hideTag = 1;
        statistical.showGoodsFilter = 1;
        statistical.showHead = 1;
        RouterBase.toTagSearch(ResearchFragment.class.getSimpleName(), statistical);
    }

    /**
     * Runs on the UI thread and does nothing once detached. The dot shows only when followCount is non-zero
     * and msgCount is 0. The count is capped at "999": msgCount=5 shows "5", msgCount=1500 shows "999".
     */
    public void setMessageCount(int followCount, int msgCount) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            tvNoticeNumNotify.setVisibility((followCount == 0 || msgCount > 0) ? View.GONE : View.VISIBLE);
            if (msgCount >= 1) {
                tvMsgCountTitle.setVisibility(View.VISIBLE);
                if (msgCount < 999) {
                    tvMsgCountTitle.setText(msgCount + "");
                } else {
                    tvMsgCountTitle.setText("999");
                }
            } else {
                tvMsgCountTitle.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Passes the count to the feed page if it is showing, and shows a numeric badge on the feed
     * tab only for a positive count; a zero or negative count leaves any existing badge, which
     * hideFeedNotify removes.
     */
    public void setNewFeedCount(int feedCount) {
        if(researchViewAdapter!=null){
            if (researchViewAdapter.getCurrentFragment() != null) {
                if (researchViewAdapter.getCurrentFragment() instanceof NewFeedFragment) {
                    ((NewFeedFragment) researchViewAdapter.getCurrentFragment()).setNewFeedCount(feedCount);
                }
            }
            if (feedCount > 0 && feedTabIndex >= 0) {
                XTabLayout.Tab fTab = tabLayout.getTabAt(feedTabIndex);
                if (fTab != null) {
                    fTab.getOrCreateBadge().setNumber(feedCount);
                }
            }
        }
    }

    /**
     * Paints transView with the given color; each caller in this class checks for Lollipop or
     * later before calling.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void whiteStatusBar(int color) {
        transView.setBackgroundColor(color);
    }

    /**
     * Dispatches by view id; the join point goes to the aspect in finally, so the click is
     * reported even when navigation throws.
     */
    @OnClick({R.id.ivMessageTitle, R.id.publish_button, R.id.share_button})
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        try {
            switch (view.getId()) {
                case R.id.publish_button:
                    ServiceLocator.get(ActionTracker.class).clickPublish();
                    ((HomepageActivity) getActivity()).jumpToPublish();
                    break;
                case R.id.ivMessageTitle:
                    SensorsTracker.track("message_visit", new HashMap<>());
                    RouteNavigator.toHomeMessageTab(getActivity().getClass().getSimpleName());
                    break;
                case R.id.share_button:
                    HomepageActivity homepageActivity = (HomepageActivity) getActivity();
                    homepageActivity.share();
                    break;
            }
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
        }
    }

    /**
     * Empty second handler for publish_button; ResearchFragment$$ViewBinder calls it before
     * onClick(View).
     */
    @OnClick(R.id.publish_button)
    public void onClick() {
    }

    /**
     * Join-point descriptors built once in the static block and passed to Factory.makeJP on each
     * click to report it to ViewOnClickListenerAspectj.
     */
    private static final JoinPoint.StaticPart onClickJoinPoint;
    private static final JoinPoint.StaticPart errorRetryJoinPoint;
    private static final JoinPoint.StaticPart searchClickJoinPoint;
    static {
        Factory factory = new Factory("ResearchFragment.java", ResearchFragment.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorroro.m.ui.homepage.home.research.ResearchFragment", "android.view.View", "view", "", "void"), 450);
        errorRetryJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$null$5", "com.lorroro.m.ui.homepage.home.research.ResearchFragment", "android.view.View", "v", "", "void"), 332);
        searchClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$onViewCreated$0", "com.lorroro.m.ui.homepage.home.research.ResearchFragment", "android.view.View", "v", "", "void"), 260);
    }
}
