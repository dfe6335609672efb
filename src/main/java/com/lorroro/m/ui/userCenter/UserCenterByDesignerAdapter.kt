/*
 * Gives one page per tabs entry, all built with the same userInfo and fromAna. Positions 0, 1 and
 * 2 map to the production, service and designer waterfall fragments. Any other position falls back
 * to a production fragment. Page titles come straight from tabs.
 */
package com.lorroro.m.ui.userCenter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo

class UserCenterByDesignerAdapter(fm: FragmentManager, val tabs:Array<String>,
                                  val userInfo: HZUserInfo,
                                  val fromAna: FromAnalysisInfo)
    : FragmentStatePagerAdapter(fm) {

    override fun getCount(): Int = tabs.size

    /**
     * With four tabs, for example, position 3 gets a second production fragment.
     */
    override fun getItem(position: Int): Fragment = when(position){
        0 -> UserCenterByDesignerProductionFragment.newInstance(userInfo, fromAna)
        1 -> UserCenterByDesignerServiceFragment.newInstance(userInfo, fromAna)
        2 -> DesignerWaterFallFragment.newInstance(userInfo, fromAna)
        else -> UserCenterByDesignerProductionFragment.newInstance(userInfo, fromAna)
    }

    override fun getPageTitle(position: Int): CharSequence {
        // The position must lie within tabs, or the array access throws.
        return tabs[position]
    }


    /**
     * super is not called, so the base adapter never removes the fragment or saves its state for
     * this position.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Pages are kept; nothing is destroyed here.
    }
}
