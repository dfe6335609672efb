/*
 * Supplies the pages of a designer's user center to a ViewPager2: works, an optional full-case
 * service web page, notes, evaluations and an introduction web page. userInfo.show_service_tab
 * decides which page set is used. The fragments list only reports the count, so its order and size
 * must match what buildFragments returns for createFragment.
 */
package com.lorroro.m.ui.userCenter.bydesigner

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.lorroro.m.ui.decoration.common.evaluate.EvaluateType
import com.lorroro.m.ui.decoration.common.evaluate.list.EvaluateListFragment
import com.lorroro.m.ui.h5.nestedwebview.SimpleNestedWebViewFragment
import com.lorroro.mobile.utils.AppConstants

class UserCenterByDesignerAdapter(
    activity: FragmentActivity,
    val userInfo: HZUserInfo,
    val fromAna: FromAnalysisInfo
) : FragmentStateAdapter(activity) {

    /**
     * Built once when the adapter is created; createFragment builds fresh instances of these pages. With
     * show_service_tab == 1 the service page sits at position 1 and moves every later page down
     * one.
     */
    val fragments: List<Fragment> = buildFragments()

    /**
     * For example, show_service_tab 1 gives five pages with notes at position 2, and any other
     * value gives four pages with notes at position 1.
     */
    private fun buildFragments(): List<Fragment> = if (userInfo.show_service_tab == 1) {
        listOf(
            UserCenterByDesignerProductionFragment.newInstance(userInfo, fromAna),
            SimpleNestedWebViewFragment.newInstance(AppConstants.getDesignerFullCaseServiceUrl(userInfo.uid)),
            DesignerNoteListFragment.newInstance(userInfo.uid, "全部", true),
            EvaluateListFragment.newInstance(userInfo.uid, false, false, true, EvaluateType.DESIGNER, fromAna, null),
            SimpleNestedWebViewFragment.newInstance(AppConstants.getDesignerIntroduceUrl(userInfo.uid))
        )
    } else {
        listOf(
            UserCenterByDesignerProductionFragment.newInstance(userInfo, fromAna),
            DesignerNoteListFragment.newInstance(userInfo.uid, "全部", true),
            EvaluateListFragment.newInstance(userInfo.uid, false, false, true, EvaluateType.DESIGNER, fromAna, null),
            SimpleNestedWebViewFragment.newInstance(AppConstants.getDesignerIntroduceUrl(userInfo.uid))
        )
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    /**
     * position must be below getItemCount. The whole list is rebuilt on each call and only the
     * requested page is kept.
     */
    override fun createFragment(position: Int): Fragment {
        return buildFragments()[position]
    }

}
