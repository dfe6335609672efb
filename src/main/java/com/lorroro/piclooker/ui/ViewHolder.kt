/*
 * Keeps the generated binding of the item layout so adapter code can reach the item's views
 * through the holder.
 */
package com.lorroro.piclooker.ui

import androidx.recyclerview.widget.RecyclerView
import com.lorroro.piclooker.databinding.HhzLibPicLookerItemPhotosShowNewBinding

class ViewHolder(binding: HhzLibPicLookerItemPhotosShowNewBinding) : RecyclerView.ViewHolder(binding.root) {
    var binding: HhzLibPicLookerItemPhotosShowNewBinding

    init {
        this.binding = binding
    }
}
