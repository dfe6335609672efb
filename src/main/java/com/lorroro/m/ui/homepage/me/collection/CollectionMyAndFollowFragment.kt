/*
 * Hosts a two-page pager of collections: page 0 lists the user's own collections and page 1 the
 * collections they follow. Start arguments packed by newInstance are read in onCreate, then
 * onViewCreated builds the adapter, links the tab strip and opens the requested page. The adapter
 * records each page fragment as it is instantiated, so activity results that arrive later can be
 * forwarded to whichever page is showing.
 */
package com.lorroro.m.ui.homepage.me.collection

import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.lorroro.account.api.currentUserInfo
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentTopicAndInspriationBinding
import com.lorroro.m.widget.TabLayoutHelper

class CollectionMyAndFollowFragment : BaseFragment<FragmentTopicAndInspriationBinding>() {

    /**
     * Index of the page to open first; 0 is the user's own collections, 1 the followed ones.
     */
    private var tab: Int = 0
    private var contentCount: Int = 0
    private var inspriation: Int = 0

    private var mAdapter: AttentionAndFansAdapter? = null
    private val tabs = arrayOf("我的收藏夹", "关注的收藏夹")

    companion object {

        // The argument keys come from CollectionTabActivity, so the activity and this fragment
        // share the same names.
        fun newInstance(tab: Int, contentCount: Int, inspriation: Int): CollectionMyAndFollowFragment {
            val fragment = CollectionMyAndFollowFragment()
            val bundle = Bundle()
            bundle.putInt(CollectionTabActivity.PARAMS_TAB, tab)
            bundle.putInt(CollectionTabActivity.CONTENT_COUNT, contentCount)
            bundle.putInt(CollectionTabActivity.PARAMS_INSPRIATION, inspriation)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // mAdapter is only set in onViewCreated, so this relies on the view having been created;
        // only the page currently shown receives the result.
        val fragment = mAdapter!!.getFragment(viewBinding.viewPager.currentItem)
        if (fragment is CollectionListFragment) {
            fragment.refreshFragment(requestCode, resultCode, data)
        } else if (fragment is FollowCollectionFragment) {
            fragment.refreshFragment(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            tab = it.getInt(CollectionTabActivity.PARAMS_TAB)
            contentCount = it.getInt(CollectionTabActivity.CONTENT_COUNT)
            inspriation = it.getInt(CollectionTabActivity.PARAMS_INSPRIATION)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.vhTvTitle.text = "收藏"
        mAdapter = AttentionAndFansAdapter(childFragmentManager, contentCount)
        viewBinding.viewPager.adapter = mAdapter
        viewBinding.tabLayout.setupWithViewPager(viewBinding.viewPager)
        TabLayoutHelper.setSubtitleTabViews(viewBinding.tabLayout, listOf(*tabs), listOf("", "", ""), R.layout.layout_tab_fans)
        // A tab value of 1 opens on the followed-collections page.
        viewBinding.viewPager.currentItem = tab
        viewBinding.vhIvBack.setOnClickListener {
            requireActivity().onBackPressed()
        }


        bindViewModel()
    }

    // 布局数据绑定区
    private fun bindViewModel() {
    }

    class AttentionAndFansAdapter(fm: FragmentManager, val contentCount: Int) : FragmentPagerAdapter(fm) {

        private val registeredFragments = SparseArray<Fragment>()

        override fun getItem(position: Int): Fragment {
            // Any position other than 0 gets the followed page; with getCount returning 2, that is
            // only position 1.
            return if (position == 0) {
                CollectionListFragment.newInstanceForChoose(false, contentCount, 0)
            } else {
                FollowCollectionFragment.newInstance(currentUserInfo(), 0, 0)
            }
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Recording here rather than in getItem also captures fragments that the
            // FragmentManager restores, for which getItem is not called again.
            val fragment = super.instantiateItem(container, position) as Fragment
            registeredFragments.put(position, fragment)
            return fragment
        }

        override fun getCount(): Int {
            return 2
        }

        fun getFragment(position: Int): Fragment {
            // Looks up the fragment that instantiateItem recorded for this position.
            return registeredFragments.get(position)
        }

    }

}
