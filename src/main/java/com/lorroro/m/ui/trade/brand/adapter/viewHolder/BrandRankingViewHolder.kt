/*
 * Shows a single line of ranking tags plus a forward link, and sends clicks on both to a
 * HeadContentAdapter.OnItemClickListener. bind rebuilds the tag row for each RankingEntity. A null
 * entity leaves the row as it was.
 */
package com.lorroro.m.ui.trade.brand.adapter.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.entity.RankingEntity
import com.alvolia.commonui.widget.flowlayout.Flow2Layout
import com.lorroro.m.R
import com.lorroro.m.ui.trade.brand.adapter.HeadContentAdapter

class BrandRankingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val rankingLayout: ConstraintLayout = view.findViewById(R.id.clRanking)
    private val rankingFlow: Flow2Layout = view.findViewById(R.id.flRanking)
    private val forwardView: TextView = view.findViewById(R.id.tvForward)
    init {
        rankingFlow.setMaxLine(1)
    }

    fun bind(entity: RankingEntity?, listener: HeadContentAdapter.OnItemClickListener?) {
        if (null != entity) {
            rankingLayout.visibility = View.VISIBLE
            forwardView.text = entity.desc
            // With a null listener, neither the link nor the tags react to clicks.
            forwardView.setOnClickListener {
                listener?.onRankingEntityClick(entity)
            }
            // Clearing first stops tags from an earlier binding from piling up when the holder is
            // recycled.
            rankingFlow.removeAllViews()
            entity.ranking_list?.forEach { ranking ->
                val childView = LayoutInflater.from(rankingFlow.context).inflate(R.layout.item_ranking_tag, null, false)
                childView.findViewById<TextView>(R.id.tv_item).apply {
                    text = ranking.ranking_desc
                    setOnClickListener {
                        listener?.onRankingClick(ranking)
                    }
                }

                rankingFlow.addView(childView)
            }
        }
    }
}
