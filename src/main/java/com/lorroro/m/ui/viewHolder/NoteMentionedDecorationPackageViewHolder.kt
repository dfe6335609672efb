/*
 * Fills a list cell for an enterprise package with its image, name and price, and sends clicks on
 * the whole cell to the listener given at creation. bind tags the cell with the item and position
 * before filling the views, so the listener can tell which entry was tapped. When the entry has a
 * stat sign, bind also registers the cell with AnalysisReporter. A null item leaves the cell's
 * views and tags as they were.
 */
package com.lorroro.m.ui.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import analysis.AnalysisReporter
import com.entity.EnterprisePackageInfo
import com.lorroro.m.R
import com.lorroro.m.databinding.AdapterDecorationPackageBelongNoteBinding
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class NoteMentionedDecorationPackageViewHolder(
    private val binding: AdapterDecorationPackageBelongNoteBinding,
    listener: View.OnClickListener?,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        itemView.setOnClickListener(listener)
    }

    private fun bindPackage(item: EnterprisePackageInfo, position: Int) {
        binding.apply {
            BaseHhzImageLoader.loadImage(ivWiki, item.combo_img)
            tvWikiDesc.text = item.combo_name
            tvWikiPrice.text = item.combo_price
        }
    }

    fun getBinding(): AdapterDecorationPackageBelongNoteBinding {
        return binding
    }

    fun bind(item: EnterprisePackageInfo?, position: Int) {
        item?.run {
            setTags(this, position)
            bindPackage(this, position)
        }
        // A null item gives a null stat sign here, so nothing is reported for it.
        item?.statSign?.let { AnalysisReporter.reportViewClick(it, itemView) }
    }

    /**
     * These tags are what the click listener reads to find the tapped package and its position.
     */
    fun setTags(info: EnterprisePackageInfo, position: Int) {
        itemView.setTag(R.id.tag_item, info)
        itemView.setTag(R.id.tag_position, position)
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup, listener: View.OnClickListener?): NoteMentionedDecorationPackageViewHolder {
            val binding = AdapterDecorationPackageBelongNoteBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            return NoteMentionedDecorationPackageViewHolder(binding, listener)
        }
    }
}
