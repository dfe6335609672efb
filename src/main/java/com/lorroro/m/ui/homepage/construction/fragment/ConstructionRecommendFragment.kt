/*
 * Shows a two-column staggered feed of ContentInfo cards and banners with paging. onViewCreated
 * reads the analysis info from the arguments, sets up the RecyclerView and the observers, then
 * requests the first page. Pages arrive through viewModel.contentData: viewModel.page decides
 * whether the list is replaced or appended, and it is advanced after each success. The adapter's
 * load-more callback requests later pages the same way. Like and unlike results from
 * BehaviorViewModel patch matching items in place, and scroll state is exchanged with the
 * activity-scoped HomePageViewModel.
 */
package com.lorroro.m.ui.homepage.construction.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding
import com.entity.ApiList
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.lorroro.adapter.loadmore.LoadMoreBean
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapter
import com.lorroro.adapter.loadmore.MultiLoadMoreDelegate
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.livedata.StatefulCallback
import com.lorroro.base.livedata.StatefulObserver
import com.lorroro.base.utils.bitmap.BitmapUtils
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentConstructionRecommendLayoutBinding
import com.lorroro.m.databinding.ItemWaterFallBinding
import com.lorroro.m.databinding.ItemWaterfallBannerBinding
import com.lorroro.m.databinding.ViewFooterWithLoadingBinding
import com.lorroro.m.decorationTask.fillStatSigns
import com.lorroro.m.router.DeepLinkRouter
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.homepage.construction.viewmodel.ConstructionRecommendViewModel
import com.lorroro.m.ui.homepage.house.adapter.MultiLoadMoreAdapterFactory
import com.lorroro.m.ui.homepage.viewModel.HomePageViewModel
import com.lorroro.m.ui.model.toggleLike
import com.lorroro.m.ui.viewHolder.NoteWaterFallViewHolder
import com.lorroro.m.ui.viewModel.BehaviorViewModel
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.BehaviorActionHelper
import com.lorroro.mobile.utils.ViewStateHelper
import com.lorroro.mobile.utils.observeSafely
import com.lorroro.mobile.utils.optimizeRecyclerView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import analysis.AnalysisReporter

class ConstructionRecommendFragment : BaseFragment<FragmentConstructionRecommendLayoutBinding>() {

    /**
     * Scoped to this fragment, so paging state such as page lives as long as the fragment's
     * ViewModelStore.
     */
    internal val viewModel: ConstructionRecommendViewModel           by lazy {  ViewModelProvider(this).get(ConstructionRecommendViewModel::class.java) }
    private val behaviorViewModel  : BehaviorViewModel        by lazy {  ViewModelProvider(this).get(BehaviorViewModel::class.java) }
    /**
     * Obtained from the activity, so searchHint and tabPair are shared with anything else in the
     * same activity that asks for this ViewModel.
     */
    private val homePageViewModel  : HomePageViewModel        by lazy {  ViewModelProvider(requireActivity()).get(HomePageViewModel::class.java) }
    /**
     * Replaced in initView before it is attached. refresh scrolls through this field, so it must
     * stay the instance set on the RecyclerView.
     */
    private var staggeredGridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

    /**
     * Assigned at the start of onViewCreated, before any binding or click can read it. Reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var fromAnalysisInfo: FromAnalysisInfo

    /**
     * Created on first access in initView. View type 1000 inflates the banner, while type 0 and
     * any unknown type fall back to the waterfall card.
     */
    private val mAdapter by lazy {
        MultiLoadMoreAdapter<ContentInfo>(MultiLoadMoreAdapterFactory.createLoadMoreProvider { parent, viewType ->
            return@createLoadMoreProvider when (viewType) {
                0 -> ItemWaterFallBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                1000 -> ItemWaterfallBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)

                else -> ItemWaterFallBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }
        }, object : MultiLoadMoreDelegate() {
            override fun onLoadMore() {
                // Requests the next page. Which page is fetched depends on viewModel.page, which
                // onSuccess advances.
                viewModel.getConstructionRecommend()
            }
        }, { vb, item, pos ->
            when (vb) {
                is ItemWaterFallBinding -> {
                    // Each card gets the fragment's shared click and collect listeners plus the
                    // bound position.
                    NoteWaterFallViewHolder(vb.root, onItemClickListener, collectListener, null, fromAnalysisInfo).bindContent(item, 0, pos, false)
                }
                is ItemWaterfallBannerBinding -> {
                    vb.root.setPadding(0, 0, 0, 0)

                    // The ratio passed is height over width. For example, a 600-high, 400-wide
                    // banner gives 600 / 400f = 1.5.
                    val imageHeight = BitmapUtils.getImageHeight(item.banner.banner)
                    val imageWidth = BitmapUtils.getImageWidth(item.banner.banner)
                    vb.tvPhoto.setAspectRatio(imageHeight / imageWidth.toFloat())
                    BaseHhzImageLoader.loadImage(vb.tvPhoto, item.banner.banner)
                    // This report runs on every bind of the banner. Tapping it sends a separate
                    // reportStat before routing to the link.
                    AnalysisReporter.reportStatSignClick(item.statSign)
                    vb.tvPhoto.setOnClickListener {
                        AnalysisReporter.reportStat(item.statSign)
                        DeepLinkRouter.routeUrl(requireContext(), item.banner.link)
                    }
                }
            }
        }, { _, _ -> Any() }, { _, _, _ -> }, bindBottomUI()!!, { vb, item, pos, payLoads ->
            when (vb) {
                is ItemWaterFallBinding -> {
                    // The payload path refreshes only the like state and count. A null counter
                    // shows 0.
                    ViewStateHelper.bindWaterfallGrayLikeView(requireContext(), item.photo.photo_info.is_liked, item.photo.counter?.like
                            ?: 0, vb.tvPrise)
                }
                else -> {
                }
            }
        })
    }

    /**
     * Binds the load-more footer. It is made full span so it stretches across both columns. The
     * cast assumes the footer always inflates ViewFooterWithLoadingBinding. normalTime is visible
     * only in the NO_MORE state.
     */
    private fun bindBottomUI(): ((ViewBinding, Any, Int) -> Unit)? {
        return { vb, item, pos ->
            val layoutParams = vb.root.layoutParams
            if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                layoutParams.isFullSpan = true
            }
            vb as ViewFooterWithLoadingBinding
            if (item is LoadMoreBean) {
                val normalTime = vb.normalTime
                when (item.state) {
                    LoadMoreBean.LoadingMoreState.NO_MORE -> {
                        normalTime.visibility = View.VISIBLE
                    }
                    else -> {
                        normalTime.visibility = View.GONE
                    }
                }
            }
        }
    }


    private fun bindViewModel() {
        // StatefulObserver routes each emitted state to the matching callback below.
        viewModel.contentData.observe(viewLifecycleOwner, StatefulObserver(object : StatefulCallback<ApiList<ContentInfo>> {
            override fun onLoading(message: String, progress: Float) {
                viewBinding.loading.showLoading()
            }

            override fun onSuccess(data: ApiList<ContentInfo>) {
                // Stat signs are filled before the items reach the adapter, so the binders already
                // see them.
                data.list.fillStatSigns()
                viewBinding.loading.loadingComplete()
                // Page 1 replaces the whole list. An empty first page clears it and shows the
                // empty-state image and message.
                if (viewModel.page == 1) {
                    if (data.list.isNotEmpty()) {
                        mAdapter.setItems(data.list)
                    } else {
                        mAdapter.setItems(ArrayList())
                        viewBinding.loading.showEmpty(R.mipmap.empty_search,"当前阶段没有日记")
                    }
                } else {
                    mAdapter.addItems(data.list)
                }
                // Any empty page ends paging, and any non-empty page keeps the loading footer so
                // scrolling asks again. For example, 20 items on page 1 lead to setItems,
                // showLoading and page 2. If page 2 then returns 0 items, nothing is added,
                // showNoMore runs and page becomes 3.
                if (data.list.isEmpty()) {
                    mAdapter.showNoMore()
                } else {
                    mAdapter.showLoading()
                }
                // Advanced after every success, including empty pages.
                viewModel.page = viewModel.page + 1

            }

            override fun onFailure(message: String, e: Throwable) {
                viewBinding.loading.loadingComplete()
                // A failed later page leaves the shown items in place. The full-screen error with
                // retry appears only when the adapter holds nothing.
                if (mAdapter.itemCount == 0) {
                    viewBinding.loading.showError(getString(R.string.error_msg)) {
                        viewModel.getConstructionRecommend()
                    }
                }
            }
        }))

        // Jumps to the top when the shared value equals this tab's constant.
        homePageViewModel.searchHint.observe(viewLifecycleOwner) {it ->
            if (AppConstants.CONSTRUCTION_RECOMMEND_TAB == it) {
                viewBinding.rlRecyclerView.scrollToPosition(0)
            }
        }

        // Only photo items (type 0) whose id equals data.second are updated. The non-null payload
        // makes the adapter run the payload binder instead of a full rebind.
        behaviorViewModel.clocsAdLiveData.observeSafely(viewLifecycleOwner) { data ->

            mAdapter.getItems()?.forEachIndexed { index, it ->
                if (it.type == 0 && TextUtils.equals(it.photo.photo_info.id, data.second)) {
                    it.photo.photo_info.is_liked = 1
                    // Unlike the payload binder, this assumes counter is not null.
                    it.photo.counter.like++
                    mAdapter.notifyItemChanged(index, Any())
                }

            }

        }.onError {
            behaviorViewModel.postError(it)
        }

        // Mirrors the like handler: the matching photo is marked unliked and its count is
        // decremented.
        behaviorViewModel.disFavouriteLiveData.observeSafely(viewLifecycleOwner) { data ->

            mAdapter.getItems()?.forEachIndexed { index, it ->
                if (it.type == 0 && TextUtils.equals(it.photo.photo_info.id, data.second)) {
                    it.photo.photo_info.is_liked = 0
                    it.photo.counter.like--
                    mAdapter.notifyItemChanged(index, Any())
                }

            }

        }.onError {
            behaviorViewModel.postError(it)
        }
    }


    companion object {
        /**
         * With JvmOverloads, Java callers can omit the argument. A null value is stored as given,
         * and onViewCreated then falls back to an empty FromAnalysisInfo.
         */
        @JvmOverloads
        fun newInstance(fromAnalysisInfo: FromAnalysisInfo?  = FromAnalysisInfo()): ConstructionRecommendFragment {
            val fragment = ConstructionRecommendFragment()
            val bundle = Bundle()
            bundle.putParcelable("param_from_analysis", fromAnalysisInfo)
            fragment.arguments = bundle
            return fragment
        }

    }
    /**
     * Builds the behaviour action from the clicked view, then sends a favourite event with that
     * action's objId and objType.
     */
    internal val collectListener = View.OnClickListener {
        val action = BehaviorActionHelper.buildActionFromView(behaviorViewModel, it, fromAnalysisInfo)
        ApiProxyFactory.getProxy(GioApi::class.java).trackObjectTypeEvent("brand_detail_photo_favorite", action.objId,action.objType)
    }

    /**
     * Clicks on views without a ContentInfo tag are ignored.
     */
    internal val onItemClickListener = View.OnClickListener { v ->
        val item: ContentInfo = v.getTag(R.id.tag_item) as ContentInfo? ?: return@OnClickListener

        // A true result means toggleLike consumed the click, so no detail page opens.
        if (toggleLike(behaviorViewModel, v, item, fromAnalysisInfo, false)) {
            return@OnClickListener
        }
        val resouceFrom = "all_favorite_page"
        // Each content type opens its own detail route with the same source label. Types other
        // than 0, 1, 2 and 5 do nothing.
        when (item.type) {
            0 -> {
                val photo = item.photo
                RouteNavigator.openPhotoDetailStat(photo.photo_info.id, photo, false, resouceFrom,fromAnalysisInfo,item.statSign)
            }
            1 -> {
                val aid = item.article.article_info.aid
                RouteNavigator.openArticleDetailWithStat(resouceFrom, null, aid, fromAnalysisInfo, false, item.statSign)
            }
            2 -> {
                val id = item.guide.guide_info.id
                RouteNavigator.openGuideDetailWithStat(resouceFrom, id, fromAnalysisInfo, item.statSign)
            }
            5 -> {
                val bid = item.blank.blank_info.bid
                RouteNavigator.openExperienceDetailWithStat(resouceFrom, bid, false, fromAnalysisInfo, item.statSign)
            }
        }
    }

    private fun initView() {
        staggeredGridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // GAP_HANDLING_NONE stops the layout manager from shifting items between columns to close
        // gaps.
        staggeredGridLayoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        viewBinding.rlRecyclerView.layoutManager = staggeredGridLayoutManager
        viewBinding.rlRecyclerView.optimizeRecyclerView()

        viewBinding.rlRecyclerView.adapter = mAdapter
        viewBinding.rlRecyclerView.addOnScrollListener(object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: androidx.recyclerview.widget.RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as StaggeredGridLayoutManager? ?: return
                // The array gets one first-visible position per span, and the last span's entry is
                // compared with the scroll threshold. postValue delivers on the main thread, and
                // rapid scroll events may merge into one value.
                val firstVisibleItemPositions = layoutManager.findFirstVisibleItemPositions(IntArray(layoutManager.spanCount))
                homePageViewModel.tabPair.postValue(Pair(AppConstants.CONSTRUCTION_RECOMMEND_TAB, firstVisibleItemPositions[layoutManager.spanCount - 1] >= AppConstants.LOAD_MORE_SCROLL_POSITION))
            }
        })
    }


    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Falls back to an empty FromAnalysisInfo when the arguments lack the parcelable or hold
        // null.
        fromAnalysisInfo = (arguments?.getParcelable<FromAnalysisInfo>("param_from_analysis")) ?: FromAnalysisInfo()
        initView()
        bindViewModel()
        // Observers are registered first so the first page's loading state is not missed.
        viewModel.getConstructionRecommend()
    }


    fun refresh() {
        // Jumps to the top at once while the view model reloads.
        staggeredGridLayoutManager.scrollToPositionWithOffset(0,0)
        viewModel.reload()
    }

}
