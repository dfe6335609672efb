/*
 * Shows a stage heading row that spans every column of a StaggeredGridLayoutManager, displaying
 * only the sub tag's stage_name.
 */
package com.lorroro.m.ui.publish.note.decotate

import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.entity.PublishDecorateSubTag
import com.lorroro.m.databinding.AdapterPublishDecorateHeadBinding

class DecorateTagHeadViewHolder(var binding: AdapterPublishDecorateHeadBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(tag: PublishDecorateSubTag, position: Int) {
        binding.tvSub.text = tag.stage_name
    }

    /**
     * Replaces the root's layout params at creation so the heading takes a whole row above the
     * tiles that follow it.
     */
    init {
        val layoutParams = StaggeredGridLayoutManager.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        layoutParams.isFullSpan = true
        binding.root.layoutParams = layoutParams
    }
}
