/*
 * Adapts a list of album entries for a RecyclerView, with an optional add-album header, one data
 * row per entry and a footer row that appears only when the list has entries. Rows are made by the
 * three view-holder factories; only data rows are bound to entries.
 */
package com.lorroro.m.ui.trade.wikiList.album

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.content.HhzContentExtend
import com.lorroro.base.adapter.BaseMultipleItemAdapter
import com.lorroro.m.ui.trade.wikiList.bean.AlbumDetailEntity

/**
 * dataList is held by reference, so the owner's changes to it show up here after a notify call.
 */
class AlbumAdapter(
    val hostContext: Context?,
    val isWithHeader: Boolean,
    val isFavMode: Boolean,
    var dataList: ArrayList<HhzContentExtend<AlbumDetailEntity>>,
    var listener: View.OnClickListener,
    var addListener: View.OnClickListener
): BaseMultipleItemAdapter(hostContext) {
    init {
        // One header slot shifts every data position down by one.
        if (isWithHeader)headerCount = 1
    }
    override fun onCreateFooterViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return AlbumBottomViewHolder.Factory.create(parent)
    }

    override fun onCreateDataViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return AlbumViewHolder.Creator.create(parent,listener)
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return AlbumAddViewHolder.Factory.create(parent,addListener)
    }

    /**
     * footerCount is recomputed as a side effect every time the count is asked for, so it follows
     * dataList without a separate update.
     */
    override fun getDataCount(): Int {
        // the footer is only shown when there is data
        footerCount = if(dataList.size == 0){
            0
        }else{
            1
        }
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is AlbumViewHolder){
            // With a header, adapter position 1 maps to dataList[0]; header and footer holders are
            // not bound.
            holder.bind(dataList[position - headerCount],isFavMode)
        }
    }
}
