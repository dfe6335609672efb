/*
 * Builds the custom views for a TabLayout's tabs, one TabView per title string, and keeps each
 * view's selected state in step with the layout's selection. Some overloads only fill tabs that
 * already exist, looked up with getTabAt. The others first clear the layout and create a new tab
 * for each title. The short overloads fill in default colours or a null listener and pass the call
 * on to a fuller overload. Every path marks only index 0 as selected, then relies on a selection
 * listener to switch the state when the user picks another tab.
 */
package com.lorroro.m.widget;

import android.graphics.Typeface;
import com.google.android.material.tabs.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.lorroro.m.R;

import java.util.List;

public class TabInitHelper {
    /**
     * Shared by the rebuilding overloads so it can be removed and added again without stacking.
     * Each tab it sees must carry a TabView as its custom view, or the cast below fails.
     */
    private static final TabLayout.OnTabSelectedListener TAB_VIEW_SELECT_LISTENER =
            new TabLayout.OnTabSelectedListener() {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // The cast is needed because getCustomView returns a plain View.
            TabView tv = (TabView) tab.getCustomView();
            tv.setSelect(true);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            TabView tv = (TabView) tab.getCustomView();
            tv.setSelect(false);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };
    /**
     * 初始化tab标题 和 副标题
     */
    public static void initTabLayout(TabLayout tabLayout,
                                     final List<String> title,
                                     final List<String> subtitle,
                                     int layoutId) {
        // The tabs must already exist at indices 0 to title.size()-1, or getTabAt returns null.
        // The subtitle list must be at least as long as title.
        for ( int i = 0; i < title.size(); i++) {
            // For titles ["A","B","C"], only tab 0 starts selected and tabs 1 and 2 start
            // unselected.
            tabLayout.getTabAt(i).setCustomView(new TabView(tabLayout.getContext(), i,
                    title.get(i), subtitle.get(i), layoutId).setSelect(i == 0));
        }
        // Unlike the shared listener, a new anonymous listener is added here on each call, and any
        // listener added before is not removed.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TabView tv = (TabView) tab.getCustomView();
                tv.setSelect(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TabView tv = (TabView) tab.getCustomView();
                tv.setSelect(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 用于标题数据变更
     */
    public static void refreshTitleAndSubTitle(  TabLayout tabLayout,
                                                 final List<String> title,
                                                 final List<String> subtitle,
                                                 int titleId, int subTitleId) {
        // Only changes text in custom views that are already set. The tab count and the selection
        // stay as they are.
        for ( int i = 0; i < title.size(); i++) {
            View view = tabLayout.getTabAt(i).getCustomView();
            // Both ids must exist in the layout each custom view was inflated from. If one does
            // not, findViewById returns null and setText fails.
            TextView titleView = view.findViewById(titleId);
            TextView subTitleView = view.findViewById(subTitleId);

            titleView.setText(title.get(i));
            subTitleView.setText(subtitle.get(i));
        }
    }

    /**
     * 初始化tab标题
     */
    public static void initTabLayout(TabLayout tabLayout,
                                     final List<String> title,
                                     int defaultSelectedColor, int selectedColorId,
                                     int layoutId) {
        // A null listener makes the fuller overload take its branch without a click listener.
        initTabLayout(tabLayout,title,defaultSelectedColor,selectedColorId,layoutId, null);
    }
    
    public static void initTabLayout(TabLayout tabLayout,
                                     final List<String> title,
                                     int defaultSelectedColor, int selectedColorId,
                                     int layoutId, View.OnClickListener listener) {
        // As with the subtitle variant, this fills existing tabs from getTabAt, so the layout must
        // already hold at least title.size() tabs.
        for ( int i = 0; i < title.size(); i++) {
            // The two branches build the same TabView. They differ only in whether
            // setOnTabClickListener is called.
            if(listener != null) {
                tabLayout.getTabAt(i).setCustomView(new TabView(tabLayout.getContext(), i,
                        title.get(i), true, null,
                        layoutId, defaultSelectedColor, selectedColorId)
                        .setOnTabClickListener(listener)
                        .setSelect(i == 0));
            } else {
                tabLayout.getTabAt(i).setCustomView(new TabView(tabLayout.getContext(), i,
                        title.get(i), true, null,
                        layoutId, defaultSelectedColor, selectedColorId)
                        .setSelect(i == 0));
            }
        }
        // This also adds a fresh anonymous listener on every call, like the subtitle variant
        // above.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TabView tv = (TabView) tab.getCustomView();
                tv.setSelect(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TabView tv = (TabView) tab.getCustomView();
                tv.setSelect(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public static void initTabLayout(  TabLayout tabLayout,
                                       final List<String> title,
                                       boolean changeSize,
                                       int defaultSelectedColor, int selectedColorId) {
        initTabLayout(tabLayout, title, changeSize, defaultSelectedColor, selectedColorId, null);
    }

    /**
     * Passes through the overload below, which adds the default colour resources hint_color and
     * all_cont_color.
     */
    public static void initTabLayout(  TabLayout tabLayout,
                                     final List<String> title,
                                     boolean changeSize) {
        initTabLayout(tabLayout,title,changeSize, null);
    }

    public static void initTabLayout(  TabLayout tabLayout,
                                     final List<String> title,
                                     boolean changeSize,
                                       View.OnClickListener listener) {
        // Resource ids from R.color are passed as both the default and the selected colour
        // arguments.
        initTabLayout(tabLayout,title,changeSize, R.color.hint_color , R.color.all_cont_color, listener);
    }
    public static void initTabLayout(  TabLayout tabLayout,
                                     final List<String> title,
                                     boolean changeSize, int defaultSelectedColor, int selectedColorId,
                                       View.OnClickListener listener) {
        // The tabs are rebuilt from the list on each call. The selection listener is shared, so
        // calling again does not add a second one. An empty list leaves the layout with no
        // tabs, but the listener is still registered.
        tabLayout.removeAllTabs();
        // The branches differ only in the setOnTabClickListener call, so a change to how the view
        // is built must be made in both.
        if(listener != null) {
            for (int i = 0; i < title.size(); i++) {
                TabLayout.Tab itemTab = tabLayout.newTab();
                // setCustomView returns the Tab, so setText sets the tab's own text too, alongside
                // the title held by the custom view.
                itemTab.setCustomView(new TabView(tabLayout.getContext(), i,
                        title.get(i), changeSize, null)
                        .setSelectedColor(defaultSelectedColor, selectedColorId)
                        .setSelect(i == 0)
                        .setOnTabClickListener(listener)).setText(title.get(i));
                // When the layout is empty, TabLayout selects the tab added first. Marking index 0
                // selected above keeps the view in step with that, because on a first call the
                // shared listener is not yet attached.
                tabLayout.addTab(itemTab);
            }
        } else {
            for (int i = 0; i < title.size(); i++) {
                TabLayout.Tab itemTab = tabLayout.newTab();
                itemTab.setCustomView(new TabView(tabLayout.getContext(), i,
                        title.get(i), changeSize, null)
                        .setSelectedColor(defaultSelectedColor, selectedColorId)
                        .setSelect(i == 0)).setText(title.get(i));
                tabLayout.addTab(itemTab);
            }
        }

        // Removing before adding keeps exactly one copy of the shared listener, however many times
        // this method runs on the same layout.
        tabLayout.removeOnTabSelectedListener(TAB_VIEW_SELECT_LISTENER);
        tabLayout.addOnTabSelectedListener(TAB_VIEW_SELECT_LISTENER);
    }

    public static void initTabLayoutWithOutViewPager(  TabLayout tabLayout,
                                       final List<String> title,
                                       boolean changeSize,
                                       int defaultSelectedColor, int selectedColorId, Typeface tf) {
        initTabLayoutWithOutViewPager(tabLayout, title, changeSize, defaultSelectedColor, selectedColorId, null, tf);
    }

    public static void initTabLayoutWithOutViewPager(  TabLayout tabLayout,
                                       final List<String> title,
                                       boolean changeSize) {
        // A null Typeface is passed on to the TabView constructor unchanged, along with the same
        // default colours as the overloads above.
        initTabLayoutWithOutViewPager(tabLayout,title,changeSize, R.color.hint_color , R.color.all_cont_color, null, null);
    }
    public static void initTabLayoutWithOutViewPager(  TabLayout tabLayout,
                                       final List<String> title,
                                       boolean changeSize, int defaultSelectedColor, int selectedColorId,
                                       View.OnClickListener listener, Typeface tf) {
        // This works like the rebuilding overload above. The one difference is that the caller's
        // Typeface goes to each TabView.
        tabLayout.removeAllTabs();
        if(listener != null) {
            for (int i = 0; i < title.size(); i++) {
                TabLayout.Tab itemTab = tabLayout.newTab();
                // setText is called before setCustomView here. The tab ends up with both the text
                // and the custom view in either order.
                itemTab.setText(title.get(i)).setCustomView(new TabView(tabLayout.getContext(), i,
                        title.get(i), changeSize, tf)
                        .setSelectedColor(defaultSelectedColor, selectedColorId)
                        .setSelect(i == 0)
                        .setOnTabClickListener(listener));
                tabLayout.addTab(itemTab);
            }
        } else {
            for (int i = 0; i < title.size(); i++) {
                TabLayout.Tab itemTab = tabLayout.newTab();
                itemTab.setText(title.get(i)).setCustomView(new TabView(tabLayout.getContext(), i,
                        title.get(i), changeSize, tf)
                        .setSelectedColor(defaultSelectedColor, selectedColorId)
                        .setSelect(i == 0));
                tabLayout.addTab(itemTab);
            }
        }

        tabLayout.removeOnTabSelectedListener(TAB_VIEW_SELECT_LISTENER);
        tabLayout.addOnTabSelectedListener(TAB_VIEW_SELECT_LISTENER);
    }

    /**
     * Uses the three-argument TabView constructor, which takes no size flag and no typeface. The
     * rest of the clear, rebuild and listener sequence matches the methods above.
     */
    public static void initTabLayoutRoundTabViewWithOutViewPager(  TabLayout tabLayout,
                                                     final List<String> title,
                                                     int defaultSelectedColor, int selectedColorId,
                                                     View.OnClickListener listener) {
        tabLayout.removeAllTabs();
        if(listener != null) {
            for (int i = 0; i < title.size(); i++) {
                TabLayout.Tab itemTab = tabLayout.newTab();
                // The colours are set after construction with setSelectedColor, before setSelect,
                // in the same order as the other rebuilding methods.
                itemTab.setText(title.get(i)).setCustomView(new TabView(tabLayout.getContext(), i,
                        title.get(i))
                        .setSelectedColor(defaultSelectedColor, selectedColorId)
                        .setSelect(i == 0)
                        .setOnTabClickListener(listener));
                tabLayout.addTab(itemTab);
            }
        } else {
            for (int i = 0; i < title.size(); i++) {
                TabLayout.Tab itemTab = tabLayout.newTab();
                itemTab.setText(title.get(i)).setCustomView(new TabView(tabLayout.getContext(), i,
                        title.get(i))
                        .setSelectedColor(defaultSelectedColor, selectedColorId)
                        .setSelect(i == 0));
                tabLayout.addTab(itemTab);
            }
        }

        tabLayout.removeOnTabSelectedListener(TAB_VIEW_SELECT_LISTENER);
        tabLayout.addOnTabSelectedListener(TAB_VIEW_SELECT_LISTENER);
    }

    /**
     * Calls the fuller overload with a null click listener.
     */
    public static void initTabSubtitleLayoutWithOutViewPager(  TabLayout tabLayout,
                                                   final List<String> title, List<String> subTitle) {
        initTabSubtitleLayoutWithOutViewPager(tabLayout, title, subTitle, null);
    }
    public static void initTabSubtitleLayoutWithOutViewPager(  TabLayout tabLayout,
                                                            final List<String> title, List<String> subTitle,
                                       View.OnClickListener listener) {
        // subTitle must have at least as many entries as title, since each index reads both lists.
        tabLayout.removeAllTabs();
        if(listener != null) {
            for (int i = 0; i < title.size(); i++) {
                TabLayout.Tab itemTab = tabLayout.newTab();
                // No colours are set on this path, so the TabView keeps whatever colours its
                // title-and-subtitle constructor gives it.
                itemTab.setText(title.get(i)).setCustomView(new TabView(tabLayout.getContext(), i,
                        title.get(i), subTitle.get(i))
                        .setSelect(i == 0)
                        .setOnTabClickListener(listener));
                tabLayout.addTab(itemTab);
            }
        } else {
            for (int i = 0; i < title.size(); i++) {
                TabLayout.Tab itemTab = tabLayout.newTab();
                itemTab.setText(title.get(i)).setCustomView(new TabView(tabLayout.getContext(), i,
                        title.get(i), subTitle.get(i))
                        .setSelect(i == 0));
                tabLayout.addTab(itemTab);
            }
        }

        // The same remove-then-add pairing keeps one shared listener across every rebuilding
        // method that is called on the same layout.
        tabLayout.removeOnTabSelectedListener(TAB_VIEW_SELECT_LISTENER);
        tabLayout.addOnTabSelectedListener(TAB_VIEW_SELECT_LISTENER);
    }
}
