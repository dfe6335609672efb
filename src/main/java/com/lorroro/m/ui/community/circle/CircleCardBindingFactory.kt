/*
 * Builds the view binding for each circle card, inflating with a LayoutInflater taken from the
 * fragment's activity.
 */
package com.lorroro.m.ui.community.circle

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorroro.m.databinding.ItemCircleCardBinding

class CircleCardBindingFactory(
    private val fragment: CircleFragment
) : Function2<ViewGroup, Int, ItemCircleCardBinding> {
    override fun invoke(parent: ViewGroup, viewType: Int): ItemCircleCardBinding {
        val inflater = LayoutInflater.from(fragment.activity)
        // Passing false leaves attaching to the caller, and viewType is ignored, so every type
        // gets the same card layout.
        return ItemCircleCardBinding.inflate(inflater, parent, false)
    }
}
