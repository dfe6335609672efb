/*
 * Shows the current user's favorited goods in a two-column staggered grid with pull-to-refresh and
 * paging. create packs the arguments, onCreate reads them into fields and the view model, and
 * onViewCreated builds the list, subscribes to the view model and requests the first page. Each
 * goodsLiveData result replaces the list when page is 1 and appends it otherwise, then page
 * advances and the load-more helper learns whether more remain. Errors show a retry screen only
 * when the list is empty. onRefresh sets page back to 1 and requests it again.
 */
package com.lorroro.m.ui.homepage.me.favorite.collectGoods

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.entity.ApiList
import com.entity.FromAnalysisInfo
import com.entity.MallGoodsInfo
import com.entity.content.HhzContentExtend
import com.lorroro.account.api.currentUserUid
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.ExampleLayoutBinding
import com.lorroro.m.location.LocationCenter
import com.lorroro.m.ui.homepage.viewModel.CollectWikiViewModel
import com.lorroro.m.ui.trade.mall.spuDetail.listener.CheckWikiListener
import com.lorroro.m.ui.trade.mall.spuDetail.listener.CollectWikiListener
import com.lorroro.m.ui.userCenter.personal.NewPersonalFragment
import com.lorroro.m.ui.viewModel.BehaviorViewModel
import com.lorroro.m.utils.AreaUtil
import com.lorroro.mobile.utils.ErrorUtils
import com.lorroro.mobile.utils.FlowTagViews
import com.lorroro.m.widget.HhzLoadMorePageHelper
import io.reactivex.subjects.PublishSubject

class GoodsFragment : BaseFragment<ExampleLayoutBinding>(), SwipeRefreshLayout.OnRefreshListener {
    companion object {
        private const val COLLECT_TYPE = "collect_type"

        @JvmOverloads
        fun create(isMe: Boolean, fromAnalysisInfo: FromAnalysisInfo? = FromAnalysisInfo(), collect_type: Int = 1): GoodsFragment {
            val wikiFragment = GoodsFragment()
            val bundle = Bundle()
            bundle.putBoolean(NewPersonalFragment.EMPTY_VIEW_TOP, isMe)
            bundle.putParcelable("param_from_analysis", fromAnalysisInfo)
            bundle.putInt(COLLECT_TYPE, collect_type)
            wikiFragment.arguments = bundle
            return wikiFragment
        }
    }

    val showErrorObs: PublishSubject<Throwable> = ErrorUtils.createErrorSubject(bindToLifecycle(), activity)

    private val viewModel by lazy { ViewModelProvider(this).get(CollectWikiViewModel::class.java) }
    private val behaviorViewModel by lazy { ViewModelProvider(this).get(BehaviorViewModel::class.java) }
    /**
     * The adapter is lazy, so requireContext runs only on first use, inside onViewCreated. Type 0
     * clears the headers, so adapter positions equal list indexes. It holds the same listener
     * objects that initListener configures later.
     */
    private val adapter by lazy { GoodsAdapter(this.requireContext(), this.collectWikiListener, this.fromAnalysisInfo, this.checkWikiListener, 0) }
    /**
     * The Int page is passed by value at first access, which is 1 in onViewCreated. Later page
     * numbers reach the helper through updateLoadState.
     */
    private val loadMorePageHelper by lazy { HhzLoadMorePageHelper(viewModel::loadGoods, page) }

    private var bannerRefreshTag = false
    private var contentRefreshTag = false
    private var fromUserCenter = false
    /**
     * The next page to request. It starts at 1 and rises after each successful response, so after
     * the first page arrives it is 2.
     */
    private var page = 1
    private var fromAnalysisInfo: FromAnalysisInfo? = FromAnalysisInfo()

    var collectWikiListener = CollectWikiListener()
    var checkWikiListener = CheckWikiListener()

    @SuppressLint("CheckResult")
    private fun bindViewModel() {
        viewModel.goodsLiveData.observe(viewLifecycleOwner, Observer {
            checkData(it)
            // page is incremented first, so the helper receives the number of the page to load
            // next, along with is_over.
            loadMorePageHelper.updateLoadState(it.is_over, ++page)
        })

        viewModel.errorLiveData.observe(viewLifecycleOwner, Observer {
            viewBinding.swipeRefresh.isRefreshing = false
            // The full-screen error with retry appears only when the adapter reports no data rows
            // and no footer rows. Otherwise the loaded rows stay and the helper is refreshed.
            if (adapter.getDataCount() <= 0 && adapter.getFooterCount() <= 0) {
                viewBinding.loadingView.showError(getString(R.string.error_msg)) {
                    onRefresh()
                }
            } else {
                loadMorePageHelper.refresh()
            }
        })
    }

    private fun checkData(it: ApiList<HhzContentExtend<MallGoodsInfo>>) {
        // page still holds the number of the page just received, because the observer increments
        // it only after checkData returns.
        if (page == 1) adapter.setData(it.list) else adapter.appendData(it.list)
        viewBinding.swipeRefresh.isRefreshing = false
        if (adapter.getFooterCount() > 0 || adapter.getDataCount() > 0) {
            viewBinding.loadingView.loadingComplete()
        } else {
            viewBinding.loadingView.showEmpty(R.mipmap.icon_empty_goods, viewModel.getEmptyTip())
        }
    }

    private fun initListener() {
        // act_from tells the two listeners whether the list was opened from the user centre or
        // from the favorites list.
        val fromInfo = FromAnalysisInfo().apply { act_from = if (fromUserCenter) "userDetail" else "FavGoodsList" }
        collectWikiListener.bind(behaviorViewModel, fromInfo, "FavGoods")
        checkWikiListener.setFromInfo(fromInfo, 7)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            fromUserCenter = getBoolean(NewPersonalFragment.EMPTY_VIEW_TOP, false)
            // If the parcelable is absent, this overwrites the default FromAnalysisInfo with null.
            fromAnalysisInfo = this.getParcelable("param_from_analysis")
            viewModel.type = getInt(COLLECT_TYPE, 1)
        }
    }

    override fun onRefresh() {
        // Going back to 1 makes the next response replace the list instead of appending to it.
        page = 1
        bannerRefreshTag = true
        contentRefreshTag = true
        loadMorePageHelper.reset()
        viewModel.loadGoods(page)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Appends to the existing act_from instead of replacing it, and does so each time the view
        // is created.
        fromAnalysisInfo?.act_from += if (fromUserCenter) "userDetailGoods" else "my_goods_list"
        fromAnalysisInfo?.act_params?.put("owner_id", currentUserUid())

        // provinceId is set only when a location is known; otherwise the view model keeps its own
        // value.
        if (LocationCenter.getInstance().locationInfo != null) {
            val provinceId: String = AreaUtil.getMallProvinceId(activity, LocationCenter.getInstance().locationInfo)
            viewModel.provinceId = provinceId
        }
        // Pull-to-refresh is turned off for the same ShareAndCollectActivity source for which the
        // adapter hides the favorite control.
        if (fromAnalysisInfo?.from == "ShareAndCollectActivity") {
            viewBinding.swipeRefresh.isEnabled = false
        }
        viewBinding.rlTitle.visibility = View.GONE
        viewBinding.swipeRefresh.run {
            setOnRefreshListener(this@GoodsFragment)
            setColorSchemeResources(R.color.main_blue_color)
        }
        StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL).let {
            // With GAP_HANDLING_NONE the manager does not shift items between columns to close
            // gaps.
            it.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
            viewBinding.rvFeeds.layoutManager = it
        }
        viewBinding.rvFeeds.adapter = adapter
        // Set before any data arrives, so every goods row bound here hides its favorite control.
        adapter.editable = false
        FlowTagViews.setRecyclerPadding(viewBinding.rvFeeds)
        this.bindViewModel()
        viewBinding.loadingView.showLoading()
        loadMorePageHelper.addScrollListener(viewBinding.rvFeeds)
        viewModel.loadGoods(page)
        // The adapter already holds these listener objects by reference, so configuring them after
        // the first request still affects every row.
        initListener()
    }

}
