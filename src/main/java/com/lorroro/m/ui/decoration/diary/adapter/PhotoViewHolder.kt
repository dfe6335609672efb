/*
 * Draws one square thumbnail cell for DiaryPhotoAdapter. Cell size and the click listener are set
 * once when the holder is created. bind refreshes the long-picture label, the hidden-count overlay
 * and the image for each item. It sets each visibility on both branches because holders are
 * recycled between positions.
 */
package com.lorroro.m.ui.decoration.diary.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.entity.PicEntity
import com.lorroro.base.utils.bitmap.BitmapUtils
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemNoteSingleImageBinding
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class PhotoViewHolder(
    viewBinding: ItemNoteSingleImageBinding,
    listener: View.OnClickListener, maxVisibleCount: Int
) :
    RecyclerView.ViewHolder(viewBinding.root) {
    private val binding: ItemNoteSingleImageBinding
    private val clickListener: View.OnClickListener
    private var maxVisibleCount = 9

    init {
        binding = viewBinding
        clickListener = listener
        this.maxVisibleCount = maxVisibleCount

        // Three equal columns: screen width minus DisplayUtils.dipToPx of 55, divided by 3 with
        // integer truncation. If that conversion gives 165 on a 1080-pixel screen, each side is
        // (1080 - 165) / 3 = 305. The picture, corner and overlay views all get this same size.
        val size = (DisplayUtils.getScreenWidth() - DisplayUtils.dipToPx(itemView.context, 55f)) / 3
        viewBinding.ivPic.layoutParams.height = size
        viewBinding.ivPic.layoutParams.width = size
        viewBinding.corner.layoutParams.height = size
        viewBinding.corner.layoutParams.width = size
        viewBinding.ivMore.layoutParams.height = size
        viewBinding.ivMore.layoutParams.width = size
        // Attached once here; DiaryPhotoAdapter's view tags tell the shared listener which item
        // was tapped.
        itemView.setOnClickListener(listener)
    }

    fun bind(picEntity: PicEntity, position: Int, listSize: Int) {
        val height = BitmapUtils.getImageHeight(picEntity.thumb_pic_url)
        val width = BitmapUtils.getImageWidth(picEntity.thumb_pic_url)
        binding.tvLongPic.visibility = View.GONE
        // The long-picture label shows when the thumbnail is at least three times wider than tall:
        // 900 by 300 qualifies, 899 by 300 does not. If both sizes come back 0, the check still
        // passes.
        if (width >= height * 3) {
            binding.tvLongPic.visibility = View.VISIBLE
        }

        // The overlay appears only on the last visible cell of an overflowing list: with 12
        // pictures and a cap of 9, position 8 shows +3.
        if (listSize > maxVisibleCount && position == maxVisibleCount - 1) {
            binding.flMore.visibility = View.VISIBLE
            binding.tvMore.text = "+" + (listSize - maxVisibleCount)
        } else {
            binding.flMore.visibility = View.GONE
        }
        // Loads the same thumb_pic_url used for the size checks into ivPic, with
        // icon_single_note_def as the placeholder.
        BaseHhzImageLoader.loadImageWithPlaceholder(
            binding.ivPic,
            picEntity.thumb_pic_url,
            false,
            R.drawable.icon_single_note_def,
            false
        )

    }
}
