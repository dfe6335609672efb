package com.lorroro.m.ui.publish.publishArticle.view.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.entity.PhotoInfo
import com.lorroro.m.R
import com.lorroro.m.databinding.AdapterArticlePublishSpaceBinding
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class ArticleSpaceViewHolder constructor(binding: AdapterArticlePublishSpaceBinding,
                                         var editClickListener: View.OnClickListener,
                                         var addClickListener: View.OnClickListener)
    : RecyclerView.ViewHolder(binding.root) {

    private val binding: AdapterArticlePublishSpaceBinding
    init {
        this.binding = binding
        // The listener is read when clicked, so reassigning the var takes effect at once.
        binding.addText.setOnClickListener {
            this.addClickListener.onClick(it)
        }
        binding.contentLayout.setOnClickListener {
            this.editClickListener.onClick(it)
        }
    }


    fun bind(photoInfo: PhotoInfo, position: Int) {
        // Both clickable views carry the photo so listeners can find it. Tag_type true marks a
        // filled space.
        binding.contentLayout.setTag(R.id.tag_item, photoInfo)
        binding.contentLayout.setTag(R.id.tag_type, true)
        binding.addText.setTag(R.id.tag_item, photoInfo)
        binding.contentLayout.isVisible = true
        // Reads the first image without a check, so bind expects image_list to hold at least one
        // entry.
        BaseHhzImageLoader.loadImage(binding.picImage, photoInfo.image_list.get(0).pic_url)
        binding.descText.text = photoInfo.remark
        // The count badge shows only for several images. For example, 3 images formats
        // house_space_num with 3.
        if (photoInfo.image_list.size > 1) {
            binding.picNumText.text = String.format(binding.picNumText.context.resources.getString(R.string.house_space_num), photoInfo.image_list.size)
            binding.picNumText.isVisible = true
        } else {
            binding.picNumText.isVisible = false
        }

        // The name shows only on the head photo of a space. Otherwise it is cleared, so a recycled
        // view keeps no stale name.
        if (photoInfo.is_head) {
            binding.spaceNameText.isVisible = true
            binding.spaceNameText.text = photoInfo.name
        } else {
            binding.spaceNameText.isVisible = false
            binding.spaceNameText.text = ""
        }
        // The footer and add button appear only on the last photo of a space. Add is also hidden
        // when there are no images.
        if (photoInfo.is_last) {
            binding.bottomLayout.isVisible = true
            binding.addText.isVisible = !photoInfo.image_list.isNullOrEmpty()
        } else {
            binding.bottomLayout.isVisible = false
            binding.addText.isVisible = false
        }
    }



    companion object {
        fun create(parent: ViewGroup?, editClickListener: View.OnClickListener, addClickListener: View.OnClickListener) : ArticleSpaceViewHolder {
            val binding = AdapterArticlePublishSpaceBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
            return ArticleSpaceViewHolder(binding, editClickListener, addClickListener)
        }
    }
}
