/*
 * Shows a city or district heading with the store count next to it. area_name is used when
 * present, otherwise city_name.
 */
package com.lorroro.m.ui.trade.brand.adapter.viewHolder

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.entity.BrandCityShopBean
import com.lorroro.m.R

class BrandStoreTitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val title: TextView = view.findViewById(R.id.tvTitle)
    private val number: TextView = view.findViewById(R.id.tvNumber)

    @SuppressLint("SetTextI18n")
    fun bind(brandCityShopBean: BrandCityShopBean) {
        if (brandCityShopBean.area_name.isNullOrEmpty()) {
            title.text = brandCityShopBean.city_name

        } else {
            title.text = brandCityShopBean.area_name

        }
        // Wraps the size of shop_list in 共…家; for example, five stores show 共5家.
        number.text = "共" + brandCityShopBean.shop_list.size + "家"
    }
}
