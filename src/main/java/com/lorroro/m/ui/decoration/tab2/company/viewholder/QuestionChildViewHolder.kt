/*
 * Shows one question row and forwards taps on it. bind sets the title text and installs a click
 * listener. On a tap, that listener puts im_title under R.id.tag and the question id under
 * R.id.tag_id on the tapped view, then passes the view to the shared listener.
 */
package com.lorroro.m.ui.decoration.tab2.company.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemDecorationCompanyQuestionListItemBinding
import com.lorroro.m.ui.decoration.model.entity.DecorationCompanyQuestionListInfo

class QuestionChildViewHolder(private val viewBinding: ItemDecorationCompanyQuestionListItemBinding, private val startTalkForQuestionListClickListener: View.OnClickListener) : RecyclerView.ViewHolder(viewBinding.root) {

    companion object {
        fun create(parent:ViewGroup, startTalkForQuestionListClickListener: View.OnClickListener): QuestionChildViewHolder =
                QuestionChildViewHolder(viewBinding = ItemDecorationCompanyQuestionListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                        startTalkForQuestionListClickListener = startTalkForQuestionListClickListener)
    }

    /**
     * A null entry leaves the old text and listener in place.
     */
    fun bind(data: DecorationCompanyQuestionListInfo?) {
        this.run {
            data?.run info@{
                viewBinding.tvQa.text = title
                viewBinding.root.run {
                    // The tags are written at tap time from the data captured by this bind.
                    // Rebinding replaces the listener, so a recycled row reports its current
                    // question.
                    setOnClickListener {
                        it.setTag(R.id.tag, im_title)
                        // The label is needed because, inside the run on root, a bare id would
                        // resolve to the View's own id, not the question's.
                        it.setTag(R.id.tag_id, this@info.id)
                        startTalkForQuestionListClickListener.onClick(it)
                    }
                }
            }
        }
    }
}
