/*
 * Shows one selectable sub-category item in a RecyclerView. The holder inflates its own binding,
 * and on click it passes the bound category and its current adapter position to the supplied
 * callback.
 */
package com.lorroro.m.ui.trade.mall.goodsList.categoryGoodsList

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.MallCategory
import com.lorroro.m.databinding.ItemGoodSubCateFilterBinding

class CategorySubGoodsViewHolder(parent: ViewGroup,
                                 val binding: ItemGoodSubCateFilterBinding = ItemGoodSubCateFilterBinding
                                         .inflate(LayoutInflater.from(parent.context)),
                                 val onSelectedChange: (MallCategory, position: Int) -> Unit)
    : RecyclerView.ViewHolder(binding.root) {

    fun bind(subCate: MallCategory) {
        binding.root.run {
            text = subCate.title
            isSelected = subCate.isSelected
            setOnClickListener {
                // The position is read when the click happens, not when the item is bound, so it
                // follows later moves. RecyclerView reports -1 if the holder is no longer bound.
                onSelectedChange(subCate, adapterPosition)
            }
        }
    }
}
