/*
 * Shows a paged list of wiki cards for one classify id, and can insert a recommendation card below
 * a wiki the user opened. The first resume of each view calls loadWikiList, and each later page is
 * requested by the load-more listener. The wikiListState observer replaces the list when page is 1
 * and appends otherwise, then advances page. A Loading value on the activity-shared
 * messageLiveData restarts from page 1. A wiki or goods click requests recommendations and holds
 * the result as position plus entity until updateRecommendUI inserts it. Collect, cancel and
 * translate results flip is_fav on matching cards in place.
 */
package com.lorroro.m.ui.brand.fragment

import com.lorroro.m.utils.ToastUtil
import com.lorroro.m.utils.SafeConsumer
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.entity.FindWikiEntity
import com.entity.FromAnalysisInfo
import com.entity.MallGoodsInfo
import com.entity.RecommendWikiEntity
import com.entity.WikiEntity
import com.lorroro.adapter.CommonFooterBean
import com.lorroro.adapter.loadmore.ItemBindingDelegate
import com.lorroro.adapter.loadmore.LoadMoreListener
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapter
import com.lorroro.base.livedata.LiveDataCallback
import com.lorroro.base.livedata.LiveDataState
import com.lorroro.base.livedata.StatefulObserver
import com.lorroro.base.net.ApiModel
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.base.DefaultDiffCallback
import com.lorroro.m.databinding.AdapterFindCommodityRecommendLayoutBinding
import com.lorroro.m.databinding.AdapterFindCommodityWikiLayoutBinding
import com.lorroro.m.databinding.FragmentFindCommodityBinding
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.router.Router
import com.lorroro.m.ui.brand.adapter.BindingCreator
import com.lorroro.m.ui.brand.listener.WikiCardListener
import com.lorroro.m.ui.brand.viewModel.FindCommodityFragmentViewModel
import com.lorroro.m.ui.brand.viewModel.FindCommodityViewModel
import com.lorroro.m.ui.brand.viewModel.FindWikiTranslateViewModel
import com.lorroro.m.ui.mall.spuDetail.listener.CollectWikiListener
import com.lorroro.m.ui.viewModel.BehaviorViewModel
import com.lorroro.m.utils.CountFormatter
import com.lorroro.m.utils.InitViewStatusUtil
import com.lorroro.m.utils.LifecycleUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@SuppressLint("SetTextI18n")
class FindCommodityFragment : BaseFragment<FragmentFindCommodityBinding>() {
    /**
     * Scoped to the fragment rather than its view, so wikiListState keeps its last value when the
     * view is recreated.
     */
    private val findCommodityFragmentViewModel: FindCommodityFragmentViewModel by lazy {
        ViewModelProvider(this).get(FindCommodityFragmentViewModel::class.java)
    }

    /**
     * Activity-scoped, so anything else asking the activity for this class gets the same instance
     * and the same messageLiveData.
     */
    private val findCommodityViewModel: FindCommodityViewModel by lazy {
        ViewModelProvider(requireActivity()).get(FindCommodityViewModel::class.java)
    }

    private val findWikiTranslateViewModel: FindWikiTranslateViewModel by lazy {
        ViewModelProvider(requireActivity()).get(FindWikiTranslateViewModel::class.java)
    }

    /**
     * Assigned in bindViewModel; the later `!!` reads depend on that call having run.
     */
    private var behaviorViewModel: BehaviorViewModel? = null
    /**
     * Configured in bindViewModel through setPageInfo and setup before any collect click can reach
     * it.
     */
    var collectWikiListener = CollectWikiListener()

    /**
     * Read from the "params_id" argument in onViewCreated; it is 0 when arguments are absent.
     */
    private var classifyId = 0
    /**
     * True only between onResume and onPause; it gates the refresh handler on messageLiveData.
     */
    private var isCurrentVisible: Boolean = false
    /**
     * Makes the first load happen once per view; onDestroyView clears it so the next resume loads
     * again.
     */
    private var isLazyLoad: Boolean = false

    // Recommendation waiting to be inserted below the wiki at [position]
    private var position = 0
    private var recommendWikiEntity: RecommendWikiEntity? = null

    /**
     * Built anew on each read because viewBinding only exists once the view is created; read in initViews.
     */
    private val linearLayoutManager: LinearLayoutManager
        get() = LinearLayoutManager(viewBinding.rvWiki.context)

    /**
     * Next page to request: 1 means replace the list, and any higher value means append. It rises
     * after each successful load and returns to 1 on refresh.
     */
    private var page = 1
    private val fromAnalysisInfo by lazy {
        FromAnalysisInfo()
    }
    /**
     * Lazy and held by the fragment, so one adapter and its data outlive a destroyed view. View
     * type 0 inflates the wiki card, 1 the recommendation card, and any other type falls back to
     * the wiki card.
     */
    private val adapter by lazy {
        MultiLoadMoreAdapter<Any>(
            ItemBindingDelegate(BindingCreator { parent, viewType ->
                when (viewType) {
                    0 -> AdapterFindCommodityWikiLayoutBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                    1 -> AdapterFindCommodityRecommendLayoutBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                    else -> AdapterFindCommodityWikiLayoutBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                }
            }, null, DefaultDiffCallback()),
            object : LoadMoreListener {
                // page already points past the last loaded page because onSuccess increments it.
                override fun onLoadMore() {
                    findCommodityFragmentViewModel.loadWikiList(page, classifyId)
                }
            }, createBindUiFunction(onWikiCardClickListener), preBindFunction = { _, _, _ ->
            }, postBindFunction = { viewBinding, item, position, _ ->
                when (viewBinding) {
                    is AdapterFindCommodityWikiLayoutBinding -> {
                        // The cast relies on wiki bindings only ever being paired with WikiEntity
                        // items.
                        val wikiEntity = (item as WikiEntity)
                        CountFormatter.setFavoriteIcon(viewBinding.root.context, wikiEntity.wiki_info.is_fav, viewBinding.favIcon)
                        // An is_fav value of 1 means favorited; any other value shows the
                        // unfavorited caption.
                        viewBinding.favText.text = if (wikiEntity.wiki_info.is_fav == 1) {
                            "已收藏"
                        } else {
                            "收藏"
                        }
                    }
                }
            })
    }

    /**
     * The adapter reads this listener only on its first lazy access, by which time this property
     * is initialised even though it is declared later.
     */
    private val onWikiCardClickListener = object : WikiCardListener {
        override fun onAuthorClick(uid: String) {
            Router.openBrand(uid, "CommodityDetail", "", "", fromAnalysisInfo)
        }

        override fun onWikiClick(wikiId: String) {
            Router.openWiki("CommodityDetail", wikiId, fromAnalysisInfo)
            // The recommendation result does not appear immediately; recommendState stores it and
            // updateRecommendUI inserts it, for example on the next resume.
            findCommodityFragmentViewModel.loadRecommendWikis(wikiId, classifyId)
        }

        override fun onWikiDetailClick(wikiId: String) {
            Router.openWiki("CommodityDetail", wikiId, fromAnalysisInfo)
        }

        override fun onLinkClick(link: String) {
            LinkRouter.openLink(context, link, "CommodityDetail", fromAnalysisInfo, null)
        }

        // index is a position in the adapter's data list, and the item there is cast to
        // WikiEntity.
        override fun onCollectClick(index: Int) {
            (adapter.getDataList()?.get(index)?.let {
                collectWikiListener.collect((it as WikiEntity).wiki_info, index)
            })
        }

        override fun onRecommendLinkClick(index: Int, link: String) {
            LinkRouter.openLink(context, link, "find_wiki", null, null)
        }

        override fun onGoodsClick(goodInfo: MallGoodsInfo) {
            // Absent nested goods fields are passed to the dialog as empty strings.
            WikiContentBottomDialogFragment.newInstance(
                goodInfo.id,
                goodInfo.talk_about_num,
                goodInfo.brand_talk_about_num,
                goodInfo.open_other_link?.title?.toString() ?: "",
                goodInfo.open_other_link?.link?.toString() ?: "",
                goodInfo.brand_info?.uid ?: "",
                goodInfo.is_fav,
                goodInfo.brand_info?.logo ?: ""
            ).show(childFragmentManager, "WikiContentBottomDialogFragment")
            // Requests recommendations keyed by the goods id; recommendState only keeps a result
            // whose wikiId matches a listed wiki.
            findCommodityFragmentViewModel.loadRecommendWikis(goodInfo.id, classifyId)
        }
    }

    companion object {
        fun newInstance(classifyId: Int): FindCommodityFragment {
            val args = Bundle()
            // The key must match the one read in onViewCreated.
            args.putInt("params_id", classifyId)
            val fragment = FindCommodityFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Every WikiEntity with a matching id gets is_fav set to 1 or 0, and position ends as the last
     * matching index. For example, with ids [a, b, a] and wiki_id a, both a entries change and
     * index 2 is notified.
     */
    private fun behaviorWikiFav(wiki_id: String, is_fav: Boolean) {
        var position = -1
        adapter.getDataList()?.forEachIndexed { index, any ->
            if (any is WikiEntity) {
                if (TextUtils.equals(any.wiki_info.id, wiki_id)) {
                    any.wiki_info.is_fav = if (is_fav) 1 else 0
                    position = index
                }
            }
        }

        if (position >= 0) {
            // Passes a non-null payload to the adapter instead of calling plain notifyItemChanged.
            adapter.notifyItemChanged(position, Any())
        }
    }


    @SuppressLint("CheckResult")
    private fun bindViewModel() {
        // The error subject is tied to this fragment's lifecycle and activity.
        behaviorViewModel = BehaviorViewModel(LifecycleUtils.createErrorSubject(bindToLifecycle(), activity))

        collectWikiListener.setPageInfo("findWiki", "")
        collectWikiListener.setup(behaviorViewModel, fromAnalysisInfo, "")

        // A recreated view is handed the last page again, which the adapter and page already hold.
        var skipReplay = findCommodityFragmentViewModel.wikiListState.value.state == LiveDataState.Success
        findCommodityFragmentViewModel.wikiListState.observe(
            viewLifecycleOwner, StatefulObserver(object : LiveDataCallback<FindWikiEntity> {

                override fun onLoading(message: String) {
                    super.onLoading(message)
                }

                // Stops the refresh and load-more indicators so loading can be retried; page is
                // not advanced, so a retry asks for the same page.
                override fun onFailure(message: String, cause: Throwable) {
                    findCommodityViewModel.messageLiveData.postValue(LiveDataState.Failure)
                    viewBinding.refreshLayout.finishRefresh()
                    adapter.loadMoreComplete()
                }

                override fun onMessage(message: String) {
                    super.onMessage(message)
                }

                override fun onStateChanged(state: LiveDataState) {
                    super.onStateChanged(state)
                }

                override fun onSuccess(value: FindWikiEntity) {
                    // Runs before the replay check, so even a skipped replay ends the refresh
                    // animation.
                    viewBinding.refreshLayout.finishRefresh()
                    if (skipReplay) {
                        skipReplay = false
                        return
                    }
                    // Example: page 1 replaces the list and page becomes 2; the next success
                    // appends and page becomes 3.
                    if (page == 1) {
                        adapter.setData(value.list)
                    } else {
                        adapter.addData(value.list)
                    }

                    // An is_over of 1 marks the last page, and a footer item is added.
                    if (value.is_over == 1) {
                        adapter.setFooterData(listOf(CommonFooterBean()))
                    }
                    adapter.loadMoreComplete()
                    page++
                    findCommodityViewModel.messageLiveData.postValue(LiveDataState.Success)
                }

                override fun onProgress(message: String, progress: Float) {
                    super.onProgress(message, progress)
                    // A progress update starts the pull-to-refresh animation.
                    viewBinding.refreshLayout.startRefresh()
                }
            })
        )

        findCommodityFragmentViewModel.recommendState.observe(
            viewLifecycleOwner, StatefulObserver(object : LiveDataCallback<RecommendWikiEntity> {

                override fun onLoading(message: String) {
                    super.onLoading(message)
                }

                // A failed recommendation request is ignored and leaves any pending recommendation
                // as it was.
                override fun onFailure(message: String, cause: Throwable) {

                }

                override fun onMessage(message: String) {
                    super.onMessage(message)
                }

                override fun onStateChanged(state: LiveDataState) {
                    super.onStateChanged(state)
                }

                override fun onSuccess(value: RecommendWikiEntity) {
                    // forEachIndexed is inline, so `return` leaves onSuccess at the first wiki
                    // whose id equals value.wikiId, with null compared as "". If nothing matches,
                    // the pending state is left unchanged.
                    adapter.getDataList()?.forEachIndexed { index, any ->
                        if (any is WikiEntity && any.wiki_info.id.equals(value.wikiId ?: "")) {
                            position = index
                            recommendWikiEntity = value
                            return
                        }
                    }
                }

                override fun onProgress(message: String, progress: Float) {
                    super.onProgress(message, progress)
                }
            })
        )

        findCommodityViewModel.messageLiveData.observe(viewLifecycleOwner, Observer {
            // A paused instance ignores the signal even though it observes the same shared
            // LiveData.
            if (it == LiveDataState.Loading && isCurrentVisible) {
                page = 1
                // Scrolls to the top before the page 1 reload replaces the data.
                viewBinding.rvWiki.smoothScrollToPosition(0)
                findCommodityFragmentViewModel.loadWikiList(page, classifyId)
            }
        })

        // pair.second is the wiki id whose favorite succeeded; results are observed on the main
        // thread because behaviorWikiFav touches the adapter.
        behaviorViewModel!!.collectObservable
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(SafeConsumer(Consumer<Pair<ApiModel<Any>, String>> { pair ->
                behaviorWikiFav(pair.second, true)
                ToastUtil.show(context, "收藏成功")
            }, SafeConsumer.wrapError(Consumer<Throwable> {
                behaviorViewModel!!.handleError(it)
            })))
        // Subscribes on the io scheduler and delivers on the main thread; pair.second is the wiki
        // id to mark as unfavorited.
        behaviorViewModel!!.cancelObservable.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .compose(bindToLifecycle())
            .subscribe(SafeConsumer(Consumer<Pair<ApiModel<Any>, String>> { pair ->
                behaviorWikiFav(pair.second, false)
            }, SafeConsumer.wrapError(Consumer<Throwable> {
                behaviorViewModel!!.handleError(it)
            })))

        findWikiTranslateViewModel.translateResult.observe(viewLifecycleOwner, Observer {
            // first is the wiki id and second is the new favorite flag.
            behaviorWikiFav(it.first, it.second)
        })

        findWikiTranslateViewModel.translating.observe(viewLifecycleOwner, Observer {
            // Any emission, whatever its value, flushes the pending recommendation.
            updateRecommendUI()
        })
    }


    private fun initViews() {
        // The getter builds a fresh LinearLayoutManager here, bound to the current view's context.
        viewBinding.rvWiki.layoutManager = linearLayoutManager
        viewBinding.rvWiki.adapter = adapter
    }

    // Inserts the pending recommendation below its wiki card, then clears it
    private fun updateRecommendUI() {
        // Runs on the main dispatcher. Example: with the pending wiki at index 3, the
        // recommendation is inserted at index 4, and the pending value is cleared after the
        // insert.
        CoroutineScope(Dispatchers.Main).launch {
            recommendWikiEntity?.let {
                adapter.insertData(position + 1, listOf(it))
            }
            recommendWikiEntity = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        classifyId = arguments?.getInt("params_id", 0) ?: 0
        initViews()
        bindViewModel()
        // act_from is set on the same object that the router calls and collectWikiListener were
        // given.
        fromAnalysisInfo.act_from = "CommodityDetail"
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
        // The first resume after the view is created loads the current page.
        if (!isLazyLoad) {
            isLazyLoad = true
            findCommodityFragmentViewModel.loadWikiList(page, classifyId)
        }
        // Every resume flushes a recommendation that arrived while a wiki page or dialog was in
        // front.
        updateRecommendUI()
    }
}
