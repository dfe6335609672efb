/*
 * Binds a survey question card with two faces: a top card listing the options and a bottom card
 * shown once the question is answered. Picking an option reports its questionId to the listener
 * and fades the top card into the bottom one. The bottom card's close button then reports the last
 * chosen id together with the adapter position.
 */
package com.lorroro.m.ui.decoration.designer.devise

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
import com.lorroro.m.statistics.ExposureTracker
import com.lorroro.m.databinding.AdapterDeviseQuestionCardBinding

class DeviseQuestionCardViewHolder(val binding: AdapterDeviseQuestionCardBinding, private val context: Context)
    : RecyclerView.ViewHolder(binding.root) {
    companion object Factory {
        @JvmStatic
        fun create(viewGroup: ViewGroup) : DeviseQuestionCardViewHolder{
            val binding = AdapterDeviseQuestionCardBinding.inflate(LayoutInflater.from(viewGroup.context))
            return DeviseQuestionCardViewHolder(binding,viewGroup.context)
        }
    }

    /**
     * Each call builds a new ArrayAdapter and resets questionId, so a recycled holder starts with
     * no choice.
     */
    fun setData(contentInfo: ContentInfo,  listener : ChooseDesignerFragmentDevise.DesignerCardListener?, position : Int){

            val optionList = contentInfo.option_list
            ExposureTracker.track(contentInfo.statSign,itemView)
            // Id of the option chosen last, passed on when the card is closed
            var questionId = ""

           binding.questionTitle.text = contentInfo.title

            // answered == 1 shows the bottom card at once, and any other value shows the options.
            // On an already answered card questionId stays empty, so closing passes an empty id.
            if(contentInfo.answered == 1){
                binding.topCard.visibility = View.GONE
                binding.bottomCard.visibility = View.VISIBLE
            }else{
                binding.topCard.visibility = View.VISIBLE
                binding.bottomCard.visibility = View.GONE
            }



            binding.questionRecycleView.run {
                layoutManager = LinearLayoutManager(this@DeviseQuestionCardViewHolder.context).also { it.orientation = LinearLayoutManager.VERTICAL }
                 adapter = ArrayAdapter(optionList).also {
                     // The tapped index picks the option, and its id is stored for the close
                     // button before the 500 ms fade starts.
                     it.itemClickListener = {
                         questionId = optionList[it].questionId
                         listener?.onSurveyClick(questionId)
                         animateCards(binding.topCard,binding.bottomCard,500)

                     }
                }}

            // The listener is set again on every bind, replacing the previous one, and reads
            // questionId when tapped.
            binding.bottomCard.findViewById<ImageView>(R.id.close).setOnClickListener {
                listener?.onCardClick(questionId,position)

            }

        }
    /**
     * Fades view out over dur ms, then hides it and fades view1 in over the same time, so view1
     * becomes visible only after the first fade ends.
     */
    private fun animateCards(view: View, view1: View, dur: Long){
        val a1 = AlphaAnimation(1.0F, 0.0F)
        val a2 = AlphaAnimation(0.0F, 1.0F)
        a1.duration = dur
        a2.duration = dur
        view.startAnimation(a1)
        a1.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationRepeat(p0: Animation?) {

            }

            override fun onAnimationEnd(p0: Animation?) {
                view.visibility = View.GONE
                view1.startAnimation(a2)
                view1.visibility = View.VISIBLE
            }

            override fun onAnimationStart(p0: Animation?) {

            }

        })

    }


}
