/*
 * Binds recommended album topics to WikiTopicViewHolder rows built from a view-binding layout.
 */
package com.lorroro.m.ui.trade.brand.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.content.HhzContentExtend
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.databinding.ItemRecommendTopicListLayoutBinding
import com.lorroro.m.ui.trade.brand.bean.GoodsAlbumEntity

class FindCommodityWikiTopicAdapter(
    private val data: ArrayList<HhzContentExtend<GoodsAlbumEntity>>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These margin values are converted from 16dp and 4dp to pixels once, when the adapter is
     * created.
     */
    val sideMargin = DisplayUtils.dipToPxSystem(16f)
    val itemSpacing = DisplayUtils.dipToPxSystem(4f)
    override fun getItemCount() = data.size
    fun getData() = data

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // onCreateViewHolder only ever returns WikiTopicViewHolder, so every holder passes this
        // check.
        if (holder is WikiTopicViewHolder) {
            holder.updateUI(data[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView adds the row itself. The holder receives
        // the binding object, not a bare View.
        val itemView = ItemRecommendTopicListLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WikiTopicViewHolder(itemView)
    }
}
