/*
 * Shows one user's goods in three ViewPager tabs. Each page is a CollectWikiFragment built from
 * the same user id and analysis info with one list type, and the tab layout takes its titles from
 * the adapter. types and titles are parallel arrays, so their orders must match.
 */
package com.lorroro.m.ui.trade.wikiList

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.FromAnalysisInfo
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ActivityCollectWikiLayoutBinding
import com.lorroro.m.ui.homepage.viewModel.CollectWikiViewModel

/**
 * A user's goods in tabs, one CollectWikiFragment each: shared in notes, want, bought (the order of the
 * user page's goods tags). "id" names the user, "pos" the tab that opens first.
 */
@Route(path = "/person/collect/wiki_list")
class WikiCollectActivity : BaseLifyCycleActivity() {

    private val viewBinding by lazy { ActivityCollectWikiLayoutBinding.inflate(layoutInflater) }

    @SuppressLint("WrongConstant")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        val uid = intent.getStringExtra("id") ?: ""
        // The intent's obj_type becomes act_from, and the same FromAnalysisInfo object is handed
        // to every fragment.
        val fromAnalysisInfo = FromAnalysisInfo().apply { act_from = intent.getStringExtra("obj_type") }
        val types = intArrayOf(CollectWikiViewModel.TYPE_PERSON_WIKI_LIST, CollectWikiViewModel.TYPE_FAV_GOODS, CollectWikiViewModel.TYPE_BUY_GOODS)
        val titles = arrayOf("分享过", "想买", "买过")
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed, while the
        // other created pages stay started.
        viewBinding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = types.size

            override fun getItem(position: Int): Fragment = CollectWikiFragment.newInstance(fromAnalysisInfo, types[position], uid)

            override fun getPageTitle(position: Int): CharSequence = titles[position]
        }
        viewBinding.tabLayout.setupWithViewPager(viewBinding.viewPager)
        // pos is applied after setupWithViewPager so the selected tab follows it; ViewPager clamps
        // an out-of-range pos, so 5 opens the last tab.
        viewBinding.viewPager.currentItem = intent.getIntExtra("pos", 0)
        viewBinding.ivBack.setOnClickListener { finish() }
    }
}
