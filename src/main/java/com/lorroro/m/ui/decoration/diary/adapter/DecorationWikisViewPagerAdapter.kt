/*
 * Gives a ViewPager one DecorationWikisFragment per wiki tab, taking the page count and titles
 * from tabTitle.
 */
package com.lorroro.m.ui.decoration.diary.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.entity.DecorationDiaryBookInfo
import com.entity.FromAnalysisInfo
import com.lorroro.m.ui.decoration.diary.wikisDialog.DecorationWikisFragment

/**
 * Only the visible page is resumed. Each page shares diaryId and fromAnalysisInfo and gets its own
 * tab type.
 */
class DecorationWikisViewPagerAdapter(fm: FragmentManager, private val diaryId: String, val tabTitle: List<DecorationDiaryBookInfo.WikiTab>, val fromAnalysisInfo: FromAnalysisInfo) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = tabTitle.size

    override fun getItem(position: Int): Fragment = DecorationWikisFragment.newInstance(tabTitle[position].type, diaryId, fromAna=fromAnalysisInfo)

    override fun getPageTitle(position: Int): CharSequence = tabTitle[position].value
}
