/*
 * Supplies a ViewPager with one fragment per BrandTab, picking the fragment class by matching the
 * tab's title text against four fixed strings and falling back to BrandFeedFragment for any other
 * title. Tabs come only from setTitles, which swaps the list without calling notifyDataSetChanged,
 * and every fragment gets the uid of the HZUserInfo passed to the constructor.
 */
package com.lorroro.m.ui.brand.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.lorroro.m.ui.brand.bean.BrandTab
import com.lorroro.m.ui.brand.fragment.BrandFeedFragment
import com.lorroro.m.ui.brand.fragment.BrandShopFragment
import com.lorroro.m.ui.brand.fragment.BrandStoreFragment
import com.lorroro.m.ui.userCenter.PersonalFeedFragment

/**
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed state;
 * neighbouring pages stop at started.
 */
class BottomViewPagerAdapter(fm: FragmentManager, val mHZUserInfo: HZUserInfo?, val activityStr: String, val fromAnalysisInfo: FromAnalysisInfo) : FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT){
    private var titles: List<BrandTab>? = ArrayList()

    override fun getCount(): Int {
        return titles?.size ?: 0
    }

    override fun getItem(position: Int): Fragment {
        // A missing tab or a null title becomes the empty string, which matches none of the cases
        // and so takes the else branch.
        when (titles?.get(position)?.title ?: "") {
            "商品" -> {
                return BrandShopFragment.newInstance(mHZUserInfo?.uid, activityStr)
            }
            "品牌动态" -> {
                return PersonalFeedFragment.newInstance(mHZUserInfo?.uid, mHZUserInfo, true, fromAnalysisInfo)
            }
            "门店" -> {
                return BrandStoreFragment.newInstance(mHZUserInfo?.brand?.brand_id?: "")
            }
            "住友说" -> {
                return BrandFeedFragment.newInstance(mHZUserInfo?.uid, fromAnalysisInfo)
            }
            else -> {
                return BrandFeedFragment.newInstance(mHZUserInfo?.uid, fromAnalysisInfo)
            }
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles?.get(position)?.title ?: ""
    }

    fun setTitles(titless: List<BrandTab>) {
        this.titles = titless
    }
}
