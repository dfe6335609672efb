/*
 * Renders a StoreInfo as one row in a RecyclerView store list: it stores the item and its position
 * as tags on the row for the shared click listener, shows the group title only when
 * show_group_title is 1, loads the cover, sets the identity badge, and fills in the name and
 * address. Factory builds holders from the view binding and also exposes the badge logic as a
 * static helper.
 */
package com.lorroro.m.ui.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.entity.StoreInfo
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemAssociatedStoreBinding
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class AssociatedStoreViewHolder(
    val viewBinding: ItemAssociatedStoreBinding,
    listener: View.OnClickListener?
) : RecyclerView.ViewHolder(viewBinding.root) {

    private val dpValue by lazy {
        DisplayUtils.dipToPx(itemView.context, 1f)
    }

    init {
        // One listener serves every row; it can tell rows apart through the tag_item and
        // tag_position tags set in bindTags.
        itemView.setOnClickListener(listener)
    }

    fun bind(storeInfo: StoreInfo?, index: Int) {
        // A null store leaves the views and tags as they were from the previous bind.
        if (storeInfo == null) return

        // 设置标签
        bindTags(storeInfo, index)
        // 设置UI
        bindViews(storeInfo, index)
    }

    fun bindTags(info: StoreInfo, index: Int) {
        itemView.setTag(R.id.tag_item, info)
        itemView.setTag(R.id.tag_position, index)
    }

    private fun bindViews(storeInfo: StoreInfo, index: Int) {
        val binding = viewBinding
        binding.storeTitle.visibility = if (storeInfo.show_group_title == 1) View.VISIBLE else View.GONE
        // 店铺封面
        val imageUrl = storeInfo.cover_pic_url
        BaseHhzImageLoader.loadImage(binding.storeIcon, imageUrl)
        setStoreSign(binding.storeSign, storeInfo.store_identity)
        // 店铺名称
        binding.storeName.text = storeInfo.store_name
        // 店铺地址
        binding.storeAddress.text = storeInfo.show_address
    }

    companion object Factory {
        @JvmStatic
        fun create(parent: ViewGroup, listener: View.OnClickListener?): AssociatedStoreViewHolder {
            val binding = ItemAssociatedStoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AssociatedStoreViewHolder(binding, listener)
        }

        @JvmStatic
        fun setStoreSign(iv: ImageView, identity: Int) {
            // Identity 1 and 2 each show their own badge; any other value hides the image.
            when(identity) {
                1 -> {
                    iv.visibility = View.VISIBLE
                    iv.setImageResource(R.mipmap.ic_choiceness_store)
                }
                2 -> {
                    iv.visibility = View.VISIBLE
                    iv.setImageResource(R.mipmap.ic_select_store)
                }
                else -> {
                    iv.visibility = View.GONE
                }
            }
        }
    }
}
