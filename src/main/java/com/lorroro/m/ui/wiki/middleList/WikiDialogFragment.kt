/*
 * Shows a vertically paged list of recommended wiki goods for one goods item, loads it page by
 * page through the activity-scoped WikiDialogViewModel, and lets the user toggle the "want to buy"
 * and "bought" flags on each card. In onViewCreated the fragment reads its arguments, attaches a
 * snap helper, and then calls bindViewModel, which subscribes to list results and sends the page 1
 * request. Later pages come from loadMore, which the adapter's delegate calls, and a failed page
 * rolls the shared page counter back. Card callbacks send fav and buy toggles to
 * BehaviorSuspendViewModel, whose result LiveData update the matching item in place and refresh
 * only that row. fromAnalysisInfo is one shared object whose statSign each toggle overwrites and
 * later navigation carries.
 */
package com.lorroro.m.ui.wiki.middleList

import android.animation.Animator
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.entity.FromAnalysisInfo
import com.entity.MallGoodsInfo
import com.entity.OnlyOneMallGoodsInfo
import com.entity.WikiMiddleResp
import com.entity.content.HhzContentExtend
import com.lorroro.adapter.EmptyAdapterMarker
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapter
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapterProvider
import com.lorroro.adapter.loadmore.MultiLoadMoreDelegate
import com.lorroro.base.livedata.StatefulCallback
import com.lorroro.base.livedata.StatefulObserver
import com.lorroro.base.utils.SpUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.AdapterFindCommodityWikiLayoutBinding
import com.lorroro.m.databinding.FragmentWikiDialogBinding
import com.lorroro.m.databinding.LottieSwipeToFindMoreBinding
import com.lorroro.m.decorationTask.applyStatSign
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.trade.brand.adapter.FooterBindingProvider
import com.lorroro.m.ui.trade.brand.interf.OnWikiCardClickListener
import com.lorroro.m.ui.trade.mall.openOtherLink
import com.lorroro.m.ui.viewModel.BehaviorSuspendViewModel
import com.lorroro.mobile.utils.DialogUtil
import com.utils.gone
import com.utils.visible
import io.reactivex.disposables.CompositeDisposable
import analysis.AnalysisReporter

class WikiDialogFragment : BaseFragment<FragmentWikiDialogBinding>() {
    companion object {
        /**
         * Packs the arguments under the same keys that onViewCreated reads. obj_statSign may be
         * null, but the other three are read back with !! and must be set.
         */
        fun newInstance(wikiInfo: MallGoodsInfo, actFrom: String, contentId: String, obj_statSign: String?): WikiDialogFragment {
            val fragment = WikiDialogFragment()
            val bundle = Bundle()
            bundle.putParcelable("wikiInfo", wikiInfo)
            bundle.putString("actFrom", actFrom)
            bundle.putString("contentId", contentId)
            bundle.putString("obj_statSign", obj_statSign)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Page number of the last request. It starts at 1, goes up in loadMore and goes back down by
     * one when a later page fails.
     */
    var page = 1
    var wikiInfo: MallGoodsInfo = MallGoodsInfo()
    var actFrom = ""
    var contentId = ""
    /**
     * Channel status taken from the first item of page 1; 1 means that item is shown as a normal
     * card.
     */
    private var status = 1
    private var statSign = ""
    /**
     * Scoped to this fragment, so the fav and buy results observed below come only from toggles
     * made here.
     */
    private val behaviorViewModel by lazy { ViewModelProvider(this).get<BehaviorSuspendViewModel>(BehaviorSuspendViewModel::class.java) }
    /**
     * Scoped to the host activity, so other components sharing that activity can read the page,
     * status and scroll-top values posted to it.
     */
    internal val wikiDialogViewModel by activityViewModels<WikiDialogViewModel>()
    private val adapter: MultiLoadMoreAdapter<Any> by lazy {
        // Built on first access, so createBindUIFun receives status and statSign as they stand at
        // that moment. In the normal flow that is in the page 1 onSuccess, after status has been
        // set.
        MultiLoadMoreAdapter<Any>(
            MultiLoadMoreAdapterProvider(WikiCommodityBindingProvider(), null, FooterBindingProvider()),
            object : MultiLoadMoreDelegate() {
                override fun onLoadMore() {
                    loadMore()
                }
            },
            createBindUIFun(onWikiCardClickListener, status, statSign) { pos, type ->
                if (type == 0) {
                    // Only type 0 reports are forwarded, and pos goes to the activity-scoped
                    // pageLiveData.
                    wikiDialogViewModel.pageLiveData.postValue(pos)
                }
            },
            // 局部刷新想买/买过按钮状态
            initEffect = { viewBinding, any, _, _ ->
                if (viewBinding is AdapterFindCommodityWikiLayoutBinding) {
                    // Reduces the three item shapes to their MallGoodsInfo; any other type is cast
                    // directly, which throws if it is not one.
                    val content = when (any) {
                        is OnlyOneMallGoodsInfo -> any.mallGoodsInfo.content
                        is MallGoodsInfo -> any
                        is HhzContentExtend<*> -> any.content as MallGoodsInfo
                        else -> any as MallGoodsInfo
                    }
                    // is_fav 0 picks the empty icon, and the buy icon below uses the same 0 test
                    // on is_buy.
                    viewBinding.ivFavorite.setImageDrawable(
                        ContextCompat.getDrawable(
                            viewBinding.root.context,
                            if (content.is_fav == 0) R.drawable.ic_wiki_collect else R.drawable.ic_wiki_collected
                        )
                    )
                    viewBinding.tvFavorite.text = if (content.is_fav == 1) "已想买" else "想买"
                    viewBinding.ivBuy.setImageDrawable(
                        ContextCompat.getDrawable(
                            viewBinding.root.context,
                            if (content.is_buy == 0) R.drawable.ic_wiki_buy else R.drawable.ic_wiki_bought
                        )
                    )
                    viewBinding.tvBuy.text = if (content.is_buy == 1) "已买过" else "买过"
                }
            }
        )
    }

    private val compositeDisposable by lazy { CompositeDisposable() }

    /**
     * One instance shared by all callbacks. doCollectAction and doButAction overwrite its
     * statSign, so a later navigation carries the statSign of the last toggled item.
     */
    private val fromAnalysisInfo by lazy { FromAnalysisInfo() }

    private val onWikiCardClickListener = object : OnWikiCardClickListener {
        override fun onWikiShare(url: String) {

        }

        // Reports the click with the item's statSign before opening the external link tagged
        // "note_wikilist_layer".
        override fun onGoodsItemClick(position: Int, wiki: MallGoodsInfo, wikiId: String) {
            wikiDialogViewModel.wikiClickBuy(wikiId, wiki.statSign)
            wiki.openOtherLink("note_wikilist_layer", fromAnalysisInfo)
        }

        // Expanding a card toggles the want-to-buy flag via doCollectAction. Items of any other
        // type are ignored, and an index outside the list throws from get.
        override fun onCardExpand(index: Int) {
            val item = adapter.getItems()?.get(index)
            if (item != null) {
                if (item is HhzContentExtend<*>) {
                    doCollectAction(item.content as MallGoodsInfo)
                } else if (item is OnlyOneMallGoodsInfo) {
                    doCollectAction(item.mallGoodsInfo.content)
                }
            }
        }

        // Collapsing a card toggles the bought flag via doButAction, with the same item handling
        // as onCardExpand.
        override fun onCardCollapse(index: Int) {
            val item = adapter.getItems()?.get(index)
            if (item != null) {
                if (item is HhzContentExtend<*>) {
                    doButAction(item.content as MallGoodsInfo)
                } else if (item is OnlyOneMallGoodsInfo) {
                    doButAction(item.mallGoodsInfo.content)
                }
            }
        }

        // Opens the goods detail and then reports the goods statSign; onGoodsClick opens the same
        // page without reporting.
        override fun onGoodsBuyClick(goodInfo: MallGoodsInfo) {
            RouteNavigator.toWikiDetail(
                "CommodityDetail",
                goodInfo.id,
                fromAnalysisInfo.applyStatSign(goodInfo.statSign)
            )
            AnalysisReporter.reportStat(goodInfo.statSign)
        }

        override fun onGoodsClick(wiki: MallGoodsInfo) {
            RouteNavigator.toWikiDetail("CommodityDetail", wiki.id, fromAnalysisInfo.applyStatSign(wiki.statSign))
        }

        override fun onTagClick(uid: String) {
            RouteNavigator.toUserCenter(uid, "CommodityDetail", "", "", fromAnalysisInfo)
        }

        override fun onWikiClick(wikiId: String, statSign: String) {
            RouteNavigator.toWikiDetail("CommodityDetail", wikiId, fromAnalysisInfo.applyStatSign(statSign))
        }
    }

    /**
     * Bumps page before the request, so the request asks for the next page, and onFailure undoes
     * the bump. For example, if page 2 fails, page returns to 1 and the next loadMore asks for 2
     * again.
     */
    private fun loadMore() {
        ++page
        wikiDialogViewModel.getRecommendWikis(page, wikiInfo.id, actFrom, contentId, wikiInfo.brand_info?.id)
    }

    /**
     * Walks every item and sets is_fav on each one whose goods id matches. The album dialog or
     * snackbar is offered only when the flag is turned on. changedIndex keeps the last match so
     * that one row is refreshed.
     */
    private fun behaviorWikiFav(id: String, isChecked: Boolean) {

        var changedIndex = -1
        adapter.getItems()?.forEachIndexed { position, item ->
            if (item is OnlyOneMallGoodsInfo) {
                if (TextUtils.equals(item.mallGoodsInfo.content.id, id)) {
                    changedIndex = position
                    item.mallGoodsInfo.content.is_fav = if (isChecked) 1 else 0
                    if (isChecked) {
                        DialogUtil.showAlbumDialogOrSnack(
                            childFragmentManager,
                            context,
                            item.mallGoodsInfo.content,
                            2,
                            12,
                            "WikiMiddleList"
                        )
                    }
                }
            } else if (item is HhzContentExtend<*>) {
                if (TextUtils.equals((item.content as MallGoodsInfo).id, id)) {
                    changedIndex = position
                    item.content.is_fav = if (isChecked) 1 else 0
                    if (isChecked) {
                        DialogUtil.showAlbumDialogOrSnack(
                            childFragmentManager,
                            context,
                            item.content,
                            2,
                            12,
                            "WikiMiddleList"
                        )
                    }
                }
            }
        }

        if (changedIndex >= 0) {
            // A non-null payload asks RecyclerView for a partial rebind of that row rather than a
            // full one.
            adapter.notifyItemChanged(changedIndex, Any())
        }
    }

    /**
     * count is the new is_buy value. A count of 1 marks the item bought and offers the album
     * dialog with type 1; any other value shows the cancel toast and is stored as it is.
     */
    private fun behaviorWikiBuy(id: String, count: Int) {
        if (count != 1) ToastUtil.showToastText(context, "已取消买过")
        var changedIndex = -1
        adapter.getItems()?.forEachIndexed { position, item ->
            if (item is OnlyOneMallGoodsInfo) {
                if (TextUtils.equals(item.mallGoodsInfo.content.id, id)) {
                    changedIndex = position
                    item.mallGoodsInfo.content.is_buy = count
                    if (count == 1) {
                        DialogUtil.showAlbumDialogOrSnack(
                            childFragmentManager,
                            context,
                            item.mallGoodsInfo.content,
                            1,
                            12,
                            "WikiMiddleList"
                        )
                    }
                }
            } else if (item is HhzContentExtend<*>) {
                if (TextUtils.equals((item.content as MallGoodsInfo).id, id)) {
                    changedIndex = position
                    item.content.is_buy = count
                    if (count == 1) {
                        DialogUtil.showAlbumDialogOrSnack(
                            childFragmentManager,
                            context,
                            item.content,
                            1,
                            12,
                            "WikiMiddleList"
                        )
                    }
                }
            }
        }
        if (changedIndex >= 0) {
            adapter.notifyItemChanged(changedIndex, Any())
        }
    }

    private fun bindViewModel() {
        // StatefulObserver routes the LiveData states to these callbacks. The same observer
        // handles page 1 and every later page and tells them apart by page.
        wikiDialogViewModel.wikiMiddleLiveData.observe(
            viewLifecycleOwner, StatefulObserver(
                object : StatefulCallback<WikiMiddleResp> {
                    override fun onLoading(message: String, progress: Float) {
                        super.onLoading(message, progress)
                        viewBinding.loadingView.showLoading()
                    }

                    override fun onFailure(message: String, cause: Throwable) {
                        viewBinding.loadingView.loadingComplete()
                        // Undoes loadMore's increment so the same page is retried; page 1 is never
                        // decremented.
                        if (page > 1) page--
                        adapter.showLoading()
                    }

                    override fun onSuccess(resp: WikiMiddleResp) {
                        viewBinding.loadingView.loadingComplete()
                        // The adapter, layout manager and scroll listener are attached only on the
                        // first page.
                        if (page == 1) {
                            // 首条的状态不为1时，只用于记录状态，不展示
                            if (resp.list.size > 0 && resp.list[0].content.channel_spu_status != 1) {
                                status = resp.list[0].content.channel_spu_status
                                resp.list = resp.list.drop(1)
                            } else status = 1
                            wikiDialogViewModel.intLiveData.postValue(status)
                            viewBinding.rvWiki.adapter = adapter
                            viewBinding.rvWiki.layoutManager = LinearLayoutManager(context)
                            viewBinding.rvWiki.addOnScrollListener(
                                object : RecyclerView.OnScrollListener() {
                                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                                        // Once scrolling settles, posts true when the first
                                        // visible position is 0, meaning the list is at its top,
                                        // and false otherwise.
                                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                                            val childAdapterPosition = layoutManager.findFirstVisibleItemPosition()
                                            if (childAdapterPosition == 0) {
                                                wikiDialogViewModel.boolLiveData.postValue(true)
                                            } else {
                                                wikiDialogViewModel.boolLiveData.postValue(false)
                                            }
                                        }
                                    }
                                }
                            )
                        }
                        showSwipeAnim()
                        if (page == 1) {
                            // A page 1 with exactly one item, counted after any drop above, is
                            // wrapped in OnlyOneMallGoodsInfo. With the two-item example above,
                            // nothing is wrapped.
                            if (resp.list.size == 1) {
                                adapter.prependItems(listOf(OnlyOneMallGoodsInfo(resp.list[0])))
                            } else {
                                adapter.prependItems(resp.list)
                            }
                        } else {
                            adapter.addItems(resp.list)
                        }
                        // is_over 1 means there are no more pages, so an empty marker replaces the
                        // footers.
                        if (resp.is_over == 1) {
                            adapter.setFooters(listOf(EmptyAdapterMarker()))
                        }
                        adapter.showLoading()
                    }

                }
            )
        )

        // First request, sent after the observer is registered so that its states are received;
        // page is still 1 here.
        wikiDialogViewModel.getRecommendWikis(page, wikiInfo.id, actFrom, contentId, wikiInfo.brand_info?.id)

        // The M and N results carry the wiki id in second: M marks the item as wanted, and N
        // clears the flag and shows a toast.
        behaviorViewModel.getObjectResultM().observe(viewLifecycleOwner) {
            behaviorWikiFav(it.second, true)
        }
        behaviorViewModel.getObjectResultN().observe(viewLifecycleOwner) {
            behaviorWikiFav(it.second, false)
            ToastUtil.showToastText(context, "已取消想买")
        }

        // first holds the new buy count, read as any Number and narrowed to Int.
        behaviorViewModel.getCountResult().observe(viewLifecycleOwner) {
            val wiki_id = it.second
            val is_buy = it.first
            behaviorWikiBuy(wiki_id, (is_buy as Number).toInt())
        }
    }

    /**
     * Toggles bought: is_buy 1 sends unBuy, and anything else sends buy, with the result coming
     * back through getCountResult. The statSign is first written into both act_params and statSign
     * of the shared fromAnalysisInfo so that the request carries it.
     */
    private fun doButAction(info: MallGoodsInfo) {
        fromAnalysisInfo.act_params.put(
            "statSign",
            info.statSign
        )
        fromAnalysisInfo.statSign = info.statSign
        if (info.is_buy == 1) {
            behaviorViewModel.wikiUnBuy(info.id, MallGoodsInfo.TYPE_COLLECT_WIKI, fromAnalysisInfo)
        } else {
            behaviorViewModel.wikiBuy(info.id, MallGoodsInfo.TYPE_COLLECT_WIKI, fromAnalysisInfo)
        }
    }

    /**
     * Same pattern as doButAction, here for the want-to-buy flag, with the result arriving through
     * getObjectResultM or getObjectResultN.
     */
    private fun doCollectAction(info: MallGoodsInfo) {
        fromAnalysisInfo.act_params.put(
            "statSign",
            info.statSign
        )
        fromAnalysisInfo.statSign = info.statSign
        if (info.is_fav == 1) {
            behaviorViewModel.unfavWiki(info.id, MallGoodsInfo.TYPE_COLLECT_WIKI, fromAnalysisInfo)
        } else {
            behaviorViewModel.favWiki(info.id, MallGoodsInfo.TYPE_COLLECT_WIKI, fromAnalysisInfo)
        }
    }

    private fun initViews() {
        // 按页吸附，使条目顶部对齐列表顶部
        object : PagerSnapHelper() {
            private var verticalHelper: OrientationHelper? = null

            private fun distanceFromStart(targetView: View, helper: OrientationHelper): Int {
                return helper.getDecoratedStart(targetView) - helper.getStartAfterPadding()
            }

            private fun getVerticalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
                // Created on the first call and reused afterwards.
                verticalHelper =
                    verticalHelper ?: OrientationHelper.createVerticalHelper(layoutManager)
                return verticalHelper!!
            }

            override fun calculateDistanceToFinalSnap(
                layoutManager: RecyclerView.LayoutManager,
                targetView: View
            ): IntArray? {
                // Example: an item whose decorated top sits at 120 px in a list with 16 px top
                // padding gives a scroll of 104 px; x is always 0.
                return intArrayOf(0, distanceFromStart(targetView, getVerticalHelper(layoutManager)))
            }
        }.attachToRecyclerView(viewBinding.rvWiki)
    }

    private fun showSwipeAnim() {
        // The guide plays only until the preference is set, which hideSwipeAnim does. This check
        // runs after each successful load.
        if (!SpUtils.getBoolean(context, "wiki_middle_list_guide", false)) {
            viewBinding.layoutLottie.apply {
                this.root.visible()
                var animationTimes = 0
                guideAnimation.playAnimation()
                guideAnimation.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator?) {
                    }

                    override fun onAnimationEnd(animation: Animator?) {

                    }

                    override fun onAnimationCancel(animation: Animator?) {
                    }

                    // animationTimes counts repeats, so the guide hides on the second repeat.
                    override fun onAnimationRepeat(animation: Animator?) {
                        animationTimes++
                        if (animationTimes > 1) {
                            hideSwipeAnim(viewBinding.layoutLottie)
                        }
                    }

                })
                // Tapping the overlay hides the guide early, which also sets the preference.
                root.setOnClickListener {
                    hideSwipeAnim(viewBinding.layoutLottie)
                }
            }
        }
    }

    /**
     * Hides and stops the guide, then stores the flag so that showSwipeAnim skips it from then on;
     * a null binding does nothing.
     */
    private fun hideSwipeAnim(binding: LottieSwipeToFindMoreBinding?) {
        binding?.apply {
            this.root.gone()
            guideAnimation.pauseAnimation()
            guideAnimation.cancelAnimation()
            SpUtils.putBoolean(context, "wiki_middle_list_guide", true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first three arguments must be present and non-null, or these reads throw. A missing
        // obj_statSign falls back to an empty string.
        wikiInfo = requireArguments().getParcelable("wikiInfo")!!
        actFrom = requireArguments().getString("actFrom")!!
        contentId = requireArguments().getString("contentId")!!
        statSign = requireArguments().getString("obj_statSign") ?: ""

        // The snap helper is attached first, and bindViewModel then sends the page 1 request.
        initViews()
        bindViewModel()
    }
}
