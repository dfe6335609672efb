/*
 * Supplies the tab pages of a ViewPager, choosing note or goods fragments from headEntity.opt_type
 * and the page position. refresh swaps tabs and head data and bumps version. Because version is
 * mixed into each item ID and getItemPosition returns POSITION_NONE, the pager then discards every
 * page and builds fresh fragments through getItem instead of reusing those cached under the old
 * IDs. instantiateItem records each fragment by position so callers can reach it through
 * getRegisteredFragments.
 */
package com.lorroro.m.ui.homepage.home.decorate.ui.adapter

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.entity.DecorateHeadEntity
import com.entity.GoodsListEntryParams
import com.lorroro.m.ui.homepage.home.decorate.ui.DecorateGoodsFragment
import com.lorroro.m.ui.homepage.home.decorate.ui.DecorateNoteFragment

class DecoratePageAdapter(fm: FragmentManager,
                          var tabs: Array<String>,
                          var headEntity: DecorateHeadEntity?) : FragmentPagerAdapter(fm) {

    /**
     * Keyed by position; an entry is replaced when that position is instantiated again.
     */
    var registeredFragments: SparseArray<Fragment> = SparseArray()

    private var version = 0L

    override fun getItemId(position: Int): Long {
        // Version sits in the high 32 bits and position in the low: version 1, position 2 gives
        // 4294967298, so each refresh yields IDs no earlier fragment used.
        return (version shl 32) or position.toLong()
    }

    override fun getItemPosition(`object`: Any): Int {
        // Makes notifyDataSetChanged destroy and rebuild every page rather than keep existing
        // ones.
        return PagerAdapter.POSITION_NONE
    }

    override fun getCount(): Int {
        // The count comes only from tabs, so with opt_type 1 or 2 every tab gets the same kind of
        // fragment.
        return this.tabs.size
    }

    override fun getItem(position: Int): Fragment {
        // Type 1 gives notes, 2 gives goods, 3 gives notes at position 0 and goods at 1, and
        // anything else, including a null head, gives goods with default params.
        return when (headEntity?.opt_type) {
            1 -> {
                DecorateNoteFragment.newInstance(headEntity?.mid)
            }
            2 -> {
                val pager = GoodsListEntryParams()
                headEntity?.let {
                    pager.keyword = it.keyword
                    pager.decorateId = it.mid
                }
                // Both head-based goods branches use list type 13 with the head's keyword and mid.
                pager.listType = 13
                DecorateGoodsFragment.newInstance(pager)
            }
            3 -> {
                when (position) {
                    0 -> {
                        DecorateNoteFragment.newInstance(headEntity?.mid)
                    }
                    1 -> {
                        val pager = GoodsListEntryParams()
                        headEntity?.let {
                            pager.keyword = it.keyword
                            pager.decorateId = it.mid
                        }
                        pager.listType = 13
                        DecorateGoodsFragment.newInstance(pager)
                    }
                    else -> {
                        // Positions beyond 1 under type 3 get goods with default params.
                        DecorateGoodsFragment.newInstance(GoodsListEntryParams())
                    }
                }
            }
            else -> {
                DecorateGoodsFragment.newInstance(GoodsListEntryParams())
            }
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return tabs[position]
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The superclass returns the fragment cached under getItemId if one exists, otherwise it
        // calls getItem.
        val fragment = super.instantiateItem(container, position) as Fragment
        registeredFragments.put(position, fragment)
        return fragment
    }

    fun refresh(headEntity: DecorateHeadEntity, tabs: Array<String>) {
        this.tabs = tabs
        this.headEntity = headEntity
        // Bumped before notifying so rebuilt pages get new item IDs.
        version++
        notifyDataSetChanged()
    }

    fun getRegisteredFragments(position: Int): Fragment {
        // Only positions already instantiated have an entry.
        return registeredFragments.get(position)
    }
}
