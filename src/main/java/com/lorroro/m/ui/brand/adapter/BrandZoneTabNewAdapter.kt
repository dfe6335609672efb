/*
 * Builds one BrandZoneFragment per tab string and uses the same string as the page title; the page
 * count is the size of the tab list given at construction.
 */
package com.lorroro.m.ui.brand.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.lorroro.m.ui.brand.fragment.BrandZoneFragment

class BrandZoneTabNewAdapter(private val fm: FragmentManager,
                             private val tabs: List<String>) : FragmentPagerAdapter(fm) {

    override fun getCount() = tabs.size

    override fun getItem(position: Int): Fragment = BrandZoneFragment.newInstance(tabs[position])

    override fun getPageTitle(position: Int) = tabs[position]

}
