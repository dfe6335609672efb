/*
 * Supplies the pager's fragments from a list of tab infos and chooses a feed, a recommend
 * waterfall, a tag waterfall or a web page by each tab's type. destroyItem is empty, so page
 * fragments are not torn down as the user scrolls away. setPrimaryItem records the current page
 * both as a Fragment and as a refresh listener, so callers can read either through the getters.
 * Every fragment getItem returns must implement ResearchViewAdapter1.ResearchRefreshListener, or
 * that cast throws.
 */
package com.lorroro.m.ui.homepage.home.research;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.Statistical;
import com.entity.TabInfo;
import com.lorroro.m.ui.h5.HhzTagWebviewFragment;
import com.lorroro.m.ui.homepage.home.feed.NewFeedFragment;
import com.lorroro.m.ui.homepage.home.feedRecommend.FeedRecommendWaterFallFragment1;
import com.lorroro.m.ui.photo.mapdepot.BigTagWaterFallFragment;

import java.util.ArrayList;

@Deprecated
public class ResearchViewAdapter extends FragmentStatePagerAdapter {
    private ArrayList<TabInfo> tabInfos;
    /**
     * One pool is shared by every tag-waterfall page, so their lists can reuse view holders across
     * tabs.
     */
    private RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
    private int style = 1;
    public ResearchViewAdapter(FragmentManager fm, ArrayList<TabInfo> tabInfos, int style) {
        super(fm);
        this.tabInfos = tabInfos;
        this.style = style;
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    private Fragment currentFragment;

    @Override
    public Fragment getItem(int position) {
        if (tabInfos.get(position).type == 0) {
            return NewFeedFragment.Factory.newInstance();
        } else if (tabInfos.get(position).type == 1) {
            Statistical statistical = new Statistical();
            // Recommend tabs are tagged with the Suggest source, and their tab position is
            // recorded as the index.
            statistical.fromAnalysisInfo.act_from = "Suggest";
            statistical.index = String.valueOf(position);
            statistical.location = 0;
            return FeedRecommendWaterFallFragment1.Companion.newFragment(statistical);
        } else if (tabInfos.get(position).type == 2) {

            Statistical statistical = new Statistical();
            statistical.fromAnalysisInfo.from = "tuku";
            statistical.fromAnalysisInfo.act_from = "PhotoTag";

            statistical.index = String.valueOf(position);
            // The tag name shown as the tab title is also used as the search keyword; the header
            // is hidden, sort filtering is off and goods filtering is on.
            statistical.keyword = tabInfos.get(position).name;
            statistical.showHead = 0;
            statistical.location = 0;
            statistical.showSortFilter = 0;
            statistical.showGoodsFilter = 1;
            return BigTagWaterFallFragment.newInstance(statistical, recycledViewPool);

        } else {
            // Any type other than 0, 1 or 2 becomes a web page for the tab's url.
            return HhzTagWebviewFragment.Companion.newInstance(tabInfos.get(position).url);
        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return tabInfos.get(position).name;
    }

    @Override
    public int getCount() {
        return tabInfos.size();
    }

    /**
     * Leaving out the super call skips the base class's removal and state saving, so fragments
     * stay in the FragmentManager after leaving the screen.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // 禁止Adapter的destroyItem方法
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Throws ClassCastException when the primary fragment does not implement the listener
        // interface.
        researchRefreshListener = (ResearchViewAdapter1.ResearchRefreshListener) object;
        currentFragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);
    }

    private ResearchViewAdapter1.ResearchRefreshListener researchRefreshListener;

    /**
     * Returns the most recent primary page, or null before the pager first calls setPrimaryItem.
     */
    public ResearchViewAdapter1.ResearchRefreshListener getResearchRefreshListener() {
        return researchRefreshListener;
    }

    public interface ResearchRefreshListener {
        void onRefresh();

        void onRefreshHeader();
    }
}
