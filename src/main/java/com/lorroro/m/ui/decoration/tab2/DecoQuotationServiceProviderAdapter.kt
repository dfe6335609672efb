/*
 * Shows a list of service providers the user can pick from. Each row gets its item, a flag for
 * whether it is last, and the shared selectionCallback. Rows write the selection into the
 * HZUserInfo objects in dataList, so callers find the checked items there.
 */
package com.lorroro.m.ui.decoration.tab2

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.HZUserInfo
import com.lorroro.base.adapter.BaseMultipleItemAdapter

class DecoQuotationServiceProviderAdapter(val context: Context) : BaseMultipleItemAdapter(context) {

    /**
     * Read at bind time, so a new value reaches only rows bound after the change.
     */
    var selectionCallback: (() -> Unit)? = null

    val dataList = ArrayList<HZUserInfo>().apply {
        clear()
    }

    /**
     * Copies the references into this adapter's own list. Later changes to the list passed in do
     * not show here, but the items themselves are shared.
     */
    fun setData(value: ArrayList<HZUserInfo>) {
        dataList.clear()
        dataList.addAll(value)
        notifyDataSetChanged()
    }

    override fun onCreateHeaderViewHolder(group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun onCreateFooterViewHolder(group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun getDataCount(): Int {
        return dataList.size
    }

    override fun onCreateDataViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        DecoQuotationSearviceProviderViewHolder.create(group)

    /**
     * Holders of any other type are skipped.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? DecoQuotationSearviceProviderViewHolder)?.bind(dataList[position], position == dataList.lastIndex, selectionCallback)
    }
}
