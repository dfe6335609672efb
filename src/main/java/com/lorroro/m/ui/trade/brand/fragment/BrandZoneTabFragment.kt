/*
 * Builds a brand-zone screen whose ViewPager has one tab per brand name loaded through
 * BrandZoneViewModel.loadBrandNames. onViewCreated sets the title and the settle-in link, shows
 * loading, then registers the brandNamesData observer before requesting names. Each response
 * rebuilds the pager adapter from the names, styles the tabs and preselects the tab equal to the
 * obj_id argument.
 */
package com.lorroro.m.ui.trade.brand.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentBrandZoneTabBinding
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.trade.brand.adapter.BrandZoneTabNewAdapter
import com.lorroro.m.ui.trade.brand.viewModel.BrandZoneViewModel
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.m.widget.HhzLoadMorePageHelper
import com.lorroro.m.widget.TabLayoutHelper

class BrandZoneTabFragment : BaseFragment<FragmentBrandZoneTabBinding>() {
    lateinit var mAdapter: BrandZoneTabNewAdapter
    var mData = ArrayList<String>()
    var mObjId = ""
    lateinit var brandZoneViewModel: BrandZoneViewModel
    lateinit var loadMorePageHelper: HhzLoadMorePageHelper<String>

    companion object {
        fun newInstance(objId: String?): BrandZoneTabFragment {
            val fragment = BrandZoneTabFragment()
            val bundle = Bundle()
            bundle.putString("obj_id", objId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // A missing or null obj_id leaves mObjId empty, which skips tab preselection later.
            requireArguments().getString("obj_id")?.let { mObjId = it }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.viewHead?.headTitleText?.setText("品牌专区")
        // Opens the page at AppConstants.brandZoneUrl through RouteNavigator.openWebPage, tagged
        // with the "BrandZone" source.
        viewBinding?.tvBrandSettled?.setOnClickListener(View.OnClickListener { v: View? -> RouteNavigator.openWebPage("BrandZone", AppConstants.brandZoneUrl) })

        viewBinding?.loadingView?.showLoading()
        bindViewModel()
        brandZoneViewModel.loadBrandNames()
    }

    private fun bindViewModel() {
        brandZoneViewModel = ViewModelProvider(this)[BrandZoneViewModel::class.java]
        brandZoneViewModel.brandNamesData.observe(viewLifecycleOwner, Observer { brandNameListRsp ->
            if (brandNameListRsp != null) {
                initResponse(brandNameListRsp.data.list)
            }
        })
    }

    private fun initResponse(list: ArrayList<String>) {
        viewBinding?.loadingView?.loadingComplete()
        // Names are replaced, not appended, so every response drops whatever mData already holds.
        mData.clear()
        mData.addAll(list)
        // A single name hides the tab strip, while the pager still shows that one page.
        if (mData.size == 1) {
            viewBinding?.tabLayout?.setVisibility(View.GONE)
        }
        // A new adapter on the child fragment manager is built on every response, so the pages
        // follow the current mData.
        mAdapter = BrandZoneTabNewAdapter(childFragmentManager, mData)
        viewBinding?.viewPager?.adapter = mAdapter
        viewBinding?.tabLayout?.setupWithViewPager(viewBinding?.viewPager)
        TabLayoutHelper.setStyledTabsWithClick(viewBinding?.tabLayout, list, false, R.color.all_cont_color, R.color.main_blue_color, null, null)
        // Preselect the tab whose name matches the requested brand
        var objIndex = 0
        // Example: with names [A, B, C] and mObjId C, the loop stops at objIndex 2. With no match,
        // the pager keeps its default first page.
        if (mObjId.isNotEmpty()) {
            for (name in list) {
                if (TextUtils.equals(mObjId, name)) {
                    viewBinding?.viewPager?.setCurrentItem(objIndex)
                    break
                }
                objIndex++
            }
        }
        // An empty list still installs an empty adapter above, and the empty state then covers it.
        if (mData.size == 0) {
            viewBinding?.loadingView?.showEmpty(R.mipmap.icon_empty_decoration, "没有品牌")
        }
    }

}
