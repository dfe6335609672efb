/*
 * Holds the category title row: bind sets the title text and attaches a click handler to the arrow
 * that opens the category's link and reports a navigation click. The two margin helpers only work
 * when the view sits in a StaggeredGridLayoutManager.
 */
package com.lorroro.m.ui.trade.mall.categoryList

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.entity.GoodsCategory
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.m.R
import com.lorroro.m.router.LinkRouter

class TitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val rootView: View = view
    val titleView: TextView = view.findViewById(R.id.tvTitle)
    val arrowView: ImageView = view.findViewById(R.id.iv_arrow)

    /**
     * The arrow listener is replaced on each bind, so a click on a recycled view uses the link,
     * title and id of the current category.
     */
    fun bind(subCateBean: GoodsCategory) {
        titleView.text = subCateBean.title
        arrowView.setOnClickListener {
            LinkRouter.openLink(
                it.context,
                subCateBean.link,
                "MallSuggest",
                null,
                null
            )
            AnalysisProxyFactory.create3(AnalysisAPI::class.java)
                .reportNavClick("mall_categary_second", subCateBean.title, subCateBean.id)
        }
    }

    /**
     * Both margin methods cast to StaggeredGridLayoutManager.LayoutParams and throw
     * ClassCastException under any other layout manager.
     */
    fun clearMargins() {
        (rootView.layoutParams as StaggeredGridLayoutManager.LayoutParams).setMargins(0, 0, 0, 0)
    }

    /**
     * Sets a 25 dp top margin and clears the other three sides.
     */
    fun applyTopMargin() {
        (rootView.layoutParams as StaggeredGridLayoutManager.LayoutParams).setMargins(0, DisplayUtils.dp2px(25f), 0, 0)
    }
}
