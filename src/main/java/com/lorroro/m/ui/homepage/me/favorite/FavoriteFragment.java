/*
 * Shows the user's collections as a tab bar over one container, with one child fragment per tab
 * that is shown while the others are hidden. Arguments pick the starting tab and book type in
 * onCreate. onViewCreated sets up the header, trims the tabs for user type "1", selects the start
 * tab, subscribes to the user view model for per-tab counts and shows the first fragment. Tab taps
 * and that first display both go through showCurrentFragment, which reuses children by tag or
 * creates them, while EventBus events toggle the header's edit mode or request fresh counts.
 */
package com.lorroro.m.ui.homepage.me.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.entity.HZUserInfo;
import com.google.android.material.tabs.TabLayout;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.alvolia.commonui.R;
import com.lorroro.analysis.gio.EventTracker;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.databinding.ActivityFavoriteBinding;
import com.lorroro.m.event.EditModeEvent;
import com.lorroro.m.event.RefreshEvent;
import com.lorroro.m.ui.account.UserCacheManager;
import com.lorroro.m.ui.homepage.me.favorite.allhouse.CollectionFragment;
import com.lorroro.m.ui.homepage.me.favorite.answer.FavoriteListFragment;
import com.lorroro.m.ui.homepage.me.favorite.collectGoods.GoodsFragment;
import com.lorroro.m.ui.homepage.me.favorite.diary.FavoriteDiaryListFragment;
import com.lorroro.m.ui.homepage.me.favorite.ideaBook.IdeaBookFragment;
import com.lorroro.m.ui.main.ideabook.allCollectPhoto.AllCollectPhotoFragment;
import com.lorroro.m.ui.viewModel.UserManagerViewModel;
import com.lorroro.m.utils.SafeConsumer;
import com.lorroro.m.widget.TabView;
import com.lorroro.m.widget.TabLayoutHelper;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FavoriteFragment extends BaseLifeCycleSupportFragment {

    public FrameLayout frameLayout;
    private AllCollectPhotoFragment mAllCollectPhotoFragment;
    private CollectionFragment allHouseFragment;
    private CollectionFragment blankFragment;
    private FavoriteListFragment favoriteListFragment;
    private CollectionFragment specialFragment;
    private GoodsFragment mGoodsFragment;
    private FavoriteDiaryListFragment dirayFragment;

    /**
     * Titles double as child fragment tags and as the keys matched in findFragment, so renaming
     * one here means changing the matching case there.
     */
    private String[] tabs = new String[]{"图片与视频", "整屋", "文章", "回答", "专题", "商品", "日记"};
    /**
     * Counts kept index for index with the full seven-entry tab list; refreshTab fills them and
     * the tab views show them as subtitles.
     */
    private String[] itemCount = new String[]{"0", "0", "0", "0", "0", "0", "0"};
    /**
     * Title of the tab on screen; the tab listener compares against it to ignore a tap on the tab
     * already shown.
     */
    private String currentTab = tabs[0];
    public static final int IDEA_BOOK = 0;

    public static final String TARGET_TAB = "target_tab";

    /**
     * A value of 1 switches the page to photo-only mode in onViewCreated: tab bar and title bar
     * hidden, close button shown.
     */
    private int bookType = IDEA_BOOK;

    private ActivityFavoriteBinding viewBinding;
    private UserManagerViewModel userManagerViewModel;

    @Override
    protected int getFragmentLayout() {
        return com.lorroro.m.R.layout.activity_favorite;
    }

    private void bindViewModel() {
        // Subscription work runs on the io scheduler and results arrive on the main thread so
        // refreshTab can touch views; bindToLifecycle ends the subscription with this fragment,
        // and errors are passed back to updateUser.
        userManagerViewModel = new UserManagerViewModel(null);
        userManagerViewModel.userObservable
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .subscribe(new SafeConsumer<>(model -> this.refreshTab(model.data), SafeConsumer.onError(e -> userManagerViewModel.updateUser(e))));
    }

    private TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Titles come from tabs, so the text matches a case in findFragment; re-selecting the
            // current tab returns early and changes nothing.
            String title = tab.getText().toString();
            if (TextUtils.equals(title, currentTab)) {
                return;
            }
            currentTab = title;
            showCurrentFragment(title);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    private Fragment findFragment(String title) {

        // Every lookup also records a page view carrying the tab title, so each tab switch and the
        // initial display are tracked.
        Map<String, String> map = new HashMap<>();
        map.put("tab", title);
        EventTracker.INSTANCE.trackPageView(getActivity(), this, "myCollectionList", map, "tab5");

        switch (title) {
            case "文章":
                return blankFragment;
            case "整屋":
                return allHouseFragment;
            case "回答":
                return favoriteListFragment;
            case "专题":
                return specialFragment;
            case "图片与视频":
                return mAllCollectPhotoFragment;
            case "商品":
                return mGoodsFragment;
            case "日记":
                return dirayFragment;
            // An unknown title falls back to the photo fragment; the diary title returns null
            // while the diary fragment does not exist, and showCurrentFragment then does nothing.
            default:
                return mAllCollectPhotoFragment;
        }
    }

    private void initFragment() {
        // Each child is first looked up by its tab title, the tag showCurrentFragment adds it
        // under, so fragments already added or restored are reused; a fragment not yet added is
        // built anew on every call.
        mAllCollectPhotoFragment = (AllCollectPhotoFragment) getChildFragmentManager().findFragmentByTag(tabs[0]);
        if (mAllCollectPhotoFragment == null) {
            mAllCollectPhotoFragment = AllCollectPhotoFragment.newInstance(0, UserCacheManager.INSTANCE.getCurrentUserCache().getCurrentUserUid(), bookType);
        }

        allHouseFragment = (CollectionFragment) getChildFragmentManager().findFragmentByTag(tabs[1]);
        if (allHouseFragment == null) {
            allHouseFragment = CollectionFragment.newInstance(6, false);
        }

        blankFragment = (CollectionFragment) getChildFragmentManager().findFragmentByTag(tabs[2]);
        if (blankFragment == null) {
            blankFragment = CollectionFragment.newInstance(5, false);
        }
        favoriteListFragment = (FavoriteListFragment) getChildFragmentManager().findFragmentByTag(tabs[3]);
        if (favoriteListFragment == null) {
            favoriteListFragment = FavoriteListFragment.newInstance("4", false);
        }
        specialFragment = (CollectionFragment) getChildFragmentManager().findFragmentByTag(tabs[4]);
        if (specialFragment == null) {
            specialFragment = CollectionFragment.newInstance(20, false);
        }
        mGoodsFragment = (GoodsFragment) getChildFragmentManager().findFragmentByTag("商品");
        if (mGoodsFragment == null) {
            mGoodsFragment = GoodsFragment.newInstance(false);
        }
        // The diary fragment exists only while a seventh tab does; once initTabLayout trims the
        // list for user type "1" it stays null.
        if (tabs.length > 6) {
            dirayFragment = (FavoriteDiaryListFragment) getChildFragmentManager().findFragmentByTag(tabs[6]);
            if (dirayFragment == null) {
                dirayFragment = FavoriteDiaryListFragment.newInstance(false);
            }
        }
    }

    /**
     * Arguments survive recreation of the fragment, and onCreate reads them back.
     */
    public static FavoriteFragment newInstance(int tab, int bookType) {
        FavoriteFragment favoriteFragment = new FavoriteFragment();
        Bundle args = new Bundle();
        args.putInt(TARGET_TAB, tab);
        args.putInt("book_type", bookType);
        favoriteFragment.setArguments(args);
        return favoriteFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            int tabIndex = getArguments().getInt(TARGET_TAB);
            // The index goes straight into tabs, so it must be 0 to 6; all seven entries are still
            // present here because trimming happens later in initTabLayout.
            currentTab = tabs[tabIndex];
            bookType = getArguments().getInt("book_type");
        }
        // Registration pairs with the unregister in onDestroy, so the two event handlers receive
        // events for the fragment's whole life.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewBinding = ActivityFavoriteBinding.bind(view);
        // Photo-only mode: title replaced, close button shown, title bar and tab bar hidden;
        // tvTitle is set twice and the string resource set second is what stays.
        if (bookType == 1) {
            viewBinding.tvTitle.setText("全部图片与视频");
            viewBinding.ivClose.setVisibility(View.VISIBLE);
            viewBinding.rlTitleBar.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(viewBinding.rlTitleBar, View.GONE);
            viewBinding.tvTitle.setText(getString(com.lorroro.m.R.string.ideabook_manage_photo));
            viewBinding.tabLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(viewBinding.tabLayout, View.GONE);
        } else {
            viewBinding.tvTitle.setText(getString(com.lorroro.m.R.string.ideabook_all_collect_photo));
        }
        viewBinding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        viewBinding.ivClose.setOnClickListener(onClickListener);
        viewBinding.ivLeft.setOnClickListener(onClickListener);
        // Must run before the index lookup below, because it may drop the last tab and move
        // currentTab back to the first one.
        initTabLayout();
        // If currentTab is not in tabs, indexOf gives -1, getTabAt returns null and nothing is
        // selected.
        TabLayout.Tab targetTab = viewBinding.tabLayout.getTabAt(Arrays.asList(tabs).indexOf(currentTab));
        // Selecting before the listener is attached keeps this selection from triggering
        // showCurrentFragment; the explicit call at the end shows the fragment exactly once.
        if (targetTab != null) {
            targetTab.select();
        }
        // The subscription must exist before refresh so the counts that refresh produces reach
        // refreshTab.
        bindViewModel();
        userManagerViewModel.refresh();
        viewBinding.tabLayout.addOnTabSelectedListener(onTabSelectedListener);
        showCurrentFragment(currentTab);
    }

    private void initTabLayout() {
        if (UserCacheManager.INSTANCE.getCurrentUserCache().getCurrentUserType().equals("1")) {
            // User type "1" loses the last entry, leaving six tabs; a starting tab that was
            // removed falls back to the first.
            tabs = Arrays.copyOf(tabs, tabs.length - 1);
            if (!Arrays.asList(tabs).contains(currentTab)) {
                currentTab = tabs[0];
            }
        }
        // Tabs are built with subtitles from itemCount, all "0" until the first counts arrive.
        TabLayoutHelper.setDefaultSubtitleTabs(viewBinding.tabLayout, Arrays.asList(tabs), Arrays.asList(itemCount));
    }

    private void refreshTab(HZUserInfo userInfo) {
        // itemCount keeps seven slots even with six tabs; the loop below stops at the tab count,
        // so with six tabs the seventh count is stored but never shown.
        itemCount[0] = userInfo.counter.favorite_photo + "";
        itemCount[1] = userInfo.counter.favorite_article + "";
        itemCount[2] = userInfo.counter.favorite_blank_guide + "";
        itemCount[3] = userInfo.counter.favorite_answer + "";
        itemCount[4] = userInfo.counter.favorite_sitem + "";
        itemCount[5] = userInfo.counter.fav_spu + "";
        itemCount[6] = userInfo.counter.favorite_diary + "";
        for (int i = 0; i < viewBinding.tabLayout.getTabCount(); i++) {
            // Relies on every tab carrying a TabView custom view, as set up by TabLayoutHelper in
            // initTabLayout.
            TabView tabView = (TabView) viewBinding.tabLayout.getTabAt(i).getCustomView();
            tabView.setSubTitle(itemCount[i]);
        }
    }

    private void showCurrentFragment(String title) {
        // Children are resolved again before each switch so the lookup below works with the
        // fragments added so far.
        initFragment();
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment = findFragment(title);
        if (fragment != null) {
            // A child is added only on its first show, tagged with its title so initFragment finds
            // it on later calls.
            if (!fragment.isAdded()) {
                FragmentTransaction ft11 = transaction.add(com.lorroro.m.R.id.fragment, fragment, title);
                VdsAgent.onFragmentTransactionAdd(transaction, com.lorroro.m.R.id.fragment, fragment, title, ft11);
            }
            if (dirayFragment != null) {
                transaction.hide(dirayFragment);
            }
            // The chosen fragment is hidden along with the others and then shown; operations apply
            // in order, so it ends visible and every other child ends hidden. Switching to the
            // goods tab, for example, adds the goods fragment if needed, hides all children, then
            // shows it.
            FragmentTransaction ft3 = transaction
                    .hide(mAllCollectPhotoFragment)
                    .hide(allHouseFragment)
                    .hide(blankFragment)
                    .hide(favoriteListFragment)
                    .hide(specialFragment)
                    .hide(mGoodsFragment)
                    .show(fragment);
            VdsAgent.onFragmentShow(transaction, fragment, ft3);
            // Allowing state loss lets a switch that happens after state is saved still commit, at
            // the cost of that change not being kept in the saved state.
            ft3.commitAllowingStateLoss();
        }
    }

    // Join point handed to the click aspect for onClickListener
    private static JoinPoint.StaticPart onClickStaticPart;

    static {
        // Builds the click join point once, when the class loads, for onClickListener to use.
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("FavoriteFragment.java", FavoriteFragment.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorroro.m.ui.homepage.me.favorite.FavoriteFragment$2",
                        "android.view.View", "view", "", "void"), 0);
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            // Each click is reported to the click aspect in the finally block, even if handling it
            // throws.
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
            try {
                VdsAgent.onClick(this, v);
                int id = v.getId();
                if (id == com.lorroro.m.R.id.ivLeft) {
                    // Goes through the activity's back handling, which in FavoriteActivity sets
                    // RESULT_OK when an ideabook was edited.
                    getActivity().onBackPressed();
                } else if (id == R.id.ivClose) {
                    if (mAllCollectPhotoFragment != null) {
                        // Close is delegated to the photo fragment; nothing happens if it has not
                        // been created yet.
                        mAllCollectPhotoFragment.onCloseClick();
                    }
                }
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(point);
            }
        }
    };

    /**
     * Called by FavoriteActivity after request code 1; it passes on to the photo fragment's
     * setForResult and does nothing before that fragment exists.
     */
    public void checkAndsetRefresh() {
        if (mAllCollectPhotoFragment != null) {
            mAllCollectPhotoFragment.setForResult();
        }
    }

    public void refreshFragment(int requestCode, int resultCode, Intent data) {
        // Request code 1 (successful) and 100 pass the returned ideabook name on.
        if ((requestCode == 1 && resultCode == Activity.RESULT_OK) || requestCode == 100) {
            // The name stays an empty string when the result carries none, including when data is
            // null.
            String ideaInfoName = "";
            if (data != null && data.hasExtra("ideaBook_name")) {
                ideaInfoName = data.getStringExtra("ideaBook_name");
            }
            // The child is looked up by the first tab's title tag; if no child carries that tag,
            // nothing is refreshed.
            IdeaBookFragment ideaBookFragment = (IdeaBookFragment) getChildFragmentManager().findFragmentByTag(tabs[0]);
            if (ideaBookFragment != null) {
                ideaBookFragment.refreshIdeaBook(ideaInfoName);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setIsEditMode(EditModeEvent event) {
        // Edit mode swaps the back button for the close button, switches the title and hides the
        // tab bar; leaving edit mode restores each of these.
        if (event.editMode) {
            viewBinding.ivClose.setVisibility(View.VISIBLE);
            viewBinding.ivLeft.setVisibility(View.GONE);
            viewBinding.tvTitle.setText(getString(com.lorroro.m.R.string.ideabook_manage_photo));
            viewBinding.tabLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(viewBinding.tabLayout, View.GONE);
        } else {
            viewBinding.ivLeft.setVisibility(View.VISIBLE);
            viewBinding.tvTitle.setText(getString(com.lorroro.m.R.string.ideabook_all_collect_photo));
            viewBinding.ivClose.setVisibility(View.GONE);
            viewBinding.tabLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(viewBinding.tabLayout, View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshTab(RefreshEvent event) {
        // Asks the view model for fresh user data; the new counts come back through the
        // subscription made in bindViewModel, so this relies on onViewCreated having run.
        userManagerViewModel.refresh();
    }
}
