/*
 * Shows a list of preset question strings as rows, with no header or footer view holders. Each row
 * is inflated from the item binding, its text is set from the list, and the same string is stored
 * on the row under tag_item. The click listener passed in is attached to each row once when its
 * holder is created, so the listener can read that tag to tell which question was tapped.
 */
package com.lorroro.m.ui.homepage.me.feedback

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.base.adapter.BaseMultipleItemAdapter
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemFeedbackDefaultquestionBinding

class FeedBackDefaultQuestionListAdapter(
    context: Context,
    private val data: List<String>,
    var onClickListener: View.OnClickListener
) : BaseMultipleItemAdapter(context) {

    override fun getDataCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is QuestionViewHolder) {
            // Indexes data by the raw position; holders of any other type are ignored here.
            holder.bind(data[position])
        }
    }

    override fun onCreateHeaderViewHolder(group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun onCreateDataViewHolder(group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
        return QuestionViewHolder.createHolder(group, onClickListener)
    }

    override fun onCreateFooterViewHolder(group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    class QuestionViewHolder(val viewBinding: ItemFeedbackDefaultquestionBinding, listener: View.OnClickListener?) :
        RecyclerView.ViewHolder(viewBinding.root) {

        init {
            itemView.setOnClickListener(listener)
        }

        fun bind(data: String) {
            val itemView = itemView
            viewBinding.tvTitle.text = data
            // This runs again on every recycle, so the tag always matches the text now shown.
            itemView.setTag(R.id.tag_item, data)
        }

        companion object {
            fun createHolder(group: ViewGroup?, onClickListener: View.OnClickListener): QuestionViewHolder {
                val binding = ItemFeedbackDefaultquestionBinding.inflate(LayoutInflater.from(group?.context), group, false)

                return QuestionViewHolder(binding, onClickListener)
            }
        }
    }
}
