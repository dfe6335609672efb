/*
 * Lists picked photos from picList as data rows using ServicePhotoViewHolder, with an optional add
 * tile as the footer using ServiceAddViewHolder. No header holder is created. Both holder types
 * report to the single PhotoClickListener supplied at construction.
 */
package com.lorroro.m.ui.account.ui.setting

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.entity.PicEntity
import com.lorroro.base.adapter.BaseMultipleItemAdapter

class ServiceSelectPhotoAdapter(
    ctx: Context,
    picList: List<PicEntity>,
    clickListener: PhotoClickListener
) :
    BaseMultipleItemAdapter(ctx) {

    var context: Context
    var picList: List<PicEntity>
    var listener: PhotoClickListener

    init {
        this.context = ctx
        this.picList = picList
        this.listener = clickListener
        // Starts with one footer, and getDataCount recomputes this value every time it is called.
        footerCount = 1
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
       // Dispatches on holder type; any other holder type is left unbound.
       when(viewHolder){
           is ServicePhotoViewHolder -> viewHolder.bind(picList[position],position)
           is ServiceAddViewHolder -> viewHolder.bindListener()
       }
    }

    /**
     * footerCount changes as a side effect of counting: 8 photos give 8 rows plus the tile, while
     * 9 or more give rows only.
     */
    override fun getDataCount(): Int {
        // the "add" footer is only shown while fewer than 9 photos are selected
        footerCount = if (picList.size < 9) 1 else 0
        return picList?.size ?: 0
    }

    override fun onCreateFooterViewHolder(
        group: ViewGroup?,
        viewType: Int
    ): RecyclerView.ViewHolder? {
        return ServiceAddViewHolder.create(group, listener)
    }

    override fun onCreateDataViewHolder(
        group: ViewGroup?,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ServicePhotoViewHolder.create(group, listener)
    }

    override fun onCreateHeaderViewHolder(
        group: ViewGroup?,
        viewType: Int
    ): RecyclerView.ViewHolder? {
        // Returning null means this adapter supplies no header holder.
        return null
    }

}
