/*
 * Shows a two-column, paged list of wiki cards for one classification, fed by a view model scoped
 * to the fragment and shown through a load-more adapter. The page number is kept in the fragment.
 * The first request goes out on the first resume after each view is created. Later pages come from
 * the adapter's load-more callback, and a Loading value on the activity-shared pageState resets
 * the list to page 1 while the fragment is visible. Each success advances the page and posts
 * Success to pageState; a failure posts Failure. Favorite changes from the activity-scoped
 * behavior and translation view models are copied onto the matching items by wiki id.
 */
package com.lorroro.m.ui.trade.brand.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.entity.ContentInfo
import com.entity.FindWikiEntity
import com.entity.FromAnalysisInfo
import com.entity.MallGoodsInfo
import com.hjq.gson.factory.GsonFactory
import com.lorroro.adapter.EmptyAdapterMarker
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapter
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapterProvider
import com.lorroro.adapter.loadmore.MultiLoadMoreDelegate
import com.lorroro.base.livedata.State
import com.lorroro.base.livedata.StatefulCallback
import com.lorroro.base.livedata.StatefulObserver
import com.lorroro.m.utils.ToastUtil
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.base.FooterViewProvider
import com.lorroro.m.databinding.AdapterWikiDetailBinding
import com.lorroro.m.databinding.FragmentFindCommodityBinding
import com.lorroro.m.decorationTask.applyStatSign
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.trade.brand.adapter.RecommendBindingProvider
import com.lorroro.m.ui.trade.brand.interf.OnWikiCardClickListener
import com.lorroro.m.ui.trade.brand.viewModel.FindCommodityFragmentViewModel
import com.lorroro.m.ui.trade.brand.viewModel.FindCommodityViewModel
import com.lorroro.m.ui.trade.brand.viewModel.FindWikiTranslateViewModel
import com.lorroro.m.ui.trade.mall.openOtherLink
import com.lorroro.m.ui.trade.mall.spuDetail.listener.CollectWikiListener
import com.lorroro.m.ui.viewModel.BehaviorViewModel
import com.lorroro.mobile.utils.ViewStateHelper
import com.lorroro.mobile.utils.observeSafely

@SuppressLint("SetTextI18n")
class FindCommodityFragment : BaseFragment<FragmentFindCommodityBinding>() {

    companion object {
        /**
         * The id is stored under "params_id"; onViewCreated reads it back and falls back to 0 when
         * the arguments or the key are missing.
         */
        fun newInstance(classifyId: Int) = FindCommodityFragment().apply {
            arguments = Bundle().apply {
                putInt("params_id", classifyId)
            }
        }
    }

    /**
     * Set in onViewCreated, which runs before onResume sends the first request, so every load uses
     * the id from the arguments.
     */
    internal var classifyId: Int = 0
    private var position = 0

    /**
     * Scoped to the fragment, so its wikiLiveData outlives a recreated view; this is how
     * bindViewModel can find an earlier Success still held.
     */
    internal val findCommodityFragmentViewModel by lazy {
        ViewModelProvider(this).get(
            FindCommodityFragmentViewModel::class.java
        )
    }

    /**
     * Shared with the activity. Its pageState works both ways: a Loading value asks for a refresh,
     * and this fragment posts Success or Failure back.
     */
    private val findCommodityViewModel by lazy {
        ViewModelProvider(requireActivity()).get(
            FindCommodityViewModel::class.java
        )
    }

    private val findWikiTranslateViewModel by lazy {
        ViewModelProvider(requireActivity()).get(
            FindWikiTranslateViewModel::class.java
        )
    }

    var collectWikiListener = CollectWikiListener()

    /**
     * Two columns, scrolling vertically. Built anew on each read, so a recreated view gets its own.
     */
    private val linearLayoutManager: StaggeredGridLayoutManager
        get() = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    /**
     * The next page to request. It starts at 1, goes back to 1 on refresh, and moves up only after
     * a result is applied: after the first success it is 2, so onLoadMore asks for page 2.
     */
    internal var page = 1

    private val fromAnalysisInfo by lazy { FromAnalysisInfo() }
    /**
     * True only between onResume and onPause, so among fragments sharing pageState, only a resumed
     * one acts on a Loading value.
     */
    private var isCurrentVisible = false
    /**
     * Allows one initial load per view. onDestroyView clears it, so a recreated view loads again
     * on its next resume.
     */
    private var isLazyLoad = false

    private val adapter: MultiLoadMoreAdapter<ContentInfo> by lazy {
        MultiLoadMoreAdapter(
            MultiLoadMoreAdapterProvider(
                RecommendBindingProvider(
                    { viewGroup, _ ->
                        AdapterWikiDetailBinding.inflate(
                            LayoutInflater.from(
                                viewGroup.context
                            ), viewGroup, false
                        )
                    }),
                null,
                FooterViewProvider()
            ),
            object : MultiLoadMoreDelegate() {
                // Requests the current page. Page is increased only in onSuccess, so calls made
                // before a result arrives ask for the same page.
                override fun onLoadMore() {
                    findCommodityFragmentViewModel.loadWikiList(page, classifyId)
                }
            },
            createBindUIFun(onWikiCardClickListener),
            headInit = { viewBinding, _, position ->
                if (viewBinding.root.layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                    val layoutParams: StaggeredGridLayoutManager.LayoutParams =
                        viewBinding.root.layoutParams as StaggeredGridLayoutManager.LayoutParams
                    layoutParams.isFullSpan = true
                }
            },
            initEffect = { viewBinding, any, position, _ ->
                if (viewBinding is AdapterWikiDetailBinding) {
                    ViewStateHelper.bindWikiCollectIcon(
                        viewBinding.root.context,
                        any.wiki.is_fav,
                        viewBinding.ivCollect
                    )
                }
            }
        )
    }


    private val onWikiCardClickListener = object : OnWikiCardClickListener {
        override fun onTagClick(uid: String) {
            RouteNavigator.openUserCenterWithParams(
                uid,
                "CommodityDetail",
                "",
                "",
                fromAnalysisInfo
            )
        }

        override fun onWikiClick(wikiId: String, statSign: String) {
            RouteNavigator.openWikiDetail(
                "CommodityDetail",
                wikiId,
                fromAnalysisInfo.applyStatSign(statSign)
            )
        }

        override fun onGoodsClick(wiki: MallGoodsInfo) {
            RouteNavigator.openWikiOrLink(
                "CommodityDetail",
                wiki.id,
                wiki.middle_link,
                fromAnalysisInfo.applyStatSign(wiki.statSign)
            )
        }

        override fun onGoodsBuyClick(goodInfo: MallGoodsInfo) {
            WikiContentBottomDialogFragment.create(
                goodInfo.id,
                goodInfo.statSign,
                goodInfo.talk_about_num,
                goodInfo.brand_talk_about_num,
                goodInfo.open_other_link?.title?.toString() ?: "",
                GsonFactory.getSingletonGson().toJson(goodInfo.open_other_link ?: ""),
                goodInfo.brand_info?.uid ?: "",
                goodInfo.is_fav,
                goodInfo.is_buy
            ).show(
                this@FindCommodityFragment.childFragmentManager,
                "WikiContentBottomDialogFragment"
            )
        }

        override fun onCardCollapse(cardPosition: Int) {
        }

        override fun onCardExpand(position: Int) {
            // A null item list skips the favorite preparation.
            val contentInfo: ContentInfo? = adapter.getItems()?.get(position)
            contentInfo?.let {
                collectWikiListener.prepareFavorite(it.wiki, position)
            }
        }

        override fun onGoodsItemClick(position: Int, wiki: MallGoodsInfo, wikiId: String) {
            // Records the click before opening the item's link.
            findCommodityFragmentViewModel.clickBuyWiki(wikiId)
            wiki.openOtherLink("find_wiki", fromAnalysisInfo)
        }

        override fun onWikiShare(link: String) {
            LinkRouter.openLink(context, link, "CommodityDetail", fromAnalysisInfo, null)
        }
    }


    private fun behaviorWikiFav(wikiId: String?, isFav: Boolean) {
        // Every item whose wiki id matches gets is_fav set to 1 or 0. Position keeps the index of
        // the last match, and only that row is notified. A value of -1 means nothing matched and
        // nothing is redrawn.
        var position = -1
        adapter.getItems()?.forEachIndexed { index, any ->
            if (any is ContentInfo && TextUtils.equals(any.wiki.id, wikiId)) {
                any.wiki.is_fav = if (isFav) 1 else 0
                position = index
            }
        }
        if (position >= 0) {
            // A non-null payload asks for a partial rebind of the row instead of a full one.
            adapter.notifyItemChanged(position, Any())
        }
    }

    private var behaviorViewModel: BehaviorViewModel? = null

    @SuppressLint("CheckResult")
    private fun bindViewModel() {
        // Assigned here, ahead of the non-null assertions below that depend on it.
        behaviorViewModel = ViewModelProvider(requireActivity()).get(BehaviorViewModel::class.java)
        collectWikiListener.setThemeSource("findWiki", "")
        collectWikiListener.bind(behaviorViewModel, fromAnalysisInfo, "")
        // A recreated view is handed the last page again, which the adapter and page already hold.
        var skipReplay = findCommodityFragmentViewModel.wikiLiveData.value.state == State.Success
        findCommodityFragmentViewModel.wikiLiveData.observe(
            viewLifecycleOwner,
            StatefulObserver(object : StatefulCallback<FindWikiEntity> {
                override fun onLoading(message: String, progress: Float) {
                    super.onLoading(message, progress)
                    viewBinding.loadingView.showLoading()
                }

                override fun onFailure(message: String, cause: Throwable) {
                    // Page is not increased on failure, so the next load-more asks for the same
                    // page again.
                    findCommodityViewModel.pageState.postValue(State.Failure)
                    viewBinding.loadingView.loadingComplete()
                    adapter.showLoading()
                }

                override fun onSuccess(value: FindWikiEntity) {
                    viewBinding.loadingView.loadingComplete()
                    // Only the first delivery after binding is dropped, and the loading view is
                    // cleared before the check. Any later Success is applied as usual.
                    if (skipReplay) {
                        skipReplay = false
                        return
                    }
                    // Page 1 replaces the list, which is how a refresh drops old cards; later
                    // pages are added to the end.
                    if (page == 1) {
                        adapter.setItems(value.list)
                    } else {
                        adapter.addItems(value.list)
                    }
                    // When is_over is 1, paging ends: the footers become a single empty marker and
                    // the adapter shows no-more. Otherwise the loading footer stays in place for
                    // the next page.
                    if (value.is_over == 1) {
                        adapter.setFooters(mutableListOf(EmptyAdapterMarker()))
                        adapter.showNoMore()
                    } else {
                        adapter.showLoading()
                    }
                    page += 1
                    findCommodityViewModel.pageState.postValue(State.Success)
                }
            })
        )
        findCommodityViewModel.pageState.observe(viewLifecycleOwner, {
            // Only the visible fragment refreshes. It resets page to 1, so the coming onSuccess
            // replaces the list rather than adding to it, scrolls back to the top, and requests
            // page 1.
            if (it == State.Loading && isCurrentVisible) {
                page = 1
                viewBinding.wikiRecyclerView.smoothScrollToPosition(0)
                findCommodityFragmentViewModel.loadWikiList(page, classifyId)
            }
        })
        // The pair's second value is the wiki id; that item is marked as a favorite.
        behaviorViewModel!!.followInspriationLiveData.observeSafely(viewLifecycleOwner, {
            behaviorWikiFav(it.second, true)
            ToastUtil.show(context, "已添加到「想买清单」")
        }).onError {
            behaviorViewModel?.postError(it)
        }
        behaviorViewModel!!.followTopicLiveData.observeSafely(viewLifecycleOwner, {
            ToastUtil.show(context, "已取消想买")
            // Clears the favorite flag on the item whose id is the pair's second value.
            behaviorWikiFav(it.second, false)
        }).onError {
            behaviorViewModel?.postError(it)
        }
        // The pair's first value is the wiki id and its second value is the new favorite state.
        findWikiTranslateViewModel.translationPair.observe(viewLifecycleOwner, {
            behaviorWikiFav(it.first, it.second)
        })
    }

    private fun initViews() {
        // The getter builds a new manager on each read, so a recreated view does not reuse the old
        // one.
        viewBinding.wikiRecyclerView.layoutManager = linearLayoutManager
        viewBinding.wikiRecyclerView.adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isLazyLoad = false
    }

    override fun onPause() {
        super.onPause()
        isCurrentVisible = false
    }

    override fun onResume() {
        super.onResume()
        isCurrentVisible = true
        // The first resume after a view is created sends the current page. Later resumes only mark
        // the fragment visible again.
        if (!isLazyLoad) {
            isLazyLoad = true
            findCommodityFragmentViewModel.loadWikiList(page, classifyId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read before binding, so every load started from the observers uses this id.
        classifyId = arguments?.getInt("params_id", 0) ?: 0
        initViews()
        bindViewModel()
        // Set after binding but before any user click, so every route opened from the cards
        // reports this source.
        fromAnalysisInfo.act_from = "CommodityDetail"
    }
}
