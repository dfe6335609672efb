/*
 * Shows a store's questions and answers as a paged RecyclerView list backed by an
 * AskMerchantViewModel scoped to the hosting activity. onViewCreated builds the adapter, may hide
 * the send button, wires clicks and pull-to-refresh, then observes questionListLiveData, while
 * onResume calls refresh on every resume. Each result is sorted by viewModel.page: page 1 replaces
 * the adapter data, other pages are appended, and isOver == 1 ends load-more. Item taps and the
 * send button only post ActionState values to the view model, and the adapter's load-more callback
 * asks for the next page with requestQuestionList(true).
 */
package com.lorroro.m.ui.store.ui

import com.lorroro.m.utils.ToastUtil
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.view.forEach
import androidx.core.view.isGone
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.entity.HZUserInfo
import com.lorroro.adapter.MultiViewBindingProvider
import com.lorroro.adapter.loadmore.AdapterProviderConfig
import com.lorroro.adapter.loadmore.CommonFooterBean
import com.lorroro.adapter.loadmore.LoadMoreListener
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapter
import com.lorroro.base.livedata.LiveDataCallback
import com.lorroro.base.livedata.StatefulObserver
import com.lorroro.m.R
import com.lorroro.m.app.JApplication
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.base.LoadingFooterProvider
import com.lorroro.m.databinding.AskMerchantListFragmentBinding
import com.lorroro.m.databinding.ItemStoreAskMerchantBinding
import com.lorroro.m.databinding.ItemStoreAskMerchantHeaderBinding
import com.lorroro.m.databinding.ViewFooterWithLoadingBinding
import com.lorroro.m.ui.store.model.entity.AskPagedListEntity
import com.lorroro.m.ui.store.viewmodel.AskMerchantViewModel

class AskMerchantQuestionListFragment : BaseFragment<AskMerchantListFragmentBinding>() {
    companion object {
        fun newInstance(): AskMerchantQuestionListFragment {
            return AskMerchantQuestionListFragment()
        }
    }

    lateinit var adapter: MultiLoadMoreAdapter<AskPagedListEntity.QuestionAskEntity>
    /**
     * Obtained from the activity's ViewModelProvider, so anything else asking that same activity's
     * provider gets the same instance; activity!! throws if this is first read while the fragment
     * is detached.
     */
    private val viewModel: AskMerchantViewModel by lazy { ViewModelProvider(activity!!).get(AskMerchantViewModel::class.java) }

    private fun bindViewModel() {
        // Tied to viewLifecycleOwner so callbacks stop once the view is destroyed; every callback
        // reads viewModel.page to tell a first-page result from a later one.
        viewModel.questionListLiveData.observe(viewLifecycleOwner, StatefulObserver(object : LiveDataCallback<AskPagedListEntity> {
            override fun onSuccess(value: AskPagedListEntity) {
                viewBinding.apply {
                    rlRefresh.isRefreshing = false
                    loadingView.hideLoading()
                    // Page 1 replaces the whole list; any other page is appended and its pending
                    // load-more state is closed.
                    if (viewModel.page == 1) {
                        adapter.setData(value.list)
                    } else {
                        adapter.addData(value.list)
                        adapter.loadMoreComplete()
                    }
                    // Checked after the data is set or added, so the last page is still shown
                    // before load-more is ended.
                    if (value.isOver == 1) {
                        adapter.loadMoreEnd()
                    }
                }
            }

            override fun onFailure(message: String, cause: Throwable) {
                viewBinding.let {
                    it.rlRefresh.isRefreshing = false
                    it.loadingView.hideLoading()
                    // Only a later-page request has a load-more state to close; a first-page
                    // failure just stops both spinners and shows the message.
                    if (viewModel.page != 1) {
                        adapter.loadMoreComplete()
                    }
                    ToastUtil.show(context, message)
                }
            }

            override fun onProgress(message: String, current: Float) {
                viewBinding.loadingView.showLoading()
            }

            override fun onEmpty(message: String) {
                viewBinding.let {
                    it.rlRefresh.isRefreshing = false
                    it.loadingView.hideLoading()
                    it.root.setBackgroundColor(Color.WHITE)
                    // An empty later page ends load-more; an empty first page leaves the adapter's
                    // current data untouched.
                    if (viewModel.page != 1) {
                        adapter.loadMoreEnd()
                    }
                }
            }
        }))
    }

    private fun createAdapter(): MultiLoadMoreAdapter<AskPagedListEntity.QuestionAskEntity> {
        val provider = createAdapterProvider()
        return MultiLoadMoreAdapter(
            AdapterProviderConfig(provider, null, LoadingFooterProvider()),
            object : LoadMoreListener {
                override fun onLoadMore() {
                    // Load-more always passes true; first-page loads come from viewModel.refresh
                    // instead.
                    requestData(true)
                }
            },
            { binding, item, position ->
                when (position) {
                    0 -> {
                        binding.root.setBackgroundColor(Color.TRANSPARENT)
                    }
                    1 -> {
                        binding.root.setBackgroundResource(R.mipmap.bg_top_shadow)
                    }
                    else -> {
                        binding.root.setBackgroundColor(Color.WHITE)
                    }
                }
                // an item without a question id hides all of its views
                if (item.itemType == 0 && item.questionId.isNullOrEmpty()) {
                    if (binding is ItemStoreAskMerchantBinding) {
                        binding.askMerchantItemLayout.forEach {
                            it.isGone = true
                        }
                    }
                    // Returning here skips filling the views, so the row stays blank.
                    return@MultiLoadMoreAdapter
                }

                // Views are made visible again because RecyclerView reuses holders, and a holder
                // may still carry the hidden state from a blank item.
                if (binding is ItemStoreAskMerchantBinding) {
                    binding.askMerchantItemLayout.forEach {
                        it.isGone = false
                    }
                    // An empty answer hides the answer text, its icon and the arrow, and the count
                    // line then shows no_reply in cf9a0a2; otherwise it shows item.num formatted
                    // in c298FE8.
                    binding.tvAnswer.isGone = TextUtils.isEmpty(item.answer)
                    binding.ivAnswerIcon.isGone = TextUtils.isEmpty(item.answer)
                    binding.ivRight.isGone = TextUtils.isEmpty(item.answer)
                    binding.tvQuestion.text = item.question
                    binding.tvAnswer.text = item.answer
                    binding.tvAnswerNum.text = if (TextUtils.isEmpty(item.answer)) getString(R.string.no_reply)
                    else getString(R.string.str_ask_question_num, item.num)
                    binding.tvAnswerNum.setTextColor(resources.getColor(if (TextUtils.isEmpty(item.answer)) R.color.cf9a0a2 else R.color.c298FE8))
                    binding.root.setOnClickListener {
                        viewModel.trackStoreClick("question_details")
                        // The tap is passed on as an ActionState with code 101 and this question's
                        // id, posted to actionState for its observers to handle.
                        viewModel.actionState.postValue(AskMerchantViewModel.ActionState(101, item.questionId))
                    }
                } else if (binding is ItemStoreAskMerchantHeaderBinding) {
                    // The header takes its name, question count and avatar from view-model fields,
                    // not from the item bound to it.
                    binding.tvStoreName.text = viewModel.storeName
                    binding.tvQuestionNum.text = getString(R.string.str_store_question_num, viewModel.storeQuestionNum)
                    val info = HZUserInfo().apply { type = "11" }
                    binding.ivStoreAvatar.setAvatar(info, viewModel.storeHead)
                }
            },
            bindFooter = { viewBinding, footerItem, _ ->
                val binding = viewBinding as ViewFooterWithLoadingBinding
                if (footerItem is CommonFooterBean) {
                    // When the latest list holds exactly one entry, the footer hides both its text
                    // and its animation, whatever its state.
                    if (viewModel.questionListLiveData.latestValue()?.list?.size == 1) {
                        binding.normalTime.visibility = View.GONE
                        binding.loadAnimationView.visibility = View.GONE
                        return@MultiLoadMoreAdapter
                    }
                    when (footerItem.state) {
                        CommonFooterBean.FooterState.NONE -> {
                            binding.normalTime.visibility = View.GONE
                            binding.loadAnimationView.visibility = View.GONE
                        }
                        CommonFooterBean.FooterState.NO_MORE -> {
                            binding.normalTime.setBackgroundColor(Color.WHITE)
                            binding.normalTime.visibility = View.VISIBLE
                            binding.loadAnimationView.visibility = View.GONE
                        }
                        CommonFooterBean.FooterState.LOADING -> {
                            binding.normalTime.visibility = View.GONE
                            binding.loadAnimationView.visibility = View.VISIBLE
                        }
                        else -> {
                            binding.normalTime.visibility = View.GONE
                        }
                    }
                }
            }
        )
    }

    private fun createAdapterProvider(): MultiViewBindingProvider<AskPagedListEntity.QuestionAskEntity> {
        return ViewBindingProvider()
    }

    private fun initRecyclerView() {
        adapter = createAdapter()
        viewBinding.rvQuestionList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        viewBinding.rvQuestionList.adapter = adapter

    }


    private fun initViewClick() {
        viewBinding.btnAskMerchantSend.setOnClickListener {
            // Code 102 carries no question id.
            viewModel.actionState.postValue(AskMerchantViewModel.ActionState(102, null))
        }
        viewBinding.rlRefresh.setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener {
            // The refresh spinner is stopped by the observer's success, failure and empty
            // callbacks, not here.
            viewModel.refresh()
        })
    }

    private fun judgeStoreGoneBtn() {
        // Only hides the button; nothing here shows it again for other user types.
        if (JApplication.getInstance().getCurrentUserCache().userType == "11") {
            viewBinding.btnAskMerchantSend.isGone = true
        }
    }

    private fun requestData(load_more: Boolean) {
        viewModel.requestQuestionList(load_more)
    }

    override fun onResume() {
        super.onResume()
        // Also runs on the first resume after onViewCreated, so the list is requested every time
        // the fragment becomes visible.
        viewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before bindViewModel, because the observer callbacks use the
        // lateinit adapter.
        initRecyclerView()
        judgeStoreGoneBtn()
        initViewClick()
        bindViewModel()
    }
}
