/*
 * Feeds loaded question pages into a QuestionListDialog reached through a weak reference, so every
 * call does nothing once the dialog is gone. A non-empty page is appended, the adapter's total is
 * updated, mPage and mId advance, and is_over goes to the load-more helper; afterwards the loading
 * view shows either the empty state or completion.
 */
package com.lorroro.m.ui.live

import com.entity.LiveQuestionInfo
import com.entity.Rows
import com.lorroro.m.R
import com.lorroro.m.ui.live.view.QuestionListAdapter
import java.lang.ref.WeakReference

class QuestionListUpdater(dialog: QuestionListDialog) {
    val dialogRef = WeakReference(dialog)

    fun loadMore() {
        dialogRef.get() ?.mLoadMoreHelper ?.refresh()
    }

    fun onDataLoaded(dataList: Rows<LiveQuestionInfo>) {
        dialogRef.get() ?.run {
            if(dataList.list.isNotEmpty()) {
                mList.addAll(dataList.list)
                val adapter = rvQuestion ?.adapter as? QuestionListAdapter
                adapter ?.setTotalCount(dataList.total)
                adapter ?.notifyDataSetChanged()
                mPage++
                mId = dataList.id
                mLoadMoreHelper ?.updateLoadState(dataList.is_over, mPage)
            }

            // Checks the whole accumulated list, so an empty later page after earlier data still
            // completes loading instead of showing the empty view.
            if(mList.isEmpty()) {
                loadingView ?.showEmptyCenter(R.mipmap.icon_live_question_empty, "还没有人提问")
            }else {
                loadingView ?.loadingComplete()
            }
        }
    }
}
