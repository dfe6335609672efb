/*
 * Adapts a list of mall goods entries for a topic into rows, with a bottom footer and no header.
 * Data rows get TopicRelaGoodsViewHolder with two click listeners, one for general clicks and one
 * for collecting a wiki entry.
 */
package com.lorroro.m.ui.topic.relagoods

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.MallGoodsInfo
import com.entity.content.HhzContentExtend
import com.lorroro.base.adapter.BaseMultipleItemAdapter
import com.lorroro.m.ui.viewHolder.BottomViewHolder

/**
 * 话题相关好物
 */
class TopicRelaGoodsAdapter(ctx: Context,
                            private val dataList: ArrayList<HhzContentExtend<MallGoodsInfo>>,
                            private val clickListener: View.OnClickListener,
                            private val collectWikiListener: View.OnClickListener) : BaseMultipleItemAdapter(ctx) {

    /**
     * Counts only data entries; header and footer slots are left to the base adapter.
     */
    override fun getDataCount() = dataList.size

    /**
     * Binding dispatches on the holder class, so the position is used for data rows only.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TopicRelaGoodsViewHolder -> {
                holder.bind(dataList[position])
            }
            is BottomViewHolder -> {
                // The footer shows only its normal time state here.
                holder.showNormalTimeOnly()
            }
        }
    }

    override fun onCreateHeaderViewHolder(group: ViewGroup?, viewType: Int): Nothing? {
        return null
    }

    override fun onCreateFooterViewHolder(group: ViewGroup?, viewType: Int): BottomViewHolder {
        return BottomViewHolder.create(group)
    }

    /**
     * A null parent yields no holder instead of creating one.
     */
    override fun onCreateDataViewHolder(group: ViewGroup?, viewType: Int): TopicRelaGoodsViewHolder? {
        if (group == null) return null
        return TopicRelaGoodsViewHolder.create(group, clickListener, collectWikiListener)
    }
}
