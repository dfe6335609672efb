/*
 * Shows one page type of a paged circle list, either found circles or joined circles (the current
 * user's or another user's), and hands a picked circle back to the calling activity. The arguments
 * set the page type and uid, and those choose the request type. initData asks the fragment's view
 * model for a page, and the observers in initObserver merge each response into circleList and the
 * adapter. Paging is coordinated through pageNo, isOver and justRefresh. mChangePosition remembers
 * which row a join or leave action belongs to, so its result can be applied to that row.
 */
package com.lorroro.m.ui.community.circle.findAndMyCircle.view

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.entity.CircleHeadData
import com.entity.CircleInfo
import com.entity.FromAnalysisInfo
import com.google.android.material.appbar.AppBarLayout
import com.lorroro.adapter.ViewBindingProvider
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapter
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapterProvider
import com.lorroro.adapter.loadmore.MultiLoadMoreDelegate
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.base.FooterViewProvider
import com.lorroro.app.cache.AppConfigCache
import com.lorroro.m.databinding.FragmentFindAndMyCircleBinding
import com.lorroro.m.databinding.ItemFindAndMyCircleBinding
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.community.circle.findAndMyCircle.viewmodel.FindAndMyCircleActivityViewModel
import com.lorroro.m.ui.community.circle.findAndMyCircle.viewmodel.FindAndMyCircleViewModel
import com.lorroro.m.ui.community.circle.viewmodel.CircleFragmentViewModel
import com.lorroro.mobile.utils.DialogHelper
import com.lorroro.m.widget.circleWidget.commonTitle.CircleCommonHeader
import com.utils.gone
import com.utils.visible
import analysis.AnalysisReporter

class FindAndMyCircleFragment : BaseFragment<FragmentFindAndMyCircleBinding>() {

    /**
     * Keys for the arguments Bundle written by newInstance and read back in onCreate.
     */
    private val CIRCLE_TYPE = "circleType"
    private val CIRCLE_UID = "uid"
    /**
     * Source label sent along with leaveCircle requests through actFrom.
     */
    private val ActFrom = "CircleList"

    companion object {
        const val TYPE_FIND_CIRCLE = "findCircle"
        const val TYPE_MY_CIRCLE = "myCircle"
        /**
         * Intent extra key under which formatResult returns the chosen CircleInfo, or null.
         */
        const val ResultInfo = "circleInfo"
        @JvmStatic
        fun newInstance(param1: String, uid: String?, isFromRecommend: Boolean?) =
            FindAndMyCircleFragment().apply {
                arguments = Bundle().apply {
                    putString(CIRCLE_TYPE, param1)
                    putString(CIRCLE_UID, uid)
                }
            }
    }

    /**
     * Read from arguments in onCreate; comparing it with TYPE_MY_CIRCLE switches both row styling
     * and empty-state handling.
     */
    internal var circlePageType: String? = null

    private val viewModel by lazy {
        ViewModelProvider(this).get(FindAndMyCircleViewModel::class.java)
    }
    /**
     * Fragment-scoped view model that supplies the header strip shown above the list.
     */
    private val topBannerViewModel by lazy {
        ViewModelProvider(this).get(CircleFragmentViewModel::class.java)
    }

    /**
     * Shared with the host activity; the empty-state button calls setPosition(0) on it.
     */
    private val vpViewModel: FindAndMyCircleActivityViewModel by activityViewModels()

    /**
     * 1-based page index, reset to 1 on pull-to-refresh and incremented by onLoadMore.
     */
    internal var pageNo: Int = 1

    internal var isOver = 0 //是否没有更多了 0：有 1：没有
    /**
     * When true the next response replaces the list; when false it is appended and initData shows
     * the full-screen loader.
     */
    internal var justRefresh = true
    /**
     * Derived in onViewCreated; for example, a myCircle page with a non-empty uid ends up as "3".
     */
    private var requestType = "1" // 1:全部圈子 2:我加入的圈子、3:TA加入的圈子
    private var circleUid: String? = null
    /**
     * Row index of the last join/leave tap, used later by the actionLiveData observer to patch
     * that row.
     */
    internal var mChangePosition = 0

    /**
     * Set only when header data arrives with browsed == 1; whether it is null picks which
     * empty-state variant is shown.
     */
    internal var circleHeadData: CircleHeadData? = null

    /**
     * Returns RESULT_OK with the circle (null when the footer is tapped) and closes the host;
     * requireActivity throws if the fragment is detached.
     */
    internal fun formatResult(circleInfo: CircleInfo?) {
        requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra(ResultInfo, circleInfo))
        requireActivity().finish()
    }

    val actFrom: String
        get() {
            return ActFrom
        }

    /**
     * Mirror of the adapter's items, indexed by row position in the click handlers, so it must
     * change in step with setItems/addItems.
     */
    internal var circleList = ArrayList<CircleInfo>()

    /**
     * Lazily built, with no header provider and a FooterViewProvider footer whose tap returns an
     * empty result.
     */
    private val mAdapter: MultiLoadMoreAdapter<CircleInfo> by lazy {
        MultiLoadMoreAdapter(
            MultiLoadMoreAdapterProvider(
                ViewBindingProvider<CircleInfo, ItemFindAndMyCircleBinding> { parent: ViewGroup, _: Int ->
                    ItemFindAndMyCircleBinding.inflate(LayoutInflater.from(activity), parent, false)
                },
                null,
                FooterViewProvider()
            ),
            loadMoreDelegate = object :
                MultiLoadMoreDelegate() {
                // Ignored once the last page is reached; otherwise, for example, pageNo goes from
                // 1 to 2 and that page is appended.
                override fun onLoadMore() {
                    if (isOver == 1) {
                        return
                    }
                    justRefresh = false
                    pageNo++
                    initData()
                }
            },
            init = { itemBinding, item: CircleInfo, position ->
                val binding = itemBinding as ItemFindAndMyCircleBinding
                AnalysisReporter.reportViewClick(item.statSign, binding.root)
                val circleHeaderView = binding.circleCommonHeader
                circleHeaderView.setFocusType(if (circlePageType == TYPE_MY_CIRCLE) {
                    // The my-circle page forces its own focus style; other pages show the user's
                    // join status as a string.
                    TYPE_MY_CIRCLE
                } else {
                    item.userStatus.toString()
                })
                circleHeaderView.setHeadType(CircleCommonHeader.typeCircle)

                val recentCountStrReal = if (circlePageType == TYPE_MY_CIRCLE) {
                    // Only the my-circle page shows the update count: recent_count 3 gives
                    // "3条内容更新", while null or 0 gives an empty label.
                    if (item.recent_count ?: 0 > 0) item.recent_count.toString() + "条内容更新" else ""
                } else {
                    ""
                }
                circleHeaderView.initHeadInfo(item, position, recentCountStrReal) {
                    // Stores the reported position before the view model acts, so the later
                    // "add"/"reduce" result updates the right row.
                    setAttentionClick {
                        mChangePosition = it
                        val fromInfo = FromAnalysisInfo()
                        fromInfo.statSign = circleList[position].statSign ?: ""
                        viewModel.handleCircleClick(circlePageType ?: "", circleList[position], fromInfo)
                    }
                }
                binding.tvSubDes.apply {
                    // The description is hidden on my-circle rows and shown otherwise; it is set
                    // on every bind because rows are recycled.
                    visibility = if (circlePageType == TYPE_MY_CIRCLE) View.GONE else View.VISIBLE
                }
                if (circlePageType == TYPE_MY_CIRCLE) {
                    // Converts 20/12/20/0 dp to pixels for the padding of the my-circle row
                    // layout.
                    binding.clContainer.setPadding(
                        DisplayUtils.dipToPxSystem(20f),
                        DisplayUtils.dipToPxSystem(12f),
                        DisplayUtils.dipToPxSystem(20f),
                        0
                    )
                    val lp = binding.viewLine.layoutParams as ConstraintLayout.LayoutParams
                    lp.setMargins(
                        DisplayUtils.dipToPxSystem(20f),
                        DisplayUtils.dipToPxSystem(12f),
                        DisplayUtils.dipToPxSystem(20f),
                        0
                    )
                    // The changed params are assigned back so that the new margins are applied to
                    // the divider.
                    binding.viewLine.layoutParams = lp
                }

                binding.tvSubDes.text = item.circleDesc ?: ""

                if (circlePageType == TYPE_MY_CIRCLE) {
                    // The divider keeps its space but draws nothing on my-circle rows.
                    binding.viewLine.setBackgroundColor(Color.TRANSPARENT)
                }

                binding.root.setOnClickListener {
                    // The tap only forwards the circle; the fragment reacts to whatever the view
                    // model then publishes.
                    viewModel.updateCircleLiveData(circlePageType ?: "", circleList[position])
                }

                val size = this@FindAndMyCircleFragment.circleList.size
                if (position + 1 == size) {
                    // The divider is hidden under the last row, for example position 4 of 5 items,
                    // and made visible again elsewhere because views are reused.
                    binding.viewLine.gone()
                } else {
                    binding.viewLine.visible()
                }

            },
            footInit = { footerBinding, _, _ ->
                footerBinding.root.setOnClickListener {
                    formatResult(null)
                }
            })
    }


    /**
     * Pull-to-refresh has its own spinner, so the full-screen loader is shown only for load-more
     * pages.
     */
    internal fun initData() {
        if (!justRefresh) {
            viewBinding.loadingView.showLoadingFullScreen()
        }
        viewModel.getCircleList(pageNo.toString(), requestType, circleUid ?: "")
        // Header data is fetched only on the my-circle page, when that AB value is 2, and not when
        // viewing another user's circles ("3").
        if (circlePageType == TYPE_MY_CIRCLE && AppConfigCache.getInstance().abManager.circle_home_top_entrance_6_8_0 == 2 && requestType != "3") {
            topBannerViewModel.getCircleHeaderData("2")
        }
    }

    private fun initObserver() {
        viewModel.circleListLiveData.observe(viewLifecycleOwner) { listBean ->
            viewBinding.loadingView.loadingCompleteFullScreen()
            // Stops the swipe spinner once a response arrives, whether it came from a refresh or
            // not.
            if (viewBinding.refreshLayout.isRefreshing) {
                viewBinding.refreshLayout.isRefreshing = false
            }
            val joinCount = listBean.joinCount
            // joinCount 7 gives "我加入的·7"; null or 0 leaves just "我加入的".
            viewBinding.joinCountText.text = "我加入的" + if ((joinCount ?: 0) > 0) "·$joinCount" else ""
            if (circlePageType == TYPE_MY_CIRCLE) {
                // The empty state is shown only when the first page of the my-circle list comes
                // back empty; later empty pages just end paging.
                if (pageNo == 1 && (listBean.list?.size ?: 0) == 0) {
                    // Without header data the plain empty view is used; with it, the variant that
                    // takes the extra numeric argument is used.
                    if (circleHeadData == null) {
                        viewBinding.loadingView.showEmpty(
                            R.mipmap.icon_empty_join_circle,
                            "你还没有加入任何住友圈哦～",
                            "发现更多圈子"
                        ) {
                            ApiProxyFactory.getProxy(GioApi::class.java)
                                .logButtonClickTypePosInfo(
                                    "link",
                                    "link",
                                    "",
                                    "find_more_circle",
                                    "mycircle_page"
                                )
                            // Logs the button click, then moves the shared view model's position
                            // to 0.
                            vpViewModel.setPosition(0)
                        }
                    } else {
                        viewBinding.loadingView.showEmpty(R.mipmap.icon_empty_join_circle, 300, "你还没有加入任何住友圈哦～", "发现更多圈子") {
                            ApiProxyFactory.getProxy(GioApi::class.java)
                                .logButtonClickTypePosInfo(
                                    "link",
                                    "link",
                                    "",
                                    "find_more_circle",
                                    "mycircle_page"
                                )
                            vpViewModel.setPosition(0)
                        }
                    }
                    viewBinding.circleRecyclerView.gone()
                } else {
                    viewBinding.circleRecyclerView.visible()
                }
            } else {
                viewBinding.circleRecyclerView.visible()
            }

            // Paging stops when the server flags the end or a page is empty; otherwise the footer
            // keeps showing the loading state.
            if (listBean.isOver == 1 || (listBean.list?.size ?: 0) == 0) {
                isOver = 1
                mAdapter.showNoMore()
            } else {
                isOver = 0
                mAdapter.showLoading()
            }

            // A refresh replaces both circleList and the adapter items; a load-more appends the
            // same list to both, keeping positions aligned.
            if (justRefresh) {
                circleList.clear()
                listBean.list?.let { circleList.addAll(it) }
                mAdapter.setItems(listBean.list)
            } else {
                listBean.list?.let { circleList.addAll(it) }
                mAdapter.addItems(listBean.list)
            }
        }
        // A selected circle ends the screen with that circle as the result.
        viewModel.selectedCircleLiveData.observe(viewLifecycleOwner) { circleInfo ->
            run {
                formatResult(circleInfo)
            }
        }
        // Asks for confirmation before leaving; the analytics sign is looked up by id and falls
        // back to "" when no row matches.
        viewModel.joinedCircleIdLiveData.observe(viewLifecycleOwner) { id ->
            run {
                DialogHelper.showDoubleButtonDialog(
                    requireContext(),
                    "确定退出这个圈子吗?",
                    "我再想想",
                    "确认退出",
                    doAction = {
                        val fromInfo = FromAnalysisInfo()
                        fromInfo.statSign = circleList.find { it.circleId == id }?.statSign ?: ""
                        viewModel.leaveCircle(id, actFrom, fromInfo)
                    }
                )
            }
        }
        viewModel.circleIdLiveData.observe(viewLifecycleOwner) { id ->
            run {
                // Opens circle detail, with the statSign of the matching row or "" when none
                // matches.
                RouteNavigator.toCircleDetail(id, circleList.find { it.circleId == id }?.statSign ?: "", "findAndMyCircle")
            }
        }
        // On "add", a non-null joinCount of 10 becomes 11 and the row is marked joined; "reduce"
        // does the reverse; any other value only redraws the row.
        viewModel.actionLiveData.observe(viewLifecycleOwner) {
            if (it == "add") {
                circleList[mChangePosition].joinCount?.let { count ->
                    circleList[mChangePosition].joinCount = count + 1
                }
                circleList[mChangePosition].userStatus = CircleInfo.HAS_JOIN
            } else if (it == "reduce") {
                circleList[mChangePosition].joinCount?.let { count ->
                    circleList[mChangePosition].joinCount = count - 1
                }
                circleList[mChangePosition].userStatus = CircleInfo.HAS_NOT_JOIN
            }
            mAdapter.notifyItemChanged(mChangePosition)
        }
        // Informational dialog only; its button has no action.
        viewModel.cannotJoinLiveData.observe(viewLifecycleOwner) {
            DialogHelper.showSingleButtonDialog(requireContext(),
                "该圈子正在内测中",
                "暂时不开放，敬请期待",
                "我知道了") {
            }

        }
        // The header strip appears only when browsed == 1, and that data is kept in circleHeadData
        // for id lookups and for choosing the empty state.
        topBannerViewModel.circleHeadData.observe(viewLifecycleOwner) {
            if (it.browsed == 1) {
                circleHeadData = it
                viewBinding.topRecyclerView.visible()
                viewBinding.topRecyclerView.setLoadMoreEnable(false)
                viewBinding.topRecyclerView.initData(it) {
                    indexAction = { id ->
                        run {
                            // Header ids are compared as strings against circleId to find the
                            // statSign, using "" when there is no match.
                            RouteNavigator.toCircleDetail(id.toString(), circleHeadData?.list?.find {
                                it.circleId == id.toString()
                            }?.statSign ?: "", "findAndMyCircle")
                        }
                    }
                    // Opens the find/my circle screen, passing the host activity's class name.
                    clickAction = {
                        RouteNavigator.toFindAndMyCircle(
                            activity!!::class.simpleName, ""
                        )
                    }
                }
                viewBinding.joinCountText.visible()
            }
        }
    }

    fun initView() {
        // Pull-to-refresh is enabled only while the app bar is fully expanded (offset 0), so
        // collapsing scrolls do not trigger a refresh.
        viewBinding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            viewBinding.refreshLayout.isEnabled = verticalOffset == 0
        })
        viewBinding.refreshLayout.apply {
            setColorSchemeResources(R.color.main_blue_color)
            // Resets all paging state before calling initData, so the response replaces the list
            // instead of being appended.
            setOnRefreshListener {
                justRefresh = true
                pageNo = 1
                isOver = 0
                mAdapter.showLoading()
                initData()
            }
        }
        if (circlePageType == TYPE_MY_CIRCLE) {
            viewBinding.topRecyclerView.hideShowAll()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read here so circlePageType and circleUid are set before onViewCreated
        // derives requestType.
        arguments?.let {
            circlePageType = it.getString(CIRCLE_TYPE)
            circleUid = it.getString(CIRCLE_UID)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // findCircle maps to "1", any other type to "2", and "2" becomes "3" when a uid was
        // passed.
        requestType = if (circlePageType == TYPE_FIND_CIRCLE) "1" else "2"
        if (requestType == "2" && !TextUtils.isEmpty(circleUid)) {
            requestType = "3"
        }

        // initView runs before initData and initObserver, so the refresh listener is set up before
        // the first request.
        initView()
        initData()
        initObserver()

        viewBinding.circleRecyclerView.setOnClickListener {
            DialogHelper.showDoubleButtonDialog(requireContext(),
                "加入圈子后即可发布内容，确定加入吗?",
                "取消",
                "加入并发布",
                doAction = {
                })
        }

        // A vertical linear list backed by the lazily built load-more adapter.
        viewBinding.circleRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = mAdapter
        }

    }
}
