/*
 * The toggle row that either collapses articles or shows how many are hidden. The click listener
 * passed to create is attached once in init. bindContent stores the ContentInfo under R.id.tag so
 * that listener can tell which item was tapped, then sets the selected state and label from
 * article.is_show.
 */
package com.lorroro.m.ui.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.ContentInfo
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemDesignerShowArticleBinding

class ManagerArticleShowViewHolder(viewBinding: ItemDesignerShowArticleBinding, onClickListener: View.OnClickListener) :
    RecyclerView.ViewHolder(viewBinding.root) {

    val binding = viewBinding

    companion object {
        fun create(parent: ViewGroup, onClickListener: View.OnClickListener): ManagerArticleShowViewHolder {
            return ManagerArticleShowViewHolder(ItemDesignerShowArticleBinding.inflate(LayoutInflater.from(parent.context), parent, false), onClickListener)
        }
    }

    init {
        viewBinding.tvArticleShow.setOnClickListener(onClickListener)
    }

    fun bindContent(info: ContentInfo, position: Int) {
        binding.tvArticleShow.setTag(R.id.tag, info)
        // Selected only when is_show is exactly 1; any other value counts as hidden.
        binding.tvArticleShow.isSelected = info.article.is_show == 1
        val article = info.article
        if (article.is_show == 1) {
            binding.tvArticleShow.text = "收起"
        } else {
            // Shows the count from counter.update followed by the hidden-articles suffix, for
            // example 3 becomes "3篇已隐藏".
            binding.tvArticleShow.text = "${article.counter.update}篇已隐藏"
        }
    }
}
