/*
 * Gives a footer item a 48dp bottom margin and keeps its other margins; the root's layout params
 * must be MarginLayoutParams, or the first cast throws.
 */
package com.lorroro.m.ui.photo.note

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.lorroro.adapter.EmptyAdapterMarker
import com.lorroro.lib.utils.DisplayUtils

internal  object FooterMarginApplier : (ViewBinding, EmptyAdapterMarker, Int) -> Unit{
    override fun invoke(binding:ViewBinding,footerBean: EmptyAdapterMarker,position: Int):Unit{
        val itemView = binding.root
        (itemView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                (itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
                (itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
                (itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
                DisplayUtils.dip2px(itemView.context, 48f)
        )
        // Setting the same params again makes the view request a new layout, so the changed margin
        // takes effect.
        itemView.layoutParams = itemView.layoutParams
    }
}
