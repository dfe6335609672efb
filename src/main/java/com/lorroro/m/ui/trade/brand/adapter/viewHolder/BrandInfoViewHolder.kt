/*
 * Shows a brand's slogan and description and wires a button that opens the brand's info web page
 * after reporting the click. When bean is null, bind skips everything.
 */
package com.lorroro.m.ui.trade.brand.adapter.viewHolder

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.m.R
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.trade.brand.bean.BrandInfoBean
import com.lorroro.mobile.utils.AppConstants

class BrandInfoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val title: TextView = view.findViewById(R.id.tvTitle)
    private val brandJump: TextView = view.findViewById(R.id.tvBrandJump)
    private val content: TextView = view.findViewById(R.id.tvContent)
    fun bind(bean: BrandInfoBean?) {
        if (null != bean) {
            // A null or empty slogan falls back to the fixed heading 品牌简介, and a null or empty
            // description shows blank text.
            this.title.text = if (TextUtils.isEmpty(bean.brand.slogan)) "品牌简介" else bean.brand.slogan
            this.content.text = if (TextUtils.isEmpty(bean.brand.descrip)) "" else bean.brand.descrip
            this.brandJump.setOnClickListener {
                AnalysisProxyFactory.create(AnalysisAPI::class.java).reportStoreDetailBanner(bean.brandId)
                // brandId is appended directly to getBrandInfoUrl() and followed by fixed
                // parameters; an id of 12 gives the base URL plus "12&source=1&hhzjump=1".
                RouteNavigator.openWebPage(brandJump.context.javaClass.simpleName, AppConstants.getBrandInfoUrl() + bean.brandId + "&source=1&hhzjump=1")
            }
        }
    }
}
