/*
 * Shows LiveLookBack entries as LookBackViewHolder rows, with no header or footer holders. The
 * shared click listener is attached once, when each holder is created, while each bind supplies
 * the entry for the row. The count comes straight from dataList, so it follows changes to that
 * list.
 */
package com.lorroro.m.ui.live.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.LiveLookBack
import com.lorroro.base.adapter.BaseMultipleItemAdapter

class LookBackAdapter(
    context: Context,
    val dataList: ArrayList<LiveLookBack>,
    val clickListener: View.OnClickListener
) : BaseMultipleItemAdapter(context) {
    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): LookBackViewHolder {
        return LookBackViewHolder.create(parent, clickListener)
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

    /**
     * Holders of any other type are skipped rather than failing the cast.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? LookBackViewHolder)?.bind(dataList[position])
    }
}
