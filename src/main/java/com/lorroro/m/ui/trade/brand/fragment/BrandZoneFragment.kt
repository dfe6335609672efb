/*
 * Shows one brand zone, picked by the obj_id argument, as a paged two-column staggered grid with
 * an optional hot-brand header. onViewCreated builds the list, observes
 * BrandZoneViewModel.zoneData and requests page 1. Each response goes through initResponse, which
 * resets both lists on page 1, appends rows and advances page while is_over is 0. Swipe-to-refresh
 * and HhzLoadMorePageHelper both request the shared page field. mData and mHotBrands are handed to
 * the adapter once and changed in place.
 */
package com.lorroro.m.ui.trade.brand.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.entity.GoodsCategory
import com.entity.Rows
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentBrandZoneNewBinding
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.trade.brand.adapter.BrandZoneNewAdapter
import com.lorroro.m.ui.trade.brand.viewModel.BrandZoneViewModel
import com.lorroro.m.widget.HhzLoadMorePageHelper

class BrandZoneFragment : BaseFragment<FragmentBrandZoneNewBinding>(), SwipeRefreshLayout.OnRefreshListener {
    var mObjId = ""
    var linearLayoutManager: RecyclerView.LayoutManager? = null
    var mData = ArrayList<ContentInfo>()
    var mHotBrands = ArrayList<GoodsCategory.SubCateBean>()
    lateinit var mAdapter: BrandZoneNewAdapter
    var page = 1
    lateinit var brandZoneViewModel: BrandZoneViewModel
    lateinit var loadMorePageHelper: HhzLoadMorePageHelper<String>
    val fromAnalysisInfo = FromAnalysisInfo()

    companion object {
        fun newInstance(keyword: String): BrandZoneFragment {
            val fragment = BrandZoneFragment()
            val bundle = Bundle()
            bundle.putString("obj_id", keyword)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // When arguments exist they must carry obj_id, because the !! throws if the key is
            // absent; a fragment without arguments keeps the empty mObjId.
            mObjId = requireArguments().getString("obj_id")!!
        }
    }

    override fun onRefresh() {
        // Paging is reset so the response is handled as page 1, which clears both lists and
        // scrolls back to the top in initResponse.
        page = 1
        loadMorePageHelper.reset()
        brandZoneViewModel.searchBrands(page, mObjId)
        mData.clear()
        mAdapter.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.swipeRefresh.setOnRefreshListener(this)
        viewBinding.swipeRefresh.setColorSchemeResources(R.color.main_blue_color)
        val dip1 = DisplayUtils.dipToPx(viewBinding.recyclerView.context, 1f)
        viewBinding.recyclerView.setPadding(dip1 * 4, 0, dip1 * 4, 0)
        // The manager is kept in linearLayoutManager so initResponse can scroll it back to the
        // top.
        linearLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        viewBinding.recyclerView.layoutManager = linearLayoutManager
        mAdapter = BrandZoneNewAdapter(view.context, 1, mData, mHotBrands, onClickListener)
        mAdapter.setFooterCount(1)
        viewBinding.recyclerView.adapter = mAdapter

        viewBinding.loadingView.showLoading()
        page = 1
        // The observer is registered before the first request, so staleModel captures only a value
        // the ViewModel held before this view existed.
        bindViewModel()
        brandZoneViewModel.searchBrands(page, mObjId)
        // Load-more reads page when it fires, so it fetches whatever page initResponse last
        // advanced to.
        loadMorePageHelper = HhzLoadMorePageHelper(
            HhzLoadMorePageHelper.OnLoadMorePageListener<String> { brandZoneViewModel.searchBrands(page, mObjId) }, "")
        loadMorePageHelper.addScrollListener(viewBinding.recyclerView)
    }

    private fun bindViewModel() {
        brandZoneViewModel = ViewModelProvider(this)[BrandZoneViewModel::class.java]
        val staleModel = brandZoneViewModel.zoneData.value
        brandZoneViewModel.zoneData.observe(viewLifecycleOwner, { baseResponse ->
            if (baseResponse != null && baseResponse !== staleModel) {
                initResponse(baseResponse.data)
            }
        })
    }

    private fun initResponse(rows: Rows<ContentInfo>) {
        viewBinding.swipeRefresh.isRefreshing = false
        viewBinding.loadingView.loadingComplete()
        viewBinding.swipeRefresh.isRefreshing = false
        if (page == 1) {
            mData.clear()
            mHotBrands.clear()
            // The header slot exists only when hot brands came back: 3 hot brands give one header
            // row, and an empty list gives none.
            mAdapter.setHeaderCount(if (rows.hot_brands.size > 0) 1 else 0)
            mHotBrands.addAll(rows.hot_brands)
            val layoutManager = linearLayoutManager
            if (layoutManager is StaggeredGridLayoutManager) {
                layoutManager.scrollToPositionWithOffset(0, 0)
            }
        }
        mData.addAll(rows.list)
        mAdapter.notifyDataSetChanged()
        if (mData.size == 0) {
            viewBinding.loadingView.showEmpty(R.mipmap.icon_empty_decoration, "没有品牌")
        }
        // is_over 0 means more data is available. After page 1 with is_over 0, page becomes 2 and
        // the next load-more requests page 2; any other value leaves page unchanged.
        if (rows.is_over == 0) {
            page++
        }
        loadMorePageHelper.updateLoadState(rows.is_over, page.toString() + "")
        loadMorePageHelper.loadState = rows.is_over
    }

    // Brand items open the brand's user page, hot brand items open their link
    val onClickListener = View.OnClickListener { v ->
        when (val `object` = v.getTag(R.id.tag_item)) {
            is ContentInfo -> {
                RouteNavigator.openUserCenterWithParams(
                    `object`.brand?.user_info?.uid,
                    "BrandZone",
                    null,
                    null,
                    fromAnalysisInfo
                )
            }
            is GoodsCategory.SubCateBean -> {
                LinkRouter.openLink(context, `object`.link, "MallDetail", fromAnalysisInfo, null)
            }
            else -> {
            }
        }
    }

}
