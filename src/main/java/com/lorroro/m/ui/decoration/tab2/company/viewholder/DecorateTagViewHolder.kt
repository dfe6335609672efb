/*
 * Binds one company tag to a single TextView, which is also the holder's root view. A height of 0
 * selects gold text, a special background and an optional diamond icon on the left. Any other
 * height selects grey text, the plain tag background and no icon.
 */
package com.lorroro.m.ui.decoration.tab2.company.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.CompanyTag
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.databinding.AdapterDecorateCompanyTagBinding

class DecorateTagViewHolder(var binding: AdapterDecorateCompanyTagBinding) :
    RecyclerView.ViewHolder(binding.tvTag) {
    fun bind(tag: CompanyTag) {
        binding.apply {
            val diamond =
                tvTag.resources.getDrawable(R.mipmap.ic_diamond).apply {
                    // setCompoundDrawables draws nothing unless the drawable has bounds, so the
                    // bounds are set here to the drawable's minimum size.
                    setBounds(
                        0,
                        0,
                        minimumWidth,
                        minimumHeight
                    )
                }
            if (tag.height == 0) {
                tvTag.setTextColor(tvTag.resources.getColor(R.color.color_B58240))
                binding.tvTag.background = tvTag.resources.getDrawable(R.drawable.bg_company_list_tag_zzx)
                // Only is_show_icon == 1 shows the diamond; any other value clears the left
                // drawable.
                tvTag.setCompoundDrawables(
                    if (tag.is_show_icon == 1) diamond else null,
                    null,
                    null,
                    null
                )
                tvTag.compoundDrawablePadding = DisplayUtils.dipToPxSystem(3f)
            } else {
                tvTag.setTextColor(tvTag.resources.getColor(R.color.color_999999))
                binding.tvTag.background = tvTag.resources.getDrawable(R.drawable.bg_tag_decoration_company)
                // Clears the drawables so that a recycled view that last showed the diamond does
                // not keep it.
                tvTag.setCompoundDrawables(null, null, null, null)
            }
            binding.tvTag.text = tag.name
        }
    }

    companion object {
        fun create(parent: ViewGroup): DecorateTagViewHolder {
            val binding =
                AdapterDecorateCompanyTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return DecorateTagViewHolder(binding)
        }
    }
}
