/*
 * Holds one tag cell. It shows the tag's sub_stage_name and stores the tag object on the root view
 * under R.id.tag_item. The click listener is attached once at construction, not on each bind.
 */
package com.lorroro.m.ui.publish.note.decotate

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.entity.PublishDecorateSubTag
import com.lorroro.m.R
import com.lorroro.m.databinding.AdapterPublishRetagBinding

class RecommendTagHolder(var binding: AdapterPublishRetagBinding, var clickListener: View.OnClickListener) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener(clickListener)
    }


    fun bindTag(tag: PublishDecorateSubTag) {
        binding.tvTag.text = tag.sub_stage_name
        // Set on every bind, so a reused row carries the tag it now displays.
        binding.root.setTag(R.id.tag_item, tag)
    }
}
