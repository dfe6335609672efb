/*
 * Binds a brand-title row of the category list: the sub-category's title plus a settled label.
 */
package com.lorroro.m.ui.trade.mall.categoryList

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.entity.GoodsCategory
import com.lorroro.m.R

class BrandTitleViewHolder internal constructor(view: View) : RecyclerView.ViewHolder(view) {
    val titleView: TextView = view.findViewById(R.id.tvTitle)//找到布局中的id
    val brandSettledView: TextView = view.findViewById(R.id.tvBrandSettled)
    fun bindSubCategory(subCateBean: GoodsCategory.CateBean) {
        // Only id 1 shows the label; it is set to GONE otherwise so a recycled holder does not
        // keep it visible.
        brandSettledView.visibility = if (subCateBean.id == 1) View.VISIBLE else View.GONE
        titleView.text = subCateBean.title
    }
}
