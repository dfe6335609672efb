/*
 * Renders one decorate-theme search row in a RecyclerView and shows the item's title. create
 * inflates the binding without attaching it, because RecyclerView attaches rows itself. The
 * constructor hands every row the listener given to create. bind stores the item, its statType and
 * its position as view tags, then reports the view through AnalysisReporter.
 */
package com.lorroro.m.ui.homepage.home.decorate.ui.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analysis.AnalysisReporter
import androidx.recyclerview.widget.RecyclerView
import com.entity.ItemBannerInfo
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemDecorateThemeSearchBinding

class DecorateThemeSearchViewHolder(
    val binding: ItemDecorateThemeSearchBinding,
    onClickListener: View.OnClickListener
) : RecyclerView.ViewHolder(binding.root) {

    init {
        itemView.setOnClickListener(onClickListener)
    }

    fun bind(itemInfo: ItemBannerInfo, position: Int) {
        // Tags are rewritten on each bind because a recycled view would otherwise still carry the
        // previous row's item and position for the listener to read.
        itemView.setTag(R.id.tag_item, itemInfo)
        itemView.setTag(R.id.tag_type, itemInfo.statType)
        itemView.setTag(R.id.tag_position, position)
        binding.tvTitle.text = itemInfo.title

        AnalysisReporter.reportViewClick(itemInfo.statSign, itemView)
    }

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: View.OnClickListener
        ): DecorateThemeSearchViewHolder {
            val binding = ItemDecorateThemeSearchBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return DecorateThemeSearchViewHolder(binding, itemClickListener)
        }
    }
}
