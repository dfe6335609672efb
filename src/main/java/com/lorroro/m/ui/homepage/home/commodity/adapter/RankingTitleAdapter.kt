/*
 * Draws a row of ranking title tabs and marks the tab at selectedPosition. The marked tab gets a
 * background and a selected title, and dividers are hidden around it. setSelectedPosition and
 * setRankingList both rebind every tab. A tap hands the tab's entity and position to
 * clickListener, and the adapter does not change the selection itself.
 */
package com.lorroro.m.ui.homepage.home.commodity.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.entity.RankingInfoEntity
import com.lorroro.m.R
import com.lorroro.m.ui.homepage.home.commodity.listener.CommodityClickListener
import java.util.ArrayList

class RankingTitleAdapter : RecyclerView.Adapter<RankingTitleViewHolder>() {
    var clickListener: CommodityClickListener? = null
    /**
     * setRankingList does not reset this value. If it is out of range after a shorter list
     * arrives, no tab is marked.
     */
    private var selectedPosition = 0
    val rankingList = ArrayList<RankingInfoEntity>()

    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
        notifyDataSetChanged()
    }

    fun setRankingList(list: ArrayList<RankingInfoEntity>) {
        rankingList.clear()
        rankingList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return rankingList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankingTitleViewHolder {
        val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_commodity_ranking_title, parent, false)
        return RankingTitleViewHolder(view)
    }

    override fun onBindViewHolder(holder: RankingTitleViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tvRankTitle).text = rankingList[position].ranking_name
        if (selectedPosition == position) {
            holder.itemView.findViewById<ConstraintLayout>(R.id.clParent)
                    .setBackgroundResource(if (position == 0) R.mipmap.ic_ranking_bcg else R.drawable.corners_4_ffffff)
        } else {
            holder.itemView.findViewById<ConstraintLayout>(R.id.clParent).setBackgroundColor(Color.parseColor("#00000000"))
        }
        // no divider next to the selected item or after the last one
        if (selectedPosition - 1 == position || selectedPosition == position || position == rankingList.size - 1) {
            holder.itemView.findViewById<TextView>(R.id.divider).visibility = View.GONE
        } else {
            holder.itemView.findViewById<TextView>(R.id.divider).visibility = View.VISIBLE
        }
        // The forward arrow appears only on entries whose ranking_id is -1.
        holder.itemView.findViewById<ImageView>(R.id.ivForward).visibility = if (rankingList[position].ranking_id == -1) View.VISIBLE else View.GONE
        holder.itemView.findViewById<TextView>(R.id.tvRankTitle).isSelected = selectedPosition == position
        holder.itemView.setOnClickListener {
            clickListener?.onRankTitleClick(rankingList[position], position)
        }
    }
}
