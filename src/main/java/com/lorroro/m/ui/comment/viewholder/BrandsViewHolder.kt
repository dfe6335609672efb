/*
 * Shows one brand name per row, with a single click listener shared across all rows. Each bind
 * stores the row's CommentBrand under R.id.tag_item, so the listener can read which brand was
 * tapped from the clicked view.
 */
package com.lorroro.m.ui.comment.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.CommentBrandList
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemCommentBrandBinding

class BrandsViewHolder(
    val binding: ItemCommentBrandBinding,
    listener: View.OnClickListener?
) : RecyclerView.ViewHolder(binding.root) {

    init {
        itemView.setOnClickListener(listener)
    }

    fun bindBrand(data: CommentBrandList.CommentBrand) {
        binding.tvBrand.text = data.brand_name
        // The tag is rewritten on every bind, so a recycled row reports its current brand.
        itemView.setTag(R.id.tag_item, data)
    }

    companion object Factory {
        fun create(parent: ViewGroup, onClickListener: View.OnClickListener): BrandsViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // The view is not attached here because RecyclerView adds it to the parent itself.
            val viewBinding = ItemCommentBrandBinding.inflate(inflater, parent, false)
            return BrandsViewHolder(viewBinding, onClickListener)
        }
    }
}
