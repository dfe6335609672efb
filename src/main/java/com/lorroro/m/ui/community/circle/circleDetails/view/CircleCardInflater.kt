package com.lorroro.m.ui.community.circle.circleDetails.view

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorroro.m.databinding.ItemCircleCardBinding

/**
 * Creates the card item view binding for the circle detail list.
 */
class CircleCardInflater(
    private val fragment: CircleDetailsFragment
) : (ViewGroup, Int) -> ItemCircleCardBinding {
    override fun invoke(parent: ViewGroup, viewType: Int): ItemCircleCardBinding {
        // attachToRoot is false because the list attaches the view itself. Parent is still passed
        // so layout params come from it.
        return ItemCircleCardBinding.inflate(LayoutInflater.from(fragment.activity), parent, false)
    }
}
