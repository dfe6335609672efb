/*
 * Shows the users that can be @-mentioned, recent and followed, and lets the user filter them with
 * a search box. onViewCreated builds the adapter and search handling, wires the buttons, starts
 * observing the view model and then asks it to load. The view model reports an Int status through
 * statefulLiveData, and the fragment reads the matching lists and keyword from the view model's
 * fields to refill the adapter. A layout listener watches the view's bottom edge to show or
 * trigger the search cancel button.
 */
package com.lorroro.m.ui.publish.atList

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.base.livedata.StatefulCallback
import com.lorroro.base.livedata.StatefulObserver
import com.lorroro.base.utils.KeyboardUtils
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentCommentAtListBinding
import com.lorroro.m.ui.viewModel.AtPeopleSuspendViewModel
import com.jakewharton.rxbinding3.widget.textChanges

/**
 * 发动态@页面的好友列表
 */
class AtListFragment : BaseFragment<FragmentCommentAtListBinding>() {

    /**
     * Holds recentAtList, followList, searchResultList and searchText, which the adapter is
     * refilled from.
     */
    private val viewModel: AtPeopleSuspendViewModel by viewModels()
    /**
     * Null until initView; updates that arrive earlier are skipped by the safe calls.
     */
    private var mCommentAtListAdapter: AtListAdapter? = null

    /**
     * The threshold is a third of screen height. With a 2400 px screen it is 800, so a bottom
     * moving from 2400 to 1400 (a shrink of 1000) shows the cancel button, and moving back from
     * 1400 to 2400 clicks it, which clears the search. Layouts where either bottom is 0 are
     * ignored.
     */
    private val mOnLayoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
        val screenHeight = DisplayUtils.getScreenHeight() / 3
        if (oldBottom != 0 && bottom != 0) {
            if ((oldBottom - bottom) > screenHeight) {
                viewBinding.cancelSearchTv.isVisible = true
            } else if ((bottom - oldBottom) > screenHeight) {
                viewBinding.cancelSearchTv.performClick()
            }
        }
    }

    /**
     * SHOW_LIST and SHOW_SEARCH are the status values that onResultLoaded switches on.
     */
    companion object {

        //展示加关注列表
        const val SHOW_LIST = 0

        //展示查询结果
        const val SHOW_SEARCH = 1

        const val LATELY_AT_USER = "LatelyAtUser"

        @JvmStatic
        fun newInstance(): Fragment {
            return AtListFragment()
        }
    }

    private fun bindViewModel() {
        viewModel.statefulLiveData.observe(viewLifecycleOwner, StatefulObserver(object :
                StatefulCallback<Int> {
            override fun onSuccess(t: Int) {
                onResultLoaded(t)
            }

            override fun onLoading(message: String, progress: Float) {
                viewBinding.loadingView.showLoading()
            }

            override fun onFailure(message: String, cause: Throwable) {
                // Retry reloads through getAtFollowList, not through the loadAtList call used at
                // start.
                viewBinding.loadingView.showError(message) {
                    viewModel.getAtFollowList()
                }
            }

            override fun onEmpty(message: String) {
                // Hides the list and shows the empty image; the empty-text branch in initView
                // makes the list visible again.
                viewBinding.atFollowRlv.isGone = true
                viewBinding.loadingView.showEmpty(R.mipmap.empty_search, message)
                viewBinding.loadingView.isVisible = true

            }

            private fun onResultLoaded(status: Int) {
                viewBinding.loadingView.loadingComplete()

                when (status) {
                    SHOW_LIST -> {
                        mCommentAtListAdapter?.let {
                            it.updateUsers(
                                    viewModel.recentAtList,
                                    viewModel.followList,
                                    ""
                            )
                        }
                    }
                    SHOW_SEARCH -> {
                        mCommentAtListAdapter?.let {
                            // Search results drop the recent list and pass the keyword to the
                            // adapter.
                            it.updateUsers(
                                    null,
                                    viewModel.searchResultList,
                                    viewModel.searchText
                            )
                        }
                    }
                    else -> {
                    }
                }
            }

        }))
    }

    private fun getData() {
        viewModel.loadAtList()
    }

    private fun initView() {
        viewBinding.apply {
            // textChanges emits the current text on subscribe and then every change; input is
            // ignored while followList is empty.
            tvSearchHint.textChanges().subscribe {
                if (viewModel.followList.isEmpty()){
                    return@subscribe
                }
                if (it.isNotEmpty()) {
                    viewModel.filterBySearchText(it.toString())
                    cancelSearchTv.isVisible = true
                } else {
                    // Clearing the text restores the full list directly, without a new load, and
                    // undoes the visibility that onEmpty may have set.
                    atFollowRlv.isVisible = true
                    loadingView.isGone = true
                    mCommentAtListAdapter?.let { adapter ->
                        adapter.updateUsers(
                            viewModel.recentAtList,
                            viewModel.followList,
                            ""
                        )
                    }
                }

            }
            tvSearchHint.onFocusChangeListener =
                View.OnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        AnalysisProxyFactory.create3(AnalysisAPI::class.java)
                            .reportMentionSearchUser()
                    }
                }

            view?.addOnLayoutChangeListener(mOnLayoutChangeListener)
            mCommentAtListAdapter = AtListAdapter(viewModel.recentAtList, viewModel.followList)
            val manager = LinearLayoutManager(context)
            manager.orientation = LinearLayoutManager.VERTICAL
            atFollowRlv.layoutManager = manager
            atFollowRlv.adapter = mCommentAtListAdapter
            tvSearchHint.hint = getString(R.string.comment_at_list_search_hint)
        }
    }

    private fun setEvent() {
        viewBinding.apply {
            closeIv.setOnClickListener {
                activity?.finish()
            }
            cancelSearchTv.setOnClickListener {
                // Clearing the text fires textChanges with empty input, which restores the full
                // list; focus then moves to rlSearch so the search box loses it.
                KeyboardUtils.hideKeyboard(context)
                cancelSearchTv.isGone = true
                tvSearchHint.setText("")
                rlSearch.requestFocus()
                tvSearchHint.requestLayout()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before bindViewModel and getData so the adapter exists when the first
        // result is delivered.
        initView()
        setEvent()
        bindViewModel()
        getData()
    }

}
