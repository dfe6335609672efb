/*
 * Header row of the shop list. It inflates its own binding without attaching it to the parent and
 * shows a title built from the shop count.
 */
package com.lorroro.m.ui.decoration.tab2.company.home.shop

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.m.databinding.ItemDecorationCompanyStoreHeadBinding

class HeadViewHolder(val binding: ItemDecorationCompanyStoreHeadBinding) :
    RecyclerView.ViewHolder(binding.root) {
    companion object Factory {
        fun create(parent: ViewGroup?): HeadViewHolder {
            val binding = ItemDecorationCompanyStoreHeadBinding.inflate(
                LayoutInflater.from(parent?.context),
                parent,
                false
            )
            return HeadViewHolder(binding)
        }
    }

    /**
     * The count is joined into the title by string concatenation. For example, 2 gives "共2家线下店";
     * the adapter passes the list size.
     */
    fun setShopCount(count: Int?) {
        binding.tvTitle.text = "共" + count + "家线下店"
    }
}
