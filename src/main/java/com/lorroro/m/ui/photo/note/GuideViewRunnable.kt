/*
 * Shows the guide on the bottom action bar unless the user has already tapped collect, and stores
 * it in guideView so onCollectClick can hide it.
 */
package com.lorroro.m.ui.photo.note

import com.entity.PhotoListInfo
import com.lorroro.m.databinding.FragmentBrowseImgSingleRowBinding
import com.lorroro.m.utils.GuideViewFactory

internal class GuideViewRunnable(private val binding: FragmentBrowseImgSingleRowBinding, private val info: PhotoListInfo, private val fragment: SingleRowNoteDetailFragment) : Runnable {
    override fun run() {
        if (!fragment.hasClickCollect) {
            fragment.guideView = GuideViewFactory.show(binding.bAction)
        }
    }
}
