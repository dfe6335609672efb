/*
 * Shows keyword search results for mall goods as a paged two-column grid, with a sort toggle and
 * favorite state kept in step with the list. Every request goes through
 * MallGoodsListViewModel.loadGoods with the shared entryParams, page, provinceId, from and
 * cache_key. Results come back on resultLiveData and are dropped if their sort type no longer
 * matches; otherwise initData replaces or appends items, advances page and picks the footer state.
 * Activity-scoped SearchResultViewModel supplies new keywords and request ids, and
 * BehaviorViewModel reports favorite changes that are written into the matching items. onCreate
 * must read the arguments before onViewCreated wires up the grid and observers, and the first load
 * waits until setUserVisibleHint reports the page visible.
 */
package com.lorroro.m.ui.search.goods

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.entity.FromAnalysisInfo
import com.entity.GoodsListEntryParams
import com.entity.MallApiList
import com.entity.MallGoodsInfo
import com.entity.content.HhzContentExtend
import com.lorroro.account.api.currentUserUid
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapter
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapterProvider
import com.lorroro.adapter.loadmore.MultiLoadMoreDelegate
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.base.BaseActivity
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.AdapterWikiDetailBinding
import com.lorroro.m.databinding.FragmentMallSearchListBinding
import com.lorroro.m.location.LocationCenter
import com.lorroro.m.ui.search.viewmodel.SearchResultViewModel
import com.lorroro.m.ui.trade.mall.spuDetail.listener.CheckWikiListener
import com.lorroro.m.ui.trade.mall.spuDetail.listener.CollectWikiListener
import com.lorroro.m.ui.viewModel.BehaviorViewModel
import com.lorroro.mobile.utils.AreaUtils2
import com.lorroro.mobile.utils.DialogUtil
import com.lorroro.mobile.utils.observeSafely
import analysis.AnalysisReporter
import analysis.PageVisitTracker

class MallSearchListFragment : BaseFragment<FragmentMallSearchListBinding>(),
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * Built lazily on first access from onViewCreated, so the listener fields declared further
     * down are already initialized when the init lambda reads them. initEffect repaints the
     * collect icon from is_fav: 1 gives selected plus the collected drawable, 0 gives unselected
     * plus the gray one, and any other value gives unselected with the collected drawable.
     */
    private val adapter: MultiLoadMoreAdapter<HhzContentExtend<MallGoodsInfo>> by lazy {
        MultiLoadMoreAdapter(
            MultiLoadMoreAdapterProvider(
                ViewBindingProvider(createGoodsListViewBinding()),
                MallSearchHeaderProvider(), MallSearchBottomProvider()
            ),
            object : MultiLoadMoreDelegate() {
                override fun onLoadMore() {
                    // Requests whatever page currently holds; initData has already advanced it
                    // past the last applied response, so this fetches the next page.
                    mallGoodsListViewModel.loadGoods(entryParams, provinceId, page, from, cache_key)
                }
            },
            init = createGoodsListUIBinder(3, checkWikiListener, collectWikiListener),
            footInit = { viewBinding, footer, _ ->
                val items = adapter.getItems()
                bindSearchBottomFooter(viewBinding, "没有更多商品了", footer, items?.size ?: 0, entryParams)
            },
            initEffect = { viewBinding, item, _, _ ->
                when (viewBinding) {
                    is AdapterWikiDetailBinding -> {
                        viewBinding.apply {
                            ivCollect.isSelected = item.content.is_fav == 1
                            ivCollect.setImageDrawable(
                                ContextCompat.getDrawable(
                                    root.context, if (item.content.is_fav == 0) R.drawable.ic_wiki_collect_gray else R.drawable.ic_wiki_collected
                                )
                            )
                        }
                    }
                }
            })
    }
    /**
     * Scoped to this fragment, so its requests and LiveData live and die with this page rather
     * than with the host activity.
     */
    private val mallGoodsListViewModel: MallGoodsListViewModel by lazy {
        ViewModelProvider(this).get(MallGoodsListViewModel::class.java)
    }
    /**
     * Shared with the host activity. If the fragment is detached on first access this yields null,
     * and because lazy caches that result, it stays null for the fragment's lifetime.
     */
    private val searchResultViewModel: SearchResultViewModel? by lazy {
        if (activity != null) ViewModelProvider(requireActivity()).get(SearchResultViewModel::class.java) else null
    }
    private val behaviorViewModel: BehaviorViewModel? by lazy {
        if (activity != null) ViewModelProvider(requireActivity()).get(BehaviorViewModel::class.java) else null
    }

    /**
     * Called from onViewCreated; observers use viewLifecycleOwner so they are removed when the
     * view is destroyed and added again when it is recreated.
     */
    @SuppressLint("CheckResult")
    private fun bindViewModel() {
        mallGoodsListViewModel.resultLiveData.observe(viewLifecycleOwner) {
            viewBinding.loadAnimationView.loadingComplete()
            // The pair's second value is the sort type the request was made with. A response for a
            // sort the user has since switched away from only hides the loader and is otherwise
            // ignored, so it cannot overwrite the newer list.
            if (it.second != entryParams.sort_type) return@observe
            initData(it.first.data!!)
        }
        mallGoodsListViewModel.errorLiveData.observe(viewLifecycleOwner) {
            viewBinding.loadAnimationView.loadingComplete()
            // The error view only appears when nothing is shown yet; with items on screen a failed
            // page keeps the existing list, and retry restarts from page 1.
            if (adapter.itemCount == 0) {
                val rebackStr = getString(R.string.error_msg)
                viewBinding.loadAnimationView.showError(rebackStr) {
                    refreshGoodsList()
                }
            }
        }
        searchResultViewModel?.run {
            message.observe(viewLifecycleOwner, {
                // A null message is stored as an empty request id.
                mallGoodsListViewModel.searchRequestId = it ?: ""
            })
            newKeyword.observe(viewLifecycleOwner) {
                setNetKeyword(it.newKeyword, it.type, it.requestId)
            }
        }
        // Runs for each item whose id equals the event's id, so an id present twice sets both
        // items, shows the dialog twice and tracks two events, each with its own list index i.
        behaviorViewModel?.favWikiLiveData?.observeSafely(viewLifecycleOwner) {
            val items = adapter.getItems()
            if (items != null) {
                for (i in items.indices) {
                    if (TextUtils.equals(items[i].content.id, it.second)) {
                        items[i].content.is_fav = 1
                        adapter.notifyItemChanged(adapter.getItemPosition(items[i]), items[i])
                        DialogUtil.showAlbumDialogOrSnack(
                            childFragmentManager,
                            context,
                            items[i].content,
                            2,
                            12,
                            "searchResultGoods"
                        )
                        ApiProxyFactory.getProxy(GioApi::class.java).trackObjectIndexEvent("searchresultgoods_favorite", items[i].content.id, "wiki", i)
                    }
                }
            }
        }?.setCallback {
            behaviorViewModel?.postError(it)
        }
        behaviorViewModel?.unfavWikiLiveData?.observeSafely(viewLifecycleOwner) {
            val items = adapter.getItems()
            if (items != null) {
                for (i in items.indices) {
                    if (TextUtils.equals(items[i].content.id, it.second)) {
                        items[i].content.is_fav = 0
                        adapter.notifyItemChanged(adapter.getItemPosition(items[i]), items[i])
                    }
                }
            }
            // Shown after the loop whether or not any item matched the id.
            ToastUtil.showToastText(context, "已取消想买")
        }?.setCallback {
            behaviorViewModel?.postError(it)
        }
    }

    /**
     * Replaced from the arguments in onCreate, then mutated by sort and keyword changes; this same
     * object is passed to every loadGoods call.
     */
    var entryParams = GoodsListEntryParams()
    private var isSpecial = false
    /**
     * Next page to request, starting at 1; refresh paths reset it to 1 and initData increments it
     * after each applied response.
     */
    var page = 1
    private var refreshOver = false
    private var isRecommend = false
    var from: String? = null
    /**
     * Example: sort_type 1 gives "new", 2 "price_low", 3 "price_high", and anything else,
     * including the default 0, gives "default".
     */
    val searchType: String
        get() = when (entryParams.sort_type) {
            1 -> "new"
            2 -> "price_low"
            3 -> "price_high"
            else -> "default"
        }
    /**
     * Taken only from a page 1 response with a non-empty key and sent on every later request;
     * neither refresh path clears it.
     */
    var cache_key = ""
    /**
     * Set when a new keyword arrives while the page is hidden, then consumed by setUserVisibleHint
     * to run the deferred refresh.
     */
    private var refreshTag = false
    /**
     * True until the first time the page becomes visible, which triggers the initial load exactly
     * once.
     */
    private var netRequestTag = true
    private var ble_search_fail = false

    /**
     * Index 0 highlights tvCommon and 1 highlights tvTime; the same index becomes sort_type, so
     * tvTime sorts as "new".
     */
    private fun changeMallType(i: Int) {
        viewBinding.tvTime.setSelected(i == 1)
        viewBinding.tvCommon.setSelected(i == 0)
        goodsSort(i)
    }

    private fun goodsSort(sort_type: Int) {
        entryParams.sort_type = sort_type
        // sort_type is assigned first, so the click event reports the newly chosen sort.
        AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickGoodsSortButton(searchType)
        refreshGoodsList()
    }

    /**
     * Page 1 replaces the list and later pages append. A non-empty recommend_list takes precedence
     * over list, and isRecommend records which one was shown.
     */
    private fun initData(data: MallApiList<HhzContentExtend<MallGoodsInfo>>) {
        if (page == 1 && !TextUtils.isEmpty(data.cache_key)) cache_key = data.cache_key
        // The pb token from this response goes out with the next page request; onRefresh clears
        // it.
        entryParams.pb = data.pb
        refreshOver = true
        if (data.recommend_list.isNotEmpty()) {
            if (page == 1) {
                adapter.setItems(data.recommend_list)
            } else {
                adapter.addItems(data.recommend_list)
            }
            isRecommend = true
        } else {
            isRecommend = false
            if (page == 1) {
                adapter.setItems(data.list)
            } else {
                adapter.addItems(data.list)
            }
        }

        // Lets item clicks know whether the grid holds recommendations rather than direct matches.
        checkWikiListener.setRecommend(isRecommend)

        if (adapter.itemCount == 0) {
            // Keyword search (listType 9) reports a zero-result stat and shows no empty view;
            // other list types show the empty state.
            if (entryParams.listType == 9) {
                // True only when there are fewer than 10 items, the trimmed keyword is longer than
                // 2 characters, it has no space and no recommendations are shown; here itemCount
                // is 0, so it reduces to the keyword and isRecommend tests.
                ble_search_fail =
                    (adapter.itemCount < 10 && entryParams.keyword.trim().length > 2
                            && !entryParams.keyword.contains(" ") && !isRecommend)
                AnalysisProxyFactory.create3(AnalysisAPI::class.java).reportMallGoodsSearchStat(
                    entryParams.keyword,
                    searchType,
                    0,
                    "mall_search",
                    page,
                    entryParams.type,
                    getSearchTab(entryParams.tab)
                )
            } else {
                viewBinding.loadAnimationView.showEmpty(
                    R.mipmap.ic_mall_error, "没有在售卖的商品"
                )
            }
        } else if (entryParams.listType == 9) {
            ble_search_fail =
                (adapter.itemCount < 10 && entryParams.keyword.trim().length > 2
                        && !entryParams.keyword.contains(" ") && !isRecommend)
            // The result flag depends on data.list, not on what was displayed: if list is empty
            // but recommend_list filled the grid, the stat still reports 0.
            if (data.list.isEmpty()) {
                AnalysisProxyFactory.create3(AnalysisAPI::class.java).reportMallGoodsSearchStat(
                    entryParams.keyword,
                    searchType,
                    0,
                    "mall_search",
                    page,
                    entryParams.type,
                    getSearchTab(entryParams.tab)
                )
            } else {
                AnalysisProxyFactory.create3(AnalysisAPI::class.java).reportMallGoodsSearchStat(
                    entryParams.keyword,
                    searchType,
                    1,
                    "mall_search",
                    page,
                    entryParams.type,
                    getSearchTab(entryParams.tab)
                )
            }
        }
        // Incremented even for empty responses. Example: applying the page 1 response sets page to
        // 2, so the next load-more requests page 2.
        page++
        if (data.is_over == 1) {
            adapter.showNoMore()
        } else {
            adapter.showLoading()
        }
    }

    private val collectWikiListener = CollectWikiListener()
    private val checkWikiListener = CheckWikiListener()
    private fun initListener() {
        // behaviorViewModel may be null here if the fragment was detached when it was first read.
        collectWikiListener.bind(behaviorViewModel, null, "")

        // sup_1 captures the keyword as it is during onViewCreated; keywords set later through
        // setNetKeyword do not update this info.
        val info = FromAnalysisInfo()
        val act_params = info.act_params
        act_params.put("sup_1", entryParams.keyword)
        checkWikiListener.setFromInfo(info, 2)
    }

    private fun initView() {
        // The default sort tab starts highlighted regardless of the sort_type carried in
        // entryParams.
        viewBinding.tvCommon.setSelected(true)
        viewBinding.tvCommon.setOnClickListener { changeMallType(0) }
        viewBinding.tvTime.setOnClickListener { changeMallType(1) }
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        adapter.notifyDataSetChanged()
    }

    /**
     * The first time the page becomes visible it performs the initial load; later, a refresh left
     * pending by setNetKeyword runs, and otherwise only a redraw happens.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            adapter.notifyDataSetChanged()
            if (netRequestTag) {
                mallGoodsListViewModel.loadGoods(entryParams, provinceId, page, from, cache_key)
                netRequestTag = false
            } else if (refreshTag) {
                onRefresh()
                refreshTag = false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Two vertical columns; GAP_HANDLING_NONE stops the layout from moving items between
        // columns to fill gaps.
        val staggeredGridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        staggeredGridLayoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        viewBinding.recycleView.layoutManager = staggeredGridLayoutManager
        viewBinding.recycleView.adapter = adapter
        // The entry request id is used until the search view model posts a newer one.
        mallGoodsListViewModel.searchRequestId = entryParams.requestId ?: ""
        initView()
        bindViewModel()
        initListener()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // newInstance must be given non-null params, because this non-null assertion throws
            // when the entryParams argument is missing.
            entryParams = getParcelable("entryParams")!!
            isSpecial = getBoolean(IS_FROM_SPECIAL, false)
            // newInstance does not put this key, so on that path from falls back to an empty
            // string.
            from = getString(FROM, "")
        }
    }

    /**
     * Clears the list and pb and restarts at page 1, unlike refreshGoodsList, which keeps the
     * current items and pb until the new page 1 arrives; cache_key is kept in both.
     */
    override fun onRefresh() {
        viewBinding.loadAnimationView.showLoading()
        page = 1
        entryParams.pb=""
        adapter.setItems(null)
        mallGoodsListViewModel.loadGoods(entryParams, provinceId, page, from, cache_key)
    }

    /**
     * The current timestamp goes in the fourth argument when the page is entered and in the fifth
     * when it is left; the host activity must be a BaseActivity or the cast throws.
     */
    private fun setPv(isResume: Boolean = true) {
        val baseActivity = requireActivity() as BaseActivity
        if (isResume) {
            AnalysisReporter.reportPageEnter(
                currentUserUid(),
                "searchResultGoods",
                baseActivity.pageRecordId,
                PageVisitTracker.getCurrentTimeStamp(),
                null,
                baseActivity.pre_page,
                baseActivity.pageRecordId,
                baseActivity.showId,
                MallSearchListFragment::class.java.simpleName,
                baseActivity.from_c_id
            )
        } else {
            AnalysisReporter.reportPageEnter(
                currentUserUid(),
                "searchResultGoods",
                baseActivity.pageRecordId,
                null,
                PageVisitTracker.getCurrentTimeStamp(),
                baseActivity.pre_page,
                baseActivity.pageRecordId,
                baseActivity.showId,
                MallSearchListFragment::class.java.simpleName,
                baseActivity.from_c_id
            )
        }
    }

    override fun onResume() {
        super.onResume()
        setPv(true)
    }

    override fun onPause() {
        super.onPause()
        setPv(false)
    }

    /**
     * Evaluated once, on the first load; it is null when no location is known, and later location
     * changes are not picked up.
     */
    private val provinceId by lazy {
        if (LocationCenter.getInstance().locationInfo != null) {
            AreaUtils2.getAcceptCityIds(
                activity,
                LocationCenter.getInstance().locationInfo
            )
        } else null
    }

    /**
     * Items stay on screen until the page 1 response replaces them in initData.
     */
    private fun refreshGoodsList() {
        viewBinding.loadAnimationView.showLoading()
        page = 1
        refreshOver = false
        mallGoodsListViewModel.loadGoods(entryParams, provinceId, page, from, cache_key)
    }

    /**
     * The keys are mutable, and newInstance and onCreate both read them, so changing one through
     * its setter affects how later fragments store and read their arguments.
     */
    companion object FragmentFactory {
        private var IS_FROM_SPECIAL: String = ""
        private var FROM: String = "from"

        fun newInstance(params: GoodsListEntryParams?, isFromSpecial: Boolean): MallSearchListFragment {
            val fragment = MallSearchListFragment()
            val bundle = Bundle()
            bundle.putParcelable("entryParams", params)
            bundle.putBoolean(IS_FROM_SPECIAL, isFromSpecial)
            fragment.arguments = bundle
            return fragment
        }

        fun getIsFromSpecial(): String {
            return IS_FROM_SPECIAL
        }

        fun setIsFromSpecial(is_from_special: String) {
            IS_FROM_SPECIAL = is_from_special
        }


        fun getFrom(): String {
            return FROM
        }

        fun setFrom(from: String) {
            FROM = from
        }
    }


    /**
     * A new keyword always resets to the default sort and highlight. If the page is visible it
     * reloads at once; otherwise the params are updated and the reload is deferred through
     * refreshTag.
     */
    private fun setNetKeyword(keyword: String?, type: String?, requestId: String?) {
        viewBinding.tvTime.setSelected(false)
        viewBinding.tvCommon.setSelected(true)
        mallGoodsListViewModel.searchRequestId = requestId ?: ""
        if (userVisibleHint) {
            entryParams.listType = 9
            entryParams.keyword = keyword ?: ""
            entryParams.need_sort = 1
            entryParams.sort_type = 0
            onRefresh()
        } else {
            entryParams.listType = 9
            entryParams.keyword = keyword ?: ""
            entryParams.need_sort = 1
            entryParams.sort_type = 0
            refreshTag = true
        }
    }

    /**
     * Tab codes 2, 3, 11 and 12 map to named tabs for the search stat; any other code reports "0".
     */
    fun getSearchTab(tab: Int): String {
        return when (tab) {
            2 -> {
                "DecoTab"
            }
            3 -> {
                "MallTab"
            }
            11 -> {
                "FollowingTab"
            }
            12 -> {
                "SuggestTab"
            }
            else -> {
                "0"
            }
        }
    }
}
