/*
 * Supplies the pages of a tabbed pager whose content depends on the head entity's opt_type: a note
 * list, a goods list, or both. The length of the tabs array sets the page count and the titles.
 * refresh swaps in new data, bumps refreshCount so that getItemId yields new ids, clears the
 * cached fragments and notifies. Because getItemPosition returns POSITION_NONE, the pager then
 * drops its old pages and calls getItem again.
 */
package com.lorroro.m.ui.homepage.home.decorate;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.entity.DecorateHeadEntity;
import com.entity.GoodsListEntryParams;

public class DecoratePageAdapter extends FragmentPagerAdapter {
    private String[]           tabs;
    private DecorateHeadEntity headEntity;
    /**
     * Goes into the high 32 bits of every item id and is incremented once per refresh.
     */
    private int                refreshCount;

    /**
     * The fragments the pager has instantiated, keyed by position, so callers can reach a live
     * page.
     */
    SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();

    public DecoratePageAdapter(FragmentManager fm, String[] tabs, DecorateHeadEntity headEntity) {
        super(fm);
        this.tabs = tabs;
        this.headEntity = headEntity;
    }

    @Override
    public int getCount() {
        return tabs.length;
    }

    @Override
    public Fragment getItem(int position) {
        // opt_type 1 gives only notes and 2 only goods, while 3 gives notes at position 0 and
        // goods at position 1. Other opt_type values return null, and in case 3 any other position
        // falls through to default and also returns null.
        switch (headEntity.opt_type) {
            case 1:
                return DecorateNoteFragment.newInstance(headEntity.mid, 1);
            case 2:
                GoodsListEntryParams params = new GoodsListEntryParams();
                params.keyword = headEntity.keyword;
                params.decorateId = headEntity.mid;
                params.listType = 13;
                return DecorateGoodsFragment.newInstance(params);
            case 3:
                if (position == 0) {
                    return DecorateNoteFragment.newInstance(headEntity.mid, 1);
                } else if (position == 1) {
                    GoodsListEntryParams params1 = new GoodsListEntryParams();
                    params1.keyword = headEntity.keyword;
                    params1.decorateId = headEntity.mid;
                    params1.listType = 13;
                    return DecorateGoodsFragment.newInstance(params1);
                }
            default:
                return null;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs[position];
    }

    @Override
    public long getItemId(int position) {
        // Example: refreshCount 2 at position 1 gives (2 << 32) | 1 = 8589934593, so each refresh
        // produces ids that were never used before and the fragment manager won't match a fragment
        // tagged with an older id.
        return ((long) refreshCount << 32) | position;
    }

    @Override
    public int getItemPosition(Object object) {
        // Marks every page as stale on notifyDataSetChanged, so each one is rebuilt.
        return POSITION_NONE;
    }

    public Fragment getRegisteredFragments(int position) {
        return registeredFragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super returns a fragment already held by the manager for this item id or creates one
        // through getItem, and whichever is attached gets cached.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    public void refresh(DecorateHeadEntity headEntity, String[] tabs) {
        this.tabs = tabs;
        this.headEntity = headEntity;
        refreshCount++;
        // Cleared before notifying so that getRegisteredFragments doesn't hand back fragments
        // built from the old data; instantiateItem refills it.
        registeredFragments.clear();
        notifyDataSetChanged();
    }
}
