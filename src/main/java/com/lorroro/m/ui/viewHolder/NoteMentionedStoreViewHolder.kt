/*
 * Shows one StoreInfo as a row built with view binding: icon, name and address. create inflates
 * the binding without attaching it to the parent. bind fills the views, stores the item and
 * position as tags on the row, and hands the stat sign to PageTracker for the same row view.
 */
package com.lorroro.m.ui.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.StoreInfo
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.analysis.PageTracker
import com.lorroro.m.databinding.ItemMentioedStoreBinding
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class NoteMentionedStoreViewHolder(val binding: ItemMentioedStoreBinding, itemOnClickListener: View.OnClickListener?) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup, listener: View.OnClickListener?): NoteMentionedStoreViewHolder {
            val binding =
                ItemMentioedStoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return NoteMentionedStoreViewHolder(binding, listener)
        }
    }

    private val dp by lazy { DisplayUtils.dp2px(itemView.context, 1.0f) }

    init {
        itemView.setOnClickListener(itemOnClickListener)
    }




    /**
     * Loads the cover picture into storeIcon and copies the name and address text.
     */
    private fun bindStore(info: StoreInfo, position: Int) {
        binding.apply {
            BaseHhzImageLoader.loadImage(storeIcon, info.cover_pic_url)
            storeName.text = info.store_name
            storeAddress.text=info.show_address
        }
    }

    /**
     * A null info changes nothing, so a recycled row keeps its earlier tags and content.
     */
    fun bind(info: StoreInfo?, position: Int) {
        info?.let {
            bindTags(info, position)
            bindStore(it, position)
        }

        // Tracking is bound only when the store has a statSign.
        info?.statSign?.let {
            PageTracker.bindStatSign(it, itemView)
        }
    }


    fun bindTags(info: StoreInfo, position: Int) {
        itemView.setTag(R.id.tag_item, info)
        itemView.setTag(R.id.tag_position, position)
    }


}
