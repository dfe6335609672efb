/*
 * Builds every page fragment of a circle's tab pager once, at construction, and serves them
 * through a FragmentStatePagerAdapter. init walks the tabs and picks a fragment for each index by
 * show_type, storing it in a SparseArray. getCount and getItem read only that array, so the page
 * set stays fixed after construction, and every page title is empty.
 */
package com.lorroro.m.ui.community.circle.circleDetails.view.adapter

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.entity.CircleDetailsTabInfo
import com.entity.FromAnalysisInfo
import com.lorroro.m.ui.community.circle.circleDetails.view.CircleDetailsFragment
import com.lorroro.m.ui.h5.HhzTagWebviewFragment
import com.lorroro.mobile.utils.AppConstants

/**
 * A null manager throws at construction.
 */
class CircleDetailsVPAdapter(manager: FragmentManager?, val tabs: List<CircleDetailsTabInfo.CircleTabInfo>?,
circleId: String,
objId: String,
joinCommittee: String
) : FragmentStatePagerAdapter(manager!!) {

    /**
     * Keyed by tab index. Every index from 0 to size−1 gets exactly one entry, so the array's size
     * equals the tab count.
     */
    private val fragments = SparseArray<Fragment>()

    init {
        // show_type "0": circle feed tab, "2": web page tab, otherwise a second feed tab
        tabs?.forEachIndexed { index, circleTabInfo ->
            if ((circleTabInfo?.show_type ?: "") == "0") {
                // For example, show_types "0", "2", "5" give feed "1" with objId at index 0, a web
                // page at index 1 and feed "2" at index 2. A null show_type also falls through to
                // feed "2".
                val fragment = CircleDetailsFragment.newInstance("1", circleId, objId, joinCommittee)
                fragments.put(index, fragment)
            } else if ((circleTabInfo?.show_type ?: "") == "2") {
                FromAnalysisInfo().apply {
                    from = AppConstants.CIRCLE_DETAILS_TAB_FROM
                    obj_id = circleId
                    // A null url is passed on as an empty string.
                    fragments.put(index, HhzTagWebviewFragment.newInstanceWithFrom(circleTabInfo?.url ?: "", this))
                }
            } else {
                val fragment = CircleDetailsFragment.newInstance("2", circleId, "", joinCommittee)
                fragments.put(index, fragment)
            }
        }
    }

    override fun getCount(): Int {
        // Null tabs give zero pages.
        return fragments.size()
    }

    override fun getItem(position: Int): Fragment {
        // Returns the same instance created in init on every call, rather than creating a new one.
        return fragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence {
        return ""
    }

}
