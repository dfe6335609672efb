/*
 * Shows a two-column staggered grid of mall goods loaded page by page from MallGoodsListViewModel.
 * A request takes one of two forms: a page-only call when type is 14, otherwise a call with the
 * entry params, the province id and the page. Each reload sets page to 1 and asks for it, either
 * directly or through HhzLoadMorePageHelper as the list scrolls. The result observers append rows
 * to the shared mallGoodsInfos list, advance page and report is_over to the helper. Favourite and
 * unfavourite events from BehaviorViewModel flip is_fav on matching rows in place. Both view
 * models come from the activity scope.
 */
package com.lorroro.m.ui.homepage.home.decorate.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.entity.GoodsListEntryParams
import com.entity.MallApiList
import com.entity.MallGoodsInfo
import com.entity.content.HhzContentExtend
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.analysis.gio.GioApi
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentDecorateGoodsListBinding
import com.lorroro.m.location.LocationCenter
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.trade.mall.goodsList.MallGoodsListAdapter
import com.lorroro.m.ui.trade.mall.spuDetail.listener.CollectWikiListener
import com.lorroro.m.ui.trade.mall.viewmodel.MallGoodsListViewModel
import com.lorroro.m.ui.viewModel.BehaviorViewModel
import com.lorroro.mobile.utils.AreaUtils2
import com.lorroro.mobile.utils.DialogUtil
import com.lorroro.mobile.utils.observeSafely
import com.lorroro.m.widget.HhzLoadMorePageHelper
import androidx.recyclerview.widget.RecyclerView

class DecorateGoodsFragment : BaseFragment<FragmentDecorateGoodsListBinding>() {
    /**
     * Read from the arguments in onCreate, then possibly replaced by the parent DecorateFragment's
     * params in onViewCreated; refresh(String?) writes its decorateId.
     */
    private var entryParams: GoodsListEntryParams? = null

    private var mallGoodsListViewModel: MallGoodsListViewModel? = null
    private var behaviorViewModel: BehaviorViewModel? = null
    private var provinceId: String? = null

    /**
     * Next page to request; 1 means the next result replaces the list instead of extending it.
     */
    private var page: Int = 1
    /**
     * Holds both HhzContentExtend and ContentInfo rows, hence Any; the same instance is handed to
     * the adapter, so changes here show after a notify call.
     */
    private val mallGoodsInfos: java.util.ArrayList<Any> = java.util.ArrayList()
    var hhzLoadMorePageHelper: HhzLoadMorePageHelper<Int>? = null

    private var mallGoodsListAdapter: MallGoodsListAdapter? = null

    var collectWikiListener: CollectWikiListener = CollectWikiListener()

    var fromAnalysisInfo : FromAnalysisInfo? = null

    /**
     * Prefix set by initAna and joined with "contents" in checkGoodsListener; it stays empty for
     * list types other than 13 and 14.
     */
    private var card_event = ""

    var layoutManager : StaggeredGridLayoutManager? = null

    /**
     * Defaults to 14 when no params arrive; onCreate overwrites it from the argument params, so a
     * later swap to the parent's params does not change it.
     */
    private var type: Int = 14

    companion object {
        @JvmStatic
        fun newInstance(params: GoodsListEntryParams?): DecorateGoodsFragment {
            val fragment = DecorateGoodsFragment()
            val bundle = Bundle()
            bundle.putParcelable("entryParams", params)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            entryParams = it.getParcelable("entryParams")
        }
        entryParams?.let {
            // Replaces the default listener with one built for this list type.
            collectWikiListener = CollectWikiListener(it.listType)
            type = it.listType
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without location info provinceId stays null and is passed as null to non-14 requests.
        if (LocationCenter.getInstance().locationInfo != null) {
            provinceId = AreaUtils2.getAcceptCityIds(
                activity, LocationCenter
                    .getInstance().locationInfo
            )
        }

        page = 1
        mallGoodsInfos.clear()
        // Prefer the parent fragment's params when it provides them
        if (page == 1 && entryParams != null && parentFragment is DecorateFragment) {
            // A null from getParams keeps the fragment's own params.
            entryParams = when (parentFragment) {
                is DecorateFragment -> {
                    ((parentFragment) as DecorateFragment).getParams() ?: entryParams
                }
                else -> {
                    entryParams
                }
            }
        }

        // Must run before collectWikiListener.bind below, which receives fromAnalysisInfo.
        initAna()

        layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
        layoutManager?.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        viewBinding.recycleView.layoutManager = layoutManager

        // The helper hands in the page to load and the lambda picks the same request form as the
        // initial load; it starts from page, which is 1 here.
        hhzLoadMorePageHelper = HhzLoadMorePageHelper({ page: Int ->
            when (type) {
                14 -> {
                    mallGoodsListViewModel?.getMallGoodsList(page)
                }
                else -> {
                    mallGoodsListViewModel?.getMallGoodsList(entryParams!!, provinceId, page)
                }
            }
        }, page)
        hhzLoadMorePageHelper?.reset()
        hhzLoadMorePageHelper?.addScrollListener(viewBinding.recycleView)

        // The adapter shares mallGoodsInfos, so every later clear or addAll here changes what it
        // shows; a row click opens the row's link.
        mallGoodsListAdapter = MallGoodsListAdapter(
            activity,
            entryParams,
            mallGoodsInfos,
            checkGoodsListener,
            collectWikiListener,
            null,
            false
        ).apply {
            setOnItemClickListener { entity, _ ->
                LinkRouter.openLink(this@DecorateGoodsFragment.context, entity.link, "", null, null)
            }
        }
        viewBinding.recycleView.adapter = mallGoodsListAdapter

        // Assigns both view models, so it has to come before the first request: earlier, the
        // null-safe calls would do nothing.
        bindViewModel()
        when (type) {
            14 -> {
                mallGoodsListViewModel?.getMallGoodsList(page)
            }
            else -> {
                mallGoodsListViewModel?.getMallGoodsList(entryParams!!, provinceId, page)
            }
        }

        // Runs after bindViewModel so behaviorViewModel is already set.
        collectWikiListener.bind(behaviorViewModel, fromAnalysisInfo, "")
    }

    //用户跳转切换风格改变风格id后刷新列表
    fun refresh(mDecorateId: String?) {
        // The list is not cleared here; old rows stay until the page-1 result arrives and initData
        // clears them.
        page = 1
        hhzLoadMorePageHelper?.reset()
        entryParams?.decorateId = mDecorateId!!
        when (type) {
            14 -> {
                mallGoodsListViewModel?.getMallGoodsList(page)
            }
            else -> {
                mallGoodsListViewModel?.getMallGoodsList(entryParams!!, provinceId, page)
            }
        }
    }

    //tab点击刷新回到顶部
    fun refresh() {
        page = 1
        hhzLoadMorePageHelper?.reset()
        when (type) {
            14 -> {
                mallGoodsListViewModel?.getMallGoodsList(page)
            }
            else -> {
                mallGoodsListViewModel?.getMallGoodsList(entryParams!!, provinceId, page)
            }
        }
        // Jumps to the top at once, before the new page has arrived.
        layoutManager?.scrollToPositionWithOffset(0, 0)
    }

    @SuppressLint("CheckResult")
    private fun bindViewModel() {
        mallGoodsListViewModel =
            ViewModelProvider(requireActivity()).get(MallGoodsListViewModel::class.java)
        behaviorViewModel =
            ViewModelProvider(requireActivity()).get(BehaviorViewModel::class.java)
        mallGoodsListViewModel?.mallGoodsListData?.observeSafely(viewLifecycleOwner) {
            // Each emission pairs the data with a sort type; results whose sort type differs from
            // this fragment's entryParams.sort_type are dropped.
            if (it.second == entryParams?.sort_type) {
                initData(it.first)
            }
        }?.setCallback {th ->
            mallGoodsListViewModel?.postErrorTo(th, mallGoodsListViewModel?.errorLiveData)
        }

        // These rows are ContentInfo and go through delegateData, which shares page and the list
        // with initData.
        mallGoodsListViewModel?.bindBoxWikiLiveData?.observeSafely(viewLifecycleOwner) {
            delegateData(it)
        }?.setCallback { th ->
            mallGoodsListViewModel?.postErrorTo(th, mallGoodsListViewModel?.errorLiveData)
        }

        mallGoodsListViewModel?.errorLiveData?.observeSafely(viewLifecycleOwner) {
            viewBinding.loadAnimationView.loadingComplete()
            hhzLoadMorePageHelper?.refresh()
            // The error view with its retry appears only when nothing is shown; with rows already
            // loaded the error only ends the loading state.
            if (mallGoodsInfos.size == 0) {
                viewBinding.loadAnimationView.showError(
                    getString(R.string.error_msg)
                ) { onRefresh() }
            }
        }

        behaviorViewModel?.favWikiLiveData?.observeSafely(viewLifecycleOwner) { pair ->
            for (i in mallGoodsInfos.indices) {
                val data = mallGoodsInfos[i]
                if (data is HhzContentExtend<*>) {
                    if (data.type == 1202) {
                        // Assumes type 1202 content of an HhzContentExtend is a MallGoodsInfo; any
                        // other content type makes this cast throw.
                        val wiki = data.content as MallGoodsInfo
                        if (TextUtils.equals(wiki.id, pair.second)) {
                            wiki.is_fav = 1
                            mallGoodsListAdapter?.headerCount?.let { headCount ->
                                mallGoodsListAdapter?.notifyItemChanged(headCount + i, Any())
                            }
                            DialogUtil.showAlbumDialogOrSnack(
                                childFragmentManager,
                                context,
                                wiki,
                                2,
                                12,
                                ""
                            )
                        }
                    }
                } else if (data is ContentInfo) {
                    if (data.type == 1202) {
                        if (TextUtils.equals(data.wiki?.id, pair.second)) {
                            data.wiki?.is_fav = 1
                            mallGoodsListAdapter?.headerCount?.let { headCount ->
                                mallGoodsListAdapter?.notifyItemChanged(headCount + i, Any())
                            }
                            DialogUtil.showAlbumDialogOrSnack(
                                childFragmentManager,
                                context,
                                data.wiki,
                                2,
                                12,
                                ""
                            )
                        }
                    }
                }
            }
        }?.setCallback {
            behaviorViewModel?.handleError(it)
        }

        behaviorViewModel?.unfavWikiLiveData?.observeSafely(viewLifecycleOwner) { pair ->
            for (i in mallGoodsInfos.indices) {
                val data = mallGoodsInfos[i]
                if (data is HhzContentExtend<*>) {
                    if (data.type == 1202) {
                        val wiki = data.content as MallGoodsInfo
                        if (TextUtils.equals(wiki.id, pair.second)) {
                            wiki.is_fav = 0
                            mallGoodsListAdapter?.headerCount?.let { headCount ->
                                mallGoodsListAdapter?.notifyItemChanged(headCount + i, Any())
                            }
                        }
                    }
                } else if (data is ContentInfo) {
                    if (data.type == 1202) {
                        if (TextUtils.equals(data.wiki?.id, pair.second)) {
                            data.wiki?.is_fav = 0
                            mallGoodsListAdapter?.headerCount?.let { headCount ->
                                mallGoodsListAdapter?.notifyItemChanged(headCount + i, Any())
                            }
                        }
                    }
                }
            }
            // Shown after the scan, whether or not a row matched.
            ToastUtil.showToastText(context, "已取消想买")
        }?.setCallback {
            behaviorViewModel?.handleError(it)
        }

    }

    private fun initAna() {
        fromAnalysisInfo = FromAnalysisInfo()
        // For any other list type act_from stays unset and card_event stays empty.
        when (entryParams?.listType) {
            13 -> {
                fromAnalysisInfo?.act_from = "ThemeGoods"
                card_event = "decothemedetail_goods_"
            }
            14 -> {
                fromAnalysisInfo?.act_from = "recommendGoodsfeed"
                card_event = "recommendGoodsfeed_"
            }
        }
    }

    /**
     * Used for mallGoodsListData results; on page 1 the list is cleared first, so a refresh
     * replaces the rows and later pages append.
     */
    private fun initData(apiData: ApiModel<MallApiList<HhzContentExtend<MallGoodsInfo>>>) {
        mallGoodsListAdapter?.setRefresh(true)
        if (page == 1) {
            mallGoodsInfos?.clear()
            // Records the page view only on first-page results of list type 14.
            if (entryParams?.listType == 14) {
                EventTracker.trackPageView(
                    requireActivity(), this, "recommendGoodsfeed", null, "goodsTab"
                )
            }
        }
        mallGoodsInfos?.addAll(apiData.data.list)
        mallGoodsListAdapter?.notifyDataSetChanged()
        // Moves to the next page, e.g. after page 1 arrives page is 2 and the helper gets 2 with
        // is_over.
        page++
        hhzLoadMorePageHelper?.updateLoadState(apiData.data.is_over, page)
    }


    /**
     * Same flow as initData, applied to ContentInfo rows from bindBoxWikiLiveData.
     */
    private fun delegateData(apiData: ApiModel<MallApiList<ContentInfo>>) {
        mallGoodsListAdapter?.setRefresh(true)
        if (page == 1) {
            mallGoodsInfos?.clear()
            if (entryParams?.listType == 14) {
                EventTracker.trackPageView(
                    requireActivity(), this, "recommendGoodsfeed", null, "goodsTab"
                )
            }
        }
        mallGoodsInfos?.addAll(apiData.data.list)
        mallGoodsListAdapter?.notifyDataSetChanged()
        page++
        hhzLoadMorePageHelper?.updateLoadState(apiData.data.is_over, page)
    }

    var checkGoodsListener = View.OnClickListener {
        // Expects the clicked view to carry a MallGoodsInfo under R.id.tag_item; it records a stat
        // event, then opens by id or middle_link with the context's class name.
        val data = it.getTag(R.id.tag_item) as MallGoodsInfo
        ApiProxyFactory.getProxy(GioApi::class.java).trackObjectStatSign(
            card_event+ "contents", data.id,
            "wiki", data.statSign
        )
        RouteNavigator.openWikiOrLink(it.context.javaClass.simpleName, data.id, data.middle_link, fromAnalysisInfo)
    }

    private fun onRefresh() {
        // Clears and notifies at once so the error state's retry starts from an empty grid before
        // the page-1 request.
        page = 1
        mallGoodsInfos.clear()
        mallGoodsListAdapter?.setRefresh(false)
        mallGoodsListAdapter?.notifyDataSetChanged()
         when (type) {
             14 -> {
                 mallGoodsListViewModel?.getMallGoodsList(page)
             }
             else -> {
                 mallGoodsListViewModel?.getMallGoodsList(entryParams!!, provinceId, page)
             }
         }
        hhzLoadMorePageHelper?.reset()
    }

}
