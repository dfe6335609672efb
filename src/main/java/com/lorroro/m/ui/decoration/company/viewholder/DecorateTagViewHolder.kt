/*
 * Styles a single company tag, where the TextView tvTag is the whole row view. bind picks one of
 * two looks from tag.height: zero gets one text color and background plus a diamond icon on the
 * left with 3dp padding, and any other value gets a second color and background with no icon. Both
 * branches set the color, background and icons, so a recycled holder never keeps the previous
 * tag's style.
 */
package com.lorroro.m.ui.decoration.company.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.CompanyTag
import com.lorroro.lib.utils.ScreenUtils
import com.lorroro.m.R
import com.lorroro.m.databinding.AdapterDecorateCompanyTagBinding

/**
 * 标签ViewHolder
 */
class DecorateTagViewHolder(private var binding: AdapterDecorateCompanyTagBinding) : RecyclerView.ViewHolder(binding.tvTag) {
    fun bind(tag: CompanyTag) {
        val drawable = binding.tvTag.resources.getDrawable(R.mipmap.ic_diamond)
        // setCompoundDrawables draws with the bounds already set on the drawable, so without this
        // the icon would have empty bounds and not appear.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        if (tag.height == 0) {
            binding.tvTag.setTextColor(binding.tvTag.resources.getColor(R.color.font_color_4155b5))
            binding.tvTag.background = binding.tvTag.resources.getDrawable(R.drawable.bg_f4f4f7_no_solid_corner_gone_line_15)
            binding.tvTag.setCompoundDrawables(drawable, null, null, null)
            // The padding is only set here, but with no compound drawable in the other branch it
            // has no effect.
            binding.tvTag.compoundDrawablePadding = ScreenUtils.dp2px(3f)
        } else {
            binding.tvTag.setTextColor(binding.tvTag.resources.getColor(R.color.font_color_021343))
            binding.tvTag.background = binding.tvTag.resources.getDrawable(R.drawable.bg_021343_no_solid_corner_gone_line_15)
            // The icon is cleared because a holder last bound to a height 0 tag would otherwise
            // keep the diamond.
            binding.tvTag.setCompoundDrawables(null, null, null, null)
        }
        binding.tvTag.text = tag.name
    }

    companion object Factory {
        fun create(parent: ViewGroup): DecorateTagViewHolder {
            val binding = AdapterDecorateCompanyTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return DecorateTagViewHolder(binding)
        }
    }
}
