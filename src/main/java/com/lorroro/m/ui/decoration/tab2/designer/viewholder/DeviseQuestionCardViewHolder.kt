/*
 * Shows one question card in a list: the title, its options in a vertical list, and either the
 * unanswered top card or the answered bottom card. Picking an option sends that option's question
 * id to the listener and fades the top card into the bottom card. The close button sends the
 * position given at bind time. Separately, each holder listens on the event bus and shrinks itself
 * to zero size when the posted integer equals its layout position.
 */
package com.lorroro.m.ui.decoration.tab2.designer.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analysis.AnalysisReporter
import com.entity.ContentInfo
import com.lorroro.base.eventbus.HHZEventBus
import com.lorroro.m.databinding.AdapterDeviseQuestionCardBinding
import com.lorroro.m.ui.decoration.tab2.DecorationListClickListener

class DeviseQuestionCardViewHolder( viewBinding: AdapterDeviseQuestionCardBinding,context: Context) : RecyclerView.ViewHolder(viewBinding.root) {
    var context: Context = context
    var binding: AdapterDeviseQuestionCardBinding = viewBinding

    companion object {

        const val ITEM_TYPE = 1

        @JvmStatic
        fun create(viewGroup: ViewGroup): DeviseQuestionCardViewHolder {
            val binding = AdapterDeviseQuestionCardBinding.inflate(LayoutInflater.from(viewGroup.context))
            return DeviseQuestionCardViewHolder(binding,viewGroup.context)
        }

    }
    /**
     * Fades hideView out over duration ms. The listener then hides it and fades showView in for
     * the same time, so a 500 ms swap takes about 1000 ms in all.
     */
    private fun animateSwap(hideView: View, showView: View, duration: Long) {
        val hideAnimation: AlphaAnimation = AlphaAnimation(1.0f, 0.0f)
        val showAnimation: AlphaAnimation = AlphaAnimation(0.0f, 1.0f)
        hideAnimation.duration = duration
        showAnimation.duration = duration
        hideView.startAnimation(hideAnimation)


        hideAnimation.setAnimationListener(SwapAnimationListener(hideView, showView, showAnimation))
    }

    private class SwapAnimationListener(// 正在显示的View  正在隐藏的View
        private val hideView: View,
        private val showView: View,
        private val showAnimation: AlphaAnimation
    ) : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {
            // 动画开始时，不需要做任何操作
        }

        /**
         * GONE is set before the fade-in starts, so the hidden card stops taking space while the
         * other one appears.
         */
        override fun onAnimationEnd(animation: Animation?) {
            hideView.visibility = View.GONE
            showView.startAnimation(showAnimation)
            showView.visibility = View.VISIBLE
        }

        override fun onAnimationRepeat(animation: Animation?) {
            // 动画重复时，不需要做任何操作
        }
    }

    init {
        // The cast needs the root view's context, taken from the parent in create, to be a
        // LifecycleOwner; otherwise construction throws ClassCastException.
        HHZEventBus.observeKey("notify_close_designer_list_question_card").observeForever(binding.root.context as LifecycleOwner) { id->
            if(id is Int){
                // Only the holder whose current layout position matches the posted value
                // collapses, and payloads that are not Int are ignored. Zeroing both dimensions
                // leaves the row in the adapter but makes it take no space.
                if(layoutPosition==id){
                    val params = itemView.layoutParams
                    // 将高度设置为0
                    params.height = 0
                    params.width = 0
                    itemView.layoutParams = params
                }
            }
        }

    }
    fun setData(
        contentInfo: ContentInfo,
        cardCloseListener: DecorationListClickListener?,
        position: Int
    ) {
        val options=contentInfo.option_list
        AnalysisReporter.reportViewClick(contentInfo.statSign,itemView)
        var cardId="";
        binding.questionTitle.text=contentInfo.title
        // Only answered == 1 counts as answered; any other value shows the question side.
        if(contentInfo.answered==1){
            binding.topCard.visibility = View.GONE
            binding.bottomCard.visibility = View.VISIBLE
        }else{
            binding.topCard.visibility = View.VISIBLE
            binding.bottomCard.visibility = View.GONE
        }
        // A new layout manager and adapter are built on every bind, so a recycled holder never
        // keeps the options of its earlier item.
        val configManager = LinearLayoutManager(context)
        configManager.orientation = LinearLayoutManager.VERTICAL
        binding.questionRecycleView.layoutManager = configManager
        val adapter=ArrayAdapter(options)
        binding.questionRecycleView.adapter=adapter
        adapter.setOnItemClickListener { index ->
                cardId=options[index].questionId ?: ""
                cardCloseListener?.onChooseQuestionCardListener(cardId)
                animateSwap(binding.topCard,binding.bottomCard, 500)
        }

        binding.close.setOnClickListener{
            // This is the position from bind time, which can differ from layoutPosition if items
            // move later.
            cardCloseListener?.onCloseQuestionCardListener(position)

        }
    }

}
