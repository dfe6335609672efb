/*
 * Single-selection list of MallCategory rows. Index 0 is marked selected at construction. Tapping
 * a different row moves the isSelected flag, redraws the old and new rows, and passes the new
 * category to selectedChangeListener.
 */
package com.lorroro.m.ui.trade.mall.goodsList.categoryGoodsList

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.entity.MallCategory

class CategorySubGoodsAdapter : RecyclerView.Adapter<CategorySubGoodsViewHolder> {
    val selectedChangeListener :(MallCategory)->Unit
    private var selectedIndex :Int=0

    constructor(dataList: List<MallCategory>,selectedChangeListener:(MallCategory)->Unit):super() {
        this.selectedChangeListener=selectedChangeListener
        categories=dataList
        // Mutates the caller's first item; an empty list throws IndexOutOfBoundsException.
        dataList.get(selectedIndex).isSelected=true
    }
    val categories: List<MallCategory>

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onBindViewHolder(holder: CategorySubGoodsViewHolder, position: Int) {
        holder.bind(categories[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategorySubGoodsViewHolder {
        return CategorySubGoodsViewHolder(parent) { subCategory, position ->
            if (selectedIndex!=position){
                categories.get(selectedIndex).isSelected=false
                categories.get(position).isSelected=true
                notifyItemChanged(selectedIndex)
                notifyItemChanged(position)
                selectedIndex=position
                selectedChangeListener.invoke(subCategory)
            }
        }
    }
}
