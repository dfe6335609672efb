/*
 * Binds one search-result row for a store, built through create with an optional click listener
 * fixed on the item view. bind stores the ContentInfo and position as tags on the row. When
 * store_info is present, it fills the images, name, address and trait text, and then reports
 * statSign to AnalysisReporter. The identity icon and the trait joining are delegated to
 * StoreWaterFallViewHolder's factory.
 */
package com.lorroro.m.ui.search.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.entity.ContentInfo
import com.entity.StoreInfo
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemWaterfallStoreSingleBinding
import com.lorroro.m.ui.viewHolder.StoreWaterFallViewHolder
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

import analysis.AnalysisReporter

class SingleRowStoreViewHolder(val viewBinding: ItemWaterfallStoreSingleBinding, listener: View.OnClickListener?) : RecyclerView.ViewHolder(viewBinding.root) {
    init {
        itemView.setOnClickListener(listener)
    }

    /**
     * One dip in pixels, taken from the item view's context on first access and then cached.
     */
    private val dpOnePixel by lazy { DisplayUtils.dipToPx(itemView.context, 1f) }

    fun bind(data: ContentInfo?, position: Int) {
        data?.apply {
            setItemTags(this, position)

            // If store or store_info is missing, the views keep content from an earlier bind, but
            // the tags are already updated.
            store?.store_info?.let {
                bindStore(it, position)
            }
        }

        // Reporting is skipped when data or its statSign is null.
        data?.statSign?.let {
            AnalysisReporter.reportViewClick(it, itemView)
        }
    }

    fun bindStore(info: StoreInfo, position: Int) {
        // A null or empty cover_pic_url falls back to card_cover_pic_url. For example, "" together
        // with a card URL loads the card URL.
        BaseHhzImageLoader.loadImage(
            viewBinding.tvPhoto,
            if (info.cover_pic_url.isNullOrEmpty()) info.card_cover_pic_url else info.cover_pic_url
        )
        BaseHhzImageLoader.loadImage(viewBinding.ivAvatar, info.logo)
        StoreWaterFallViewHolder.StoreWaterFallFactory.setIdentityIcon(viewBinding.ivBrandTitle, info.store_identity)
        viewBinding.tvStoreName.text = info.store_name
        viewBinding.tvStoreAddress.text = info.show_address
        viewBinding.tvDesc.text = StoreWaterFallViewHolder.StoreWaterFallFactory.joinTraits(info.server_trait)
    }


    fun setItemTags(info: ContentInfo, position: Int) {
        itemView.apply {
            setTag(R.id.tag_item, info)
            setTag(R.id.tag_position, position)
        }
    }
    companion object {
        @JvmStatic
        fun create(parent: ViewGroup, listener: View.OnClickListener?): SingleRowStoreViewHolder {
            val binding = ItemWaterfallStoreSingleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return SingleRowStoreViewHolder(binding, listener)
        }
    }
}
