/*
 * Pages a brand list and a store list from one WikiChannelHeadEntity, showing a tab only for a
 * list that is non-empty. titles drives both the page count and which fragment each position
 * creates.
 */
package com.lorroro.m.ui.homepage.home.commodity.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.entity.WikiChannelHeadEntity
import com.lorroro.m.analysis.AnalyticsService
import com.lorroro.m.analysis.ServiceLocator
import com.lorroro.m.ui.homepage.home.BrandOrStoresFragment

class BrandOrStorePageAdapter(fm: FragmentManager, val sumData: WikiChannelHeadEntity) : FragmentStatePagerAdapter(fm) {
    /**
     * Brand comes before store when both exist; with neither list the pager has no pages.
     */
    val titles: ArrayList<String> = when {
        !sumData.brand_list.isNullOrEmpty() && !sumData.store_list.isNullOrEmpty() -> arrayListOf("品牌精选", "甄选门店")
        !sumData.brand_list.isNullOrEmpty() -> arrayListOf("品牌精选")
        !sumData.store_list.isNullOrEmpty() -> arrayListOf("甄选门店")
        else -> arrayListOf()
    }

    override fun getCount(): Int {
        return titles.size
    }

    /**
     * Pages are chosen by the title at the position: the store title is the store page and every
     * other position is the brand page.
     */
    override fun getItem(position: Int): Fragment {
        return when (titles.getOrNull(position)) {
            "甄选门店" -> {
                // Logged when the pager asks for a new store fragment, not on each view of the
                // tab.
                ServiceLocator.create(AnalyticsService::class.java).onEvent("store_thing_channel_click")
                BrandOrStoresFragment.newStoreInstance(sumData.more_store_link, sumData.store_list)
            }
            else -> BrandOrStoresFragment.newBrandInstance(sumData.more_brand_link, sumData.brand_list)
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        // Unlike getItem, this indexes directly, so the position must be within titles.
        return titles[position]
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return super.instantiateItem(container, position)
    }
}
