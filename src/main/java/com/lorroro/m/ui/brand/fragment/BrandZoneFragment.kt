/*
 * Shows a brand zone content feed in a two-column staggered grid with an optional hot-brands
 * header, paged by pull-to-refresh and load-more. The object id and the current page go to the
 * view model's loadContent. Results come back through contentLiveData into initResponse, which
 * resets both lists on page 1, appends the rows, and advances the page unless is_over marks the
 * end. LoadMorePageHelper requests the next page on scroll and is told the over state after each
 * response. Clicks read the tag stored under R.id.cover to open either a user page or a hot-brand
 * link.
 */
package com.lorroro.m.ui.brand.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.entity.GoodsCategory
import com.entity.Rows
import com.lorroro.base.net.ApiModel
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifeCycleSupportFragment
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.router.Router
import com.lorroro.m.ui.brand.adapter.BrandZoneNewAdapter
import com.lorroro.m.ui.brand.viewModel.BrandZoneViewModel
import com.lorroro.m.utils.DensityUtil
import com.lorroro.m.widget.HHZLoadingView
import com.lorroro.m.widget.LoadMorePageHelper
import com.lorroro.m.widget.recyclerview.BetterRecyclerView

/**
 * 品牌专区
 */
class BrandZoneFragment : BaseLifeCycleSupportFragment(), SwipeRefreshLayout.OnRefreshListener {

    companion object {
        /**
         * The keyword is stored as "obj_id". onCreate reads it back with !!, so arguments without
         * that key throw.
         */
        fun newInstance(keyword: String): BrandZoneFragment {
            return BrandZoneFragment().apply {
                arguments = Bundle().apply {
                    putString("obj_id", keyword)
                }
            }
        }
    }

    override fun getFragmentLayout(): Int {
        return 2131558866
    }

    lateinit var loadMorePageHelper: LoadMorePageHelper<String>
    var mData = ArrayList<ContentInfo>()
    var mHotBrands = ArrayList<GoodsCategory.SubCateBean>()
    lateinit var mAdapter: BrandZoneNewAdapter
    var linearLayoutManager: RecyclerView.LayoutManager? = null
    /**
     * This holds the next page to request. It starts at 1 and increments only after a response
     * that is not final.
     */
    var page = 1
    var mObjId = ""
    val fromAnalysisInfo = FromAnalysisInfo()
    lateinit var brandZoneViewModel: BrandZoneViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mObjId = it.getString("obj_id")!!

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener(this)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setColorSchemeResources(2131100013)
        // The side padding is four times one dp in pixels; for example, with 1dp = 3px each side
        // gets 12px.
        val padding = DensityUtil.dp2px(requireView().findViewById<BetterRecyclerView>(R.id.recyclerView).context, 1.toFloat()) * 4
        requireView().findViewById<BetterRecyclerView>(R.id.recyclerView).setPadding(padding, 0, padding, 0)
        linearLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        requireView().findViewById<BetterRecyclerView>(R.id.recyclerView).layoutManager = linearLayoutManager
        // The adapter shares mData and mHotBrands by reference, so it shows later changes to them
        // after notifyDataSetChanged. The footer count of 1 reserves one trailing row.
        mAdapter = BrandZoneNewAdapter(view.context, 1, mData, mHotBrands, onClickListener)
        mAdapter.setFooterCount(1)
        requireView().findViewById<BetterRecyclerView>(R.id.recyclerView).adapter = mAdapter
        requireView().findViewById<HHZLoadingView>(R.id.loadingView).showLoading()
        page = 1
        // The observer is registered before the first loadContent so that response reaches
        // initResponse.
        bindViewModel()
        brandZoneViewModel.loadContent(page, mObjId)
        loadMorePageHelper = LoadMorePageHelper(object : LoadMorePageHelper.LoadMoreCallback<String> {
            // The callback ignores its string argument and loads the page held in the page field.
            override fun onLoadMore(s: String?) {
                brandZoneViewModel.loadContent(page, mObjId)
            }
        }, "")
        loadMorePageHelper.attachToRecyclerView(requireView().findViewById<BetterRecyclerView>(R.id.recyclerView))
    }

    /**
     * 刷新
     */
    override fun onRefresh() {
        // A refresh restarts at page 1, resets the helper and clears the shown data at once.
        // initResponse clears the lists again when page 1 arrives.
        page = 1
        loadMorePageHelper.reset()
        brandZoneViewModel.loadContent(page, mObjId)
        mData.clear()
        mAdapter.notifyDataSetChanged()
    }

    private fun bindViewModel() {
        brandZoneViewModel = ViewModelProviders.of(this).get(BrandZoneViewModel::class.java)
        // LiveData redelivers its current value to a new observer, for example after the view is
        // recreated. Capturing that value here and comparing by identity skips the cached
        // response, so only fresh loads are applied.
        val staleModel = brandZoneViewModel.contentLiveData.value
        brandZoneViewModel.contentLiveData.observe(viewLifecycleOwner, object : Observer<ApiModel<Rows<ContentInfo>>> {
            override fun onChanged(model: ApiModel<Rows<ContentInfo>>?) {
                if (model != null && model === staleModel) return
                model?.let { initResponse(it.data) }
            }

        })
    }

    private fun initResponse(rows: Rows<ContentInfo>) {
        rows.run {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
            requireView().findViewById<HHZLoadingView>(R.id.loadingView).loadingComplete()
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing =
                    false
            // A first-page response replaces all content. The header row exists only when
            // hot_brands is non-empty, and the grid scrolls back to the top.
            if (page == 1) {
                mData.clear()
                mHotBrands.clear()
                mAdapter.setHeaderCount(if (hot_brands.size > 0) 1 else 0)
                mHotBrands.addAll(hot_brands)
                if (linearLayoutManager != null) {
                    if (linearLayoutManager is StaggeredGridLayoutManager) {
                        (linearLayoutManager as StaggeredGridLayoutManager).scrollToPositionWithOffset(0, 0)
                    }
                }
            }
            mData.addAll(list)
            mAdapter.notifyDataSetChanged()
            // The check runs on the accumulated data, so the empty state appears only when the
            // first page returns no rows.
            if (mData.size == 0) {
                requireView().findViewById<HHZLoadingView>(R.id.loadingView).showEmpty(2131690184, "没有品牌")
            }
            // is_over 0 means more pages remain. For example, after page 1 with is_over 0, page
            // becomes 2 and the helper is handed "2".
            if (is_over == 0) {
                page++
            }
            loadMorePageHelper.setLoadState(is_over, page.toString())
            loadMorePageHelper.isOver = is_over
        }
    }

    /**
     * The adapter tags views under R.id.cover. A ContentInfo tag opens the brand owner's user
     * page, a SubCateBean tag opens its link, and any other tag is ignored.
     */
    val onClickListener: View.OnClickListener = View.OnClickListener { v ->
        val tag = v.getTag(R.id.cover)
        tag?.run {
            if (this is ContentInfo) {
                val uid = this.brand?.user_info?.uid
                Router.openUserPage(uid, "BrandZone", null, null, fromAnalysisInfo)
            } else if (this is GoodsCategory.SubCateBean) {
                LinkRouter.openLink(context, link, "MallDetail", fromAnalysisInfo, null)
            }
        }
    }
}
