/*
 * Applies a visibility value directly to the comment guide image, expecting a View constant such
 * as VISIBLE or GONE.
 */
package com.lorroro.m.ui.photo.note

import com.lorroro.m.databinding.FragmentNewBrowseImgBinding

internal class CommentGuideVisibilityAction(private val binding: FragmentNewBrowseImgBinding) : (Int) -> Unit {
    override fun invoke(v: Int) {
        binding.ivCommentGuide.visibility = v
    }
}
