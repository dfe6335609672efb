/*
 * Binds a horizontal ranking strip for a DesignerTabContentInfo: createHolder inflates the
 * binding, then setData builds the list, wires the all-rank button and adds a pull-to-view-more
 * footer on the JellyLayout. setData returns early when rankingList is null or empty, leaving
 * whatever was bound before. Both the button and a fully pulled release send allRankingLink
 * through openUrl to LinkRouter. Each setData call makes a new adapter and replaces the footer and
 * listeners, but the spacing decoration is added only once per list.
 */
package com.lorroro.m.ui.decoration.tab2

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.entity.DesignerTabContentInfo
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.widget.JellyLayout
import com.lorroro.m.R
import com.lorroro.m.databinding.AdapterDesignerTopBinding
import com.lorroro.m.router.LinkRouter
import analysis.AnalysisReporter

class HeadDesignerTopViewHolder(var viewBinding: AdapterDesignerTopBinding, var context: Context) : RecyclerView.ViewHolder(viewBinding.root) {

    fun setData(contentInfo: DesignerTabContentInfo) {
        if (contentInfo.rankingList.isNullOrEmpty()) return

        val designerTopAdapter = DesignerTopHorizontalAdapter(contentInfo)
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        viewBinding.topHorizontalList.layoutManager = linearLayoutManager
        viewBinding.allRank.setOnClickListener {
            VdsAgent.lambdaOnClick(it)
            AnalysisReporter.reportStat(contentInfo.statSign);
            openUrl(contentInfo.allRankingLink)
        }
        // Rebinding would otherwise stack decorations, and each one adds its offsets again.
        if (viewBinding.topHorizontalList.itemDecorationCount == 0) {
            viewBinding.topHorizontalList.addItemDecoration(object : RecyclerView.ItemDecoration() {
                // With 3 items the left offsets are 16, 0 and 0dp and the right offsets are 8, 8
                // and 16dp; a single item gets 16dp on both sides.
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    val pos = parent.getChildAdapterPosition(view)
                    if (pos == 0) {
                        outRect.left = DisplayUtils.dipToPxSystem(16f)
                    }
                    outRect.right = DisplayUtils.dipToPxSystem(8f)
                    if (pos == parent.adapter!!.itemCount - 1) {
                        outRect.right = DisplayUtils.dipToPxSystem(16f)
                    }
                }
            })
        }
        viewBinding.topHorizontalList.adapter = designerTopAdapter

        // Inflated with attachToRoot false so that setRightView attaches the footer itself.
        val footerView = LayoutInflater.from(viewBinding.jellyLayout.context).inflate(R.layout.frame_commodity_head_look_more_layout, viewBinding.jellyLayout, false)
        val tvLookMore = footerView.findViewById<TextView>(R.id.tvLookMore)
        // Starts with the same label the scroll listener shows when currProcess is 1f.
        tvLookMore.text = "松\n开\n查\n看"
        viewBinding.jellyLayout.setRightView(footerView)
        // On each scroll step, the icon selection and label switch on whether currProcess has
        // reached exactly 1f.
        viewBinding.jellyLayout.onScrollChangedListener = { jellyLayout, deltaX, deltaY ->
            val ivLookMorem = footerView.findViewById<ImageView>(R.id.iv)
            ivLookMorem.isSelected = jellyLayout.currProcess == 1f
            val tvLookMore = footerView.findViewById<TextView>(R.id.tvLookMore)
            tvLookMore.text = if (jellyLayout.currProcess == 1f) "松\n开\n查\n看" else "查\n看\n更\n多"
        }
        // Releasing a fully pulled list opens the complete ranking
        viewBinding.jellyLayout.onResetListener = { view ->
            if (view.currProcess == 1f) {
                openUrl(contentInfo.allRankingLink)
            }
            false
        }
    }

    /**
     * The url may be null; the remaining arguments are fixed as an empty string and two nulls.
     */
    private fun openUrl(url:String?){
        LinkRouter.openLink(context,url,"",null,null)
    }

    companion object {

        /**
         * Lets Java callers invoke createHolder on the class without going through Companion.
         */
        @JvmStatic
        fun createHolder(viewGroup: ViewGroup): HeadDesignerTopViewHolder {
            // The RecyclerView attaches item views itself, so the root is not attached here.
            val binding = AdapterDesignerTopBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            return HeadDesignerTopViewHolder(binding, viewGroup.context)
        }
    }
}
