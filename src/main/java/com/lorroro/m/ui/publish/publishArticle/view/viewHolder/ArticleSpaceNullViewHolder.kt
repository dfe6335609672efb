/*
 * Row for a photo space with no images in the article publishing list. It shows the space name and
 * tags its root container with the PhotoInfo, so the edit listener can read the item from the
 * clicked view. The listener sits in a mutable field that is read at click time, so replacing it
 * after creation changes what later taps call.
 */
package com.lorroro.m.ui.publish.publishArticle.view.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.entity.PhotoInfo
import com.lorroro.m.R
import com.lorroro.m.databinding.AdapterArticlePublishSpaceNullBinding

class ArticleSpaceNullViewHolder constructor(binding: AdapterArticlePublishSpaceNullBinding, editClickListener: View.OnClickListener)
    : RecyclerView.ViewHolder(binding.root) {

    var editClickListener: View.OnClickListener
    private val binding: AdapterArticlePublishSpaceNullBinding
    init {
        this.binding = binding
        this.editClickListener = editClickListener
        binding.clbase.setOnClickListener {
            this.editClickListener.onClick(it)
        }
    }

    fun bind(photoInfo: PhotoInfo, position: Int) {
        binding.tvSpaceName.text = photoInfo.name
        // A false tag_type marks this empty variant, while ArticleSpaceViewHolder sets true on its
        // own container, so one listener can tell the two row kinds apart.
        binding.clbase.setTag(R.id.tag_type, false)
        binding.clbase.setTag(R.id.tag_item, photoInfo)
    }




    companion object {
        fun create(parent: ViewGroup?, editClickListener: View.OnClickListener) : ArticleSpaceNullViewHolder {
            val binding = AdapterArticlePublishSpaceNullBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
            return ArticleSpaceNullViewHolder(binding, editClickListener)
        }
    }
}
