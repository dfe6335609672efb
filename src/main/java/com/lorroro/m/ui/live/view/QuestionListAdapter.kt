/*
 * Adapts a list of live questions to QuestionListViewHolder rows, with no headers or footers, and
 * numbers each row counting down from a total set by the caller.
 */
package com.lorroro.m.ui.live.view

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.LiveQuestionInfo
import com.lorroro.base.adapter.BaseMultipleItemAdapter
import java.util.ArrayList

class QuestionListAdapter(context: Context, private val dataList: ArrayList<LiveQuestionInfo>) :
        BaseMultipleItemAdapter(context) {

    private var totalCount = 0

    fun setTotalCount(totalCount: Int) {
        this.totalCount = totalCount
    }

    override fun getDataCount(): Int {
        return dataList.size
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup?, viewType: Int): Nothing? {
        return null
    }

    override fun onCreateFooterViewHolder(parent: ViewGroup?, viewType: Int): Nothing? {
        return null
    }

    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): QuestionListViewHolder {
        return QuestionListViewHolder.Creator.create(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as QuestionListViewHolder
        // Numbers count down: with totalCount 10, position 0 shows 10 and position 9 shows 1.
        // setTotalCount does not notify, so new numbers appear only when rows are bound again.
        viewHolder.bind(dataList[position], totalCount - position)
    }
}
