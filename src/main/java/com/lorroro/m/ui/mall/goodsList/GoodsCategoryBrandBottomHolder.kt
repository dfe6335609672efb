/*
 * Holds the trailing "more" cell of a brand list; it is built by the Factory from
 * item_bottom_more, and its init wires taps on the whole cell to the listener it is given.
 */
package com.lorroro.m.ui.mall.goodsList

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.m.R

class GoodsCategoryBrandBottomHolder(itemView: View, listener: View.OnClickListener) : RecyclerView.ViewHolder(itemView) {

    init {
        itemView.setOnClickListener(listener)
    }

    companion object Factory {
        fun create(parent: ViewGroup, listener: View.OnClickListener): GoodsCategoryBrandBottomHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_bottom_more, parent, false)
            return GoodsCategoryBrandBottomHolder(view, listener)
        }
    }

    /**
     * Sets a fixed label each time the cell is bound; no data item backs this cell.
     */
    fun bindMoreLabel() {
        itemView.findViewById<TextView>(R.id.tvContent).text = "更多品牌"
    }

}
