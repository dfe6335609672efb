/*
 * Footer row for the horizontal brand list. The holder inflates its own binding under the given
 * parent and sends taps anywhere on the row to the caller's listener. Binding only sets a fixed
 * label.
 */
package com.lorroro.m.ui.trade.mall.goodsList

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.m.databinding.ItemHorizontalBrandEndBinding
import kotlin.jvm.JvmStatic

class GoodsCategoryBrandBottomHolder(
    val viewBinding: ItemHorizontalBrandEndBinding,
    listener: View.OnClickListener?
) : RecyclerView.ViewHolder(viewBinding.root) {

    init {
        // The listener is attached once at construction, so binding never replaces it.
        itemView.setOnClickListener(listener)
    }

    fun bindMoreBrandText() {
        viewBinding.contentText.text = "更多品牌"
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup, listener: View.OnClickListener?): GoodsCategoryBrandBottomHolder {
            return GoodsCategoryBrandBottomHolder(ItemHorizontalBrandEndBinding.inflate(LayoutInflater.from(parent.context), parent,false), listener)
        }
    }
}
