package com.lorroro.piclooker.ui.tag

import android.view.ViewGroup
import com.lorroro.piclooker.entity.ImageTagEntity
import com.lorroro.piclooker.imageloader.DraggableViewHelper

/**
 * A tag on a picture: the draggable tag view, bound to the entity's name and icon by its tag type
 * (a missing entity leaves it unbound).
 * DraggableViewHelper places it with layoutTag.
 */
class ImageTagItem(parent: ViewGroup, tag: ImageTagEntity?, toggleOnClick: Boolean) :
    DraggableViewHelper.TagViewHolder(parent, toggleOnClick) {

    init {
        tag?.let { bindTag(it.tagType, it) }
    }
}
