/*
 * Feeds the images of one PhotoListInfo into a grid, with one PhotoViewHolder per image inflated
 * from item_note_single_image. The image list is captured at construction, so the grid shows that
 * list.
 */
package com.lorroro.m.decorationTask.viewHolder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.PhotoListInfo
import com.lorroro.m.R
import com.lorroro.m.decorationTask.DecorationTaskItemFragment

class PhotoAdapter(
    private val photoListInfo: PhotoListInfo,
    private val listener: DecorationTaskItemFragment.ItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val imageList = photoListInfo.photo_info.image_list

    override fun getItemCount(): Int = imageList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The adapter only creates PhotoViewHolder, so this check guards the cast from the
        // declared base holder type.
        if (holder is PhotoViewHolder) {
            holder.bind(imageList[position], position)
            // The tags are the ones the task list's ItemClickListener reads: tag_position holds the
            // index and tag_item holds the whole PhotoListInfo.
            holder.itemView.setTag(R.id.tag_position, position)
            holder.itemView.setTag(R.id.tag_item, photoListInfo)
        }
    }

    /**
     * Every position uses the same view type, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_note_single_image, parent, false)
        return PhotoViewHolder(view, listener)
    }

}
