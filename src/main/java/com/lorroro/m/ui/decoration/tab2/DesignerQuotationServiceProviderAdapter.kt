/*
 * Shows a list of users that can be checked, with no header or footer rows. updateUsers replaces
 * the whole list and redraws every row. Each row is bound by
 * DesignerQuotationServiceProviderViewHolder, which stores the checked state on the HZUserInfo
 * item itself. The holder calls checkChangeCallback whenever a row's check changes, so a caller
 * can read the selection from userList.
 */
package com.lorroro.m.ui.decoration.tab2

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.HZUserInfo
import com.lorroro.base.adapter.BaseMultipleItemAdapter

class DesignerQuotationServiceProviderAdapter(context: Context) : BaseMultipleItemAdapter(context) {
    /**
     * The setter is private, so the reference never changes; updateUsers refills this same list.
     */
    var userList = ArrayList<HZUserInfo>()
        private set
    var checkChangeCallback: Function0<Unit>? = null

    init {
        userList.clear()
    }

    override fun onCreateFooterViewHolder(group: ViewGroup?, viewType: Int): Nothing? {
        return null
    }

    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): DesignerQuotationServiceProviderViewHolder {
        return DesignerQuotationServiceProviderViewHolder.create(parent)
    }

    override fun onCreateHeaderViewHolder(group: ViewGroup?, viewType: Int): Nothing? {
        return null
    }

    /**
     * Copies the elements, so later changes to the list passed in do not reach the adapter.
     */
    fun updateUsers(value: ArrayList<HZUserInfo>) {
        userList.clear()
        userList.addAll(value)
        notifyDataSetChanged()
    }

    override fun getDataCount(): Int {
        return userList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DesignerQuotationServiceProviderViewHolder) {
            // Passes whether this is the final index so the holder can hide the divider on the
            // last row.
            holder.bind(userList[position], position, position == userList.size - 1, checkChangeCallback)
        }
    }

}
