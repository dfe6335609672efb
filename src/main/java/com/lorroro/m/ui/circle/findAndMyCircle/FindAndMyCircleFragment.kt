/*
 * Shows a paged list of circles in one of three modes, set by a string argument: finding circles,
 * the user's own circles, or choosing one of them to hand back to the calling activity. When the
 * view is created it picks a request type, asks the view model for page 1, and observes the
 * results. Depending on justRefresh, each result either replaces or extends both circleList and
 * the adapter's data. Pull-to-refresh resets paging, and the load-more listener advances pageNo
 * until isOver is set. Row taps and action buttons go to the view model, whose observed values
 * then open a forum, confirm leaving, update a row's join count or finish the activity with the
 * chosen circle.
 */
package com.lorroro.m.ui.circle.findAndMyCircle

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.entity.CircleInfo
import com.lorroro.adapter.HeaderItem
import com.lorroro.adapter.ItemBindingType
import com.lorroro.adapter.loadmore.LoadMoreListener
import com.lorroro.adapter.loadmore.LoadMoreViewTypes
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapter
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.base.LoadMoreFooterType
import com.lorroro.m.databinding.FragmentFindAndMyCircleBinding
import com.lorroro.m.databinding.ItemFindAndMyCircleBinding
import com.lorroro.m.router.Router
import com.lorroro.m.tracking.StatHelper
import com.lorroro.m.ui.circle.findAndMyCircle.adapter.ChooseCircleHeaderType
import com.lorroro.m.ui.circle.viewmodel.FindAndMyCircleViewModel
import com.lorroro.m.utils.DialogHelper
import com.lorroro.m.widget.circleWidget.commonTitle.CircleCommonHeader
import extensions.view.gone
import extensions.view.visible

class FindAndMyCircleFragment : BaseFragment<FragmentFindAndMyCircleBinding>() {
    /**
     * Bundle key that newInstance writes the mode under and onCreate reads back; inside the
     * companion it resolves through the new fragment that apply is acting on.
     */
    private val CIRCLE_TYPE = "circleType"
    /**
     * Passed to leaveCircle as the source label when the user confirms leaving.
     */
    val ActFrom = "CircleList"
    var circleType: String? = null
    private val viewModel by lazy {
        ViewModelProvider(this).get(FindAndMyCircleViewModel::class.java)
    }
    // 分页
    var pageNo = 1
    /**
     * True means the next result replaces the list, false means it is appended; it starts true, so
     * the first load also replaces.
     */
    var justRefresh = true
    private var requestType = "1"
    /**
     * Set to 1 once a page reports the end or comes back empty; onLoadMore then does nothing until
     * a refresh sets it back to 0.
     */
    var isOver = 0

    /**
     * Kept in step with the adapter's data so that click handlers and observers can look up a
     * circle by position.
     */
    var circleList = ArrayList<CircleInfo>()
    private val mAdapter by lazy {
        // The header type is supplied only in choose mode, and the header row itself is added in
        // initView.
        MultiLoadMoreAdapter<CircleInfo>(
                LoadMoreViewTypes(
                        ItemBindingType { viewGroup, _ ->
                            ItemFindAndMyCircleBinding.inflate(LayoutInflater.from(activity), viewGroup, false)
                        },
                        if (circleType == TYPE_CHOOSE_MY_CIRCLE) ChooseCircleHeaderType() else null,
                        LoadMoreFooterType()
                ),
                object : LoadMoreListener() {
                    override fun onLoadMore() {
                        if (isOver == 1) {
                            return
                        }
                        justRefresh = false
                        pageNo += 1
                        initData()
                    }
                },
                { viewBinding, item, position ->
                    val vb = viewBinding as ItemFindAndMyCircleBinding
                    StatHelper.bindStatSign(item.statSign, vb.root)
                    // My and choose modes pass the mode itself; any other mode passes the user's
                    // join status for this circle as text.
                    vb.circleHeader.initType(when(circleType) {
                        TYPE_MY_CIRCLE -> TYPE_MY_CIRCLE
                        TYPE_CHOOSE_MY_CIRCLE -> TYPE_CHOOSE_MY_CIRCLE
                        else -> "${item.userStatus}"
                    })
                    vb.circleHeader.headType = CircleCommonHeader.HEAD_TYPE_LIST
                    vb.circleHeader.bindCircleInfo(item, position) {
                        onActionClick { pos ->
                            mChangePosition = pos
                            // In choose mode the header row shifts data positions by one
                            viewModel.handleCircleClick(circleType.orEmpty(), circleList[if(circleType == TYPE_CHOOSE_MY_CIRCLE) position - 1 else position])
                        }
                    }
                    vb.tvSubDes.text = item.circleDesc.orEmpty()
                    vb.root.setOnClickListener { viewModel.updateChosenCircle(circleType.orEmpty(), circleList[if(circleType == TYPE_CHOOSE_MY_CIRCLE) position - 1 else position]) }
                    // Example: in choose mode with 3 circles the header sits at 0 and the circles
                    // at 1 to 3, so count is 4 and only position 3 loses its divider.
                    val count = if(circleType == TYPE_CHOOSE_MY_CIRCLE) circleList.size + 1 else circleList.size
                    // Hides the divider on the last circle row, counting the header row in choose mode.
                    if (position + 1 == count) vb.viewLine.gone() else vb.viewLine.visible()
                },
                { viewBinding, _, _ ->
                    viewBinding.root.setOnClickListener {
                        // Tapping the header row in choose mode finishes with a null circle, so
                        // the caller gets a result with no circle in it.
                        formatResult(null)
                    }
                },
                { _, _, _ -> }
        )
    }
    // 点击的是第几个
    private var mChangePosition = 0

    companion object {
        const val TYPE_FIND_CIRCLE = "findCircle"
        const val TYPE_MY_CIRCLE = "myCircle"
        const val TYPE_CHOOSE_MY_CIRCLE = "chooseMyCircle"
        const val ResultInfo = "circleInfo"
        @JvmStatic
        fun newInstance(param1: String) =
                FindAndMyCircleFragment().apply {
                    arguments = Bundle().apply { putString(CIRCLE_TYPE, param1) }
                }
    }

    internal fun formatResult(info: CircleInfo?) {
        // -1 is Activity.RESULT_OK, and the extra carries the chosen circle or null.
        activity!!.setResult(-1, Intent().putExtra(ResultInfo, info))
        activity!!.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // With no arguments the mode stays null; that gives request type "2" and a header set
            // from the user's join status.
            circleType = it.getString(CIRCLE_TYPE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only find mode requests type "1"; my mode, choose mode and a null mode all request "2".
        requestType = when(circleType) {
            TYPE_FIND_CIRCLE -> "1"
            else -> "2"
        }
        initView()
        initData()
        initObserver()
        viewBinding.rvCircle.setOnClickListener {
            DialogHelper.showConfirmDialog(context!!, "加入圈子后即可发布内容，确定加入吗?", "取消", "加入并发布") {
            }
        }
        viewBinding.rvCircle.layoutManager = LinearLayoutManager(activity)
        viewBinding.rvCircle.adapter = mAdapter
    }

    fun initView() {
        viewBinding.refresh.setColorSchemeResources(R.color.c_fc7178)
        viewBinding.refresh.setOnRefreshListener {
            // Refresh goes back to page 1, clears the end flag and re-enables load-more before
            // fetching again.
            justRefresh = true
            pageNo = 1
            isOver = 0
            mAdapter.loadMoreComplete()
            initData()
        }
        // The header is added only in choose mode, which is why click handlers there subtract one
        // from the position.
        if(circleType == TYPE_CHOOSE_MY_CIRCLE) mAdapter.setHeaders(listOf(HeaderItem()))
    }

    internal fun initData() {
        // The loading view appears only for load-more pages; on refresh and on the first load
        // justRefresh is true, so it stays hidden.
        if (!justRefresh) viewBinding.loadingView.showLoading()
        viewModel.loadCircleList(pageNo.toString(), requestType)
    }

    private fun initObserver() {
        viewModel.circleListData.observe(viewLifecycleOwner, Observer {
            viewBinding.loadingView.loadingComplete()
            if (viewBinding.refresh.isRefreshing) {
                viewBinding.refresh.isRefreshing = false
            }
            // The empty state is shown only for the first page in my mode; other modes keep the
            // list visible even when it is empty.
            if(circleType == TYPE_MY_CIRCLE && pageNo == 1){
                if(it.list?.size ?: 0 == 0){
                    viewBinding.loadingView.showEmpty(R.drawable.empty_res, "你还没有加入任何住友圈哦～", View.OnClickListener { })
                    viewBinding.rvCircle.gone()
                } else {
                    viewBinding.rvCircle.visible()
                }
            } else {
                viewBinding.rvCircle.visible()
            }
            // An empty page also ends paging, even when isOver is not set in the response.
            if (it.isOver == 1 || it.list?.size ?: 0 == 0) {
                isOver = 1
                mAdapter.loadMoreEnd()
            } else {
                mAdapter.loadMoreComplete()
            }
            // On refresh both lists are rebuilt from this page; otherwise the page is appended to
            // both, so they keep the same order.
            if (justRefresh) {
                circleList.clear()
                circleList.addAll(it.list ?: emptyList())
                mAdapter.setData(it.list)
            } else {
                circleList.addAll(it.list ?: emptyList())
                mAdapter.addData(it.list)
            }
        })
        viewModel.joinedCircleId.observe(viewLifecycleOwner, Observer {
            // The stat sign comes from the loaded circle with a matching id, and is empty if no
            // loaded circle matches.
            val statSign = circleList.firstOrNull { item ->
                item.circleId == it
            }?.statSign.orEmpty()
            Router.gotoCircleForum(it, statSign)
        })
        viewModel.chosenCircle.observe(viewLifecycleOwner, Observer {
            formatResult(it)
        })
        viewModel.myCircleId.observe(viewLifecycleOwner, Observer {
            // Leaving happens only after the user confirms, and uses the circle id that was
            // emitted.
            DialogHelper.showConfirmDialog(context!!, "确定退出这个圈子吗?", "我再想想", "确认退出") {
                viewModel.leaveCircle(it, ActFrom)
            }
        })
        viewModel.actionResult.observe(viewLifecycleOwner, Observer {
            when(it) {
                "add" -> {
                    // mChangePosition was stored by onActionClick. "add" raises the join count by
                    // one and marks the circle joined, while a null count stays null.
                    circleList[mChangePosition].apply {
                        joinCount = joinCount?.plus(1)
                        userStatus = CircleInfo.HAS_JOIN
                    }
                }
                "reduce" -> {
                    // "reduce" is the mirror case: the count goes down by one and the circle is
                    // marked as not joined.
                    circleList[mChangePosition].apply {
                        joinCount = joinCount?.minus(1)
                        userStatus = CircleInfo.HAS_NOT_JOIN
                    }
                }
                else -> Unit
            }
            // The row is redrawn for every emitted value, including values that matched neither
            // case.
            mAdapter.notifyItemChanged(mChangePosition)
        })
        // The emitted message is not used; the same tip dialog with fixed text is shown each time.
        viewModel.cannotJoinMessage.observe(viewLifecycleOwner, Observer {
            DialogHelper.showTipDialog(context!!, "该圈子正在内测中", "暂时不开放，敬请期待", "我知道了") {

            }
        })
    }

}
