/*
 * Shows category titles in a RecyclerView through BaseMultipleItemAdapter and builds no header or
 * footer holders. setCategories swaps the backing list and redraws all rows, and each row is
 * styled as selected or not from isSelecet. All rows share one click listener. Each row tags its
 * itemView with its position so the listener can tell the rows apart.
 */
package com.lorroro.m.ui.trade.mall.categoryList

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.entity.GoodsCategory
import com.lorroro.base.adapter.BaseMultipleItemAdapter
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemAllcategoryCategoryBinding

class CategoryAdapter(context: Context?, onClickItemListener: View.OnClickListener) : BaseMultipleItemAdapter(context) {
    /**
     * Starts empty, so the content count is 0 until setCategories is called.
     */
    private var categories: List<GoodsCategory> = ArrayList()
    private val itemClickListener: View.OnClickListener
    override fun getContentItemCount(): Int = categories.size

    override fun onCreateHeaderViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun onCreateFooterViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder: ItemViewHolder = holder as ItemViewHolder
        // position is used directly as the index into categories.
        viewHolder.bindCategory(categories[position], position)
    }

    override fun onCreateDataViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val binding: ItemAllcategoryCategoryBinding = ItemAllcategoryCategoryBinding.inflate(inflater, parent, false)
        return ItemViewHolder(binding, itemClickListener)
    }

    /**
     * Keeps the caller's list reference rather than a copy, then rebinds every row.
     */
    fun setCategories(list: List<GoodsCategory>) {
        this.categories = list
        notifyDataSetChanged()
    }

    internal inner class ItemViewHolder : RecyclerView.ViewHolder {
        var binding: ItemAllcategoryCategoryBinding

        constructor(binding: ItemAllcategoryCategoryBinding, listener: View.OnClickListener?) : super(binding.getRoot()) {
            this.binding = binding
            itemView.setOnClickListener(listener)
        }

        fun bindCategory(goodsCategory: GoodsCategory, position: Int) {
            val tvTitle: TextView = binding.tvTitle
            tvTitle.text = goodsCategory.title
            // Both branches set text color, background and typeface, so a recycled row never
            // carries over the other state; the unselected branch resets to the default typeface.
            if (goodsCategory.isSelecet) {
                tvTitle.setTextColor(tvTitle.getResources().getColor(R.color.main_blue_color))
                tvTitle.setBackgroundColor(Color.parseColor("#FFFFFF"))
                tvTitle.setTypeface(tvTitle.getTypeface(), Typeface.BOLD)
            } else {
                tvTitle.setTextColor(tvTitle.getResources().getColor(R.color.color_999999))
                tvTitle.setBackgroundColor(Color.parseColor("#F6F8F9"))
                tvTitle.setTypeface(null, Typeface.NORMAL)
            }
            // The tag is set again on every bind because holders are reused for different
            // positions.
            itemView.setTag(R.id.tag_position, position)
        }
    }

    init {
        itemClickListener = onClickItemListener
    }
}
