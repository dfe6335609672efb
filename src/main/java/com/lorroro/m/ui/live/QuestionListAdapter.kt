/*
 * Adapter for LiveQuestionInfo rows with no header or footer holders. It builds each row with
 * QuestionListViewHolder and numbers it from a count set through setCount, not from the list size.
 */
package com.lorroro.m.ui.live

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.LiveQuestionInfo
import com.lorroro.m.base.BaseMultipleItemAdapter

class QuestionListAdapter(context: Context, private val dataList: ArrayList<LiveQuestionInfo>) : BaseMultipleItemAdapter(context) {

    private var count = 0;
    fun setCount(count: Int) {
        this.count = count
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as QuestionListViewHolder
        // Numbers count down from count. With count 10, position 0 shows 10 and position 3 shows
        // 7. If setCount was never called, count stays 0, so row 0 shows 0 and later rows show
        // negative numbers.
        holder.bind(dataList[position], count - position)
    }

    override fun getContentItemCount(): Int {
        return dataList.size
    }

    override fun createContentHolder(parent: ViewGroup, viewType: Int): QuestionListViewHolder {
        return QuestionListViewHolder.create(parent)
    }

    override fun createHeaderHolder(parent: ViewGroup?, viewType: Int): Nothing? {
        return null
    }

    override fun createFooterHolder(parent: ViewGroup?, viewType: Int): Nothing? {
        return null
    }
}
