/*
 * Binds one question card. Unanswered cards show the top card with the title and a vertical option
 * list; answered cards show the bottom card. Picking an option reports its questionId to the
 * listener and fades the top card into the bottom card. The bottom card's close button then
 * reports that id with the position passed to setData.
 */
package com.lorroro.m.ui.homepage.home.devise

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.entity.ContentInfo
import com.entity.DesignerListEntity
import com.lorroro.m.R
import com.lorroro.m.databinding.AdapterDeviseQuestionCardBinding
import com.lorroro.m.stat.StatSignBinder

class DeviseQuestionCardViewHolder(
    val viewBinding: AdapterDeviseQuestionCardBinding,
    private val context: Context
): RecyclerView.ViewHolder(viewBinding.root) {

    fun setData(contentInfo: ContentInfo, listener: ChooseDesignerFragmentDevise.QuestionSelectListener?, position: Int) {
        val data: List<DesignerListEntity> = contentInfo.option_list
        StatSignBinder.bindStatSign(contentInfo.statSign, itemView)
        // Shared by the option-click and close lambdas. It stays empty if close is tapped before
        // any option is picked in this binding, such as on an already answered card.
        var questionId: String? = ""

        viewBinding.questionTitle.text = contentInfo.title
        // Only the value 1 counts as answered; any other value shows the options.
        if (contentInfo.answered == 1) {
            viewBinding.topCard.visibility = View.GONE
            viewBinding.bottomCard.visibility = View.VISIBLE
        } else {
            viewBinding.topCard.visibility = View.VISIBLE
            viewBinding.bottomCard.visibility = View.GONE
        }

        //设置列表
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        viewBinding.questionRecycleView.layoutManager = manager
        val adapter = ArrayAdapter(data)
        viewBinding.questionRecycleView.adapter = adapter
        // The callback's argument is an index into data, the same list handed to the adapter.
        adapter.setOnItemClickListener {
            questionId = data[it].questionId
            listener?.onQuestionSelected(questionId)
            val first = viewBinding.topCard
            val second = viewBinding.bottomCard
            playFadeSwap(first, second, 500)
        }

        // The close view is looked up inside bottomCard, so it can only be tapped once that card
        // is visible.
        viewBinding.bottomCard.findViewById<ImageView>(R.id.close).setOnClickListener {
            listener?.onQuestionClosed(questionId, position)
        }
    }

    /**
     * Chains two animations of duration ms each, so a call with 500 takes about one second.
     * FadeSwapListener hides first and starts second when the fade-out ends.
     */
    private fun playFadeSwap(first: View, second: View, duration: Long) {
        val fadeOut = AlphaAnimation(1.0f, 0.0f).apply {
            this.duration = duration
        }
        val fadeIn = AlphaAnimation(0.0f, 1.0f).apply {
            this.duration = duration
        }

        // 第一个View执行淡出，完成后显示第二个View并执行淡入
        first.startAnimation(fadeOut)
        fadeOut.setAnimationListener(FadeSwapListener(
            first,
            second,
            fadeIn
        ))
    }

    companion object {

        @JvmStatic
        fun create(viewGroup: ViewGroup): DeviseQuestionCardViewHolder {
            val binding = AdapterDeviseQuestionCardBinding.inflate(LayoutInflater.from(viewGroup.context))
            return DeviseQuestionCardViewHolder(binding,viewGroup.context)
        }
    }
}
