/*
 * Supplies the pages of a decoration company's home screen to a view pager. The number of pages
 * and their titles come from the title array. Each position from 0 to 3 maps to its own fragment,
 * and any higher position gets a blank Fragment. Each of the four fragments is created lazily,
 * once per adapter, the first time its position is requested.
 */
package com.lorroro.m.ui.decorationCompany

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.lorroro.m.ui.userCenter.DesignerWaterFallFragment
import com.lorroro.m.ui.userCenter.evaluate.ui.EvaluateListFragment
import com.lorroro.m.ui.userCenter.evaluation.type.EvaluateType

/**
 * @description 装修公司主页Adapter
 *
 */

class DecorationCompanyAdapter(fm: FragmentManager, val title: Array<String>, val userInfo: HZUserInfo, val fromAna: FromAnalysisInfo) :
        FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * If title holds more than four entries, the extra pages are blank fragments. If it holds
     * fewer, the later fragments are never requested.
     */
    override fun getCount(): Int {
        return title.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return title[position]
    }

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> mComboFragment
            1 -> mEvaluateListFragment
            2 -> mShopFragment
            3 -> mWaterfallFragment
            else -> Fragment()
        }
    }

    private val mComboFragment by lazy {
        DecorationCompanyComboFragment.newInstance(userInfo.uid, fromAna)
    }

    private val mShopFragment by lazy {
        DecorationCompanyShopFragment.newInstance(fromAna)
    }

    private val mEvaluateListFragment by lazy {
        // This page is built from userInfo.uid and a new FromAnalysisInfo, not from fromAna.
        EvaluateListFragment.create(userInfo.uid, false, EvaluateType.DECORATION_COMPANY, FromAnalysisInfo())
    }

    private val mWaterfallFragment by lazy {
        DesignerWaterFallFragment.newInstance(userInfo, fromAna)
    }
}
