/*
 * Shows one sub-stage tile with its image and name, sized to a third of the usable screen width
 * and clickable through a listener shared by all tiles.
 */
package com.lorroro.m.ui.publish.note.decotate

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.entity.PublishDecorateSubTag
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.databinding.AdapterPublishDecorateTagBinding
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class DecorateTagViewHolder(var binding: AdapterPublishDecorateTagBinding,
                            var listener: View.OnClickListener) : RecyclerView.ViewHolder(binding.root) {

    fun bind(tag: PublishDecorateSubTag) {
        BaseHhzImageLoader.loadImage(binding.ivTag, tag.sub_stage_img)
        binding.tvTag.text = tag.sub_stage_name
        // The bound tag is stored on the clicked root view under R.id.tag_item, where the shared
        // listener can read it.
        binding.root.setTag(R.id.tag_item, tag)
    }

    init {
        // Width is (screen width minus 86dp minus 40dp) / 3; a 1080 px screen with those as 258
        // and 120 px gives 234 px.
        val itemWidth = (DisplayUtils.getScreenWidth()
                - DisplayUtils.dipToPx(binding.root.context, 28f + 58f)
                - DisplayUtils.dipToPx(binding.root.context, 40f)) / 3
        val backupHeight = binding.ivTag.layoutParams.height
        val backupWidth = binding.ivTag.layoutParams.width
        binding.root.layoutParams.width = itemWidth

        binding.root.setOnClickListener(listener)
    }
}
