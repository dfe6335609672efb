/*
 * Adapts a fixed list of DiaryBookList entries into BookChildViewHolder rows for
 * BaseMultipleItemAdapter, supplying only data rows and returning null for header and footer
 * holders. Each row shares clickBookListener.
 */
package com.lorroro.m.ui.decoration.tab2.company.viewholder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.base.adapter.BaseMultipleItemAdapter
import com.lorroro.m.ui.decoration.model.entity.DiaryBookList

class BookChildAdapter(
    context: Context, val clickBookListener: View.OnClickListener, val data: List<DiaryBookList>
) : BaseMultipleItemAdapter(context) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of other types are skipped; data rows are bound with the diaryBookInfo of the
        // entry at the same position.
        if (holder is BookChildViewHolder) {
            holder.bind(data[position].diaryBookInfo)
        }
    }
    
    override fun getDataCount(): Int {
        return data.size
    }

    override fun onCreateHeaderViewHolder(group: ViewGroup?, viewType: Int): Nothing? = null
    
    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BookChildViewHolder.create(parent, clickBookListener)
    }
    
    override fun onCreateFooterViewHolder(group: ViewGroup?, viewType: Int): Nothing? = null
}
