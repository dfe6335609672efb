/*
 * Renders one service-tag chip for a company row, inflating the tag layout and styling its text in
 * gray or gold according to the tag's height field.
 */
package com.lorroro.m.ui.decorationCompany.viewHolder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.CompanyTag
import com.lorroro.m.R
import com.lorroro.m.databinding.AdapterDecorateCompanyTagBinding

/**
 * The item view is the tag text view itself, binding.tvTag, rather than a separate container.
 */
class DecorateTagViewHolder(private val binding: AdapterDecorateCompanyTagBinding) :
    RecyclerView.ViewHolder(binding.tvTag) {

    companion object {

        fun create(parent: ViewGroup): DecorateTagViewHolder {
            val itemBinding =
                AdapterDecorateCompanyTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return DecorateTagViewHolder(itemBinding)
        }
    }

    fun bindTag(tag: CompanyTag) {
        binding.apply {
            // A height of 0 selects gray text on the light round background, and any other value,
            // including a negative one, selects gold text on the orange round background. Both
            // color and background are set on every bind, so a recycled chip never keeps an old
            // style.
            if (tag.height == 0) {
                tvTag.setTextColor(tvTag.resources.getColor(R.color.gray_9c9c9c))
                tvTag.background = tvTag.resources.getDrawable(R.drawable.bg_round_f5f5f5_14)
            } else {
                tvTag.setTextColor(tvTag.resources.getColor(R.color.gold_d09c47))
                tvTag.background = tvTag.resources.getDrawable(R.drawable.bg_orange_round_14)
            }
            tvTag.text = tag.name
        }
    }
}
