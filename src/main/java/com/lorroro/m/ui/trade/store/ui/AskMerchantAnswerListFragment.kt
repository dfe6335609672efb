/*
 * Shows one question's detail as a single list made of a store header row, the question row and
 * its answers, backed by an AskMerchantViewModel shared with the host activity. onViewCreated
 * builds the adapter, asks the view model for the answer list, then observes its LiveData so list
 * loads, like results, the empty state and reply posting flow back into the view. Tapping an
 * answer opens the keyboard, and a global layout listener on the activity's decor view shows or
 * hides the reply bar as the visible window height changes; onDestroyView detaches that listener.
 */
package com.lorroro.m.ui.trade.store.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.entity.HZUserInfo
import com.lorroro.adapter.IMultiTypeViewBindingProvider
import com.lorroro.adapter.MultiViewBindingAdapter
import com.lorroro.adapter.MultiTypeViewBindingProviderSet
import com.lorroro.base.base.BaseFragment
import com.lorroro.m.R
import com.lorroro.m.databinding.FragmentAskMerchantDetailBinding
import com.lorroro.m.databinding.ItemStoreAskMerchantAnswerBinding
import com.lorroro.m.databinding.ItemStoreAskMerchantHeaderBinding
import com.lorroro.m.databinding.ItemStoreAskMerchantQuestionBinding
import com.lorroro.m.router.Router
import com.lorroro.m.ui.trade.store.model.entity.AskDetailEntity
import com.lorroro.m.ui.trade.store.viewmodel.AskMerchantViewModel
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class AskMerchantAnswerListFragment: BaseFragment<FragmentAskMerchantDetailBinding>(){

    /**
     * Adapter position of the answer whose like was last tapped; answerLiveData replaces only that
     * row and then clears it, so a result with no pending position changes nothing.
     */
    private var notifyIndex: Int? = null
    private var questionId: String? = null
    /**
     * Height difference recorded while the keyboard is hidden; 0 means no baseline has been taken
     * yet.
     */
    private var inputInvisibleHeight = 0

    /**
     * Kept so onDestroyView can detach the listener from the decor view, which outlives this
     * fragment's view.
     */
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    private val viewModel by lazy {
        // Scoped to the activity, so other fragments of the same activity share this instance.
        ViewModelProvider(activity!!).get(AskMerchantViewModel::class.java)
    }
    lateinit var adapter: MultiViewBindingAdapter<AskDetailEntity.Answer>

    private fun bindViewModel() {
        viewModel.apply {
            answerLiveData.observe(viewLifecycleOwner) {
                notifyIndex?.let { index ->
                    adapter.setItem(index,it)
                }
                notifyIndex = null
            }

            detailLiveData.observe(viewLifecycleOwner) {
                viewBinding.rlRefresh.isRefreshing = false
                // A full load or refresh replaces every row and ends the pull-to-refresh spinner.
                adapter.setItems(it.answerList)
            }

            emptyListLiveData.observe(viewLifecycleOwner){
                viewBinding.llEmpty.visibility = if (it) View.VISIBLE else View.GONE
            }

            answerPostedEvent.observe(viewLifecycleOwner) {
                // After a successful post the keyboard and reply bar are hidden and the list
                // reloads so the new answer appears; false leaves the input untouched.
                if (it) {
                    controlSoftInput(false)
                    viewBinding.rlInput.visibility = View.INVISIBLE
                    viewBinding.bgInput.visibility = View.GONE
                    requestData()
                }
            }
        }
    }

    private fun controlSoftInput(isShow: Boolean) {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (isShow) {
            // Clearing first means each opening of the reply field starts from an empty draft.
            viewBinding.etReply.setText("")
            imm.showSoftInput(viewBinding.etReply, 0)
        } else {
            imm.hideSoftInputFromWindow(viewBinding.root.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    private fun createAdapter(): MultiViewBindingAdapter<AskDetailEntity.Answer> {
        // The bind lambda runs with the item's binding as receiver, so the when dispatches on the
        // inflated layout; header and question rows read their data from the view model, and only
        // answer rows use bean.
        return MultiViewBindingAdapter(MultiTypeViewBindingProviderSet(createAdapterProvider(), null, null), { bean, position ->
            when (val binding = this) {
                is ItemStoreAskMerchantHeaderBinding -> {
                    binding.root.setBackgroundColor(Color.TRANSPARENT)
                    binding.tvStoreName.text = viewModel.storeName
                    binding.tvQuestionNum.text = getString(R.string.store_questions_num,viewModel.storeQuestionNum)
                    binding.ivHead.setUser( HZUserInfo().apply {
                        type = "11"
                    }, viewModel.storeHead)
                }
                is ItemStoreAskMerchantQuestionBinding -> {
                    val askDetail = viewModel.askDetail
                    binding.root.setBackgroundResource(R.drawable.shape_ask_merchant_list_bg)
                    binding.tvQuestion.text = askDetail?.question
                    binding.tvNick.text = askDetail?.nick
                    binding.tvTime.text = getString(R.string.ask_merchant_time,askDetail?.addTime)
                    binding.ivHead.setOnClickListener {
                        Router.openUserPage(viewModel.askDetail?.uid, this@AskMerchantAnswerListFragment.javaClass.simpleName, null, null, null)
                    }
                    // If no detail is loaded, askDetail?.num.toString() produces the text "null".
                    binding.tvAnswerNum.text = getString(R.string.store_answers_num, askDetail?.num.toString())
                    BaseHhzImageLoader.loadImageWithPlaceholder(binding.ivHead, askDetail?.avatarSmall, false, 0, false)
                }
                is ItemStoreAskMerchantAnswerBinding -> {
                    binding.root.setBackgroundColor(Color.WHITE)
                    binding.nick.text = bean.nick
                    binding.answerContent.text = bean.answer
                    binding.time.text = bean.addTime
                    binding.likeNum.text = bean.likeNum.toString()
                    // Only like == 1 shows the selected icon; 0, null or any other value shows the
                    // normal one.
                    binding.likeIcon.setImageResource(if (bean.like != 1) R.mipmap.icon_like_n else R.mipmap.icon_like_s)
                    BaseHhzImageLoader.loadImageWithPlaceholder(binding.storeHeader, bean.avatarSmall, false, 0, false)
                    binding.likeLayout.setOnClickListener {
                        // position is the value captured at bind time and becomes notifyIndex for
                        // the result.
                        onItemClickLike(position, bean.like, bean.answerId)
                    }
                    binding.root.setOnClickListener {
                        onItemClickInput()
                    }
                    binding.storeHeader.setOnClickListener {
                        Router.openUserPage(bean.uid, this@AskMerchantAnswerListFragment.javaClass.simpleName, null, null, null)
                    }
                }
            }
        })

    }

    private fun createAdapterProvider(): IMultiTypeViewBindingProvider<AskDetailEntity.Answer> {
        return AnswerBindingProvider()
    }

    private fun initRecyclerView() {
        // Pull-to-refresh goes through refreshAnswerList, while the first load and the reload
        // after posting use requestAnswerList.
        viewBinding.rlRefresh.setOnRefreshListener {
            viewModel.refreshAnswerList(questionId)
        }
        adapter = createAdapter()
        viewBinding.rvAnswerList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        viewBinding.rvAnswerList.adapter = adapter
    }

    private fun initViewClick() {
        viewBinding.btnSend.setOnClickListener {
            val ask = viewBinding.etReply.text.toString()
            // Empty text sends nothing; text of only spaces is not empty and is sent.
            if (!TextUtils.isEmpty(ask)) {
                viewModel.ask(questionId, ask, 100)
            }
        }

        // The first measured height difference is taken as the state without the soft keyboard
        activity?.window?.decorView?.viewTreeObserver?.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            val heightDiff: Int
            try {
                viewBinding.root.getWindowVisibleDisplayFrame(r)
                // Grows when the keyboard covers the bottom of the window, because the visible
                // frame's bottom moves up.
                heightDiff = viewBinding.root.height - r.bottom
            } catch (e: Exception) {
                return@OnGlobalLayoutListener
            }

            if (inputInvisibleHeight == 0) {
                inputInvisibleHeight = heightDiff
            }

            // The bar shows while no baseline exists or when the difference departs from it: with
            // a baseline of 120, an open keyboard giving 900 shows the bar and a return to 120
            // hides it. If the first difference is 0 the baseline stays 0 and the bar stays
            // visible.
            if (inputInvisibleHeight == 0 || inputInvisibleHeight != heightDiff) {
                viewBinding.rlInput.visibility = View.VISIBLE
                viewBinding.bgInput.visibility = View.VISIBLE
            } else {
                viewBinding.rlInput.visibility = View.INVISIBLE
                viewBinding.bgInput.visibility = View.GONE
            }
        }.also { layoutListener = it })
    }

    private fun onItemClickInput() {
        // The keyboard opening changes the visible height, and the layout listener then turns that
        // into showing the reply bar.
        viewBinding.rlInput.requestFocus()
        controlSoftInput(true)
    }

    private fun onItemClickLike(position: Int, like: Int?, answerId: String?) {
        // Recorded before the request so the answerLiveData observer knows which row to replace.
        this.notifyIndex = position
        // With a null like no request is sent, but notifyIndex stays set for the next
        // answerLiveData value.
        like?.let {
            // 1 sends an unlike and 0 a like; any other value sends nothing.
            if (like == 1) {
                viewModel.requestUnLike(position, answerId)
            } else if (like == 0) {
                viewModel.requestLike(position, answerId)
            }
        }
    }

    private fun requestData() {
        viewModel.requestAnswerList(questionId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing argument leaves questionId null, and it is passed to the view model as is.
            questionId = it.getString(ARG_QUESTION_ID)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before bindViewModel, because observers fire at once when
        // LiveData already holds a value and call adapter.
        initRecyclerView()
        requestData()
        bindViewModel()
        initViewClick()
    }

    override fun onDestroyView() {
        // Removed here since the listener reads viewBinding and is registered on the activity's
        // decor view rather than on this fragment's view.
        layoutListener?.let { activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        layoutListener = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_QUESTION_ID = "arg_question_id"

        /**
         * 创建AnswerListFragment
         * @param questionId 当前问题的ID
         * @return AnswerListFragment
         */
        fun newInstance(questionId: String?): AskMerchantAnswerListFragment {
            val fragment = AskMerchantAnswerListFragment()
            val args = Bundle()
            // The id travels in arguments, so it is restored with the fragment and read back in
            // onCreate.
            args.putString(ARG_QUESTION_ID, questionId)
            fragment.arguments = args
            return fragment
        }
    }

}
