/*
 * Holds the header row of the store list and writes the store count into its title.
 */
package com.lorroro.m.ui.decorationCompany

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.m.databinding.ItemDecorationCompanyStoreHeadBinding

class HeadViewHolder(private val vb: ItemDecorationCompanyStoreHeadBinding) : RecyclerView.ViewHolder(vb.root) {

    fun setCount(integer: Int?) {
        // A null count is rendered as the text "null" by the string template.
        vb.tvTitle.text="共${integer}家线下店"
    }

    companion object {
        fun create(parent: ViewGroup?): HeadViewHolder {
            val inflater = LayoutInflater.from(parent?.context)
            // attachToRoot is false because RecyclerView attaches the row view itself.
            val binding = ItemDecorationCompanyStoreHeadBinding.inflate(inflater, parent, false)
            return HeadViewHolder(binding)
        }

    }
}
