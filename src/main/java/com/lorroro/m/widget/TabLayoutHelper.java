/*
 * Static helpers fill a TabLayout, or in one case an XTabLayout, with tabs whose custom views draw
 * their own selected state, and keep that state in step with selection through
 * OnTabSelectedListeners. Most builders first remove all tabs, then make one view per title that
 * knows its index, mark index 0 as selected, and add the tab. Some fill tabs that already exist by
 * fetching each one with getTabAt, so those tabs must already be present. The pager builder also
 * moves a ViewPager on selection and, for tagged tabs, adds the chosen title bean to a JSON list
 * stored through SpUtils under "Key_bubble". The category builder inflates a binding layout per
 * category and uses the view's Integer tag both to mark the position for click handlers and to
 * treat index 0 specially.
 */
package com.lorroro.m.widget;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.entity.MallCategory;
import com.entity.TablayoutTitleBean;
import com.entity.TopicListInfo;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.hjq.gson.factory.GsonFactory;
import com.lorroro.base.utils.SpUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.databinding.ItemTabGoodCategoryBinding;
import com.lorroro.m.widget.msgview.MsgTabView;
import com.lorroro.m.widget.xtablayout.XTabLayout;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.ArrayList;
import java.util.List;

public class TabLayoutHelper {
    /**
     * One stateless listener shared by every builder that uses it, so those builders can remove
     * and re-add this same instance by identity. It casts each tab's custom view to TabView, so it
     * must only be attached to layouts whose tabs all carry a TabView.
     */
    private static final TabLayout.OnTabSelectedListener TAB_VIEW_SELECT_LISTENER = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            TabView view = (TabView) tab.getCustomView();
            view.setSelect(true);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            TabView view = (TabView) tab.getCustomView();
            view.setSelect(false);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    /**
     * Sets the text of tabs that already exist; each index in titles must have a tab, and that
     * tab's custom view must be a TabView for the listener below. With an empty list no text is
     * set, but the listener is still added.
     */
    public static void setTabTexts(TabLayout tabLayout, List<String> titles) {
        for (int i = 0; i < titles.size(); i++) {
            tabLayout.getTabAt(i).setText(titles.get(i));
        }
        // A new listener object is registered on every call. Unlike the shared instance, it is not
        // removed first.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TabView view = (TabView) tab.getCustomView();
                view.setSelect(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TabView view = (TabView) tab.getCustomView();
                view.setSelect(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Rebuilds the tabs from titles and links them to an optional ViewPager. title_color and
     * select_color are handed to TabView.setSelectedColor; the default wrapper passes R.color
     * constants. The two loops differ only in whether each TabView gets the click listener.
     */
    public static void setupPagerTabs(TabLayout tabLayout, final ViewPager vpGoodDetail,
                                      ArrayList<TablayoutTitleBean> titles, int title_color, int select_color,
                                      View.OnClickListener onTabClickListener) {
        // Clearing every selection listener, including ones other code added, means the tabs added
        // below fire no callbacks. Afterwards this method's own listener is the only one
        // registered.
        tabLayout.removeAllTabs();
        tabLayout.clearOnTabSelectedListeners();
        if (onTabClickListener != null) {
            for (int i = 0; i <  titles.size(); i++) {
                TabLayout.Tab tab = tabLayout.newTab();
                // TabLayout selects the first tab added to an empty layout on its own, so
                // setSelect(i == 0) gives that tab's view the matching look without waiting for a
                // callback.
                tab.setCustomView(new TabView(tabLayout.getContext(), i, titles.get(i)).setSelectedColor(title_color,
                        select_color).setSelect(i == 0).setOnTabClickListener(onTabClickListener))
                        .setText(titles.get(i).getTitle());
                tabLayout.addTab(tab);
            }
        } else {
            for (int i = 0; i <  titles.size(); i++) {
                TabLayout.Tab tab = tabLayout.newTab();
                tab.setCustomView(new TabView(tabLayout.getContext(), i, titles.get(i)).setSelectedColor(title_color,
                        select_color).setSelect(i == 0)).setText(titles.get(i).getTitle());
                tabLayout.addTab(tab);
            }
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The pager is optional. With null, selecting a tab only changes the tab views.
                if (vpGoodDetail != null) {
                    vpGoodDetail.setCurrentItem(tab.getPosition());
                }
                TabView view = (TabView) tab.getCustomView();
                // Unlike the shared listener, this one tolerates tabs without a custom view.
                if (view == null) {
                    return;
                }
                view.setSelect(true);
                // Append the selected tab's bean to the stored bubble title list
                if(tab.getCustomView().getTag(R.id.tag_item)!=null){
                    String data = SpUtils.getString(tab.getCustomView().getContext(), "Key_bubble");
                    TopicListInfo topicListInfo = new TopicListInfo();
                    if(!TextUtils.isEmpty(data)){
                        topicListInfo.title_list = GsonFactory.getSingletonGson().fromJson(data, TopicListInfo.class).title_list;
                    }
                    TablayoutTitleBean mTablayoutTitleBean = (TablayoutTitleBean) tab.getCustomView().getTag(R.id.tag_item);
                    topicListInfo.title_list.add(mTablayoutTitleBean);
                    SpUtils.putString(tab.getCustomView().getContext(), "Key_bubble", GsonFactory.getSingletonGson().toJson(topicListInfo));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TabView view = (TabView) tab.getCustomView();
                if (view == null) {
                    return;
                }
                view.setSelect(false);
            }

            // Re-tapping the already selected tab does nothing, so it neither moves the pager nor
            // appends to the stored list.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Same as setupPagerTabs with the hint_color and all_cont_color resources as normal and
     * selected colors.
     */
    public static void setupPagerTabsDefault(TabLayout tabLayout, ViewPager vpGoodDetail, ArrayList<TablayoutTitleBean> titles, View.OnClickListener onTabClickListener) {
        setupPagerTabs(tabLayout, vpGoodDetail, titles, R.color.hint_color, R.color.all_cont_color, onTabClickListener);
    }

    /**
     * Same as setCustomTabViewsWithClick without a click listener.
     */
    public static void setCustomTabViews(TabLayout tabLayout, List<String> tabTitle, int title_color, int select_color, int resId) {
        setCustomTabViewsWithClick(tabLayout, tabTitle, title_color, select_color, resId, null);
    }

    /**
     * Replaces the custom view of tabs that already exist; getTabAt(i) must be non-null for every
     * title. Colors and resId go into the TabView constructor here, not into setSelectedColor as
     * in the other builders.
     */
    public static void setCustomTabViewsWithClick(TabLayout tabLayout, List<String> tabTitle, int title_color, int select_color, int resId, View.OnClickListener onTabClickListener) {
        for (int i = 0; i < tabTitle.size(); ++i) {
            if (onTabClickListener != null) {
                tabLayout.getTabAt(i).setCustomView(new TabView(tabLayout.getContext(), i, tabTitle.get(i), true, (Typeface) null, resId, title_color, select_color).setOnTabClickListener(onTabClickListener).setSelect(i == 0));
            } else {
                tabLayout.getTabAt(i).setCustomView(new TabView(tabLayout.getContext(), i, tabTitle.get(i), true, (Typeface) null, resId, title_color, select_color).setSelect(i == 0));
            }
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TabView view = (TabView) tab.getCustomView();
                view.setSelect(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TabView view = (TabView) tab.getCustomView();
                view.setSelect(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Rebuilds the tabs as category items from a data-binding layout; the click listener goes on
     * each item's root view. Nothing here clears earlier selection listeners, so each call adds
     * one more. An empty list leaves no tabs and keeps the layout's current size.
     */
    public static void setGoodCategoryTabs(TabLayout tabLayout, List<MallCategory> cateTabList, View.OnClickListener onTabClickListener){
        tabLayout.removeAllTabs();
        for (int i = 0; i < cateTabList.size(); ++i) {
            TabLayout.Tab tab = tabLayout.newTab();
            ItemTabGoodCategoryBinding binding = ItemTabGoodCategoryBinding.inflate(LayoutInflater.from(tabLayout.getContext()));
            binding.cateName.setText(cateTabList.get(i).title);

            // Index 0 is the "all" entry. It uses a fixed local icon instead of a loaded one and
            // gets its own padding, 16dp on the left and 10dp on the right.
            if(i == 0){
                binding.cateIcon.setImageResource(R.mipmap.icon_good_cate_all_black);
                binding.getRoot().setPadding(DisplayUtils.dp2px(16),0, DisplayUtils.dp2px(10),0);
                // Resizes the whole TabLayout to full width and 88dp high once, while the first
                // item is built. These params are AppBarLayout's type, so the TabLayout is
                // expected to be a child of an AppBarLayout.
                tabLayout.setLayoutParams(new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px( 88)));
            }else{
                // Every other item wraps its content with 10dp margins on both sides, and its icon
                // is loaded from the category's icon field.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(DisplayUtils.dp2px(10),0, DisplayUtils.dp2px(10),0);
                binding.getRoot().setLayoutParams(params);
                BaseHhzImageLoader.loadImage(binding.cateIcon, cateTabList.get(i).icon);
            }
            // The index tag lets the shared click listener tell which category was tapped. The
            // selection listener below also unboxes it with an int cast to spot index 0, so it
            // must stay an Integer.
            binding.getRoot().setTag(i);
            binding.getRoot().setOnClickListener(onTabClickListener);
            tab.setCustomView(binding.getRoot());
            tabLayout.addTab(tab);
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if(tab.getCustomView() == null){
                    return;
                }
                // bind() wraps the custom view that already exists rather than inflating a new
                // one, so the changes land on the visible tab.
                ItemTabGoodCategoryBinding binding = ItemTabGoodCategoryBinding.bind(tab.getCustomView());
                binding.cateName.setSelected(true);
                // Keeps the current font family and adds bold. Unselecting instead passes a null
                // typeface, which falls back to the default family at normal weight.
                binding.cateName.setTypeface(binding.cateName.getTypeface(), Typeface.BOLD);
                binding.cateIcon.setSelected(true);
                // Only the "all" item swaps drawables, black when selected and gray when not.
                // Items with loaded icons rely on setSelected alone.
                if((int)binding.getRoot().getTag() == 0){
                    binding.cateIcon.setImageResource(R.mipmap.icon_good_cate_all_black);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if(tab.getCustomView() == null){
                    return;
                }
                ItemTabGoodCategoryBinding binding = ItemTabGoodCategoryBinding.bind(tab.getCustomView());
                binding.cateName.setSelected(false);
                binding.cateName.setTypeface(null, Typeface.NORMAL);
                binding.cateIcon.setSelected(false);

                if((int)binding.getRoot().getTag() == 0){
                    binding.cateIcon.setImageResource(R.mipmap.icon_good_cate_all_gray);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    public static void setEmptyTabs(TabLayout tabLayout, ArrayList<TablayoutTitleBean> tabTitle, View.OnClickListener onTabClickListener) {
    }

    /**
     * Fills tabs that already exist with title and subtitle views. tabSubTitle needs at least as
     * many entries as tabTitle, or get(i) throws. The colors are fixed to the color_999999 and
     * color_33 resources.
     */
    public static void setSubtitleTabViews(TabLayout tabLayout, List<String> tabTitle, List<String> tabSubTitle, int resId) {
        for (int i = 0; i < tabTitle.size(); ++i) {

            TabView tabView = (new TabView(tabLayout.getContext(), i, tabTitle.get(i), tabSubTitle.get(i), resId)).setSelectedColor(R.color.color_999999, R.color.color_33).setSelect(i == 0);
            tabLayout.getTabAt(i).setCustomView(tabView);

        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TabView view = (TabView) tab.getCustomView();
                view.setSelect(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TabView view = (TabView) tab.getCustomView();
                view.setSelect(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Same as setSizedTabsWithClick with the default color pair and no click listener, routed
     * through setDefaultSizedTabsWithClick.
     */
    public static void setSizedTabs(TabLayout tabLayout, List<String> tabTitle, boolean changeSize) {
        setDefaultSizedTabsWithClick(tabLayout, tabTitle, changeSize, (View.OnClickListener)null);
    }

    /**
     * Same as setSizedTabsWithClick with no click listener.
     */
    public static void setSizedColorTabs(TabLayout tabLayout, List<String> tabTitle, boolean changeSize, int title_color, int select_color) {
        setSizedTabsWithClick(tabLayout, tabTitle, changeSize, title_color, select_color, (View.OnClickListener)null);
    }

    /**
     * Rebuilds the tabs with TabViews made with the changeSize flag and no typeface. The two loops
     * differ only in whether the click listener is attached.
     */
    public static void setSizedTabsWithClick(TabLayout tabLayout, List<String> tabTitle, boolean changeSize, int title_color, int select_color, View.OnClickListener onTabClickListener) {
        tabLayout.removeAllTabs();
        int i;
        if (onTabClickListener != null) {
            for (i = 0; i < tabTitle.size(); ++i) {
                TabLayout.Tab tab = tabLayout.newTab();
                tab.setCustomView((new TabView(tabLayout.getContext(), i, tabTitle.get(i), changeSize, (Typeface) null)).setSelectedColor(title_color, select_color).setSelect(i == 0).setOnTabClickListener(onTabClickListener));
                tab.setText(tabTitle.get(i));
                tabLayout.addTab(tab);
            }
        } else {
            for (i = 0; i < tabTitle.size(); ++i) {
                TabLayout.Tab tab = tabLayout.newTab();
                tab.setCustomView((new TabView(tabLayout.getContext(), i, tabTitle.get(i), changeSize, (Typeface) null)).setSelectedColor(title_color, select_color).setSelect(i == 0));
                tab.setText(tabTitle.get(i));
                tabLayout.addTab(tab);
            }
        }

        // Removing the shared listener before adding it keeps it registered exactly once, however
        // often the tabs are rebuilt.
        tabLayout.removeOnTabSelectedListener(TAB_VIEW_SELECT_LISTENER);
        tabLayout.addOnTabSelectedListener(TAB_VIEW_SELECT_LISTENER);
    }

    /**
     * Uses the hint_color resource for normal tabs and the all_cont_color resource for the
     * selected one.
     */
    public static void setDefaultSizedTabsWithClick(TabLayout tabLayout, List<String> tabTitle, boolean changeSize, View.OnClickListener onTabClickListener) {
        setSizedTabsWithClick(tabLayout, tabTitle, changeSize, R.color.hint_color, R.color.all_cont_color, onTabClickListener);
    }

    /**
     * Rebuilds the tabs with TabViews built from the plain title constructor, with the caller's
     * colors. It then attaches the shared listener once, in the same way as the sized builders.
     */
    public static void setTextTabs(TabLayout tabLayout, List<String> tabTitle, int title_color, int select_color, View.OnClickListener onTabClickListener) {
        tabLayout.removeAllTabs();
        int i;
        TabLayout.Tab tab;
        if (onTabClickListener != null) {
            for (i = 0; i < tabTitle.size(); ++i) {
                tab = tabLayout.newTab();
                tab.setText(tabTitle.get(i)).setCustomView((new TabView(tabLayout.getContext(), i, tabTitle.get(i))).setSelectedColor(title_color, select_color).setSelect(i == 0).setOnTabClickListener(onTabClickListener));
                tabLayout.addTab(tab);
            }
        } else {
            for (i = 0; i < tabTitle.size(); ++i) {
                tab = tabLayout.newTab();
                tab.setText(tabTitle.get(i)).setCustomView((new TabView(tabLayout.getContext(), i, tabTitle.get(i))).setSelectedColor(title_color, select_color).setSelect(i == 0));
                tabLayout.addTab(tab);
            }
        }

        tabLayout.removeOnTabSelectedListener(TAB_VIEW_SELECT_LISTENER);
        tabLayout.addOnTabSelectedListener(TAB_VIEW_SELECT_LISTENER);
    }

    /**
     * Rebuilds the tabs with MsgTabView custom views. The listener below casts to MsgTabView, so
     * it must not meet tabs built by the other builders. Like setTabTexts, each call adds a new
     * listener instance.
     */
    public static void setMsgTabs(TabLayout tabLayout, List<String> tabTitle, View.OnClickListener onTabClickListener) {
        tabLayout.removeAllTabs();
        int i;
        if (onTabClickListener != null) {
            for (i = 0; i < tabTitle.size(); ++i) {
                TabLayout.Tab tab = tabLayout.newTab();
                tab.setText(tabTitle.get(i)).setCustomView((new MsgTabView(tabLayout.getContext(), i, tabTitle.get(i))).setSelect(i == 0, true).setOnTabClickListener(onTabClickListener));
                tabLayout.addTab(tab);
            }
        } else {
            for (i = 0; i < tabTitle.size(); ++i) {
                TabLayout.Tab tab = tabLayout.newTab();
                tab.setText(tabTitle.get(i)).setCustomView((new MsgTabView(tabLayout.getContext(), i, tabTitle.get(i))).setSelect(i == 0, true));
                tabLayout.addTab(tab);
            }
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                MsgTabView view = (MsgTabView) tab.getCustomView();
                // Passes the same second argument, true, as the build loop, so views built here
                // and views updated on selection are driven the same way.
                view.setSelect(true, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                MsgTabView view = (MsgTabView) tab.getCustomView();
                view.setSelect(false, true);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Styled tabs with the default color pair, no click listener, and a null typeface.
     */
    public static void setDefaultStyledTabs(TabLayout tabLayout, List<String> tabTitle, boolean changeSize) {
        setStyledTabsWithClick(tabLayout, tabTitle, changeSize, R.color.hint_color, R.color.all_cont_color, (View.OnClickListener)null, (Typeface)null);
    }

    /**
     * Styled tabs with the caller's colors and typeface, but no click listener.
     */
    public static void setStyledTabs(TabLayout tabLayout, List<String> tabTitle, boolean changeSize, int title_color, int select_color, Typeface typeface) {
        setStyledTabsWithClick(tabLayout, tabTitle, changeSize, title_color, select_color, (View.OnClickListener)null, typeface);
    }

    /**
     * Same structure as setSizedTabsWithClick, but the caller's typeface goes to each TabView
     * instead of null.
     */
    public static void setStyledTabsWithClick(TabLayout tabLayout, List<String> tabTitle, boolean changeSize, int title_color, int select_color, View.OnClickListener onTabClickListener, Typeface typeface) {
        tabLayout.removeAllTabs();
        int i;
        TabLayout.Tab tab;
        if (onTabClickListener != null) {
            for (i = 0; i < tabTitle.size(); ++i) {
                tab = tabLayout.newTab();
                tab.setText(tabTitle.get(i)).setCustomView((new TabView(tabLayout.getContext(), i, tabTitle.get(i), changeSize, typeface)).setSelectedColor(title_color, select_color).setSelect(i == 0).setOnTabClickListener(onTabClickListener));
                tabLayout.addTab(tab);
            }
        } else {
            for (i = 0; i < tabTitle.size(); ++i) {
                tab = tabLayout.newTab();
                tab.setText(tabTitle.get(i)).setCustomView((new TabView(tabLayout.getContext(), i, tabTitle.get(i), changeSize, typeface)).setSelectedColor(title_color, select_color).setSelect(i == 0));
                tabLayout.addTab(tab);
            }
        }

        tabLayout.removeOnTabSelectedListener(TAB_VIEW_SELECT_LISTENER);
        tabLayout.addOnTabSelectedListener(TAB_VIEW_SELECT_LISTENER);
    }

    /**
     * Subtitle tabs without a click listener.
     */
    public static void setDefaultSubtitleTabs(TabLayout tabLayout, List<String> tabTitle, List<String> tabSubTitle) {
        setSubtitleTabsWithClick(tabLayout, tabTitle, tabSubTitle, (View.OnClickListener)null);
    }

    /**
     * Rebuilds the tabs from paired title and subtitle lists. No setSelectedColor call is made, so
     * the TabView keeps its own colors. tabSubTitle needs at least as many entries as tabTitle.
     */
    public static void setSubtitleTabsWithClick(TabLayout tabLayout, List<String> tabTitle, List<String> tabSubTitle, View.OnClickListener onTabClickListener) {
        tabLayout.removeAllTabs();
        int i;
        TabLayout.Tab tab;
        if (onTabClickListener != null) {
            for (i = 0; i < tabTitle.size(); ++i) {

                tab = tabLayout.newTab();
                tab.setText(tabTitle.get(i)).setCustomView((new TabView(tabLayout.getContext(), i, tabTitle.get(i), tabSubTitle.get(i))).setSelect(i == 0).setOnTabClickListener(onTabClickListener));
                tabLayout.addTab(tab);
            }
        } else {
            for (i = 0; i < tabTitle.size(); ++i) {

                tab = tabLayout.newTab();
                tab.setText(tabTitle.get(i)).setCustomView((new TabView(tabLayout.getContext(), i, tabTitle.get(i), tabSubTitle.get(i))).setSelect(i == 0));
                tabLayout.addTab(tab);
            }
        }

        tabLayout.removeOnTabSelectedListener(TAB_VIEW_SELECT_LISTENER);
        tabLayout.addOnTabSelectedListener(TAB_VIEW_SELECT_LISTENER);
    }

    /**
     * Gives every tab a TabView that follows the selection; with a listener the colors are applied
     * and the listener is attached to each TabView.
     */
    public static void setXTabs(XTabLayout tabLayout, List<String> tabTitle, boolean changeSize, int title_color, int select_color, View.OnClickListener onTabClickListener, Typeface typeface) {
        // Removes every existing tab first, so rebuilding does not add duplicates. Index 0 is
        // pre-marked selected on the view, as in the TabLayout builders.
        tabLayout.removeAllTabs();
        int i;
        if (onTabClickListener != null) {
            for (i = 0; i < tabTitle.size(); ++i) {
                XTabLayout.Tab tab = tabLayout.newTab();
                tab.setText(tabTitle.get(i))
                        .setCustomView((new TabView(tabLayout.getContext(), i, tabTitle.get(i), changeSize, typeface)).setSelectedColor(title_color, select_color).setSelect(i == 0).setOnTabClickListener(onTabClickListener));
                tabLayout.addTab(tab);
            }
        } else {
            for (i = 0; i < tabTitle.size(); ++i) {
                XTabLayout.Tab tab = tabLayout.newTab();
                tab.setText(tabTitle.get(i))
                        .setCustomView((new TabView(tabLayout.getContext(), i, tabTitle.get(i), changeSize, typeface)).setSelect(i == 0));
                tabLayout.addTab(tab);
            }
        }

        tabLayout.removeOnTabSelectedListener(TAB_VIEW_SELECT_LISTENER);
        tabLayout.addOnTabSelectedListener(TAB_VIEW_SELECT_LISTENER);
    }


    /**
     * Rewrites the title text inside each tab's custom view by looking up the view id passed in.
     * The count string is joined directly to the title, so "Comments" and "12" give "Comments12".
     * Both lists must cover every tab index, and every tab must have a custom view holding that
     * id. tv_tab_sub_title_id is not read.
     */
    public static void updateTabTitles(TabLayout tabLayout, List<String> tabTitles, List<String> countStrs, int tv_tab_title_id, int tv_tab_sub_title_id) {
        for (int i = 0; i < tabTitles.size(); ++i) {
            ((TextView)tabLayout.getTabAt(i).getCustomView().findViewById(tv_tab_title_id)).setText(tabTitles.get(i) + countStrs.get(i));
        }

    }

}
