/*
 * Supplies the pager's fragments from a list of tabs, choosing the fragment class by each tab's
 * type and passing each one the current selection entity. FragmentPagerAdapter keeps created
 * fragments in the FragmentManager under a tag and normally returns the cached one. refresh swaps
 * in new tabs and a new entity and marks every position stale. instantiateItem then replaces each
 * stale cached fragment with a freshly built one under the same tag.
 */
package com.lorroro.m.ui.homepage.home.devise;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.entity.DesignerSearchEntity;
import com.entity.DeviseTab;
import com.lorroro.m.ui.chooseDesigner.ChooseDesignerActivity;
import com.lorroro.m.ui.homepage.home.decorate.ExploreShopFragment;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DevisePageAdapter extends FragmentPagerAdapter {
    private List<DeviseTab> tabs;
    private FragmentManager mFm;
    private DesignerSearchEntity isSelectEntity;
    private final Set<Integer> mStalePositions = new HashSet<>();

    public DevisePageAdapter(FragmentManager fm, List<DeviseTab> tabs, DesignerSearchEntity isSelectEntity) {
        super(fm);
        mFm = fm;
        this.tabs = tabs;
        this.isSelectEntity = isSelectEntity;
    }

    @Override
    public Fragment getItem(int position) {
        // Designer and company tabs use the same fragment class and differ only in the type
        // passed. Any other type returns null.
        if (tabs.get(position).type == ChooseDesignerActivity.TYPE_SHOW_DESIGNER) {
            return ChooseDesignerFragmentDevise.newInstance(isSelectEntity, ChooseDesignerActivity.TYPE_SHOW_DESIGNER);
        } else if (tabs.get(position).type == ChooseDesignerActivity.TYPE_SHOW_COMPANY) {
            return ChooseDesignerFragmentDevise.newInstance(isSelectEntity, ChooseDesignerActivity.TYPE_SHOW_COMPANY);
        } else if (tabs.get(position).type == ChooseDesignerActivity.TYPE_SHOW_EXPLORE_SHOP) {
            return ExploreShopFragment.newInstance(isSelectEntity);
        }
        return null;
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).title;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        String fragmentName = fragment.getTag();
        // remove returns true only on the first call after refresh, so each position is rebuilt
        // once per refresh.
        if (mStalePositions.remove(position)) {
            FragmentTransaction localFragmentTransaction = mFm.beginTransaction();
            // The old fragment is removed and the new one added in one transaction, so the
            // container never holds both.
            localFragmentTransaction.remove(fragment);
            fragment = getItem(position);
            // Reusing the old tag keeps the name the base adapter looks up, so later
            // instantiateItem calls find the replacement instead of the removed fragment.
            localFragmentTransaction.add(container.getId(), fragment, fragmentName);
            localFragmentTransaction.attach(fragment);
            // Allowing state loss lets the swap commit even after the activity state has been
            // saved.
            localFragmentTransaction.commitAllowingStateLoss();
        }
        return fragment;
    }

    public void refresh(List<DeviseTab> tabTitles,DesignerSearchEntity entity) {
        this.tabs = tabTitles;
        isSelectEntity= entity;
        // Marks positions 0 to size minus 1; for three tabs, positions 0, 1 and 2 become stale.
        for (int i = 0; i < tabTitles.size(); i++) {
            mStalePositions.add(i);
        }
        notifyDataSetChanged();
    }
}
