/*
 * Shows a store's questions in a paged, pull-to-refresh list backed by an AskMerchantViewModel
 * shared with the host activity. Row taps and the ask button are reported to that view model as
 * status codes. onViewCreated builds the adapter before it observes questionList, because the
 * observer callbacks write into the adapter. Every onResume and every swipe-to-refresh calls
 * resetPaging, and the adapter's load-more delegate requests the next page. The observer then
 * replaces the rows when pageIndex is 1 and appends them otherwise.
 */
package com.lorroro.m.ui.trade.store.ui

import com.lorroro.m.utils.ToastUtil
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.view.forEach
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.entity.HZUserInfo
import com.lorroro.adapter.IMultiTypeViewBindingProvider
import com.lorroro.adapter.loadmore.LoadMoreBean
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapter
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapterProvider
import com.lorroro.adapter.loadmore.MultiLoadMoreDelegate
import com.lorroro.base.base.BaseFragment
import com.lorroro.base.livedata.StatefulCallback
import com.lorroro.base.livedata.StatefulObserver
import com.lorroro.m.R
import com.lorroro.m.base.FooterViewProvider
import com.lorroro.m.databinding.AskMerchantListFragmentBinding
import com.lorroro.m.databinding.ItemStoreAskMerchantBinding
import com.lorroro.m.databinding.ItemStoreAskMerchantHeaderBinding
import com.lorroro.m.databinding.ViewFooterWithLoadingBinding
import com.lorroro.m.ui.account.UserCacheManager
import com.lorroro.m.ui.trade.store.model.entity.AskPagedListEntity
import com.lorroro.m.ui.trade.store.viewmodel.AskMerchantViewModel

class AskMerchantQuestionListFragment : BaseFragment<AskMerchantListFragmentBinding>() {
    /**
     * Scoped to the activity rather than the fragment, so AskMerchantSendFragment in the same
     * activity gets this same instance and its fields.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity()).get(AskMerchantViewModel::class.java) }
    /**
     * Assigned in initRecyclerView; the observer callbacks use it, so bindViewModel must run after
     * initRecyclerView.
     */
    lateinit var adapter: MultiLoadMoreAdapter<AskPagedListEntity.QuestionAskEntity>

    companion object {
        fun newInstance() = AskMerchantQuestionListFragment()
    }

    private fun createAdapter(): MultiLoadMoreAdapter<AskPagedListEntity.QuestionAskEntity> {
        return MultiLoadMoreAdapter(
            provider = MultiLoadMoreAdapterProvider(
                createAdapterProvider(),
                null,
                FooterViewProvider()
            ),
            loadMoreDelegate = object : MultiLoadMoreDelegate() {
                // Fired by the adapter when the footer is reached; passes true so the view model
                // asks for the following page.
                override fun onLoadMore() {
                    requestData(true)
                }
            },
            init = { binding: ViewBinding, value: AskPagedListEntity.QuestionAskEntity, index: Int ->
                when (index) {
                    0 -> binding.root.setBackgroundColor(Color.TRANSPARENT)
                    1 -> binding.root.setBackgroundResource(R.drawable.shape_ask_merchant_list_bg)
                    else -> binding.root.setBackgroundColor(Color.WHITE)
                }
                if (value.itemType == 0 && (value.questionId==null||value.questionId!!.isEmpty())) {
                    if (binding is ItemStoreAskMerchantBinding) {
                        binding.itemLayout.forEach {
                            it.isVisible = false
                        }
                    }
                } else {
                    // Children are made visible again because a recycled holder may last have
                    // bound an entry whose children were hidden.
                    if (binding is ItemStoreAskMerchantBinding) {
                        binding.itemLayout.forEach {
                            it.isVisible = true
                        }
                        // The answer text, its icon and the right arrow are shown only when the
                        // entry has a non-empty answer.
                        binding.answer.isVisible = !(TextUtils.isEmpty(value.answer))
                        binding.answerIcon.isVisible = !(TextUtils.isEmpty(value.answer))
                        binding.rightIcon.isVisible = !(TextUtils.isEmpty(value.answer))
                        binding.question.text = value.question
                        binding.answer.text = value.answer
                        // Without an answer this shows the no-answers string; otherwise it shows
                        // the count string formatted with value.num. The colour below follows the
                        // same test.
                        binding.answerNum.text =
                            if (TextUtils.isEmpty(value.answer)) getString(R.string.ask_no_answers) else getString(
                                R.string.store_answers_num,
                                value.num
                            )
                        binding.answerNum.setTextColor(if (TextUtils.isEmpty(value.answer)) resources.getColor(R.color.color_aeaeae) else resources.getColor(
                            R.color.color_36b4b5
                        ))
                        // A tap records the question_details event and posts code 101 with this
                        // entry's questionId; postValue delivers it to statusLiveData observers
                        // asynchronously on the main thread.
                        binding.root.setOnClickListener {
                            viewModel.trackConsultationPage("question_details")
                            viewModel.statusLiveData.postValue(
                                AskMerchantViewModel.StatusInfo(
                                    101,
                                    value.questionId
                                )
                            )
                        }
                    } else if (binding is ItemStoreAskMerchantHeaderBinding) {
                        // Header rows take the store name, question count and avatar from fields
                        // the view model already holds, not from the bound entry.
                        binding.tvStoreName.text = viewModel.storeName
                        binding.tvQuestionNum.text =
                            getString(R.string.store_questions_num, viewModel.storeQuestionNum)
                        val userInfo = HZUserInfo()
                        userInfo.type = "11"
                        binding.ivHead.setUser(userInfo, viewModel.storeHead)
                    }
                }

            },
            footInit = { binding: ViewBinding, viewType, index: Int ->
                binding as ViewFooterWithLoadingBinding
                when (viewType) {
                    is LoadMoreBean -> {
                        // Exactly one loaded entry hides both footer views whatever the state. A
                        // null list gives a null size, which is not 1, so the state branches still
                        // apply.
                        if (viewModel.questionList.value.value?.list?.size != 1) {
                            when (viewType.state) {
                                LoadMoreBean.LoadingMoreState.NONE -> {
                                    binding.emptyData.isVisible = false
                                    binding.loadAnimationView.isVisible = false
                                }
                                LoadMoreBean.LoadingMoreState.LOADING -> {
                                    //loading
                                    binding.emptyData.isVisible = false
                                    binding.loadAnimationView.isVisible = true
                                }
                                // No more pages: the empty-data view is shown on a white
                                // background and the spinner is hidden.
                                LoadMoreBean.LoadingMoreState.NO_MORE -> {
                                    //no more
                                    binding.emptyData.setBackgroundColor(Color.WHITE)
                                    binding.emptyData.isVisible = true
                                    binding.loadAnimationView.isVisible = false
                                }
                                else -> {
                                    // Other states hide only the empty-data view and leave the
                                    // spinner as it was.
                                    binding.emptyData.isVisible = false
                                }
                            }
                        } else {
                            binding.emptyData.isVisible = false
                            binding.loadAnimationView.isVisible = false
                        }
                    }

                }
            }
        )
    }

    private fun createAdapterProvider(): IMultiTypeViewBindingProvider<AskPagedListEntity.QuestionAskEntity> {
        return AskItemBindingProvider()
    }

    private fun bindViewModel() {
        viewModel.questionList.observe(viewLifecycleOwner, StatefulObserver(object :
            StatefulCallback<AskPagedListEntity> {
            // Shows the full-screen loading view for every request, first page or not.
            override fun onLoading(errorMsg: String, progress: Float) {
                viewBinding.loadingView.showLoading()
            }

            // A failure keeps the rows already shown; it stops both spinners, releases a load-more
            // and shows the message.
            override fun onFailure(errorMsg: String, throwable: Throwable) {
                viewBinding.rlRefresh.isRefreshing = false
                viewBinding.loadingView.loadingComplete()
                // On page 1 no load-more footer is waiting, so the adapter is left unchanged.
                if (viewModel.pageIndex != 1) {
                    adapter.showLoadError()
                }
                ToastUtil.show(context, errorMsg)
            }

            // The adapter is not cleared here, so rows from an earlier page stay on screen.
            override fun onEmpty(info: String) {
                viewBinding.rlRefresh.isRefreshing = false
                viewBinding.loadingView.loadingComplete()
                viewBinding.root.setBackgroundColor(Color.WHITE)
            }

            override fun onSuccess(it: AskPagedListEntity) {
                viewBinding.rlRefresh.isRefreshing = false
                viewBinding.loadingView.loadingComplete()
                // Page 1 replaces the rows. A later page appends them and puts the footer back
                // into its loading state so load-more can fire again. Example: page 3 with isOver
                // 1 appends, calls showLoading, then showNoMore.
                if (viewModel.pageIndex == 1) {
                    adapter.setItems(it.list)
                } else {
                    adapter.addItems(it.list)
                    adapter.showLoading()
                }
                if (it.isOver==1) {
                    adapter.showNoMore()
                }
            }

        }))

    }

    private fun initRecyclerView() {
        adapter = createAdapter()
        viewBinding.rvQuestionList.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Setting the adapter before bindViewModel runs means the first success always has a list
        // to fill.
        viewBinding.rvQuestionList.adapter = adapter
    }

    private fun initViewClick() {
        // The ask button posts code 101's sibling code 102 with no question id.
        viewBinding.btnAskMerchantSend.setOnClickListener {
            viewModel.statusLiveData.postValue(
                AskMerchantViewModel.StatusInfo(
                    102,
                    null
                )
            )
        }
        // The refresh spinner is stopped by onSuccess, onFailure or onEmpty, not by this listener.
        viewBinding.rlRefresh.setOnRefreshListener {
            viewModel.resetPaging()
        }
    }

    private fun judgeStoreGoneBtn() {
        // Users whose type is "11" do not get the ask button; it stays in its layout state
        // otherwise.
        if (UserCacheManager.currentUserCache.currentUserType == "11") {
            viewBinding.btnAskMerchantSend.isVisible = false
        }
    }

    private fun requestData(isNext: Boolean) {
        viewModel.requestQuestionList(isNext)
    }

    override fun onResume() {
        super.onResume()
        // Paging restarts on every resume, so coming back from another screen reloads from the
        // first page.
        viewModel.resetPaging()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        judgeStoreGoneBtn()
        initViewClick()
        bindViewModel()
    }
}
