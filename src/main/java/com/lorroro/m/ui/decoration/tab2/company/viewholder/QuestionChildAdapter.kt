/*
 * Adapter over a fixed list of company questions, with no header or footer and one
 * QuestionChildViewHolder per entry. All rows share one click listener, which each holder calls
 * after it stores the question's data in tags on the tapped view.
 */
package com.lorroro.m.ui.decoration.tab2.company.viewholder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.base.adapter.BaseMultipleItemAdapter
import com.lorroro.m.ui.decoration.model.entity.DecorationCompanyQuestionListInfo

class QuestionChildAdapter(
    context: Context,
    val startTalkForQuestionListClickListener: View.OnClickListener,
    val data: List<DecorationCompanyQuestionListInfo>
) : BaseMultipleItemAdapter(context) {

    override fun getDataCount(): Int {
        return data.size
    }

    /**
     * Returns null because this list builds no header view.
     */
    override fun onCreateHeaderViewHolder(group: ViewGroup?, i: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun onCreateFooterViewHolder(group: ViewGroup?, i: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun onCreateDataViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return QuestionChildViewHolder.create(
            parent = parent,
            startTalkForQuestionListClickListener = startTalkForQuestionListClickListener
        )
    }

    /**
     * The index is used directly into data; holders of any other type are left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        if (holder is QuestionChildViewHolder) {
            holder.bind(data[i])
        }
    }
}
