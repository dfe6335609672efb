/*
 * Adapts a list of DecorationTaskBill items into WikiViewHolder rows. setData replaces the
 * adapter's own list and refreshes every row, getItemCount reports that list's size, and every
 * created holder receives the same click listener.
 */
package com.lorroro.m.decorationTask.viewHolder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.DecorationTaskBill
import com.lorroro.m.R
import com.lorroro.m.decorationTask.DecorationTaskItemFragment.ItemClickListener

class WikiAdapter(ctx: Context, listener: ItemClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val context: Context
    private val listener: ItemClickListener
    private val dataList: ArrayList<DecorationTaskBill>
    private var showDivider: Boolean = false

    init {
        this.context = ctx
        this.listener = listener
        this.dataList = ArrayList()
    }

    fun setData(list: List<DecorationTaskBill>) {
        // Clearing first makes setData a replacement rather than an append. The adapter keeps its
        // own copy of the list, not the caller's list.
        this.dataList.clear()
        if (list.isNotEmpty()) {
            this.dataList.addAll(list)
        }
        // This runs even for an empty list, so old rows disappear.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates WikiViewHolder, so this check passes for every
        // holder this adapter makes.
        if (holder is WikiViewHolder) {
            val item = dataList[position]
            holder.bind(item, position)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WikiViewHolder {
        return WikiViewHolder.create(parent, listener)
    }

}
