/*
 * Creates one FindAlbumFragment per album category and uses the category names as page titles.
 * Assigning titles refreshes the pager. Only the current page is resumed, which drives each
 * fragment's resume-based first load and its visibility flag.
 */
package com.lorroro.m.ui.trade.wikiList.album

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.entity.FromAnalysisInfo
import com.lorroro.m.ui.trade.wikiList.bean.AlbumCategory

@SuppressLint("WrongConstant")
class FindAlbumViewPagerAdapter(fm: FragmentManager, val fromAnalysisInfo: FromAnalysisInfo): FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    var titles : List<AlbumCategory> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    override fun getCount(): Int {
        return titles.size
    }

    override fun getItem(position: Int): Fragment {
        return FindAlbumFragment.newInstance(titles[position].category_id)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // A category with a null name gets an empty title.
        return titles[position].category_name?:""
    }



}
