/*
 * Feeds a ViewPager2 with two CircleDetailsFragment pages for one circle, created with the
 * arguments "1" and "2".
 */
package com.lorroro.m.ui.circle.circleDetails

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lorroro.m.ui.circle.circleDetails.fragment.CircleDetailsFragment

class CircleDetailsVPAdapter(fragmentActivity: FragmentActivity, circleId: String) : FragmentStateAdapter(fragmentActivity) {
    /**
     * Both fragments are created eagerly in init, so createFragment hands back the same instance
     * for a position each time.
     */
    private val fragments: SparseArray<Fragment> = SparseArray()

    init {
        fragments.put(0, CircleDetailsFragment.newInstance("1", circleId))
        fragments.put(1, CircleDetailsFragment.newInstance("2", circleId))
    }

    override fun createFragment(position: Int): Fragment {
        return fragments.get(position)
    }

    override fun getItemCount(): Int {
        return fragments.size()
    }
}
