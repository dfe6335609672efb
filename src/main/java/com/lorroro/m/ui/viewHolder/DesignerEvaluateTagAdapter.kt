/*
 * Shows a fixed list of tag entries, one item per entry. A tag that is lit (isLight == 1) and
 * carries one specific name is drawn as the ivFirstSift image; every other tag shows its name as
 * text.
 */
package com.lorroro.m.ui.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.entity.TagInfoEntity
import com.lorroro.m.databinding.ItemEvaluateTagInfoLayoutBinding

class DesignerEvaluateTagAdapter(val tagList: List<TagInfoEntity>) : RecyclerView.Adapter<DesignerEvaluateTagAdapter.EvaluateTagViewHolder>() {

    override fun getItemCount(): Int {
        "tag数量为: ${tagList.size}"
        return tagList.size
    }

    /**
     * Both branches set both visibilities because holders are reused across positions. INVISIBLE
     * rather than GONE keeps the hidden view's space, so the item size does not change between
     * image and text.
     */
    override fun onBindViewHolder(holder: EvaluateTagViewHolder, position: Int) {
        with(holder.binding) {
            if (tagList[position].isLight == 1 && tagList[position].tagName == "精选") {
                ivFirstSift.visibility = View.VISIBLE
                tvTagName.visibility = View.INVISIBLE
            } else {
                ivFirstSift.visibility = View.INVISIBLE
                tvTagName.visibility = View.VISIBLE
                tvTagName.text = tagList[position].tagName
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EvaluateTagViewHolder {
        val binding =  ItemEvaluateTagInfoLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EvaluateTagViewHolder(binding)
    }

    inner class EvaluateTagViewHolder(val binding: ItemEvaluateTagInfoLayoutBinding) : RecyclerView.ViewHolder(binding.root)
}
