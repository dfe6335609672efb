/*
 * Shows the user's collected goods as a paginated two-column staggered grid inside a dialog
 * fragment. A header row shows the total count, and a footer tracks the load state. `onCreate`
 * copies the arguments into `CollectWikiViewModel`. `onViewCreated` then builds the list,
 * registers observers and requests page 1. Each delivered page passes through `checkData`, which
 * advances the shared `page` counter. Tapping a card's collect control sends a fav or unfav
 * request through `BehaviorSuspendViewModel`. Its result flips the matching item's `is_fav` and
 * refreshes that row.
 */
package com.lorroro.m.ui.trade.wikiList

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.entity.ApiList
import com.entity.FromAnalysisInfo
import com.entity.MallGoodsInfo
import com.entity.content.HhzContentExtend
import com.lorroro.adapter.EmptyAdapterMarker
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapter
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapterProvider
import com.lorroro.adapter.loadmore.MultiLoadMoreDelegate
import com.lorroro.base.base.BaseFragmentDialog
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.base.FooterViewProvider
import com.lorroro.m.databinding.AdapterWikiDetailBinding
import com.lorroro.m.databinding.FragmentCollectWikiLayoutBinding
import com.lorroro.m.databinding.ItemWikiListHeaderLayoutBinding
import com.lorroro.m.decorationTask.applyStatSign
import com.lorroro.m.location.LocationCenter
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.homepage.viewModel.CollectWikiViewModel
import com.lorroro.m.ui.trade.brand.interf.OnWikiCardClickListener
import com.lorroro.m.ui.trade.mall.spuDetail.listener.CheckWikiListener
import com.lorroro.m.ui.trade.wikiList.bean.HeadTitleEntity
import com.lorroro.m.ui.userCenter.personal.NewPersonalFragment
import com.lorroro.m.ui.viewModel.BehaviorSuspendViewModel
import com.lorroro.m.utils.AreaUtil
import com.lorroro.mobile.utils.DialogUtil
import com.lorroro.mobile.utils.ViewStateHelper
import kotlin.jvm.JvmOverloads

@SuppressLint("SetTextI18n")
class CollectWikiFragment : BaseFragmentDialog<FragmentCollectWikiLayoutBinding>() {
    /**
     * Both view models are created lazily and scoped to this fragment, so they survive
     * configuration changes while the fragment lives.
     */
    private val viewModel: CollectWikiViewModel by lazy {
        ViewModelProvider(this).get(CollectWikiViewModel::class.java)
    }
    private val behaviorViewModel: BehaviorSuspendViewModel by lazy {
        ViewModelProvider(this).get(BehaviorSuspendViewModel::class.java)
    }

    /**
     * Next page to request. It only advances inside `checkData`, so load-more and the error retry
     * re-request the same page until a response arrives.
     */
    private var page = 1
    private var fromUserCenter = false
    private var fromAnalysisInfo: FromAnalysisInfo = FromAnalysisInfo()

    var checkWikiListener: CheckWikiListener = CheckWikiListener()

    /**
     * The adapter is built lazily on first access in `onViewCreated`. By then
     * `onWikiCardClickListener`, declared below, is initialised, and `onCreate` has already set
     * the keyword that `isKeywordMissing` reads.
     */
    private val adapter: MultiLoadMoreAdapter<Any> by lazy {
        MultiLoadMoreAdapter<Any>(
            MultiLoadMoreAdapterProvider(
                MultiTypeWikiProvider({ parent, _ ->
                    AdapterWikiDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                }),
                WikiListHeaderProvider(),
                FooterViewProvider()
            ),
            loadMoreDelegate = object : MultiLoadMoreDelegate() {
                // Asks for the current `page`, so the value that `checkData` incremented after the
                // last response is used.
                override fun onLoadMore() {
                    viewModel.loadGoods(page)
                }
            },
            init = bindUIFun(onWikiCardClickListener, viewModel.isKeywordMissing()),
            headInit = { viewBinding, header, _ ->
                if (viewBinding.root.layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                    // Header and footer rows span both grid columns instead of occupying one cell.
                    val lp = viewBinding.root.layoutParams as StaggeredGridLayoutManager.LayoutParams
                    lp.isFullSpan = true
                }
                when (viewBinding) {
                    is ItemWikiListHeaderLayoutBinding -> {
                        // The count is the server's `total` from the first page, not the number of
                        // items loaded so far.
                        viewBinding.tvHeadTitle.text=
                            "共 ${(header as HeadTitleEntity).size} 个商品"
                    }
                }

            },
            footInit = { viewBinding, _, _ ->
                if (viewBinding.root.layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                    val lp = viewBinding.root.layoutParams as StaggeredGridLayoutManager.LayoutParams
                    lp.isFullSpan = true
                }

            },
            initEffect = { viewBinding, item, i, _ ->
                when (viewBinding) {
                    is AdapterWikiDetailBinding -> {
                        // Redraws the collect icon from the item's current `is_fav`, which
                        // `behaviorWikiFav` updates before notifying the row.
                        ViewStateHelper.bindWikiCollectIcon(
                            viewBinding.root.context,
                            ((item as HhzContentExtend<*>).content as MallGoodsInfo).is_fav,
                            viewBinding.ivCollect
                        )
                    }
                }
            },
        )
    }

    private val onWikiCardClickListener = object : OnWikiCardClickListener {
        override fun onWikiShare(link: String) {

        }

        // Card expansion is used as the collect toggle. For example, with one header, adapter
        // position 3 maps to item index 2.
        override fun onCardExpand(position: Int) {
            // adapter positions include the header rows, item indices do not
            val headerCount = adapter.header?.itemCount ?: 0
            val item = adapter.getItems()?.get(position - headerCount) ?: return
            doCollectAction((item as HhzContentExtend<*>).content as MallGoodsInfo)
        }

        override fun onTagClick(uid: String) {

        }

        // Opens the goods detail and merges the item's stat sign into the analysis info received
        // from the arguments.
        override fun onGoodsClick(wiki: MallGoodsInfo) {
            RouteNavigator.openWikiOrLink(
                "WikiCollectActivity",
                wiki.id,
                wiki.middle_link,
                fromAnalysisInfo.applyStatSign(wiki.statSign)
            )
        }

        override fun onWikiClick(wikiId: String, statSign: String) {

        }

        override fun onCardCollapse(cardPosition: Int) {
        }

        override fun onGoodsBuyClick(goods: MallGoodsInfo) {
        }
    }

    /**
     * Looks up every loaded item whose content id equals `id`, sets its `is_fav` to 1 or 0, and
     * converts its list index to an adapter position by adding the header count. Collecting also
     * shows the album dialog or snackbar. If no item matches, nothing is refreshed.
     */
    private fun behaviorWikiFav(id: String?, isFav: Boolean) {
        val adapterWikiList = adapter.getItems() ?: return
        var position = -1
        for ((index, value) in adapterWikiList.withIndex()) {
            Log.e("TAG", "behaviorWikiFav: $id")
            if (value is HhzContentExtend<*>) {
                val content = value.content as MallGoodsInfo
                if (TextUtils.equals(content.id, id)) {
                    value.content.is_fav = if (isFav) 1 else 0
                    val headerCount = adapter.header?.itemCount ?: 0
                    position = index + headerCount
                    if (isFav) {
                        DialogUtil.showAlbumDialogOrSnack(
                            childFragmentManager,
                            context,
                            content,
                            1,
                            12,
                            "inventory_page"
                        )
                    }
                }
            }
        }
        if (position >= 0) {
            // The non-null payload requests a partial rebind of that single row.
            adapter.notifyItemChanged(position, Any())
        }
    }

    @SuppressLint("CheckResult")
    private fun bindViewModel() {
        viewModel.goodsLiveData.observe(viewLifecycleOwner, Observer {
            checkData(it)
        })
        viewModel.errorLiveData.observe(viewLifecycleOwner, Observer {
            // An error only replaces the screen when the list is empty. Otherwise the loaded items
            // stay visible, and the retry asks for the same page again.
            if (adapter.itemCount <= 0) {
                viewBinding.loadingView.showError(getString(R.string.error_msg)) {
                    viewModel.loadGoods(page)
                }
            }
        })
        // Result of a fav request. The pair's second value is matched against item ids.
        behaviorViewModel.getObjectResultM().observe(viewLifecycleOwner, Observer {
            behaviorWikiFav(it.second, true)
        })

        // Result of an unfav request, shown with a toast before the item is updated.
        behaviorViewModel.getObjectResultN().observe(viewLifecycleOwner, Observer {
            ToastUtil.showToastText(context, "已取消想买")
            behaviorWikiFav(it.second, false)
        })
    }

    /**
     * Applies one page of results. Page 1 installs the header and replaces all items, and later
     * pages append.
     */
    private fun checkData(t: ApiList<HhzContentExtend<MallGoodsInfo>>) {
        viewBinding.loadingView.loadingComplete()
        if (page == 1) {
            if (t.list.isEmpty()) {
                // An empty first page shows the empty state, and no header or items are set.
                viewBinding.loadingView.showEmpty(R.mipmap.icon_empty_goods, viewModel.getEmptyTip())
            } else {
                val headTitleEntity = HeadTitleEntity(t.total)
                adapter.setHeaders(mutableListOf(headTitleEntity))
                adapter.setItems(t.list)
            }
        } else {
            adapter.addItems(t.list)
        }
        // `is_over == 1` marks the last page. The footer becomes a marker with the no-more state,
        // so load-more stops. Any other value keeps the loading footer.
        if (t.is_over == 1) {
            adapter.setFooters(mutableListOf(EmptyAdapterMarker()))
            adapter.showNoMore()
        } else {
            adapter.showLoading()
        }
        // Incremented even after an empty first page.
        page++
    }

    private fun doCollectAction(info: MallGoodsInfo) {
        // Writes the stat sign into the shared `fromAnalysisInfo` before the request, so later
        // goods clicks also carry the latest value.
        fromAnalysisInfo.act_params?.set("statSign", info.statSign)
        fromAnalysisInfo.statSign = info.statSign
        // The current state decides the action. A value of 1 unfavs, and any other value favs.
        if (info.is_fav == 1) {
            behaviorViewModel.unfavWiki(info.id, MallGoodsInfo.TYPE_COLLECT_WIKI, fromAnalysisInfo)
        } else {
            behaviorViewModel.favWiki(info.id, MallGoodsInfo.TYPE_COLLECT_WIKI, fromAnalysisInfo)
        }
    }

    private fun initListener() {
        // Builds a separate analysis info for `checkWikiListener`, distinct from the
        // `fromAnalysisInfo` field. Its source depends on whether the fragment was opened from the
        // user center.
        val fromAnalysisInfo = FromAnalysisInfo()
        fromAnalysisInfo.act_from = if (fromUserCenter) "userDetail" else "FavGoodsList"
        checkWikiListener.setFromInfo(fromAnalysisInfo, 7)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, the defaults stay in place: not from the user center, an empty
        // analysis info, and the view model's own type and keyword.
        val arguments = this.arguments ?: return
        fromUserCenter = arguments.getBoolean(NewPersonalFragment.EMPTY_VIEW_TOP, false)
        fromAnalysisInfo = arguments.getParcelable("param_from_analysis") ?: FromAnalysisInfo()

        // The type defaults to 1, and a missing uid becomes an empty keyword.
        viewModel.type = arguments.getInt(COLLECT_TYPE, 1)
        val uid = arguments.getString(UID, "")
        viewModel.keyword = uid
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The province is only passed to the view model when a location is already known.
        // Otherwise the view model keeps its own value.
        if (null != LocationCenter.getInstance().locationInfo) {
            val cityIds = AreaUtil.getMallProvinceId(
                activity, LocationCenter.getInstance().locationInfo
            )
            viewModel.provinceId = cityIds
        }
        val lm = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL).apply {
            // `GAP_HANDLING_NONE` keeps items from being moved between columns after layout.
            gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        }
        viewBinding.rvFeeds.layoutManager = lm
        viewBinding.rvFeeds.adapter = adapter
        // Observers are registered before the first request so that its result or error is not
        // missed.
        bindViewModel()
        viewBinding.loadingView.showLoading()
        viewModel.loadGoods(page)
        initListener()

    }

    companion object {

        private const val COLLECT_TYPE = "collect_type"

        private const val UID = "uid"

        /**
         * `uid` has no default, so Java callers get overloads taking `uid` alone,
         * `fromAnalysisInfo` with `uid`, or all three values.
         */
        @JvmOverloads
        fun newInstance(
            fromAnalysisInfo: FromAnalysisInfo? = FromAnalysisInfo(),
            type: Int = 1,
            uid: String
        ): CollectWikiFragment {
            val fragment = CollectWikiFragment()
            val args = Bundle()
            args.putParcelable("param_from_analysis", fromAnalysisInfo)
            args.putInt(COLLECT_TYPE, type)
            args.putString(UID, uid)
            fragment.arguments = args
            return fragment
        }
    }
}
