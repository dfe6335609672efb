/*
 * Row for one photo space in the article publishing list, showing its first image, remark and
 * image count. bind tags the content container with the PhotoInfo and a true tag_type, and tags
 * the add view with the PhotoInfo. This lets the two listeners, held in mutable fields and read at
 * click time, find the item from the clicked view. The is_head and is_last flags on PhotoInfo
 * decide whether this row shows the space name and the bottom bar with the add action.
 */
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
        binding.tvAdd.setOnClickListener {
            this.addClickListener.onClick(it)
        }
        binding.clContent.setOnClickListener {
            this.editClickListener.onClick(it)
        }
    }


    fun bind(photoInfo: PhotoInfo, position: Int) {
        binding.clContent.setTag(R.id.tag_item, photoInfo)
        binding.clContent.setTag(R.id.tag_type, true)
        binding.tvAdd.setTag(R.id.tag_item, photoInfo)
        binding.clContent.isVisible = true
        // Reads index 0 with no size check, so image_list must hold at least one entry whenever
        // bind runs.
        BaseHhzImageLoader.loadImage(binding.ivImg, photoInfo.image_list.get(0).pic_url)
        binding.tvDesc.text = photoInfo.remark
        // The count label appears only for two or more images. For example, 3 images formats 3
        // into the house_space_num string, while a single image hides the label.
        if (photoInfo.image_list.size > 1) {
            binding.tvPicNum.text = String.format(binding.tvPicNum.context.resources.getString(R.string.house_space_num), photoInfo.image_list.size)
            binding.tvPicNum.isVisible = true
        } else {
            binding.tvPicNum.isVisible = false
        }

        // Both branches set visibility and text, because a recycled holder may still show the
        // previous item's state.
        if (photoInfo.is_head) {
            binding.tvSpaceName.isVisible = true
            binding.tvSpaceName.text = photoInfo.name
        } else {
            binding.tvSpaceName.isVisible = false
            binding.tvSpaceName.text = ""
        }
        if (photoInfo.is_last) {
            binding.llBottom.isVisible = true
            // The add view is shown only on the last row, and only when image_list is non-empty.
            binding.tvAdd.isVisible = !photoInfo.image_list.isNullOrEmpty()
        } else {
            binding.llBottom.isVisible = false
            binding.tvAdd.isVisible = false
        }
    }



    companion object {
        fun create(parent: ViewGroup?, editClickListener: View.OnClickListener, addClickListener: View.OnClickListener) : ArticleSpaceViewHolder {
            val binding = AdapterArticlePublishSpaceBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
            return ArticleSpaceViewHolder(binding, editClickListener, addClickListener)
        }
    }
}
