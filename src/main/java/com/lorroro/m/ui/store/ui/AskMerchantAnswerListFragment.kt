/*
 * Shows one store question, its answers and a reply bar, using a view model that is scoped to the
 * hosting activity. onViewCreated builds the adapter, asks the view model for the answer list,
 * observes its LiveData and wires the click handlers, in that order. AnswerItemProvider picks a
 * row binding from each bean's itemType. The adapter's bind lambda fills header and question rows
 * from view-model fields and answer rows from the bean. A layout listener on the activity's decor
 * view compares visible-frame heights to show or hide the reply bar, and onDestroyView removes
 * that listener.
 */
package com.lorroro.m.ui.store.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.entity.HZUserInfo
import com.lorroro.adapter.MultiViewBindingAdapter
import com.lorroro.adapter.MultiViewBindingViewHolder
import com.lorroro.adapter.ViewBindingItemProvider
import com.lorroro.adapter.ViewBindingProviderConfig
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentAskMerchantDetailBinding
import com.lorroro.m.databinding.ItemStoreAskMerchantAnswerBinding
import com.lorroro.m.databinding.ItemStoreAskMerchantHeaderBinding
import com.lorroro.m.databinding.ItemStoreAskMerchantQuestionBinding
import com.lorroro.m.router.Router
import com.lorroro.m.ui.store.model.entity.AskDetailEntity
import com.lorroro.m.ui.store.viewmodel.AskMerchantViewModel
import com.lorroro.piclooker.imageloader.ImageLoader

class AskMerchantAnswerListFragment : BaseFragment<FragmentAskMerchantDetailBinding>() {
    companion object {
        private const val ARG_QUESTION_ID = "arg_question_id"
        /**
         * The id travels in the arguments Bundle so it survives fragment recreation, and onCreate
         * reads it back; a null id is kept and passed unchanged to every view-model call.
         */
        fun newInstance(questionId:String?): AskMerchantAnswerListFragment {
            val fragment = AskMerchantAnswerListFragment()
            val bundle = Bundle()
            bundle.putString(ARG_QUESTION_ID,questionId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var questionId:String? = null
    /**
     * The provider is keyed on the activity, so this fragment shares one view-model instance with
     * the activity; the first access must happen while attached, because activity!! throws
     * otherwise.
     */
    private val viewModel: AskMerchantViewModel by lazy {
        ViewModelProvider(activity!!).get(AskMerchantViewModel::class.java)
    }
    /**
     * Assigned in initRecyclerView, which onViewCreated runs before requestData and bindViewModel,
     * so the observers never see it uninitialised.
     */
    lateinit var adapter:MultiViewBindingAdapter<AskDetailEntity.Answer>
    /**
     * Adapter position of the answer whose like was just toggled; while it is null, answerLiveData
     * emissions are ignored.
     */
    private var notifyIndex:Int?= null

    //记录输入框不显示的时候的高度差
    private var inputInvisibleHeight = 0

    /**
     * Kept so onDestroyView can detach it, because the decor view outlives this fragment's view
     * and the listener reads viewBinding.
     */
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { questionId = it.getString(ARG_QUESTION_ID) }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        requestData()
        bindViewModel()
        initViewClick()
    }

    override fun onDestroyView() {
        // Must run before super so the listener is gone before the binding is torn down.
        layoutListener?.let { activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        layoutListener = null
        super.onDestroyView()
    }

    private fun bindViewModel() {
        viewModel.answerLiveData.observe(viewLifecycleOwner, Observer {
            // Only a pending like click applies the update, and the index is cleared so later
            // emissions cannot overwrite that row again.
            if (notifyIndex!= null){
                adapter.updateItem(notifyIndex ?: 0, it)
                notifyIndex = null
            }
        })
        viewModel.askDetailLiveData.observe(viewLifecycleOwner, Observer {
            // Runs for both the first load and pull-to-refresh, so the spinner stops whichever
            // started it.
            viewBinding.rlRefresh.isRefreshing = false
            adapter.setData(it.answerList)
        })
        viewModel.emptyAnswerState.observe(viewLifecycleOwner, Observer {
            viewBinding.llEmpty.isVisible = it
        })
        viewModel.likeEvent.observe(viewLifecycleOwner, Observer {
            // On a true event the keyboard closes, the reply bar is hidden the same way the layout
            // listener hides it, and the whole list is reloaded.
            if (it){
                controlSoftInput(false)
                viewBinding.rlInput.isInvisible = true
                viewBinding.bgInput.isGone = true
                requestData()
            }
        })
    }

    private fun controlSoftInput(show:Boolean){
        // The cast throws when context is null, so this must only run while attached.
        val inputManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (show){
            // The field is cleared before the keyboard opens, so each reply starts empty.
            viewBinding.etReply.setText("")
            inputManager.showSoftInput(viewBinding.etReply,0)
        }else{
            inputManager.hideSoftInputFromWindow(viewBinding.root.windowToken,InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    private fun createAdapterProvider(): ViewBindingItemProvider<AskDetailEntity.Answer> = AnswerItemProvider()
    /**
     * The lambda branches on the binding type that AnswerItemProvider created; header and question
     * rows ignore the bean and read shared view-model data, while answer rows use the bean and the
     * bound position.
     */
    private fun createAdapter(): MultiViewBindingAdapter<AskDetailEntity.Answer> = MultiViewBindingAdapter(ViewBindingProviderConfig(createAdapterProvider()), { binding: ViewBinding, bean: AskDetailEntity.Answer, position: Int ->
        when(binding){
            is ItemStoreAskMerchantHeaderBinding ->{
                binding.root.setBackgroundColor(0)
                binding.tvStoreName.text = viewModel.storeName
                binding.tvQuestionNum.text = getString(R.string.d_merchant_qa_question_num,viewModel.storeQuestionNum)
                binding.ivStoreAvatar.setUserInfo(HZUserInfo().also {
                    it.type = "11"
                }, viewModel.storeHead)
            }
            is ItemStoreAskMerchantQuestionBinding ->{
                binding.root.setBackgroundResource(R.color.transparent)
                binding.tvQuestion.text = viewModel.askDetail?.question
                binding.tvNick.text = viewModel.askDetail?.nick
                binding.tvTime.text = this@AskMerchantAnswerListFragment.getString(R.string.d_common_de_time,viewModel.askDetail?.addTime)
                binding.ivAvatar.setOnClickListener {
                    Router.toUserCenter(viewModel.askDetail?.uid,this@AskMerchantAnswerListFragment::class.java.simpleName,null,null,null)
                }
                binding.tvAnswerNum.text = this@AskMerchantAnswerListFragment.getString(R.string.d_merchant_qa_answer_num_pre,viewModel.askDetail?.num.toString())
                ImageLoader.loadImage(binding.ivAvatar, viewModel.askDetail?.avatarSmall, false, 0, false)
            }
            is ItemStoreAskMerchantAnswerBinding ->{
                binding.root.setBackgroundColor(Color.WHITE)
                binding.tvNick.text = bean.nick
                binding.tvAnswerContent.text = bean.answer
                binding.tvTime.text = bean.addTime
                binding.tvLikeNum.text = bean.likeNum.toString()
                // Only like == 1 shows the selected icon; 0, null or any other value shows the
                // normal one.
                binding.ivLike.setImageResource(if(bean.like == 1) R.drawable.pic_zan_selected else R.drawable.pic_zan_nor )
                ImageLoader.loadImage(binding.ivAvatar, bean.avatarSmall, false, 0, false)
                binding.layoutLike.setOnClickListener {
                    // The position captured at bind time becomes notifyIndex, which says which row
                    // the later answerLiveData emission replaces.
                    onItemClickLike(position,bean.like,bean.answerId)
                }
                // Tapping anywhere on an answer row opens the reply input.
                binding.root.setOnClickListener { onItemClickInput() }
                binding.ivAvatar.setOnClickListener {
                    Router.toUserCenter(bean.uid,this@AskMerchantAnswerListFragment::class.java.simpleName,null,null,null)
                }
            }
        }
    })

    private fun initRecyclerView() {
        viewBinding.rlRefresh.setOnRefreshListener {
            // Pull-to-refresh goes through reloadAnswers, while the first load and the post-event
            // reload use requestAnswerList.
            viewModel.reloadAnswers(questionId)
        }
        adapter = createAdapter()
        viewBinding.rvAnswerList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        viewBinding.rvAnswerList.adapter = adapter
    }

    private fun initViewClick() {
        viewBinding.button.setOnClickListener {
            //点击发送回答
            val answer = viewBinding.etReply.text.toString()
            // TextUtils.isEmpty checks only the length, so whitespace-only text is still sent.
            if (!TextUtils.isEmpty(answer)) {
                viewModel.ask(questionId,answer,100)
            }
        }

        //监听软键盘关闭
        activity?.window?.decorView?.viewTreeObserver?.addOnGlobalLayoutListener(object :ViewTreeObserver.OnGlobalLayoutListener{
            // Called on every layout pass of the whole window, keyboard changes included; the
            // listener is kept in layoutListener through also so onDestroyView can detach it.
            override fun onGlobalLayout() {
                val r = Rect()
                //根布局高度与 r.bottom 的差值
                val keyBoardHeight = try {
                    // The visible frame's bottom shrinks when the keyboard opens, so the root's
                    // height minus it grows, e.g. 2000 - 1200 = 800 against a baseline of 100.
                    viewBinding.root.getWindowVisibleDisplayFrame(r)
                    viewBinding.root.height - r.bottom
                } catch (e: Exception) {
                    // If the binding cannot be read, for example after the view is gone, the pass
                    // is skipped and nothing changes.
                    return
                }
                if (inputInvisibleHeight == 0){
                    inputInvisibleHeight = keyBoardHeight
                }
                // Any difference other than the baseline counts as keyboard open, so the bar is
                // shown; when the difference returns to the baseline, e.g. 100, the bar is hidden.
                if (inputInvisibleHeight == 0 || inputInvisibleHeight != keyBoardHeight){
                    viewBinding.rlInput.isVisible = true
                    viewBinding.bgInput.isVisible = true
                }else{
                    // rlInput keeps its space while invisible, but bgInput is removed from layout.
                    viewBinding.rlInput.isInvisible = true
                    viewBinding.bgInput.isGone = true
                }
            }
        }.also { layoutListener = it })
    }


    private fun onItemClickInput() {
        // Focus goes to the input container, and then the keyboard is shown for etReply.
        viewBinding.rlInput.requestFocus()
        controlSoftInput(true)
    }

    private fun onItemClickLike(index:Int,like:Int?,answerId:String?){
        notifyIndex = index
        // like 1 sends an unlike and 0 sends a like; any other value sends no request.
        if (like == 1){
            viewModel.unLike(index,answerId)
        }else if (like == 0){
            viewModel.requestLike(index,answerId)
        }
    }

    private fun requestData(){
        viewModel.requestAnswerList(questionId)
    }

    /**
     * A nested class rather than an inner one, so it holds no fragment reference; supportsViewType
     * accepts every position, and createBinding maps type 1 to the question row, 2 to the header,
     * and every other type to an answer row.
     */
    class AnswerItemProvider : ViewBindingItemProvider<AskDetailEntity.Answer> {
        override fun getItemViewType(bean: AskDetailEntity.Answer) = bean.itemType
        override fun supportsViewType(position: Int) = true
        override fun createViewHolder(position: Int, binding: ViewBinding) = MultiViewBindingViewHolder(binding)
        override fun createBinding(parent: ViewGroup, typ: Int): ViewBinding = when(typ){
            1 ->{
                ItemStoreAskMerchantQuestionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }
            2 ->{
                ItemStoreAskMerchantHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }
            else -> ItemStoreAskMerchantAnswerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
    }
}
