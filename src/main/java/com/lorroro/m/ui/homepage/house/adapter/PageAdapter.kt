/*
 * Feeds a ViewPager two tabs. getCount and getPageTitle read the titles list, and getItem builds a
 * new fragment for each position. Only the current page's fragment is resumed.
 */
package com.lorroro.m.ui.homepage.house.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.lorroro.m.ui.homepage.house.fragment.RecommendDiaryCaseFragment
import com.lorroro.m.ui.homepage.house.fragment.RecommendHouseCaseFragment

class PageAdapter (fm: FragmentManager): FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * The page count follows this list, so a third title would get a house-case fragment through
     * the else branch in getItem.
     */
    val titles = arrayListOf("案例推荐", "日记广场")

    override fun getCount(): Int {
        return titles.size
    }

    override fun getItem(position: Int): Fragment {
        return when(position){
            0->RecommendHouseCaseFragment.newInstanceWithInfoAndUid()
            1->RecommendDiaryCaseFragment.newInstance()
            else->RecommendHouseCaseFragment.newInstanceWithInfoAndUid()
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return super.instantiateItem(container, position)
    }

}
