/*
 * Shows the entries of one QuickQuestionEntity as QuickQuestionViewHolder rows, with no header or
 * footer, binds each row with the shared click listener, and reports the entity's statSign on
 * every bind.
 */
package com.lorroro.m.im.ui.chat

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.base.adapter.BaseMultipleItemAdapter
import com.lorroro.m.im.bean.QuickQuestionEntity
import com.lorroro.m.im.ui.chat.viewholder.QuickQuestionViewHolder
import analysis.AnalysisReporter

class ChatQuickQuestionAdapter(val context: Context, private val questionData: QuickQuestionEntity, private var quickQuestionListener: View.OnClickListener) :
        BaseMultipleItemAdapter(context) {

    init {
        footerCount = 0
    }

    override fun getDataCount(): Int {
        // A null or empty list gives zero rows, so the !! below is reached only with a non-empty
        // list.
        if (questionData.list.isNullOrEmpty()) {
            return 0
        }
        return questionData.list!!.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is QuickQuestionViewHolder) {
            // Runs on every bind, including rebinding of scrolled rows, and before the empty
            // check, so a 3-row list reports at least three times.
            AnalysisReporter.reportStatSign(questionData.statSign)
            if (questionData.list.isNullOrEmpty()) return
            val entity = questionData.list!![position]
            holder.bind(entity, quickQuestionListener)
        }
    }

    override fun onCreateDataViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return QuickQuestionViewHolder.create(parent)
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun onCreateFooterViewHolder(parent: ViewGroup?, viewType: Int): Nothing? {
        return null
    }

}
