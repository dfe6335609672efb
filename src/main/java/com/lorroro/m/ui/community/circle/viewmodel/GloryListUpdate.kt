/*
 * Writes the glory list, a null one included, straight into the gloryList holder's value without
 * checking it.
 */
package com.lorroro.m.ui.community.circle.viewmodel

import com.entity.CircleGloryList

internal class GloryListUpdate(private val viewModel: CircleFragmentViewModel) : (CircleGloryList?) -> Unit {
    override fun invoke(it: CircleGloryList?) {
        viewModel.gloryList.value = it
    }
}
