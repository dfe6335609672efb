/*
 * Shows a pull-to-refresh list of happening items backed by a fragment-scoped ViewModel. After the
 * view is created, the list, refresh control and scroll listener are set up, then the ViewModel's
 * row LiveData is observed and a loading state is shown. Success fills the adapter with the rows
 * plus one footer marker, or shows an empty state that opens recommended users. Failure shows an
 * error whose retry calls onRefresh, which asks the ViewModel to reload and delivers the result
 * back through the same observer.
 */
package com.lorroro.m.ui.main.msg.happening

import com.lorroro.m.utils.ToastUtil
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.entity.FromAnalysisInfo
import com.entity.HappeningBean
import com.entity.Rows
import com.alvolia.commonui.widget.managerdecoration.NpaLinearLayoutManager
import com.lorroro.adapter.MultiViewBindingAdapter
import com.lorroro.adapter.EmptyAdapterMarker
import com.lorroro.adapter.MultiTypeViewBindingProviderSet
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.m.analysis.AnalysisFactory
import com.lorroro.base.base.BaseFragment
import com.lorroro.base.livedata.StatefulCallback
import com.lorroro.base.livedata.StatefulObserver
import com.lorroro.m.R
import com.lorroro.m.databinding.FragmentMsgBinding
import com.lorroro.m.router.RouteNavigator

class HappeningFragment : BaseFragment<FragmentMsgBinding>(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Assigned in initView, and the scroll listener reads it, so initView must run before any
     * scroll events arrive.
     */
    private lateinit var listManager: NpaLinearLayoutManager
    /**
     * Passed into every item bind; the shown code never replaces this default instance.
     */
    private var fromAnalysisInfo: FromAnalysisInfo = FromAnalysisInfo()

    /**
     * Scoped to this fragment through ViewModelProvider(this), so the same instance is returned
     * for as long as the fragment's ViewModel store lives.
     */
    private val happeningViewModel: HappeningViewModel by lazy {
        ViewModelProvider(this).get(HappeningViewModel::class.java)
    }

    /**
     * Uses one item provider and one footer provider; both binders receive this fragment and
     * delegate the view work to bindHappeningItem and bindHappeningFooter.
     */
    private val adapter: MultiViewBindingAdapter<HappeningBean> by lazy {
        MultiViewBindingAdapter(MultiTypeViewBindingProviderSet(ViewBindingFunProvider<HappeningBean, ViewBinding>(createHappeningViewBindingFun()), footerProvider = FooterLoadingProvider()),
                { commonItemBean: HappeningBean, pos ->
                    bindHappeningItem(this, commonItemBean, pos, fromAnalysisInfo)
                },
                footInit = { data: EmptyAdapterMarker, position ->
                    bindHappeningFooter(this, data, position)
                }
        )
    }

    private fun bindViewModel() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, even though
        // the fragment itself may still exist.
        happeningViewModel.rowsData().observe(viewLifecycleOwner, StatefulObserver(object : StatefulCallback<Rows<HappeningBean>> {
            override fun onSuccess(value: Rows<HappeningBean>) {
                initResponseData(value)
            }

            // Stops the refresh spinner so it does not spin forever, and its retry goes through
            // onRefresh to reload.
            override fun onFailure(message: String, cause: Throwable) {
                viewBinding.swipeRefresh.isRefreshing = false
                viewBinding.loadingView.showError(getString(R.string.error_msg)) {
                    onRefresh()
                }
            }

            // Ends the loading view and shows the text as a toast, but leaves swipeRefresh
            // untouched.
            override fun onMessage(message: String) {
                viewBinding.loadingView.loadingComplete()
                ToastUtil.show(viewBinding.root.context, message)

            }
        }))
    }

    private fun initResponseData(data: Rows<HappeningBean>) {
        viewBinding.loadingView.loadingComplete()
        viewBinding.swipeRefresh.isRefreshing = false
        // A non-empty result replaces the items and sets exactly one footer marker; an empty
        // result shows the empty state instead.
        if (data.rows.size > 0) {
            adapter.setItems(data.rows)
            adapter.setFooters(arrayListOf(EmptyAdapterMarker()))
        } else {
            // The first sentence is 20 characters, the newline sits at index 20 and '~' at 21, so
            // the span 22 to 27 (end exclusive) covers the final five characters up to the
            // string's end.
            val ss = SpannableString(
                    "你还没有关注任何人，去找到你喜欢的住友吧\n~去看看 >"
            )
            // Highlights the trailing "去看看 >" link text
            ss.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(viewBinding.loadingView.context, R.color.main_blue_color)),
                    22,
                    27,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Tapping the empty view first records the click, then navigates.
            viewBinding.loadingView.showEmpty(R.mipmap.empty_msg, ss) {
                AnalysisProxyFactory.create3(AnalysisAPI::class.java)
                        .clickButton("happening")
                RouteNavigator.openRecommendUsers("happening", true, null, "")
            }
        }
    }

    private fun initView() {
        viewBinding.viewHead.mainTitleText.text = "正在发生"
        // Registers the fragment itself, so a pull gesture calls onRefresh.
        viewBinding.swipeRefresh.setOnRefreshListener(this)
        viewBinding.swipeRefresh.isRefreshing = false
        viewBinding.swipeRefresh.setColorSchemeResources(R.color.main_blue_color)
        viewBinding.recycleView.setPadding(0, 0, 0, 0)
        listManager = NpaLinearLayoutManager(viewBinding.recycleView.context)
        viewBinding.recycleView.layoutManager = listManager
        viewBinding.recycleView.setBackgroundColor(ContextCompat.getColor(viewBinding.recycleView.context, R.color.recomm_head_color))
        viewBinding.recycleView.addOnScrollListener(scrollListener)
        viewBinding.recycleView.adapter = adapter
    }

    /**
     * Only triggers the reload; the list is updated later when rowsData emits.
     */
    override fun onRefresh() {
        happeningViewModel.refresh()
    }

    // Reports reaching the end of the list once, then stops listening
    var scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // This runs on every scroll state change, not only when the list comes to rest; for
            // example, with 10 adapter items the last index is 9.
            val lastVisibleItem = listManager.findLastVisibleItemPosition()
            val totalItemCount = adapter.itemCount
            if (lastVisibleItem == totalItemCount - 1) {
                AnalysisFactory.create(com.lorroro.m.analysis.AnalysisAPI::class.java).srocllToBottom()
                // Removing itself means srocllToBottom fires at most once per listener, not on
                // every later scroll to the end.
                viewBinding.recycleView.removeOnScrollListener(this)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must come before bindViewModel so that the adapter and layout manager exist
        // before any data is delivered.
        initView()
        bindViewModel()
        // The loading state stays visible until a success or message result calls loadingComplete,
        // or until a failure shows the error.
        viewBinding.loadingView.showLoading()
    }


    companion object {
        /**
         * Takes no arguments, so the returned instance has no arguments Bundle attached.
         */
        fun newInstance(): HappeningFragment {
            val fragment = HappeningFragment()
            return fragment
        }
    }
}
