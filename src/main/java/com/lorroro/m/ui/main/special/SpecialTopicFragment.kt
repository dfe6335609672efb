/*
 * Shows a swipe-to-refresh list of special topic photos topped by a banner, loading both in
 * parallel from two activity-scoped view models. Each result observer sets its own completion flag
 * and calls checkData. Only once both flags are set does checkData redraw the list, advance the
 * page and report the end-of-list flag to the load-more helper. reload resets the flags, the page
 * and the adapter, then requests page 1 and the banner again; pull-to-refresh and the error view's
 * retry action both use it. Later pages come through the load-more helper, which calls the same
 * content request.
 */
package com.lorroro.m.ui.main.special

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.growingio.android.sdk.autoburry.VdsAgent
import com.alvolia.commonui.widget.managerdecoration.NpaLinearLayoutManager
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifeCycleSupportFragment
import com.lorroro.m.ui.viewModel.ItemBannerViewModel
import com.lorroro.m.ui.viewModel.SpecialTopicViewModel
import com.lorroro.mobile.utils.observeSafely
import com.lorroro.m.widget.HHZLoadingView
import com.lorroro.m.widget.HhzLoadMorePageHelper
import com.lorroro.m.widget.recyclerview.BetterRecyclerView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class SpecialTopicFragment : BaseLifeCycleSupportFragment(), SwipeRefreshLayout.OnRefreshListener {

    companion object {

        fun create(): SpecialTopicFragment {
            val fragment = SpecialTopicFragment()
            return fragment
        }
    }

    private var rlRefresh: SwipeRefreshLayout? = null
    private var recyclerView: BetterRecyclerView? = null
    private var loadingView: HHZLoadingView? = null
    private var backView: ImageView? = null
    private var titleView: TextView? = null
    private var numView: TextView? = null
    private var linearLayoutManager: NpaLinearLayoutManager? = null
    private var mAdapter: SpecialTopicAdapter? = null
    private var specialTopicViewModel: SpecialTopicViewModel? = null
    private var itemBannerViewModel: ItemBannerViewModel? = null
    var loadMorePageHelper: HhzLoadMorePageHelper<Int>? = null

    /**
     * Both flags start false and are reset only in reload. After the first load they stay true, so
     * each later page result passes checkData at once.
     */
    private var isContentCompleted = false
    private var isBannerCompleted = false
    private var contentIsOver = 0
    /**
     * Next page to request. It starts at 1 and rises by one each time checkData completes, so
     * after page 1 loads it is 2.
     */
    private var mPage = 1

    override fun getFragmentLayout(): Int = R.layout.example_layout

    private fun bindView(view: View) {
        rlRefresh = view.findViewById(R.id.swipeRefresh)
        recyclerView = view.findViewById(R.id.rvFeeds)
        loadingView = view.findViewById(R.id.loading_view)
        backView = view.findViewById(R.id.iv_back)
        titleView = view.findViewById(R.id.example_titlebar_title)
        numView = view.findViewById(R.id.example_titlebar_num)
    }

    private fun bindViewModel() {
        // Observers are bound to viewLifecycleOwner, which is why this runs from onViewCreated
        // after the view exists.
        specialTopicViewModel = ViewModelProvider(requireActivity()).get(SpecialTopicViewModel::class.java)
        itemBannerViewModel = ViewModelProvider(requireActivity()).get(ItemBannerViewModel::class.java)

        itemBannerViewModel?.errorLiveData?.observe(viewLifecycleOwner, Observer {e ->
            if ((mAdapter?.dataCount ?: 0) > 0) {
                loadMorePageHelper?.refresh()
            } else {
                loadingView?.showError(getString(R.string.error_msg)) {
                    VdsAgent.lambdaOnClick(it)
                    reload()
                }
            }
        })

        specialTopicViewModel?.errorLiveData?.let {
            observeSafely(it, viewLifecycleOwner) { e ->
                if ((mAdapter?.dataCount ?: 0) > 0) {
                    loadMorePageHelper?.refresh()
                } else {
                    loadingView?.showError(getString(R.string.error_msg)) {
                        VdsAgent.lambdaOnClick(it)
                        reload()
                    }
                }
            }?.onError {

            }

        }

        specialTopicViewModel?.topicLiveData?.let {
            observeSafely(it, viewLifecycleOwner) { data ->
                // A page with no rows adds nothing but still completes the load.
                isContentCompleted = true
                contentIsOver = data.data.is_over
                if (data.data.rows.isNotEmpty()) {
                    // Rows are appended here (isRefresh false), and clearing happens only in
                    // reload.
                    mAdapter?.setContentRows(data.data.rows, false)
                }
                checkData(data.data.is_over)
            }
        }?.onError {
            specialTopicViewModel?.postErrorTo(it, specialTopicViewModel?.errorLiveData)
        }

        itemBannerViewModel?.bannerResult?.let {
            observeSafely(it, viewLifecycleOwner) { data ->
                isBannerCompleted = true
                if (data.getData().banner_list != null && data.data.banner_list.size > 0) {
                    mAdapter?.setBanners(data.data.banner_list)
                }
                // The banner response carries no end-of-list flag, so the content's one is passed.
                checkData(contentIsOver)
            }
        }?.onError {
            itemBannerViewModel?.postErrorTo(it, itemBannerViewModel?.errorLiveData)
        }

    }

    /**
     * If content arrives before the banner, this returns without effect, and the banner observer's
     * later call completes the load. Example: after the first load mPage becomes 2, and the helper
     * gets is_over together with page 2.
     */
    private fun checkData(is_over: Int) {
        if (isBannerCompleted && isContentCompleted) {
            mAdapter?.notifyDataSetChanged()
            mPage++
            rlRefresh?.isRefreshing = false
            loadingView?.loadingComplete()
            loadMorePageHelper?.updateLoadState(is_over, mPage)
        }
    }

    private fun reload() {

        loadingView?.run {
            showLoading()
        }

        // Clearing both flags makes checkData wait again for both responses before redrawing.
        isBannerCompleted = false
        isContentCompleted = false

        mPage = 1

        // setBanners(null) drops the header count to 0 while keeping the one footer. The final
        // notifyDataSetChanged shows the emptied list until results arrive.
        mAdapter?.setBanners(null)
        mAdapter?.setContentRows(null, true)
        loadMorePageHelper?.refresh()

        specialTopicViewModel?.getSpecialTopic(mPage)
        itemBannerViewModel?.getBanner30("22")

        mAdapter?.notifyDataSetChanged()
    }

    override fun onRefresh() {
        reload()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindView(view)
        BaseHhzImageLoader.clearMemoryCache()
        backView?.setOnClickListener {
            VdsAgent.lambdaOnClick(it)
            activity?.finish()
        }
        numView?.let {
            it.visibility = View.GONE
            VdsAgent.onSetViewVisibility(it, View.GONE)
        }
        titleView?.text = "热门专题"

        rlRefresh?.setColorSchemeResources(R.color.main_blue_color)
        rlRefresh?.setOnRefreshListener(this)

        linearLayoutManager = NpaLinearLayoutManager(activity)
        recyclerView?.layoutManager = linearLayoutManager
        // The adapter is created before bindViewModel so the observers find it. The helper is
        // created afterwards and is read by the error observers only when they fire.
        mAdapter = SpecialTopicAdapter(activity)
        recyclerView?.adapter = mAdapter

        bindViewModel()

        // Load-more requests go through the same getSpecialTopic call, so their results reach the
        // topic observer and checkData just like the first page.
        loadMorePageHelper = HhzLoadMorePageHelper<Int>({ page ->
            specialTopicViewModel?.getSpecialTopic(page!!)
        }, mPage)
        loadMorePageHelper?.addScrollListener(recyclerView)

        //开始加载
        loadingView?.showLoading()
        //发起请求
        specialTopicViewModel?.getSpecialTopic(mPage)
        // Initial load: both requests start while the loading view shows, and the first checkData
        // with both flags set hides it.
        itemBannerViewModel?.getBanner30("22")
    }

}
