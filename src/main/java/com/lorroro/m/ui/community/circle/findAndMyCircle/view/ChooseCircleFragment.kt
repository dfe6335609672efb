/*
 * Lets the user pick a circle and hands it back to the hosting activity as a result, then finishes
 * that activity. Circles are paged in from the view model in two phases: first the MYCIRCLE
 * stream, then, once that reports isOver == 1, page 1 of GUESSWANT, which is appended below. The
 * paging fields pageNo, justRefresh, requestType and isOver are shared by the list observer, the
 * swipe-refresh listener and LoadMoreDelegate. circleList is kept in step with the adapter rows
 * because item clicks index it by the bound position. Choosing a circle returns it under
 * ResultInfo; the header row and the "none" row return null.
 */
package com.lorroro.m.ui.community.circle.findAndMyCircle.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.entity.CircleInfo
import com.entity.FromAnalysisInfo
import com.lorroro.adapter.EmptyAdapterStub
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapter
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapterProvider
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.base.FooterViewProvider
import com.lorroro.m.databinding.FragmentChooseCircleBinding
import com.lorroro.m.databinding.ItemChooseCircleBinding
import com.lorroro.m.databinding.ItemMyCircleChooseNoneBinding
import com.lorroro.m.ui.community.circle.findAndMyCircle.viewmodel.FindAndMyCircleViewModel
import com.lorroro.m.widget.circleWidget.commonTitle.CircleCommonHeader
import com.utils.hide
import com.utils.show
import analysis.AnalysisReporter

class ChooseCircleFragment : BaseFragment<FragmentChooseCircleBinding>() {

    /**
     * Set to 1 when the current stream has no more pages; LoadMoreDelegate stops paging while it
     * is 1.
     */
    var isOver = 0
    /**
     * Index of the row whose join action is pending; the actionLiveData observer updates and
     * redraws this row.
     */
    var mChangePosition: Int = 0
    /**
     * When true, a blank CircleInfo is put at the top of the list on every refresh.
     */
    private var mUserHasChosen = false
    private val viewModel by lazy { ViewModelProvider(this).get(FindAndMyCircleViewModel::class.java) }
    var pageNo = 1
    /**
     * True means the next result replaces the list; false means it is appended.
     */
    var justRefresh = true

    private var MYCIRCLE = 1
    private var GUESSWANT = 2
    /**
     * Sent to the view model as the string "1" or "2".
     */
    private var requestType = MYCIRCLE

    /**
     * Mirrors the adapter rows in order, so item callbacks can look up circles by position.
     */
    var circleList = arrayListOf<CircleInfo>()

    fun formatResult(circleInfo: CircleInfo?) {
        // A null circleInfo means the user chose no circle.
        requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra(ResultInfo, circleInfo))
        requireActivity().finish()
    }

    fun initMyJoinedData() {
        // The first load and a swipe refresh both run with justRefresh true, so only appended
        // pages show the full-screen loader.
        if (!justRefresh) {
            viewBinding.loadingView.showLoadingFullScreen()
        }
        viewModel.getMyGuessCircleList(pageNo.toString(), requestType.toString())
    }

    private fun initObserver() {
        viewModel.guessCircleListLiveData.observe(viewLifecycleOwner) {
            with(viewBinding) {
                loadingView.loadingCompleteFullScreen()
                if (refreshLayout.isRefreshing) {
                    refreshLayout.isRefreshing = false
                }
            }
            // Paging continues only if the server says it is not over and the page has items; for
            // example, isOver 0 with an empty list still ends paging.
            isOver = if (it.isOver != 1 && (it.list?.size ?: 0) != 0) {
                mAdapter.showLoading()
                0
            } else {
                mAdapter.showNoMore()
                1
            }
            if (justRefresh) {
                circleList.clear()
                it.list?.let { list ->
                    if (mUserHasChosen) (list as MutableList<CircleInfo>).add(0, CircleInfo())
                    circleList.addAll(list)
                }
                mAdapter.setItems(it.list)
            } else {
                // An empty list means there is nothing yet to append to, so the page is set as the
                // full item list.
                if (circleList.isEmpty()) {
                    mAdapter.setItems(it.list)
                } else {
                    mAdapter.addItems(it.list)
                }
                it.list?.let { circle -> circleList.addAll(circle) }
            }
            // When the joined circles run out, GUESSWANT starts at page 1 and is appended. For
            // example, MYCIRCLE page 2 returns isOver 1, so pageNo becomes 1, requestType becomes
            // 2 and justRefresh becomes false.
            if (requestType == MYCIRCLE) {
                if (it.isOver == 1) {
                    pageNo = 1
                    requestType = GUESSWANT
                    viewModel.getMyGuessCircleList(pageNo.toString(), requestType.toString())
                    justRefresh = false
                }
            }
        }

        // A circle chosen through the view model ends the screen with that circle as the result.
        viewModel.selectedCircleLiveData.observe(viewLifecycleOwner) {
            formatResult(it)
        }

        viewModel.clearCircleLiveData.observe(viewLifecycleOwner) {
            ToastUtil.showToastText(requireActivity(), "加入成功")
        }

        // "add" raises the join count by one and marks the circle joined; every action redraws the
        // row at mChangePosition.
        viewModel.actionLiveData.observe(viewLifecycleOwner) {
            if (it == "add") {
                val circleInfo = circleList[mChangePosition]
                circleInfo.apply {
                    joinCount = joinCount?.plus(1)
                    userStatus = CircleInfo.HAS_JOIN
                }
            }
            mAdapter.notifyItemChanged(mChangePosition)
        }
    }

    fun initView() {
        with(viewBinding) {
            refreshLayout.apply {
                setColorSchemeResources(R.color.main_blue_color)
                // Resets all paging state so the list reloads from page 1 of MYCIRCLE.
                setOnRefreshListener {
                    justRefresh = true
                    pageNo = 1
                    requestType = MYCIRCLE
                    isOver = 0
                    mAdapter.showLoading()
                    initMyJoinedData()
                }
            }
            // The single header row is made a "choose nothing" row by headInit below.
            mAdapter.setHeaders(listOf(EmptyAdapterStub()))
        }
    }

    /**
     * The item binder switches on the binding type: circle rows get a header, description and
     * dividers, and the "none" row returns a null result.
     */
    private val mAdapter by lazy {
        MultiLoadMoreAdapter<CircleInfo>(
            MultiLoadMoreAdapterProvider(viewModel.createChooseCircleProvider(), null, FooterViewProvider()),
            LoadMoreDelegate(this@ChooseCircleFragment),
            { vb, entity, i ->
                if (vb is ItemChooseCircleBinding) {
                    vb.apply {
                        AnalysisReporter.reportViewExpose(entity.statSign, circleHeader.getAttentionView())
                        circleHeader.apply {
                            // userStatus 0 means not joined; null or any other value is treated as
                            // joined.
                            setFocusType(
                                    if (entity.userStatus == null || entity.userStatus != 0) JOINED else NOT_JOIN)
                            setHeadType(CircleCommonHeader.typeCircle)
                            val updateDesc = if ((entity.recent_count ?: 0) > 0) "${entity.recent_count}条内容更新" else ""
                            root.setOnClickListener {
                                // Tapping the row starts a join only for circles that are not
                                // joined yet.
                                if (entity.userStatus == 0) {
                                    mChangePosition = i
                                    viewModel.handleCircleClick(TYPE_CHOOSE_MY_CIRCLE, circleList[i], FromAnalysisInfo().apply { statSign = circleList[i].statSign ?: "" })
                                }
                            }
                            initHeadInfo(entity, i, updateDesc) {
                                // Stores the position given by the header callback, but the click
                                // still sends circleList[i].
                                setAttentionClick { position ->
                                    mChangePosition = position
                                    viewModel.handleCircleClick(TYPE_CHOOSE_MY_CIRCLE, circleList[i], FromAnalysisInfo().apply { statSign = circleList[i].statSign ?: "" })
                                }
                            }
                        }
                        subDescription.text = entity.circleDesc ?: ""
                        // Joined rows hide the description and use 12dp top spacing; rows not
                        // joined show it and use 16dp.
                        if (entity.userStatus == null || entity.userStatus != 0) {
                            subDescription.visibility = View.GONE
                            circleHeader.setPadding(DisplayUtils.dipToPxSystem(20f), DisplayUtils.dipToPxSystem(12f), DisplayUtils.dipToPxSystem(20f), 0)
                            dividerLine.layoutParams = (dividerLine.layoutParams as ConstraintLayout.LayoutParams).apply {
                                setMargins(DisplayUtils.dipToPxSystem(20f),
                                        DisplayUtils.dipToPxSystem(12f),
                                        DisplayUtils.dipToPxSystem(20f),
                                        0)
                            }
                        } else {
                            subDescription.visibility = View.VISIBLE
                            circleHeader.setPadding(DisplayUtils.dipToPxSystem(20f), DisplayUtils.dipToPxSystem(16f), DisplayUtils.dipToPxSystem(20f), 0)
                            dividerLine.layoutParams = (dividerLine.layoutParams as ConstraintLayout.LayoutParams).apply {
                                setMargins(DisplayUtils.dipToPxSystem(20f),
                                        DisplayUtils.dipToPxSystem(16f),
                                        DisplayUtils.dipToPxSystem(20f),
                                        0)
                            }
                        }
                        dividerLine.setBackgroundResource(if (entity.userStatus == null || entity.userStatus != 0) R.color.transparent else R.color.color_f5f5f5)
                        // isFirstOne marks the first row of a group. The group title text depends
                        // on the join state, and the top divider is hidden on the first row or
                        // when userStatus is 1.
                        if (entity.isFirstOne == true) {
                            groupTitle.visibility = View.VISIBLE
                            groupTitle.text = if (entity.userStatus == null || entity.userStatus != 0) "我加入的" else "猜你想发"
                            topDividerLine.visibility =
                                    if (i == 0 || entity.userStatus != null && entity.userStatus == 1) View.GONE else View.VISIBLE
                        } else {
                            groupTitle.visibility = View.GONE
                            topDividerLine.visibility = View.GONE
                        }
                        // The last row in circleList has no bottom divider.
                        if (i + 1 == circleList.size) {
                            dividerLine.hide()
                        } else {
                            dividerLine.show()
                        }
                    }
                } else if (vb is ItemMyCircleChooseNoneBinding) {
                    vb.ivAttention.setOnClickListener {
                        formatResult(null)
                    }
                }
            },
            headInit = { viewBinding, _, _ ->
                viewBinding.root.setOnClickListener { formatResult(null) }
            },
            footInit = { _, _, _ -> }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the flag stored by newInstance under "userHasChoosen".
        arguments?.let {
            mUserHasChosen = it.getBoolean("userHasChoosen")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs first; it touches mAdapter, which builds the lazy adapter before the first
        // request is sent.
        initView()
        initMyJoinedData()
        initObserver()

        viewBinding.apply {
            circleList.layoutManager = LinearLayoutManager(activity)
            circleList.adapter = mAdapter
        }
    }

    companion object {
        const val TYPE_CHOOSE_MY_CIRCLE = "chooseMyCircle"
        const val ResultInfo = "circleInfo"
        const val JOINED = "JOINED"
        const val NOT_JOIN = "NOT_JOIN"


        @JvmStatic
        fun newInstance(isJustChooseOne: Boolean): ChooseCircleFragment {
            // 效果就是在 Fragment 的 arguments 中添加了这些键值对
            return ChooseCircleFragment().apply {
                arguments = Bundle().apply {
                    this.putBoolean("userHasChoosen", isJustChooseOne)
                }
            }
        }
    }
}
