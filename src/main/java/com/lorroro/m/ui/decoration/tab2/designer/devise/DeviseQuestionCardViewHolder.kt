/*
 * Binds a survey question card made of a title, a top card that lists answer options, and a bottom
 * card shown once the question is answered. setData picks the visible card from the answered flag
 * and fills a vertical list with an ArrayAdapter of the options. It also wires option taps and the
 * close button to the given listener. Choosing an option reports its questionId, then fades the
 * top card out. When that fade ends, SwapAnimationListener fades the bottom card in.
 */
package com.lorroro.m.ui.decoration.tab2.designer.devise

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.entity.ContentInfo
import com.lorroro.m.R
import com.lorroro.m.databinding.AdapterDeviseQuestionCardBinding
import com.lorroro.m.analysis.PageTracker

class DeviseQuestionCardViewHolder(var viewBinding: AdapterDeviseQuestionCardBinding, var context: Context) : RecyclerView.ViewHolder(viewBinding.root) {

    companion object {
        const val ITEM_TYPE = 1
        @JvmStatic
        fun create(viewGroup: ViewGroup): DeviseQuestionCardViewHolder {
            return DeviseQuestionCardViewHolder(
                    AdapterDeviseQuestionCardBinding.inflate(LayoutInflater.from(viewGroup.context)),
                    viewGroup.context)
        }
    }

    fun setData(contentInfo: ContentInfo, cardCloseListener: ChooseDesignerFragmentDevise.OnCardClickListener?, position:Int) {
        val optionList = contentInfo.option_list
        PageTracker.bindStatSign(contentInfo.statSign, itemView)

        // This value is shared by the option-tap and close-button lambdas below. It stays empty
        // until an option is tapped, so closing a card that was bound as already answered reports
        // an empty id.
        var positionId = ""

        viewBinding.questionTitle.text = contentInfo.title

        // Only the value 1 shows the bottom card directly. Any other value shows the option list.
        if (contentInfo.answered == 1) {
            viewBinding.topCard.visibility = View.GONE
            viewBinding.bottomCard.visibility = View.VISIBLE
        } else {
            viewBinding.topCard.visibility = View.VISIBLE
            viewBinding.bottomCard.visibility = View.GONE

        }
        // 设置线性布局管理器
        val linearLayoutManager = LinearLayoutManager(context)
        //设置为纵向
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        //设置布局管理器
        viewBinding.questionRecycleView.layoutManager = linearLayoutManager
        // 设置适配器
        val mAdapter = ArrayAdapter(optionList)
        viewBinding.questionRecycleView.adapter = mAdapter
        // 设置点击事件
        mAdapter.setOnItemClickListener {
            // orEmpty turns a missing questionId into an empty string before it is stored and
            // reported.
            positionId = optionList[it].questionId.orEmpty()
            cardCloseListener?.onSurveyClick(positionId)
            animateCards(viewBinding.topCard, viewBinding.bottomCard, 500)
        }

        // Reports the most recently chosen id together with the position passed into setData.
        viewBinding.bottomCard.findViewById<ImageView>(R.id.close).setOnClickListener {
            cardCloseListener?.onCardClick(positionId, position)
        }

    }

    /**
     * This method starts only the hide fade. The listener starts the show fade when the hide ends,
     * so the two fades run one after the other. With the 500 ms from setData, the whole swap takes
     * about one second.
     */
    private fun animateCards(viewToHide: View, viewToShow: View, duration: Long) {
        val hideAnimation = AlphaAnimation(1f, 0f)
        val showAnimation = AlphaAnimation(0f, 1f)

        hideAnimation.duration = duration
        showAnimation.duration = duration

        viewToHide.startAnimation(hideAnimation)

        hideAnimation.setAnimationListener(SwapAnimationListener(viewToHide, viewToShow, showAnimation))
    }

    private class SwapAnimationListener internal constructor(private val hideView: View, private val showView: View, private val showAnimation: AlphaAnimation) : Animation.AnimationListener {

        override fun onAnimationStart(animation: Animation?) {

        }

        /**
         * Setting GONE keeps the faded view from snapping back to full alpha when the animation
         * ends, and the bottom card takes its space.
         */
        override fun onAnimationEnd(animation: Animation?) {
            hideView.visibility = View.GONE
            showView.startAnimation(showAnimation)
            showView.visibility = View.VISIBLE
        }

        override fun onAnimationRepeat(animation: Animation?) {

        }
    }
}
