/*
 * Shows designer rankings as a horizontal list, one card per entry in contentInfo.rankingList. For
 * each card, bindRanking sets the title and header image. When the entry has a ranking, it also
 * builds a vertical DesignerTopVerticalAdapter list inside the card, and both the card and any
 * touch on that inner list open the ranking link. The holder keeps the parent's context for that
 * navigation. It adds a spacing decoration to the inner list only once per holder.
 */
package com.lorroro.m.ui.decoration.tab2

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analysis.AnalysisReporter
import com.entity.DesignerTabContentInfo
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.databinding.ItemTab2HeadDesignerTopBinding
import com.lorroro.m.router.LinkRouter
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class DesignerTopHorizontalAdapter(var contentInfo: DesignerTabContentInfo) :
    RecyclerView.Adapter<DesignerTopHorizontalAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return contentInfo.rankingList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindRanking(contentInfo.rankingList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemTab2HeadDesignerTopBinding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding, parent.context)
    }

    class ViewHolder(viewBinding: ItemTab2HeadDesignerTopBinding, var context: Context) :
        RecyclerView.ViewHolder(viewBinding.root) {

        var binding: ItemTab2HeadDesignerTopBinding = viewBinding

        fun bindRanking(designerRankingEntity: DesignerTabContentInfo) {
            AnalysisReporter.reportViewClick(designerRankingEntity.statSign, binding.parentLayout)
            binding.topTitle.text = designerRankingEntity.ranking?.rankName
            BaseHhzImageLoader.loadImageSized(binding.titleBg, designerRankingEntity.ranking?.headImg, DisplayUtils.dipToPxSystem(116f), DisplayUtils.dipToPxSystem(54f))
            // Clears the inner adapter, touch handler and card click left from an earlier binding.
            // A recycled card whose entry has no ranking then shows no stale list and opens no
            // stale link.
            binding.topVerticalList.adapter = null
            binding.topVerticalList.setOnTouchListener(null)
            binding.parentLayout.setOnClickListener(null)
            designerRankingEntity.ranking?.let {
                // A new adapter and layout manager are built on every bind; the previous ones are
                // not reused.
                val designerTopVerticalAdapter = DesignerTopVerticalAdapter(it)
                val linearLayoutManager = LinearLayoutManager(binding.topVerticalList.context)
                linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
                binding.topVerticalList.layoutManager = linearLayoutManager
                binding.topVerticalList.adapter = designerTopVerticalAdapter
                // Taps on the inner list are forwarded to the card's click handler
                binding.topVerticalList.setOnTouchListener { v, event ->
                    event?.let {
                        if (it.action == MotionEvent.ACTION_UP) {
                            binding.parentLayout.performClick()
                        }
                    }
                    // Returning true consumes every touch, so the inner list neither scrolls nor
                    // reacts to taps itself, and only the card click fires.
                    return@setOnTouchListener true
                }
                binding.parentLayout.setOnClickListener {
                    // this.context is the holder's context, taken from the parent in
                    // onCreateViewHolder. The link is read from the entity at the moment of the
                    // tap.
                    LinkRouter.openLink(this.context, designerRankingEntity.ranking?.rankingLink, "", null, null)
                }
            }
            // Holders are reused, so this guard stops decorations from stacking up with each bind.
            // The decoration reads the inner list's current adapter at layout time.
            if (binding.topVerticalList.itemDecorationCount == 0) {
                binding.topVerticalList.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        val position = parent.getChildAdapterPosition(view)
                        // Every row gets 16 dp above it, and only the last row also gets 16 dp
                        // below. With three users, rows 0 to 2 each get a top gap, and row 2 also
                        // gets a bottom gap.
                        outRect.top = DisplayUtils.dipToPxSystem(16f)
                        if (position == parent.adapter!!.itemCount - 1) {
                            outRect.bottom = DisplayUtils.dipToPxSystem(16f)
                        }
                    }
                })
            }
        }
    }
}
