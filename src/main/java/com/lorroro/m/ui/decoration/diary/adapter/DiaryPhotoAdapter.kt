/*
 * Shows a diary's thumbnails in a RecyclerView, capped at maxVisibleCount cells, with
 * PhotoViewHolder drawing each cell. Pictures are copied from info.image_list once at
 * construction. Every cell shares one click listener, so the adapter tags each item view with its
 * position and statSign for that listener to read.
 */
package com.lorroro.m.ui.decoration.diary.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.PhotoInfo
import com.entity.PhotoListInfo
import com.entity.PicEntity
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemNoteSingleImageBinding

class DiaryPhotoAdapter(
    info: PhotoInfo?,
    statSign: String,
    listener: View.OnClickListener,
    maxVisibleCount: Int
) : RecyclerView.Adapter<PhotoViewHolder>() {

    private val picList = arrayListOf<PicEntity>()
    private var photoListInfo: PhotoListInfo? = null
    /**
     * The default is replaced by the constructor argument in init; this initializer runs first
     * because it is declared before the init block.
     */
    private var maxVisibleCount = 9
    private val clickListener: View.OnClickListener
    private val statSign: String

    override fun getItemCount(): Int {
        // Caps the row count: 12 pictures with a cap of 9 yield 9 cells, and the holder marks the
        // ninth with +3.
        return if (picList.size <= maxVisibleCount) picList.size else maxVisibleCount
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        picList.let {
            val t = picList[position]
            // The full list size is passed, not the capped count, so the holder can work out how
            // many pictures are hidden.
            holder.bind(t, position, picList.size)
            // The listener was attached once when the holder was created, so these tags are how it
            // learns which cell and stat sign were tapped.
            holder.itemView.setTag(R.id.tag_id, position)
            holder.itemView.setTag(R.id.tag_stat_info, statSign)
            if (photoListInfo != null) {
                holder.itemView.setTag(R.id.tag_item, photoListInfo)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val binding = ItemNoteSingleImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PhotoViewHolder(binding, clickListener, maxVisibleCount)
    }

    init {
        // A null info or a null image_list leaves picList empty and the count at 0. addAll copies
        // into this adapter's own list, so later changes to image_list are not seen.
        if (info != null) {
            info.image_list?.let {
                picList.addAll(it)
            }
        }
        clickListener = listener
        this.statSign = statSign
        this.maxVisibleCount = maxVisibleCount
    }
}
