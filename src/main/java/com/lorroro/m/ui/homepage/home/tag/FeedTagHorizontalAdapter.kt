/*
 * Adapter for a horizontal strip of rank cards, one per entry in info.list_1002. Each card has its
 * own nested vertical list backed by FeedTagVerticalAdapter. The first three positions get
 * distinct background images, and later positions clear the background so a recycled holder does
 * not keep an earlier image. A card with ranks forwards taps on its inner list to the card, and
 * the card opens rank_link. A card without ranks hides the list and drops its click handler.
 */
package com.lorroro.m.ui.homepage.home.tag

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.entity.FeedInfo
import com.entity.FeedRankInfo
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemFeedTagRankCardBinding
import com.lorroro.m.router.LinkRouter
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.utils.hide
import com.utils.show
import analysis.AnalysisReporter

class FeedTagHorizontalAdapter(var info: FeedInfo) :
    RecyclerView.Adapter<FeedTagHorizontalAdapter.ViewHolder>() {

    /**
     * list_1002 must be non-null here. FeedTagRankViewHolder only creates this adapter when the
     * list is non-empty.
     */
    override fun getItemCount(): Int {
        return info.list_1002!!.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(info.list_1002!![position], position)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated without a parent, so the root's layout params from the XML are not resolved
        // against the RecyclerView.
        val viewBinding = ItemFeedTagRankCardBinding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(viewBinding, parent.context)
    }

    class ViewHolder(var viewBinding: ItemFeedTagRankCardBinding, var context: Context) :
        RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * The nested adapter and layout manager are rebuilt on every bind, so a recycled holder
         * never shows a previous card's rows.
         */
        fun bind(designerRankingEntity: FeedRankInfo, position: Int) {
            viewBinding.topTitle.text = designerRankingEntity.rank_name
            // Position 0 maps to ic_feed_rank_1, 1 to ic_feed_rank_2 and 2 to ic_feed_rank_3,
            // while position 4, for example, gets no background.
            when (position) {
                0 -> BaseHhzImageLoader.loadResourceImage(
                    viewBinding.background,
                    R.mipmap.ic_feed_rank_1
                )
                1 -> BaseHhzImageLoader.loadResourceImage(
                    viewBinding.background,
                    R.mipmap.ic_feed_rank_2
                )
                2 -> BaseHhzImageLoader.loadResourceImage(
                    viewBinding.background,
                    R.mipmap.ic_feed_rank_3
                )
                else -> viewBinding.background.setImageDrawable(null)

            }
            val rankList = designerRankingEntity.rank_list
            if (rankList != null && rankList.isNotEmpty()) {
                viewBinding.topVerticalList.show()
                // Turned off so the inner list does not take part in nested scrolling with the
                // lists around it.
                viewBinding.topVerticalList.isNestedScrollingEnabled = false
                val verticalAdapter = FeedTagVerticalAdapter(designerRankingEntity)
                val linearLayoutManager =
                    LinearLayoutManager(viewBinding.topVerticalList.context).apply {
                        orientation = RecyclerView.VERTICAL
                    }
                viewBinding.topVerticalList.layoutManager = linearLayoutManager
                viewBinding.topVerticalList.adapter = verticalAdapter
                // Taps on the inner list are forwarded to the card
                viewBinding.topVerticalList.setOnTouchListener { _, event ->
                    if (event != null && event.action == MotionEvent.ACTION_UP) {
                        viewBinding.parentLayout.performClick()
                    }
                    // Returning true consumes every touch event, so the inner list never scrolls
                    // or handles its own item taps. Only ACTION_UP leads to the card click.
                    true
                }
                // The card view is registered for click reporting under this entry's statSign.
                AnalysisReporter.reportViewClick(designerRankingEntity.statSign, viewBinding.parentLayout)

                viewBinding.parentLayout.setOnClickListener { view ->
                    VdsAgent.lambdaOnClick(view)
                    // Tapping the card opens this entry's rank_link with the bound holder's
                    // context.
                    LinkRouter.openLink(context, designerRankingEntity.rank_link, "", null, null)
                }

            } else {
                // An empty or null rank list hides the inner list, and the card's click handler is
                // cleared.
                viewBinding.topVerticalList.hide()
                // This keeps a recycled card from opening a link that belonged to a previous
                // entry.
                viewBinding.parentLayout.setOnClickListener(null)
            }

        }


    }
}
