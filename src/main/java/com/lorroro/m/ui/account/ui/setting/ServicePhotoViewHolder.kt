/*
 * Shows one selected photo tile. create inflates its layout unattached, and bind loads the
 * entity's thumb_pic_url into ivPhoto. bind also routes delete taps and image taps to the
 * PhotoClickListener, passing the entity and, for image taps, the position given at bind time.
 */
package com.lorroro.m.ui.account.ui.setting

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.entity.PicEntity
import com.lorroro.m.databinding.ItemDesignerServiceSelectedPhotoBinding
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class ServicePhotoViewHolder(val viewBinding: ItemDesignerServiceSelectedPhotoBinding,val listener:PhotoClickListener) : RecyclerView.ViewHolder(viewBinding.root) {

    companion object {
        fun create(group: ViewGroup?,listener:PhotoClickListener): ServicePhotoViewHolder {
            return ServicePhotoViewHolder(
                ItemDesignerServiceSelectedPhotoBinding.inflate(
                    LayoutInflater.from(group?.context),
                    group,
                    false
                ),listener
            )
        }
    }

    /**
     * A null entity is passed through as null to the image loader and to both callbacks. position
     * is captured when bound, so a tap reports that index until the holder is bound again.
     */
    fun bind(entity: PicEntity?,position: Int) {

        BaseHhzImageLoader.loadImage(viewBinding.ivPhoto, entity?.thumb_pic_url)
        viewBinding.ivDelete.setOnClickListener { listener.onPhotoDelete(entity) }
        viewBinding.ivPhoto.setOnClickListener { listener.onPhotoClick(entity, position) }

    }
}
