/*
 * View holder for a ranking header row. It shows the entity's description as clickable text and
 * fills a flow layout with one clickable tag per ranking entry. Both kinds of click go to an
 * optional listener. When the entity is null nothing is bound, and the layout's visibility stays
 * as it was.
 */
package com.lorroro.m.ui.brand.adapter.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.entity.Ranking
import com.entity.RankingEntity
import com.alvolia.commonui.widget.flowlayout.Flow2Layout
import com.lorroro.m.R
import com.lorroro.m.ui.trade.brand.adapter.HeadContentAdapter

class BrandRankingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val rankingLayout = view.findViewById<ConstraintLayout>(R.id.ranking_layout)
    private val rankingFlow = view.findViewById<Flow2Layout>(R.id.flow_layout)
    private val forwardText = view.findViewById<TextView>(R.id.tv_forward)

    init {
        // Keeps the tag flow to one line.
        rankingFlow.setMaxLine(1)
    }

    fun bindData(entity: RankingEntity?, listener: HeadContentAdapter.OnRankingClickListener?) {
        entity?.let {
            rankingLayout.visibility = View.VISIBLE
            forwardText.text = it.desc
            forwardText.setOnClickListener {
                listener?.onRankingEntityClick(entity)
            }
            // Holders are recycled, so tags from an earlier bind must be removed here or they
            // would pile up.
            rankingFlow.removeAllViews()
            entity.ranking_list?.forEach { ranking: Ranking ->
                val view = LayoutInflater.from(rankingFlow.context).inflate(R.layout.item_brand_ranking, null, false)
                val textView: TextView = view.findViewById<TextView>(R.id.tv_ranking).apply {
                    text = ranking.ranking_desc

                    setOnClickListener {
                        listener?.onRankingClick(ranking)
                    }
                }
                rankingFlow.addView(view)
            }
        }
    }
}
