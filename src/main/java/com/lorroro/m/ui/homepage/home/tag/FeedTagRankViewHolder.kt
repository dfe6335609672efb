/*
 * View holder for the rank row of the tag feed. It inflates the designer layout and fills its
 * horizontal list with a FeedTagHorizontalAdapter built over the item's list_1002.
 */
package com.lorroro.m.ui.homepage.home.tag

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.entity.FeedInfo
import com.lorroro.m.databinding.ItemFeedTagDesignerBinding

// rank
class FeedTagRankViewHolder(
    val viewBinding: ItemFeedTagDesignerBinding,
    var itemOnClickListener: View.OnClickListener,
    var rankAllOnClickListener: View.OnClickListener
) : RecyclerView.ViewHolder(viewBinding.root) {

    companion object {

        /**
         * Inflated against the parent with attachToRoot false, so layout params come from the
         * parent while the RecyclerView attaches the view itself.
         */
        fun create(
            parent: ViewGroup,
            itemOnClickListener: View.OnClickListener,
            rankAllOnClickListener: View.OnClickListener
        ): FeedTagRankViewHolder {
            val viewBinding = ItemFeedTagDesignerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return FeedTagRankViewHolder(viewBinding, itemOnClickListener, rankAllOnClickListener)
        }
    }

    fun bind(info: FeedInfo) {
        // A null or empty list_1002 clears the horizontal list and returns.
        if (info.list_1002 == null || info.list_1002!!.isEmpty()) {
            // Dropping the adapter keeps a recycled holder from showing the previous item's cards.
            viewBinding.topHorizontalList.adapter = null
            return
        }
        if (info.list_1002 != null && info.list_1002!!.isNotEmpty()) {
            // A new adapter is made on each bind over the whole FeedInfo, and it reads list_1002
            // again on every count and bind, so that list must stay non-null afterwards.
            val adapter = FeedTagHorizontalAdapter(info)
            val linearLayoutManager = LinearLayoutManager(viewBinding.topHorizontalList.context).apply {
                orientation = RecyclerView.HORIZONTAL
            }
            viewBinding.topHorizontalList.layoutManager = linearLayoutManager
            viewBinding.topHorizontalList.adapter = adapter

        }
    }

}
