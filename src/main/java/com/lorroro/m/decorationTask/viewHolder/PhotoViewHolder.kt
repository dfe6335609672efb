/*
 * Holds one cell of a photo grid in a RecyclerView. The constructor sizes the image and corner
 * views to the same square once and attaches the click forwarder. bind runs on each reuse: it
 * shows or hides the long-picture label from the thumbnail's dimensions and loads the thumbnail
 * into the image view.
 */
package com.lorroro.m.decorationTask.viewHolder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.entity.PicEntity
import com.lorroro.m.R
import com.lorroro.m.app.JApplication
import com.lorroro.m.decorationTask.DecorationTaskItemFragment.ItemClickListener
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.widget.Corner
import com.lorroro.m.widget.imageView.HhzImageLoader
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.m.ui.BitmapUtils

class PhotoViewHolder(itemView: View, clickListener: ItemClickListener) : RecyclerView.ViewHolder(itemView) {
    init {
        val corner = itemView.findViewById<Corner>(R.id.corner)!!
        val ivPic = itemView.findViewById<HhzImageView>(R.id.ivPic)!!
        // Three square cells per row
        val width = (JApplication.displayWidth - DisplayUtils.dp2px(itemView.getContext(), 60f)) / 3
        val picLayoutParams = ivPic.getLayoutParams()
        picLayoutParams.width = width
        picLayoutParams.height = width
        val cornerLayoutParams = corner.getLayoutParams()
        cornerLayoutParams.width = width
        cornerLayoutParams.height = width
        // The listener receives the whole cell view, not only the image view.
        itemView.setOnClickListener(PhotoClickListener(clickListener))
    }

    fun bind(picEntity: PicEntity, position: Int) {
        // Both dimensions come from the thumbnail URL through BitmapUtils. For example, 400 wide
        // and 1200 tall gives 1200 >= 1200, so the label is shown.
        val imageWidth = BitmapUtils.getWidth(picEntity.thumb_pic_url)
        val imageHeight = BitmapUtils.getHeight(picEntity.thumb_pic_url)

        itemView.run {
            val tvLongPic = findViewById<TextView>(R.id.tvLongPic)!!
            // Images at least three times as tall as wide are marked as long pictures
            tvLongPic.visibility = if (imageHeight >= imageWidth * 3) View.VISIBLE else View.GONE

            val ivPic = findViewById<HhzImageView>(R.id.ivPic)
            HhzImageLoader.load(ivPic, picEntity.thumb_pic_url)
        }
    }
}
