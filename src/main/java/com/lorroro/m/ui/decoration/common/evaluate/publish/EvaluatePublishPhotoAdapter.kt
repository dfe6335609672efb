/*
 * Lists chosen photos followed by an add-photo footer, and supplies data and footer holders but no
 * header holder to BaseMultipleItemAdapter. getDataCount returns the photo count and also sets
 * footerCount, so the add tile appears only while there are fewer than MAX_PHOTO_COUNT photos.
 * Photo rows load a local file or a remote picture and pass photo and delete taps, by position, to
 * clickListener. The footer passes add taps to the same listener. Assigning photos or
 * addPhotoIconRes triggers a redraw.
 */
package com.lorroro.m.ui.decoration.common.evaluate.publish

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView

import com.entity.PicEntity
import com.lorroro.base.adapter.BaseMultipleItemAdapter
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemCreateDecorationTaskAddPhotoBinding
import com.lorroro.m.databinding.ItemDecorationAddPhotoBinding
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class EvaluatePublishPhotoAdapter(
    context: Context?,
    photos: List<PicEntity>?,
    clickListener: EvaluatePublishPhotoClickListener?,
) : BaseMultipleItemAdapter(context) {

    companion object {
        /**
         * With 8 photos footerCount is 1; at 9 or more it becomes 0 and the add tile is gone.
         */
        const val MAX_PHOTO_COUNT = 9
    }

    /**
     * 0 keeps the layout's own add icon, because bindIcon skips 0. The setter redraws position
     * headerCount + dataCount, which is the footer index: with no header and 3 photos, position 3.
     */
    @DrawableRes
    var addPhotoIconRes: Int = 0
        set(value) {
            field = value
            notifyItemChanged(headerCount + dataCount)
        }
    /**
     * Replacing the list redraws everything; null is counted as an empty list.
     */
    var photos = photos
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    private var clickListener = clickListener

    /**
     * Sets footerCount as a side effect. A null or empty list gives 0 photos and 1 footer, 5
     * photos give 5 and 1, and 9 photos give 9 and 0.
     */
    override fun getDataCount(): Int {
        photos.let {
            if (it.isNullOrEmpty()) {
                footerCount = 1
                return 0
            } else {
                footerCount = if (it.size < MAX_PHOTO_COUNT) 1 else 0
                return it.size
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SelectedPhotoViewHolder) {
            // The adapter position is used as the photo index and passed to both callbacks.
            holder.bindPhoto(photos!![position], position)
            holder.binding.apply {
                photo.setOnClickListener {
                    clickListener?.onPhotoClick(position)
                }

                deleteIcon.setOnClickListener {
                    clickListener?.onDeletePhotoClick(position)
                }
            }
        } else if (holder is AddPhotoViewHolder) {
            holder.bindIcon(addPhotoIconRes)
            holder.binding.ivAdd.setOnClickListener {
                clickListener?.onAddPhotoClick()
            }
        }
    }

    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemCreateDecorationTaskAddPhotoBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SelectedPhotoViewHolder(binding)
    }

    override fun onCreateFooterViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ItemDecorationAddPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AddPhotoViewHolder(view)
    }

    override fun onCreateHeaderViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder? = null

    class AddPhotoViewHolder(itemBinding: ItemDecorationAddPhotoBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        var binding = itemBinding

        fun bindIcon(@DrawableRes icon: Int) {
            // A resource id of 0 leaves the drawable from the layout in place.
            if (icon != 0) {
                binding.ivAdd.setImageDrawable(itemView.resources.getDrawable(icon))
            }
        }
    }

    class SelectedPhotoViewHolder(itemBinding: ItemCreateDecorationTaskAddPhotoBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        var binding: ItemCreateDecorationTaskAddPhotoBinding = itemBinding

        /**
         * Local pictures load from their file path, resized to 108 by 108. Remote ones prefer
         * thumb_pic_url and fall back to pic_url when it is null or empty. The position is also
         * stored on the delete icon under R.id.tag_position.
         */
        fun bindPhoto(picUrl: PicEntity, position: Int) {
            if(picUrl.isLocal) {
                BaseHhzImageLoader.loadResizedFile(binding.photo, picUrl.picFileInfo.filePath, 108, 108)
            } else {
                val photo = if (TextUtils.isEmpty(picUrl.thumb_pic_url)) picUrl.pic_url else picUrl.thumb_pic_url
                BaseHhzImageLoader.loadImage(binding.photo, photo)
            }
            binding.deleteIcon.setTag(R.id.tag_position, position)
        }

    }
}
