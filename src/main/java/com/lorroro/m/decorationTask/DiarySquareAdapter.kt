/*
 * Pager adapter that builds one DiarySquareItemFragment page per DiaryInfo. Each page is titled
 * with its stage_name, and every page receives the same FromAnalysisInfo.
 */
package com.lorroro.m.decorationTask

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.entity.DiaryInfo
import com.entity.FromAnalysisInfo

class DiarySquareAdapter(fm: FragmentManager
                         //日记广场 内容列表
                         , val mDataList: List<DiaryInfo>, private val fromAnalysisInfo: FromAnalysisInfo) : FragmentStatePagerAdapter(fm, 1/*BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT*/) {

    override fun getCount(): Int {
        return mDataList.size
    }

    /**
     * The state pager can destroy pages and ask for them again, so each call builds a new fragment
     * from the list entry at that position.
     */
    override fun getItem(position: Int): Fragment {
        //装修步骤 feed流
        return DiarySquareItemFragment.newInstance(mDataList[position], fromAnalysisInfo)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return mDataList[position].stage_name
    }

}
