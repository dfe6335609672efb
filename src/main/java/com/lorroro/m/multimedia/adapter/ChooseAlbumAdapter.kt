/*
 * Lists local media folders as rows showing name, rounded cover and image count, and highlights
 * the row at selectedIndex. All rows share one click listener, and each row stores its position
 * under R.id.tag_position, which that listener can read back from the clicked view. No header or
 * footer holders are built.
 */
package com.lorroro.m.multimedia.adapter

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions.bitmapTransform
import com.lorroro.base.adapter.BaseMultipleItemAdapter
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemChooseAlbumBinding
import com.lorroro.multimedia2.entity.LocalMediaFolder

class ChooseAlbumAdapter(
    context: Context?,
    var albums: ArrayList<LocalMediaFolder>?,
    var onAlbumClickListener: View.OnClickListener
) : BaseMultipleItemAdapter(context) {

    /**
     * -1 highlights no row, as does any index outside the list.
     */
    var selectedIndex = -1

    class AlbumViewHolder(val binding: ItemChooseAlbumBinding, listener: View.OnClickListener?) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The listener is attached once per holder; binding only refreshes the position tag.
         */
        init {
            itemView.setOnClickListener(listener)
        }
    }

    /**
     * A null list counts as empty.
     */
    override fun getDataCount() = albums?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left untouched.
        if (holder is AlbumViewHolder) {
            holder.itemView.setTag(R.id.tag_position, position)
            holder.binding.tvAbumPath.text = albums!![position].name
            // coverPath is parsed as a Uri, and the cover is cropped with 6dp corners converted to
            // pixels.
            Glide.with(holder.binding.ivAlbum).load(Uri.parse(albums!![position].coverPath))
                .apply(bitmapTransform(RoundedCorners(DisplayUtils.dipToPxSystem(6f)))).into(holder.binding.ivAlbum)
            holder.binding.tvPhotoCount.text = albums!![position].imageCount.toString()
            // Both branches set the color and the marker, because a recycled holder may still show
            // another row's selection.
            if (position == selectedIndex) {//选中
                holder.binding.tvAbumPath.setTextColor(holder.binding.tvAbumPath.context.resources.getColor(R.color.main_blue_color))
                holder.binding.viewChoosedTag.visibility = View.VISIBLE
            } else {
                holder.binding.tvAbumPath.setTextColor(holder.binding.tvAbumPath.context.resources.getColor(R.color.all_cont_color))
                holder.binding.viewChoosedTag.visibility = View.GONE
            }
        }
    }

    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemChooseAlbumBinding.inflate(inflater, parent, false)
        return AlbumViewHolder(binding, onAlbumClickListener)
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun onCreateFooterViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }
}
