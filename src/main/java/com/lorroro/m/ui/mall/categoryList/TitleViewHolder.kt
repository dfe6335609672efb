/*
 * Binds a category title row and shows the brand-settled label only for the category whose id is
 * 1.
 */
package com.lorroro.m.ui.mall.categoryList

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.entity.GoodsCategory
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.m.R

class TitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val title: TextView = view.findViewById(R.id.tvTitle)
    /**
     * Public, unlike title, so code outside the holder can reach the label.
     */
    val brandSettled: TextView = view.findViewById(R.id.tvBrandSettled)

    fun bind(subCateBean: GoodsCategory.CateBean) {
        val visibility = if (subCateBean.id == 1) View.VISIBLE else View.GONE
        brandSettled.visibility = visibility
        // Reports the visibility change to the analytics agent right after it is applied.
        VdsAgent.onSetViewVisibility(brandSettled, visibility)
        title.text = subCateBean.title
    }
}
