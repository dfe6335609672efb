/*
 * Shows up to three ranking cards in a row and forwards taps on them as links. updateRankings
 * fills the list from an entity and tags each present ranking with a type key;
 * RankingContentViewHolder turns that key into a title and icon. Binding pads each card by its
 * place in the row and attaches a click listener that reads the ranking's link back through the
 * adapter.
 */
package com.lorroro.m.ui.trade.commodity.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.entity.SimpleRankingListInfo
import com.entity.WikiChannelRankingEntity
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.ui.trade.commodity.listener.CommodityActionListener

class RankContentAdapter : RecyclerView.Adapter<RankingContentViewHolder>() {

    var listener: CommodityActionListener? = null

    private val rankings = arrayListOf<SimpleRankingListInfo>()

    override fun getItemCount(): Int {
        return rankings.size
    }

    /**
     * A null entity or null rankings leave the list empty. Present rankings keep the order hot,
     * public_praise, brand, and typeStr is set on the passed objects themselves.
     */
    fun updateRankings(rankingEntity: WikiChannelRankingEntity?) {
        rankings.clear()
        rankingEntity?.hot?.let {
            it.typeStr = "hot"
            rankings.add(it)
        }
        rankingEntity?.public_praise?.let {
            it.typeStr = "public_praise"
            rankings.add(it)
        }
        rankingEntity?.brand?.let {
            it.typeStr = "brand"
            rankings.add(it)
        }

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankingContentViewHolder {
        return RankingContentViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_ranking_content, parent, false))
    }

    override fun onBindViewHolder(holder: RankingContentViewHolder, position: Int) {
        val item = rankings[position]
        holder.bind(item)
        // The listener keeps the bound position. updateRankings calls notifyDataSetChanged, so
        // positions are rebound after each refill.
        holder.itemView.setOnClickListener(RankItemClickListener(this, position))
        val context = holder.itemView.context
        val layoutLeftRightPaddingLarge = DisplayUtils.dipToPx(context, 15.0f)
        val layoutLeftRightPaddingSmall = DisplayUtils.dipToPx(context, 4.0f)
        // Outer edges get 15 dp and inner edges 4 dp, so neighbouring cards sit 8 dp apart. A
        // single item gets 15 dp on both sides.
        when {
            // Position 0 is tested first, so with one item the last-item branch is never reached.
            position == 0 -> {
                holder.itemView.findViewById<ConstraintLayout>(R.id.clParent).setPadding(layoutLeftRightPaddingLarge, 0, if (rankings.size == 1) layoutLeftRightPaddingLarge else layoutLeftRightPaddingSmall, 0)
            }
            position == rankings.size - 1 -> {
                holder.itemView.findViewById<ConstraintLayout>(R.id.clParent).setPadding(layoutLeftRightPaddingSmall, 0, layoutLeftRightPaddingLarge, 0)
            }
            else -> {
                holder.itemView.findViewById<ConstraintLayout>(R.id.clParent).setPadding(layoutLeftRightPaddingSmall, 0, layoutLeftRightPaddingSmall, 0)
            }
        }
    }

    /**
     * A nested class that reads the adapter's private rankings, which Kotlin allows for nested
     * classes.
     */
    class RankItemClickListener(private val adapter: RankContentAdapter, private val position: Int) : View.OnClickListener {
        override fun onClick(view: View?) {
            adapter.listener?.onLinkClick(adapter.rankings[position].link)
        }

    }
}
