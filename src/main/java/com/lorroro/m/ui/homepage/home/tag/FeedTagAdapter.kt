/*
 * Builds a multi-type feed list on BaseMultipleItemAdapter. Each entry in discoveryInfos is shown
 * by a holder chosen by its card_type, and a single footer row at the end opens the homepage.
 * getItemViewType swaps the base class's data marker 9799 for the card type.
 * onCreateDataViewHolder maps card types 1001 to 1004 to four holder classes and hands them the
 * constructor's click listeners. onBindViewHolder then dispatches on the holder's class. No header
 * holder is ever created.
 */
package com.lorroro.m.ui.homepage.home.tag

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.FeedInfo
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.adapter.BaseMultipleItemAdapter
import com.lorroro.m.databinding.ItemFeedTagBottomBinding
import com.lorroro.m.router.RouteNavigator

class FeedTagAdapter(
    context: Context?,
    private var discoveryInfos: ArrayList<FeedInfo>,
    var picClickListener: View.OnClickListener,
    var rankClickListener: View.OnClickListener,
    var rankAllClickListener: View.OnClickListener,
    var videoClickListener: View.OnClickListener,
    var recommendClickListener: View.OnClickListener
) : BaseMultipleItemAdapter(context) {
    init {

        // Set in init so the base class counts exactly one footer row after the data rows.
        footerCount = 1
    }
    /**
     * The footer row. Tapping it opens the homepage and logs a button click with fixed position
     * and type strings.
     */
    class ViewHolder(viewBinding: ItemFeedTagBottomBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        companion object {
            fun create(parent: ViewGroup): ViewHolder {
                return ViewHolder(
                    ItemFeedTagBottomBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }

        fun bind() {
            binding.root.setOnClickListener {
                // All arguments are fixed except the context, so every tap opens the same target.
                RouteNavigator.openHomepage(it.context, "", null, 1, "", false, "", "", null, null)
                ApiProxyFactory.getProxy(GioApi::class.java).run {
                    logButtonClickPosTypeInfo(
                        "versatile_designer",
                        "bottom",
                        "more",
                        "decoration_service/index"
                    )
                }
            }
        }

        /**
         * Assigned in init from the constructor's binding, so it is set before bind can run.
         */
        var binding: ItemFeedTagBottomBinding

        init {
            binding = viewBinding
        }
    }


    /**
     * Example: with headerCount 0, a data row at position 2 returns discoveryInfos[2].card_type,
     * say 1003. Positions that are not data keep the base class's type.
     */
    override fun getItemViewType(position: Int): Int {
        var viewType = super.getItemViewType(position)
        // a data item: its view type is the card type of the feed
        if (viewType == 9799) {
            // Subtracting headerCount turns the adapter position into an index in discoveryInfos.
            val info = discoveryInfos[position - headerCount]
            viewType = info.card_type
        }
        return viewType
    }

    override fun getDataCount(): Int {
        return discoveryInfos.size
    }

    override fun onCreateHeaderViewHolder(group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
        // Returning null here means this adapter builds no header view.
        return null
    }

    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        // Any card type other than 1001 to 1004 gets no holder and returns null.
        return when (viewType) {
            1001 -> FeedTagScrollViewHolder.create(parent, picClickListener)
            1002 -> FeedTagRankViewHolder.create(
                parent,
                rankAllClickListener,
                rankClickListener
            )
            // Card type 1003 is the only one that receives two listeners, one for pictures and one
            // for videos.
            1003 -> FeedTagViewHolder.create(parent, picClickListener,videoClickListener)
            1004 -> {
                FeedTagRecommendViewHolder.create(parent, recommendClickListener)
            }
            else -> {
                null
            }
        }
    }

    /**
     * viewType is ignored, so every footer row uses the same layout.
     */
    override fun onCreateFooterViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return ViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each data holder binds the entry at position. The footer holder binds no data.
        when (holder) {
            is FeedTagScrollViewHolder -> {
                holder.bind(discoveryInfos[position])
            }
            is FeedTagRankViewHolder -> {
                holder.bind(discoveryInfos[position])
            }
            is FeedTagViewHolder -> {
                holder.bind(discoveryInfos[position])
            }
            is FeedTagRecommendViewHolder -> {
                holder.bind(discoveryInfos[position])
            }
            is ViewHolder -> holder.bind()
        }
    }
}
