/*
 * Lists a course's chapters and keeps track of one selected chapter. The owner flag and the
 * selected index are passed to each ChapterViewHolder on bind, and clicks are reported through
 * OnChapterClickListener by position.
 */
package com.lorroro.m.ui.mall.course.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.entity.Chapter
import com.lorroro.m.R
import com.lorroro.m.ui.mall.course.viewholder.ChapterViewHolder
import com.jakewharton.rxbinding3.view.clicks

import java.util.concurrent.TimeUnit

class ChapterAdapter(private val chapterList: ArrayList<Chapter>, private var ownerFlag: Int?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * -1 means no chapter is selected yet.
     */
    private var selectedPosition = -1
    var listener: OnChapterClickListener? = null

    fun setOwnerFlag(flag: Int?) {
        // The rebind only happens on the next layout pass, and by then ownerFlag already holds the
        // new value.
        notifyDataSetChanged()
        ownerFlag = flag
    }

    interface OnChapterClickListener {
        fun onChapterClick(position: Int)
    }

    override fun getItemCount(): Int {
        return chapterList.size
    }

    /**
     * Refreshes only the rows whose look changes. Going from -1 to 3 redraws row 3, going from 2
     * to 5 redraws rows 2 and 5, and passing the same index again redraws nothing.
     */
    fun setSelectedPosition(p: Int) {
        val lastPosition = selectedPosition
        if (lastPosition == -1) {
            notifyItemChanged(p)
        } else if (lastPosition != p) {
            notifyItemChanged(lastPosition)
            notifyItemChanged(p)
        }
        selectedPosition = p
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ChapterViewHolder) {
            holder.bind(chapterList[position], position, selectedPosition, ownerFlag)
            // Each bind subscribes to the row's clicks. throttleFirst passes the first click and
            // drops any others within the next 3 seconds, and the position used is the one
            // captured at this bind.
            holder.itemView
                    .clicks()
                    .throttleFirst(3L, TimeUnit.SECONDS)
                    .subscribe { listener?.onChapterClick(position) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ChapterViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_chapter, parent, false))
    }
}
