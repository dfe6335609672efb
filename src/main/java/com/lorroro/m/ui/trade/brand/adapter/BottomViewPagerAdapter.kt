/*
 * Supplies a bottom pager with one brand page per TitleBean. setTitles gives the tab list,
 * getCount and getPageTitle read from it, and getItem picks the fragment class by matching each
 * title string. The HZUserInfo, activity string and analysis info passed to the constructor are
 * handed on to the fragments it builds.
 */
package com.lorroro.m.ui.trade.brand.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.lorroro.m.ui.trade.brand.bean.TitleBean
import com.lorroro.m.ui.trade.brand.fragment.BrandFeedFragment
import com.lorroro.m.ui.trade.brand.fragment.BrandShopFragment
import com.lorroro.m.ui.trade.brand.fragment.BrandStoreFragment
import com.lorroro.m.ui.userCenter.personal.PersonalFeedFragment

/**
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed state.
 */
class BottomViewPagerAdapter(fm: FragmentManager, val mHZUserInfo: HZUserInfo?, val activityStr: String, val fromAnalysisInfo: FromAnalysisInfo) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var titles: List<TitleBean>? = ArrayList()

    override fun getItem(position: Int): Fragment {
        // A missing list, entry or title becomes an empty string. That matches no branch and falls
        // through to the feed fragment below, as does any unknown title.
        when (titles?.get(position)?.title ?: "") {
            "商品" -> return BrandShopFragment.newInstance(mHZUserInfo?.uid, activityStr)
            "门店" -> return BrandStoreFragment.newInstance(mHZUserInfo?.brand?.brand_id ?: "")
            "住友说" -> return BrandFeedFragment.newInstance(mHZUserInfo?.uid, fromAnalysisInfo)
            "品牌动态" -> return PersonalFeedFragment.newInstance(mHZUserInfo?.uid, mHZUserInfo, true, fromAnalysisInfo)
        }
        return BrandFeedFragment.newInstance(mHZUserInfo?.uid, fromAnalysisInfo)

    }

    override fun getCount(): Int {
        return if (null == titles) 0 else titles!!.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return if (null == titles || null == titles!![position] || null == titles!![position]!!.title) "" else titles!![position]!!.title
    }

    /**
     * This only swaps the reference; the pager sees a new count only after notifyDataSetChanged is
     * called on this adapter.
     */
    fun setTitles(titless: List<TitleBean>) {
        this.titles = titless
    }
}
