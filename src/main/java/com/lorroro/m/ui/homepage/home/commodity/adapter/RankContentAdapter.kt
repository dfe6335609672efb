/*
 * Shows the ranking cards of one ranking entity in a RecyclerView, at most one card each for the
 * hot, public praise and brand sections. setEntity rebuilds the list and tags each section, and
 * RankingContentViewHolder uses that tag to pick the card's title and icon. A tap on a card passes
 * that card's link to clickListener. The horizontal padding depends on where the card sits in the
 * list.
 */
package com.lorroro.m.ui.homepage.home.commodity.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.entity.SimpleRankingListInfo
import com.entity.WikiChannelRankingEntity
import com.lorroro.lib.utils.DisplayUtils as DensityUtil
import com.lorroro.m.R
import com.lorroro.m.ui.homepage.home.commodity.listener.CommodityClickListener
import java.util.ArrayList

class RankContentAdapter : RecyclerView.Adapter<RankingContentViewHolder>() {

    /**
     * Cards always come in the order hot, public_praise, brand, and a section that is null is left
     * out, so the list holds zero to three items.
     */
    private val rankingList = ArrayList<SimpleRankingListInfo>()
    var clickListener: CommodityClickListener? = null

    override fun getItemCount(): Int {
        return rankingList.size
    }

    /**
     * The typeStr tag is written onto the entity's own section objects. A null entity leaves the
     * list empty.
     */
    fun setEntity(entity: WikiChannelRankingEntity?) {
        rankingList.clear()
        entity?.hot?.let {
            it.typeStr = "hot"
            rankingList.add(it)
        }
        entity?.public_praise?.let {
            it.typeStr = "public_praise"
            rankingList.add(it)
        }
        entity?.brand?.let {
            it.typeStr = "brand"
            rankingList.add(it)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankingContentViewHolder {
        val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_commodity_ranking_content, parent, false)
        return RankingContentViewHolder(view)
    }

    override fun onBindViewHolder(holder: RankingContentViewHolder, position: Int) {
        holder.bindRankingInfo(rankingList[position])
        // The position is captured when the card is bound and read again at tap time. setEntity's
        // notifyDataSetChanged rebinds every card, so the captured index stays in step with the
        // list.
        holder.itemView.setOnClickListener {
            clickListener?.onRankContentClick(rankingList[position].link)
        }
        var leftPadding = DensityUtil.dip2px(holder.itemView.context, 15f)
        var rightPadding = DensityUtil.dip2px(holder.itemView.context, 4f)
        // the first and last items get the wider padding on their outer edge
        if (position == 0) {
            // With only one card, both sides get the 15dp padding. With three cards, card 0 gets
            // 15/4, card 1 gets 4/4 and card 2 gets 4/15.
            holder.itemView.findViewById<ConstraintLayout>(R.id.clParent).setPadding(leftPadding, 0, if (rankingList.size == 1) leftPadding else rightPadding, 0)
        } else if (position == rankingList.size - 1) {
            holder.itemView.findViewById<ConstraintLayout>(R.id.clParent).setPadding(rightPadding, 0, leftPadding, 0)
        } else {
            holder.itemView.findViewById<ConstraintLayout>(R.id.clParent).setPadding(rightPadding, 0, rightPadding, 0)
        }
    }
}
