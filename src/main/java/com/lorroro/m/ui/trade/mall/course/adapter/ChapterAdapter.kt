/*
 * Shows chapters in a RecyclerView, giving each row its chapter, its position, the selected
 * position and the pay state through ChapterViewHolder.bindChapter. Row clicks are throttled and
 * passed as positions to the listener set by the owner. That listener decides whether to call
 * updateSelection, because a click never changes the selection by itself.
 */
package com.lorroro.m.ui.trade.mall.course.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.Chapter
import com.lorroro.m.R
import com.lorroro.m.ui.trade.mall.course.viewholder.ChapterViewHolder
import com.jakewharton.rxbinding3.view.clicks
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * dataList is the caller's list, kept by reference, so getDataList returns that same instance and
 * the caller's edits show after a notify call.
 */
class ChapterAdapter(private val dataList: ArrayList<Chapter>, private var isPay: Int?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * -1 means no row is selected yet.
     */
    private var selectedPosition = -1

    fun setPayState(pay:Int?){
        notifyDataSetChanged()
        isPay = pay
    }

    fun getDataList():ArrayList<Chapter>{
        return dataList
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    fun getIsPay():Int?{
        return isPay
    }

    fun getOnItemClickListener(): OnItemClickListener?{
        return listener
    }

    // Refreshes the previously selected row (if any) and the newly selected one
    fun updateSelection(position: Int) {
        // Example: from -1, selecting 3 refreshes row 3; then selecting 5 refreshes rows 3 and 5;
        // selecting 5 again refreshes nothing.
        if (selectedPosition == -1){
            notifyItemChanged(position)
        }else{
            if (selectedPosition != position){
                notifyItemChanged(selectedPosition)
                notifyItemChanged(position)
            }
        }
        selectedPosition = position
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ChapterViewHolder) {
            val chapter = dataList[position]
            holder.bindChapter(chapter, position, selectedPosition, isPay)
            // throttleFirst passes the first click and drops further clicks on this row for the
            // next 3 seconds; the position sent is the one captured at this bind.
            holder.itemView.clicks()
                    .throttleFirst(3, TimeUnit.SECONDS)
                    .subscribe({
                        getOnItemClickListener()?.onItemClick(position)
                    })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_chapter_layout, parent, false)
        return ChapterViewHolder(itemView)
    }

    private var listener: OnItemClickListener? = null
    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }
}
