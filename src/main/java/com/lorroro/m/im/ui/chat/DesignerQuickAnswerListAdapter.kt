/*
 * Shows frequently used replies as a flat list with no header or footer rows. Every row is a
 * QuestionViewHolder sharing one click listener. bind styles the row by the reply's op value, sets
 * its title and stores the FrequentlyReplyInfo as the row's tag under R.id.tag_item, where a
 * listener handling the clicked view can read which reply it belongs to.
 */
package com.lorroro.m.im.ui.chat

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.entity.FrequentlyReplyInfo
import com.lorroro.base.adapter.BaseMultipleItemAdapter
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemFeedbackDefaultquestionBinding

class DesignerQuickAnswerListAdapter(
    context: Context,
    private val questions: List<FrequentlyReplyInfo>,
    var clickListener: View.OnClickListener
) : BaseMultipleItemAdapter(context) {

    override fun onCreateDataViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): RecyclerView.ViewHolder? {
        return QuestionViewHolder.create(parent, clickListener)
    }

    override fun onCreateHeaderViewHolder(
        parent: ViewGroup?,
        headerViewType: Int
    ): RecyclerView.ViewHolder? {
        return null
    }

    override fun onCreateFooterViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): RecyclerView.ViewHolder? {
        return null
    }

    override fun getDataCount(): Int {
        // The list reference is fixed at construction, so the count follows that one list.
        return questions.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, dataPosition: Int) {
        if (holder is QuestionViewHolder) {
            // With no header rows, dataPosition is used directly as the list index.
            holder.bind(
                questions[dataPosition]
            )
        }
    }

    class QuestionViewHolder(val binding: ItemFeedbackDefaultquestionBinding, listener: View.OnClickListener?) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Set once per holder; the view is reused across binds, so the tag rather than the
            // listener identifies the item.
            itemView.setOnClickListener(listener)
        }

        fun bind(data: FrequentlyReplyInfo) {
            val context = itemView.context
            // op 0 gets the light blue background with color_36b4b5 text; any other op gets gray
            // with color_33.
            if (data.op == 0) {
                binding.rlTitle.setBackgroundResource(R.drawable.bg_blue_light_corner_90)

                binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.color_36b4b5))
            } else {
                binding.rlTitle.setBackgroundResource(R.drawable.bg_gray_corner_90)

                binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.color_33))
            }
            binding.tvTitle.text = data.title
            itemView.setTag(R.id.tag_item, data)
        }

        companion object Factory {
            fun create(parent: ViewGroup?, onClickListener: View.OnClickListener) : QuestionViewHolder {
                val binding = ItemFeedbackDefaultquestionBinding.inflate(
                    LayoutInflater.from(
                        parent?.context
                    ), parent, false
                )
                return QuestionViewHolder(binding, onClickListener)
            }
        }
    }
}
