/*
 * Reports the root view's laid-out height with its position on the first global layout pass, then
 * removes itself, so later passes report nothing.
 */
package com.lorroro.m.ui.wiki.middleList

import android.view.ViewTreeObserver
import androidx.viewbinding.ViewBinding

class GlobalLayoutHeightListener(
    private val onItemHeightChange: (Int, Int) -> Unit,
    private val binding: ViewBinding,
    private val position: Int
) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        onItemHeightChange(binding.root.height, position)
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
