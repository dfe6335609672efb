/*
 * Shows a list of ranking titles with one entry highlighted as selected. setRankingList replaces
 * the entries and setSelectedPosition moves the highlight, and both redraw every row. Each bind
 * sets the title, background, divider, forward arrow and selected state from rankingList and
 * selectedPosition. A tap is passed to clickListener with the entry and its position. The adapter
 * never changes the selection by itself, so the listener's owner has to call setSelectedPosition.
 */
package com.lorroro.m.ui.trade.commodity.adapter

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
import com.lorroro.m.ui.trade.commodity.listener.CommodityActionListener

class RankingTitleAdapter : RecyclerView.Adapter<RankingTitleViewHolder>() {
    /**
     * setRankingList copies the passed elements into this list, so later changes to the caller's
     * list object do not reach the adapter.
     */
    val rankingList = ArrayList<RankingInfoEntity>()
    /**
     * Starts at 0, so the first entry is highlighted before any call. It is not checked against
     * the list size.
     */
    private var selectedPosition: Int = 0
    var clickListener: CommodityActionListener? = null

    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
        // A full refresh is needed because the old and new selected rows change, and so do the
        // dividers of the rows just before them.
        notifyDataSetChanged()
    }

    fun setRankingList(rankingList: ArrayList<RankingInfoEntity>) {
        this.rankingList.run {
            clear()
            addAll(rankingList)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return rankingList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankingTitleViewHolder {
        val viewHolder = RankingTitleViewHolder(
                LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_ranking_title, parent, false))
        return viewHolder
    }

    override fun onBindViewHolder(holder: RankingTitleViewHolder, position: Int) {
        holder.itemView.apply {
            this.findViewById<TextView>(R.id.tvRankTitle).text = rankingList[position].ranking_name
            // A selected first row gets the image background, and any other selected row gets the
            // rounded drawable. Unselected rows are made transparent.
            if (selectedPosition == position) findViewById<ConstraintLayout>(R.id.clParent).setBackgroundResource(if (position == 0) R.mipmap.ic_ranking_bcg else R.drawable.corners_4_ffffff)
            else findViewById<ConstraintLayout>(R.id.clParent).setBackgroundColor(Color.parseColor("#00000000"))
            // Hides the divider on the selected row, the row just before it and the last row. With
            // 5 entries and selectedPosition 2, rows 1, 2 and 4 hide it, and rows 0 and 3 show it.
            if (selectedPosition - 1 == position || selectedPosition == position || position == rankingList.size - 1) findViewById<TextView>(R.id.divider).visibility = View.GONE
            else findViewById<TextView>(R.id.divider).visibility = View.VISIBLE
            // A ranking_id of -1 marks the entry that shows the forward arrow.
            findViewById<ImageView>(R.id.ivForward).visibility = if (rankingList[position].ranking_id == -1) View.VISIBLE else View.GONE
            // Sets the title's selected state to match the highlight.
            findViewById<TextView>(R.id.tvRankTitle).isSelected = selectedPosition == position
            setOnClickListener {
                clickListener?.onRankingClick(rankingList[position], position)
            }
        }
    }
}
