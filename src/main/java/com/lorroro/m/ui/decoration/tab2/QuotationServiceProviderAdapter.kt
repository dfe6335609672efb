/*
 * Feeds a list of service provider entities to QuotationSearviceProviderViewHolder rows, with no
 * header or footer rows. setData replaces the whole list and refreshes every row; onCheckChanged
 * is read at bind time, so it should be assigned before rows bind.
 */
package com.lorroro.m.ui.decoration.tab2

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.IServiceProviderListEntity
import com.lorroro.base.adapter.BaseMultipleItemAdapter

class QuotationServiceProviderAdapter(val context: Context) : BaseMultipleItemAdapter(context){
    var items: MutableList<IServiceProviderListEntity> = mutableListOf()
    var onCheckChanged: (() -> Unit)? = null

    init {
        items.clear()
    }


    override fun onCreateContentViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return QuotationSearviceProviderViewHolder.create(parent)
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun onCreateBottomViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun getContentItemCount(): Int {
        return items.size
    }


    /**
     * Position indexes items directly; with 3 items, position 2 equals lastIndex 2, so that row
     * hides its divider.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? QuotationSearviceProviderViewHolder)?.bind(items[position], position == items.lastIndex, onCheckChanged)
    }


    fun setData(data: List<IServiceProviderListEntity>) {
        items.run {
            clear()
            addAll(data)
        }
        notifyDataSetChanged()
    }
}
