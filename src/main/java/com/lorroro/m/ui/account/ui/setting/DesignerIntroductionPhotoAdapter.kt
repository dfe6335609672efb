/*
 * Extends BaseMultipleItemAdapter and holds only the Context given to its constructor, exposed
 * through getAdapterContext. onBindViewHolder leaves every holder unchanged.
 */
package com.lorroro.m.ui.account.ui.setting

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lorroro.base.adapter.BaseMultipleItemAdapter

class DesignerIntroductionPhotoAdapter(ctx: Context) : BaseMultipleItemAdapter(ctx) {

    private val context: Context

    init {
        this.context = ctx
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

    }

    override fun getDataCount(): Int {
        TODO("Not yet implemented")
    }

    override fun onCreateFooterViewHolder(group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        TODO("Not yet implemented")
    }

    override fun onCreateDataViewHolder(group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        TODO("Not yet implemented")
    }

    override fun onCreateHeaderViewHolder(group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        TODO("Not yet implemented")
    }

    /**
     * Returns the same Context instance passed to the constructor.
     */
    fun getAdapterContext() = context
}
