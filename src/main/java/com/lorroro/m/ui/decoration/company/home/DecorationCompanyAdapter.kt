/*
 * Supplies a ViewPager with five fixed tabs for a decoration company's home page, built once from
 * the company's user info and analytics source, with titles taken from a parallel array.
 */
package com.lorroro.m.ui.decoration.company.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.lorroro.m.ui.track.decoration.common.source.DecorationAnalysisSource
import com.lorroro.m.ui.decoration.common.evaluate.ui.EvaluateListFragment
import com.lorroro.m.ui.decoration.company.home.combo.DecorationCompanyComboFragment
import com.lorroro.m.ui.decoration.company.home.constructionnote.ConstructionNoteFragment
import com.lorroro.m.ui.decoration.company.home.shop.DecorationCompanyShopFragment
import com.lorroro.m.ui.userCenter.designer.DesignerWaterFallFragment
import com.trello.rxlifecycle2.components.support.RxFragment

/**
 * Under BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed, and off-screen
 * pages are held at STARTED.
 */
class DecorationCompanyAdapter(
    fm: FragmentManager,
    val title: Array<String>,
    val userInfo: HZUserInfo,
    val fromAna: FromAnalysisInfo
) : FragmentPagerAdapter(
    fm,
    BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) {

    // Tabs in order: combo, evaluations, construction notes, shop, designer waterfall
    private val fragments = arrayOf<RxFragment>(
        DecorationCompanyComboFragment.newInstance(userInfo.uid, fromAna),
        EvaluateListFragment.createFragment(
            userInfo.uid, false,
            DecorationAnalysisSource.DECORATION_COMPANY, FromAnalysisInfo()
        ),
        ConstructionNoteFragment.createInstance(userInfo.uid),
        DecorationCompanyShopFragment.newInstance(fromAna),
        DesignerWaterFallFragment.newInstance(userInfo, fromAna)
    )

    /**
     * Returns the pre-built instance for position i instead of creating one, so each tab keeps a
     * single fragment for the adapter's lifetime.
     */
    override fun getItem(i: Int): Fragment {
        return fragments[i]
    }

    /**
     * title is indexed by the same position, so it needs at least as many entries as fragments,
     * and a shorter array throws for later tabs.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return title[position]
    }

    /**
     * The count comes from the fragment array (five), not from title.
     */
    override fun getCount(): Int {
        return fragments.size
    }
}
