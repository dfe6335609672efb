/*
 * Fills a brand introduction block with a slogan title and a description text. It also wires a
 * jump link that logs an analytics event and opens the brand's page URL. A null item leaves every
 * view unchanged.
 */
package com.lorroro.m.ui.brand.adapter.viewHolder

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorroro.m.R
import com.lorroro.m.analysis.AnalyticsService
import com.lorroro.m.analysis.ServiceLocator
import com.lorroro.m.router.Router
import com.lorroro.m.ui.brand.model.BrandHeadItem
import com.lorroro.m.utils.CommonUtils

class BrandInfoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
    private val tvContent = view.findViewById<TextView>(R.id.tvContent)
    private val tvBrandJump = view.findViewById<TextView>(R.id.tvBrandJump)


    fun bindData(brandHeadItem: BrandHeadItem?) {
        brandHeadItem?.let {
            // An empty or null slogan falls back to the fixed title "品牌简介".
            tvTitle.text = if (TextUtils.isEmpty(it.headInfo.slogan)) "品牌简介" else  it.headInfo.slogan
            tvContent.text = if (TextUtils.isEmpty(it.headInfo.descrip)) "" else  it.headInfo.descrip
            // The click listener is replaced on each bind, so it always captures the brandId of
            // the current item.
            tvBrandJump.setOnClickListener {
                ServiceLocator.get(AnalyticsService::class.java).onBrandIntroJumpClick(brandHeadItem.brandId)
                // The URL is the brand prefix, then the brandId, then a fixed query suffix;
                // brandId 123 gives prefix + "123&source=1&hhzjump=1". The first argument is the
                // simple class name of the view's context.
                Router.openUrl(
                    tvBrandJump.context.javaClass.simpleName,
                    CommonUtils.getBrandUrlPrefix() + brandHeadItem.brandId + "&source=1&hhzjump=1"
                )
            }
        }
    }
}
