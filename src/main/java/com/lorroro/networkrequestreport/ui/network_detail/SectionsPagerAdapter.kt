/*
 * Supplies two pages for one recorded entry: the request at position 0 and the response at
 * position 1, each titled from TabTitleRes.
 */
package com.lorroro.networkrequestreport.ui.network_detail

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.lorroro.networkrequestreport.report.entity.NetworkReportEntity

class SectionsPagerAdapter(
    private val context: Context,
    fm: FragmentManager,
    val networkQueue: NetworkReportEntity
) :
    FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        // Every position other than 0 yields the response; getCount limits positions to 0 and 1.
        return if (position == 0) {
            NetworkDetailsFragment(networkQueue.request())
        } else NetworkDetailsFragment(networkQueue.response())
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Each title element is converted to an Int string resource id, so tabTitles() needs at
        // least two entries.
        return context.resources.getString(TabTitleRes.tabTitles()[position].toInt())
    }

    override fun getCount(): Int {
        // Show 2 total pages.
        return 2
    }
}
